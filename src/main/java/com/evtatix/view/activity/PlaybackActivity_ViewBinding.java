package com.evtatix.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.R;
import com.google.android.exoplayer2.ui.SubtitleView;

public class PlaybackActivity_ViewBinding implements Unbinder {
  private PlaybackActivity target;

  public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
    this.target = target;
    target.exo_subtitle = Utils.castView(Utils.findRequiredView(source, R.id.exo_subtitle, "field 'exo_subtitle'"), R.id.exo_subtitle, "field 'exo_subtitle'", SubtitleView.class);
  }

  @Override
  public void unbind() {
    PlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.exo_subtitle = null;
  }
}
