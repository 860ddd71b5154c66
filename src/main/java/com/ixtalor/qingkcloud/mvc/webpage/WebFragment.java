/*
 * Hosts one component's web page inside HomePageActivity. Each onCreateView binds webView, then
 * setShareListener asks a ComponentModel for the info of componentId, with this fragment as
 * listener, and wires the toolbar share button to ShareClickListener. loadDataSuccess then sets
 * the toolbar title, stores shareUrl and loads the page. The file chooser methods keep a
 * ValueCallback and start a picker, and onActivityResult answers and clears it, or reloads the
 * current page for other request codes. onAttach must run before onCreateView, since
 * setShareListener uses mContext.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CompenInfo;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.general.listener.DataLoadListener;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.circle.model.ComponentModel;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

import java.util.List;

public class WebFragment extends BaseFragment implements DataLoadListener {

    /**
     * Request codes that onActivityResult dispatches on; a result under any other code goes to the
     * reload branch.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    private static final String TAG = "WebFragment";
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null and
     * is passed to getCompenInfo as is.
     */
    private String componentId;

    public WebFragment() {
    }

    public WebFragment(String componentId) {
        this.componentId = componentId;
    }

    public static WebFragment getInstance() {
        return instance;
    }

    /**
     * Assigned to the fragment on each onCreateView; onDestroyView does not clear it.
     */
    public static WebFragment instance;


    /**
     * Holds the URL to share: the platform URL from loadDataSuccess, without the app_flag
     * parameter, or the page URL last seen by ShareClickListener.
     */
    String shareUrl;
    //页面的View
    View root;
    @Bind(R.id.commonWeb_content)
    BaseWebView webView;
    /**
     * Pending picker callbacks; each is answered once in onActivityResult and then set to null.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    HomePageActivity mContext;

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException if the host activity is not a HomePageActivity.
        mContext = (HomePageActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void loadDataError(Boolean isFirstLoad) {

    }

    @Override
    public void loadDataSuccess(List dataList, int loadType) {
        // Assumes a nonempty list whose first element is a CompenInfo.
        CompenInfo info = (CompenInfo) dataList.get(0);//就取第一个好了
        String shareUrl = info.getPlatformUrl();
        // The field is set before app_flag is appended to the local copy, so sharing uses the
        // plain URL.
        this.shareUrl = shareUrl;
        if (mContext != null && !TextUtils.isEmpty(info.getComponentName()) && mContext.getTooBarTitle() != null) {
            mContext.getTooBarTitle().setText(info.getComponentName());
        }

        // The flag is added only for URLs on the listed domains that have no app_flag yet and do
        // not end with the bare qingk.cn/ root; for example page?id=3 becomes
        // page?id=3&app_flag=true, and page becomes page?app_flag=true.
        boolean canTelComand = false;
        if (shareUrl != null && !shareUrl.contains("app_flag") && (shareUrl.contains("qingk.cc") || shareUrl.contains("qingk.tv") || shareUrl.contains("qingk.cn") || shareUrl.contains("qktest.cn"))) {
            if (!shareUrl.endsWith("qingk.cn/")) {
                canTelComand = true;
            }
        }
        if (canTelComand) {
            if (shareUrl != null && shareUrl.contains("?")) {
                shareUrl += "&app_flag=true";
            } else {
                shareUrl += "?app_flag=true";
            }
        }
        // If the view was unbound before the data arrived, webView is null and nothing loads.
        if (webView != null) {
            webView.loadUrl(shareUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for both chooser codes are handled even when not OK, so a waiting callback
        // always gets an answer; other codes are handled only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK || requestCode == FILECHOOSER_RESULTCODE || requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage)
                    return;
                // A cancelled pick or a missing intent gives null.
                Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                        : intent.getData();
                mUploadMessage.onReceiveValue(result);
                // Cleared so a later result is not delivered to a callback that was already
                // answered.
                mUploadMessage = null;
            } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
                //判断5.0
                if (null == mUploadMessageForAndroid5)
                    return;
                Uri result = (intent == null || resultCode != Activity.RESULT_OK) ? null
                        : intent.getData();
                // A cancelled pick is reported as an empty array rather than null.
                if (result != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                }

                mUploadMessageForAndroid5 = null;
            } else {
                // Any other request code reloads the current page, if there is one. When logged in,
                // cookies are set first, and a login page on the listed domains is stepped back from
                // instead of reloaded.
                String webPage_url = null;
                if (webView != null && !CommonUtils.isEmpty(webView.getCurrentUrl())) {
                    webPage_url = webView.getCurrentUrl();
                }
                PrintLog.printDebug(TAG, "--webPage_url:--" + webPage_url);
                if (webPage_url == null)
                    return;
                // Pages containing home.do?copID skip the cookie step and are reloaded plainly
                // even when logged in.
                if (CommonUtils.isLogin(mContext) && !webPage_url.contains("home.do?copID")) {
                    CommonUtils.setWebViewCookie(mContext, webPage_url);
                    // 登录页返回时回退到上一页，其他页面重新加载
                    boolean canTelComand = false;
                    if (webPage_url.contains("qingk.cc") || webPage_url.contains("qingk.tv") || webPage_url.contains("qingk.cn") || webPage_url.contains("qktest.cn")) {
                        if (!webPage_url.endsWith("qingk.cn/")) {
                            canTelComand = true;
                        }
                    }
                    if (canTelComand && !webPage_url.endsWith("qingk.cn/") && webPage_url.contains("login")) {
                        // With no history, a login page is left as it is, neither reloaded nor
                        // stepped back from.
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                    } else {
                        webView.loadUrl(webPage_url);
                    }
                }else {
                    webView.loadUrl(webPage_url);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated again after onDestroyView, which destroys its WebView. On
        // reuse, its old parent is emptied because a view may have only one parent.
        if (root == null) {
            root = inflater.inflate(R.layout.web_page, container, false);
        } else {
            if (root.getParent() != null) {
                ((ViewGroup) root.getParent()).removeAllViews();
            }
        }
        // Needed on every onCreateView, because onDestroyView unbinds and leaves webView null.
        ButterKnife.bind(this, root);

        // Each view creation fetches the component info again and reattaches the toolbar listener.
        setShareListener();

        instance = this;

        return root;
    }

    public void setShareListener() {
        initData();
        // Replaces any listener set on the toolbar share button by an earlier view of this
        // fragment.
        mContext.getToolbarShare().setOnClickListener(new ShareClickListener(this));
    }

    private void initData() {
        loadPageUrl();
    }

    private void loadPageUrl() {
        // This fragment is the DataLoadListener, so the result comes back through loadDataSuccess
        // or loadDataError.
        ComponentModel model=new ComponentModel(mContext, this);
        model.getCompenInfo(componentId);
    }


    @Override
    public void onDestroyView() {
        PrintLog.printDebug(TAG, "--会执行这个么- onDestroyView-");
        // The WebView is detached before destroy, then destroyed before super and unbind. After
        // unbind, webView is null, and the root without it is dropped.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        root = null;
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Kept until onActivityResult receives FILECHOOSER_RESULTCODE; the picker offers openable
        // image content only.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"),
                FILECHOOSER_RESULTCODE);
    }

    // For Android5.0
    public void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        // The content intent is wrapped in an ACTION_CHOOSER with a title; its result returns
        // under FILECHOOSER_RESULTCODE_FOR_ANDROID_5 as a Uri array.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    //返回处理
    public boolean showBack() {
        // False when the view is unbound or has no history.
        boolean need = false;
        if (webView != null) {
            need = webView.canGoBack();
        }
        return need;
    }

    /**
     * Uses the same test as showBack, so a call made while showBack returns false does nothing.
     */
    public void onBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }
}
