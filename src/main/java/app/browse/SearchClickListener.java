package app.browse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtatix.view.activity.SearchActivity;

import java.util.Objects;

public final class SearchClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public SearchClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // Throws at once if the fragment reference is null.
        Objects.requireNonNull(fragment);
        // getActivity() must be non-null here, so the fragment has to be attached when clicked.
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
