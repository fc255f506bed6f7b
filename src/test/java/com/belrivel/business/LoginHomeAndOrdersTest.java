// The splash, logins, home, profile, evaluations, announcements and orders: the app's own screens
// driven through AppDriver (the phone) against the stand-in backend, reading the screens, toasts,
// sent intents and the server's state.
package com.belrivel.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.belrivel.business.account.AccountHelper;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.isbusiness.busactivity.BLoginPasswordActivity;
import com.belrivel.business.isbusiness.busactivity.BMainActivity;
import com.belrivel.business.service.ForegroundService;
import com.belrivel.business.service.MyJobService;
import com.belrivel.business.service.StickyService;
import com.belrivel.business.ui.activity.AnnounDetailActivity;
import com.belrivel.business.ui.activity.ForgetActivity;
import com.belrivel.business.ui.activity.HeaderCheckedActivity;
import com.belrivel.business.ui.activity.JsSettingActivity;
import com.belrivel.business.ui.activity.LoginPasswordActivity;
import com.belrivel.business.ui.activity.MainActivity;
import com.belrivel.business.ui.activity.MyWalletActivity;
import com.belrivel.business.ui.activity.NameCheckedActivity;
import com.belrivel.business.ui.activity.OrderDetailActivity;
import com.belrivel.business.ui.activity.PersonalInformationActivity;
import com.belrivel.business.ui.activity.PopularizeActivity;
import com.belrivel.business.ui.activity.ServiceTimeActivity;
import com.belrivel.business.ui.activity.SettingActivity;
import com.belrivel.business.ui.activity.WebXieyiActivity;
import com.belrivel.business.ui.activity.WelcomeActivity;
import com.belrivel.business.ui.dialog.AgreementRemindDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

import standin.AppDriver;

/**
 * Each test gets a fresh app and server from AppTestBase, so a change made in one test, such as a
 * saved intro or a new password, does not reach another.
 */
public class LoginHomeAndOrdersTest extends AppTestBase {
    /** Technician 13800000001 (id 1) logged in earlier: the splash, skipped, opens the home tab. */
    private void techHome() {
        // With consent given and a user id stored, the launcher shows the splash without the
        // consent dialog and then goes home instead of to the login.
        pref("agree", "1");
        pref("userid", "1");
        d.launchLauncher();
        if (d.top() instanceof WelcomeActivity) d.tap("tv_next_page"); // unless its 2 s ran out on a slow machine
    }

    /**
     * Clicks the i-th entry of the bottom bar; settle lets the fragment swap and its requests
     * finish before the test reads the screen.
     */
    private void tab(int i) {
        ((ViewGroup) d.find("main_bottom_switcher_container")).getChildAt(i).performClick();
        d.settle();
    }

    private int rows(String id) {
        // Counts the adapter's items, including rows that are not laid out on screen.
        return ((RecyclerView) d.find(id)).getAdapter().getItemCount();
    }

    /** The user scrolls the list to its end and pushes up (load more), or to its top and pulls down (refresh). */
    private void drag(String list, boolean more) {
        // Scrolling to the last row or to row 0 first puts the list where the refresh layout
        // accepts the push or the pull.
        scrollTo(list, more ? rows(list) - 1 : 0);
        if (more) d.push("refreshLayout");
        else d.pull("refreshLayout");
    }

    private void scrollTo(String list, int position) {
        ((RecyclerView) d.find(list)).scrollToPosition(position);
        // The scroll is applied on a later layout pass; the short wait lets it happen before the
        // drag.
        d.waitMs(100);
    }

    private File png() throws Exception {
        // Writes a 300 x 240 single-colour PNG to a temporary file that is removed when the JVM
        // exits; uploads are checked against its bytes.
        File f = File.createTempFile("pic", ".png");
        f.deleteOnExit();
        Bitmap b = Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private byte[] get(String url) throws Exception {
        // Reads the whole body at the URL, used to fetch back what the server stored.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    // 1
    @Test
    public void splashAsksConsentStartsKeepAliveThenGoesToLogin() {
        // With no stored preferences, the first launch shows the consent dialog, and the services,
        // job and sync are already set up before any answer.
        d.launchLauncher();
        assertTrue(d.dialog() instanceof AgreementRemindDialog);
        assertEquals(Arrays.asList(ForegroundService.class.getName(), StickyService.class.getName()), d.services());
        assertNotNull(((JobScheduler) d.app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(MyJobService.JOB_ID));
        assertTrue(ContentResolver.getSyncAutomatically(new Account("belrivel", AccountHelper.ACCOUNT_TYPE), AccountHelper.AUTHORITY));

        d.tap("tv_user_agreement");
        assertTrue(d.top() instanceof WebXieyiActivity);
        assertEquals("注册协议", d.text("tv_title"));
        d.back();
        d.tap("tv_privacy");
        assertEquals("隐私协议", d.text("tv_title"));
        assertTrue(shadowOf((WebView) d.find("web_view")).getLastLoadedUrl().endsWith("id=3"));
        d.back();

        // Agreeing saves agree=1 and moves on to the splash, whose timer has to run out on its
        // own.
        d.tap("同意");
        assertEquals("1", pref("agree"));
        assertTrue(d.top() instanceof WelcomeActivity);
        // 2.5 s covers the splash's 2 s, after which it opens the password login.
        d.waitMs(2500);
        assertTrue(d.top() instanceof LoginPasswordActivity);
    }

    // 2
    @Test
    public void technicianLogsInAndTheMerchantSwitchIsRemembered() {
        d.launch(LoginPasswordActivity.class);
        d.tap("商家登录");
        assertTrue(d.top() instanceof BLoginPasswordActivity);
        d.launch(LoginPasswordActivity.class); // the technician login sends a merchant on at once
        assertTrue(d.top() instanceof BLoginPasswordActivity);
        d.tap("tv_js_login");
        assertTrue(d.top() instanceof LoginPasswordActivity);

        d.type("et_phone", "13800000001");
        d.type("et_password", "123456");
        d.tap("bt_passwrod_login");
        assertTrue(d.top() instanceof MainActivity);
        // After login, the id and the phone are stored for the next launch.
        assertEquals("1", pref("userid"));
        assertEquals("13800000001", pref("loginPhone"));
        assertEquals("", pref("password")); // the password itself is not stored
    }

    // 3
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        d.launch(LoginPasswordActivity.class);
        d.tap("忘记密码");
        assertTrue(d.top() instanceof ForgetActivity);
        d.type("et_phone", "13800000001");
        d.tap("bt_check_num");
        assertTrue(d.toasts().contains("验证码发送成功"));
        // The button shows a seconds countdown such as (59s) and stays disabled while it runs.
        assertTrue(d.text("bt_check_num").matches("\\(\\d+s\\) 重新发送"));
        assertFalse(d.find("bt_check_num").isEnabled());

        // smsCode returns the code the server issued for this number, so the reset goes through
        // with a real code.
        d.type("et_check_num", d.smsCode("13800000001"));
        d.type("et_password", "654321");
        d.type("et_password_next", "654321");
        d.tap("bt_change");
        assertTrue(d.toasts().contains("修改成功"));
        assertTrue(d.top() instanceof LoginPasswordActivity);

        // Logging in with the new password shows the server really changed it.
        d.type("et_phone", "13800000001");
        d.type("et_password", "654321");
        d.tap("bt_passwrod_login");
        assertTrue(d.top() instanceof MainActivity);
    }

    // 4
    @Test
    public void merchantLogsInAndForgetsWithRoleB() {
        d.launch(BLoginPasswordActivity.class);
        d.tap("忘记密码");
        assertTrue(d.top() instanceof ForgetActivity);
        // Opened from the merchant login, the reset screen carries role b and asks for a merchant
        // account.
        assertEquals("b", d.top().getIntent().getStringExtra("role"));
        assertEquals("请输入商家账号", ((EditText) d.find("et_phone")).getHint().toString());
        d.back();

        d.type("et_phone", "13900000002");
        d.type("et_password", "123456");
        d.tap("bt_passwrod_login");
        assertTrue(d.top() instanceof BMainActivity);
        // A merchant login stores busid rather than userid.
        assertEquals("1", pref("busid"));
    }

    // 5
    @Test
    public void mainHasFiveTabsAndBackTwiceGoesHome() {
        techHome();
        assertTrue(d.top() instanceof MainActivity);
        ViewGroup tabs = (ViewGroup) d.find("main_bottom_switcher_container");
        assertEquals(5, tabs.getChildCount());
        for (String t : new String[]{"首页", "评价", "公告", "订单", "我的"}) assertNotNull(d.find(t));
        tab(2);
        assertNotNull(d.find("rc_announ"));
        tab(4);
        assertNotNull(d.find("rc_my"));

        d.back();
        // The first back only warns; the app stays open.
        assertEquals("再按一次退出", last(d.toasts()));
        // Once 2.1 s have passed the earlier press no longer counts, so the next back only warns
        // again and the one right after it leaves with a HOME intent.
        d.waitMs(2100);
        d.back();
        assertFalse(d.atHome());
        d.back();
        assertTrue(d.atHome());
        assertTrue(last(d.sentIntents()).hasCategory(Intent.CATEGORY_HOME));
    }

    // 6
    @Test
    public void homeShowsTheProfileSwitchesOrderTakingAndUploadsTheFix() {
        techHome();
        assertEquals("从事推拿理疗八年，擅长肩颈调理。", d.text("tv_my_into"));
        assertEquals("实名未认证", d.text("tv_name_check"));
        assertEquals("头像未认证", d.text("tv_touxiang_check"));

        // Each toggle writes the technician's type on the server: 1 to take orders, 2 to stop.
        d.tap("iv_can_jie");
        assertEquals(1, db("technicians", 1).get("type").getAsInt());
        // Taking orders starts location updates; the fix given here must reach the server within
        // 0.02 degrees.
        assertTrue(d.gps(31.2304, 121.4737));
        JsonObject t = db("technicians", 1);
        assertEquals(31.2304, Double.parseDouble(t.get("lat").getAsString()), 0.02);
        assertEquals(121.4737, Double.parseDouble(t.get("lng").getAsString()), 0.02);

        d.tap("iv_cannot_jie");
        assertEquals(2, db("technicians", 1).get("type").getAsInt());
        assertEquals("设置成功", last(d.toasts()));

        d.find("iv_can_jie").performClick(); // the user leaves home before the reply
        // Leaving the tab before the reply does not stop the request: the server still records
        // type 1.
        tab(1);
        assertEquals(1, db("technicians", 1).get("type").getAsInt());
        Usionconfig.URL_SERVER = d.server.url() + "img/"; // back home, the data does not come
        tab(0);
        // With the profile data not loaded, tapping the name row stays on the home screen.
        d.tap("rl_name_check");
        assertTrue(d.top() instanceof MainActivity);
    }

    // 7
    @Test
    public void showcaseImageIsUploadedIntoItsSlot() throws Exception {
        techHome();
        File pic = png();
        d.tap("iv_img_three");
        d.tap("相册");
        d.replyOk(pic.getPath());
        // The third showcase slot on the server now holds an uploaded URL, and the file behind it
        // matches the picked picture byte for byte.
        String url = db("technicians", 1).get("index_img_three").getAsString();
        assertTrue(url, url.startsWith(d.server.url() + "uploads/"));
        assertTrue(Arrays.equals(Files.readAllBytes(pic.toPath()), get(url)));
    }

    // 8
    @Test
    public void avatarIsPickedCroppedAndSubmitted() throws Exception {
        techHome();
        d.tap("rl_head_check");
        assertTrue(d.top() instanceof HeaderCheckedActivity);
        // Submitting stays disabled until a cropped picture exists.
        assertFalse(d.find("bt_header_sure_submit").isEnabled());
        d.tap("pic_iv");
        d.tap("相册");
        d.replyOk(png().getPath());
        d.replyCancel(); // the crop is cancelled: nothing to submit
        assertFalse(d.find("bt_header_sure_submit").isEnabled());
        d.tap("pic_iv");
        d.tap("相册");
        d.replyOk(png().getPath());
        d.replyOk(null); // the crop
        d.tap("bt_header_sure_submit");
        assertTrue(d.top() instanceof MainActivity);
        assertEquals("头像认证中", d.text("tv_touxiang_check"));
        String avatar = db("technicians", 1).get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(d.server.url() + "uploads/"));
        byte[] stored = get(avatar);
        // The crop changes the bytes, so the test checks only that they decode as an image.
        assertNotNull(BitmapFactory.decodeByteArray(stored, 0, stored.length));
    }

    // 9
    @Test
    public void nameIsSubmittedForVerification() {
        techHome();
        d.tap("rl_name_check");
        assertTrue(d.top() instanceof NameCheckedActivity);
        d.type("et_true_name", "张晶");
        d.tap("bt_name_sure_submit");
        assertTrue(d.top() instanceof MainActivity);
        // Submitting sends the name to the server, and the home row switches to the pending label.
        assertEquals("实名认证中", d.text("tv_name_check"));
        assertEquals("张晶", db("technicians", 1).get("truename").getAsString());
    }

    // 10
    @Test
    public void introIsEditedAndShownOnHome() {
        techHome();
        d.tap("tv_edit_user_info");
        assertTrue(d.top() instanceof PersonalInformationActivity);
        assertEquals("张静", d.text("tv_true_name"));
        assertEquals("从事推拿理疗八年，擅长肩颈调理。", d.text("et_intro"));
        // The typed intro replaces the old one; saving returns home, which shows the new text.
        d.type("et_intro", "专注足疗十年。");
        d.tap("bt_save_info");
        assertTrue(d.top() instanceof MainActivity);
        assertEquals("专注足疗十年。", d.text("tv_my_into"));
    }

    // 11
    @Test
    public void evaluationsAreCountedPagedAndRefreshed() {
        techHome();
        tab(1);
        // The tab labels carry counts from the server; the first page holds 10 of the 12
        // evaluations.
        for (String t : new String[]{"全部(12)", "好评(7)", "中评(3)", "差评(2)"}) assertNotNull(d.find(t));
        assertEquals(10, rows("rc_sub_app"));
        assertEquals("手法专业，肩颈轻松多了。", d.text("tv_appr_content"));
        // Loading more adds the last 2 rows, a further push only toasts and adds nothing, and
        // refreshing resets the list to the first page of 10.
        drag("rc_sub_app", true);
        assertEquals(12, rows("rc_sub_app"));
        drag("rc_sub_app", true);
        assertEquals("已经到最后了!", last(d.toasts()));
        assertEquals(12, rows("rc_sub_app"));
        drag("rc_sub_app", false);
        assertEquals(10, rows("rc_sub_app"));
        d.top().recreate(); // the phone turns: the screen is made anew from its saved state
        d.settle();
        assertTrue(d.top() instanceof MainActivity);
    }

    // 12
    @Test
    public void announcementOpensWithTitleTimeAndPage() {
        techHome();
        tab(2);
        assertEquals(3, rows("rc_announ"));
        d.tap("平台服务规范更新");
        assertTrue(d.top() instanceof AnnounDetailActivity);
        assertEquals("平台服务规范更新", d.text("tv_ann_detail_title"));
        assertEquals("2025-04-15", d.text("tv_ann_detail_time"));
        // The page is loaded by the announcement's id, checked at the end of the URL.
        assertTrue(shadowOf((WebView) d.find("web_view")).getLastLoadedUrl().endsWith("id=22"));
    }

    // 13
    @Test
    public void ordersArePagedAndOpenTheirDetail() {
        techHome();
        tab(3);
        // Pages hold 10 orders; the second page adds 3, for 13.
        assertEquals(10, rows("rc_order_list"));
        assertEquals("中式推拿", d.text("tv_goods_title"));
        drag("rc_order_list", true);
        assertEquals(13, rows("rc_order_list"));
        drag("rc_order_list", true);
        assertEquals("已经到最后了!", last(d.toasts()));
        // Row 12 is scrolled into view first, because the tap finds the order by its text on
        // screen.
        scrollTo("rc_order_list", 12);
        d.tap("订单号: T202505131013"); // on the 2nd page
        assertTrue(d.top() instanceof OrderDetailActivity);
        assertEquals("韩先生", d.text("user_name"));
        d.back();
        // After coming back there is still one item decoration, so returning to the list must not
        // add another.
        assertEquals(1, ((RecyclerView) d.find("rc_order_list")).getItemDecorationCount());
    }

    // 14
    @Test
    public void orderDetailWalksTheStatusesAndDeletesAFinishedOrder() {
        techHome();
        d.launch(new Intent(d.app, OrderDetailActivity.class).putExtra("order_id", "1001"));
        assertEquals("待接单", d.text("tv_xiangqing_order_status"));
        String[] steps = {"立即接单", "确认出发", "确认到达"};
        for (int i = 0; i < 3; i++) {
            assertEquals(steps[i], d.text("bt_order_accept"));
            d.tap("bt_order_accept");
            // The server's status goes 2, 3, 4 as accept, depart and arrive are tapped, and each
            // button label is checked before its tap.
            assertEquals(i + 2, db("orders", 1001).get("status").getAsInt());
        }
        d.tap("user_phone");
        assertEquals("tel:13700001101", last(d.sentIntents()).getDataString());
        assertEquals("已到达", d.text("tv_xiangqing_order_status"));
        // Once the technician has arrived, the step button is hidden.
        assertEquals(View.GONE, d.top().findViewById(R.id.bt_order_accept).getVisibility());
        db("orders", 1001).addProperty("technician_id", 2); // given to another technician: the refresh loads no detail
        d.pull("srl_my");
        // A refresh that loads no detail keeps the customer's earlier number in place.
        d.tap("user_phone");
        assertEquals("tel:13700001101", last(d.sentIntents()).getDataString());

        Activity done = d.launch(new Intent(d.app, OrderDetailActivity.class).putExtra("order_id", "1006"));
        d.tap("删除订单");
        // Deleting a finished order closes its screen and marks the order deleted on the server.
        assertTrue(done.isDestroyed());
        assertTrue(db("orders", 1006).has("t_del"));

        d.launch(new Intent(d.app, OrderDetailActivity.class).putExtra("order_id", "1002"));
        d.tap("取消订单");
        // Cancelling sets status 9, and the label updates without leaving the screen.
        assertEquals(9, db("orders", 1002).get("status").getAsInt());
        assertEquals("已取消", d.text("tv_xiangqing_order_status"));
    }

    // 15
    @Test
    public void myRowsOpenTheirScreensDialAndSwitchToMerchant() {
        techHome();
        tab(4);
        Object[][] rows = {{"技师设置", JsSettingActivity.class}, {"我的钱包", MyWalletActivity.class}, {"推广码", PopularizeActivity.class},
                {"服务时间设置", ServiceTimeActivity.class}, {"下单须知", WebXieyiActivity.class}, {"设置", SettingActivity.class}};
        // Each row must open its own screen; back returns to the list for the next row.
        for (Object[] r : rows) {
            d.tap((String) r[0]);
            assertEquals(r[1], d.top().getClass());
            d.back();
        }
        d.tap("一键求助");
        Intent dial = last(d.sentIntents());
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-123-4567", dial.getDataString());

        d.tap("身份切换");
        // Confirming the switch clears userid to an empty string, sets loginSwitch to 2 and opens
        // the merchant login.
        d.tap("确定");
        assertTrue(d.top() instanceof BLoginPasswordActivity);
        assertEquals("2", pref("loginSwitch"));
        assertEquals("", pref("userid"));

        d.tap("tv_js_login"); // and back: the new home shows the profile
        d.type("et_phone", "13800000001");
        d.type("et_password", "123456");
        d.tap("bt_passwrod_login");
        assertEquals("从事推拿理疗八年，擅长肩颈调理。", d.text("tv_my_into"));
    }
}
