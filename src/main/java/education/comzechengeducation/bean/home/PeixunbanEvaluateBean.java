/*
 * Holds a training class's evaluation list together with the current user's own evaluation, as two
 * separate references that can be read or replaced independently.
 */
package education.comzechengeducation.bean.home;

import java.io.Serializable;

public class PeixunbanEvaluateBean implements Serializable {

    private static final long serialVersionUID = 638775412032200780L;
    private TrainEvaluateList trainEvaluateList;

    /**
     * Nothing creates a default object for this field, so readers of getUserTrainEvaluate must
     * check for null before using it.
     */
    private PinglunList userTrainEvaluate;//用户自己评论信息。如果没有评论则为null

    public TrainEvaluateList getTrainEvaluateList() {
        return trainEvaluateList;
    }

    public PinglunList getUserTrainEvaluate() {
        return userTrainEvaluate;
    }

    public void setTrainEvaluateList(TrainEvaluateList trainEvaluateList) {
        this.trainEvaluateList = trainEvaluateList;
    }

    public void setUserTrainEvaluate(PinglunList userTrainEvaluate) {
        this.userTrainEvaluate = userTrainEvaluate;
    }


}
