package com.ixtalor.qingkcloud.mvc.circle;

import android.app.Activity;

/**
 * A circle's page, named by the result of posting a topic from it.
 */
public class CircleDetailActivity extends Activity {
}
