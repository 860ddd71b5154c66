/*
 * Shows a tip-off web page whose address comes from a component lookup. initData reads the
 * componentId extra and asks ComponentModel for its info, with this activity as the
 * DataLoadListener. loadDataSuccess then sets the title, records the share URL and loads the page.
 * loadDataError shows an error view whose refresh calls initData again. Image uploads from the
 * page go through a chooser, and onActivityResult hands the result back to the stored
 * ValueCallback; the web view is paused, resumed and torn down with the activity.
 */
package com.ixtalor.qingkcloud.mvc.tipoff;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CompenInfo;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.general.listener.DataLoadListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.circle.model.ComponentModel;

import java.util.List;

/**
 * 我要爆料页面
 */
public class TipOffActivity extends BaseActivity implements DataLoadListener {

	@Bind(R.id.commonWeb_content)
	BaseWebView webView;

	@Bind(R.id.webPageContent)
	RelativeLayout rootView;

	private String pageUrl;
    /**
     * Package-visible so ShareClickListener can read and overwrite it; it holds the platform URL
     * as returned, without any app_flag parameter.
     */
    String shareUrl;

	@Override
	protected int getLayoutId() {
		return R.layout.web_page;
	}

	@Override
	protected String setTitle() {
		return "报料";
	}

	@Override
	public void onClick(View v) {

	}


    @Override
    public void initView() {
        serachButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        userInfoButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        // The range is KITKAT inclusive to LOLLIPOP exclusive, so this applies on API 19 and 20
        // only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            //考虑到android4.4 的软键盘问题
            FixAdjustPan.assistActivity(this);
        }

        shareButton.setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void initData() {
        String componentId=getIntent().getStringExtra("componentId");
        // The activity is passed twice; as the DataLoadListener it receives the outcome in
        // loadDataSuccess or loadDataError.
        new ComponentModel(this,this).getCompenInfo(componentId);
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

    @Override
    public void loadDataError(Boolean isLoadData) {

        // The refresh listener calls initData, so a retry repeats the whole component lookup.
        CommonUtils.showErrorView(rootView, new ErrorRefreshListener(this));

    }

    @Override
    public void loadDataSuccess(List list, int what) {
        // Only the first list element is used; an empty list throws IndexOutOfBoundsException
        // here.
        CompenInfo compenInfo = (CompenInfo) list.get(0);
        String url= compenInfo.getPlatformUrl();
        shareUrl=url;
        if (!TextUtils.isEmpty(compenInfo.getComponentName()))
        {
            mCenterTitleView.setText(compenInfo.getComponentName());
        }

        boolean isCloudUrl=false;
        if (url != null && !url.contains("app_flag") && (url.contains("qingk.cc") || url.contains("qingk.tv") || url.contains("qingk.cn") || url.contains("qktest.cn")) && !url.endsWith("qingk.cn/"))
            isCloudUrl=true;

        if (isCloudUrl) {
            if (url!=null&&url.contains("?")){
                url+="&app_flag=true";
            }else{
                url+="?app_flag=true";
            }
        }
        pageUrl = url;
        webView.loadUrl(pageUrl);

    }


    /**
     * Pending upload callbacks: each is stored when a chooser opens and set to null once its
     * result is delivered, so a callback is answered at most once.
     */
    public ValueCallback<Uri> mUploadMessage;
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	/**
	 * Request codes that route chooser results in onActivityResult; request code 0 is handled
	 * separately as a page reload.
	 */
	public static final int FILECHOOSER_RESULTCODE = 1;
	public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;


    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Chooser request codes pass even without RESULT_OK, so a cancelled pick still reaches its
        // callback; request code 0 needs RESULT_OK.
        if (RESULT_OK == resultCode || requestCode == FILECHOOSER_RESULTCODE || requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
                // Request code 0 reloads pageUrl, first setting the web view cookie for it when
                // logged in and the URL does not contain home.do?copID.
                if (requestCode == 0)
				{
                    if (CommonUtils.isLogin(this)) {
                        if (!pageUrl.contains("home.do?copID")) {
                            CommonUtils.setWebViewCookie(this,pageUrl);
                        }
                    }
					webView.loadUrl(pageUrl);
				}
				else if (requestCode == FILECHOOSER_RESULTCODE) {
				if (null == mUploadMessage) return;
				// A cancelled pick or missing data gives a null Uri, which is still delivered.
				Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;

			} else if (requestCode== FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
				if (null == mUploadMessageForAndroid5) return;
				Uri result=null;
				if(data != null &&  resultCode == RESULT_OK)
					result=data.getData();
                PrintLog.printDebug(TAG,"--选择图片-地址 ：-" + result);
				// When nothing was picked, an empty array is delivered rather than null.
				if(result != null)
					mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
				else
					mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
				mUploadMessageForAndroid5 = null;
			}
		}
	}

	@Override
	public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {

		// The callback is stored before the chooser opens; onActivityResult answers it under
		// FILECHOOSER_RESULTCODE.
		mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER_RESULTCODE);
	}

	// For Android > 5.0support
	@Override
	public void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        PrintLog.printDebug(TAG,"--选择图片--");
        mUploadMessageForAndroid5 = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// The GET_CONTENT intent, limited to openable images, is wrapped in an ACTION_CHOOSER
		// intent titled Image Chooser; its result arrives under
		// FILECHOOSER_RESULTCODE_FOR_ANDROID_5.
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);

	}

    @Override
    public void onPause() {
        super.onPause();
        if(webView!=null)
        {
            webView.onPause();
            // Audio focus is released together with pausing, whenever the web view exists.
            webView.removeAudioFocus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(webView!=null)
        {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if ( webView != null)
        {
            // The web view is detached from its parent before it is stopped and destroyed, and
            // super.onDestroy runs only after the teardown.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView( webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web view's history first and leaves the activity only when there
        // is none.
        if ( webView != null && webView.canGoBack())
        {
            // 返回上一页面
            webView.goBack();
        }
        else
        {
            // 退出Activity
            super.onBackPressed();
        }
    }

}
