package com.ixtalor.qingkcloud.general.basefragement;

import android.app.Fragment;

/**
 * The base of the app's fragments.
 */
public class BaseFragment extends Fragment {
}
