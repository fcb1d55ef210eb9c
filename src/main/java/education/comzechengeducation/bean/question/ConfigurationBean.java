/*
 * Wraps a single DictDetailsMap of configuration details, which stays null until setDictDetailsMap
 * is called.
 */
package education.comzechengeducation.bean.question;

import java.io.Serializable;

/**
 * 配置信息
 */
public class ConfigurationBean implements Serializable {

    private static final long serialVersionUID = -3654057606027061556L;

    private DictDetailsMap dictDetailsMap;

    /**
     * Returns the stored object itself, not a copy.
     */
    public DictDetailsMap getDictDetailsMap() {
        return dictDetailsMap;
    }

    public void setDictDetailsMap(DictDetailsMap dictDetailsMap) {
        this.dictDetailsMap = dictDetailsMap;
    }
}
