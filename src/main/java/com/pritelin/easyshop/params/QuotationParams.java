/*
 * Holds the state of a quotation being edited: the goods and spec being changed, the rows the user
 * marked for deletion, and goodsList, the rows passed on when the quotation is transferred.
 * addGoods merges a row into goodsList by spec value id. setCount, setPrice and getCommission sum
 * over that list. Price is currentPrice times number, divided by 100 for display, so currentPrice
 * is kept in hundredths. The stored Context is used only to read the price format string and style
 * the price text.
 */
package com.pritelin.easyshop.params;

import android.content.Context;
import android.widget.TextView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.QuotationDetailEntity;
import com.pritelin.easyshop.sku.SpecValueListBean;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.SkuUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class QuotationParams<T> extends BaseParams implements Serializable {

    /** 用户勾选需要删除的采购单 */
    public ArrayList<QuotationDetailEntity.QuoGoodsListBean> deleteIds = new ArrayList<>();

    public double currentPrice;//当前价格
    public int quotationId;
    public int isPreferential;//是否满减(0否,1是)
    public T goodsInfo;
    /**
     * This field hides the specificationId of BaseParams, so the value read depends on whether the
     * object is reached as QuotationParams or as BaseParams.
     */
    public int specificationId;
    public String specificationvalue;
    /**
     * The quantity starts at 1.
     */
    public int number = 1;

    /** 用于在修改多规格sku时，记录，以便修改后单购清单中相同的sku直接将number增加 */
    public QuotationDetailEntity.QuoGoodsListBean updateSku;

    /** 转单时所需参数 */
    public ArrayList<QuotationDetailEntity.QuoGoodsListBean> goodsList = new ArrayList<>();

    public SpecValueListBean specValueListBean;
    /**
     * setCount and setPrice need this Context to read R.string.format_price.
     */
    public Context mContext;
    public double calculatePrice;//计算价格

    public QuotationParams(Context context) {
        mContext = context;
    }

    /**
     * If a row with the same goodsspecificationvalueid is already listed, its number grows by the
     * incoming number. For example, 3 plus 2 gives 5, and when isDecrease is 1 its unit price is
     * recomputed for the new total. Otherwise the incoming object itself is appended, so later
     * changes to it also show in the list.
     */
    public void addGoods(QuotationDetailEntity.QuoGoodsListBean goodsBean) {
        boolean isHas = false;
        for (int i = 0; i < goodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean info = goodsList.get(i);
            if (goodsBean.goodsspecificationvalueid == info.goodsspecificationvalueid) {
                info.number = info.number + goodsBean.number;
                isHas = true;
                // Both branches compute the same price, so in effect only isDecrease == 1 decides;
                // the result is scaled by 100 to match the hundredths stored in currentPrice.
                if (goodsBean.isDecrease == 1 && goodsBean.ispreferential != 1) {
                    info.currentPrice = SkuUtil.calculatePrice(goodsBean.radius, goodsBean.minPriceNum, info.number,
                            goodsBean.minPrice, goodsBean.limitMinPrice, goodsBean.maxPrice) * 100;
                } else if (goodsBean.isDecrease == 1) {//最后一条满减计算
                    info.currentPrice = SkuUtil.calculatePrice(goodsBean.radius, goodsBean.minPriceNum, info.number,
                            goodsBean.minPrice, goodsBean.limitMinPrice, goodsBean.maxPrice) * 100;
                }
                // Only the first matching row is merged.
                break;
            }
        }
        if (!isHas) {
            goodsList.add(goodsBean);
        }
    }

    /**
     * The count shown here is the number of distinct rows, not the total quantity. A row with
     * currentPrice 1250 and number 2 adds 2500, which is shown as 25.00.
     */
    public void setCount(TextView text, TextView prices, TextView commissions) {
        int count = goodsList.size();
        double price = 0;
        double commission = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean entity = goodsList.get(i);
            price += (entity.currentPrice) * entity.number;
            // The per-unit commission comes from SkuUtil, and calculateCommission then rounds it
            // and multiplies it by the row's quantity.
            double royaltyRate = SkuUtil.calculateCommission(entity.currentPrice, entity.royaltyRate);
            commission += calculateCommission(royaltyRate, entity.number);
        }
        text.setText(String.valueOf(count));
        // A null prices view still updates the count, but it skips both the price and the
        // commission text, so commissions may be null only when prices is.
        if (prices == null) {
            return;
        }
        String priceText = String.format(mContext.getString(R.string.format_price), price / 100);
        prices.setText(DisplayUtil.formatPriceSpan(mContext, priceText));
        commissions.setText(String.format("￥%s", SkuUtil.RoundHalfUp(commission)));
    }

    /**
     * Sums the quantities, so rows with numbers 2 and 3 show 5.
     */
    public void setCount(TextView text) {
        int count = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            count += goodsList.get(i).number;
        }
        text.setText(String.valueOf(count));
    }

    /**
     * Uses the same price and commission sums as the three-view setCount, without touching any
     * count text.
     */
    public void setPrice(TextView prices, TextView commissions) {
        double price = 0;
        double commission = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean entity = goodsList.get(i);
            price += (entity.currentPrice) * entity.number;
            double royaltyRate = SkuUtil.calculateCommission(entity.currentPrice, entity.royaltyRate);
            commission += calculateCommission(royaltyRate, entity.number);
        }
        if (prices == null) {
            return;
        }
        String priceText = String.format(mContext.getString(R.string.format_price), price / 100);
        prices.setText(DisplayUtil.formatPriceSpan(mContext, priceText));
        commissions.setText(String.format("￥%s", SkuUtil.RoundHalfUp(commission)));
    }

    /**
     * Clears only the rows marked for deletion; goodsList is kept.
     */
    public void setEmpty() {
        deleteIds.clear();
    }

    /**
     * Gives the same total that setPrice shows, rounded once more as a whole.
     */
    public double getCommission() {
        double commission = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            QuotationDetailEntity.QuoGoodsListBean entity = goodsList.get(i);
            double royaltyRate = SkuUtil.calculateCommission(entity.currentPrice, entity.royaltyRate);
            commission += calculateCommission(royaltyRate, entity.number);
        }
        return SkuUtil.RoundHalfUp(commission);
    }

    /**
     * Rounds the per-unit value before multiplying, so rounding happens per unit and again on the
     * total.
     */
    private double calculateCommission(double commission, int num) {
        return SkuUtil.mul(SkuUtil.RoundHalfUp(commission), num);
    }
}
