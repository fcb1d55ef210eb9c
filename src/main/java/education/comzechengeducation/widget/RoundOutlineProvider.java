/*
 * ViewOutlineProvider that on creation installs itself on its view and turns on outline clipping,
 * so the view and its content are cut to a rounded rectangle of mRadius. setRadius stores the new
 * radius and asks the view to rebuild its outline.
 */
package education.comzechengeducation.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角裁剪：Round*控件共用，按半径给View圆角轮廓并裁剪
 */
class RoundOutlineProvider extends ViewOutlineProvider {

    private final View mView;
    private float mRadius;

    RoundOutlineProvider(View view) {
        mView = view;
        view.setOutlineProvider(this);
        view.setClipToOutline(true);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Uses the view's current size each time the outline is requested, so resizing needs no
        // extra call.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
    }

    /**
     * 圆角半径(px)
     */
    void setRadius(float radius) {
        mRadius = radius;
        // Makes the view ask getOutline again so the new radius applies.
        mView.invalidateOutline();
    }
}
