// Stand-in for okhttputils 2.6 (not served): a POST whose body is content() with mediaType().
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // With no mediaType() set, the body is sent without a content type, where okhttputils
        // falls back to text/plain.
        RequestBody body = RequestBody.create(mediaType, content);
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }
}
