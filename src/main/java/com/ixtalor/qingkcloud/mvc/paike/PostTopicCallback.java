/*
 * Handles the server reply after JoinActivity posts a topic. A network failure toasts an error and
 * hides the post loading view. A reply whose results.ret is "100" picks a result intent by the
 * activity's pageFrom, sets RESULT_OK, and clears the stored topic text for the activity's cusId.
 * It then parses the new Topic from results.body, opens its detail page, stores the current user's
 * name and image under the topic id, shows a toast and finishes the activity. Any other ret toasts
 * the server's results.msg instead.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.Topic;
import com.ixtalor.qingkcloud.general.callback.DataCallback;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.circle.CircleDetailActivity;
import com.ixtalor.qingkcloud.mvc.circle.RecomActivity;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

class PostTopicCallback implements DataCallback {
    final JoinActivity activity;

    PostTopicCallback(JoinActivity joinActivity) {
        this.activity = joinActivity;
    }

    public void loadList(List list) {
    }

    public void retLoad(String msg) {
    }

    public void systemError(Request request, String msg, Exception e) {
        ToaskShow.showToast(this.activity, "发布话题失败，请稍后重试", Toast.LENGTH_SHORT);
        this.activity.showPostLoadingView(false);
    }

    public void loadString(String response) {
        // Hidden before parsing, so the loading view goes away on both the success and the failure
        // path.
        this.activity.showPostLoadingView(false);
        String results = GsonUtils.getNoteJsonString(response, "results");
        // Only the exact string "100" counts as success; any other ret, including a missing one,
        // falls through to the msg toast at the end.
        if ("100".equals(GsonUtils.getNoteJsonString(results, "ret"))) {
            // Stays null when pageFrom matches neither known value, so setResult then carries no
            // intent.
            Intent intent = null;
            if ("circleDetailPage".equals(this.activity.pageFrom)) {
                intent = new Intent(this.activity, CircleDetailActivity.class);
            } else if ("recomTopicList".equals(this.activity.pageFrom)) {
                // A boolean in shared preferences picks the target: true gives HomePageActivity,
                // false or unset gives RecomActivity.
                boolean isLiveModel = SharedPreUtils.getPreBooleanInfo(this.activity, "xpsstevprrpvsooxwrfpqbtsofxexxxt_hasLiveModel");
                if (isLiveModel) {
                    intent = new Intent(this.activity, HomePageActivity.class);
                } else {
                    intent = new Intent(this.activity, RecomActivity.class);
                }
            }
            // RESULT_OK is set on every success whatever pageFrom is.
            this.activity.setResult(Activity.RESULT_OK, intent);
            SharedPreUtils.setStringToPre(this.activity, "topicContent_xpsstevprrpvsooxwrfpqbtsofxexxxt_" + this.activity.cusId, "");
            Topic topic = new Gson().fromJson(GsonUtils.getNoteJsonString(results, "body"), Topic.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("topicId", topic.getTopicId());
            PageRouter.openPage(this.activity, "topicDetailPage", params, true);
            // The value is the user name and image joined by "&_&", e.g. name "Li" and image
            // "a.png" give "Li&_&a.png", keyed by the new topic id.
            SharedPreUtils.setStringToPre(this.activity, topic.getTopicId(), SharedPreUtils.getPreStringInfo(this.activity, "user_customerName") + "&_&" + SharedPreUtils.getPreStringInfo(this.activity, "user_customerImg"));
            // With no score, a plain toast is shown; otherwise ToaskShow displays the score
            // alongside the same success text.
            if (CommonUtils.isEmpty(topic.getScore())) {
                Toast.makeText(this.activity, "发布成功", Toast.LENGTH_SHORT).show();
            } else {
                ToaskShow.getInstance().ToastShow(this.activity, null, topic.getScore(), "发布成功");
            }
            this.activity.finish();
            return;
        }
        ToaskShow.showToast(this.activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")), Toast.LENGTH_SHORT);
    }
}
