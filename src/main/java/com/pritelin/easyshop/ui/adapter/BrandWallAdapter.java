/*
 * Brand wall list in which each row shows a group name above a nested three-column grid of brand
 * images. Tapping a brand image in the grid opens ManJianBrandGoodsActivity for that brand's id.
 */
package com.pritelin.easyshop.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.BrandWallEntity;
import com.pritelin.easyshop.ui.main.goods.ManJianBrandGoodsActivity;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.widget.JiugonggeItemDecoration;

public class BrandWallAdapter extends BaseQuickAdapter<BrandWallEntity, CommonViewHolder> {
    public BrandWallAdapter() {
        super(R.layout.item_brand_wall);
    }

    private JiugonggeItemDecoration decoration;

    @Override
    protected void convert(CommonViewHolder helper, BrandWallEntity item) {
        helper.setText(R.id.tvBrandWallCount, item.name);
        RecyclerView rvBrands = helper.getView(R.id.rvBrands);
        // Each bind builds a new grid layout manager and a new inner adapter, so a recycled row
        // never keeps the previous group's brands.
        rvBrands.setLayoutManager(new GridLayoutManager(mContext, 3));
        BrandWallItemAdapter itemAdapter = new BrandWallItemAdapter();
        rvBrands.setAdapter(itemAdapter);
        itemAdapter.setNewData(item.classBrandList);
        // The inner adapter reports cover taps as child clicks. The position indexes the inner
        // adapter's own data, not this outer list.
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BrandWallEntity.ClassBrandListBean classBrandListBean = itemAdapter.getData().get(position);
            int id = classBrandListBean.id;
            helper.getContext().startActivity(ManJianBrandGoodsActivity.getIntent(helper.getContext(), id));
        });
    }
}
