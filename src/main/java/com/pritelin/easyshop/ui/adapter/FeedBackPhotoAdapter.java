/*
 * Shows feedback photos from their image paths, each with a delete button whose visibility depends
 * on the type given at construction.
 */
package com.pritelin.easyshop.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.utils.CommonViewHolder;

public class FeedBackPhotoAdapter extends BaseQuickAdapter<UpLoadPhotoEntity, CommonViewHolder> {

    private int mType;

    public FeedBackPhotoAdapter(int type) {
        super(R.layout.item_price_feed_back_pic);
        mType = type;
    }

    @Override
    protected void convert(CommonViewHolder baseViewHolder, UpLoadPhotoEntity entity) {
        // setGone gets true only when mType is 1; btnDelete clicks go to the adapter's item child
        // click listener.
        baseViewHolder
                .setGone(R.id.btnDelete, mType == 1)
                .setImageUrl(R.id.tvPic, entity.imgPath)
                .addOnClickListener(R.id.btnDelete);
    }
}
