package com.ixtalor.qingkcloud.mvc.circle;

import android.app.Activity;

/**
 * The recommended topics list, named by the result of posting a topic from it.
 */
public class RecomActivity extends Activity {
}
