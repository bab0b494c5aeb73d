/*
 * Hosts the search screen. It inflates activity_search, has ButterKnife fill the loading
 * indicator, and on a fresh start places a SearchFragment into the search_fragment container. The
 * fragment toggles the indicator through showLoading while a query runs.
 */
package com.evtatix.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtatix.R;
import com.evtatix.view.fragment.SearchFragment;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchActivity extends FragmentActivity {
    @BindView(R.id.loadingView)
    public AVLoadingIndicatorView loadingView;
    /**
     * GONE rather than INVISIBLE, so a hidden indicator takes no layout space.
     */
    public void showLoading(boolean visible){
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        return;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // SearchActivity_ViewBinding fills loadingView from the decor view, so showLoading works
        // only after this call.
        ButterKnife.bind(this,getWindow().getDecorView());
        // After a recreation the fragment manager restores the earlier SearchFragment itself, so a
        // second replace would build a fresh instance for nothing.
        if (null == savedInstanceState) {
            FragmentTransaction transaction =getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.search_fragment,new SearchFragment());
            transaction.commit();
        }
    }
    /**
     * Returning true reports the search key as handled without the default search request.
     */
    @Override
    public boolean onSearchRequested() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

}
