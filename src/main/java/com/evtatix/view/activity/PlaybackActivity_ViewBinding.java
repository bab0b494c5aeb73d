package com.evtatix.view.activity;

import android.view.View;

import b.b.c_2;

import butterknife.Unbinder;

import com.google.android.exoplayer2.R;
import com.google.android.exoplayer2.ui.SubtitleView;

public class PlaybackActivity_ViewBinding implements Unbinder {
  public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
    target.exo_subtitle = c_2.a(c_2.b(source, R.id.exo_subtitle, "field 'exo_subtitle'"), R.id.exo_subtitle, "field 'exo_subtitle'", SubtitleView.class);
  }
}
