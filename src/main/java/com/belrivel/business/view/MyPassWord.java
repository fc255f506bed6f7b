package com.belrivel.business.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Password field. getTextString checks the entry and returns it; on a bad entry it throws.
 */
public class MyPassWord extends AppCompatEditText {

    public MyPassWord(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The trimmed password; with other given, it must also equal other's password. */
    public String getTextString(MyPassWord other) throws Exception {
        String text = getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            throw new Exception("密码不能为空");
        }
        if (other != null && !text.equals(other.getText().toString().trim())) {
            throw new Exception("两次密码不一致");
        }
        return text;
    }
}
