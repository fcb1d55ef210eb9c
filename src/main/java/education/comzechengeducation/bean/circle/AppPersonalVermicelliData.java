/*
 * Holds four int values from the JSON sample below, dynamicNumber, status, userId and
 * vermicelliNumber, with plain accessors and no checks. Each reads 0 until set.
 */
package education.comzechengeducation.bean.circle;

import java.io.Serializable;

public class AppPersonalVermicelliData implements Serializable {
    /*{
	"dynamicNumber": 0,
	"status": 0,
	"userId": 0,
	"vermicelliNumber": 0
	}
    *
    * */
    private static final long serialVersionUID = 8317485991615246729L;

    private int dynamicNumber;
    private int status;
    private int userId;
    private int vermicelliNumber;

    public int getDynamicNumber() {
        return dynamicNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getUserId() {
        return userId;
    }

    public int getVermicelliNumber() {
        return vermicelliNumber;
    }

    public void setDynamicNumber(int dynamicNumber) {
        this.dynamicNumber = dynamicNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVermicelliNumber(int vermicelliNumber) {
        this.vermicelliNumber = vermicelliNumber;
    }
}
