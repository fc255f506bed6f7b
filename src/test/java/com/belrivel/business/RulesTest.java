// The rules the technician side rests on, related cases grouped in one test each: the splash's
// routing, the password checks and a reply that is not JSON.
package com.belrivel.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.isbusiness.busactivity.BLoginPasswordActivity;
import com.belrivel.business.isbusiness.busactivity.BMainActivity;
import com.belrivel.business.ui.activity.ForgetActivity;
import com.belrivel.business.ui.activity.LoginPasswordActivity;
import com.belrivel.business.ui.activity.MainActivity;
import com.belrivel.business.ui.activity.ModifyPasswordActivity;

import org.junit.Test;

/**
 * d, pref, db, last and toasts come from AppTestBase.
 */
public class RulesTest extends AppTestBase {

    @Test
    public void splashRoutesByConsentAndStoredAccount() {
        d.launchLauncher();
        d.tap("不同意");
        // Refusing consent closes the splash and stores nothing under agree.
        assertNull(d.top());
        assertNull(pref("agree"));

        pref("agree", "1");
        d.launchLauncher();
        d.back(); // the user leaves the splash before its 2 s are up
        d.waitMs(2500);
        // Nothing opens after the wait, because leaving the splash stops its timed move on.
        assertNull(d.top());
        // Each row is userid, busid and loginSwitch, matched by index with opens. A technician id
        // wins over a merchant id, and a merchant id alone opens BMainActivity. With neither id,
        // loginSwitch 2 opens the merchant login and 1 the technician login.
        String[][] cases = {{"1", "1", "2"}, {"", "1", "2"}, {"", "", "2"}, {"", "", "1"}};
        Class<?>[] opens = {MainActivity.class, BMainActivity.class, BLoginPasswordActivity.class, LoginPasswordActivity.class};
        for (int i = 0; i < cases.length; i++) {
            pref("userid", cases[i][0]);
            pref("busid", cases[i][1]);
            pref("loginSwitch", cases[i][2]);
            d.launchLauncher();
            // With consent already stored, no dialog comes before the skip button.
            assertNull(d.dialog());
            d.tap("tv_next_page");
            assertEquals(opens[i], d.top().getClass());
        }
    }

    @Test
    public void forgottenPasswordChecksThePhoneAndTheCode() {
        d.launch(ForgetActivity.class);
        long requests = d.server.handled();
        // Ten digits are refused on the device, so the request count must stay the same.
        d.type("et_phone", "1380000000");
        d.tap("bt_check_num");
        assertEquals("请输入正确的手机号", last(d.toasts()));
        assertEquals(requests, d.server.handled());

        d.type("et_phone", "13000000000"); // 11 characters, no account
        d.tap("bt_check_num");
        assertEquals("验证码发送失败", last(d.toasts()));
        // After the failure the button shows its label again.
        assertEquals("获取验证码", d.text("bt_check_num"));

        d.type("et_phone", "13800000001");
        d.tap("bt_check_num");
        d.type("et_check_num", "000000");
        d.type("et_password", "654321");
        d.type("et_password_next", "654321");
        d.tap("bt_change");
        assertEquals("验证码错误", last(d.toasts()));
        assertTrue(d.top() instanceof ForgetActivity);
        // Technician 1 still has password 123456 in the backend, so the wrong code changed
        // nothing.
        assertEquals("123456", db("technicians", 1).get("password").getAsString());
    }

    @Test
    public void newPasswordMustBeGivenTwiceAlike() {
        d.launch(new Intent(d.app, ModifyPasswordActivity.class).putExtra("title", "修改密码"));
        long requests = d.server.handled();
        // Empty fields, and then two different passwords, must both be refused.
        d.tap("bt_change"); // empty
        d.type("et_password", "111111");
        d.type("et_password_next", "222222");
        d.tap("bt_change");
        assertEquals(requests, d.server.handled()); // nothing sent, nothing said
        assertTrue(d.toasts().isEmpty());
        assertTrue(d.top() instanceof ModifyPasswordActivity);
    }

    @Test
    public void replyThatIsNotJsonAsksToCheckTheNetwork() {
        d.launch(LoginPasswordActivity.class);
        Usionconfig.URL_SERVER = d.server.url() + "img/"; // every path there answers 200 with a PNG
        d.type("et_phone", "13800000001");
        d.type("et_password", "123456");
        d.tap("bt_passwrod_login");
        // A 200 reply that does not parse as JSON is reported like a network failure, and the
        // login screen stays open.
        assertEquals("请检查网络，稍后再试", last(d.toasts()));
        assertTrue(d.top() instanceof LoginPasswordActivity);
    }
}
