/*
 * A Gson type token for ReportBean; TipOffModel builds one to get the Type it passes to its
 * DataSource.
 */
package com.ixtalor.qingkcloud.mvc.personal.model;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.ReportBean;

class ReportTypeToken extends TypeToken<ReportBean> {
    final TipOffModel model;

    ReportTypeToken(TipOffModel model) {
        this.model = model;
    }
}
