/*
 * Finds the subtitle view by the exo_subtitle id, which comes from the ExoPlayer library's R class
 * rather than the app's. The view is assigned to the activity's field, and unbind does nothing.
 */
package com.evtatix.view.activity;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.exoplayer2.R;
import com.google.android.exoplayer2.ui.SubtitleView;

public class PlaybackActivity_ViewBinding implements Unbinder {
  public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
    target.exo_subtitle = Utils.castView(Utils.findRequiredView(source, R.id.exo_subtitle, "field 'exo_subtitle'"), R.id.exo_subtitle, "field 'exo_subtitle'", SubtitleView.class);
  }

  @Override
  public void unbind() {
  }
}
