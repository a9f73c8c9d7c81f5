/*
 * Spec picker that fills an AddToCartParams for the add-to-cart flow: the header comes from the
 * params' goodsInterface, and the first preferential SKU in the entity is pre-selected. The price
 * area shows that SKU, a min–max range or the single goods price. Label rows per spec tab then
 * rewrite mParams.specificationId and mCurrentSku on every tap, and the Counter recalculates a
 * tiered total for SKUs flagged isDecrease. The add button reads the counter and checks the spec
 * id and quantity before notifying the listener, so mParams is the shared state the caller reads
 * afterwards.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.donkingliang.labels.LabelsView;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.params.AddToCartParams;
import com.pritelin.easyshop.sku.SpecTabBean;
import com.pritelin.easyshop.sku.SpecValueListBean;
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

public class GoodsSpecDialog_V1 extends LDialog {
    private GoodsSpecDialogInterface mListener;
    private AddToCartParams mParams;
    /**
     * The SKU the price area currently reflects; it is null until a preferential SKU is found at
     * startup or a label tap matches one.
     */
    private SpecValueListBean mCurrentSku;
    private GoodsSpecEntity mSpecEntity;
    /**
     * Kept as a field so label taps in covertSpec can read the current quantity; it is assigned in
     * covertStyle_1 before covertSpec runs.
     */
    private Counter counter;

    /**
     * The fields are assigned first because covertStyle_1 reads all three while building the view.
     */
    public GoodsSpecDialog_V1(Context context, int gravity, AddToCartParams params, GoodsSpecEntity specEntity, GoodsSpecDialogInterface listener) {
        super(context, gravity);
        this.mParams = params;
        this.mSpecEntity = specEntity;
        this.mListener = listener;
        covertStyle_1();
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_goods_spec_v1, null);
    }

    @Override
    public int setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int setDialogHeight() {
        return DisplayUtil.dip2px(getContext(), 485);
    }

    @Override
    public void helper() {

    }

    /**
     * Fills the header and buttons, picks the default SKU, sets prices and prompts, wires the
     * counter, then builds the spec rows; the counter must be assigned before covertSpec because
     * its tap handlers read it.
     */
    private void covertStyle_1() {
        holder.setText(R.id.tvName, mParams.goodsInterface.goodsName())
                .setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price), mParams.goodsInterface.goodsPrice() / 100.0)))
                .setText(R.id.tvUnit, mParams.goodsInterface.goodsUnit().equals("") ? "" : String.format(getContext().getString(R.string.format_unit), mParams.goodsInterface.goodsUnit()))
                .setImageUrl(R.id.ivCover, !mParams.goodsInterface.goodsCover().equals("") ? mParams.goodsInterface.goodsCover() : "")
                .setClick(R.id.btnAddShopCart, (v) -> {
                    // Zero means no SKU is chosen; it is set by the default preferential SKU, by a
                    // matching label tap, or by the first SKU when there are no spec tabs.
                    if (mParams.specificationId == 0) {
                        TS.show("请选择商品规格");
                        return;
                    }
                    Counter numCounter = holder.getView(R.id.counterView);
                    // Quantity and discount flag are copied into mParams only on confirm, so they
                    // reflect the counter's value at the moment of the tap.
                    mParams.number = numCounter.getNum();
                    mParams.isPreferential = mParams.goodsInterface.isDiscount();
                    if (mParams.number == 0) {
                        TS.show("购买数量不能为0或者空");
                        return;
                    }
                    if (mListener != null) {
                        mListener.onAddToShopCartClick();
                    }
                })
                .setClick(R.id.btnClose, (v) -> dismiss());
        // Only the first SKU with ispreferential 1 is taken; the break skips any later
        // preferential SKUs.
        for (int i = 0; i < mSpecEntity.SpecValueList.size(); i++) {
            SpecValueListBean bean = mSpecEntity.SpecValueList.get(i);
            //默认选中促销商品
            if (bean.ispreferential == 1) {
                mCurrentSku = bean;
                break;
            }
        }

        // Without a preferential SKU, the four discount-related views get the false flag and the
        // price shows either a range or the goods-level price.
        if (mCurrentSku == null) {
            holder.setGone(R.id.tvOriginalPrice, false)
                    .setGone(R.id.viewVipPrice, false)
                    .setGone(R.id.ivDiscountIcon, false)
                    .setGone(R.id.tvVipPriceMark, false);

            // With more than one SKU the range spans their sale prices, e.g. sale prices 1990 and
            // 2590 show 19.9 to 25.9; with a single SKU the goods-level price is used instead.
            if (mSpecEntity.SpecValueList.size() > 1) {
                double[] prices = goodsMinPriceAndMaxPrice();
                holder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price_3), prices[0], prices[1])));
            } else {
                holder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price), mParams.goodsInterface.goodsPrice() / 100.0)));
            }
        } else {
            // The loop above sets mCurrentSku only when ispreferential is 1, so this branch always
            // runs here; it records the SKU id and shows the preferential price beside the sale
            // price, both converted from cents.
            if (mCurrentSku.ispreferential == 1) {
                mParams.specificationId = mCurrentSku.id;
                holder.setGone(R.id.tvOriginalPrice, true)
                        .setGone(R.id.viewVipPrice, false)
                        .setGone(R.id.ivDiscountIcon, true)
                        .setGone(R.id.tvVipPriceMark, false)
                        .setPriceSpan(R.id.tvPrice, mCurrentSku.preferentialprice/100.0)
                        .setOriginalPrice(R.id.tvOriginalPrice, mCurrentSku.saleprice/100.0);
            }
        }

        // For tiered SKUs the prompt states the quantity threshold minPriceNum and the unit price
        // minPrice, e.g. minPriceNum 10 and minPrice 850 read as 10 and 8.5.
        if (mCurrentSku != null && mCurrentSku.isDecrease == 1) {
            SpannableStringBuilder builder = DisplayUtil.formatDigitCharRedColor(getContext(), "此商品数量达到" + mCurrentSku.minPriceNum + "份,单价低至" + (double) mCurrentSku.minPrice / 100 + "元");
            holder.setGone(R.id.llSpecialPricePrompt, true).setText(R.id.tvPromptDesc, builder);
        }
        counter = holder.getView(R.id.counterView);
        //计算特价商品的切换
        counter.setNumChangeListener((view, num) -> {
            // On each quantity change, a tiered SKU's price area is replaced by
            // SkuUtil.calculatePrice. It is fed the preferential price when the goods-level
            // discount check passes and the sale price otherwise; non-tiered SKUs keep their
            // displayed price.
            if (mCurrentSku != null && mCurrentSku.isDecrease == 1) {
                double price = SkuUtil.isDiscountGoods(mParams.goodsInterface.isDiscount(), mParams.goodsInterface.endTime()) ?
                        mCurrentSku.preferentialprice : mCurrentSku.saleprice;
                double sumPrice = SkuUtil.calculatePrice(
                        mCurrentSku.radius,
                        mCurrentSku.minPriceNum,
                        num, mCurrentSku.minPrice,
                        mCurrentSku.limitMinPrice,
                        price);
                holder.setPriceSpan(R.id.tvPrice, sumPrice);
            }
        });
        //规格
        if (mSpecEntity.specTab.size() > 0) {
            covertSpec(holder, mSpecEntity);
        } else {
            // Without spec tabs there are no labels to tap, so the first SKU's id is used; an
            // empty list leaves the id unchanged.
            if (mSpecEntity.SpecValueList != null && mSpecEntity.SpecValueList.size() > 0) {
                mParams.specificationId = mSpecEntity.SpecValueList.get(0).id;
            }
        }
    }

    /**
     * Builds one row per spec tab with a shared specIds array (one slot per tab, -1 when unset)
     * that label taps fill and match against every SKU's value-id list.
     */
    private void covertSpec(CommonViewHolder holder, GoodsSpecEntity entity) {
        LinearLayout specContainer = holder.getView(R.id.llSpecContainer);
        int[] specIds = new int[entity.specTab.size()];
        for (int i = 0; i < entity.specTab.size(); i++) {
            specIds[i] = -1;
            SpecTabBean bean = entity.specTab.get(i);
            View specView = getLayoutInflater().inflate(R.layout.view_goods_detail_spec, specContainer, false);
            CommonViewHolder specHolder = new CommonViewHolder(specView);
            specHolder.setText(R.id.tvSpecName, bean.specName);
            LabelsView labelsView = specHolder.getView(R.id.lvSpec);
            labelsView.setLabels(bean.list, (label, position, data) -> data.goodsClassSpecificationValueNa);
            labelsView.setSelects();
            // Pre-selection happens only when there is a default SKU and either the goods are VIP
            // (isVipGoods 1) or the SKU passes the discount check with a non-null end time;
            // otherwise rows start empty.
            if (mCurrentSku != null && (mParams.goodsInterface.isVipGoods() == 1 ||
                    (mParams.goodsInterface.endTime() != null && mCurrentSku.ispreferential != null && SkuUtil.isDiscountGoods(mCurrentSku.ispreferential, mParams.goodsInterface.endTime())))) {
                // The found index also seeds specIds for this row, so a tap on another row can
                // still complete a match together with the default choice.
                int[] selectIndex = {toggleReadySelectIndex(specIds, i, bean)};
                labelsView.setSelects(selectIndex);
            }
            labelsView.setOnLabelClickListener((label, data, position) -> {
                int index = specContainer.indexOfChild(specView);
                specIds[index] = ((SpecTabBean.ListBean) data).goodsClassValueId;
                // Reset before the scan, so a tap that produces no match leaves the add button
                // blocked.
                mParams.specificationId = 0;
                for (int j = 0; j < entity.SpecValueList.size(); j++) {
                    SpecValueListBean sku = entity.SpecValueList.get(j);
                    if (sku.specificationvalueids == null || sku.specificationvalueids.equals("")) {
                        TS.show("这不是个有效商品");
                        break;
                    }
                    // For example, specIds {12, 30} is compared with an SKU string "12,30" after
                    // splitting and converting to ints.
                    boolean hasNext = ArrayUtil.intIsEquals(specIds, ArrayUtil.toIntArray(sku.specificationvalueids.split(",")));
                    if (hasNext) {
                        mParams.specificationId = sku.id;
                        mCurrentSku = sku;
                        // Unlike the startup path, this choice uses only the SKU's own flag, not
                        // the end-time check.
                        if (sku.ispreferential == 1) {
                            holder.setGone(R.id.tvOriginalPrice, true)
                                    .setGone(R.id.ivDiscountIcon, true)
                                    .setPriceSpan(R.id.tvPrice, mCurrentSku.preferentialprice/100.0)
                                    .setOriginalPrice(R.id.tvOriginalPrice, mCurrentSku.saleprice/100.0);
                        } else {
                            holder.setGone(R.id.tvOriginalPrice, false)
                                    .setGone(R.id.ivDiscountIcon, false)
                                    .setPriceSpan(R.id.tvPrice, mCurrentSku.saleprice/100.0);
                        }
                        if (mCurrentSku != null && mCurrentSku.isDecrease == 1) {
                            // The tiered total uses counter.getNum(), so it matches the quantity
                            // already chosen before the spec change; the prompt is shown for
                            // tiered SKUs and hidden again for any other.
                            double price = SkuUtil.isDiscountGoods(mParams.goodsInterface.isDiscount(), mParams.goodsInterface.endTime()) ?
                                    mCurrentSku.preferentialprice : mCurrentSku.saleprice;
                            double sumPrice = SkuUtil.calculatePrice(
                                    mCurrentSku.radius, mCurrentSku.minPriceNum,
                                    counter.getNum(), mCurrentSku.minPrice,
                                    mCurrentSku.limitMinPrice,
                                    price);
                            SpannableStringBuilder builder =
                                    DisplayUtil.formatDigitCharRedColor(getContext(), "此商品数量达到" + mCurrentSku.minPriceNum + "份,单价低至" + (double) mCurrentSku.minPrice / 100 + "元");
                            holder.setPriceSpan(R.id.tvPrice, sumPrice)
                                    .setGone(R.id.llSpecialPricePrompt, true)
                                    .setText(R.id.tvPromptDesc, builder);
                        } else {
                            holder.setGone(R.id.llSpecialPricePrompt, false);
                        }
                        //规格图片变更
                        if (!sku.aboutpic.equals("")) {
                            holder.setImageUrl(R.id.ivCover, sku.aboutpic);
                        }
                    }
                }
            });
            specContainer.addView(specView);
        }
    }

    /**
     * Collects every SKU's sale price converted from cents and returns {min, max}. Collections.min
     * and max throw on an empty collection, so the list must not be empty; here the method is only
     * called with more than one SKU.
     */
    private double[] goodsMinPriceAndMaxPrice() {
        List prices = new ArrayList<Double>();
        for (int i = 0; i < mSpecEntity.SpecValueList.size(); i++) {
            prices.add((double) mSpecEntity.SpecValueList.get(i).saleprice / 100);
        }
        return new double[]{(double) Collections.min(prices), (double) Collections.max(prices)};
    }

    /**
     * Finds which label in a tab belongs to the current SKU: each label whose id appears among the
     * SKU's comma-separated ids writes that id into specIds[forIndex], and its index is
     * remembered. With SKU ids "12,30" and labels 11, 12, 13 it returns 1 and stores 12. With no
     * match it returns -1 and leaves the slot untouched; if several labels match, the last one
     * wins.
     */
    private int toggleReadySelectIndex(int[] specIds, int forIndex, SpecTabBean entity) {
        int resultIndex = -1;
        String[] specificationvalueidArray = mCurrentSku.specificationvalueids.split(",");
        for (int j = 0; j < entity.list.size(); j++) {
            for (String specificationvalueid : specificationvalueidArray) {
                SpecTabBean.ListBean bean = entity.list.get(j);
                if (String.valueOf(bean.goodsClassValueId).equals(specificationvalueid)) {
                    specIds[forIndex] = bean.goodsClassValueId;
                    resultIndex = j;
                }
            }
        }
        return resultIndex;
    }

    /**
     * Notified only after the spec id and quantity checks pass; the caller then reads the filled
     * AddToCartParams.
     */
    public interface GoodsSpecDialogInterface {
        void onAddToShopCartClick();
    }
}
