// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of the navigator; told when its page becomes or stops being the selected one. */
public interface IPagerTitleView {
    /**
     * Unlike the library, there is no onEnter or onLeave for scroll progress.
     */
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
