package com.evtatix.view.activity;

import a.m.a.e0;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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

        ButterKnife.a(this, getWindow().getDecorView());

        if (savedInstanceState == null) {
            FragmentManager fragmentManager = h();
            e0 transaction = new a.m.a.a_2(fragmentManager);
            transaction.i(R.id.main_browse_fragment, new MainFragment());
            transaction.e();
        }
    }

    public void setLoading(boolean isLoading) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        g.a();
    }
}
