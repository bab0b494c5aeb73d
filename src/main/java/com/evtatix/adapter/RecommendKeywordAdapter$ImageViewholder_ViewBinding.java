/*
 * Binds txtKeyword of RecommendKeywordAdapter.ImageViewholder to the TextView with id
 * txt_key_word, throwing if that view is missing or has another type; unbind clears nothing.
 */
package com.evtatix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evtatix.R;

public class RecommendKeywordAdapter$ImageViewholder_ViewBinding implements Unbinder {
    public RecommendKeywordAdapter$ImageViewholder_ViewBinding(RecommendKeywordAdapter.ImageViewholder target, View source) {
        target.txtKeyword = Utils.castView(Utils.findRequiredView(source, R.id.txt_key_word, "field 'txtKeyword'"), R.id.txt_key_word, "field 'txtKeyword'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
