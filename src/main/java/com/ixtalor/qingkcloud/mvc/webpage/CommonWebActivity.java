/*
 * Hosts a general web page whose address comes either from the url intent extra or from a server
 * request chosen by the web_page_style extra. For style values, initData sends DataSource requests
 * whose callbacks receive this activity. A plain url is decoded, tagged with app_flag for the
 * listed cloud domains, given or cleared cookies, and loaded through myHandler; non-cloud URLs
 * from a searchList page are not loaded and a notice shows instead. onActivityResult routes login
 * returns, image-chooser picks and QR scan results back into the web view, and refreshPage reloads
 * the current address.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.general.model.DataSource;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.JavaScriptInterface;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 网页界面
 */
public class CommonWebActivity extends BaseActivity {


	@Bind(R.id.commonWeb_content)
	BaseWebView webView;// 详情详情
	@Bind(R.id.webPageContent)
	RelativeLayout webPageContent;// 主布局内容
	@Bind(R.id.webPage_noContent)
	LinearLayout webPageNoContent;// 无内容(错误页面)布局
	@Bind(R.id.webPage_dangerousPart)
	LinearLayout webPageDangerousPart;//非本站 请用外部浏览器打开
	@Bind(R.id.commonWeb_dangerousText)
	TextView commonWebDangerousText;//非本站地址展示


    private static final String TAGS = "CommonWebActivity";
    /**
     * Overwritten by initData, refreshPage and the login branch of onActivityResult; the share
     * button falls back to it when the web view has no current URL.
     */
    String webPage_url;
    /**
     * Set when sharing starts; onActivityResult resets it after forwarding a matching OK result to
     * the base class.
     */
    boolean isShare=false;//是否分享
	private String preUrl;
	private String currentUrl;


	/**
	 * Loads the URL carried in msg.obj; initData posts the decoded address here, so the load runs
	 * as a later message on the handler's looper after initData returns.
	 */
	Handler myHandler = new Handler(){
		public void handleMessage(Message msg) {
			webView.loadUrl(msg.obj.toString());
		};
	};

	@Override
	public void onResume() {
		super.onResume();
        if(webView!=null){
            webView.onResume();
        }


        // The unread-message check runs on every resume, not only the first.
        checkUnReadMessage();

    }

    @Override
    public void onPause() {
        super.onPause();
        if(webView!=null){
            webView.onPause();
            webView.removeAudioFocus();
        }
    }
	@Override
	protected void onDestroy() {
        if ( webView != null)
        {
            // The web view is detached from its parent before it is stopped and destroyed, and
            // super.onDestroy runs after the teardown.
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
    protected int getLayoutId() {
        return R.layout.web_page;
    }


	@Override
	protected boolean hasNavigaButton() {
		return true;
	}

	@Override
	public void onClick(View v) {
	}


    @Override
    public void initView() {
		PrintLog.printError(TAGS, "加载布局文件开始");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            FixAdjustPan.assistActivity(this);//考虑到android4.4 的软键盘问题
        }

        // The searchList block and the exception path in initData hide this loading view again.
        showLoadingView(true,webPageContent);
        serachButton.setVisibility(View.GONE);// 不显示标题栏按钮

        userInfoButton.setVisibility(View.GONE);
        boolean scorePage = getIntent().getBooleanExtra("scorePage", false);
        //来自积分页面的h5不需要分享
        String pageType = getIntent().getStringExtra("pageType");
        Log.e(TAG, "initView: pageType  "+pageType );
        // The share button is hidden for a scorePage flag or a pageType of myGiftPage; otherwise
        // sharing uses the current title and URL, falling back to webPage_url when the URL is
        // empty.
        if (scorePage||"myGiftPage".equals(pageType)){
            shareButton.setVisibility(View.GONE);
        }else{
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (webView!=null){
                        String currentTitle = webView.getCurrentTitle();
                        String currentUrl = webView.getCurrentUrl();
                        if (TextUtils.isEmpty(currentUrl)) currentUrl=webPage_url;
                        PrintLog.printDebug(TAG, "分享地址="+currentUrl);
                        // Marks that the next activity result may come from the share flow, which
                        // onActivityResult checks.
                        isShare=true;
                        shareAction( CommonWebActivity.this, null,  currentTitle,  currentTitle, "",currentUrl,"h5");
                    }

                }
            });
        }

        moreButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish runs only when isFastClick returns false.
                if (!CommonUtils.isFastClick()) {
                    finish();
                    return;
                }
            }
        });

        closeButton.setVisibility(View.VISIBLE);
		// 导航
		navegaView.setVisibility(View.VISIBLE);
		// The navigation icon goes back in web history when possible and finishes the activity
		// otherwise.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webView != null && webView.canGoBack())
				{
					webView.goBack();
					return;
				}
				finish();
			}
		});

		// 将JavaScriptInterface类与JS交互的接口名：imagelistner绑定
		webView.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
	}


    @Override
    public void initData() {
		PrintLog.printError(TAGS, "加载数据开始");
        webPage_url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("web_title");
        // A null or empty web_title keeps the title from setTitle.
        if (title != null && !"".equals(title))
        {
            mCenterTitleView.setText(title);// 设置标题
        }
        // 判断当前页面类型
        String web_page_style = getIntent().getStringExtra("web_page_style");
        // A non-empty web_page_style takes precedence over the url extra: help, about, regist and
        // privacy fetch their address through getPageUrl, facilitateList checks whether the
        // component's service is open, loginPage starts third-party login, and unknown styles do
        // nothing.
        if(web_page_style!=null&&web_page_style.length()>0){
            if("helpCenter".equals(web_page_style)){
                getPageUrl("help");
            }else if ("aboutUs".equals(web_page_style)){
                getPageUrl("about");
            }else if ("registXieYi".equals(web_page_style)){
                getPageUrl("regist");
            }else if("registPrivacy".equals(web_page_style)){
                getPageUrl("privacy");
            }else if ("facilitateList".equals(web_page_style)){

                //打开服务号
                String targetName = getIntent().getStringExtra("targetName");
                if (targetName != null && !"".equals(targetName))
                {
                    mCenterTitleView.setText(targetName);// 设置标题
                }

                String componentIds = getIntent().getStringExtra("componentId");
                // check_open runs only when a non-empty componentId is present.
                if(!CommonUtils.isEmpty(componentIds))
                    check_open(componentIds);
            }else if ("loginPage".equals(web_page_style)){
                third_login();

            }
        }else{

            PrintLog.printError(TAGS,"当前url :>>>>"+webPage_url);
            // An empty url shows a toast and the no-content layout instead of loading.
            if (CommonUtils.isEmpty(webPage_url)) {// webPage_url为空
                ToaskShow.showToast(this, "无效的链接地址", Toast.LENGTH_SHORT);
                         /* 显示无内容（错误页面） */
                webPageNoContent.setVisibility(View.VISIBLE);
            } else {
				webPageNoContent.setVisibility(View.GONE);
                try{
                    webPage_url = URLDecoder.decode(webPage_url,"UTF-8");
                    String page_style = getIntent().getStringExtra("page_style");// 判断当前页面类型
                    String fromMore = getIntent().getStringExtra("fromMorePage");// 判断来源网页
                    // Cloud hosts get app_flag=true appended once, joined with & when a query
                    // string already exists and with ? otherwise.
                    if (isCloudHost(webPage_url))
                    {
                        if (!webPage_url.contains("app_flag"))
                        {
                            if(webPage_url.contains("?"))
                                webPage_url += "&app_flag=true";
                            else
                                webPage_url += "?app_flag=true";
                        }

                        // Unless fromMorePage is the string true, the web view is marked
                        // not-from-more and the cookie is set when logged in and the URL does not
                        // contain home.do?copID, or cleared otherwise; from-more pages leave
                        // cookies untouched.
                        if (!"true".equals(fromMore)) {// 不是更多页面跳转过来的
                            webView.setFromMore(false);// 非更多页面
                            if (CommonUtils.isLogin(this) && !webPage_url.contains("home.do?copID")) {
                                PrintLog.printDebug(TAGS,"已登录状态 设置");
                                CommonUtils.setWebViewCookie(this,webPage_url);
                            } else {
                                CommonUtils.cleanCookie(this);
                            }
                        } else {
                            webView.setFromMore(true);
                        }

                    }else
                        {
                            // Only searchList pages block non-cloud URLs: the address is shown in
                            // a notice, the web view is hidden and initData returns without
                            // loading, while other non-cloud URLs load normally.
                            if( "searchList".equals(page_style))
                            {
                                PrintLog.printDebug(TAGS, "二维码扫描非本站内容，提示危险！");
                                commonWebDangerousText.setText("检测到该网站为外部网站，请使用其他浏览器打开"+webPage_url);
                                webPageDangerousPart.setVisibility(View.VISIBLE);
								webView.setVisibility(View.GONE);
								showLoadingView(false);
								return;
                            }
                        }
                    Message msg = new Message();
                    msg.obj = webPage_url;
                    myHandler.sendMessage(msg);
                }catch(Exception ex) {
                    ex.printStackTrace();
                    webPageNoContent.setVisibility(View.VISIBLE);
                    showLoadingView(false);
                }
            }
        }


    }

	/**
	 * 判断地址的主机是否属于本站域名
	 */
	private static boolean isCloudHost(String url) {
		// Uri gives a null host for input without an authority, such as a relative path, and that
		// counts as not a cloud host.
		String host = Uri.parse(url).getHost();
		if (host == null) {
			return false;
		}
		// Lower-casing with Locale.US keeps the comparison independent of the device locale, so
		// A.QINGK.CC matches.
		host = host.toLowerCase(Locale.US);
		String[] domains = {"qingk.cc", "qingk.tv", "qingk.cn", "qktest.cn"};
		for (String domain : domains) {
			// Matches the domain itself or any subdomain: qingk.cc and a.qingk.cc pass, while
			// xqingk.cc fails because the dot is required, and qingk.cc.example.com fails because
			// the host must end with the domain.
			if (host.equals(domain) || host.endsWith("." + domain)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 第三方登陆
	 */
	private void third_login() {
		// A missing login_type extra sends null as the type parameter.
		String login_type = getIntent().getStringExtra("login_type");//获取登陆方式
		Map map = new HashMap();
		map.put("model","common");
		map.put("method","thirdLoginUrl");
		map.put("type",login_type);
		DataSource modelTask = new DataSource(map, this);
		// ThirdLoginCallback receives this activity to act on the server's reply.
		modelTask.request(new ThirdLoginCallback(this));
	}


	/**
	 * 获取url地址
	 * @param webType
	 */
	private  void getPageUrl(String webType){
		Map map=new HashMap();
		map.put("model","common");
		map.put("method","getWebUrl");
		map.put("webType", webType);
		DataSource modelTask = new DataSource(map,this);
		// WebPageCallback receives this activity to act on the returned address.
		modelTask.request(new WebPageCallback(this));

	}

	/**
	 * 判断该服务是否开启 开启则跳转
	 * @param componentId
	 */
	final void  check_open(final  String  componentId){
		PrintLog.printError(TAGS,"判断该服务是否启用  启用则跳转");
		Map map=new HashMap();
		map.put("model","thirdParty");
		map.put("method","detail");
		map.put("componentId", componentId);
		DataSource modelTask = new DataSource(map, this);
		// ServiceOpenCallback receives both this activity and the componentId it checked.
		modelTask.request(new ServiceOpenCallback(this,componentId));

	}


	@Override
	public void setWebViewActivityTitle(String title) {
		// A null title is ignored, while an empty string still replaces the current title.
		if (title != null)
		{
			mCenterTitleView.setText(title);
		}
	}


	// webView调用相机相关参数
	public ValueCallback<Uri> mUploadMessage;
	public ValueCallback<Uri[]> mUploadMessageForAndroid5;
	public static final int FILECHOOSER_RESULTCODE = 1;
	public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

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

		mUploadMessageForAndroid5 = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// The image GET_CONTENT intent is wrapped in an ACTION_CHOOSER intent whose result arrives
		// under FILECHOOSER_RESULTCODE_FOR_ANDROID_5.
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);

	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		PrintLog.printDebug("CommonWebActivity","登录成功 。。设置一下cookie" + resultCode+"---requestCode:-"+requestCode);

        // Chooser codes pass whatever the result, so cancellations reach their callbacks; request
        // code 0 and the QR branch need RESULT_OK, and other non-OK results fall to the else
        // branch.
        if (resultCode == RESULT_OK || requestCode == FILECHOOSER_RESULTCODE || requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
			// Request code 0 reloads through refreshPage, first adopting the web view's current
			// URL when it has one.
			if (requestCode == 0)
			{
				// 更新webView cookie
				if(webView!=null&&!CommonUtils.isEmpty(webView.getCurrentUrl())){
					webPage_url=webView.getCurrentUrl();
				}

				refreshPage();
			}
			else if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == mUploadMessage)
					return;
                // A cancelled pick or missing intent gives a null Uri, which is still delivered
                // before the callback is cleared.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;

            } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
                if (null == mUploadMessageForAndroid5)
					return;
                Uri result=null;
                if(intent != null &&  resultCode == RESULT_OK) result=intent.getData();
                // When nothing was picked, an empty array is delivered rather than null.
                if(result != null)
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
                else
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
                mUploadMessageForAndroid5 = null;
            }else //二维码
			{
				// Any other OK request code is treated as a QR scan; scanning abc calls
				// javascript:scanResult({"data":"abc"}) in the page, with JsonObject handling the
				// quoting.
				IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
				if (scanResult != null && scanResult.getContents() != null)
				{

					String contentStr = scanResult.getContents();
					PrintLog.printDebug(TAG, "==二维码内容===" + contentStr);
					JsonObject jsonObject = new JsonObject();
					jsonObject.addProperty("data",contentStr);
					String params = jsonObject.toString();
					webView.loadUrl("javascript:scanResult("+params+")");
				}
			}
        } else {
			// A non-OK result reloads the page only when the current URL contains gov_flag.
			if (webView.getCurrentUrl().contains("gov_flag"))
			{
				refreshPage();
			}
		}

		// After a share, an OK result with an intent whose pageFrom is not loginPage goes to the
		// base class and isShare is reset; otherwise isShare stays set.
		if (isShare && resultCode==RESULT_OK ){
            if (intent!=null&&!"loginPage".equals(intent.getStringExtra("pageFrom"))){
                super.onActivityResult(requestCode, resultCode, intent);
                isShare=false;
            }
		}

    }

	private void refreshPage() {
		if (!CommonUtils.isEmpty(webView.reditUrl))
		{
			try {
				webPage_url = URLDecoder.decode(webView.reditUrl,"UTF-8");
				if (webPage_url != null && webPage_url.length() > 0 && webPage_url.contains("?"))
				{
					webPage_url += "&app_flag=true";
				}
				else
				{
					webPage_url += "?app_flag=true";
				}
			}catch (UnsupportedEncodingException e){
				e.printStackTrace();
			}

		}

		// The cookie is set for the final address before loading when logged in, except for
		// addresses containing home.do?copID.
		if (CommonUtils.isLogin(CommonWebActivity.this) && !webPage_url.contains("home.do?copID"))
		{
			CommonUtils.setWebViewCookie(this,webPage_url);
		}
		webView.loadUrl(webPage_url);
	}

	/**
	 * 检查是否有未读消息
	 */
	private void checkUnReadMessage(){
		// UnreadMessageCallback receives this activity to handle the check's result.
		CommonUtils.isHasUnreadMessage(this, new UnreadMessageCallback(this));
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
