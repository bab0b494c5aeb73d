package com.evtatix.adapter;

import android.view.View;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import com.evtatix.R;

public class RecommendKeywordAdapter$ImageViewholder_ViewBinding implements Unbinder {
    public RecommendKeywordAdapter$ImageViewholder_ViewBinding(RecommendKeywordAdapter.ImageViewholder target, View source) {
        // txtKeyword comes from R.id.txt_key_word. The id must match the @BindView annotation on
        // this holder.
        target.txtKeyword = c_2.a(c_2.b(source, R.id.txt_key_word, "field 'txtKeyword'"), R.id.txt_key_word, "field 'txtKeyword'", TextView.class);
    }
}
