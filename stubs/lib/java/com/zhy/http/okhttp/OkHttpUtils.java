// Stand-in for okhttputils 2.6 (com.zhy:okhttputils, not served): the two request starters the app
// calls. The requests themselves are sent by OkHttp 3.14.9 (see request.RequestCall).
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

public class OkHttpUtils {

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
