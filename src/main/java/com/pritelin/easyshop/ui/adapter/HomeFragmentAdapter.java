/*
 * Binds the home screen's mixed list of sections: banner, menu grid, featured goods, discount
 * brands, offer zone and brand wall. Each BaseHomeFragmentEntity's itemType is its view type, and
 * the multi-type delegate maps that type to a layout. convert dispatches on the view type to a
 * per-section binder. Each binder casts the entity to its concrete subclass and hides the section
 * when its list is empty. Otherwise it builds a nested RecyclerView or banner with a new child
 * adapter on every bind. Taps either start screens, switch the hosting MainActivity's page, or ask
 * the MainPagePresenter for platform coupons.
 */
package com.pritelin.easyshop.ui.adapter;

import com.pritelin.easyshop.net.ApiConfig;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.entity.BaseHomeFragmentEntity;
import com.pritelin.easyshop.entity.MainPageBannerEntity;
import com.pritelin.easyshop.entity.MainPageBannerMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageBrandWallEntity;
import com.pritelin.easyshop.entity.MainPageBrandWallMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageFeaturedItemsEntity;
import com.pritelin.easyshop.entity.MainPageFeaturedItemsMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageManJianBrandTitleMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageMenuMultiItemEntity;
import com.pritelin.easyshop.entity.MainPageOfferZoneMultiItemEntity;
import com.pritelin.easyshop.ui.WebViewActivity;
import com.pritelin.easyshop.ui.main.BrandWallActivity;
import com.pritelin.easyshop.ui.main.MainActivity;
import com.pritelin.easyshop.ui.main.goods.ManJianBrandGoodsActivity;
import com.pritelin.easyshop.ui.main.impl.MainPagePresenter;
import com.pritelin.easyshop.utils.CommonViewHolder;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.NavigationUtil;
import com.pritelin.easyshop.utils.TS;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends BaseQuickAdapter<BaseHomeFragmentEntity, CommonViewHolder> {

    /**
     * Used only by the menu section, to switch the host's current page when the first menu entry
     * is tapped.
     */
    private MainActivity mActivity;
    /**
     * Used only by the banner, to request platform coupons for the logged-in user.
     */
    private MainPagePresenter mPresenter;

    public HomeFragmentAdapter(MainActivity activity, MainPagePresenter presenter) {
        // No default layout and no initial list: every layout comes from the delegate registered
        // below, and rows arrive later through the library's data setters.
        super(null);
        mActivity = activity;
        mPresenter = presenter;
        setMultiTypeDelegate(new MultiTypeDelegate<BaseHomeFragmentEntity>() {
            @Override
            protected int getItemType(BaseHomeFragmentEntity baseHomeFragmentEntity) {
                // The entity's own itemType is the view type, so it must equal one of the keys
                // registered below.
                return baseHomeFragmentEntity.itemType;
            }
        });
        // Most keys are layout ids reused as type numbers, so their layout is the key itself.
        // There are two exceptions: the featured-title key inflates the featured item layout, and
        // the literal type 6 inflates the title layout. Type 6 has no case in convert, so its row
        // is inflated but never bound.
        getMultiTypeDelegate()
                .registerItemType(R.layout.view_main_top_banner, R.layout.view_main_top_banner)
                .registerItemType(R.layout.view_main_brand_wall, R.layout.view_main_brand_wall)
                .registerItemType(R.layout.view_main_featured_items_title, R.layout.view_main_page_featured_item)
                .registerItemType(6, R.layout.view_main_featured_items_title)
                .registerItemType(R.layout.view_main_man_jian_brand, R.layout.view_main_man_jian_brand)
                .registerItemType(R.layout.view_main_offer_zone, R.layout.view_main_offer_zone)
                .registerItemType(R.layout.view_main_page_menu, R.layout.view_main_page_menu);

    }

    @Override
    protected void convert(CommonViewHolder helper, BaseHomeFragmentEntity item) {

        // Only six view types are handled; any other registered type, such as 6, is shown with its
        // layout untouched.
        switch (helper.getItemViewType()) {
            case R.layout.view_main_brand_wall:
                covertBrandWall(helper, item);
                break;
            case R.layout.view_main_featured_items_title://  精选市场
                covertFeaturedItem(helper, item);
                break;
            case R.layout.view_main_man_jian_brand:
                covertManJianBrand(helper, item);
                // Registered after binding so taps on the button reach the item-child listener the
                // host sets on this adapter, not a handler here.
                helper.addOnClickListener(R.id.btnCheckAll);
                break;
            case R.layout.view_main_offer_zone://特惠专区
                covertOfferZoneType(helper, item);
                helper.addOnClickListener(R.id.btnEnterOfferZone);
                break;
            case R.layout.view_main_page_menu:
                covertMenu(helper, item);
                break;
            case R.layout.view_main_top_banner:
                // The banner is the only section cast at the call site; the other binders take the
                // base entity and cast it themselves.
                covertBanner(helper, (MainPageBannerMultiItemEntity) item);
                break;
        }

    }

    /**
     * Each time a row is attached, position 4 is treated as the offer zone row, and its nested
     * list is given its own data again so it re-binds. getView and the cast rely on the row at
     * that position having an rvFeaturedItems list whose adapter is a MainPageOfferZoneAdapter.
     */
    @Override
    public void onViewAttachedToWindow(CommonViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int layoutPosition = holder.getAdapterPosition();
        Log.e(HomeFragmentAdapter.class.getSimpleName(), layoutPosition + "位置");
        Log.e(HomeFragmentAdapter.class.getSimpleName(), "" + layoutPosition);
        if (layoutPosition == 4) {

            RecyclerView rvFeaturedItems = holder.getView(R.id.rvFeaturedItems);
            MainPageOfferZoneAdapter mAdapter = (MainPageOfferZoneAdapter) rvFeaturedItems.getAdapter();
            // Null while covertOfferZoneType has not yet attached an adapter to this list, for
            // example when it returned early on an empty list.
            if (mAdapter != null) {
                // Passing the adapter's own list to setNewData keeps the data but re-binds every
                // nested row.
                Log.e(HomeFragmentAdapter.class.getSimpleName(), "我重新刷新了");
                //更新数据
                mAdapter.setNewData(mAdapter.getData());
            }
        }
    }

    /**
     * A new banner adapter and click delegate are installed on every bind, and both read the
     * enclosing adapter's context.
     */
    private void covertBanner(CommonViewHolder helper, MainPageBannerMultiItemEntity item) {
        BGABanner banner = helper.getView(R.id.bgaBanner);
        banner.setAdapter(new BGABanner.Adapter<RoundedImageView, MainPageBannerEntity>() {
            @Override
            public void fillBannerItem(BGABanner banner, RoundedImageView itemView, MainPageBannerEntity model, int position) {
                // Pages are cropped and rounded to a 5 dp corner, which dip2px converts to pixels
                // for the current screen density.
                itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                itemView.setCornerRadius(DisplayUtil.dip2px(mContext, 5));
                // The full image URL is the ApiConfig.IMAGE_URL prefix followed by the banner's
                // showpic path.
                Glide.with(mContext).//
                        load(ApiConfig.IMAGE_URL + model.showpic).dontAnimate().centerCrop().into(itemView);
            }
        });
        // When bannerEntities is null, setData is skipped, so the banner keeps the pages from its
        // previous bind.
        if (item.bannerEntities != null) {
            // Each page is inflated from item_home_banner, and an empty tips list means no
            // captions.
            banner.setData(R.layout.item_home_banner, item.bannerEntities, new ArrayList<>());
        }
        banner.setDelegate(new BGABanner.Delegate<RoundedImageView, MainPageBannerEntity>() {
            @Override
            public void onBannerItemClick(BGABanner banner, RoundedImageView itemView, MainPageBannerEntity model, int position) {
                String url = model.url;
                Log.e("banner", url);
                // skiptype 1 opens the banner URL in a web view titled with the banner title.
                // skiptype 2 needs a login: guests get the login dialog, and logged-in users
                // trigger a platform coupon query with their user id. Any other skiptype does
                // nothing.
                switch (model.skiptype) {
                    case 1:
                        Intent intent = WebViewActivity.getIntent(mContext, model.title, model.url);
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        if (!App.getApp().loginIs()) {
                            NavigationUtil.navigationLoginDialog(mContext);
                        } else {
                            mPresenter.queryPlatformCoupon(App.getApp().getLoginInfo().userId);
                        }

                }
            }
        });

    }

    /**
     * Shows the offer zone as a vertical nested list, or hides the row when the entity has no
     * list.
     */
    private void covertOfferZoneType(final CommonViewHolder helper, final BaseHomeFragmentEntity item) {
        MainPageOfferZoneMultiItemEntity mOfferZoneEntity = (MainPageOfferZoneMultiItemEntity) item;
        // A null or empty list passes false and returns before any nested adapter is created; a
        // non-empty list passes true.
        if (mOfferZoneEntity.mList == null || mOfferZoneEntity.mList.size() <= 0) {
            helper.setRecyclerViewItemGone(false);
            return;
        } else {
            helper.setRecyclerViewItemGone(true);
        }
        RecyclerView rv = helper.getView(R.id.rvFeaturedItems);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh adapter and layout manager are created on every bind, so the nested list never
        // reuses the previous bind's adapter.
        MainPageOfferZoneAdapter offerZoneAdapter = new MainPageOfferZoneAdapter();
        rv.setAdapter(offerZoneAdapter);
        offerZoneAdapter.setNewData(mOfferZoneEntity.mList);
    }

    /**
     * Shows the discount-brand entries as a horizontal nested list, hiding the row when the list
     * is null or empty.
     */
    private void covertManJianBrand(CommonViewHolder helper, BaseHomeFragmentEntity item) {
        MainPageManJianBrandTitleMultiItemEntity mManJianBrandTitle = (MainPageManJianBrandTitleMultiItemEntity) item;
        if (mManJianBrandTitle.mList == null || mManJianBrandTitle.mList.size() <= 0) {
            helper.setRecyclerViewItemGone(false);
            return;
        } else {
            helper.setRecyclerViewItemGone(true);
        }
        RecyclerView rv = helper.getView(R.id.rvRecyclerView);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        MainManJianBrandAdapter manJianBrandAdapter = new MainManJianBrandAdapter();
        rv.setAdapter(manJianBrandAdapter);
        manJianBrandAdapter.setNewData(mManJianBrandTitle.mList);
    }

    /**
     * Fills the two fixed cells item_1 and item_2 from a list of one or two goods.
     */
    private void covertFeaturedItem(CommonViewHolder helper, BaseHomeFragmentEntity item) {
        View view1 = helper.getView(R.id.item_1);
        View view2 = helper.getView(R.id.item_2);
        List<MainPageFeaturedItemsEntity.ListBean> entity = ((MainPageFeaturedItemsMultiItemEntity) item).entity;
        // With two goods both cells are filled and shown. With one, the second cell becomes
        // INVISIBLE, which keeps its space in the layout but takes no taps. Any other size leaves
        // both cells as the previous bind left them.
        if (entity.size() == 2) {
            buildFeaturedItem(view1, entity.get(0));
            buildFeaturedItem(view2, entity.get(1));
            view2.setVisibility(View.VISIBLE);
        } else if (entity.size() == 1) {
            view2.setVisibility(View.INVISIBLE);
            buildFeaturedItem(view1, entity.get(0));
        }
        // Each goods id is read from the captured list when the cell is tapped, so the first cell
        // opens entity 0 and the second opens entity 1.
        view1.setOnClickListener(v -> NavigationUtil.navigationGoodsDetailActivity(mContext, entity.get(0).id));
        view2.setOnClickListener(v -> NavigationUtil.navigationGoodsDetailActivity(mContext, entity.get(1).id));
    }

    /**
     * Builds the three-column menu grid and maps each tapped position to an action.
     */
    private void covertMenu(CommonViewHolder helper, BaseHomeFragmentEntity item) {
        MainPageMenuMultiItemEntity entity = (MainPageMenuMultiItemEntity) item;
        if (entity.list == null || entity.list.size() <= 0) {
            helper.setRecyclerViewItemGone(false);
            return;
        } else {
            helper.setRecyclerViewItemGone(true);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        MainPageMenuAdapter mainPageMenuAdapter = new MainPageMenuAdapter();
        recyclerView.setAdapter(mainPageMenuAdapter);
        mainPageMenuAdapter.setNewData(entity.list);
        // Positions 0 to 3 need no login: 0 switches the host to page 0, and 1 to 3 open their own
        // screens. Positions 4 and up show the login dialog to guests. Otherwise, 4 opens the
        // member-exclusive screen and 5 opens the settle-in screen unless the user is an internal
        // member. Logged-in taps beyond 5 do nothing.
        mainPageMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击的内容的分类
                if (position == 0) {
                    mActivity.setCurrentPage(0);
                } else if (position == 1) {
                    NavigationUtil.navigationSettleInStoreListActivity(mContext);
                } else if (position == 2) {//包尾货
                    NavigationUtil.navigationMemberTailGoodsActivity(mContext);
                } else if (position == 3) {
                    NavigationUtil.navigationToWorkerList(mContext);
                } else {
                    if (!App.getApp().loginIs()) {
                        NavigationUtil.navigationLoginDialog(mContext);
                        return;
                    }
                    if (position == 4) {//会员专属
                        // isBuyShopGoods comes from the customer info when present, else from the
                        // login info. isLookMember is always read from the login info. Either flag
                        // equal to 1 opens the member-exclusive screen; otherwise a toast is
                        // shown.
                        if (App.getApp().getCustomerInfo() == null) {
                            if ((App.getApp().getLoginInfo().isBuyShopGoods != null && App.getApp().getLoginInfo().isBuyShopGoods == 1) || App.getApp().getLoginInfo().isLookMember == 1)
                                NavigationUtil.navigationMemberExclusiveActivity(mContext);
                            else
                                TS.show("仅供门店会员购买");
                        } else {
                            if ((App.getApp().getCustomerInfo().isBuyShopGoods != null && App.getApp().getCustomerInfo().isBuyShopGoods == 1) || App.getApp().getLoginInfo().isLookMember == 1)
                                NavigationUtil.navigationMemberExclusiveActivity(mContext);
                            else
                                TS.show("仅供门店会员购买");
                        }

                    } else if (position == 5) {//入驻
                        if (App.getApp().internalMemberIs()) {
                            TS.show("内部员工不能入驻");
                        } else {
                            NavigationUtil.navigationSettleInActivity(mContext);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the brand wall as a four-column grid under a highlighted headline, hiding the row when
     * the list is null or empty.
     */
    private void covertBrandWall(CommonViewHolder helper, BaseHomeFragmentEntity item) {
        List<MainPageBrandWallEntity> entity = ((MainPageBrandWallMultiItemEntity) item).entity;
        if (entity == null || entity.size() <= 0) {
            helper.setRecyclerViewItemGone(false);
            return;
        } else {
            helper.setRecyclerViewItemGone(true);
        }

        // The headline embeds the fixed number 54 rather than the list size. The characters after
        // the sentence are the keywords passed to formatKeyWordToRedColor.
        SpannableStringBuilder text = DisplayUtil.formatKeyWordToRedColor(mContext, true, "已有" + 54 + "家品牌加盟入驻", "*", "已", "有", "家");
        helper.setText(R.id.tvBrandWallCount, text);
        RecyclerView rvBrands = helper.getView(R.id.rvBrands);
        rvBrands.setLayoutManager(new GridLayoutManager(mContext, 4));
        MainPageBrandWallAdapter brandWallAdapter = new MainPageBrandWallAdapter();
        rvBrands.setAdapter(brandWallAdapter);
        brandWallAdapter.setNewData(entity);
        // Only ivCover and tvName are registered as clickable children, by
        // MainPageBrandWallAdapter for its image and text types respectively.
        brandWallAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivCover:
                        // The tapped cover's entity id selects which brand's goods screen to open;
                        // a tap on the name cell opens the full brand wall instead.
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

    /**
     * Wraps a plain cell view in a new CommonViewHolder so its chained setters can fill the image,
     * name, sold count and price.
     */
    private void buildFeaturedItem(View itemView, MainPageFeaturedItemsEntity.ListBean bean) {
        CommonViewHolder holder = new CommonViewHolder(itemView);
        holder
                .setImageUrl(R.id.ivCover, bean.picture)
                .setText(R.id.tvName, bean.name)
                .setText(R.id.tvSoldCount, "已经出售" + bean.saleNumber * 7 + "件");
        // Users allowed to see prices get saleprice divided by 100, so 1999 becomes 19.99.
        // Everyone else gets setPriceStar in the cE52B2B colour in place of a price.
        if (App.getApp().canCheckGoodsPrice()) {
            holder.setPriceSpan(R.id.tvPrice, bean.saleprice / 100d);
        } else {
            holder.setPriceStar(R.id.tvPrice, R.color.cE52B2B);
        }
    }
}
