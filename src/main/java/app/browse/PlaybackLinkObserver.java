package app.browse;

import android.net.Uri;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.lifecycle.Observer;

import com.evtatix.R;
import com.evtatix.model.DownloadLinkResponse;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

/**
 * When the download link arrives, this starts playback and rebuilds the rows under the player. It
 * then loads the related row chosen by mediaType.
 */
public final class PlaybackLinkObserver implements Observer {
    public final PlaybackFragment fragment;

    public PlaybackLinkObserver(PlaybackFragment playbackFragment) {
        this.fragment = playbackFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PlaybackFragment playbackFragment = this.fragment;
        DownloadLinkResponse downloadLinkResponse = (DownloadLinkResponse) obj;
        Objects.requireNonNull(playbackFragment);
        // A null response leaves the player, the rows and the subtitle task untouched.
        if (downloadLinkResponse != null) {
            playbackFragment.currentUrl = downloadLinkResponse.getLocation();
            playbackFragment.playbackGlue.setTitle(playbackFragment.currentFile.title);
            String str = playbackFragment.currentUrl;
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(playbackFragment.getContext(), Util.getUserAgent(playbackFragment.getContext(), playbackFragment.getContext().getResources().getString(R.string.app_name)));
            // A URL containing ".m3u8" anywhere is played as HLS. Every other URL is played as a
            // progressive stream.
            BaseMediaSource mediaSource = str.contains(".m3u8") ? new HlsMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(str)) : new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(str));
            playbackFragment.player.prepare(mediaSource);
            playbackFragment.playbackGlue.play();
            // The old adapter is emptied before it is replaced, so rows from an earlier link are
            // not kept.
            ArrayObjectAdapter oldAdapter = playbackFragment.adapter;
            if (oldAdapter != null) {
                oldAdapter.clear();
            }
            // The controls row uses the glue's own presenter. Every ListRow uses ListRowPresenter.
            ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
            presenterSelector.addClassPresenter(playbackFragment.playbackGlue.getControlsRow().getClass(), playbackFragment.playbackGlue.getPlaybackRowPresenter());
            presenterSelector.addClassPresenter(ListRow.class, new ListRowPresenter());
            playbackFragment.adapter = new ArrayObjectAdapter(presenterSelector);
            // The controls row goes in first, so related rows appended later sit below it.
            playbackFragment.adapter.add(playbackFragment.playbackGlue.getControlsRow());
            playbackFragment.setOnItemViewClickedListener(playbackFragment.new PlaybackRowClickListener());
            playbackFragment.setAdapter(playbackFragment.adapter);
            playbackFragment.subtitleHandler.removeCallbacks(playbackFragment.progressTask);
            playbackFragment.progressTask = new SubtitleUpdater(playbackFragment);
            // The first subtitle update runs 100 ms after play starts.
            playbackFragment.subtitleHandler.postDelayed(playbackFragment.progressTask, 100);
            // The values map as 0 to the folder listing, 1 to favourites, 2 to recommendations and
            // 3 to folder items. Any other value loads no related row.
            int i = playbackFragment.mediaType;
            if (i != 0) {
                if (i == 1) {
                    String str2 = playbackFragment.parentLinkCode;
                    // Null or empty parent link code means favourites fill the row. Otherwise
                    // folder items are loaded.
                    if (str2 == null || str2.equals("")) {
                        playbackFragment.viewModel.loadFavorites(playbackFragment.tokenStore.getSessionId(), playbackFragment.mediaExtension);
                        if (!playbackFragment.viewModel.favorites.hasObservers())
                            playbackFragment.viewModel.favorites.observe(playbackFragment.getActivity(), new ShelfListObserver(playbackFragment));
                        return;
                    }
                    playbackFragment.loadFolderItems();
                } else if (i == 2) {
                    String str3 = playbackFragment.parentLinkCode;
                    // Null or empty parent link code means recommendations fill the row. Otherwise
                    // folder items are loaded.
                    if (str3 == null || str3.equals("")) {
                        playbackFragment.viewModel.loadRecommendations(playbackFragment.tokenStore.getSessionId());
                        if (!playbackFragment.viewModel.recommendations.hasObservers())
                            playbackFragment.viewModel.recommendations.observe(playbackFragment.getActivity(), new GridListObserver(playbackFragment));
                        return;
                    }
                    playbackFragment.loadFolderItems();
                } else if (i == 3) {
                    playbackFragment.loadFolderItems();
                }
            } else {
                playbackFragment.viewModel.loadFiles(playbackFragment.tokenStore.getSessionId(), playbackFragment.folderPath, 0, 5000, 0, playbackFragment.mediaExtension);
                if (!playbackFragment.viewModel.fileList.hasObservers())
                    playbackFragment.viewModel.fileList.observe(playbackFragment.getActivity(), new ChannelListObserver(playbackFragment));
            }
        }
    }
}
