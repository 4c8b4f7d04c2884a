/*
 * Base for fragments that supply a title, which FragmentSwitcher uses as both their tag and their
 * back stack name.
 */
package com.norrinix.holynumbers.ui.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract String getTitle();
}
