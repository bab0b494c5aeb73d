/*
 * The settings button is the single MoreActions object made in the constructor, and clicks are
 * matched to it by identity; until a listener is set its clicks do nothing, and every other action
 * keeps the superclass handling. next and previous do not call the superclass, so skipping is left
 * wholly to the listener given at construction.
 */
package com.evtatix.player;

import android.content.Context;

import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.PlaybackControlsRow;

import app.player.PlayerStateListener;

import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter;

/**
 * Transport controls over the player, with a settings action among the secondary actions that
 * calls the listener given to setOnOpenSettingListener. Previous and next go to the listener given
 * at construction.
 */
public class VideoPlayerGlue extends PlaybackTransportControlGlue<LeanbackPlayerAdapter> {

    public interface OnActionClickedListener {
        void onPrevious();

        void onNext();
    }

    private final OnActionClickedListener actionListener;
    private final PlaybackControlsRow.MoreActions settingsAction;
    private PlayerStateListener openSettingListener;

    public VideoPlayerGlue(Context context, LeanbackPlayerAdapter playerAdapter,
            OnActionClickedListener actionListener) {
        super(context, playerAdapter);
        this.actionListener = actionListener;
        // Created once, so the identity check in onActionClicked matches the object added to the
        // secondary row.
        settingsAction = new PlaybackControlsRow.MoreActions(context);
    }

    public void setOnOpenSettingListener(PlayerStateListener listener) {
        openSettingListener = listener;
    }

    @Override
    protected void onCreateSecondaryActions(ArrayObjectAdapter adapter) {
        // The settings button is the only action this glue adds to the secondary row.
        adapter.add(settingsAction);
    }

    @Override
    public void onActionClicked(Action action) {
        if (action == settingsAction) {
            if (openSettingListener != null) {
                openSettingListener.onOpenSetting();
            }
        } else {
            super.onActionClicked(action);
        }
    }

    @Override
    public void next() {
        // actionListener is not null-checked; the constructor must receive one.
        actionListener.onNext();
    }

    @Override
    public void previous() {
        actionListener.onPrevious();
    }
}
