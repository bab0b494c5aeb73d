/*
 * Builds a Leanback browse screen that requests up to 5000 video and image entries for the stored
 * session and reacts to clicks on the cards that result. onActivityCreated sets everything up in
 * one pass: the window background, view model, preferences, title and colours, the loading flag on
 * MainActivity, the file request and its observer, the row adapter and both listeners. Card clicks
 * are routed by row id: rows 0 to 2 open the clicked entry, and row 3 starts a logout whose result
 * is watched through a LiveData stored on the view model.
 */
package app.browse;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.SearchOrbView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.api.LorbetoClient;
import app.api.MessageCallback;
import app.model.FileEntry;
import app.presenter.CardPresenter;
import app.client.helper.PrefsHelper;
import app.core.viewmodel.FileViewModel;

import com.evtatix.R;
import com.evtatix.view.activity.MainActivity;

import java.util.ArrayList;

public class MainFragment extends BrowseSupportFragment {

    /**
     * Starts as a new empty list each time onActivityCreated runs; nothing in this class adds to
     * it.
     */
    public ArrayList<FileEntry> files;
    public PrefsHelper preferenceHelper;
    public FileViewModel viewModel;
    /**
     * Holds the browse rows and is installed with setAdapter, so rows added to it appear on
     * screen; it stays null until onActivityCreated reaches its assignment.
     */
    public ArrayObjectAdapter rowAdapter;
    public ArrayObjectAdapter cardAdapter;
    public DisplayMetrics displayMetrics;
    private Handler mHandler = new Handler();
    public CardPresenter cardPresenter;
    public BackgroundManager background;
    public String allowedExtensions = "video,png,jpg,jpeg,gif"; //only get videos and images

    /**
     * Setup lives here because it needs the host activity for the window, the display and the
     * colour lookups.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i("MainFragment", "onCreate");
        super.onActivityCreated(savedInstanceState);
        // reuse the background manager kept by the background fragment, or create a new one
        this.background = BackgroundManager.getInstance(getActivity());
        // attach the background manager to the window
        background.attach(getActivity().getWindow());
        getActivity().getDrawable(R.drawable.ic_speaker_phone_green_500_24dp);
        // Filled with the default display's size and density; code in this class only fills it.
        displayMetrics = new DisplayMetrics();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Scoped to this fragment; init runs before loadFiles and fileList are used below.
        this.viewModel = new ViewModelProvider(this).get(FileViewModel.class);
        this.viewModel.init();
        this.preferenceHelper = new PrefsHelper(getContext());
        this.files = new ArrayList<FileEntry>();

        String title = this.getString(R.string.browse_title);
        setTitle(title);

        setHeadersState(HEADERS_ENABLED);

        setHeadersTransitionOnBackEnabled(true);

        int color = ContextCompat.getColor(getActivity(),
                R.color.default_background);
        setBrandColor(color);

        int orbColor = ContextCompat.getColor(getActivity(),
                R.color.search_opaque);
        SearchOrbView.Colors searchColors = new SearchOrbView.Colors(orbColor, orbColor, 0);
        setSearchAffordanceColors(searchColors);

        // Only a MainActivity host gets the loading flag; under any other host the request still
        // runs.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setLoading(true);
        }
        // Requests page 0 with at most 5000 entries for the saved session, filtered by
        // allowedExtensions, with literals for the two remaining parameters.
        viewModel.loadFiles(this.preferenceHelper.getSessionId(), "", 0, 5000, 0, allowedExtensions);


        // Bound to the activity's lifecycle rather than the fragment's, and handed this fragment
        // so the observer can reach its fields.
        viewModel.fileList.observe(getActivity(), new HomeListObserver(this));

        // Each row is drawn by a ListRowPresenter, which lays the row's items out horizontally
        // under its header.
        rowAdapter = new ArrayObjectAdapter(new ListRowPresenter());

        setAdapter(rowAdapter);

        SearchClickListener searchClickListener = new SearchClickListener(this);
        setOnSearchClickedListener(searchClickListener);

        CardClickListener cardClickListener = new CardClickListener();
        setOnItemViewClickedListener(cardClickListener);
    }

    /**
     * Routes clicks by row id: ids 0, 1 and 2 pass that same number to openEntry, so a file
     * clicked in row 1 opens with 1; id 3 logs out; any other id, or an item that is not a
     * FileEntry in rows 0 to 2, is ignored.
     */
    public final class CardClickListener implements OnItemViewClickedListener {
        /**
         * Gives LogoutObserver, which receives this listener, a way back to the enclosing
         * fragment.
         */
        public final MainFragment fragment = MainFragment.this;

        @Override
        public void onItemClicked(
                Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {

            if (row.getId()==0L) {
                if (item instanceof FileEntry) {
                    FileEntry fileEntry = (FileEntry) item;
                    common.util.MediaUtils.openEntry(fileEntry, getActivity(), 0,"");
                }
            }
            else if (row.getId()==1L){
                if (item instanceof FileEntry) {
                    FileEntry fileEntry = (FileEntry) item;
                    common.util.MediaUtils.openEntry(fileEntry, getActivity(), 1,"");
                }
            } else if (row.getId()==2L){
                if (item instanceof FileEntry) {
                    FileEntry fileEntry = (FileEntry) item;
                    common.util.MediaUtils.openEntry(fileEntry, getActivity(), 2,"");
                }
            } else if (row.getId()==3L){
                //logout here
                String sessionId = preferenceHelper.getSessionId();
                LorbetoClient client = viewModel.client;
                // A new LiveData per click, so the observer below sees only this request's result;
                // it replaces any logoutResult the view model already held.
                MutableLiveData logoutResult = new MutableLiveData<>();
                // The stored id is sent with a "session_id=" prefix, so an id of abc goes out as
                // "session_id=abc"; enqueue runs the call asynchronously.
                client.service.logout("session_id=" + sessionId).enqueue(new MessageCallback(client, logoutResult));
                viewModel.logoutResult = logoutResult;
                // Observed with this fragment's lifecycle, so a result arriving after the fragment
                // is destroyed is not delivered.
                viewModel.logoutResult.observe(MainFragment.this, new LogoutObserver(this));
            }
        }
    }

    /**
     * Renders string items as focusable square tiles with centred white text on the card
     * background colour.
     */
    public class TextPresenter extends Presenter {
        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            // The 200 by 200 size is in raw pixels, not dp, so tiles look smaller on denser
            // screens.
            view.setLayoutParams(new ViewGroup.LayoutParams(200, 200));
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setBackgroundColor(ContextCompat.getColor(MainFragment.this.getActivity(),
                    R.color.card_background));
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            return new Presenter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
            // Items must be strings; any other type throws ClassCastException here.
            String text = (String) item;
            ((TextView) holder.view).setText(text);
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder holder) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
