/*
 * Hosts video playback. onCreate inflates the player layout and binds the subtitle view. On a
 * fresh start, it places a new PlaybackFragment in the playbackFragment container and keeps a
 * reference to it.
 */
package com.evtatix.view.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.browse.PlaybackFragment;

import com.evtatix.R;
import com.google.android.exoplayer2.ui.SubtitleView;

public class PlaybackActivity extends FragmentActivity {

    @BindView(R.id.exo_subtitle)
    public SubtitleView exo_subtitle;

    /**
     * Set only when savedInstanceState is null. After recreation the field stays null, even though
     * the fragment manager restores the fragment.
     */
    public PlaybackFragment playerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player);

        ButterKnife.bind(this, getWindow().getDecorView());

        if (savedInstanceState == null) {
            playerFragment = new PlaybackFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.playbackFragment, playerFragment);
            transaction.commit();
        }
    }
}
