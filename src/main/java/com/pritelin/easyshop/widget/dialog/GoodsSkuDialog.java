/*
 * Shows a spec picker for one product: the header is filled from GoodsSkuDialogInterface
 * callbacks, and one label row per spec tab is built from GoodsSpecEntity. Each label tap matches
 * the chosen value ids against the entity's SKU list to update the price and cover. The matched
 * SKU and its id are kept in mCurrentSku and specificationId, which the add button reads later.
 * The button refuses to proceed until a full combination has matched, then reports the click and
 * the chosen SKU back through the same interface.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.donkingliang.labels.LabelsView;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.GoodsSpecEntity;
import com.pritelin.easyshop.sku.SpecTabBean;
import com.pritelin.easyshop.sku.SpecValueListBean;
import com.pritelin.easyshop.utils.ArrayUtil;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.widget.LDialog;

public class GoodsSkuDialog extends LDialog {
    private GoodsSkuDialog.GoodsSkuDialogInterface mDiaLogInterface;
    /**
     * Zero means no SKU has matched yet; it is set only when the selections in every spec row
     * equal some SKU's value-id list.
     */
    private int specificationId = 0;
    private String mButtonTitle;

    /**
     * The fields are assigned before init because init reads the button title and the interface at
     * once while building the header.
     */
    public GoodsSkuDialog(Context context, int gravity, GoodsSpecEntity entity, GoodsSkuDialogInterface diaLogInterface, String buttonTitle) {
        super(context, gravity);
        this.mButtonTitle = buttonTitle;
        this.mDiaLogInterface = diaLogInterface;
        init(entity);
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

    private SpecValueListBean mCurrentSku;

    private void init(GoodsSpecEntity entity) {
        // A second price of zero is taken to mean a single price, and any other value shows the
        // pair as a range, e.g. {1990.0, 0.0} shows one price while {1990.0, 2590.0} shows both.
        if (mDiaLogInterface.goodsPrice()[1] == 0.0) {
            // Both branches divide by 100, so single and range values are printed in the same
            // unit.
            holder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price), mDiaLogInterface.goodsPrice()[0] / 100)));
        } else {
            holder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price_3), mDiaLogInterface.goodsPrice()[0] / 100, mDiaLogInterface.goodsPrice()[1] / 100)));
        }
        holder.setText(R.id.tvName, mDiaLogInterface.goodsName())
                .setText(R.id.btnAddShopCart, mButtonTitle)
                .setText(R.id.tvUnit, mDiaLogInterface.goodsUnit().equals("") ? "" : String.format(getContext().getString(R.string.format_unit), mDiaLogInterface.goodsUnit()))
                .setImageUrl(R.id.ivCover, !mDiaLogInterface.goodsCover().equals("") ? mDiaLogInterface.goodsCover() : "")
                .setGone(R.id.counterView, false)
                .setGone(R.id.tvTextCounter, false)
                .setGone(R.id.ivDiscountIcon, false)
                .setClick(R.id.btnAddShopCart, (v) -> {
                    // Blocks the add until a combination has matched; the toast asks the user to
                    // pick a spec.
                    if (specificationId == 0) {
                        TS.show("请选择商品规格");
                        return;
                    }
                    if (mDiaLogInterface != null) {
                        // The click is reported before the SKU, so the receiver gets
                        // onAddToShopCartClick first and onSkuSelected second.
                        mDiaLogInterface.onAddToShopCartClick();
                        mDiaLogInterface.onSkuSelected(mCurrentSku);
                    }
                }).setClick(R.id.btnClose, (v) -> dismiss());
        covertSpec(holder, entity);

    }

    /**
     * Inflates one row per spec tab into llSpecContainer, and all rows share a single specIds
     * array with one slot per tab, seeded with -1 for nothing picked. Every label tap writes its
     * value id into its row's slot and rescans all SKUs, so the header follows the latest full
     * combination.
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
            // Called with no arguments, so the row starts with no label selected.
            labelsView.setSelects();
            labelsView.setOnLabelClickListener((label, data, position) -> {
                // The row's position is looked up at tap time; it equals the tab index when the
                // container holds only these rows, because they are added in tab order.
                int index = specContainer.indexOfChild(specView);
                specIds[index] = ((SpecTabBean.ListBean) data).goodsClassValueId;
                for (int j = 0; j < entity.SpecValueList.size(); j++) {
                    SpecValueListBean sku = entity.SpecValueList.get(j);
                    // An SKU without value ids stops the scan with a toast, so SKUs after it are
                    // not checked for this tap.
                    if (sku.specificationvalueids == null || sku.specificationvalueids.equals("")) {
                        TS.show("这不是个有效商品");
                        break;
                    }
                    // The SKU's comma-separated ids are split and converted to ints before the
                    // comparison, e.g. "12,30" becomes {12, 30} and is compared with specIds such
                    // as {12, 30}.
                    boolean hasNext = ArrayUtil.intIsEquals(specIds, ArrayUtil.toIntArray(sku.specificationvalueids.split(",")));
                    if (hasNext) {
                        mCurrentSku = sku;
                        specificationId = sku.id;
                        // The discount check uses the SKU's own flag together with the end time
                        // from the interface. A discounted SKU shows its preferential price and
                        // the discount views, and any other SKU shows its sale price; both prices
                        // are converted from cents by dividing by 100.0.
                        if (SkuUtil.isDiscountGoods(sku.ispreferential, mDiaLogInterface.endTime())) {
                            holder.setGone(R.id.tvOriginalPrice, true)
                                    .setGone(R.id.viewVipPrice, false)
                                    .setGone(R.id.tvVipPriceMark, false)
                                    .setGone(R.id.ivDiscountIcon, true);
                            holder.setText(R.id.tvPrice,DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price), sku.preferentialprice/100.0)));
                        } else {
                            holder.setGone(R.id.tvOriginalPrice, false)
                                    .setGone(R.id.viewVipPrice, false)
                                    .setGone(R.id.tvVipPriceMark, false)
                                    .setGone(R.id.ivDiscountIcon, false);
                            holder.setText(R.id.tvPrice,DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price), sku.saleprice/100.0)));
                        }
                        //规格图片变更
                        if (!sku.aboutpic.equals("")) {
                            // The cover changes only when the SKU has its own picture; otherwise
                            // the previous cover stays.
                            holder.setImageUrl(R.id.ivCover, sku.aboutpic);
                        }
                    }
                }
            });
            specContainer.addView(specView);
        }
    }

    /**
     * Supplies the header data that init reads once (name, unit, cover, price pair, end time) and
     * receives the confirmed add with the chosen SKU.
     */
    public interface GoodsSkuDialogInterface {
        String endTime();

        /**
         * Index 0 is shown alone when index 1 is zero; otherwise the two values are shown as a
         * range.
         */
        double[] goodsPrice();

        String goodsUnit();

        String goodsName();

        String goodsCover();

        void onAddToShopCartClick();

        void onSkuSelected(SpecValueListBean sku);
    }
}
