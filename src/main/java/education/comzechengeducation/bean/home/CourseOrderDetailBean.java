/*
 * Groups the parts of an order detail: course train details, user sign-up data, subject discount
 * data and a list of trade discounts, each with plain accessors. The three single objects start
 * null, while the discount list starts empty.
 */
package education.comzechengeducation.bean.home;

import education.comzechengeducation.bean.mine.TradeDiscountList;

import java.io.Serializable;
import java.util.ArrayList;

public class CourseOrderDetailBean  implements Serializable {


    /**
     * Serialization id; changing it breaks reading instances written with the old id.
     */
    private static final long serialVersionUID = -6055599265311841515L;
    private CourseTrainDetails courseTrainDetails;
    private CourseUserSignUpData courseUserSignUpData;
    private SubjectDiscountData subjectDiscountData;
    /**
     * Initialized empty, so callers can iterate without a null check unless setTradeDiscountList
     * passes null. The setter stores the given list itself, not a copy.
     */
    private ArrayList<TradeDiscountList> tradeDiscountList = new ArrayList<>();

    public CourseTrainDetails getCourseTrainDetails() {
        return courseTrainDetails;
    }

    public CourseUserSignUpData getCourseUserSignUpData() {
        return courseUserSignUpData;
    }

    public SubjectDiscountData getSubjectDiscountData() {
        return subjectDiscountData;
    }

    public ArrayList<TradeDiscountList> getTradeDiscountList() {
        return tradeDiscountList;
    }

    public void setCourseTrainDetails(CourseTrainDetails courseTrainDetails) {
        this.courseTrainDetails = courseTrainDetails;
    }

    public void setCourseUserSignUpData(CourseUserSignUpData courseUserSignUpData) {
        this.courseUserSignUpData = courseUserSignUpData;
    }

    public void setSubjectDiscountData(SubjectDiscountData subjectDiscountData) {
        this.subjectDiscountData = subjectDiscountData;
    }

    public void setTradeDiscountList(ArrayList<TradeDiscountList> tradeDiscountList) {
        this.tradeDiscountList = tradeDiscountList;
    }
}
