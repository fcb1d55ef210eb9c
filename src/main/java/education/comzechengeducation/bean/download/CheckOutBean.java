/*
 * Carries the result of an access check as plain fields: whether viewing may continue, an adopt
 * flag, the network mode and the network-mode expiry. Every field keeps its Java default until
 * set.
 */
package education.comzechengeducation.bean.download;

import java.io.Serializable;

public class CheckOutBean implements Serializable {
    private static final long serialVersionUID = -4447337818816736196L;

    private boolean hasAccess;//是否允许继续浏览
    private boolean isAdopt;//默认为false
    /**
     * Being an int, it is 0, the no-network mode, on any instance where setModeId was never
     * called.
     */
    private int modeId;//模式：1是有网模式，0是没网模式(ishasnet为false，就是0，ishasnet为true，就是1)
    /**
     * A long that stays 0 when never set, which a reader cannot tell apart from an explicit zero.
     */
    private long expiredTime;//有网模式到期时间

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getModeId() {
        return modeId;
    }

    public boolean isAdopt() {
        return isAdopt;
    }

    public boolean isHasAccess() {
        return hasAccess;
    }

    public void setAdopt(boolean adopt) {
        isAdopt = adopt;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setHasAccess(boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }
}
