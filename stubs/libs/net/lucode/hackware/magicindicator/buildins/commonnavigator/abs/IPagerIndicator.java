// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark drawn over the titles; follows the pager's scroll position. */
public interface IPagerIndicator {
    /**
     * The library passes title positions as PositionData through onPositionDataProvide, not views.
     */
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset);
}
