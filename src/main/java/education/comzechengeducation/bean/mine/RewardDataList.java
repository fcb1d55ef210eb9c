/*
 * Holds one reward entry as three strings: the reward itself, a comment about it and an image URL,
 * each with a getter and a setter that pass the value through unchanged. The class is serializable
 * under a fixed serialVersionUID, which must stay the same for already-serialized instances to
 * read back.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

public class RewardDataList implements Serializable {
    private static final long serialVersionUID = 420949679147069888L;

    /**
     * reward : 腾桥节
     * rewardComment : 5月1日是腾桥节
     * rewardImgUrl : doseli
     */



    private String reward;
    private String rewardComment;
    private String rewardImgUrl;

    public String getReward() {
        return reward;
    }

    public String getRewardComment() {
        return rewardComment;
    }

    public String getRewardImgUrl() {
        return rewardImgUrl;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setRewardComment(String rewardComment) {
        this.rewardComment = rewardComment;
    }

    public void setRewardImgUrl(String rewardImgUrl) {
        this.rewardImgUrl = rewardImgUrl;
    }
}
