/*
 * Interface through which a tab indicator gets each tab's view from its adapter, passing back an
 * earlier view to reuse.
 */
package education.comzechengeducation.widget.viewpagerindicator;

import android.view.View;

/**
 * 给NewTabPageIndicator提供每个标签的View和选中样式的适配器(与ViewPager的适配器为同一个对象)
 */
public interface TabPagerAdapter {

    /**
     * @param convertView 已有的标签View，首次为null需新建
     */
    View getTabView(View convertView, int position);

    /**
     * Applies or clears the selected look on the tab view at this position.
     */
    void setTabSelected(View tabView, boolean isSelected, int position);

    /**
     * 标签文字颜色，多数适配器不需要
     */
    default void setTextColor(View tabView, boolean isSelected, int position) {
    }

    /**
     * 点击已选中的标签
     */
    void onTabReselected(View tabView, int position);
}
