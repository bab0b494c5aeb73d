/*
 * Starts playback once a download link arrives, then requests the related-files row. The link's
 * location is wrapped in an ExoPlayer media source and prepared, and the fragment's adapter is
 * rebuilt around the glue's controls row. A fresh SubtitleUpdater is then scheduled. Finally,
 * mediaType and parentLinkCode pick which list to load and which observer appends the related row
 * to that new adapter.
 */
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

public final class PlaybackLinkObserver implements Observer {
    public final PlaybackFragment fragment;

    public PlaybackLinkObserver(PlaybackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        DownloadLinkResponse downloadLinkResponse = (DownloadLinkResponse) obj;
        // A null response leaves the player and the rows as they are.
        if (downloadLinkResponse != null) {
            fragment.currentUrl = downloadLinkResponse.getLocation();
            fragment.playbackGlue.setTitle(fragment.currentFile.title);
            String url = fragment.currentUrl;
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(fragment.getContext(), Util.getUserAgent(fragment.getContext(), fragment.getContext().getResources().getString(R.string.app_name)));
            // A URL containing .m3u8 anywhere, for example a path ending in index.m3u8, goes to
            // HlsMediaSource, and any other URL goes to ProgressiveMediaSource. Both use one data
            // source factory whose user agent includes the app name.
            BaseMediaSource mediaSource = url.contains(".m3u8") ? new HlsMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(url)) : new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse(url));
            fragment.player.prepare(mediaSource);
            fragment.playbackGlue.play();
            // The old adapter is cleared before it is replaced, so the related rows from the
            // previous file go away with it.
            ArrayObjectAdapter oldAdapter = fragment.adapter;
            if (oldAdapter != null) {
                oldAdapter.clear();
            }
            // The controls row uses the glue's own presenter. Every ListRow uses ListRowPresenter.
            ClassPresenterSelector presenterSelector = new ClassPresenterSelector();
            presenterSelector.addClassPresenter(fragment.playbackGlue.getControlsRow().getClass(), fragment.playbackGlue.getPlaybackRowPresenter());
            presenterSelector.addClassPresenter(ListRow.class, new ListRowPresenter());
            fragment.adapter = new ArrayObjectAdapter(presenterSelector);
            fragment.adapter.add(fragment.playbackGlue.getControlsRow());
            fragment.setOnItemViewClickedListener(fragment.new PlaybackRowClickListener());
            fragment.setAdapter(fragment.adapter);
            // The pending updater is removed before the new one is posted 100 ms later, so only
            // one updater is queued after a second link.
            fragment.subtitleHandler.removeCallbacks(fragment.progressTask);
            fragment.progressTask = new SubtitleUpdater(fragment);
            fragment.subtitleHandler.postDelayed(fragment.progressTask, 100);
            if (fragment.mediaType != 0) {
                if (fragment.mediaType == 1) {
                    // Without a parent link code, media type 1 loads favourites filtered by
                    // mediaExtension. With a parent link code, the folder items are loaded
                    // instead.
                    if (fragment.parentLinkCode == null || fragment.parentLinkCode.equals("")) {
                        fragment.viewModel.loadFavorites(fragment.preferenceHelper.getSessionId(), fragment.mediaExtension);
                        // hasObservers stops a second observer being attached when another link
                        // arrives. Each extra observer would append its own related row.
                        if (!fragment.viewModel.favorites.hasObservers())
                            fragment.viewModel.favorites.observe(fragment.getActivity(), new ShelfListObserver(fragment));
                        return;
                    }
                    fragment.loadFolderItems();
                } else if (fragment.mediaType == 2) {
                    if (fragment.parentLinkCode == null || fragment.parentLinkCode.equals("")) {
                        fragment.viewModel.loadRecommendations(fragment.preferenceHelper.getSessionId());
                        if (!fragment.viewModel.recommendations.hasObservers())
                            fragment.viewModel.recommendations.observe(fragment.getActivity(), new GridListObserver(fragment));
                        return;
                    }
                    fragment.loadFolderItems();
                } else if (fragment.mediaType == 3) {
                    fragment.loadFolderItems();
                }
            } else {
                // Media type 0 lists the files in folderPath with mediaExtension. Types other than
                // 0 to 3 load no related list.
                fragment.viewModel.loadFiles(fragment.preferenceHelper.getSessionId(), fragment.folderPath, 0, 5000, 0, fragment.mediaExtension);
                if (!fragment.viewModel.fileList.hasObservers())
                    fragment.viewModel.fileList.observe(fragment.getActivity(), new ChannelListObserver(fragment));
            }
        }
    }
}
