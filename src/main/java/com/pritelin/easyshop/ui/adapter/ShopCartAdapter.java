/*
 * Renders the cart as sections: a header row per group with its full-reduction offers and an
 * all-selected toggle, then one row per goods item with selection, spec, price and a quantity
 * counter. Row backgrounds depend on adapter position so the first header and the first goods row
 * get their own look. Quantity edits come back through onNumChange, which forwards real changes to
 * ShopCartPresenter, while header and goods taps are routed as child clicks to the listener set on
 * the adapter.
 */
package com.pritelin.easyshop.ui.adapter;

import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.ShopCartEntity;
import com.pritelin.easyshop.entity.ShopCartSectionEntity;
import com.pritelin.easyshop.ui.main.impl.ShopCartPresenter;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.widget.Counter;

import java.util.List;

/**
 * @describe 购物车列表适配器
 */
public class ShopCartAdapter extends BaseSectionQuickAdapter<ShopCartSectionEntity, CommonViewHolder> implements Counter.NumChangeListener {
    private static final String TAG = "ShopCartAdapter";
    private ShopCartPresenter mPresenter;

    public ShopCartAdapter(List<ShopCartSectionEntity> mData, ShopCartPresenter presenter) {
        super(R.layout.item_shop_cart_goods, R.layout.item_shop_cart_head, mData);
        mPresenter = presenter;
    }

    @Override
    protected void convertHead(CommonViewHolder helper, ShopCartSectionEntity item) {
        FrameLayout itemBg = helper.getView(R.id.flItemBg);
        // Position 0 is the first header, so only it gets the cE52B2B background; every later
        // header uses backColor.
        if (helper.getAdapterPosition() > 0) {
            itemBg.setBackgroundColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.backColor));
        } else {
            itemBg.setBackgroundColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.cE52B2B));
        }
        // Builds one 满…减… entry per offer, each amount divided by 100 and passed through
        // DisplayUtil.formatUnit, with commas between entries but none after the last.
        if (item.brandPriceListBeans != null && item.brandPriceListBeans.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < item.brandPriceListBeans.size(); i++) {
                ShopCartEntity.ListBean.BrandPriceListBean bean = item.brandPriceListBeans.get(i);
                stringBuilder.append("满");
                stringBuilder.append(DisplayUtil.formatUnit(bean.fillstandard / 100));
                stringBuilder.append("减");
                stringBuilder.append(DisplayUtil.formatUnit(bean.discountsmoney / 100));
                if (i + 1 != item.brandPriceListBeans.size()) {
                    stringBuilder.append(",");
                }
            }
            SpannableStringBuilder span = DisplayUtil.formatKeyWordToRedColor(mContext, true, stringBuilder.toString(), "万");
            // The merge-order button appears only when the group has at least one offer.
            helper.setVisible(R.id.btnMergeOrder, true)
                    .setText(R.id.tvDiscountDesc, span);
        } else {
            helper.setVisible(R.id.btnMergeOrder, false)
                    .setText(R.id.tvDiscountDesc, "暂无优惠");
        }
        TextView tvAllSelect = helper.getView(R.id.tvAllSelect);
        tvAllSelect.setText(item.header);
        // The toggle shows as selected only when every goods item in the group has isselected
        // equal to 1.
        tvAllSelect.setSelected(isAllSelect(item.goodsListBeans));
        helper.addOnClickListener(R.id.tvAllSelect, R.id.btnMergeOrder);
    }

    @Override
    protected void convert(CommonViewHolder helper, ShopCartSectionEntity item) {
        helper.setText(R.id.tvName, item.t.goodsName)
                .setImageUrl(R.id.ivCover, item.t.goodsPicture)
                .addOnClickListener(R.id.cbSelect, R.id.tvSpec);
        LinearLayout itemBg = helper.getView(R.id.llItemBg);
        // When the first section has goods, position 1 is the row right under the first header, so
        // it gets the shape_shop_cart_bg drawable while later rows use plain backColor.
        if (helper.getAdapterPosition() > 1) {
            itemBg.setBackgroundColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.backColor));
        } else {
            itemBg.setBackgroundResource(R.drawable.shape_shop_cart_bg);
        }
        TextView tvSelect = helper.getView(R.id.cbSelect);
        if (item.t.isselected == 1) {
            tvSelect.setSelected(true);
        } else {
            tvSelect.setSelected(false);
        }
        if (item.t.specificationValue != null && !item.t.specificationValue.equals("")) {
            helper.setText(R.id.tvSpec, "已选择:" + item.t.specificationValue)
                    .setGone(R.id.tvSpec, true);
        } else {
            helper.setGone(R.id.tvSpec, false);
        }
        // Without price permission the discount icon is hidden and the price starred; with it,
        // isDiscounts 1 picks preferentialPrice and anything else saleprice, both in hundredths,
        // so 2590 shows as 25.90.
        if(App.getApp().canCheckGoodsPrice()){
            if (item.t.isDiscounts == 1) {
                helper.setGone(R.id.ivDiscountIcon, true)
                        .setVisible(R.id.tvDiscountDesc, false)
                        .setPriceSpan(R.id.tvPrice, item.t.preferentialPrice / 100.0);
            } else {
                helper.setGone(R.id.ivDiscountIcon, false)
                        .setVisible(R.id.tvDiscountDesc, false)
                        .setPriceSpan(R.id.tvPrice, item.t.saleprice / 100.0);
            }
        }else {
            helper.setGone(R.id.ivDiscountIcon, false)
                    .setVisible(R.id.tvDiscountDesc, false)
                    .setPriceStar(R.id.tvPrice, R.color.cE52B2B);
        }
        Counter counter = helper.getView(R.id.counterView);
        counter.setShopCartUse();
        // The bean rides as the counter's tag so onNumChange can tell which cart line changed; it
        // is set before setNum, so any notice raised while rebinding already sees the current
        // bean, whose num matches and is ignored.
        counter.setTag(item.t);
        counter.setNum(item.t.num);
        counter.setInShopCartNum(item.t.num);
        counter.setNumChangeListener(this);
    }

    /**
     * Returns true for an empty list, so a group with no goods shows as all selected.
     */
    private boolean isAllSelect(List<ShopCartEntity.ListBean.GoodsListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isselected != 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onNumChange(Counter counter, int num) {
        // A count of 0 never reaches the presenter, and neither does a count equal to the bean's
        // stored num, so only real changes cause an update.
        if (num == 0)
            return;
        ShopCartEntity.ListBean.GoodsListBean goodsListBean = (ShopCartEntity.ListBean.GoodsListBean) counter.getTag();
        if (goodsListBean.num == num)
            return;
        mPresenter.updateGoodsNum(goodsListBean.id, num, goodsListBean);
    }
}
