package com.belrivel.business.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

/**
 * Password field. getTextString checks the entry and returns it; on a bad entry it shows the
 * reason as a toast and throws.
 */
public class MyPassWord extends AppCompatEditText {

    public MyPassWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The trimmed password; with other given, it must also equal other's password. */
    public String getTextString(MyPassWord other) throws Exception {
        String text = getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            throw fail("密码不能为空");
        }
        if (other != null && !text.equals(other.getText().toString().trim())) {
            throw fail("两次密码不一致");
        }
        return text;
    }

    private Exception fail(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        return new Exception(message);
    }
}
