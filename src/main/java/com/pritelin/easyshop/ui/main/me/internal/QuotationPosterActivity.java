/*
 * Renders a price quotation as a poster and shares a compressed image of it through WeChat. The
 * intent carries a serialized PosterInfoEntity and a payment-method flag, and initView reads both
 * and adds the poster view built from them to the scroll container. The share button captures the
 * whole scroll view as a bitmap and asks for storage permission. It then writes and compresses the
 * bitmap with Luban and passes the compressed file to WxUtil while a loading dialog is shown.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.PosterInfoEntity;
import com.pritelin.easyshop.entity.RechargeDiscountEntity;
import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.ui.adapter.PosterGoodsListAdapter;
import com.pritelin.easyshop.utils.BitmapUtil;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.WxUtil;
import com.pritelin.easyshop.widget.dialog.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class QuotationPosterActivity extends BaseMvpActivity {

    @BindView(R.id.container)
    NestedScrollView container;
    /**
     * 0 selects the online rebate on the poster; any other value selects the delivery rebate.
     */
    int payMethod;

    /**
     * Puts the entity in a bundle under "poster" and the method under "method", the keys initView
     * reads.
     */
    public static Intent newIntent(Context context, PosterInfoEntity entity, int method) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("poster", entity);
        return new Intent(context, QuotationPosterActivity.class).putExtras(bundle).putExtra("method", method);
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; all poster data comes from the intent.
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_tool_bar_scroll_view;
    }


    @Override
    protected void initView() {
        container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cEED0A6));
        PosterInfoEntity entity = (PosterInfoEntity) getIntent().getSerializableExtra("poster");
        // Defaults to 0, the online-rebate branch, when the extra is absent.
        payMethod = getIntent().getIntExtra("method", 0);
        container.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cEED0A6));
        container.addView(getContentView(entity));
    }

    private View getContentView(PosterInfoEntity entity) {


        View parentView = getHelperView(R.layout.view_quotation_poster, container, (itemHolder) ->
        {
            // Back and share share one click handler that switches on the view id. Prices arrive
            // in hundredths and are divided by 100.0 before formatting, so 1999 becomes 19.99. The
            // rebate line uses onLineReturn when payMethod is 0 and deliveryReturn otherwise.
            itemHolder.setMultiViewClick((view) ->
                    {
                        switch (view.getId()) {
                            case R.id.btnBack:
                                finish();
                                break;
                            case R.id.btnShare:
                                //截取当前编辑区域
                                Bitmap shareBitmap = BitmapUtil.scrollView2Bitmap(container, mContext);
                                // The bitmap is captured at tap time, before the permission
                                // prompt, so it shows the poster as it looked then.
                                sharePoster(shareBitmap);
                                break;
                        }
                    }
                    , R.id.btnShare, R.id.btnBack)
                    .setText(R.id.tvQuotationNo, "报价单编号：" + entity.ordersNumber)
                    .setText(R.id.tvGoodsTotalPrice, String.format(getString(R.string.format_price), (entity.goodsPrice / 100.0)))
                    .setText(R.id.tvManJianPrice, String.format(getString(R.string.format_price_1), (entity.brandFillDiscounts / 100.0)))
                    .setText(R.id.tvManJIanDiscount, String.format(getString(R.string.format_price_1), (entity.allFillDiscount / 100.0)))
                    .setText(R.id.tvShoppingGoldPrice, String.format(getString(R.string.format_price_1), (entity.deduction / 100.0)))
                    .setText(R.id.tvVipDiscount, String.format(getString(R.string.format_price_1), (entity.totalMemberDiscount / 100.0)))
                    .setText(R.id.tvNewCustomerDiscount, String.format(getString(R.string.format_price_1), (entity.couponAmount / 100.0)))
                    .setText(R.id.tvRechargeDiscount, String.format(getString(R.string.format_price_1), (entity.giveMoney / 100.0)))
                    .setText(R.id.tvOrderRebatePrice, String.format(getString(R.string.format_price_1), ((payMethod == 0 ? entity.onLineReturn : entity.deliveryReturn) / 100.0)))
                    .setText(R.id.tvOrderTotalPrice, String.format(getString(R.string.format_price), (entity.discountGoodsPrice / 100.0)));

            // Goods rows are shown in a vertical list fed by entity.goodsList.
            RecyclerView rv = itemHolder.getView(R.id.recyclerView);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            PosterGoodsListAdapter adapter = new PosterGoodsListAdapter();
            rv.setAdapter(adapter);
            adapter.setNewData(entity.goodsList);

            StringBuilder builder = new StringBuilder();
            // Builds the recharge-offer text. Two offers give the form "充A送B,充C送D", where only the
            // first segment lacks the leading comma and each amount is divided by 100 rather than
            // 100.0. An empty list leaves the text empty.
            for (int i = 0; i < entity.discountsList.size(); i++) {
                RechargeDiscountEntity d = entity.discountsList.get(i);
                if (i == 0) {
                    builder.append("充");
                } else {
                    builder.append(",充");
                }
                builder.append(d.rechargemoney / 100);
                builder.append("送");
                builder.append(d.givemoney / 100);
            }
            String desc_4 = getString(R.string.text_poster_desc_4);
            // The offer text is substituted into the desc_2 format string. desc_3 and desc_4 pass
            // "%" and "￥" as keywords to formatKeyWordToRedColor. desc_4 is the text placed in
            // tvPosterDesc1.
            SpannableStringBuilder str_desc_2 = DisplayUtil.formatKeyWordToRedColor(mContext, true, String.format(getString(R.string.text_poster_desc_2), builder.toString()));
            SpannableStringBuilder str_desc_3 = DisplayUtil.formatKeyWordToRedColor(mContext, true, getString(R.string.text_poster_desc_3), "%");
            SpannableStringBuilder str_desc_4 = DisplayUtil.formatKeyWordToRedColor(mContext, true, desc_4, "￥");

            itemHolder.setText(R.id.tvPosterDesc1, str_desc_4)
                    .setText(R.id.tvPosterDesc2, str_desc_2)
                    .setText(R.id.tvPosterDesc3, str_desc_3);
        });

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the poster fills the width and grows to
        // its content height inside the scroll view.
        parentView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        return parentView;
    }

    private void sharePoster(Bitmap shareBitmap) {
        // 申请权限，读写权限，需要用到压缩
        AndPermission.with(mContext).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE").onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                luBan(shareBitmap);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {

            }
        }).start();
    }

    /**
     * Loading dialog created on the first compression and reused for later shares.
     */
    LoadingDialog dialog=null;

    private void luBan(Bitmap bitmap) {
        // ignoreBy(100) makes Luban leave files of 100 KB or less uncompressed. Both the success
        // and the error callback dismiss the dialog shown in onStart.
        Luban.with(mContext)
                .load(BitmapUtil.bitmapToFile(bitmap, mContext))
                .ignoreBy(100)
                .setFocusAlpha(false)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        if(dialog==null){
                            dialog=new LoadingDialog(mContext);
                        }
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // The app registers with WeChat first, then shares the compressed file's
                        // path, and the dialog closes once the share call returns.
                        WxUtil util = new WxUtil().regToWx();
                        util.wxShareImage(file.getPath());
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        dialog.dismiss();
                    }
                }).launch();
    }
}
