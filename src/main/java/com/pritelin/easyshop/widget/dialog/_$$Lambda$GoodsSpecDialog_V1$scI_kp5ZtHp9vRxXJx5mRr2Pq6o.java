/*
 * Label click listener that holds the values captured when a spec label view was set up and hands
 * every click back to the dialog.
 */
package com.pritelin.easyshop.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public final class _$$Lambda$GoodsSpecDialog_V1$scI_kp5ZtHp9vRxXJx5mRr2Pq6o implements LabelsView.OnLabelClickListener {
    public final GoodsSpecDialog_V1 dialog;
    public final LinearLayout layout;
    public final View view;
    public final int[] values;
    public final GoodsSpecEntity entity;
    public final CommonViewHolder holder;

    public _$$Lambda$GoodsSpecDialog_V1$scI_kp5ZtHp9vRxXJx5mRr2Pq6o(GoodsSpecDialog_V1 goodsSpecDialog_V1, LinearLayout linearLayout, View view, int[] iArr, GoodsSpecEntity goodsSpecEntity, CommonViewHolder commonViewHolder) {
        this.dialog = goodsSpecDialog_V1;
        this.layout = linearLayout;
        this.view = view;
        this.values = iArr;
        this.entity = goodsSpecEntity;
        this.holder = commonViewHolder;
    }

    /**
     * Forwards the captured layout, view, values array, entity and holder to the dialog's
     * _lambda$covertSpec$4$GoodsSpecDialog_V1 method, together with the clicked TextView, its
     * label data and its position.
     */
    public final void onLabelClick(TextView textView, Object obj, int i) {
        this.dialog._lambda$covertSpec$4$GoodsSpecDialog_V1(this.layout, this.view, this.values, this.entity, this.holder, textView, obj, i);
    }
}
