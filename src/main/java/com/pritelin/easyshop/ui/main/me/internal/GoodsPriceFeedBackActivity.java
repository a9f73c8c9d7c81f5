/*
 * Collects a price complaint about one product and submits it through the presenter. The product
 * arrives as a serialized bean in the "goodsInfo" intent extra. That bean is the only record of
 * the report: the SKU picker, the higher/lower toggle and the commit handler all write into it.
 * Photos are uploaded one by one as they are picked, and the returned entities are kept in
 * mPhotos. On commit their names are joined into the bean, the bean is validated, and it is sent.
 * A successful submit shows a thank-you dialog that can open the feedback list.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.bean.PriceFeedBackBean;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.UpLoadPhotoEntity;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.ui.adapter.FeedBackPhotoAdapter;
import com.pritelin.easyshop.ui.main.me.internal.impl.PriceFeedBackContract;
import com.pritelin.easyshop.ui.main.me.internal.impl.PriceFeedBackPresenter;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.GlideUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.LDialog;
import com.pritelin.easyshop.widget.dialog.ConfirmDialog;
import com.pritelin.easyshop.widget.dialog.TakePictureDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.wuhenzhizao.sku.bean.Sku;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GoodsPriceFeedBackActivity extends BaseMvpActivity<PriceFeedBackPresenter> implements PriceFeedBackContract.IView, SkuDialog.SkuDialogInterface {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_control)
    TextView tvControl;

    @BindView(R.id.btnHigher)
    BLTextView btnHigher;
    @BindView(R.id.btnLower)
    BLTextView btnLower;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.btnChooseSku)
    TextView btnChooseSku;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;
    @BindView(R.id.tvOfferPrice)
    TextView tvOfferPrice;
    @BindView(R.id.tvSku)
    TextView tvSku;
    @BindView(R.id.etMarketPrice)
    BLEditText etMarketPrice;
    @BindView(R.id.etMaxMarketPrice)
    BLEditText etMaxMarketPrice;
    @BindView(R.id.etFeedBackCompany)
    BLEditText etFeedBackCompany;
    @BindView(R.id.etFeedBackCompanyPhone)
    BLEditText etFeedBackCompanyPhone;


    private boolean highOrLower = false;
    private FeedBackPhotoAdapter mAdapter;
    /**
     * Uploaded photos in the order the server confirmed them. The same list is handed to the
     * adapter, so adding or removing here and then notifying is what changes the grid.
     */
    private List<UpLoadPhotoEntity> mPhotos = new ArrayList<>();
    private SkuDialog mSkuDialog;
    private SKUInterface mSkuInfoInterface;

    /**
     * The report under construction; the same object also serves as mSkuInfoInterface for the SKU
     * dialog.
     */
    private PriceFeedBackBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_feed_back;
    }

    @Override
    protected PriceFeedBackPresenter createPresenter() {
        return new PriceFeedBackPresenter();
    }

    @Override
    protected void initView() {

        initToolBar(toolBar, tvTitle, true);

        // One cast feeds both fields, so the SKU dialog reads and the report writes the same
        // instance; a missing extra makes the next line fail.
        mSkuInfoInterface = mBean = (PriceFeedBackBean) getIntent().getSerializableExtra("goodsInfo");
        // 默认"我们卖便宜了"
        btnLower.setSelected(true);
        mBean.status = 2;

        tvGoodsName.setText(mBean.goodsName);
        GlideUtil.loadImage(ivCover , mBean.cover);

        // A non-zero spec id means the variant is already fixed, so the chooser is hidden and one
        // price is shown. Otherwise price[0] and price[1] are shown as a range until a SKU is
        // picked.
        if(mBean.specificationValueId != 0){
            btnChooseSku.setVisibility(View.GONE);
            tvSku.setText(mBean.specificationValue);
            tvOfferPrice.setText(DisplayUtil.formatPriceSpan(mContext , String.format(mContext.getString(R.string.format_price) , mBean.price[0])));
        }else {
            btnChooseSku.setVisibility(View.VISIBLE);
            tvOfferPrice.setText(DisplayUtil.formatPriceSpan(mContext ,
                    String.format(getString(R.string.format_price_3) , mBean.price[0] ,mBean.price[1])));
        }

        rvPhoto.setLayoutManager(new GridLayoutManager(mContext , 5));
        mAdapter = new FeedBackPhotoAdapter(1);
        // Only the delete button is handled; position indexes mPhotos directly, which stays valid
        // because the adapter shows that list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.btnDelete){
                if(mPhotos != null) {
                    mPhotos.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        rvPhoto.setAdapter(mAdapter);
    }

    @Override
    public void queryGoodSpecSuccess(GoodsSpecEntity data) {
        // The bean is passed as the current SKU info, and this activity receives the confirm click
        // through onSkuDialogBtnClick.
        mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM ,data.SpecValueList,
                data.specTab , null , mSkuInfoInterface , this);
        mSkuDialog.setCounterViewGone();
        mSkuDialog.setBtnTitle("确认");
        // Clearing the field on dismiss means every tap on the chooser queries the specs again and
        // builds a fresh dialog.
        mSkuDialog.setOnDismissListener(dialog -> mSkuDialog = null);
        mSkuDialog.show();
    }

    @Override
    public void onSkuDialogBtnClick(Sku sku, int purchaseCount) {
        tvSku.setText(sku.getSpecificationvalue());
        // When the preferential flag is 1 the preferential price is used, otherwise the sale
        // price. Prices are in cents, so 12990 is shown as 129.90.
        if(sku.getIspreferential() == 1) {
            tvOfferPrice.setText(DisplayUtil.formatPriceSpan(mContext , String.format(mContext.getString(R.string.format_price) , (double) sku.getPreferentialprice() / 100)));
            mBean.goodsPrice = (int) sku.getPreferentialprice();
        } else {
            tvOfferPrice.setText(DisplayUtil.formatPriceSpan(mContext , String.format(mContext.getString(R.string.format_price) , (double) sku.getSalePrice() / 100)));
            mBean.goodsPrice = (int) sku.getSalePrice();
        }
        GlideUtil.loadImage(ivCover , sku.getCover());
        // The SKU id is a string and is parsed to int; after this the commit check on
        // specificationValueId passes.
        mBean.specificationValueId = Integer.parseInt(sku.getId());
        mBean.specificationValue = sku.getSpecificationvalue();
        // Relies on mSkuDialog still being set, which holds while the dialog is open because it is
        // nulled only on dismiss.
        mSkuDialog.dismiss();
    }

    @Override
    public void uploadOrderPhotoSuccess(UpLoadPhotoEntity data) {
        mPhotos.add(data);
        // The first upload hands the list to the adapter; later uploads only notify, because the
        // adapter already holds mPhotos.
        if(mPhotos.size() == 1){
            mAdapter.setNewData(mPhotos);
        }else
            mAdapter.notifyDataSetChanged();
    }

    @Override
    public void commitFeedBackSuccess() {
        showConfirmDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == PictureConfig.CHOOSE_REQUEST){
                // Only the first result is used, matching the single-selection picker; the gallery
                // path is the compressed file because the album is opened with compress(true).
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = result.get(0);
                File file = new File(localMedia.getCompressPath());
                presenter.uploadOrderPhoto(file);
            }else if (requestCode == PictureConfig.REQUEST_CAMERA){
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = result.get(0);
                // Camera results use the original path, since openCamera does not request
                // compression.
                File file = new File(localMedia.getPath());
                presenter.uploadOrderPhoto(file);
            }
        }
    }

    @OnClick({R.id.ivAddImage, R.id.btnHigher, R.id.btnLower, R.id.btnChooseSku ,R.id.btnCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddImage:
                new TakePictureDialog(mContext, Gravity.BOTTOM, this).show();
                break;
            case R.id.btnHigher:
                highOrLower = !highOrLower;
                btnHigher.setSelected(true);
                btnLower.setSelected(false);
                // status 1 marks "we sold higher" and 2 "we sold lower"; the visual selection and
                // the bean are updated together.
                mBean.status = 1;
                break;
            case R.id.btnLower:
                highOrLower = !highOrLower;
                btnHigher.setSelected(false);
                btnLower.setSelected(true);
                mBean.status = 2;
            break;
            case R.id.btnChooseSku:
                // The spec dialog opens only after the presenter answers, in queryGoodSpecSuccess.
                presenter.queryGoodSpec(mBean.goodsId);
            break;
            case R.id.btnCommit:
                // Prices are parsed as decimals and truncated to whole units: "12.9" is stored as
                // 12, and "0.5" becomes 0, which then fails the market price check. An empty field
                // leaves any earlier value in the bean.
                if(!TextUtils.equals(etMarketPrice.getText().toString(),""))
                    mBean.marketPrice = (int) (Double.parseDouble(etMarketPrice.getText().toString()));
                if(!TextUtils.equals(etMaxMarketPrice.getText().toString(),""))
                    mBean.maxMarketPrice = (int)(Double.parseDouble(etMaxMarketPrice.getText().toString()));
                mBean.feedBackCompany = etFeedBackCompany.getText().toString();
                mBean.feedBackCompanyPhone = etFeedBackCompanyPhone.getText().toString();
                mBean.remark = etRemark.getText().toString();
                // All inputs are copied into the bean before validation, so a rejected commit
                // still leaves them stored there.
                mBean.pictrues = covertIds();

                // Checks run in this order, and the first failure shows its message and stops
                // without calling the presenter.
                if(0 ==mBean.specificationValueId){
                    TS.show("请选择一个规格反馈");
                    return;
                }
                if(0 == mBean.marketPrice){
                    TS.show("请输入市场价");
                    return;
                }
                if (TextUtils.isEmpty(mBean.feedBackCompany) || TextUtils.equals(mBean.feedBackCompany,"")) {
                    TS.show("请输入报价商名称");
                    return;
                }
                // The phone must be exactly 11 characters; "1380013800" (10) is rejected.
                if (TextUtils.isEmpty(mBean.feedBackCompanyPhone) || TextUtils.equals(mBean.feedBackCompanyPhone,"") || mBean.feedBackCompanyPhone.length() != 11) {
                    TS.show("请正确输入报价商电话");
                    return;
                }
                presenter.commitFeedBack(mBean);
            break;
        }
    }


    private void openAlbum() {
        //相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(false)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    private void openCamera() {
        // 单独拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * 提交反馈成功后弹窗，可跳转到反馈列表显示
     */
    private void showConfirmDialog() {
        new ConfirmDialog(mContext, Gravity.CENTER, "提示", "感谢您的反馈", "查看反馈", "返回商品页", new ConfirmDialog.ConfirmDialogInterface() {
            @Override
            public void onConfirmClick(LDialog dialog) {
                NavigationUtil.navigationPriceFeedBackListActivity(mContext);
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    /**
     * Joins image names with a trailing comma, e.g. photos "a.jpg" and "b.jpg" give
     * "a.jpg,b.jpg,". With no photos the result is "".
     */
    private String covertIds(){
        StringBuilder buffer = new StringBuilder();
        for(UpLoadPhotoEntity entity : mPhotos){
            buffer.append(entity.imgName);
            buffer.append(",");
        }
        return buffer.toString();
    }
}
