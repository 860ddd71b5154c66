/*
 * Search screen: it shows saved search history and hot keywords, and it takes a typed keyword, a
 * time filter or a scanned code. The history is one comma-separated string kept in shared
 * preferences under KEY_TAG. addToHistory moves or prepends the keyword, saves the string, redraws
 * the history block through getHistoryList, then opens the result page with the keyword and the
 * chosen time. Hot keywords come from a DataSource: the cached list is shown and then refreshed,
 * or the first page is loaded when there is no cache. afterTextChanged switches the search
 * button's label, and onClick reads that label to decide between finishing the screen and
 * searching.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CustomerSearch;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.general.listener.ItemClickListener;
import com.ixtalor.qingkcloud.general.model.DataSource;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.search.views.SearchPresenter;
import com.ixtalor.qingkcloud.mvc.search.views.TimePopupDialog;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextWatcher {
    private static final String TAGS="SearchActivity";
    SearchPresenter historyPresenter;
    SearchPresenter hotPresenter;
    private InputMethodManager imm;
    /**
     * Preference key of the history string; getHistoryList reads it and addToHistory rewrites it.
     */
    private final static String KEY_TAG="qkSearchHistory_xpsstevprrpvsooxwrfpqbtsofxexxxt";
    @Bind(R.id.search_textView)
    TextView searchText;
    @Bind(R.id.searchLine_bar)
    View searchLineBar;//状态栏
    @Bind(R.id.searchContentPart)
    LinearLayout searchContentPart;//搜索结果展示区
    @Bind(R.id.search_button)
    RelativeLayout searchButton;//搜素按钮(搜索 取消切换)
    @Bind(R.id.search_inputPart)
    RelativeLayout searchInputPart;//搜索框
    @Bind(R.id.search_inputView)
    AutoCompleteTextView searchInputView;//输入框
    @Bind(R.id.search_delInputImg)
    ImageView searchDelInputImg;//删除输入
    //筛选时间
    @Bind(R.id.search_timePart)
    LinearLayout searchTimePart;
    @Bind(R.id.search_souSuoImg)
    ImageView searchJianTou;
    @Bind(R.id.search_timeView)
    TextView searchTimeView;
    TimePopupDialog dialog;
    @Bind(R.id.saoYiSao)
    View erWeiMa;//二维码检索
    //热门搜索结果回调
    private DataCallback<CustomerSearch> hotListCallBack=new HotWordsCallback(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
    @Override
    protected void onBeforeSetContentLayout() {
        pageCode = "search";
    }
    @Override
    protected boolean hasToolBar() {
        return false;
    }
    /**
     * A single listener is shared by both presenters and the time filter dialog.
     */
    ItemClickListener myItemClickListener = new SearchItemClickListener(this);
    private void getHistoryList(){
        List<CustomerSearch> searchList=null;
        // History is read anew on each call, so a string just saved by addToHistory shows at once.
        String histroyListStr= SharedPreUtils.getPreStringInfo(this,KEY_TAG);
        // For example, "b,,a,c" splits into b, an empty piece, a and c; the empty pieces are
        // skipped below.
        String orginList[]=histroyListStr.split(",");//截取前将记录保存成数组
        searchList=new ArrayList<>();
        for (String name:orginList){
            if (name==null){
                continue;
            }
            if("".equals(name)){
                continue;
            }
            CustomerSearch cs=new CustomerSearch();
            cs.setHotWords(name);
            // Grade "-2" is set on both history and hot entries before they reach a presenter.
            cs.setGrade("-2");
            searchList.add(cs);
        }
        if (searchList!=null&&!searchList.isEmpty()){
            // Type 0 marks the history block; getHotKeyList passes 1 for hot keywords.
            historyPresenter.setData(0, searchList, true, myItemClickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 48-unit bottom margin is scaled by AutoUtils' per-pixel height factor, keeping a
            // gap before the next block.
            params.bottomMargin = (int) (AutoUtils.getPercentHeight1px() * 48);
            historyPresenter.setLayoutParams(params);
            historyPresenter.setVisibility(View.VISIBLE);
        }else {
            // With no saved entries the whole history block is hidden rather than shown empty.
            historyPresenter.setVisibility(View.GONE);
        }
    }
    private void getHotKeyList(){
        PrintLog.printError(TAGS,"获取热门搜索数据");
        HashMap<String,String> params=new HashMap<>();
        params.put("model","search");
        params.put("method","hotWords");
        Type type = new HotWordListType(this).getType();
        // The first argument is a fixed string with no user part, unlike the report list key in
        // TipOffModel, which adds the customer name.
        DataSource<CustomerSearch> dataSource = new DataSource<CustomerSearch>(params.get("model")+params.get("method")+"searchListxpsstevprrpvsooxwrfpqbtsofxexxxt",false,false,params,
                this, CustomerSearch.class,type);
        PrintLog.printError(TAGS,"list:"+dataSource.getList().size()+"是否过期 ："+dataSource.isOutOfDate());
        if (dataSource.getList()!=null&&!dataSource.getList().isEmpty()){
            List<CustomerSearch> list= dataSource.getList();
            // Cached words are drawn at once, so the loading view started in initView is hidden
            // before the refresh runs.
            showLoadingView(false);
            List<CustomerSearch> toList=new ArrayList<>();
            for (int i = 0; i <list.size() ; i++) {
                CustomerSearch bean=list.get(i);
                bean.setGrade("-2");//主要用于设置搜索选项标题展示
                toList.add(bean);
            }
            hotPresenter.setData(1, toList, true, myItemClickListener);
            dataSource.refresh(hotListCallBack);//已有缓存数据时刷新
        }else {
            dataSource.loadNextPage(hotListCallBack);//无缓存数据时加载
        }
    }

    public void initView() {
        // The loading view covers the content area until getHotKeyList finds cached hot words.
        showLoadingView(true,searchContentPart);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT&&Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT_WATCH) {// 仅Android 4.4
            // On that version the spacer is sized to the status bar height and given the theme
            // background, so the search bar starts below the status bar.
            searchLineBar.setVisibility(View.VISIBLE);
            int statusHeight = CommonUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParams=searchLineBar.getLayoutParams();
            layoutParams.height=statusHeight;
            searchLineBar.setLayoutParams(layoutParams);
            CommonUtils.setThemeBackground(this, searchLineBar);
        }
        int statusColor = SharedPreUtils.getPreIntInfo(this,"statusColor");
        // A stored value of 0 falls back to StatusBarCompat's default and leaves the input bar's
        // colour unchanged.
        if (statusColor!=0) {
            StatusBarCompat.compat(this, statusColor);
            searchInputPart.setBackgroundColor(statusColor);
        } else {
            StatusBarCompat.compat(this);
        }
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The activity is the click listener for the button, delete icon, scan view and time
        // filter, and the text watcher for the input, so onClick and afterTextChanged handle them.
        searchButton.setOnClickListener(this);
        searchInputView.addTextChangedListener(this);
        searchDelInputImg.setOnClickListener(this);
        searchInputView.setOnEditorActionListener(
                new SearchActionListener(this));
        erWeiMa.setOnClickListener(this);
        // The presenters are created here and added to the container in order, history first, then
        // hot. getHistoryList, called from onResume, uses historyPresenter, so initView must have
        // run by then.
        historyPresenter=new SearchPresenter(this);
        hotPresenter=new SearchPresenter(this);
        searchContentPart.addView(historyPresenter);
        searchContentPart.addView(hotPresenter);
        //筛选时间
        searchTimePart.setOnClickListener(this);
    }

    public void initData() {
        // Only hot keywords are loaded here; history is reloaded on every onResume instead.
        getHotKeyList();
    }

    @Override
    protected void onResume() {
        PrintLog.printError(TAGS,"执行onResume....获取搜索历史");
        super.onResume();
        getHistoryList();
        // A null dialog means the filter was never opened. Otherwise the filter returns to tab "0"
        // and the label to "全部", so an earlier filter is not carried into the next search.
        if (dialog != null) {
            //重置筛选条件
            dialog.resetTabStyle("0");
            searchTimeView.setText("全部");
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_button:
                String btnStr=searchText.getText().toString();
                // The label doubles as state: afterTextChanged sets "取消" when the input is empty,
                // and then the button closes the screen instead of searching.
                if ("取消".equals(btnStr)){
                    finish();
                    return;
                }
                Editable etable=searchInputView.getText();
                // Only the trimmed keyword is saved and searched; empty or whitespace-only input
                // shows a toast instead.
                if (etable!=null&&etable.toString().trim().length()>0){
                    addToHistory(etable.toString().trim());
                }else {
                    ToaskShow.showToast(this, "请输入搜索关键词", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.saoYiSao:
                // The scan result comes back through onActivityResult.
                new IntentIntegrator(this)
                        .setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES).setPrompt("将二维码/条码放入框内，即可自动扫描")
                        .setOrientationLocked(false).setCaptureActivity(CustomScanActivity.class)
                        .initiateScan(); // 自定义扫码界面
                break;
            case R.id.search_delInputImg:
                searchInputView.getEditableText().clear();
                break;
            case R.id.search_timePart://筛选时间
                PrintLog.printDebug(TAG, "===search_timePart====");
                if (dialog == null) {
                    // The dialog is built once and reused, so its dismiss listener is attached
                    // only when it is created.
                    dialog = new TimePopupDialog(this, myItemClickListener);
                    dialog.setOnDismissListener(new TimeFilterDismissListener(this));
                }
                int statusHeight = CommonUtils.getStatusBarHeight(this);//状态栏高度
                int toolHeight = (int) (AutoUtils.getPercentHeight1px() * 61);//计算title高度
                // The popup's top offset is the status bar height plus 61 scaled title units; for
                // example, a 50 px status bar at a factor of 1 gives 50 + 61 = 111 px.
                int showH = statusHeight + toolHeight;
                dialog.showAtLocation(searchLineBar, Gravity.TOP, 0, showH);
                // The arrow icon is switched here, as the popup opens.
                searchJianTou.setImageResource(R.mipmap.ic_quanzi_shouqi);
                break;
            default:
                break;
        }
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // Non-empty input shows the delete icon and the search label; empty input hides the icon
        // and turns the button into cancel.
        if (!CommonUtils.checkIsNull(this, searchInputView, null)) {
            searchDelInputImg.setVisibility(View.VISIBLE);
            searchText.setText("搜索");
        } else {
            searchText.setText("取消");
            searchDelInputImg.setVisibility(View.GONE);
        }
    }
    /**
     * 添加到搜索历史
     */
    final void addToHistory(String searchStr){
        PrintLog.printError(TAG,"添加搜索历史记录  跳转页面");
        // Wrapping both the stored string and the keyword in commas makes the check match whole
        // entries only: ",ab," is not found in ",a,abc,".
        String histroyListStr= SharedPreUtils.getPreStringInfo(this, KEY_TAG);
        String lastDataStr="";
        if (histroyListStr!=null&&(","+histroyListStr+",").contains(","+searchStr+",")){
            String orginList[]=histroyListStr.split(",");//截取前将记录保存成数组
            // An existing keyword is moved to the front: for "a,b,c" and "b", the loop builds
            // ",a", then "b,,a", then "b,,a,c", and getHistoryList skips the empty piece.
            for (String name:orginList){
                if (name.equals(searchStr)){
                    lastDataStr=name+","+lastDataStr;
                }else {
                    lastDataStr+=","+name;
                }
            }
        }else {
            // A new keyword is prepended: "d" with "a,b,c" gives "d,a,b,c", and with an empty
            // stored string it gives "d,", whose trailing empty piece split drops.
            lastDataStr=searchStr+","+histroyListStr;
        }
        SharedPreUtils.setStringToPre(this, KEY_TAG, lastDataStr);
        // The saved list is redrawn first; the keyboard is then hidden and the input cleared
        // before the result page opens.
        getHistoryList();
        imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
        searchInputView.getEditableText().clear();
        HashMap<String,String> maps=new HashMap<String, String>();
        maps.put("keyword",searchStr);
        //传给跳转页面，标明是主站还是城市站
        if ("xpsstevprrpvsooxwrfpqbtsofxexxxt".equals("aoduawtvvuqcspcsbdcupprxxpprqbcu")){
            maps.put("isZhuZhan","1");
        }else{
            maps.put("isZhuZhan","0");
        }
        CharSequence timeSeq = searchTimeView.getText();
        // The time label goes along as the filter value, for example "全部" after onResume has reset
        // it.
        if (timeSeq!=null&&!CommonUtils.isEmpty(timeSeq.toString()))maps.put("time", timeSeq.toString());
        // The result page receives the keyword, isZhuZhan and, when it is set, the time.
        PageRouter.openPage(this, "searchResultPage", maps, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to the superclass.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            // 处理扫描结果
            if (scanResult.getContents() != null) {
                String content = scanResult.getContents();
                PrintLog.printDebug(TAG, "==二维码内容===" + content);
                if (!CommonUtils.isEmpty(content) && (content.startsWith("http://") || content.startsWith("https://"))) {
                    // changeToActivity returning true means a native page was opened for the link,
                    // so the web page is not started.
                    if (CommonUtils.changeToActivity(this, content)) {//能打开原生页面时直接跳转
                        PrintLog.printDebug(TAG, "直接跳转到了原生页面");
                    } else {
                        PrintLog.printDebug(TAG, "跳转到webview打开连接地址");
                        try {
                            Intent openIntent = new Intent(this, CommonWebActivity.class);
                            // The URL is passed URL-encoded as UTF-8, so CommonWebActivity
                            // receives an encoded string.
                            openIntent.putExtra("url", URLEncoder.encode(content, "utf-8"));
                            openIntent.putExtra("page_style","searchList");
                            startActivity(openIntent);
                        } catch (UnsupportedEncodingException e) {
                            PrintLog.printDebug("SearchActivity", e.getMessage());
                        }
                    }
                }else{
                    PrintLog.printDebug(TAG,"非法的跳转地址");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
