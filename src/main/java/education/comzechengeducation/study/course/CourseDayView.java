/*
 * Renders one cell of the course calendar: the day number, a text color chosen by the day's month,
 * a background, and a small round marker on days that have a course entry. refreshContent, the
 * DayView override, sets the text, then the base color, then the style, in that order.
 * setLiveDatas stores the course list here and passes the same list to every view made by copy().
 * As a result, the template and the views copied from it match dates against one shared list.
 */
package education.comzechengeducation.study.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

import education.comzechengeducation.R;
import education.comzechengeducation.bean.study.CourseTimeList;
import education.comzechengeducation.util.DateUtil;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class CourseDayView extends DayView   {

    private final CalendarDate today = new CalendarDate();
    private final String todayText = TodayCourseActivity.formatDate(new CalendarDate());
    private TextView dateView;
    /**
     * Course entries are matched against each cell's date through their live-day strings. The
     * field is null until setLiveDatas runs, and while it is null no non-selected cell shows a
     * marker.
     */
    private ArrayList<CourseTimeList> courseTimes;
    /**
     * Only copy() fills this list, adding one view per call. Nothing in this class removes entries
     * from it.
     */
    private ArrayList<CourseDayView> copies = new ArrayList<>();
    private ImageView markerView;
    private ConstraintLayout containerLayout;

    public CourseDayView(Context context, int resId) {


        super(context, resId);
        // These views are looked up in the layout given by resId. If that layout lacks the date,
        // maker or mConstraintLayout id, the matching field stays null.
        dateView = findViewById(R.id.date);
        markerView = findViewById(R.id.maker);
        containerLayout = findViewById(R.id.mConstraintLayout);
    }


    @Override
    public void refreshContent() {
        setDayText(day.getDate());
        // The base text color is set before updateDayStyle because the style step overrides it for
        // today's date. If the two calls were swapped, today's highlight color would be lost.
        applyTextColor(day.getState());
        updateDayStyle(day.getDate(), day.getState());
        super.refreshContent();
    }

    // Copies are tracked so that live data set later reaches every copied day view.
    @Override
    public com.ldf.calendar.interf.IDayRenderer copy() {
        CourseDayView dayView = new CourseDayView(context,layoutResource);
        copies.add(dayView);
        return dayView;
    }

    public void setLiveDatas(ArrayList<CourseTimeList> courseTimes) {
        // The same list object is passed down, not a copy. Each copy also forwards it to its own
        // copies, so views copied from copies receive it too.
        this.courseTimes = courseTimes;
        for (CourseDayView dayView : copies) {
            dayView.setLiveDatas(this.courseTimes);
        }
    }

    private void setMarkerColor(int color) {
        // A new filled oval drawable is built on every call and set as the marker's background, so
        // the marker shows the given color in a round shape.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        markerView.setBackground(shapeDrawable);
    }


    private void updateDayStyle(CalendarDate date, State state) {


        // A selected cell gets the gray background, and its marker is hidden unless a course falls
        // on this date. If no course list has arrived yet, the cell stays gray with no marker and
        // no check for today.
        if (state==State.SELECT){
            containerLayout.setBackgroundResource(R.drawable.bg_gray_short_25);
            markerView.setVisibility(View.GONE);
            if (courseTimes!=null){
                String datetime = TodayCourseActivity.formatDate(date);
                for (int i=0;i<courseTimes.size();i++){
                    // The loop does not stop at a match, so when several entries share the date,
                    // the last one sets the color. A status above 1 gives one color; 1, 0 or a
                    // negative value gives the other.
                    if (courseTimes.get(i).getLiveDay().equals(datetime)){
                        markerView.setVisibility(VISIBLE);
                        if (courseTimes.get(i).getStatus()>1){
                            setMarkerColor(Color.parseColor("#FFBB08"));
                        }else {
                            setMarkerColor(Color.parseColor("#5B91FF"));
                        }
                    }
                }

                // formatDate zero-pads the month and day, so its string can equal today's
                // yyyy-MM-dd text. When the selected day is today, the card background, white text
                // and white marker replace the colors set above.
                if (datetime.equals(DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd"))){
                    containerLayout.setBackgroundResource(R.drawable.bg_blue_question_card);
                    dateView.setTextColor(getContext().getResources().getColor(R.color.white));
                    setMarkerColor(Color.parseColor("#FFFFFF"));
                }
            }
        }
        else if (courseTimes==null){
            containerLayout.setBackgroundResource(R.color.white);
            markerView.setVisibility(View.GONE);
        }
        else {
            containerLayout.setBackgroundResource(R.color.white);
            markerView.setVisibility(View.GONE);
            String datetime = TodayCourseActivity.formatDate(date);

            // When today is not selected, it gets the accent text color and a visible white
            // marker. If a course falls on today, the loop below then recolors that marker.
            if (datetime.equals(DateUtil.formatTime(System.currentTimeMillis(),"yyyy-MM-dd"))){
                dateView.setTextColor(getContext().getResources().getColor(R.color.color5B91FF));
                setMarkerColor(Color.parseColor("#FFFFFF"));
                markerView.setVisibility(View.VISIBLE);

            }
            Log.d("时间",datetime);
            // The same rule as in the selected branch applies here: the last matching entry sets
            // the marker color.
            for (int i=0;i<courseTimes.size();i++){
                if (courseTimes.get(i).getLiveDay().equals(datetime)){
                    markerView.setVisibility(VISIBLE);
                    if (courseTimes.get(i).getStatus()>1){
                        setMarkerColor(Color.parseColor("#FFBB08"));
                    }else {
                        setMarkerColor(Color.parseColor("#5B91FF"));
                    }


                }
            }
        }
    }


    private void applyTextColor(State state) {
        // Days from the neighboring months that fill out the grid get one color. Every other
        // state, including the selected day, gets the other color.
        if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            dateView.setTextColor(Color.parseColor("#999999"));
        } else {
            dateView.setTextColor(Color.parseColor("#333333"));
        }
    }

    private void setDayText(CalendarDate date) {
        // A null date leaves whatever text the view already shows.
        if (date == null)
            return;

        // Only the day of the month is shown, with no zero-padding.
        String dayText = date.day + "";
        dateView.setText(dayText);

    }
}
