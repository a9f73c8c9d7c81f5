/*
 * Lets the user pick one product specification (Sku) and a quantity, then passes the chosen Sku
 * and count to SkuDialogInterface on confirm. The constructor runs initData, initInfo and initSku
 * in that order. initData builds Sku objects and mKeyMap from the server beans, initInfo fills the
 * header and picks a default Sku, and initSku hands the list to SkuSelectScrollView and may
 * replace the default with mSelectedSkuId. mCurrentSku is the shared state: the defaults, the
 * scroll view callbacks and onUnselected set or clear it, and the price, tag, stock and commission
 * views are redrawn from it. Prices are kept in fen and divided by 100 for display, and stars
 * replace the figures when App says prices may not be checked.
 */
package com.pritelin.easyshop.sku;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.interfaces.SKUInterface;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.SkuUtil;
import com.pritelin.easyshop.utils.TS;
import com.pritelin.easyshop.utils.ViewUtils;
import com.pritelin.easyshop.widget.Counter;
import com.pritelin.easyshop.widget.LDialog;
import com.google.android.flexbox.FlexboxLayout;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class SkuDialog extends LDialog implements OnSkuListener {

    /**
     * Quantity from the Counter, starting at 1; it feeds the tiered price and is sent with the Sku
     * on confirm.
     */
    private int number=1;
    /**
     * Maps a value id (ListBean.id as a string) to its specification name; initData fills it and
     * SkuSelectScrollView receives it.
     */
    private Map<String, String> mKeyMap;
    private Sku mCurrentSku;
    /**
     * Compared with Sku.getId(), which buildSku sets to String.valueOf of the bean id.
     */
    private String mSelectedSkuId;
    /**
     * False until setShowStock(true), so while the dialog is being built showStockAndCommission
     * never touches the views.
     */
    private boolean showStock=false;
    private Counter counter;
    private List<Sku> mSkuList;
    private List<SpecTabBean> mSpecTabBeans;
    private List<SpecValueListBean> mSpecValueListBeans;
    private SKUInterface mSkuInfoInterface;
    private SkuDialogInterface mSkuDialogInterface;


    public SkuDialog(Context mContext,
                        int gravity,
                        List<SpecValueListBean> specValueListBeans,
                        List<SpecTabBean> specTabBeans,
                        String selectedSkuId,
                        SKUInterface skuInfoInterface,
                        SkuDialogInterface skuDialogInterface) {

        super(mContext, gravity);
        this.mSelectedSkuId = selectedSkuId;
        this.mSkuInfoInterface = skuInfoInterface;
        this.mSpecTabBeans = specTabBeans;
        this.mSpecValueListBeans = specValueListBeans;
        this.mSkuDialogInterface = skuDialogInterface;
        this.mSkuList = new ArrayList<>();
        this.mKeyMap = new HashMap<>();
        // initData must run first, because initInfo and initSku both read the mSkuList and mKeyMap
        // it fills.
        initData();
        initInfo();
        initSku();
        holder.setMultiViewClick(v -> {
            switch (v.getId()) {
                case R.id.btnClose: //关闭
                    dismiss();
                    break;
                case R.id.btnConfirm: //确定
                    // A stop-sale product ignores confirm; initInfo has already disabled the
                    // button and relabelled it.
                    if (mSkuInfoInterface.isStopSale() == 1) {
                        return;
                    }
                    if(mCurrentSku == null) {
                        TS.show("请选择商品规格");
                        return;
                    }
                    // The dialog is not dismissed here, so the callback decides whether to close
                    // it.
                    if (mSkuDialogInterface != null) {
                        mSkuDialogInterface.onSkuDialogBtnClick(mCurrentSku, number);
                    }
                    break;
            }
        }, R.id.btnClose, R.id.btnConfirm);
    }

    public interface SkuDialogInterface {
        void onSkuDialogBtnClick(Sku currentSku, int number);
    }

    @Override
    public int setDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int setDialogHeight() {
        // Fixed height of 485dp converted to pixels for the current screen density.
        return  DisplayUtil.dip2px(getContext(),485);
    }

    @Override
    public View getContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_sku, null);
    }

    @Override
    public void onSkuSelected(Sku sku) { //选中后执行
        // A null Sku only clears the selection and leaves every view as it was.
        this.mCurrentSku = sku;
        if (sku != null ) {
            initSelectedSkuUI();
            // Must follow initSelectedSkuUI, which resets the calculated price to the base price;
            // this call then replaces it with the tiered price for the current number.
            computeDecreasePrice();
        }
    }

    private void initSelectedSkuUI() {
        // setGone's flag is used as "visible" throughout, as the unit row in initInfo shows, so a
        // preferential Sku shows the discount icon and the original price.
        holder.setImageUrl(R.id.ivCover, mCurrentSku.getCover())
                .setGone(R.id.ivDiscountIcon,mCurrentSku.getIspreferential()==1?true:false)
                .setGone(R.id.tvOriginalPrice,mCurrentSku.getIspreferential()==1?true:false);
        if(mCurrentSku.getIspreferential()==1){
            initDiscountGoodsPrice();
        }else{
            initNormalGoodsPrice();
        }
        //判断是否有降价幅度与数量
        if(mCurrentSku.getIsDecrease() == 1){
            if(App.getApp().canCheckGoodsPrice()) {
                double minPrice;
                // A positive limitMinPrice takes precedence over minPrice. For example,
                // limitMinPrice 0, minPrice 850 and minPriceNum 10 produce the prompt
                // "此商品数量达到10份,单价低至8.5元".
                if(mCurrentSku.getLimitMinPrice() > 0) {
                    minPrice = mCurrentSku.getLimitMinPrice();
                } else {
                    minPrice = mCurrentSku.getMinPrice();
                }
                SpannableStringBuilder priceDesc = DisplayUtil.formatKeyWordToRedColor(getContext(), true,
                        "此商品数量达到" + mCurrentSku.getMinPriceNum() + "份,单价低至" + minPrice/100.0 + "元", ".");
                holder.setGone(R.id.llSpecialPricePrompt, true)
                        .setGone(R.id.tvPromptDesc,true)
                        .setText(R.id.tvPromptDesc, priceDesc);
            }else{
                SpannableStringBuilder priceDesc = DisplayUtil.formatKeyWordToRedColor(getContext(), true,
                        "此商品数量达到****份,单价低至****元", ".");
                // When prices are hidden, the masked prompt text is set but the prompt row stays
                // hidden.
                holder.setGone(R.id.llSpecialPricePrompt, false)
                        .setGone(R.id.tvPromptDesc,false)
                        .setText(R.id.tvPromptDesc, priceDesc);
            }
        }else {
            holder.setGone(R.id.llSpecialPricePrompt, false);
        }

        //刚选中时设置一下计算价格
        if(mCurrentSku.getIspreferential() == 1) {
            // Stored in fen, like the server prices; showStockAndCommission bases the commission
            // on this value.
            mCurrentSku.setCalculatePrice(mCurrentSku.getPreferentialprice());
        } else {
            mCurrentSku.setCalculatePrice(mCurrentSku.getSalePrice());
        }

        initFlagContainer();
        showStockAndCommission();
    }

    private void showStockAndCommission() {
        if(showStock) { //展示库存和提成
            holder.setGone(R.id.viewStockCommission, true);
            // An inventory of exactly 0 shows the text "无" instead of the number.
            if (mCurrentSku.getInventoryAmount() == 0) {
                holder.setText(R.id.tvStock, "库存:无");
            } else {
                holder.setText(R.id.tvStock, "库存:" + mCurrentSku.getInventoryAmount());
            }

            // The commission comes from the calculated price (in fen) and the royalty rate, and is
            // rounded half-up only for display.
            double calculateCommission = SkuUtil.calculateCommission(mCurrentSku.getCalculatePrice(), mCurrentSku.getRoyaltyRate());
            holder.setText(R.id.tvCommission, "提成:" + SkuUtil.RoundHalfUp(calculateCommission));
        }
    }

    //添加商品标签
    private void initFlagContainer() {
        FlexboxLayout flexboxLayout = holder.getView(R.id.flexFlagContainer);
        // Cleared first so that selecting another Sku does not stack tags from the previous one.
        flexboxLayout.removeAllViews();

        // The flags are checked independently, so several tags can show at once; a customized Sku
        // adds both a tag and its number of days.
        if(mCurrentSku.getIsAbleReturn() == 0) {
            flexboxLayout.addView(ViewUtils.generateFlagView("不可退货", getContext()));
        }
        if(mCurrentSku.getIsUrgent() == 0) {
            flexboxLayout.addView(ViewUtils.generateFlagView("不可加急", getContext()));
        }
        if(mCurrentSku.getIsReference() == 1){
            flexboxLayout.addView(ViewUtils.generateFlagView("参考价,以报价为准", getContext()));
        }
        if(mCurrentSku.getIsCustomized() == 1) {
            flexboxLayout.addView(ViewUtils.generateFlagView("定制商品", getContext()));
            flexboxLayout.addView(ViewUtils.generateCustomizedTimeView(mCurrentSku.getCustomizedTime() + "天", getContext()));
        }
    }

    private void initSku() {
        SkuSelectScrollView scrollView = holder.getView(R.id.skuView);
        scrollView.setListener(this); //选中回调监听接口
        if (mSkuList != null && mSkuList.size() > 0) {
            // Attributes are reordered to the tab order before the scroll view receives them, so
            // each attribute lines up with its specification row.
            sort(this.mSkuList, mSpecTabBeans);
            scrollView.setSkuList(mSkuList, mKeyMap);
        }
        // 设置已选中的sku；必须保证该sku包含在设置的mSkuList中
        if(mSkuList != null && mSelectedSkuId != null) {
            // There is no break, so the last matching Sku wins; if none matches, the default
            // chosen in initInfo remains.
            for (Sku sku : mSkuList) {
                if(sku.getId().equals(mSelectedSkuId)) {
                    mCurrentSku = sku;
                }
            }
        }
        // Preselects in the scroll view whichever Sku is current, whether it came from the id
        // match or the initInfo default.
        if(mSkuList != null && mSkuList.size() > 0 && mCurrentSku != null)
            scrollView.setSelectedSku(mCurrentSku);
    }

    @Override
    public void onUnselected(SkuAttribute attr) {
        // Only the selection and the stock row are cleared; price and tags keep showing the last
        // Sku until another is chosen.
        mCurrentSku = null;
        holder.setGone(R.id.viewStockCommission, false);
    }

    @Override
    public void onSelect(SkuAttribute attr) {

    }

    @Override
    public void helper() {

    }

    private void initInfo() {
        if (mSkuInfoInterface != null) {
            holder.setText(R.id.tvName, mSkuInfoInterface.goodsName())
                    .setImageUrl(R.id.ivCover, mSkuInfoInterface.goodsCover())
                    .setGone(R.id.ivDiscountIcon, mSkuInfoInterface.isDiscount() == 1 ? true:false)
                    .setEnable(R.id.btnConfirm, (mSkuInfoInterface.isStopSale() == 1 || !App.getApp().canCheckGoodsPrice()) ? false : true);

            // An empty or null unit hides the unit row entirely.
            if (mSkuInfoInterface.unit() != null && !mSkuInfoInterface.unit().equals("")) {
                holder.setText(R.id.tvUnit, "单位:" + mSkuInfoInterface.unit()).setGone(R.id.tvUnit, true);
            } else {
                holder.setGone(R.id.tvUnit, false);
            }
            if(mSkuInfoInterface.isStopSale() == 1) {
                holder.setText(R.id.btnConfirm, "备货中");
            }
        }
        // With several Skus, the first preferential one becomes the default; if none is
        // preferential, mCurrentSku stays as initData left it.
        if(mSkuList != null && mSkuList.size() > 1) {
            //有促销活动，默认选中第一个商品
            for (Sku sku :
                    mSkuList) {
                if(sku.getIspreferential() == 1) {
                    mCurrentSku = sku;
                    break;
                }
            }
        } else if(mSkuList != null && mSkuList.size() == 1) {
            mCurrentSku = mSkuList.get(0);
        }

        if(mCurrentSku != null) { //如果有选中的Sku，需要初始化一下UI了
            initSelectedSkuUI();
        } else {
            // With no default Sku and several values, a price range is shown. For example, sale
            // prices 1200 and 3500 format as 12.0 and 35.0 through format_price_3.
            if(mSpecValueListBeans.size() > 1) {
                if(App.getApp().canCheckGoodsPrice()) {
                    holder.setText(R.id.tvPrice, DisplayUtil.formatPriceSpan(getContext(), String.format(getContext().getString(R.string.format_price_3), goodsMinPriceAndMaxPrice()[0], goodsMinPriceAndMaxPrice()[1])));
                } else {
                    holder.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
                }
            } else {
                // With one or no value and no Sku, both price helpers return early on the null
                // Sku, and showStock is still false here.
                showStockAndCommission();
                if (mSkuInfoInterface != null && mSkuInfoInterface.isDiscount() == 1) { //促销商品
                    initDiscountGoodsPrice();
                } else {
                    initNormalGoodsPrice(); //普通商品
                }
            }
        }

        counter = holder.getView(R.id.counterView);
        // Only tiered-price Skus recompute on a count change; other Skus keep their fixed unit
        // price.
        counter.setNumChangeListener((view, num) -> {
            number = num;
            if(mCurrentSku != null && mCurrentSku.getIsDecrease() == 1) {
                computeDecreasePrice();
                showStockAndCommission();//更新提成
            }
        });
    }

    private void computeDecreasePrice() {
        if(mCurrentSku.getIsDecrease() == 1) { //是否降价
            double salePrice;
            if(mCurrentSku.getIspreferential() == 1) { //是否有惠价
                salePrice = mCurrentSku.getPreferentialprice();
            } else {
                salePrice = mCurrentSku.getSalePrice();
            }
            // SkuUtil.calculatePrice returns a unit price in yuan for the current number, which is
            // shown directly.
            double v = SkuUtil.calculatePrice(mCurrentSku.getRadius(), mCurrentSku.getMinPriceNum(),
                    number, mCurrentSku.getMinPrice(),mCurrentSku.getLimitMinPrice(), salePrice);
            // 把计算后的价格转换一下订单需要的价格，这里须注意单位为分
            Log.e(" v* 100",String.valueOf(SkuUtil.mul(v, 100)));
            // Multiplied by 100 so the calculated price stays in fen, matching the base set in
            // initSelectedSkuUI.
            mCurrentSku.setCalculatePrice(SkuUtil.mul(v, 100));
            if(App.getApp().canCheckGoodsPrice()) {
                holder.setPriceSpan(R.id.tvPrice, v);
            } else {
                holder.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
            }
        }
    }

    private void initData() {
        // With no values nothing is built, so mSkuList stays empty and initSku only sets the
        // listener.
        if(mSpecValueListBeans.size() <= 0) {
            return;
        }

        if(mSpecTabBeans.size() <= 0) { //如果没有规格列表
            // Without specification tabs, mSkuList stays empty; a single value becomes the current
            // Sku directly and the selector is hidden.
            if(mSpecValueListBeans.size() == 1) { //但服务器传过来的valueList只有一个,则把这个Sku作为选中商品
                mCurrentSku = buildSku(mSpecValueListBeans.get(0));
            }
            holder.getView(R.id.skuView).setVisibility(View.GONE); //则隐藏规格选择布局
        } else {
            for (int i = 0; i < mSpecValueListBeans.size(); i++) {
                SpecValueListBean valueListBean = mSpecValueListBeans.get(i);
                Sku sku = buildSku(valueListBean);
                String specificationvalueids = valueListBean.specificationvalueids;
                // specificationvalueids is a comma-separated list of goodsClassValueIds; "12,34"
                // yields two attributes, each resolved against the tabs. An id not found in the
                // tabs gives empty strings.
                String[] idArray = specificationvalueids.split(",");
                List<SkuAttribute> attributeList = new ArrayList<>();
                for (int j = 0; j < idArray.length; j++) {
                    SkuAttribute attr = new SkuAttribute();
                    attr.setKey(getKey(mSpecTabBeans, idArray[j]));
                    attr.setId(getValueId(mSpecTabBeans, idArray[j]));
                    attr.setValue(getValue(mSpecTabBeans, idArray[j]));
                    attr.setGoodsClassValueId(getGoodsClassValueId(mSpecTabBeans, idArray[j]));
                    attributeList.add(attr);
                    // Keyed by ListBean.id rather than goodsClassValueId, which is the same id
                    // that sort and the scroll view use.
                    mKeyMap.put(getValueId(mSpecTabBeans, idArray[j]), getKey(mSpecTabBeans, idArray[j]));
                }
                sku.setAttributes(attributeList);
                mSkuList.add(sku);
            }
        }
    }

    private Sku buildSku(SpecValueListBean valueListBean) {
        Sku sku = new Sku();
        sku.setId(String.valueOf(valueListBean.id));
        // Every built Sku gets stock 100 and is marked in stock; the real count is in
        // inventoryAmount, which only the stock row displays.
        sku.setStockQuantity(100);
        sku.setInStock(true);
        sku.setIsDecrease(valueListBean.isDecrease);
        // A missing ispreferential is treated as 0, so the later == 1 checks never unbox a null.
        if(valueListBean.ispreferential != null) {
            sku.setIspreferential(valueListBean.ispreferential);
        } else {
            sku.setIspreferential(0);
        }
        sku.setMinPrice(valueListBean.minPrice);
        sku.setMinPriceNum(valueListBean.minPriceNum);
        sku.setSalePrice(valueListBean.saleprice);
        sku.setPreferentialprice(valueListBean.preferentialprice);
        sku.setRadius(valueListBean.radius);
        sku.setCover(valueListBean.aboutpic);
        sku.setSpecificationvalue(valueListBean.specificationvalue);
        sku.setInventoryAmount(valueListBean.inventoryAmount);
        sku.setRoyaltyRate(valueListBean.royaltyRate);
        sku.setIsAbleReturn(valueListBean.isAbleReturn);
        sku.setMarketPrice(valueListBean.marketPrice);
        sku.setIsCustomized(valueListBean.isCustomized);
        sku.setCustomizedTime(valueListBean.customizedTime);
        sku.setIsUrgent(valueListBean.isUrgent);
        sku.setIsReference(valueListBean.isReference);
        sku.setLimitMinPrice(valueListBean.limitMinPrice);
        Map<Integer, List<String>> specValues = new HashMap<>();
        for (SpecTabBean tabBean : mSpecTabBeans) {
            List<String> valueList = new ArrayList<>();
            int key = 0;
            // The map key ends up as the id of the last value in each tab (0 for an empty tab),
            // and the list holds all of that tab's value names.
            for (SpecTabBean.ListBean listBean : tabBean.list) {
                key = listBean.id;
                valueList.add(listBean.goodsClassSpecificationValueNa);
            }
            specValues.put(key, valueList);
        }
        sku.setSpecValues(specValues);
        return sku;
    }

    private String getKey(List<SpecTabBean> specTabBeans, String id) {
        // Linear search over every tab's values by goodsClassValueId; the first match wins and ""
        // is returned when nothing matches, as in the three lookups below.
        for (int i = 0; i < specTabBeans.size(); i++) {
            SpecTabBean tabBean = specTabBeans.get(i);
            for (int j = 0; j < tabBean.list.size(); j++) {
                SpecTabBean.ListBean listBean = tabBean.list.get(j);
                if(String.valueOf(listBean.goodsClassValueId).equals(id)) {
                    return listBean.specificationname;
                }
            }
        }
        return "";
    }

    private String getValueId(List<SpecTabBean> specTabBeans, String id) {
        for (int i = 0; i < specTabBeans.size(); i++) {
            SpecTabBean tabBean = specTabBeans.get(i);
            for (int j = 0; j < tabBean.list.size(); j++) {
                SpecTabBean.ListBean listBean = tabBean.list.get(j);
                if(String.valueOf(listBean.goodsClassValueId).equals(id)) {
                    return String.valueOf(listBean.id);
                }
            }
        }
        return "";
    }

    private String getGoodsClassValueId(List<SpecTabBean> specTabBeans, String id) {
        for (int i = 0; i < specTabBeans.size(); i++) {
            SpecTabBean tabBean = specTabBeans.get(i);
            for (int j = 0; j < tabBean.list.size(); j++) {
                SpecTabBean.ListBean listBean = tabBean.list.get(j);
                if(String.valueOf(listBean.goodsClassValueId).equals(id)) {
                    // Returns the input id itself when it exists in the tabs, otherwise "".
                    return String.valueOf(listBean.goodsClassValueId);
                }
            }
        }
        return "";
    }

    private String getValue(List<SpecTabBean> specTabBeans, String id) {
        for (int i = 0; i < specTabBeans.size(); i++) {
            SpecTabBean tabBean = specTabBeans.get(i);
            for (int j = 0; j < tabBean.list.size(); j++) {
                SpecTabBean.ListBean listBean = tabBean.list.get(j);
                if(String.valueOf(listBean.goodsClassValueId).equals(id)) {
                    return listBean.goodsClassSpecificationValueNa;
                }
            }
        }
        return "";
    }

    //计算商品最低价和最高价
    private double[] goodsMinPriceAndMaxPrice() {
        // Callers reach this only with more than one value; on an empty list Collections.min would
        // throw NoSuchElementException.
        List<Double> goodsPriceList = new ArrayList<>();
        for (int i = 0; i < mSpecValueListBeans.size(); i++) {
            goodsPriceList.add(mSpecValueListBeans.get(i).saleprice / 100.0);
        }
        double[] result = new double[2];
        result[0] = Collections.min(goodsPriceList);
        result[1] = Collections.max(goodsPriceList);
        return result;
    }

    private void initDiscountGoodsPrice() {
        // Does nothing without a current Sku; the preferential price is shown, with the sale price
        // as the original.
        if (mCurrentSku != null) {
            if(App.getApp().canCheckGoodsPrice()) {
                holder.setPriceSpan(R.id.tvPrice, mCurrentSku.getPreferentialprice() / 100.0)
                        .setOriginalPrice(R.id.tvOriginalPrice, mCurrentSku.getSalePrice() / 100.0)
                        .setGone(R.id.ivDiscountIcon, true)
                        .setGone(R.id.tvOriginalPrice, true);
            } else {
                holder.setPriceStar(R.id.tvPrice, R.color.cE52B2B)
                        .setGone(R.id.tvOriginalPrice, false)
                        .setGone(R.id.ivDiscountIcon, true)
                        .setGone(R.id.tvOriginalPrice, true);
            }
        }
    }

    private void initNormalGoodsPrice() {
        // Does nothing without a current Sku; the discount icon and original price are hidden, and
        // the sale price is shown in yuan.
        if (mCurrentSku != null) {
            holder.setGone(R.id.ivDiscountIcon, false)
                    .setGone(R.id.tvOriginalPrice, false);
            if (App.getApp().canCheckGoodsPrice()){
                holder.setPriceSpan(R.id.tvPrice, mCurrentSku.getSalePrice() / 100.0);
            } else {
                holder.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
            }
        }
    }

    public void setBtnTitle(String title) {
        holder.setText(R.id.btnConfirm, title);
    }

    public void setCounterViewGone() {
        holder.setGone(R.id.llCountContainer, false);
    }

    public void setCounterNumber(int counterNumber) {
        // counter is assigned in initInfo during construction, so this is usable once the dialog
        // exists.
        counter.setNum(counterNumber);
    }

    public Sku getCurrentSku() {
        return mCurrentSku;
    }

    public void setShowStock(boolean showStock) {
        this.showStock = showStock;
        // Refreshes at once only if a Sku is selected; otherwise the row appears on the next
        // selection.
        if(this.showStock && mCurrentSku != null) {
            showStockAndCommission();
        }
    }

    // 按规格列表中的顺序重排每个Sku的属性
    private void sort(List<Sku> skuList, List<SpecTabBean> specTabBeanList) {
        // Flattens the ListBean ids of all tabs in tab order, then drops duplicates while keeping
        // the first occurrence.
        List<Integer> goodsClassValueIdList =new ArrayList<>();
        for(int k=0;k<specTabBeanList.size();k++){
            List<SpecTabBean.ListBean> list=specTabBeanList.get(k).list;
            for(int l=0;l<list.size();l++){
                goodsClassValueIdList.add(list.get(l).id);
            }
        }
        LinkedHashSet<Integer> set = new LinkedHashSet<>(goodsClassValueIdList);
        List<Integer> goodsClassValueIdArr= new ArrayList<>(set);
        for (int i = 0; i < skuList.size(); i++) {
            List<SkuAttribute> attributes = skuList.get(i).getAttributes();
            List<SkuAttribute> attributesA =new ArrayList<>();
            for(int j=0;j<attributes.size();j++){
                attributesA.add(new SkuAttribute());
            }
            for(int a=0;a<attributes.size();a++){
                // Each attribute is placed at its id's position in that flattened list. For
                // example, with one value per tab, ids [5, 9] and attributes "9","5" become
                // ordered "5","9".
                attributesA.set(goodsClassValueIdArr.indexOf(Integer.valueOf(attributes.get(a).getId())),attributes.get(a));
            }
            skuList.get(i).setAttributes(attributesA);
        }
    }

}
