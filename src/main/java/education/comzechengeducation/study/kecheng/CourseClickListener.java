package education.comzechengeducation.study.kecheng;

import android.view.View;

import education.comzechengeducation.bean.study.BuyCourseList;
import education.comzechengeducation.home.ClassRoomActivity;
import education.comzechengeducation.home.SystemClassActivity;
import education.comzechengeducation.util.ToastUtil;
import education.comzechengeducation.web.OfflineWebActivity;

/**
 * A course row's button. An active course (full alpha) opens its study page: offline courses the
 * offline page, single courses the classroom, other goods the system class. A dimmed one only says
 * why.
 */
final class CourseClickListener implements View.OnClickListener {
    final BuyKechengActivity.BuyCourseAdapter adapter;
    final BuyKechengActivity.MyHolder holder;
    final int position;

    CourseClickListener(BuyKechengActivity.BuyCourseAdapter adapter, BuyKechengActivity.MyHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The row was inflated with the activity as its context.
        BuyKechengActivity activity = (BuyKechengActivity) view.getContext();
        BuyCourseList course = activity.courses.get(position);
        if (holder.mBtnSubmit.getAlpha() == 1) {
            if (course.getParentTypeId() == 3) {
                OfflineWebActivity.start(activity, 0, course.getCourseId());
            } else if (course.getGoodsType() == 1) {
                ClassRoomActivity.start(activity, course.getCourseId());
            } else {
                SystemClassActivity.start(activity, course.getCourseId());
            }
        } else {
            ToastUtil.showToast("课程" + holder.mBtnSubmit.getText().toString());
        }
    }
}
