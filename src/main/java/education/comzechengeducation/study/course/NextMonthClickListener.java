package education.comzechengeducation.study.course;

/**
 * The right arrow's click, bound by TodayCourseActivity_ViewBinding to the activity's onclick.
 */
final class NextMonthClickListener extends SeeAllClickListener {

    NextMonthClickListener(TodayCourseActivity_ViewBinding binding, TodayCourseActivity target) {
        super(binding, target);
    }
}
