/*
 * Serializable type whose only member is its serialization version number.
 */
package education.comzechengeducation.bean.mine;

import java.io.Serializable;

/**
 * A display setting.
 */
public class ShowSet implements Serializable {
    private static final long serialVersionUID = 3000917827055847171L;
}
