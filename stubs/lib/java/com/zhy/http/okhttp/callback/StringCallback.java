// Stand-in for okhttputils 2.6 (not served): the result callback, which receives the response body
// as text; onError/onResponse run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
