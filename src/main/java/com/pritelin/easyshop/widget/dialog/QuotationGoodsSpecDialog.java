/*
 * Lets the user pick a spec combination and a quantity for one goods item and add it to a
 * quotation, writing the choices into the shared QuotationParams. The constructor stores the
 * params, spec data and listener, then covertStyle_1 fills the header, picks a starting SKU, binds
 * the counter and, when spec tabs exist, builds one label row per tab through covertSpec. A label
 * click matches the chosen value ids against each SKU. A counter change reprices SKUs that have
 * tiered pricing through SkuUtil. mCurrentSku is the state these callbacks share and is what the
 * add button reports.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.donkingliang.labels.LabelsView;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.entity.SearchGoodsResultEntity;
import com.pritelin.easyshop.params.QuotationParams;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * package: com.pritelin.easyshop.widget.dialog
 * describe: 规格
 */
public class QuotationGoodsSpecDialog extends LDialog {
    /**
     * Owned by the caller and changed in place: number, specificationId, specValueListBean and
     * calculatePrice are written here, with prices in hundredths.
     */
    private QuotationParams<SearchGoodsResultEntity.ListBean> mParams;
    private Counter counter;
    private GoodsSpecDialogInterface mListener;
    private GoodsSpecEntity mSpecEntity;
    /**
     * Set by covertStyle_1 when a SKU is preferential or only one SKU exists, and by covertSpec on
     * a full label match; the counter listener and the add button read it.
     */
    private SpecValueListBean mCurrentSku;

    public interface GoodsSpecDialogInterface {
        void onAddToShopCartClick(SpecValueListBean sku);
    }

    public QuotationGoodsSpecDialog(Context context, int theme, QuotationParams<SearchGoodsResultEntity.ListBean> params, GoodsSpecEntity specEntity, GoodsSpecDialogInterface listener) {
        super(context, theme);

        this.mParams = params;
        this.mSpecEntity = specEntity;
        this.mListener = listener;

        // Runs after all three fields are set, because it reads every one of them.
        covertStyle_1();
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_goods_spec_v1, null);
    }

    @Override
    public void helper() {

    }

    @Override
    public int setDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int setDialogHeight() {
        return DisplayUtil.dip2px(getContext(), 485);
    }

    private void covertStyle_1() {
        holder.setText(R.id.tvName, mParams.goodsInfo.goodsName())
                .setText(R.id.tvUnit, mParams.goodsInfo.goodsUnit().equals("") ? "" : String.format(getContext().getString(R.string.format_unit), mParams.goodsInfo.goodsUnit()))
                .setGone(R.id.ivDiscountIcon, false)
                .setText(R.id.btnAddShopCart, "加入报价单")
                .setImageUrl(R.id.ivCover, !mParams.goodsInfo.goodsCover().equals("") ? mParams.goodsInfo.goodsCover() : "")
                .setClick(R.id.btnAddShopCart, v -> {

                    // counter is assigned further down in covertStyle_1, but this lambda only runs
                    // on a click, after construction is done.
                    if (counter.getNum() == 0) {
                        TS.show("购买数量不能为0或者空");
                        return;
                    }

                    if (mListener != null)
                        mListener.onAddToShopCartClick(mCurrentSku);
                })
                .setClick(R.id.btnClose, v -> dismiss());

        // The loop has no break, so when several SKUs are preferential the last one wins.
        for (SpecValueListBean bean : mSpecEntity.SpecValueList) {
            if (bean.ispreferential == 1) {
                mCurrentSku = bean;
            }
        }

        // Prices are stored in hundredths; dividing by 100D gives the shown amount, so 1999 is
        // shown as 19.99.
        if (mCurrentSku != null) {
            if (mCurrentSku.ispreferential == 1) {
                holder.setPriceSpan(R.id.tvPrice, mCurrentSku.preferentialprice / 100D);
            } else {
                holder.setPriceSpan(R.id.tvPrice, mCurrentSku.saleprice / 100D);
            }
        } else {
            // With no preferential SKU and several SKUs, the lowest-to-highest sale-price range is
            // shown and no SKU is picked yet. With a single SKU, that SKU becomes the current one;
            // the list must hold at least one entry here because get(0) is used.
            if (mSpecEntity.SpecValueList.size() > 1) {
                double[] goodsMinPriceAndMaxPrice = goodsMinPriceAndMaxPrice();
                holder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price_3), goodsMinPriceAndMaxPrice[0], goodsMinPriceAndMaxPrice[1])));
            } else {
                mCurrentSku = mSpecEntity.SpecValueList.get(0);
                holder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price), mCurrentSku.saleprice / 100D)));
            }
        }

        counter = (Counter) holder.getView(R.id.counterView);
        // Every count change is written to mParams.number. For SKUs with isDecrease 1, the unit
        // price is recomputed from the count and the SKU's tier fields, stored in hundredths and
        // shown; a computed 12.5 is stored as 1250.
        counter.setNumChangeListener((view, mCount) -> {
            mParams.number = mCount;

            if (mCurrentSku != null && mCurrentSku.isDecrease == 1) {
                double price = (mCurrentSku.ispreferential == 1 ? mCurrentSku.preferentialprice : mCurrentSku.saleprice);

                double calculatePrice = SkuUtil.calculatePrice(
                        mCurrentSku.radius,
                        mCurrentSku.minPriceNum,
                        mCount,
                        mCurrentSku.minPrice,
                        mCurrentSku.limitMinPrice,
                        price);


                mParams.calculatePrice = calculatePrice * 100;
                holder.setPriceSpan(R.id.tvPrice, calculatePrice);
            }
        });

        // Goods without spec tabs default to the first SKU, so the params still carry a
        // specification id.
        if (mSpecEntity.specTab.size() > 0) {
            covertSpec(holder, mSpecEntity);
        } else {
            if (mSpecEntity.SpecValueList != null && mSpecEntity.SpecValueList.size() > 0) {
                mParams.specificationId = mSpecEntity.SpecValueList.get(0).id;
                mParams.specValueListBean = mSpecEntity.SpecValueList.get(0);
            }
        }
    }

    private void covertSpec(CommonViewHolder holder, GoodsSpecEntity specEntity) {
        LinearLayout llSpecContainer = (LinearLayout) holder.getView(R.id.llSpecContainer);
        // One slot per spec tab; -1 marks a tab with no choice yet.
        int[] specIds = new int[specEntity.specTab.size()];
        Arrays.fill(specIds, -1);

        for (int i = 0; i < specEntity.specTab.size(); i++) {
            SpecTabBean tabBean = specEntity.specTab.get(i);
            View view = getLayoutInflater().inflate(R.layout.view_goods_detail_spec, llSpecContainer, false);

            CommonViewHolder h = new CommonViewHolder(view);
            h.setText(R.id.tvSpecName, tabBean.specName);

            LabelsView labelsView = (LabelsView) h.getView(R.id.lvSpec);
            labelsView.setLabels(tabBean.list, (label, position, data) -> data.goodsClassSpecificationValueNa);
            labelsView.setSelects();

            labelsView.setOnLabelClickListener((label, data, position) -> {
                // The lambda cannot capture the loop index, so the tab is found from the row's
                // position in the container; rows are added in tab order, so that position equals
                // the tab index.
                int first0 = llSpecContainer.indexOfChild(view);
                specIds[first0] = ((SpecTabBean.ListBean) data).goodsClassValueId;

                for (int j = 0; j < specEntity.SpecValueList.size(); j++) {
                    SpecValueListBean sku = specEntity.SpecValueList.get(j);

                    // A SKU without value ids ends the scan with a toast, so SKUs after it are not
                    // checked for this click.
                    if (sku.specificationvalueids == null || sku.specificationvalueids.equals("")) {
                        TS.show("这不是个有效商品");
                        break;
                    }

                    // Value ids are stored as a comma-separated string; for example "12,40"
                    // becomes {12, 40} before it is compared with the chosen ids.
                    int[] ids = ArrayUtil.toIntArray(sku.specificationvalueids.split(","));

                    if (ArrayUtil.intIsEquals(specIds, ids)) {
                        mParams.specificationId = sku.id;
                        mParams.specValueListBean = sku;
                        mCurrentSku = sku;

                        if (sku.ispreferential == 1) {
                            // The SKU price is already in hundredths; the tiered branch below may
                            // overwrite it with a computed price times 100, which keeps the same
                            // unit.
                            mParams.calculatePrice = sku.preferentialprice;

                            holder.setGone(R.id.tvOriginalPrice, true)
                                    .setGone(R.id.viewVipPrice, false)
                                    .setGone(R.id.ivDiscountIcon, true)
                                    .setGone(R.id.tvVipPriceMark, false)
                                    .setPriceSpan(R.id.tvPrice, sku.preferentialprice / 100D)
                                    .setOriginalPrice(R.id.tvOriginalPrice, sku.saleprice / 100D);
                        } else {
                            mParams.calculatePrice = sku.saleprice;

                            holder.setGone(R.id.tvOriginalPrice, false)
                                    .setGone(R.id.viewVipPrice, false)
                                    .setGone(R.id.ivDiscountIcon, false)
                                    .setGone(R.id.tvVipPriceMark, false)
                                    .setPriceSpan(R.id.tvPrice, sku.saleprice / 100D);
                        }

                        // Repeats the counter listener's tiered pricing, so switching SKUs
                        // reprices with the quantity already chosen.
                        if (mCurrentSku != null && mCurrentSku.isDecrease == 1) {
                            double price = (mCurrentSku.ispreferential == 1 ? mCurrentSku.preferentialprice : mCurrentSku.saleprice);
                            double calculatePrice = SkuUtil.calculatePrice(
                                    mCurrentSku.radius,
                                    mCurrentSku.minPriceNum,
                                    counter.getNum(),
                                    mCurrentSku.minPrice,
                                    mCurrentSku.limitMinPrice,
                                    price);

                            mParams.calculatePrice = calculatePrice * 100;
                            holder.setPriceSpan(R.id.tvPrice, calculatePrice);
                        }

                        // A SKU with an empty picture keeps the current cover.
                        if (!sku.aboutpic.equals("")) {
                            holder.setImageUrl(R.id.ivCover, sku.aboutpic);
                        }
                    }
                }
            });

            llSpecContainer.addView(view);
        }
    }

    // 计算最低最高价格
    private double[] goodsMinPriceAndMaxPrice() {
        // Uses sale prices only, converted from hundredths; Collections.min and max need a
        // non-empty list, and the caller only gets here with more than one SKU.
        List<Double> prices = new ArrayList<>();

        for (int i = 0; i < mSpecEntity.SpecValueList.size(); i++) {
            prices.add(mSpecEntity.SpecValueList.get(i).saleprice / 100D);
        }

        double min = Collections.min(prices);
        double max = Collections.max(prices);
        return new double[]{min, max};
    }

    // 根据规格设置选中状态ID
    private int toggleReadySelectIndex(int[] specIds, int mPosition, SpecTabBean tabBean) {
        // Finds the label in the tab that matches one of the current SKU's value ids, writes that
        // id into specIds at mPosition and returns the label's index, or -1 if none matches; when
        // several match, the last one wins. mCurrentSku must be set.
        int readySelect = -1;
        String[] ids = mCurrentSku.specificationvalueids.split(",");

        for (int i = 0; i < tabBean.list.size(); i++) {
            for (String id : ids) {
                SpecTabBean.ListBean bean = tabBean.list.get(i);
                if (String.valueOf(bean.goodsClassValueId).equals(id)) {
                    specIds[mPosition] = bean.goodsClassValueId;
                    readySelect = i;
                }
            }
        }

        return readySelect;
    }
}
