/*
 * Goods detail screen for tail and special-sale goods. It loads one goods record and the cart
 * count through GoodsDetailPresenter, then renders the banner, labels, price, expiry and stock.
 * The user picks a spec in SkuDialog before adding to the cart or buying now. mParams is the
 * shared state: this screen fills in user, goods, spec, price and quantity, and the presenter
 * reads it back via provideAddToShopCartParams. The spec dialog and the spec defaults are only
 * built once success has run with a non-empty spec list.
 */
package com.pritelin.easyshop.ui.main.me.tailorsale;

import com.pritelin.easyshop.net.ApiConfig;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.entity.GoodsDetailEntity;
import com.pritelin.easyshop.entity.OrderInfoEntity;
import com.pritelin.easyshop.entity.ShopCartCountEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.sku.SkuDialog;
import com.pritelin.easyshop.sku.SpecValueListBean;
import com.pritelin.easyshop.ui.WebViewActivity;
import com.pritelin.easyshop.ui.main.ShopCartActivity;
import com.pritelin.easyshop.ui.main.goods.impl.GoodsDetailContract;
import com.pritelin.easyshop.ui.main.goods.impl.GoodsDetailPresenter;
import com.pritelin.easyshop.ui.main.me.order.ConfirmOrderActivity;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.TextUtil;
import com.pritelin.easyshop.widget.Counter;
import com.noober.background.view.BLTextView;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TailGoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailContract.IView, SkuDialog.SkuDialogInterface {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.tvStyle)
    BLTextView tvStyle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvShopCartCount)
    TextView tvShopCartCount;
    @BindView(R.id.tvExpireDate)
    TextView tvExpireDate;
    @BindView(R.id.llExpireDate)
    LinearLayout llExpireDate;
    @BindView(R.id.tvInStock)
    TextView tvInStock;
    @BindView(R.id.llInStock)
    LinearLayout llInStock;
    @BindView(R.id.btnAddShopCart)
    TextView btnAddShopCart;
    @BindView(R.id.btnBuyNow)
    TextView btnBuyNow;
    @BindView(R.id.tvSpec)
    TextView tvSpec;
    @BindView(R.id.tvCollectionIcon)
    TextView tvCollectionIcon;
    @BindView(R.id.llCollection)
    LinearLayout llCollection;
    @BindView(R.id.tvFreightDesc)
    LinearLayout tvFreightDesc;
    @BindView(R.id.viewCounter)
    Counter viewCounter;
    @BindView(R.id.llCount)
    RelativeLayout llCount;
    @BindView(R.id.llShopCart)
    RelativeLayout llShopCart;
    @BindView(R.id.flag)
    ImageView flag;
    @BindView(R.id.llSpec)
    LinearLayout llSpec;
    /**
     * specificationId and number start at 0, and addOrBuy refuses to proceed until both have been
     * set by a preselected spec, the counter or the spec dialog.
     */
    private AddToCartParams<GoodsDetailEntity> mParams;


    private SkuDialog mSkuDialog;
    /**
     * Points to the same loaded GoodsDetailEntity and is handed to SkuDialog as its SKU info
     * source.
     */
    private SKUInterface mSkuInfoInterface;

    /**
     * covertGoodsInfo chooses single when there is exactly one spec value and multiple otherwise.
     */
    private final int SINGLE_TYPE_SKU = 1;
    private final int MULTIPLE_TYPE_SKU = 2;

    /**
     * type comes from the intent; a value of 1 turns on the store-expiry and settle-in purchase
     * checks in addOrBuy.
     */
    private int skuType, type;

    private int goodsId;


    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tail_goods_detail;
    }

    @Override
    protected void initView() {

        initToolBar(toolBar, tvTitle, true);
        mParams = new AddToCartParams<>();

        // Customer info takes precedence over login info for the user id; with neither, usersId
        // keeps its default.
        if (App.getApp().getCustomerInfo() != null) {
            this.mParams.usersId = App.getApp().getCustomerInfo().userId;
        } else if (App.getApp().getLoginInfo() != null) {
            this.mParams.usersId = App.getApp().getLoginInfo().userId;
        }

        // Both extras default to 0 when absent, so a missing goodsId still sends a detail request
        // for "0".
        goodsId = getIntent().getIntExtra("goodsId", 0);
        type = getIntent().getIntExtra("type", 0);


        mParams.goodsId = goodsId;
        // The two requests are independent; their results arrive in success and
        // getShopCartCountSuccess.
        presenter.getGoodsDetail(String.valueOf(goodsId));
        presenter.queryShopCartCount();
    }

    @Override
    public void success(GoodsDetailEntity goodsDetailEntity) {
        // Stored before the spec check, so mParams holds the goods record even when the screen
        // then closes.
        mParams.goodsInfo = goodsDetailEntity;
        mSkuInfoInterface = goodsDetailEntity;
        // Goods without spec values cannot be bought, so the screen shows a notice and closes
        // itself after 2000 ms; otherwise the page is rendered before the dialog is built from the
        // same spec data.
        if (goodsDetailEntity.specValueList != null && goodsDetailEntity.specValueList.size() > 0) {
            covertGoodsInfo();
            covertSkuDialog();
        } else {
            TS.show("此商品为无效商品，3秒后退出");
            toolBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    public void addToShopCartSuccess() {
        TS.show("加入成功");
        // Re-queries the count so the cart badge updates, and the two events let other screens
        // refresh their cart count and goods lists.
        presenter.queryShopCartCount();

        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));


    }

    @Override
    public void addToShopCartFail() {
        TS.show("加入失败");
    }

    @Override
    public void buyNowSuccess(OrderInfoEntity entity) {
        mContext.startActivity(ConfirmOrderActivity.getIntent(mContext, entity));
    }

    @Override
    public void getShopCartCountSuccess(ShopCartCountEntity entity) {
        tvShopCartCount.setText(String.valueOf(entity.count));
    }

    @Override
    public AddToCartParams provideAddToShopCartParams() {
        return mParams;
    }

    @Override
    public void onSkuDialogBtnClick(Sku sku, int number) {
        mParams.number = number;
        mParams.specificationId = Integer.parseInt(sku.getId());
        mParams.isPreferential = sku.getIspreferential();
        mSkuDialog.dismiss();
        tvSpec.setText(String.format("已选择\"%s\"", sku.getSpecificationvalue()));

        // Sale prices are stored in hundredths, so 1250 is shown as 12.50 through format_price.
        // Users who may not see prices get a masked price in red instead.
        if (App.getApp().canCheckGoodsPrice()) {

            SpannableStringBuilder builder = DisplayUtil.formatPriceSpan(mContext,
                    mContext.getString(R.string.format_price, sku.getSalePrice() / 100.00));
            tvPrice.setText(builder);
        } else {
            tvPrice.setText("￥****");
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
        }
    }

    @OnClick({R.id.btnAddShopCart, R.id.btnBuyNow, R.id.llSpec, R.id.llShopCart, R.id.tvFreightDesc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddShopCart:

                // Adding to the cart needs only a login, while buying now also needs a mobile
                // number on the login info.
                if (App.getApp().getLoginInfo() == null) {
                    showLoginDialog();
                    return;
                }
                addOrBuy(false);

                break;
            case R.id.btnBuyNow:

                if (App.getApp().getLoginInfo() == null) {
                    showLoginDialog();
                    return;
                }

                if (TextUtils.isEmpty(App.getApp().getLoginInfo().mobile)) {
                    //未认证
                    NavigationUtil.navigationCertificationInfoDialog(mContext);
                    return;
                }

                addOrBuy(true);
                break;
            case R.id.llSpec:
                // mSkuDialog exists only after success has run with spec values.
                mSkuDialog.show();
                break;
            case R.id.llShopCart:
                startActivity(ShopCartActivity.getIntent(mContext));
                break;
            case R.id.tvFreightDesc:
                startActivity(WebViewActivity.getIntent(mContext, "配送收费规则", "http://erp.example/shop-crm/freightExplain"));
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: a spec is chosen, the quantity is non-zero, then, for type 1 only,
     * the store may still buy and has settled in. The first failing check shows a message and
     * stops. b true buys now and false adds to the cart.
     */
    private void addOrBuy(boolean b) {

        if (mParams.specificationId == 0) {
            TS.show("请选择商品规格");
            return;
        }
        if (mParams.number == 0) {
            TS.show("购买数量不能为0或者空");
            return;
        }

        // onViewClicked has already confirmed that login info is present before calling here.
        if (App.getApp().getLoginInfo().isBuyShopGoods == 0 && type == 1) {
            TS.show("门店已过期，不能购买商品");
            return;
        }

        if (!App.getApp().shopSettleIn() && type == 1) {
            TS.show("仅供门店会员购买");
            return;
        }

        if (b) {
            presenter.buyNow();
        } else {
            presenter.addToShopCart();
        }
    }

    private void showLoginDialog() {
        NavigationUtil.navigationLoginDialog(mContext);
    }

    private void covertGoodsInfo() {
        //图片
        bgaBanner.setAdapter((BGABanner.Adapter<ImageView, GoodsDetailEntity.PictureListBean>) (banner, itemView, model, position) -> {
            Glide.with(mContext)
                    .load(ApiConfig.IMAGE_URL + model.url)
                    .dontAnimate()
                    .centerCrop()
                    .into(itemView);
        });
        bgaBanner.setData(mParams.goodsInfo.pictureList, new ArrayList<>());


        // Type 1 shows the tail-goods label with the expiry row, type 2 the special-sale label
        // without it, and any other value hides the label.
        switch (mParams.goodsInfo.shopGoodsType) {
            case 1:
                tvStyle.setText("尾货");
                llExpireDate.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvStyle.setText("特卖");
                llExpireDate.setVisibility(View.GONE);
                break;
            default:
                tvStyle.setVisibility(View.GONE);
                break;
        }


        tvName.setText(mParams.goodsInfo.name);


        tvUnit.setText(String.format("单位:%s", mParams.goodsInfo.unit));




        // 商品类型
        if (mParams.goodsInfo.specValueList != null && mParams.goodsInfo.specValueList.size() == 1) {
            skuType = SINGLE_TYPE_SKU;
        } else {
            skuType = MULTIPLE_TYPE_SKU;
        }

        // The spec row is shown only when spec tabs exist.
        if (mParams.goodsInfo.specTab != null && mParams.goodsInfo.specTab.size() > 0) {
            llSpec.setVisibility(View.VISIBLE);
        } else {
            llSpec.setVisibility(View.GONE);
        }

        /**
         * 规格
         */
        if (skuType == MULTIPLE_TYPE_SKU) {
            // With several specs the price shows as a min–max range and the quantity counter is
            // hidden, so the quantity comes only from the dialog. For example, sale prices 990 and
            // 1500 show as 9.90 to 15.00.
            double v[] = goodsMinPriceAndMaxPrice(mParams.goodsInfo);
            llCount.setVisibility(View.GONE);
            if (App.getApp().canCheckGoodsPrice()) {


                tvPrice.setText(DisplayUtil.formatPriceSpan(mContext,
                        String.format(getString(R.string.format_price_3), v[0], v[1])));
            } else {
                tvPrice.setText("￥****");
                tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
            }
        } else {
            // The single spec is preselected: its id, price and name go into mParams, and the
            // counter writes the quantity straight into mParams.number, so buying works without
            // opening the dialog.
            llCount.setVisibility(View.VISIBLE);
            if (mParams.goodsInfo.specValueList != null && mParams.goodsInfo.specValueList.size() > 0) {
                SpecValueListBean bean = mParams.goodsInfo.specValueList.get(0);

                if (App.getApp().canCheckGoodsPrice()) {

                    SpannableStringBuilder builder = DisplayUtil.formatPriceSpan(mContext,
                            mContext.getString(R.string.format_price, bean.saleprice / 100.00));
                    tvPrice.setText(builder);
                } else {
                    tvPrice.setText("￥****");

                    tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.cE52B2B));
                }


                tvSpec.setText(String.format("已选择\"%s\"", bean.specificationvalue));

                mParams.specificationId = bean.id;
                mParams.mCurrentSku = bean;
                mParams.isPreferential = bean.ispreferential;
                mParams.salePrice = bean.saleprice;
                mParams.specificationValue = bean.specificationvalue;


                viewCounter.setNumChangeListener((view, num) -> mParams.number = num);
            } else {
                TS.show("异常商品");
            }
        }


        // An empty protectTime hides the expiry row even for type 1; otherwise only its first 10
        // characters are shown, so a shorter value would throw.
        if (TextUtil.isEmpty(mParams.goodsInfo.protectTime)) {
            llExpireDate.setVisibility(View.GONE);
        } else {
            tvExpireDate.setText(mParams.goodsInfo.protectTime.substring(0, 10));
        }
        // A null stock hides the stock row rather than showing a number.
        if (mParams.goodsInfo.shopGoodsStock == null) {
            llInStock.setVisibility(View.GONE);
        } else {
            tvInStock.setText(String.valueOf(mParams.goodsInfo.shopGoodsStock));
        }

        // Runs last, after the goods fields it reads have been stored in mParams.
        coverSaleState();
    }

    private void covertSkuDialog() {
        mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM
                , mParams.goodsInfo.specValueList, mParams.goodsInfo.specTab, null, mSkuInfoInterface, this);
        mSkuDialog.setBtnTitle("确认");
    }

    /**
     * Converts each spec's price from hundredths to units and returns {min, max}; an empty list
     * returns {0, 0}. The raw List holds Double values, which is why the min and max are cast.
     */
    private double[] goodsMinPriceAndMaxPrice(GoodsDetailEntity entity) {
        List list = new ArrayList();
        for (int i = 0; i < entity.specValueList.size(); i++) {
            list.add(entity.specValueList.get(i).saleprice / 100.00);
        }


        if (list.size() == 0) {
            return new double[]{.0, .0};
        }
        return new double[]{
                (double) Collections.min(list),
                (double) Collections.max(list)
        };
    }

    private void coverSaleState() {
        // Both buttons are disabled when sale is stopped (isStopSale 1) or the user may not see
        // prices, so neither purchase path can start without a visible price.
        if (mParams.goodsInfo.isStopSale == 1 || !App.getApp().canCheckGoodsPrice()) {
            btnAddShopCart.setEnabled(false);
            btnBuyNow.setEnabled(false);
            btnAddShopCart.setClickable(false);
            btnBuyNow.setClickable(false);
        } else {
            btnAddShopCart.setEnabled(true);
            btnBuyNow.setEnabled(true);
            btnBuyNow.setClickable(true);
            btnAddShopCart.setClickable(true);
        }
    }


}
