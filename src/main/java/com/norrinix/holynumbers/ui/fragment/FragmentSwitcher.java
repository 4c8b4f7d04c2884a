/*
 * Swaps BaseFragments in one container view through the given FragmentManager and tracks the last
 * fragment it placed as current. Each fragment's title serves as both its fragment tag and its
 * back stack entry name, which popBackStack later matches. Each placing method does nothing unless
 * the container id is positive.
 */
package com.norrinix.holynumbers.ui.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    /**
     * The constructor replaces the -1 default; the positive-id check in each method rejects zero
     * or negative ids.
     */
    private int containerId = -1;
    private BaseFragment current;

    FragmentSwitcher(FragmentManager fm, int containerId) {
        this.fragmentManager = fm;
        this.containerId = containerId;
    }

    public BaseFragment getCurrent() {
        return current;
    }

    /**
     * current is set before each commit and is not updated when the back stack is popped.
     */
    public void setCurrent(BaseFragment current) {
        this.current = current;
    }

    public void addWithBackStack(BaseFragment fragment, boolean animate) {
        if (containerId > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            setCurrent(fragment);
            transaction.add(containerId, fragment, fragment.getTitle());
            transaction.addToBackStack(fragment.getTitle());
            if (!transaction.isEmpty()) {
                transaction.commit();
            }
        }
    }

    /**
     * Synchronously pops the newest entry named fragmentTag and every entry above it; returns
     * false if nothing was popped, for example when no entry has that name.
     */
    public boolean popBackStack(String fragmentTag) {
        return fragmentManager.popBackStackImmediate(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void replace(BaseFragment fragment, boolean animate) {
        if (containerId > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            setCurrent(fragment);
            // A replace without a back stack entry, so pressing back will not return to the
            // previous fragment.
            transaction.replace(containerId, fragment, fragment.getTitle());
            if (!transaction.isEmpty()) {
                transaction.commit();
            }
        }
    }

    public void replaceWithBackStack(BaseFragment fragment, boolean animate) {
        if (containerId > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            setCurrent(fragment);
            transaction.replace(containerId, fragment, fragment.getTitle());
            // Recording the entry lets back, or popBackStack with this title, restore the previous
            // fragment.
            transaction.addToBackStack(fragment.getTitle());
            if (!transaction.isEmpty()) {
                transaction.commit();
            }
        }
    }
}
