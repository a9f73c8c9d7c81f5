/*
 * Shows one product's detail page and lets the user pick a spec and quantity, add the product to
 * the cart or buy it now. initView reads the goods id from the launch intent and asks the
 * presenter for the goods detail and the cart count. When the detail arrives, success inflates the
 * content view and fills the banner, name, unit, HTML description, spec or counter row, prices,
 * countdown, flag chips and button states. mAddToShopCartParams is the shared state: initView, SKU
 * selection, the dialog callback and the counter write user id, goods id, spec id, quantity and
 * discount flag into it, and the presenter reads it through provideAddToShopCartParams. Most
 * helpers read mGoodsDetailHolder and mGoodsDetailEntity, which are set only in success, so they
 * must not run before the detail has loaded.
 */
package com.pritelin.easyshop.ui.main.goods;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.bean.PriceFeedBackBean;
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
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DateTimeUtil;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.HtmlTagHandler;
import com.pritelin.easyshop.utils.ImageGetter;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.ViewUtils;
import com.pritelin.easyshop.widget.Counter;
import com.google.android.flexbox.FlexboxLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the presenter's view and as the SkuDialog callback, so a spec confirmed in the
 * dialog comes back through onSkuDialogBtnClick.
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailContract.IView, SkuDialog.SkuDialogInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.container)
    NestedScrollView container;
    @BindView(R.id.btnAddShopCart)
    TextView btnAddShopCart;
    @BindView(R.id.btnBuyNow)
    TextView btnBuyNow;
    @BindView(R.id.tvPromptDesc)
    TextView tvPromptDesc;
    @BindView(R.id.llSpecialPricePrompt)
    LinearLayout llSpecialPricePrompt;
    @BindView(R.id.btnPriceFeedBack)
    TextView btnPriceFeedBack;
    @BindView(R.id.btnPromptDetail)
    TextView btnPromptDetail;
    @BindView(R.id.llShopCart)
    RelativeLayout llShopCart;
    @BindView(R.id.tvShopCartCount)
    TextView tvShopCartCount;

    /**
     * 0 多规格 1 唯一规格
     */
    public static final int MULTI_SKY_TYPE = 0, SINGLE_SKU_TYPE = 1;
    /**
     * Set in covertSku: SINGLE_SKU_TYPE only when specValueList has exactly one entry, and
     * MULTI_SKY_TYPE otherwise, including a null list.
     */
    private int goodsType;

    /**
     * The "goodsId" extra key must match the one initView reads. If the extra is absent, the id
     * read back defaults to 0.
     */
    public static Intent newIntent(Context mContext, int goodsId) {
        return new Intent(mContext, GoodsDetailActivity.class).putExtra("goodsId", goodsId);
    }

    /**
     * Stays null until success runs; click handlers that read it assume the detail has already
     * loaded.
     */
    private GoodsDetailEntity mGoodsDetailEntity;
    /**
     * One request object is reused for both add-to-cart and buy-now. Its specificationId and
     * number stay 0 until a spec and quantity are set, and addOrBuy rejects a 0 in either.
     */
    private AddToCartParams<GoodsDetailEntity> mAddToShopCartParams;
    /**
     * Created only when the goods has spec tabs, so it stays null for goods without tabs, and the
     * spec row click then does nothing.
     */
    private SkuDialog mSkuDialog;
    /**
     * Assigned through the holder callback in success; every covert helper reads views through it.
     */
    private CommonViewHolder mGoodsDetailHolder;
    /**
     * Holds the same object as mGoodsDetailEntity, typed as SKUInterface so that the unit and SKU
     * info can be read through that interface.
     */
    private SKUInterface mSkuInfoInterface;
    private int goodsId;
    /**
     * 商品规格SkuDialog显示类型 (1 规格属性） （2 没有规格属性 一般的数量选择）
     */
    private int showSkuDialogType;
    /**
     * Values for showSkuDialogType. If covertSku never ran, the field keeps its default of 0,
     * which matches neither case, so addOrBuy then silently does nothing.
     */
    private final int SHOW = 1, NOT_SHOW = 2;

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        // Sets a white status bar with dark icons and lets the layout fit the system windows.
        ImmersionBar.with(this)
                .statusBarColor(R.color.cFFFFFF)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        initToolBar(toolBar, tvTitle, true);
        mAddToShopCartParams = new AddToCartParams<>();
        // The user id comes from customer info first and falls back to login info. If both are
        // null, usersId keeps its default.
        if (App.getApp().getCustomerInfo() != null) {
            mAddToShopCartParams.usersId = App.getApp().getCustomerInfo().userId;
        } else if (App.getApp().getLoginInfo() != null) {
            mAddToShopCartParams.usersId = App.getApp().getLoginInfo().userId;
        }
        // Only internal members see the price feedback button.
        if (App.getApp().internalMemberIs()) {
            btnPriceFeedBack.setVisibility(View.VISIBLE);
        } else {
            btnPriceFeedBack.setVisibility(View.GONE);
        }
        // A missing extra gives 0, which is still sent to the presenter as the string "0".
        goodsId = getIntent().getIntExtra("goodsId", 0);
        mAddToShopCartParams.goodsId = goodsId;
        // The detail request and the cart-count request are issued back to back; their results
        // arrive separately through success and getShopCartCountSuccess.
        presenter.getGoodsDetail(String.valueOf(goodsId));
        presenter.queryShopCartCount();
    }

    /**
     * A product is treated as valid only when specValueList is non-empty. Later code calls
     * specValueList.get(0) without a further check and relies on this guard.
     */
    @Override
    public void success(GoodsDetailEntity data) {
        mGoodsDetailEntity = data;
        mSkuInfoInterface = data;
        if (data.specValueList != null && data.specValueList.size() > 0) {
            mAddToShopCartParams.isPreferential = data.isdiscounts;
            // Like ScrollView, a NestedScrollView may host only one direct child, so the old child
            // is removed before the inflated content is added; this also lets a repeated success
            // rebuild the page.
            container.removeAllViews();
            // The holder callback stores mGoodsDetailHolder, which the four covert calls below
            // read, so they must stay after this line.
            container.addView(getHelperView(R.layout.view_goods_container, container, holder -> mGoodsDetailHolder = holder));
            covertGoodsInfo();
            covertHolderClick();
            // covertSku must run after covertGoodsInfo and covertHolderClick because it sets the
            // spec id, goodsType, showSkuDialogType and the price area that the buttons later
            // depend on.
            covertSku();
            coverSaleState();
        } else {
            TS.show("此商品为无效商品，3秒后退出");
            // The page closes itself after a 2000 ms delay posted on the container view.
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * After a successful add, the badge is refreshed through the presenter, and two EventBus
     * events tell other screens to refresh their cart count and goods list.
     */
    @Override
    public void addToShopCartSuccess() {
        TS.show("加入成功");
        /**
         * 刷新购物车数量
         */
        presenter.queryShopCartCount();
        EventBus.getDefault().post(new Event(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
        EventBus.getDefault().post(new Event(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
    }

    @Override
    public void addToShopCartFail() {
        TS.show("加入失败");
    }

    @Override
    public void buyNowSuccess(OrderInfoEntity orderInfo) {
        // The presenter hands back the created order info, and the confirm-order screen is opened
        // with it.
        mContext.startActivity(ConfirmOrderActivity.getIntent(mContext, orderInfo));
    }


    /**
     * The count is shown as the plain number, with no cap or formatting.
     */
    @Override
    public void getShopCartCountSuccess(ShopCartCountEntity shopCartCountEntity) {
        tvShopCartCount.setText(String.valueOf(shopCartCountEntity.count));
    }

    private void covertGoodsInfo() {
        BGABanner bgaBanner = mGoodsDetailHolder.getView(R.id.bgaBanner);
        // Each banner item loads ApiConfig.IMAGE_URL followed by the picture's relative url,
        // center-cropped and without animation.
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, GoodsDetailEntity.PictureListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, GoodsDetailEntity.PictureListBean model, int position) {
                Glide.with(mContext).load(ApiConfig.IMAGE_URL + model.url).dontAnimate().centerCrop().into(itemView);
            }
        });
        // The empty list is passed as the banner tips, so no captions are shown.
        bgaBanner.setData(mGoodsDetailEntity.pictureList, new ArrayList<>());
        mGoodsDetailHolder.setText(R.id.tvName, mGoodsDetailEntity.name);
        // A null or empty unit hides the unit row; otherwise the row shows the unit with a "Unit:"
        // label.
        if (mSkuInfoInterface.unit() == null || mSkuInfoInterface.unit().equals("")) {
            mGoodsDetailHolder.setText(R.id.tvUnit, "");
            mGoodsDetailHolder.setGone(R.id.tvUnit, false);
        } else {
            mGoodsDetailHolder.setText(R.id.tvUnit, "单位:" + mSkuInfoInterface.unit());
            mGoodsDetailHolder.setGone(R.id.tvUnit, true);
        }
        TextView tvGoodsDesc = mGoodsDetailHolder.getView(R.id.htmlGoodsDesc);
        // LinkMovementMethod makes links in the HTML description clickable; without it, the spans
        // would render but would not respond to taps.
        tvGoodsDesc.setMovementMethod(LinkMovementMethod.getInstance());
        // The description is parsed in legacy HTML mode, ImageGetter loads inline images into this
        // TextView, and HtmlTagHandler processes tags.
        tvGoodsDesc.setText(HtmlCompat.fromHtml(mGoodsDetailEntity.mobiledescription, HtmlCompat.FROM_HTML_MODE_LEGACY, new ImageGetter(tvGoodsDesc, mContext), new HtmlTagHandler()));
    }

    private void covertHolderClick() {

        // One listener serves both the spec row and the freight description. The spec row opens
        // the dialog only if it exists and is not already showing.
        mGoodsDetailHolder.setMultiViewClick(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     switch (v.getId()) {
                                                         case R.id.llSpec:
                                                             if (mSkuDialog != null && !mSkuDialog.isShowing()) {
                                                                 mSkuDialog.show();
                                                             }
                                                             break;
                                                         case R.id.tvFreightDesc:
                                                             // Opens an in-app web page showing the delivery
                                                             // charge rules.
                                                             startActivity(WebViewActivity.getIntent(mContext, "配送收费规则", "http://erp.shop.example/shop-crm/freightExplain"));
                                                             break;
                                                         default:
                                                             break;
                                                     }
                                                 }
                                             }, R.id.llSpec
                , R.id.tvFreightDesc);
    }

    private void covertSku() {
        /**
         * 判断商品类型 是 多规格商品还是单规格
         */
        if (mGoodsDetailEntity.specTab != null && mGoodsDetailEntity.specTab.size() > 0) {
            // The dialog gets every spec value and tab, the entity as SKU info, and this activity
            // as the confirm callback. Its button title is set to "Confirm" next.
            mSkuDialog = new SkuDialog(mContext, Gravity.BOTTOM, mGoodsDetailEntity.specValueList, mGoodsDetailEntity.specTab, null, mSkuInfoInterface, this);
            mSkuDialog.setBtnTitle("确认");
            // Goods with spec tabs show the spec row and hide the inline counter row.
            mGoodsDetailHolder.setGone(R.id.llSpec, true).setGone(R.id.llCount, false);
        } else {
            // Goods without tabs hide the spec row, show the counter, and preselect the first spec
            // value's id so that addOrBuy passes its spec check.
            mGoodsDetailHolder.setGone(R.id.llSpec, false).setGone(R.id.llCount, true);
            mAddToShopCartParams.specificationId = mGoodsDetailEntity.specValueList.get(0).id;
            covertMarketPrice(mGoodsDetailEntity.specValueList.get(0).marketPrice);
        }
        // For example, three spec values give MULTI_SKY_TYPE, and a single value gives
        // SINGLE_SKU_TYPE. This depends only on the value count, not on the tabs.
        if (mGoodsDetailEntity.specValueList == null || mGoodsDetailEntity.specValueList.size() != 1) {
            goodsType = MULTI_SKY_TYPE;
        } else {
            goodsType = SINGLE_SKU_TYPE;
        }
        /**
         * 商品规格SkuDialog显示类型 (1 规格属性） （2 没有规格属性 一般的数量选择）
         */
        if (mGoodsDetailEntity.specTab == null || mGoodsDetailEntity.specTab.size() == 0) {
            // Having no tabs means quantity comes from the inline counter (NOT_SHOW); having tabs
            // means it comes from the dialog (SHOW).
            showSkuDialogType = NOT_SHOW;
        } else {
            showSkuDialogType = SHOW;
        }
        // When the dialog already has a current SKU, the page renders that SKU and the
        // tiered-price prompt. Otherwise a single-value product builds its own SKU, and a
        // multi-value product shows a price range.
        if (mSkuDialog != null && mSkuDialog.getCurrentSku() != null) {
            if (mSkuDialog.getCurrentSku().getIsDecrease() == 1) {
                if (App.getApp().canCheckGoodsPrice()) {
                    //有价格显示权限
                    double limitPrice = mSkuDialog.getCurrentSku().getLimitMinPrice() > 0 ? mSkuDialog.getCurrentSku().getLimitMinPrice() : mSkuDialog.getCurrentSku().getMinPrice();
                    // LimitMinPrice is preferred when it is positive; otherwise MinPrice is used.
                    // For example, LimitMinPrice 0 and MinPrice 850 give "unit price as low as 8.5
                    // yuan". Digits in the prompt are highlighted in red.
                    SpannableStringBuilder hightLightString = DisplayUtil.formatDigitCharRedColor(getContext(), "此商品数量达到" + mSkuDialog.getCurrentSku().getMinPriceNum() + "份,单价低至" + limitPrice / 100.0 + "元");
                    tvPromptDesc.setText(hightLightString);
                    llSpecialPricePrompt.setVisibility(View.VISIBLE);
                } else {
                    //没有价格显示权限
                    SpannableStringBuilder hightLightString = DisplayUtil.formatDigitCharRedColor(getContext(), "此商品数量达到****份,单价低至****元");
                    tvPromptDesc.setText(hightLightString);
                    llSpecialPricePrompt.setVisibility(View.GONE);
                }
            } else {
                llSpecialPricePrompt.setVisibility(View.GONE);
            }
            covertSelectedSkuUI(mSkuDialog.getCurrentSku());

        } else if (goodsType == SINGLE_SKU_TYPE) {
            // Builds a Sku from the only spec value so that covertSelectedSkuUI can render it.
            // Stock is fixed at 100 and the SKU is marked in stock.
            Sku sku = new Sku();
            SpecValueListBean specValueListBean = mGoodsDetailEntity.specValueList.get(0);
            sku.setId(String.valueOf(specValueListBean.id));
            sku.setStockQuantity(100);
            sku.setInStock(true);
            sku.setIsDecrease(specValueListBean.isDecrease);
            sku.setIspreferential(specValueListBean.ispreferential);
            sku.setMinPrice(specValueListBean.minPrice);
            sku.setMinPriceNum(specValueListBean.minPriceNum);
            sku.setSalePrice(specValueListBean.saleprice);
            sku.setPreferentialprice(specValueListBean.preferentialprice);
            sku.setRadius(specValueListBean.radius);
            sku.setCover(specValueListBean.aboutpic);
            sku.setSpecificationvalue(specValueListBean.specificationvalue);
            sku.setInventoryAmount(specValueListBean.inventoryAmount);
            sku.setRoyaltyRate(specValueListBean.royaltyRate);
            sku.setIsAbleReturn(specValueListBean.isAbleReturn);
            sku.setMarketPrice(specValueListBean.marketPrice);
            sku.setIsCustomized(specValueListBean.isCustomized);
            sku.setCustomizedTime(specValueListBean.customizedTime);
            sku.setIsUrgent(specValueListBean.isUrgent);
            sku.setIsReference(specValueListBean.isReference);
            covertSelectedSkuUI(sku);
        } else {
            // Multi-value goods without a current SKU show a price range instead of a single
            // price.
            covertUnSelectSkuUI();
        }
    }

    /**
     * Renders the price area for an already chosen SKU. The SKU id string is parsed into the spec
     * id, so an id that is not numeric throws NumberFormatException.
     */
    private void covertSelectedSkuUI(Sku sku) {
        mAddToShopCartParams.specificationId = Integer.parseInt(sku.getId());
        // Discount goods show the offer icon, the offer block and a countdown instead of the
        // normal price row. Prices are divided by 100.0 for display, so 1250 shows as 12.5.
        if (SkuUtil.isDiscountGoods(sku.getIspreferential(), mGoodsDetailEntity.endtime)) {
            mGoodsDetailHolder.setGone(R.id.ivSpecialOfferIcon, true).setGone(R.id.llOfferGoodsInfo, true).setGone(R.id.llPrice, false);
            if (App.getApp().canCheckGoodsPrice()) {
                mGoodsDetailHolder.setPriceWhiteColorSpan(R.id.tvOfferPrice, sku.getPreferentialprice() / 100.0);
                mGoodsDetailHolder.setOriginalPrice(R.id.tvOriginalPrice, sku.getSalePrice() / 100.0);
            } else {
                // Without price permission, the offer price is masked with stars and the original
                // price is hidden.
                mGoodsDetailHolder.setPriceStar(R.id.tvOfferPrice, R.color.white);
                mGoodsDetailHolder.setGone(R.id.tvOriginalPrice, false);
            }
            covertCountDown();
        } else {
            mGoodsDetailHolder.setGone(R.id.ivSpecialOfferIcon, false).setGone(R.id.llOfferGoodsInfo, false).setGone(R.id.llPrice, true);
            if (App.getApp().canCheckGoodsPrice()) {
                mGoodsDetailHolder.setPriceSpan(R.id.tvPrice, sku.getSalePrice() / 100.0);
            } else {
                mGoodsDetailHolder.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
            }
        }
        mGoodsDetailHolder.setText(R.id.tvSpec, "已选择\"" + sku.getSpecificationvalue() + "\"");
        Counter counter = mGoodsDetailHolder.getView(R.id.viewCounter);
        // Replaces any earlier listener, so quantity changes reprice only the SKU shown most
        // recently.
        counter.setNumChangeListener(new Counter.NumChangeListener() {
            @Override
            public void onNumChange(Counter view, int num) {
                // Only SKUs with isDecrease == 1 have tiered pricing. The base price is the
                // preferential price when the discount applies and the sale price otherwise, and
                // SkuUtil.calculatePrice takes the radius, threshold count, current count, min
                // price and limit min price.
                if (sku.getIsDecrease() == 1) {
                    double priceSale = SkuUtil.isDiscountGoods(sku.getIspreferential(), mGoodsDetailEntity.endtime) ? sku.getPreferentialprice() : sku.getSalePrice();
                    double price = SkuUtil.calculatePrice(sku.getRadius(), sku.getMinPriceNum(), num, sku.getMinPrice(), sku.getLimitMinPrice(), priceSale);
                    mGoodsDetailHolder.setPriceSpan(R.id.tvPrice, price);
                }

            }
        });
        /**
         * 判断商品标签
         *      1 0是否可退货
         * 	    2 1是否是定制商品
         *
         * 	    3 0是否允许加急
         *
         * 	    4 1是否参考价(替代商品)
         */
        covertFlagContainer(sku);
        covertMarketPrice(sku.getMarketPrice());
    }

    /**
     * Only internal members see the market price. An empty or null value hides the row, otherwise
     * the value is shown followed by "yuan". For other users the row is left as it is.
     */
    private void covertMarketPrice(String marketPrice) {
        if (App.getApp().internalMemberIs()) {
            if (marketPrice == null || marketPrice.equals("")) {
                mGoodsDetailHolder.setGone(R.id.llMarketPrice, false);
            } else {
                mGoodsDetailHolder.setGone(R.id.llMarketPrice, true).setText(R.id.tvMarketPrice, marketPrice + "元");
            }
        }
    }

    public void covertCountDown() {
        CountdownView countdownView = mGoodsDetailHolder.getView(R.id.countDownView);
        // When both begin and end times are present, the branch labelled time-until-end runs if
        // startTime is positive and the end difference is at most 0. The branch labelled
        // time-until-start runs if startTime is at most 0. In any other case, no countdown starts.
        if ((mGoodsDetailEntity.endtime != null && !mGoodsDetailEntity.endtime.equals("")) &&
                (mGoodsDetailEntity.beginTime != null && !mGoodsDetailEntity.beginTime.equals(""))) {
            String time = DateTimeUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            long startTime = DateTimeUtil.calculationTimeDifference(mGoodsDetailEntity.beginTime, time);
            if (startTime > 0 && DateTimeUtil.calculationTimeDifference(mGoodsDetailEntity.endtime, time) <= 0) {
                countdownView.start(DateTimeUtil.calculationTimeDifference(mGoodsDetailEntity.endtime));
                mGoodsDetailHolder.setText(R.id.tvTimeTitle, "距离结束还剩:");
            } else if (startTime <= 0) {
                countdownView.start(DateTimeUtil.calculationTimeDifference(time, mGoodsDetailEntity.beginTime));
                mGoodsDetailHolder.setText(R.id.tvTimeTitle, "距离开始还剩:");
            }
        } else {
            // With only an end time present, the countdown targets the end time. With no end time,
            // the countdown is left unstarted.
            if (mGoodsDetailEntity.endtime != null && !mGoodsDetailEntity.endtime.equals("")) {
                countdownView.start(DateTimeUtil.calculationTimeDifference(mGoodsDetailEntity.endtime));
                mGoodsDetailHolder.setText(R.id.tvTimeTitle, "距离结束还剩:");
            }
        }
    }

    /**
     * The container is cleared first, so repeated selections do not pile up chips. The return and
     * urgent flags add a chip when 0 (not allowed), and the customized and reference flags add one
     * when 1. For example, isAbleReturn 0 and isCustomized 1 give two chips.
     */
    private void covertFlagContainer(Sku sku) {
        FlexboxLayout flexboxLayout = mGoodsDetailHolder.getView(R.id.flexFlagContainer);
        flexboxLayout.removeAllViews();
        if (sku.getIsAbleReturn() == 0) {
            flexboxLayout.addView(ViewUtils.generateFlagView("不可退货", mContext));
        }
        if (sku.getIsCustomized() == 1) {
            flexboxLayout.addView(ViewUtils.generateFlagView("定制商品", mContext));
        }
        if (sku.getIsUrgent() == 0) {
            flexboxLayout.addView(ViewUtils.generateFlagView("不可加急", mContext));
        }
        if (sku.getIsReference() == 1) {
            flexboxLayout.addView(ViewUtils.generateFlagView("参考价", mContext));
        }

    }

    private void covertUnSelectSkuUI() {
        // For a single-value product, the price is the entity's sale price divided by 100.0, and
        // the offer widgets are hidden.
        if (mGoodsDetailEntity.specValueList != null && mGoodsDetailEntity.specValueList.size() == 1) {
            //单品
            mGoodsDetailHolder.setGone(R.id.ivSpecialOfferIcon, false)
                    .setGone(R.id.llOfferGoodsInfo, false)
                    .setPriceSpan(R.id.tvPrice, mGoodsDetailEntity.saleprice / 100.0);
        } else {
            //多品
            double[] minMaxArr = goodsMinPriceAndMaxPrice(mGoodsDetailEntity);
            mGoodsDetailHolder.setGone(R.id.ivSpecialOfferIcon, false).setGone(R.id.llOfferGoodsInfo, false);
            if (App.getApp().canCheckGoodsPrice()) {
                // The min and max come from goodsMinPriceAndMaxPrice and are inserted into the
                // format_price_3 string resource.
                String price = String.format(getString(R.string.format_price_3), minMaxArr[0], minMaxArr[1]);
                mGoodsDetailHolder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(mContext, price));
            } else {
                mGoodsDetailHolder.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
            }
        }
    }

    /**
     * Converts each spec value's sale price to yuan and returns {min, max}. For example, 1200, 800
     * and 1500 give {8.0, 15.0}. An empty list gives {0, 0}.
     */
    private double[] goodsMinPriceAndMaxPrice(GoodsDetailEntity goodsDetailEntity) {
        List<Double> priceArr = new ArrayList<>();
        for (int i = 0; i < goodsDetailEntity.specValueList.size(); i++) {
            priceArr.add(goodsDetailEntity.specValueList.get(i).saleprice / 100.0);
        }
        if (priceArr.size() != 0) {
            return new double[]{Collections.min(priceArr), Collections.max(priceArr)};
        } else {
            return new double[]{0, 0};
        }
    }

    /**
     * The presenter reads the shared params from here when adding to the cart or buying.
     */
    @Override
    public AddToCartParams provideAddToShopCartParams() {
        return mAddToShopCartParams;
    }

    /**
     * Called when the dialog's button confirms a SKU. It copies quantity, spec id and discount
     * flag into the params, closes the dialog, and redraws prices for that quantity.
     */
    @Override
    public void onSkuDialogBtnClick(Sku sku, int quantity) {
        mAddToShopCartParams.number = quantity;
        mAddToShopCartParams.specificationId = Integer.parseInt(sku.getId());
        mAddToShopCartParams.isPreferential = sku.getIspreferential();
        mSkuDialog.dismiss();
        covertSelectSkuUI(sku, quantity);
    }

    /**
     * Rejects a spec id of 0 or a quantity of 0 with a toast before choosing the presenter call.
     * For NOT_SHOW goods, the quantity is re-read from the inline counter and checked again,
     * because the counter, not the dialog, holds the chosen amount.
     */
    private void addOrBuy(boolean isBuyNow) {
        if (mAddToShopCartParams.specificationId == 0) {
            TS.show("请选择商品规格");
            return;
        }
        if (mAddToShopCartParams.number == 0) {
            TS.show("购买数量不能为0或者空");
            return;
        }
        switch (showSkuDialogType) {
            case SHOW:
                if (isBuyNow) {
                    presenter.buyNow();
                } else {
                    presenter.addToShopCart();
                }
                break;
            case NOT_SHOW:
                Counter counter = mGoodsDetailHolder.getView(R.id.viewCounter);
                mAddToShopCartParams.number = counter.getNum();
                if (mAddToShopCartParams.number == 0) {
                    TS.show("购买数量不能为0或者空");
                    return;
                }
                if (isBuyNow) {
                    presenter.buyNow();
                } else {
                    presenter.addToShopCart();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Redraws the price area after a dialog confirmation. Unlike covertSelectedSkuUI, it uses the
     * confirmed quantity to compute the tiered price at once and does not install a counter
     * listener.
     */
    private void covertSelectSkuUI(Sku sku, int quantity) {
        mGoodsDetailHolder.setText(R.id.tvSpec, "已选择\"" + sku.getSpecificationvalue() + "\"");
        if (SkuUtil.isDiscountGoods(sku.getIspreferential(), mGoodsDetailEntity.endtime)) {
            mGoodsDetailHolder.setGone(R.id.llPrice, false).setGone(R.id.llOfferGoodsInfo, true).setGone(R.id.ivSpecialOfferIcon, true);
            if (App.getApp().canCheckGoodsPrice()) {
                mGoodsDetailHolder.setPriceWhiteColorSpan(R.id.tvOfferPrice, sku.getPreferentialprice() / 100.0);
                mGoodsDetailHolder.setOriginalPrice(R.id.tvOriginalPrice, sku.getSalePrice() / 100.0);
            } else {
                mGoodsDetailHolder.setPriceStar(R.id.tvOfferPrice, R.color.white);
                mGoodsDetailHolder.setGone(R.id.tvOriginalPrice, false);
            }
            covertCountDown();
        } else {
            mGoodsDetailHolder.setGone(R.id.llPrice, true).setGone(R.id.llOfferGoodsInfo, false).setGone(R.id.ivSpecialOfferIcon, false);
            if (App.getApp().canCheckGoodsPrice()) {
                mGoodsDetailHolder.setPriceSpan(R.id.tvPrice, sku.getSalePrice() / 100.0);
            } else {
                mGoodsDetailHolder.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
            }
        }
        if (sku.getIsDecrease() == 1) {
            double price = 0;
            double priceSale = SkuUtil.isDiscountGoods(sku.getIspreferential(), mGoodsDetailEntity.endtime) ? sku.getPreferentialprice() : sku.getSalePrice();
            // The tiered price for the confirmed quantity uses the same inputs as the counter
            // listener. With price permission it replaces the price shown above.
            double price2 = SkuUtil.calculatePrice(sku.getRadius(), sku.getMinPriceNum(), quantity, sku.getMinPrice(), sku.getLimitMinPrice(), priceSale);
            SpannableStringBuilder hightLightString;
            if (App.getApp().canCheckGoodsPrice()) {
                mGoodsDetailHolder.setPriceSpan(R.id.tvPrice, price2);
                price = mSkuDialog.getCurrentSku().getLimitMinPrice() > 0 ? mSkuDialog.getCurrentSku().getLimitMinPrice() : mSkuDialog.getCurrentSku().getMinPrice();
                hightLightString = DisplayUtil.formatDigitCharRedColor(getContext(), "此商品数量达到" + sku.getMinPriceNum() + "份,单价低至" + price / 100.0 + "元");
            } else {
                mGoodsDetailHolder.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
                hightLightString = DisplayUtil.formatDigitCharRedColor(getContext(), "此商品数量达到****份,单价低至****元");
            }
            tvPromptDesc.setText(hightLightString);
            // Here the prompt bar is made visible even when the text is masked.
            llSpecialPricePrompt.setVisibility(View.VISIBLE);
        } else {
            llSpecialPricePrompt.setVisibility(View.GONE);
        }
        /**
         * 判断商品标签
         *      1 0是否可退货
         * 	    2 1是否是定制商品
         *
         * 	    3 0是否允许加急
         *
         * 	    4 1是否参考价(替代商品)
         */
        covertFlagContainer(sku);
        covertMarketPrice(sku.getMarketPrice());

    }

    /**
     * Both buttons are enabled only when the goods is not stopped (isStopSale != 1) and the user
     * may see prices. Internal members may add to the cart but not buy now.
     */
    private void coverSaleState() {
        if (mGoodsDetailEntity.isStopSale != 1 && App.getApp().canCheckGoodsPrice()) {
            if (App.getApp().internalMemberIs()) {
                btnAddShopCart.setEnabled(true);
                btnBuyNow.setEnabled(false);
                btnBuyNow.setClickable(false);
                btnAddShopCart.setClickable(true);
            } else {
                btnAddShopCart.setEnabled(true);
                btnBuyNow.setEnabled(true);
                btnBuyNow.setClickable(true);
                btnAddShopCart.setClickable(true);
            }
        } else {
            btnAddShopCart.setEnabled(false);
            btnBuyNow.setEnabled(false);
            btnAddShopCart.setClickable(false);
            btnBuyNow.setClickable(false);
        }
    }

    @OnClick({R.id.btnAddShopCart, R.id.btnBuyNow, R.id.btnPriceFeedBack, R.id.btnPromptDetail, R.id.llShopCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddShopCart:
                // Both cart and buy require login info; without it, the login dialog opens
                // instead.
                if (App.getApp().getLoginInfo() == null) {
                    showLoginDialog();
                } else {
                    addOrBuy(false);
                }
                break;
            case R.id.btnBuyNow:
                if (App.getApp().getLoginInfo() == null) {
                    showLoginDialog();
                } else {
                    // Buy-now also needs a mobile number on the login info; if it is missing, the
                    // certification dialog opens.
                    if (TextUtils.isEmpty(App.getApp().getLoginInfo().mobile)) {
                        NavigationUtil.navigationCertificationInfoDialog(mContext);
                    } else {
                        addOrBuy(true);
                    }
                }
                break;
            case R.id.btnPriceFeedBack:
                // Builds the feedback payload from the entity. The cover always comes from the
                // first spec value, so this path relies on the non-empty list checked in success.
                PriceFeedBackBean priceFeedBackBean = new PriceFeedBackBean();
                priceFeedBackBean.goodsId = goodsId;
                priceFeedBackBean.goodsName = mGoodsDetailEntity.name;
                priceFeedBackBean.cover = mGoodsDetailEntity.specValueList.get(0).aboutpic;
                priceFeedBackBean.unit = mGoodsDetailEntity.unit;
                priceFeedBackBean.endTime = mGoodsDetailEntity.endtime;
                // A single spec value sends its own price as {price, 0} plus the integer
                // goodsPrice, using the preferential price when the discount applies. Several
                // values send the {min, max} range and leave goodsPrice unset.
                if (mGoodsDetailEntity.specValueList.size() == 1) {
                    SpecValueListBean specValueListBean = mGoodsDetailEntity.specValueList.get(0);
                    priceFeedBackBean.specificationValue = specValueListBean.specificationvalue;
                    priceFeedBackBean.specificationValueId = specValueListBean.id;
                    if (SkuUtil.isDiscountGoods(specValueListBean.ispreferential, mGoodsDetailEntity.endtime)) {
                        //特价商品
                        priceFeedBackBean.price = new double[]{specValueListBean.preferentialprice / 100.0, 0};
                        priceFeedBackBean.goodsPrice = (int) specValueListBean.preferentialprice;
                    } else {
                        //普通商品
                        priceFeedBackBean.price = new double[]{specValueListBean.saleprice / 100.0, 0};
                        priceFeedBackBean.goodsPrice = (int) specValueListBean.saleprice;
                    }
                } else {
                    priceFeedBackBean.price = goodsMinPriceAndMaxPrice(mGoodsDetailEntity);
                }
                NavigationUtil.navigationGoodsPriceFeedBackActivity(mContext, priceFeedBackBean);
                break;
            case R.id.btnPromptDetail:
                // Passes the total purchase count of the current SKU held in the params to the
                // discount description screen.
                startActivity(DiscountDescActivity.newIntent(mContext, mAddToShopCartParams.mCurrentSku.totalPurchaseNum));
                break;
            case R.id.llShopCart:
                startActivity(ShopCartActivity.getIntent(mContext));
                break;
            default:
                break;
        }
    }

    /**
     * Opens the login dialog; used when a cart or buy tap finds no login info.
     */
    private void showLoginDialog() {
        NavigationUtil.navigationLoginDialog(mContext);
    }


}
