/*
 * Runs the spec-picker sheet of a goods detail page and keeps that page in step with it. It shares
 * one AddToCartParams with the caller. Tapping spec labels rebuilds the chosen SKU, its id and its
 * value text there, and the confirm button reads that state plus the counter before calling the
 * listener. Prices arrive in cents; fixed prices are divided by 100 for display, while tiered SKUs
 * (isDecrease 1) are repriced through SkuUtil.calculatePrice on every SKU change and every counter
 * change. Views owned by the detail page are passed in and updated directly, and dismiss restores
 * the page prompt that a SKU pick hides.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.GoodsDetailEntity;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.sku.SpecTabBean;
import com.pritelin.easyshop.sku.SpecValueListBean;
import com.pritelin.easyshop.ui.main.goods.GoodsDetailActivity;
import com.pritelin.easyshop.utils.ArrayUtil;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.Counter;
import com.pritelin.easyshop.widget.LDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品规格选择弹窗
 */
public class GoodsDetailSpecDialog extends LDialog {
    /**
     * This is the caller's own object; mCurrentSku, specificationId, specificationValue, number
     * and isPreferential are rewritten here, so the caller reads the selection from it.
     */
    private AddToCartParams<GoodsDetailEntity> mParams;
    private GoodsSpecDialogInterface mListener;
    private TextView mTvSpecView;//设置规格View
    private CommonViewHolder mGoodsDetailHolder;//商品详情ViewHolder
    private LinearLayout mSpecialPricePromptContainerView;//阶梯价、一件可自定义价格可通过刻意调节商品价格
    private TextView mSpecialPricePromptView;
    /**
     * Assigned in init before covertSpec, whose label listener reads counter.getNum() to price a
     * tiered SKU.
     */
    private Counter counter;//商品数量选择器
    /**
     * Used to restart the detail page countdown when a discounted SKU is picked.
     */
    private GoodsDetailActivity mActivity;

    public GoodsDetailSpecDialog(Context context, int gravity, AddToCartParams<GoodsDetailEntity> params,
                                 GoodsSpecDialogInterface listener, TextView mTvSpecView,
                                 CommonViewHolder goodsDetailHolder, LinearLayout specialPricePromptContainer,
                                 TextView specialPricePrompt, GoodsDetailActivity _this) {
        super(context, gravity);
        this.mParams = params;
        this.mListener = listener;
        this.mTvSpecView = mTvSpecView;
        this.mGoodsDetailHolder = goodsDetailHolder;
        this.mSpecialPricePromptContainerView = specialPricePromptContainer;
        this.mSpecialPricePromptView = specialPricePrompt;
        this.mActivity = _this;

        init();
        setClick();
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_goods_spec, null);
    }

    @Override
    public void helper() {

    }

    @Override
    public int setDialogWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int setDialogHeight() {
        return DisplayUtil.dip2px(getContext(), 485);
    }

    @Override
    public void dismiss() {

        // Only a tiered SKU brings the page prompt back; otherwise it stays as the last selection
        // left it.
        if (mParams.mCurrentSku != null) {
            if (mParams.mCurrentSku.isDecrease == 1) {
                //阶梯价
                mSpecialPricePromptContainerView.setVisibility(View.VISIBLE);
            }
        }
        super.dismiss();
    }

    private void init() {
        // pictureList may be null, which gives an empty URL, but a non-null list must hold at
        // least one picture because get(0) throws on an empty one.
        holder.setText(R.id.tvName, mParams.goodsInfo.name)
                .setText(R.id.btnAddShopCart, "确定")
                .setImageUrl(R.id.ivCover, mParams.goodsInfo.pictureList == null ? "" : mParams.goodsInfo.pictureList.get(0).url);

        // With no SKU yet, the header shows a single price or a min~max range; with a SKU passed
        // in, it shows that SKU's own price.
        if (mParams.mCurrentSku == null) {
            covertUnSelectSkuUI();
        } else {
            covertSelectedSkuUI();
        }

        counter = (Counter) holder.getView(R.id.counterView);
        // Every count change is stored in mParams.number. Only a tiered SKU is repriced, using the
        // special price as the base while SkuUtil.isDiscountGoods accepts ispreferential and
        // endtime, and the sale price otherwise.
        counter.setNumChangeListener((v, num) -> {
            mParams.number = num;
            if (mParams.mCurrentSku != null) {
                if (mParams.mCurrentSku.isDecrease == 1) {

                    double price = 0;
                    boolean isDiscount = SkuUtil.isDiscountGoods(mParams.mCurrentSku.ispreferential, mParams.goodsInfo.endtime);
                    if (isDiscount) {
                        //特价
                        price = mParams.mCurrentSku.preferentialprice;
                    } else {
                        price = mParams.mCurrentSku.saleprice;
                    }

                    // The result is written to both the dialog and the detail page so the two show
                    // the same price.
                    double discountSaleprice = SkuUtil.calculatePrice(mParams.mCurrentSku.radius,
                            mParams.mCurrentSku.minPriceNum,
                            num, mParams.mCurrentSku.minPrice,
                            mParams.mCurrentSku.limitMinPrice, price);

                    mGoodsDetailHolder.setPriceSpan(R.id.tvPrice, discountSaleprice);
                    holder.setPriceSpan(R.id.tvPrice, discountSaleprice);
                }
            }
        });

        covertSpec();
    }

    private void setClick() {
        holder.setClick(R.id.btnAddShopCart, v -> {

            // specificationId stays 0 until a label tap finds a SKU whose value ids match the
            // chosen ids, so a partial pick stops here.
            if (mParams.specificationId == 0) {//未选择规则
                TS.show("请选择商品规格");
                return;
            }

            // Reads the counter again rather than relying on the listener's last value, so a count
            // of 0 is caught here.
            counter = (Counter) holder.getView(R.id.counterView);
            mParams.number = counter.getNum();
            if (mParams.number == 0) {
                TS.show("购买数量不能为0或者空");
                return;
            }

            // Copies the goods-level isdiscounts flag, not the SKU's ispreferential, into the
            // request.
            mParams.isPreferential = mParams.goodsInfo.isdiscounts;

            if (mListener != null) {
                mListener.onAddToShopCartClick();
            }
        }).setClick(R.id.btnClose, v -> {
            dismiss();
        });
    }

    /**
     * 显示商品规格对应的数据
     */
    private void covertSpec() {
        // ids holds one chosen value id per spec row, with -1 meaning none yet; every label
        // listener below shares and mutates this array.
        LinearLayout llSpecBox = (LinearLayout) holder.getView(R.id.llSpecContainer);
        int ids[] = new int[mParams.goodsInfo.specTab.size()];

        for (int i = 0; i < mParams.goodsInfo.specTab.size(); i++) {
            ids[i] = -1;
            SpecTabBean specTabBean = mParams.goodsInfo.specTab.get(i);
            View view = getLayoutInflater().inflate(R.layout.view_goods_detail_spec, llSpecBox, false);
            CommonViewHolder commonHolder = new CommonViewHolder(view);
            commonHolder.setText(R.id.tvSpecName, specTabBean.specName);
            LabelsView label = (LabelsView) commonHolder.getView(R.id.lvSpec);
            label.setLabels(specTabBean.list, (LabelsView.LabelTextProvider<SpecTabBean.ListBean>) (labelText, position, data) -> data.goodsClassSpecificationValueNa);
            label.setSelects();

            // When a SKU is already chosen, its values are selected in each row and their ids are
            // seeded into ids, so changing one row later still leaves a full combination to match.
            if (mParams.mCurrentSku != null) {
                int selectedPosition = toggleReadySelectIndex(ids, i, specTabBean);
                label.setSelects(selectedPosition);//选中当前SKU对应的规格
            }

            //标签点击
            label.setOnLabelClickListener((clickedLabel, data, position) -> {
                // The row index is looked up in the container at tap time; it equals i because
                // each row is added in tab order at the end of its iteration, as long as llSpecBox
                // held no other children.
                int index = llSpecBox.indexOfChild(view);//获取当前规格索引
                SpecTabBean.ListBean bean = (SpecTabBean.ListBean) data;
                ids[index] = bean.goodsClassValueId;//保存选中规格ID
                // The previous SKU is cleared first, so when no SKU matches the new combination
                // the selection stays empty and confirm is refused.
                mParams.mCurrentSku = null;
                mParams.specificationId = 0;
                mParams.specificationValue = null;
                for (int j = 0; j < mParams.goodsInfo.specValueList.size(); j++) {
                    SpecValueListBean skuBean = mParams.goodsInfo.specValueList.get(j);
                    // Each SKU lists its value ids as a comma-separated string, which is parsed
                    // and compared with ids by ArrayUtil.intIsEquals. The loop does not stop at a
                    // match, so if several SKUs match, the last one wins.
                    if (ArrayUtil.intIsEquals(ids, ArrayUtil.toIntArray(skuBean.specificationvalueids.split(",")))) {
                        mParams.mCurrentSku = skuBean;
                        mParams.specificationId = skuBean.id;
                        mParams.specificationValue = skuBean.specificationvalue;

                        mTvSpecView.setText("已选择\"" + skuBean.specificationvalue + "\"");

                        boolean isDiscount = SkuUtil.isDiscountGoods(skuBean.ispreferential, mParams.goodsInfo.endtime);
                        // A discounted SKU shows the special price with the sale price as the
                        // original in both views and restarts the page countdown; otherwise only
                        // the sale price shows and the discount parts are hidden.
                        if (isDiscount) {
                            //特价
                            holder.setPriceSpan(R.id.tvPrice, skuBean.preferentialprice / 100d)
                                    .setOriginalPrice(R.id.tvOriginalPrice, skuBean.saleprice / 100d)
                                    .setGone(R.id.ivDiscountIcon, true)
                                    .setGone(R.id.tvOriginalPrice, true);

                            //用于刷新商品详情上的数据
                            mGoodsDetailHolder.setGone(R.id.llPrice, false)
                                    .setGone(R.id.llOfferGoodsInfo, true)
                                    .setPriceWhiteColorSpan(R.id.tvOfferPrice, skuBean.preferentialprice / 100d)
                                    .setOriginalPrice(R.id.tvOriginalPrice, skuBean.saleprice / 100d)
                                    .setGone(R.id.ivSpecialOfferIcon, true);
                            //刷新倒计时
                            mActivity.covertCountDown();
                        } else {
                            //刷新商品详情上的数据
                            holder.setPriceSpan(R.id.tvPrice, skuBean.saleprice / 100d)
                                    .setGone(R.id.ivDiscountIcon, false)
                                    .setGone(R.id.tvOriginalPrice, false);

                            mGoodsDetailHolder.setGone(R.id.llPrice, true)
                                    .setGone(R.id.llOfferGoodsInfo, false)
                                    .setPriceSpan(R.id.tvPrice, skuBean.saleprice / 100d)
                                    .setGone(R.id.ivSpecialOfferIcon, false);
                        }

                        // A tiered SKU is repriced for the current counter value the same way the
                        // counter listener does it, and its threshold prompt moves from the page
                        // into the dialog.
                        if (mParams.mCurrentSku.isDecrease == 1) {
                            //阶梯价、一件可自定义价格

                            double price = 0;
                            boolean isDiscount2 = SkuUtil.isDiscountGoods(mParams.mCurrentSku.ispreferential,
                                    mParams.goodsInfo.endtime);
                            if (isDiscount2) {
                                //特价
                                price = mParams.mCurrentSku.preferentialprice;
                            } else {
                                price = mParams.mCurrentSku.saleprice;
                            }

                            double discountSaleprice = SkuUtil.calculatePrice(mParams.mCurrentSku.radius,
                                    mParams.mCurrentSku.minPriceNum,
                                    counter.getNum(), mParams.mCurrentSku.minPrice,
                                    mParams.mCurrentSku.limitMinPrice, price);

                            mGoodsDetailHolder.setPriceSpan(R.id.tvPrice, discountSaleprice);
                            holder.setPriceSpan(R.id.tvPrice, discountSaleprice);

                            //显示“此商品数量达到x份，单价低至¥x元”布局
                            SpannableStringBuilder promptContentText = DisplayUtil.formatDigitCharRedColor(getContext(),
                                    "此商品数量达到" + mParams.mCurrentSku.minPriceNum + "份,单价低至" + mParams.mCurrentSku.minPrice / 100d + "元");
                            // The prompt shows minPriceNum and minPrice / 100d; for example, 10
                            // and 850 produce 此商品数量达到10份,单价低至8.5元.
                            mSpecialPricePromptView.setText(promptContentText);

                            //在商品详情规格上隐藏
                            mSpecialPricePromptContainerView.setVisibility(View.GONE);
                            holder.setGone(R.id.llSpecialPricePrompt, true)
                                    .setText(R.id.tvPromptDesc, promptContentText);
                        } else {
                            // A non-tiered SKU hides the prompt in both places.
                            mSpecialPricePromptContainerView.setVisibility(View.GONE);
                            holder.setGone(R.id.llSpecialPricePrompt, false);
                        }

                        // An empty aboutpic keeps the current cover.
                        if (!skuBean.aboutpic.equals("")) {
                            holder.setImageUrl(R.id.ivCover, skuBean.aboutpic);//改变商品图片
                        }
                    }
                }
            });
            llSpecBox.addView(view);
        }
    }

    /**
     * 商品最大最低售价（元）
     *
     * @return 商品最大最低售价（元）
     */
    private double[] goodsMinPriceAndMaxPrice() {
        // Collects every SKU's sale price in yuan; Collections.min and max throw on an empty list,
        // and the only caller uses this with more than one SKU. Example: 1200 and 1500 cents give
        // {12.0, 15.0}.
        List<Double> saleprices = new ArrayList<>();
        for (int i = 0; i < mParams.goodsInfo.specValueList.size(); i++) {
            SpecValueListBean skuBean = mParams.goodsInfo.specValueList.get(i);
            Double saleprice = skuBean.saleprice / 100d;
            saleprices.add(saleprice);
        }

        //最小值
        double min = Collections.min(saleprices);
        //最大值
        double max = Collections.max(saleprices);
        return new double[]{min, max};
    }

    private int toggleReadySelectIndex(int[] ids, int index, SpecTabBean specTabBean) {
        // Checks every label against every id of the current SKU; the last matching label wins,
        // and -1 is returned with ids[index] untouched when none matches.
        int selectedPosition = -1;
        // Requires mCurrentSku to be non-null; covertSpec calls this only after checking.
        String[] specificationvalueids = mParams.mCurrentSku.specificationvalueids.split(",");
        for (int j = 0; j < specTabBean.list.size(); j++) {
            for (String ID : specificationvalueids) {
                SpecTabBean.ListBean listBean = specTabBean.list.get(j);
                if (String.valueOf(listBean.goodsClassValueId).equals(ID)) {
                    selectedPosition = j;
                    ids[index] = listBean.goodsClassValueId;//保存选中规格ID
                }
            }
        }
        return selectedPosition;
    }

    private void covertSelectedSkuUI() {
        // Uses the same discount rule as the label listener, applied to the SKU passed in by the
        // caller.
        boolean isDiscount = SkuUtil.isDiscountGoods(mParams.mCurrentSku.ispreferential, mParams.goodsInfo.endtime);
        if (isDiscount) {
            //特价
            holder.setPriceSpan(R.id.tvPrice, mParams.mCurrentSku.preferentialprice / 100d)
                    .setOriginalPrice(R.id.tvOriginalPrice, mParams.mCurrentSku.saleprice / 100d)
                    .setGone(R.id.ivDiscountIcon, true)
                    .setGone(R.id.tvOriginalPrice, true);

        } else {
            holder.setPriceSpan(R.id.tvPrice, mParams.mCurrentSku.saleprice / 100d)
                    .setGone(R.id.ivDiscountIcon, false)
                    .setGone(R.id.tvOriginalPrice, false);
        }
    }

    private void covertUnSelectSkuUI() {
        holder.setGone(R.id.ivDiscountIcon, false);
        double lowPrice, minPrice;//最低价、最高价
        // A single SKU, or a null or empty list, shows the goods' own sale price; anything else goes
        // to the range branch.
        if (mParams.goodsInfo.specValueList == null || mParams.goodsInfo.specValueList.size() <= 1) {//赋值单规格默认数据
            lowPrice = mParams.goodsInfo.saleprice / 100d;//最低商品价格
            holder.setPriceSpan(R.id.tvPrice, lowPrice).setGone(R.id.tvOriginalPrice, false);
        } else {//多规格显示价格区间
            // prices[0] is the lowest and prices[1] the highest sale price in yuan; both fill
            // format_price_3 for the range text.
            double[] prices = goodsMinPriceAndMaxPrice();
            lowPrice = prices[0];
            minPrice = prices[1];
            holder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(getContext(),
                    String.format(getContext().getString(R.string.format_price_3), lowPrice, minPrice)));
        }
    }

    /**
     * Fired only after a SKU is matched and the count is non-zero; the dialog itself is not
     * dismissed here.
     */
    public interface GoodsSpecDialogInterface {
        void onAddToShopCartClick();
    }
}
