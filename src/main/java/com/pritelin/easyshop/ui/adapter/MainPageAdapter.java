/*
 * Binds a multi-type home list where each MultiItemEntity's own type picks its layout through
 * addItemType. Only some sections get data here. The banner loads images and the brand wall builds
 * a nested grid with its own click handling. The offer zone and discount-brand rows only register
 * their buttons for the host's item-child listener.
 */
package com.pritelin.easyshop.ui.adapter;

import com.pritelin.easyshop.net.ApiConfig;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.MainPageBannerMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageBrandWallEntity;
import com.pritelin.easyshop.entity.MainPageBrandWallMultiItemEntity;
import com.pritelin.easyshop.ui.main.BrandWallActivity;
import com.pritelin.easyshop.ui.main.goods.ManJianBrandGoodsActivity;
import com.pritelin.easyshop.utils.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, CommonViewHolder> {
    public MainPageAdapter(List<MultiItemEntity> data) {
        super(data);
        // Keys are layout ids reused as types. The featured-title key inflates
        // item_main_featured_items, and the literal type 6 inflates the title layout. Neither of
        // these has a case in convert.
        addItemType(R.layout.view_main_top_banner, R.layout.view_main_top_banner);
        addItemType(R.layout.view_main_featured_items_title, R.layout.item_main_featured_items);
        addItemType(6, R.layout.view_main_featured_items_title);
        addItemType(R.layout.view_main_offer_zone, R.layout.view_main_offer_zone);
        addItemType(R.layout.view_main_man_jian_brand, R.layout.view_main_man_jian_brand);
        addItemType(R.layout.view_main_brand_wall, R.layout.view_main_brand_wall);
    }

    @Override
    protected void convert(CommonViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType()) {
            case R.layout.view_main_top_banner:
                BGABanner banner = helper.getView(R.id.bgaBanner);
                // A new banner adapter is installed on every bind; each page's image URL is
                // ApiConfig.IMAGE_URL followed by showpic.
                banner.setAdapter(new BGABanner.Adapter<ImageView, MainPageBannerEntity>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, ImageView itemView, MainPageBannerEntity model, int position) {
                        Glide.with(mContext).load(ApiConfig.IMAGE_URL + model.showpic).dontAnimate().centerCrop().into(itemView);
                    }
                });

                // bannerEntities is passed without a null check or an item layout, along with an
                // empty tips list.
                banner.setData(((MainPageBannerMultiItemEntity) item).bannerEntities, new ArrayList<>());
                break;
            case R.layout.view_main_brand_wall:
                covertBrandWall(helper, item);
                break;
            case R.layout.view_main_offer_zone:
                // These rows bind no data; registering the button lets the host's item-child
                // listener see its taps.
                helper.addOnClickListener(R.id.btnEnterOfferZone);
                break;
            case R.layout.view_main_man_jian_brand:
                helper.addOnClickListener(R.id.btnCheckAll);
                break;
        }

    }

    /**
     * Builds the brand wall as a four-column grid under a count of its entries.
     */
    private void covertBrandWall(CommonViewHolder helper, MultiItemEntity item) {
        List<MainPageBrandWallEntity> entity = ((MainPageBrandWallMultiItemEntity) item).entity;
        // The count is the list size, so eight entries give the sentence with 8. The list is used
        // without a null check.
        helper.setText(R.id.tvBrandWallCount, "已有" + entity.size() + "家品牌加盟入驻");
        RecyclerView rvBrands = helper.getView(R.id.rvBrands);
        rvBrands.setLayoutManager(new GridLayoutManager(helper.getContext(), 4));
        MainPageBrandWallAdapter brandWallAdapter = new MainPageBrandWallAdapter();
        rvBrands.setAdapter(brandWallAdapter);
        brandWallAdapter.setNewData(entity);
        // The child ids handled here are the ones MainPageBrandWallAdapter registers. A cover tap
        // opens that brand's goods by id, and a name tap opens the full brand wall.
        brandWallAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivCover:
                        int id = ((MainPageBrandWallAdapter) adapter).getData().get(position).id;
                        helper.getContext().startActivity(ManJianBrandGoodsActivity.getIntent(mContext, id));
                        break;
                    case R.id.tvName:
                        helper.getContext().startActivity(BrandWallActivity.getIntent(helper.getContext()));
                        break;
                }
            }
        });
    }
}
