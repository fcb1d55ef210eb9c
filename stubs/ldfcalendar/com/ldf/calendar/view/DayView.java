// Stand-in for SuperCalendar (com.ldf.calendar): a day cell built from a layout; subclasses fill it in a() from the day in field a.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.a.a_2;

public abstract class DayView extends RelativeLayout implements a_2 {

    /** The day being drawn. */
    protected Day a;
    protected Context b;
    /** The layout of the cell. */
    protected int c;
    private int mCellWidth;

    public DayView(Context context, int layoutResource) {
        super(context);
        b = context;
        c = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    void setCellWidth(int cellWidth) {
        mCellWidth = cellWidth;
    }

    /** The cell's own height at this width, from its layout. */
    int measureCellHeight(int cellWidth) {
        measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    @Override
    public void a() {
        measure(MeasureSpec.makeMeasureSpec(mCellWidth, mCellWidth > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void a(Canvas canvas, Day day) {
        a = day;
        a();
        int save = canvas.save();
        canvas.translate(day.c() * getMeasuredWidth(), day.b() * getMeasuredHeight());
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
