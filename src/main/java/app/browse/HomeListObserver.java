package app.browse;

import a.o.i.c_2;
import a.o.i.f0;
import a.o.i.o0;

import app.presenter.CardPresenter;

import com.evtatix.view.activity.MainActivity;

import common.util.MediaUtils;

import java.util.List;

/**
 * First step of the browse chain. It builds row 0 from the list, then requests favourites, which
 * ResultsObserver turns into row 1.
 */
public final class HomeListObserver implements a.p.p {

    public final MainFragment fragment;

    public HomeListObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        MainFragment fragment = this.fragment;
        // The cast below assumes a MainActivity host. Loading is switched off even when the list
        // is null.
        List list = (List) obj;
        ((MainActivity) fragment.getActivity()).setLoading(false);
        // A null list only empties files. No favourites request follows.
        if (list == null) {
            fragment.files.clear();
        } else if (MediaUtils.isActivityAlive(fragment.getActivity())) {
            fragment.files.clear();
            fragment.files.addAll(MediaUtils.toFileEntries(list, false));
            fragment.config = new CardPresenter();
            fragment.cardAdapter = new c_2(fragment.config);
            for (int i = 0; i < fragment.files.size(); i++) {
                fragment.cardAdapter.g(fragment.files.get(i));
            }
            f0 header = new f0(0, fragment.getString(2131886188));
            fragment.rowAdapter.g(new o0(header, fragment.cardAdapter));
            // Favourites are requested with the token and the fragment's allowed extensions.
            fragment.viewModel.loadFavorites(fragment.tokenStore.getSessionId(), fragment.allowedExtensions);
            fragment.viewModel.favorites.d(fragment.getActivity(), new ResultsObserver(fragment));
        }
    }
}
