/*
 * Plays one file named in the host activity's intent with ExoPlayer inside a Leanback video
 * fragment. onCreateView reads the file, media type and parent link code from the intent, builds
 * the player with a long-buffer load control, wraps it in a playback glue, then calls
 * loadDownloadLink, which asks the view model for a direct link using a decrypted API key and
 * hands the answer to PlaybackLinkObserver. loadFolderItems lists a folder addressed by
 * parentLinkCode or the current file's id in the same way. Clicking a row item swaps currentFile
 * and repeats the link request, and releasePlayer tears down the player and subtitle handler.
 */
package app.browse;

import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.InputEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.VideoSupportFragmentGlueHost;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.lifecycle.ViewModelProvider;

import app.model.FileEntry;
import app.player.PlayerStateListener;
import app.client.helper.PrefsHelper;
import app.core.viewmodel.FileViewModel;

import com.evtatix.model.DownloadLinkBody;
import com.evtatix.model.ItemListFromSharelinkBody;
import com.evtatix.player.TrackSelectionDialog;
import com.evtatix.player.VideoPlayerGlue;
import com.evtatix.player.VideoSupportFragment;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.security.MessageDigest;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class PlaybackFragment extends VideoSupportFragment implements Player.EventListener,
        VideoListener, PlayerStateListener {

    public static final int DEFAULT_FLAGS = 0;
    public VideoPlayerGlue playbackGlue;
    public LeanbackPlayerAdapter playerAdapter;
    public DefaultTrackSelector trackSelector;
    public SimpleExoPlayer player;
    public PrefsHelper preferenceHelper;
    public String currentUrl;
    /**
     * Sent as the extension filter by loadFolderItems.
     */
    public String mediaExtension = "video";
    public FileEntry currentFile;
    public ArrayList<FileEntry> items;
    public ArrayObjectAdapter adapter;
    /**
     * Read from the intent and may be null; loadFolderItems then addresses the folder by the
     * current file's id.
     */
    public String parentLinkCode;
    /**
     * releasePlayer removes progressTask from this handler and sets it to null, which also ends
     * SubtitleUpdater's self-rescheduling.
     */
    public Handler subtitleHandler = new Handler();
    public Runnable progressTask;
    public FileViewModel viewModel;
    public String folderPath = "";
    public int mediaType;

    public PlaybackFragment() {

    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        items = new ArrayList<>();
        preferenceHelper = new PrefsHelper(getContext());
        viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        viewModel.init();
        // KEY_FILE must be in the intent: currentFile is dereferenced just below, so a missing
        // extra throws NullPointerException.
        currentFile = (FileEntry) getActivity().getIntent().getSerializableExtra("KEY_FILE");
        // Falls back to 1 when the intent carries no KEY_TYPE.
        mediaType = getActivity().getIntent().getIntExtra("KEY_TYPE", 1);

        parentLinkCode = getActivity().getIntent().getStringExtra("KEY_PARENT_LINK_CODE");
        if (currentFile.path!=null)
            folderPath = currentFile.path.equals("/") ? "" : currentFile.path.substring(1);

        trackSelector = new DefaultTrackSelector(getContext());
        // Keeps 360000 to 600000 ms (6 to 10 minutes) buffered, starts playback after 1000 ms of
        // data and uses the library default after a rebuffer; with time not prioritised over size,
        // buffering also stops at the byte target, which -1 leaves to be computed from the
        // selected tracks.
        DefaultLoadControl.Builder loadControlBuilder =
                new DefaultLoadControl.Builder()
                        .setAllocator(new DefaultAllocator(true,
                                C.DEFAULT_BUFFER_SEGMENT_SIZE))
                        .setBufferDurationsMs(
                                360000, 600000,
                                1000,
                                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                        .setPrioritizeTimeOverSizeThresholds(false)
                        .setTargetBufferBytes(-1);
        DefaultLoadControl loadControl = loadControlBuilder.createDefaultLoadControl();
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(getContext())
                .build();
        // Allows extension decoders, ranked after the built-in ones of the same type.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getContext())
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        player = new SimpleExoPlayer.Builder(getContext(), renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setBandwidthMeter(bandwidthMeter)
                .build();

        // If any step here throws, the trace is printed and loading goes on with playbackGlue
        // possibly null, which loadDownloadLink tolerates.
        try {
            player.addVideoListener(this);
            player.addListener(this);
            // Loops the current item without end.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);

            // 16 is the update period in ms, about 60 progress updates a second to the glue.
            playerAdapter = new LeanbackPlayerAdapter(
                    getContext(),
                    player,
                    16
            );
            // Assigned before the glue is built because the glue receives it in its constructor.
            actionListener = new ActionClickListener();
            playbackGlue = new VideoPlayerGlue(getActivity(), playerAdapter, actionListener);
            playbackGlue.setHost(new VideoSupportFragmentGlueHost(PlaybackFragment.this));
            // Playback starts as soon as the player is prepared with media, which follows the
            // arrival of a link.
            playbackGlue.playWhenPrepared();
            // The glue calls onOpenSetting on this fragment when its settings action is used.
            playbackGlue.setOnOpenSettingListener(this);
            playbackGlue.setControlsOverlayAutoHideEnabled(true);
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the setup above failed, so the link is still requested.
        loadDownloadLink();

        return super.onCreateView(layoutInflater, container, savedInstanceState);
    }

    public final class PlaybackRowClickListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof FileEntry) {
                FileEntry fileEntry = (FileEntry) item;
                // Picking another file replaces currentFile and requests its link; the observer
                // already on downloadLink plays it.
                currentFile = fileEntry;
                loadDownloadLink();
            }
        }
    }

    public ActionClickListener actionListener;
    public final void loadFolderItems() {
        ItemListFromSharelinkBody body = new ItemListFromSharelinkBody();
        // Asks for page 0 with up to 5000 entries, files included, filtered by mediaExtension.
        body.setDirOnly(0);
        body.setLimit(5000);
        body.setPageIndex(0);
        body.setExt(mediaExtension);
        body.setToken(preferenceHelper.getToken());
        // The folder is addressed by parentLinkCode when it is non-null and non-empty, otherwise
        // by the current file's id.
        if (parentLinkCode!=null && !parentLinkCode.equals(""))
            body.setUrl("https://www.lorbeto.vn/folder/"+parentLinkCode);
        else
            body.setUrl("https://www.lorbeto.vn/folder/"+currentFile.fileId);

        viewModel.loadFolderItems(preferenceHelper.getSessionId(), body);
        // One observer, bound to the activity's lifecycle, serves every later call.
        if (!viewModel.folderItems.hasObservers())
            viewModel.folderItems.observe(getActivity(), new FolderItemsObserver(this));
    }

    public final void loadDownloadLink() {
        // The glue is null if setup in onCreateView failed; the title is then skipped.
        if (playbackGlue!=null)
            playbackGlue.setTitle(currentFile.title);

        DownloadLinkBody body = new DownloadLinkBody();
        body.setToken(preferenceHelper.getToken());
        body.setZipflag(0);
        body.setPassword("");
        // The file is addressed by currentFile.fileId, so callers must set currentFile first.
        body.setUrl("https://www.lorbeto.vn/file/"+currentFile.fileId);

        // Keeps its initial value if any step below throws, and the request is sent with it
        // anyway.
        String decryptedApiKey = "";
        try {
            // The SHA-256 digest of the passphrase bytes serves as a 32-byte AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] key = "YOUR_PASSPHRASE".getBytes("utf-8");
            digest.update(key, 0, key.length);
            byte[] pass = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(pass, "AES");

            byte[] encryptedApiKey = Base64.decode("6lw8W/f0TG84MUu/fTfF6mLuzk0xb11d8DiqwQM0A49pPkuT7QgOolxqtkl9TfCc", Base64.DEFAULT);

            //decrypt with pre-shared pass
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // With ECB and PKCS5 padding, a wrong key or altered input makes doFinal throw, which
            // the catch below absorbs.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decryptedBytes = cipher.doFinal(encryptedApiKey);
            String apiKey = new String(decryptedBytes, "utf-8");
            decryptedApiKey = apiKey;
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewModel.loadDownloadLink(decryptedApiKey, preferenceHelper.getSessionId(), body); //load direct link
        // Only the first call registers PlaybackLinkObserver on the view's lifecycle; later calls
        // from row clicks reuse it.
        if (!viewModel.downloadLink.hasObservers())
            viewModel.downloadLink.observe(getViewLifecycleOwner(), new PlaybackLinkObserver(this)); //when got a direct link
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releasePlayer checks each object for null, so a second call after onPause does nothing
        // more.
        releasePlayer();
    }

    @Override
    public boolean onInterceptInputEvent(InputEvent event) {
        // don't intercept input while more than one fragment is attached
        if (getActivity().getSupportFragmentManager().getFragments() != null && getActivity().getSupportFragmentManager().getFragments().size() > 1) {
            // Returning false leaves events to the other fragment, such as the track selection
            // dialog opened by onOpenSetting.
            return false;
        }

        return super.onInterceptInputEvent(event);
    }

    @Override
    public void onOpenSetting() {
        // Nothing is shown until tracks are mapped, that is before any media has loaded or after
        // releasePlayer cleared trackSelector.
        if (trackSelector == null || trackSelector.getCurrentMappedTrackInfo() == null)
            return;
        // Shown on the activity's fragment manager, which raises its fragment count so
        // onInterceptInputEvent stops intercepting.
        TrackSelectionDialog.createForTrackSelector(trackSelector, DismissListener.INSTANCE)
                .show(getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Each half runs only while its object is non-null and then nulls it, so repeated calls change
     * nothing.
     */
    public final void releasePlayer() {
        if (player!=null) {
            player.release();
            player = null;
            // Clearing trackSelector makes onOpenSetting return early.
            trackSelector = null;
        }
        if (subtitleHandler != null) {
            subtitleHandler.removeCallbacks(progressTask);
            progressTask = null;
            subtitleHandler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playbackGlue != null && playbackGlue.isPlaying()) {
            playbackGlue.pause();
        }
        // On API 23 and below the player is released at every pause; on newer APIs it lives until
        // onDestroy.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    public class ActionClickListener implements VideoPlayerGlue.OnActionClickedListener {

        @Override
        public void onPrevious() {

        }

        @Override
        public void onNext() {

        }

    }
}
