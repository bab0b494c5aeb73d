package app.browse;

import a.o.i.c2;
import a.o.i.h1;
import a.o.i.i0;
import a.o.i.i1;
import a.o.i.l1;
import a.o.i.n1;
import a.o.i.p0;
import a.o.i.v0;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.leanback.app.BackgroundFragment;
import androidx.leanback.widget.SearchOrbView;
import androidx.leanback.widget.TitleView$a;

import app.api.LorbetoClient;
import app.api.MessageCallback;
import app.model.FileEntry;
import app.presenter.CardPresenter;
import app.client.helper.PrefsHelper;
import app.core.viewmodel.FileViewModel;

import com.evtatix.R;
import com.evtatix.view.activity.MainActivity;

import java.util.ArrayList;

public class MainFragment extends a.o.b.j {

    public ArrayList<FileEntry> files;
    public PrefsHelper tokenStore;
    public FileViewModel viewModel;
    public a.o.i.c_2 rowAdapter;
    public a.o.i.c_2 cardAdapter;
    public DisplayMetrics displayMetrics;
    private Handler mHandler = new Handler();
    public CardPresenter config;
    public a.o.b.a_2 background;
    public String allowedExtensions = "video,png,jpg,jpeg,gif"; //only get videos and images

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i("MainFragment", "onCreate");
        super.onActivityCreated(savedInstanceState);
        // reuse the background manager kept by the background fragment, or create a new one
        final Activity attachToActivity = getActivity();
        // The manager is looked up by tag so one kept by an existing background fragment is reused
        // rather than replaced with a second one.
        BackgroundFragment backgroundFragment = (BackgroundFragment) getActivity().getFragmentManager().findFragmentByTag(a.o.b.a_2.a_5);
        a.o.b.a_2 bgState = null;
        if (backgroundFragment != null) {
            bgState = backgroundFragment.b;
        }
        if (bgState == null) {
            bgState = new a.o.b.a_2(attachToActivity);
        }
        this.background = bgState;
        Window w = getActivity().getWindow();
        View v = w.getDecorView();
        // attach the background manager to the window's decor view
        if (bgState.h) {
            // A manager taken over from the background fragment may already be attached, and
            // attaching it twice throws here.
            throw new IllegalStateException(new StringBuilder("Already attached to ")
                    .append(bgState.d).toString());
        } else {
            // The view is stored and the flag set before b() runs, so that call already sees an
            // attached manager.
            bgState.d = v;
            bgState.h = true;
            bgState.b();
            Context context = getActivity();
            context.getDrawable(R.drawable.ic_speaker_phone_green_500_24dp);
            displayMetrics = new DisplayMetrics();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
            this.viewModel = AppCompatDelegateImpl.d_2.b0(this).a(FileViewModel.class);
            this.viewModel.init();
            this.tokenStore = new PrefsHelper(getContext());
            this.files = new ArrayList<FileEntry>();

            String title = this.getString(R.string.browse_title);
            // The title is always kept in the field, but the title view is only updated when one
            // already exists.
            c_4 = title;
            c2 titleAdapter = this.e;
            if (titleAdapter != null) {
                ((TitleView$a) titleAdapter).this$0.setTitle(title);
            }

            n(1);

            S=true;

            int color = a.h.b.a_2.b(getActivity(),
                    R.color.default_background);
            // The color and its flag are always stored, but they are only pushed to the rows
            // container, and its view, when those exist.
            O = color;
            P=true;
            a.o.b.p rowsContainer = I;
            if (rowsContainer != null) {
                rowsContainer.p_2 = color;
                rowsContainer.q = true;
                ViewGroup containerView = rowsContainer.c;
                if (containerView != null) {
                    containerView.setBackgroundColor(color);
                    rowsContainer.a(rowsContainer.p_2);
                }
            }

            int color1 = a.h.b.a_2.b(getActivity(),
                    R.color.search_opaque);
            // Both leading arguments get the same color, so the search orb shows one color.
            SearchOrbView.c_2 searchColors = new SearchOrbView.c_2(color1, color1, 0);
            f = searchColors;
            g=true;
            if (this.e != null) {
                ((TitleView$a) this.e).this$0.setSearchAffordanceColors(searchColors);
            }

            // The loading state is only set when this fragment is hosted by MainActivity.
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLoading(true);
            }
            // Only files whose extension group is in allowedExtensions are requested for this
            // session.
            viewModel.loadFiles(this.tokenStore.getSessionId(), "", 0, 5000, 0, allowedExtensions);


            // The observer is bound to the activity's lifecycle, not the fragment's.
            viewModel.fileList.d(getActivity(), new HomeListObserver(this));

            rowAdapter = new a.o.i.c_2(new p0());

            L = rowAdapter;

            i1 adapt2 = rowAdapter.b;
            // A row adapter without a presenter selector cannot be shown, so this fails fast
            // instead of later.
            if (adapt2==null)
                throw new IllegalArgumentException("Adapter.getPresenterSelector() is null");
            // The presenter list is only rebuilt when the selector has changed.
            if (adapt2 != M) {
                M = adapt2;
                h1[] presenters = adapt2.b();
                int n = presenters.length;
                // The array is one slot longer than the selector's presenters, and the header
                // presenter takes the last slot. For example, two presenters give three slots with
                // the header at index 2.
                h1[] allPresenters = new h1[n + 1];
                i0 rowHeaderPresenter = new i0();
                System.arraycopy(allPresenters, 0, presenters, 0, presenters.length);
                allPresenters[n] = rowHeaderPresenter;
                L.e(new a.o.b.k(this, adapt2, rowHeaderPresenter, allPresenters));
            }
            // The adapter only reaches the rows view once the fragment's view exists.
            if (getView() == null) {
            } else {
                u();
                I.setAdapter(L);
            }

            SearchClickListener searchClickListener = new SearchClickListener(this);
            h = searchClickListener;
            if (this.e != null) {
                ((TitleView$a) this.e).this$0.setOnSearchClickedListener(searchClickListener);
            }

            CardClickListener cardClickListener = new CardClickListener();
            // The listener is always stored, but it only reaches the rows fragment if one exists.
            Z = cardClickListener;
            a.o.b.j.u rowsFragment = J;
            if (rowsFragment != null) {
                rowsFragment.setOnItemViewClickedListener(cardClickListener);
            }
        }
    }

    /**
     * The row id picks the action. Rows 0 to 2 open a FileEntry and pass the same number on, and
     * row 3 logs out. Other row ids and items that are not FileEntry do nothing.
     */
    public final class CardClickListener implements v0 {
        @Override
        public void onItemClicked(
                h1.a_2 itemViewHolder,
                Object item,
                n1.b_2 rowViewHolder,
                Object row) {

            // Every clicked row must be an l1, or this cast throws.
            l1 headerRow = (l1) row;

            if (headerRow.a()==0L) {
                if (item instanceof FileEntry) {
                    FileEntry fileEntry = (FileEntry) item;
                    common.util.MediaUtils.openEntry(fileEntry, getActivity(), 0,"");
                }
            }
            else if (headerRow.a()==1L){
                if (item instanceof FileEntry) {
                    FileEntry fileEntry = (FileEntry) item;
                    common.util.MediaUtils.openEntry(fileEntry, getActivity(), 1,"");
                }
            } else if (headerRow.a()==2L){
                if (item instanceof FileEntry) {
                    FileEntry fileEntry = (FileEntry) item;
                    common.util.MediaUtils.openEntry(fileEntry, getActivity(), 2,"");
                }
            } else if (headerRow.a()==3L){
                //logout here
                String sessionId = tokenStore.getSessionId();
                LorbetoClient client = viewModel.client;
                // Each logout click creates a new result holder and adds another observer bound to
                // this fragment.
                a.p.o logoutResult = new a.p.o<>();
                // The session id is sent with a prefix, so "abc" goes out as "session_id=abc".
                client.service.logout("session_id=" + sessionId).enqueue(new MessageCallback(client, logoutResult));
                viewModel.logoutResult = logoutResult;
                viewModel.logoutResult.d(MainFragment.this, new LogoutObserver(this));
            }
        }
    }

    /**
     * These are fixed 200 by 200 pixel text tiles. They are focusable so they can be reached
     * without touch.
     */
    public class TextPresenter extends h1 {
        @Override
        public h1.a_2 d(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(200, 200));
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setBackgroundColor(a.h.b.a_2.b(MainFragment.this.getActivity(),
                    2131099699));
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            return new h1.a_2(view);
        }

        @Override
        public void c(h1.a_2 holder, Object item) {
            // Items bound to this presenter must be Strings, or the cast throws.
            String str = (String) item;
            ((TextView) holder.a_5).setText(str);
        }

        @Override
        public void e(h1.a_2 holder) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
