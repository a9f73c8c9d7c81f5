/*
 * Shows pictures from URL strings, giving every picture view the same fixed height.
 */
package com.pritelin.easyshop.ui.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;

public class GirdPictureAdapter extends BaseQuickAdapter<String, CommonViewHolder> {

    private final int mImageViewHeight;

    public GirdPictureAdapter(int imageViewHeight) {
        super(R.layout.item_gird_picture);
        this.mImageViewHeight = imageViewHeight;
    }

    @Override
    protected void convert(CommonViewHolder baseViewHolder, String picUrl) {
        // Each bind replaces ivPic's layout params with full width and the constructor's dp height
        // converted to pixels by dip2px, so any layout rules set on ivPic in XML are lost.
        baseViewHolder
                .setLayoutParams(R.id.ivPic, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, mImageViewHeight)))
                .setImageUrl(R.id.ivPic, picUrl);
    }
}
