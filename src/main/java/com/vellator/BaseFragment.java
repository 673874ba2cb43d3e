package com.vellator;

import android.support.v4.app.Fragment;

/**
 * The Fragment that the recipe screens extend, shown in MainActivity's nav_contentframe.
 */
public class BaseFragment extends Fragment {
}
