/*
 * Home-list item type constants plus a settable itemType. Six of the constants reuse layout
 * resource ids, so those type values are also valid layout ids.
 */
package com.pritelin.easyshop.entity;

import com.pritelin.easyshop.R;

public class BaseHomeFragmentEntity {
    public static final int BANNER_TYPE = R.layout.view_main_top_banner;//广告
    public static final int MENU_TYPE = R.layout.view_main_page_menu;//菜单
    public static final int BRAND_WALL_TYPE = R.layout.view_main_brand_wall;//品牌墙
    public static final int OFFER_ZONE_TYPE = R.layout.view_main_offer_zone;//优惠专区
    public static final int MAN_JIAN_BRAND = R.layout.view_main_man_jian_brand;//大牌满减活动
    public static final int FEATURED_ITEM_TYPE = R.layout.view_main_featured_items_title;// 精品推荐商品标题
    /**
     * Unlike the constants above, this one is the literal 6, not a layout id.
     */
    public static final int FEATURED_ITEM_TITLE_TYPE = 6;// 精品推荐商品

    public int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
