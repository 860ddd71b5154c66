/*
 * Screen for writing and posting a topic to the circle given by the cusId extra. The box is
 * restored from a per-circle draft in SharedPreUtils, and the text is saved there again before
 * each send and on pause. After a send, onPause saves only while the stored draft is still
 * non-empty, so a draft that PostTopicCallback cleared stays cleared. The post goes out as
 * topic/add with cusId and content.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;
import android.widget.EditText;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.model.DataSource;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;

/**
 * Writes a topic for the circle {@code cusId} and posts it; the box is kept as the circle's
 * draft until a post goes through.
 */
public class JoinActivity extends BaseActivity {
    String pageFrom;
    /**
     * Also names the draft key, so it must be read in initView before initData restores the draft.
     */
    String cusId;
    private EditText contentView;
    private View loadingView;
    /**
     * Set once a post is sent. From then on onPause stops overwriting a draft that has been
     * cleared.
     */
    private boolean sent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join;
    }

    @Override
    protected String setTitle() {
        return "发表话题";
    }

    @Override
    public void initView() {
        pageFrom = getIntent().getStringExtra("pageFrom");
        cusId = getIntent().getStringExtra("cusId");
        contentView = (EditText) findViewById(R.id.join_content);
        loadingView = findViewById(R.id.join_loading);
        findViewById(R.id.join_post).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A missing draft reads as "", so a first visit starts with an empty box.
        contentView.setText(SharedPreUtils.getPreStringInfo(this, draftKey()));
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks from other views, and stops when CommonUtils.checkIsNull rejects the box
        // with the given prompt, before anything is saved or sent.
        if (v.getId() != R.id.join_post || CommonUtils.checkIsNull(this, contentView, "请输入话题内容")) {
            return;
        }
        // The text being sent is saved as the draft first, so it survives if the post fails and
        // the draft is not cleared.
        saveDraft();
        sent = true;
        showPostLoadingView(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "topic");
        params.put("method", "add");
        params.put("cusId", cusId);
        params.put("content", contentView.getText().toString());
        new DataSource(params, this).request(new PostTopicCallback(this));
    }

    /** A sent post left the box as the draft; PostTopicCallback empties it once the post went through. */
    @Override
    protected void onPause() {
        super.onPause();
        // Before any send it always saves. After a send it saves only if the stored draft is
        // non-empty, which means the post has not been confirmed; an empty stored draft is left
        // alone so the posted text does not return.
        if (!sent || !SharedPreUtils.getPreStringInfo(this, draftKey()).isEmpty()) {
            saveDraft();
        }
    }

    void showPostLoadingView(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void saveDraft() {
        SharedPreUtils.setStringToPre(this, draftKey(), contentView.getText().toString());
    }

    private String draftKey() {
        // The key ends with cusId, so each circle keeps its own draft.
        return "topicContent_xpsstevprrpvsooxwrfpqbtsofxexxxt_" + cusId;
    }
}
