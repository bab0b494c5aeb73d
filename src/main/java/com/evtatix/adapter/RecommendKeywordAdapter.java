/*
 * Lists keyword strings as focusable text rows. Each bind sets the text at 24 sp and attaches key
 * and click listeners that receive this adapter and the row position. Focus scales a row to 105%
 * on Mint_3, and unfocus returns it to normal size on base_gray. Unlike the two file adapters, it
 * creates no view model or preferences helper.
 */
package com.evtatix.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.listener.KeywordClickListener;
import app.ui.listener.KeywordKeyListener;
import app.core.widget.AdapterClickSupport;
import com.evtatix.R;

import java.util.ArrayList;

public class RecommendKeywordAdapter extends AdapterClickSupport {
    public ArrayList<String> keywords;
    public FragmentActivity activity;

    public RecommendKeywordAdapter(ArrayList<String> keywords, FragmentActivity activity) {
        super();
        this.keywords = keywords;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return keywords == null ? 0 : keywords.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recommend_keyword, viewGroup, false);
        return new ImageViewholder(itemView);
    }

    @Override
    public void onItemFocused(View view, int position) {
        // Both axes grow at once from a fixed 1 to 1.05; for example, a 300 px wide row is drawn
        // 315 px wide at the end.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.05f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.05f);
        view.setBackgroundColor(activity.getResources().getColor(R.color.Mint_3));
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(oa1).with(oa2);
        animSetXY.start();
    }

    @Override
    public void onItemUnfocused(View view, int position) {
        // Returns from 1.05 to 1 and restores the base_gray background.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleX", 1.05f, 1f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleY", 1.05f, 1f);
        view.setBackgroundColor(activity.getResources().getColor(R.color.base_gray));
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.play(oa1).with(oa2);
        animSetXY.start();
    }

    @Override
    public void onBindItem(AdapterClickSupport.ItemHolder viewholder, int position) {
        ImageViewholder keywordHolder = (ImageViewholder) viewholder;
        // position comes from RecyclerView and stays below getItemCount, so it indexes the same
        // list that getItemCount counts.
        keywordHolder.txtKeyword.setText(keywords.get(position));
        keywordHolder.txtKeyword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // Both listeners receive the position at bind time and replace those of the row's earlier
        // binding.
        keywordHolder.itemView.setOnKeyListener(new KeywordKeyListener(this, position));
        keywordHolder.itemView.setOnClickListener(new KeywordClickListener(this, position));
    }

    /**
     * An inner class so it can pass the adapter's activity to ItemHolder; ButterKnife fills
     * txtKeyword through RecommendKeywordAdapter$ImageViewholder_ViewBinding.
     */
    public class ImageViewholder extends AdapterClickSupport.ItemHolder {

        public ImageViewholder(View itemView) {
            super(activity, itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.txt_key_word)
        public TextView txtKeyword;
    }
}
