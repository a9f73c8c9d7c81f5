/*
 * Extends the adapter library's BaseViewHolder so that each setter returns CommonViewHolder, which
 * lets a chain of calls reach the price, image, click and state helpers added here. The price
 * helpers format a yuan amount with a string resource and hand the text to DisplayUtil for
 * styling. setRecyclerViewItemGone collapses or restores the whole row and remembers the row's
 * size between calls.
 */
package com.pritelin.easyshop.utils;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritelin.easyshop.R;

/**
 * 通用ViewHolder：列表Item、Dialog和getHelperView共用，所有set方法都返回自身方便链式调用.
 * 价格参数单位为元（调用方已经除以100），显示为 R.string.format_price 的格式，如 "￥12.50".
 */
public class CommonViewHolder extends BaseViewHolder {

    /**
     * setRecyclerViewItemGone隐藏前的Item宽高，用于恢复
     */
    private int mItemWidth, mItemHeight;
    /**
     * True while the row is collapsed; together with the saved width and height, it makes only the
     * first hide save the size and only a show after a hide restore it.
     */
    private boolean mItemHidden;

    public CommonViewHolder(View view) {
        super(view);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * These overrides only narrow the return type; without them, a chain would drop to
     * BaseViewHolder after the first inherited setter and lose the helpers below.
     */
    @Override
    public CommonViewHolder setText(int viewId, CharSequence value) {
        super.setText(viewId, value);
        return this;
    }

    @Override
    public CommonViewHolder setGone(int viewId, boolean visible) {
        super.setGone(viewId, visible);
        return this;
    }

    @Override
    public CommonViewHolder setVisible(int viewId, boolean visible) {
        super.setVisible(viewId, visible);
        return this;
    }

    @Override
    public CommonViewHolder addOnClickListener(int... viewIds) {
        super.addOnClickListener(viewIds);
        return this;
    }

    @Override
    public CommonViewHolder setImageResource(int viewId, int resId) {
        super.setImageResource(viewId, resId);
        return this;
    }

    @Override
    public CommonViewHolder setTextColor(int viewId, int color) {
        super.setTextColor(viewId, color);
        return this;
    }

    /**
     * All three span helpers and setVipPrice share this text, and only the DisplayUtil styling
     * that follows differs.
     */
    private String formatPrice(double price) {
        return String.format(getContext().getString(R.string.format_price), price);
    }

    /**
     * 价格："￥"和小数部分小字，整数部分大字
     */
    public CommonViewHolder setPriceSpan(int viewId, double price) {
        return setText(viewId, DisplayUtil.formatPriceSpan(getContext(), formatPrice(price)));
    }

    /**
     * 优惠、抵扣金额：R.string.format_price_1 的格式，如 "-￥5.00"
     */
    public CommonViewHolder setPriceSpan_1(int viewId, double price) {
        String text = String.format(getContext().getString(R.string.format_price_1), price);
        return setText(viewId, DisplayUtil.formatPriceSpan_v1(getContext(), text));
    }

    /**
     * 白色价格（详情页特惠价格在红色背景上）
     */
    public CommonViewHolder setPriceWhiteColorSpan(int viewId, double price) {
        return setText(viewId, DisplayUtil.formatPriceSpanColorWhite(getContext(), formatPrice(price)));
    }

    /**
     * 会员价
     */
    public CommonViewHolder setVipPrice(int viewId, double price) {
        return setText(viewId, DisplayUtil.formatVipPriceSpan(getContext(), formatPrice(price)));
    }

    /**
     * 原价：加删除线
     */
    public CommonViewHolder setOriginalPrice(int viewId, double price) {
        // Sets plain text without a span, unlike the other price helpers.
        TextView textView = getView(viewId);
        textView.setText(formatPrice(price));
        // The flags are OR-ed into the paint's current flags, so the strike-through stays on this
        // TextView's paint after the call.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return this;
    }

    /**
     * 没有查看价格的权限时用星号代替价格
     */
    public CommonViewHolder setPriceStar(int viewId, int colorRes) {
        TextView textView = getView(viewId);
        textView.setText("￥****");
        // colorRes is a color resource id that ContextCompat resolves, not a color value.
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /**
     * 加载服务器图片（相对路径，GlideUtil会拼上服务器地址）
     */
    public CommonViewHolder setImageUrl(int viewId, String url) {
        // The cast throws ClassCastException if viewId does not refer to an ImageView.
        GlideUtil.loadImage((ImageView) getView(viewId), url);
        return this;
    }

    public CommonViewHolder setImageUrlWithOutHost(int viewId, String url) {
        GlideUtil.loadImageWithOutHost((ImageView) getView(viewId), url);
        return this;
    }

    public CommonViewHolder setClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 多个View共用一个点击监听，在监听里根据view.getId()区分
     */
    public CommonViewHolder setMultiViewClick(View.OnClickListener listener, int... viewIds) {
        // Each id gets the same listener instance, so a later setClick on one of them replaces
        // only that view's listener.
        for (int viewId : viewIds) {
            getView(viewId).setOnClickListener(listener);
        }
        return this;
    }

    public CommonViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public CommonViewHolder setEnable(int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    public CommonViewHolder setEnabled(int viewId, boolean enabled) {
        // Same as setEnable.
        return setEnable(viewId, enabled);
    }

    public CommonViewHolder setBackgroundDrawable(int viewId, int drawableRes) {
        getView(viewId).setBackgroundResource(drawableRes);
        return this;
    }

    public CommonViewHolder setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        getView(viewId).setLayoutParams(params);
        return this;
    }

    /**
     * 竖直列表
     */
    public CommonViewHolder setUpRecyclerView(int viewId, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = getView(viewId);
        // A new LinearLayoutManager is set on every call, so calling this again on a reused row
        // replaces the earlier manager and adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return this;
    }

    /**
     * The view must implement Checkable, such as a CheckBox, or the cast throws.
     */
    public CommonViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    /**
     * 文字加下划线
     */
    public CommonViewHolder setUnderLineFlag(int viewId) {
        TextView textView = getView(viewId);
        // As with the strike-through, the underline is OR-ed in and stays on the paint.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return this;
    }

    /**
     * 显示或隐藏整个列表Item（隐藏时宽高设为0，不占位置）
     */
    public CommonViewHolder setRecyclerViewItemGone(boolean visible) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // This runs only when the request changes the state. Hiding a shown row (visible false,
        // mItemHidden false) saves a width and height of, say, MATCH_PARENT and 120, then sets
        // both to 0. Showing it again puts MATCH_PARENT and 120 back. A second hide in a row is
        // skipped, so the saved size is not overwritten with 0.
        if (lp != null && visible == mItemHidden) {
            if (visible) {
                lp.width = mItemWidth;
                lp.height = mItemHeight;
            } else {
                mItemWidth = lp.width;
                mItemHeight = lp.height;
                lp.width = 0;
                lp.height = 0;
            }
            mItemHidden = !visible;
            itemView.setLayoutParams(lp);
        }
        // Visibility is set even when the layout params are null or the state did not change.
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
