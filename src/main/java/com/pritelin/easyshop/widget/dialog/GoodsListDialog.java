/*
 * A bottom dialog that inflates the goods-list layout, makes it the content view and wraps it in a
 * CommonViewHolder stored in holder, sized to half the screen height.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseBottomDialog;
import com.pritelin.easyshop.interfaces.ViewHelper;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;

/**
 * Description:商品列表底部弹窗
 */
public class GoodsListDialog extends BaseBottomDialog {

    public GoodsListDialog(Context context, ViewHelper helper) {
        super(context, helper);
    }

    @Override
    public void setContentView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_goods_list, null);
        setContentView(view);
        holder = new CommonViewHolder(view);
    }

    @Override
    public int setDialogHeight() {
        // Integer division: a 1920-pixel screen gives 960, and a 1921-pixel one also gives 960.
        return DisplayUtil.getScreenHeight(getContext()) / 2;
    }
}
