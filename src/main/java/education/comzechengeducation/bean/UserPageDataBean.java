/*
 * Holds one string of user page data, stored and returned unchanged; unlike the other two beans,
 * it is not Serializable.
 */
package education.comzechengeducation.bean;

// 用户个人中心接口数据
public class UserPageDataBean {
    private String userPAgeData;

    public String getUserPAgeData() {
        return userPAgeData;
    }

    public void setUserPAgeData(String userPAgeData) {
        this.userPAgeData = userPAgeData;
    }
}
