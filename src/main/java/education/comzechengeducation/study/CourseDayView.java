/*
 * Draws one day cell of a course calendar: a date label plus a small oval marker, styled from the
 * cell's state and a list of course days. refresh() sets the label text, then the text colour,
 * then the background and marker, and then hands off to the base class. Course data is pushed in
 * through setLiveDatas, which also forwards the same list reference to every cell this view has
 * built through createDayView. Until data arrives, cells show no course markers.
 */
package education.comzechengeducation.study;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import education.comzechengeducation.BaseApplication;
import education.comzechengeducation.R;
import education.comzechengeducation.bean.study.CourseTimeList;
import education.comzechengeducation.calendar.CalendarDate;
import education.comzechengeducation.calendar.DayView;
import education.comzechengeducation.calendar.DayViewBase;
import education.comzechengeducation.calendar.State;
import education.comzechengeducation.util.DateUtil;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class CourseDayView extends DayView {

    private final CalendarDate today = new CalendarDate();
    private final String todayKey = StudyFragment.formatDate(new CalendarDate());
    private TextView dateView;
    /**
     * Every cell made by createDayView is kept here so that a later setLiveDatas call reaches it.
     */
    private ArrayList<CourseDayView> childViews = new ArrayList<>();
    private ImageView markerView;
    /**
     * Stays null until setLiveDatas is called, and updateDay shows no course marker while it is
     * null.
     */
    private ArrayList<CourseTimeList> liveDatas;
    private ConstraintLayout container;

    public CourseDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateView = (TextView) findViewById(R.id.date);
        markerView = (ImageView) findViewById(R.id.maker);
        container = findViewById(R.id.mConstraintLayout);
    }


    /**
     * Set the color of the marker.
     */
    private void setMarkerColor(int color) {
        // A new filled oval is built on each call and set as the marker's background, so the
        // marker view's size sets the dot's size.
        ShapeDrawable shape1 = new ShapeDrawable(new OvalShape());
        shape1.getPaint().setColor(color);
        shape1.getPaint().setStyle(Paint.Style.FILL);
        markerView.setBackground(shape1);
    }

    @Override
    public void refresh() {
        // Order matters: updateDay runs after updateTextColor because in the SELECT state it
        // overrides the text colour with white.
        updateDateText(day.getDate());
        updateTextColor(day.getState());
        updateDay(day.getDate(), day.getState());
        super.refresh();
    }

    public void setLiveDatas(ArrayList<CourseTimeList> liveDatas) {
        this.liveDatas = liveDatas;
        for (CourseDayView courseDayView : childViews) {
            courseDayView.setLiveDatas(liveDatas);
        }
    }

    /**
     * Update UI method.
     */
    private void updateDay(CalendarDate calendarDate, State state) {
        // A selected cell gets the blue card background and starts with its marker hidden; the
        // marker turns white and visible only if a course day matches.
        if (state == State.SELECT) {
            container.setBackgroundResource(R.drawable.bg_blue_question_card);
            markerView.setVisibility(GONE);
            // Returning here also skips the white text below, so a selected cell with no data
            // keeps the colour set by updateTextColor.
            if (liveDatas == null) return;
            // The key from StudyFragment.formatDate is compared as a string with each getLiveDay
            // value, so both must use the same text format.
            String markKey = StudyFragment.formatDate(calendarDate);
            for (int i = 0; i < liveDatas.size(); i++) {
                if (liveDatas.get(i).getLiveDay().equals(markKey)) {
                    markerView.setVisibility(VISIBLE);
                    setMarkerColor(Color.parseColor("#FFFFFF"));
                }
            }

            boolean after = markKey.equals(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));

            container.setBackgroundResource(R.drawable.bg_blue_question_card);
            dateView.setTextColor(getContext().getResources().getColor(R.color.white));
            setMarkerColor(Color.parseColor("#FFFFFF"));
        } else {
            if (liveDatas == null) {
                container.setBackgroundResource(R.color.white);
                markerView.setVisibility(GONE);

            } else {
                // The background and marker are reset first because cells are refreshed again with
                // other dates and states.
                container.setBackgroundResource(R.color.white);
                markerView.setVisibility(GONE);
                String markKey = StudyFragment.formatDate(calendarDate);
                //今天
                if (markKey.equals(DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                    setMarkerColor(Color.parseColor("#FFFFFF"));
                    markerView.setVisibility(VISIBLE);
                }
                Log.d("时间", markKey);

                // The loop does not stop at a match, so when several entries share the day, the
                // last one decides the colour. For example, status 2 gives grey #C8CDD7, while
                // status 1 or 0 gives blue #5B91FF.
                for (int i = 0; i < liveDatas.size(); i++) {
                    if (liveDatas.get(i).getLiveDay().equals(markKey)) {
                        markerView.setVisibility(VISIBLE);
                        if (liveDatas.get(i).getStatus()  >1){
                            setMarkerColor(Color.parseColor("#C8CDD7"));
                        }
                        else{
                            setMarkerColor(Color.parseColor("#5B91FF"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Update select text color.
     */
    private void updateTextColor(State state) {
        // Days that spill over from the previous or next month are greyed out, and all other
        // states use dark text.
        if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            dateView.setTextColor(Color.parseColor("#9DA2B3"));
        } else {
            dateView.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void updateDateText(CalendarDate calendarDate) {
        if (calendarDate != null) {
            // The font is loaded from assets on every refresh of every cell.
            dateView.setTypeface(Typeface.createFromAsset(BaseApplication.getInstance().getAssets(), "fonts/" + "D-DINExp.otf"));

            // The today check comes first, so today shows "今" even when it is the 1st. Any other
            // 1st shows its month, so month 3 gives "3月", and every other day shows its number.
            if (calendarDate.equals(new CalendarDate())) {
                dateView.setText("今");
            } else if (calendarDate.day == 1) {
                dateView.setText(calendarDate.month + "月");
            } else {
                dateView.setText(calendarDate.day + "");
            }
        }
    }

    @Override
    public DayViewBase createDayView() {
        // Each copy shares this view's layout, and it is recorded so that data set later reaches
        // it.
        CourseDayView courseDayView = new CourseDayView(context, layoutResource);
        childViews.add(courseDayView);
        return courseDayView;
    }

}
