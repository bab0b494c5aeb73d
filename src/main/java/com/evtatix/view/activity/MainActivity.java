/*
 * Hosts the browse screen. onCreate inflates the layout, binds the loading spinner and places a
 * MainFragment in the main_browse_fragment container. setLoading shows or hides that spinner on
 * request.
 */
package com.evtatix.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.browse.MainFragment;

import com.evtatix.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MainActivity extends FragmentActivity {

    @BindView(R.id.loadingView)
    public AVLoadingIndicatorView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this, getWindow().getDecorView());

        // Only on a fresh start. After recreation, the fragment manager restores the existing
        // fragment, so adding another would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.main_browse_fragment, new MainFragment());
            transaction.commit();
        }
    }

    public void setLoading(boolean isLoading) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
