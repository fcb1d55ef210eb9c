// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the CommonNavigator's adapter, with the real and the short (a) names.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Subclasses override either getCount/getTitleView/getIndicator or a()/a(Context, int)/a(Context);
 * the long names fall back on the short ones.
 */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public int getCount() {
        return a();
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        return a(context, index);
    }

    public IPagerIndicator getIndicator(Context context) {
        return a(context);
    }

    public int a() {
        return 0;
    }

    public c_2 a(Context context, int index) {
        return null;
    }

    public b_2 a(Context context) {
        return null;
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    public final void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }
}
