/*
 * Pairs a tab title with the Fragment for that tab through two public fields set once in the
 * constructor.
 */
package education.comzechengeducation.bean.home;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public class SystemClassBean implements Serializable {

    private static final long serialVersionUID = -4798468474056681828L;

    public String mTabs;

    public Fragment mFragment;

    public SystemClassBean(String tabs, Fragment fragment) {
        mTabs = tabs;
        mFragment = fragment;
    }

}
