package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/** Stand-in for ExoPlayer's SubtitleView (ExoPlayer is not served): a view that keeps the cues it is given and draws nothing. */
public class SubtitleView extends View {
    private List<Cue> cues = Collections.emptyList();

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCues(List<Cue> cues) {
        this.cues = cues;
        invalidate();
    }
}
