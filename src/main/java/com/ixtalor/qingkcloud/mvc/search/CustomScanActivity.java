package com.ixtalor.qingkcloud.mvc.search;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scanner screen started by SearchActivity's scan button.
 */
public class CustomScanActivity extends CaptureActivity {
}
