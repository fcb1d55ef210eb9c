/*
 * Serializable holder for the name and phone a user signed up with.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

/**
 * The contact a user signed up an offline course with.
 */
public class CourseUserSignUpData implements Serializable {
    private static final long serialVersionUID = 7312367971135746978L;

    private String customerName;
    /**
     * Kept as text, so leading zeros or a plus sign survive; its format is not checked.
     */
    private String customerPhone;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
