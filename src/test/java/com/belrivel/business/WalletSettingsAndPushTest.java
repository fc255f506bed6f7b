/*
 * Drives the technician's screens end to end on Robolectric through AppDriver, against the backend
 * that d.server serves. Each test usually calls start() first: it stores consent and the ids as a
 * login would and passes the splash. The test then launches screens, taps views by id or text, and
 * checks texts, toasts, the top activity and, through api(), the backend's own state. The static
 * helpers are package-private so that MoneyRulesTest and MerchantTest can reuse them. close()
 * shuts the driver that each test assigns to d.
 */
package com.belrivel.business;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.accounts.Account;
import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Spinner;

import com.belrivel.business.account.AccountHelper;
import com.belrivel.business.httpConfig.Usionconfig;
import com.belrivel.business.ui.activity.ImageActivity;
import com.belrivel.business.ui.activity.JsSettingActivity;
import com.belrivel.business.ui.activity.LoginPasswordActivity;
import com.belrivel.business.ui.activity.MainActivity;
import com.belrivel.business.ui.activity.ModifyPasswordActivity;
import com.belrivel.business.ui.activity.MyIncomeActivity;
import com.belrivel.business.ui.activity.MyWalletActivity;
import com.belrivel.business.ui.activity.NeedKnowOrderActivity;
import com.belrivel.business.ui.activity.OrderDetailActivity;
import com.belrivel.business.ui.activity.PopularizeActivity;
import com.belrivel.business.ui.activity.ServiceTimeActivity;
import com.belrivel.business.ui.activity.SettingActivity;
import com.belrivel.business.ui.activity.WebXieyiActivity;
import com.belrivel.business.ui.activity.WelcomeActivity;
import com.belrivel.business.ui.activity.WithDrawalRecordActivity;
import com.belrivel.business.ui.activity.WithdrawalActivity;
import com.belrivel.business.ui.fragment.HomeFragment;
import com.belrivel.business.utils.PrefUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import standin.AppDriver;

/** The technician's service prices, wallet, promotion, service hours, settings, password, logout, push, image viewer and order notice, each through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletSettingsAndPushTest {
    /**
     * Assigned by each test; it stays null if a test fails before that, so close() checks for
     * null.
     */
    private AppDriver d;

    @After
    public void close() {
        if (d != null) d.close();
    }

    // ---- helpers shared with MerchantTest and MoneyRulesTest ----

    /**
     * Starts the app as after a login (the ids the logins store: userid technician 1, busid merchant 1,
     * consent given) and skips the splash; WelcomeActivity reads the ids into Contacts.
     */
    static AppDriver start(Path seed, String userid, String busid) throws IOException {
        // The prefs are written before the splash is launched, so WelcomeActivity finds them when
        // it starts.
        AppDriver d = new AppDriver(seed);
        PrefUtils.putString(d.app, "agree", "1");
        PrefUtils.putString(d.app, "userid", userid);
        PrefUtils.putString(d.app, "busid", busid);
        d.launch(WelcomeActivity.class);
        if (d.top() instanceof WelcomeActivity) d.tap("tv_next_page"); // unless its 2 s ran out on a slow machine
        return d;
    }

    /** Rows of a RecyclerView's adapter. */
    static int rows(AppDriver d, String id) {
        // Counts the adapter's items rather than the visible rows, so rows scrolled off screen are
        // included. MoneyRulesTest subtracts one from this for the detail header.
        return ((RecyclerView) d.find(id)).getAdapter().getItemCount();
    }

    /** The user scrolls the list to its end, then pushes up on its refresh layout (load more). */
    static void more(AppDriver d, String list) {
        RecyclerView rv = (RecyclerView) d.find(list);
        // Pushes at most ten times while the list can still scroll down, so even a short screen
        // reaches the end; the cap ends the loop on a list that never stops. The last push always
        // runs and asks for more.
        for (int i = 0; i < 10 && rv.canScrollVertically(1); i++) d.push("refreshLayout");
        d.push("refreshLayout");
    }

    static String lastToast(AppDriver d) {
        List<String> t = d.toasts();
        // Returns null when no toast has been shown, so it equals an expected null instead of
        // throwing.
        return t.isEmpty() ? null : t.get(t.size() - 1);
    }

    static Class<?> top(AppDriver d) {
        // Returns null when no activity is left on top.
        return d.top() == null ? null : d.top().getClass();
    }

    /** A form POST straight to the stand-in backend (another device, or a look at its state). */
    static String api(AppDriver d, String path, String... kv) throws IOException {
        StringBuilder body = new StringBuilder();
        // kv is read in pairs, name then value, and only the values are URL-encoded; an odd count
        // throws on kv[i + 1]. For example, api(d, path, "technician_id", "1") sends the body
        // technician_id=1.
        for (int i = 0; i < kv.length; i += 2) body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(d.server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(UTF_8));
        }
        // InputStream.readAllBytes needs Java 9 or later. HttpURLConnection.getInputStream throws
        // IOException on a 4xx or 5xx reply, so a failing call fails the test.
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }

    // ---- the screens ----

    @Test
    @Config(qualifiers = "w360dp-h400dp-xhdpi") // a phone on which the list scrolls
    public void servicePriceChosenIsSavedAndShownOnReopening() throws Exception {
        d = start(null, "1", "");
        d.launch(JsSettingActivity.class);
        assertEquals("精油开背", d.text("tv_obje_name#2"));
        assertEquals(0, ((Spinner) d.find("sp_money_sel#2")).getSelectedItemPosition());
        d.select("sp_money_sel#2", 2); // ¥178.00/90分钟
        // Leaving and launching the screen again checks that the choice was kept beyond the view
        // itself.
        d.back();
        d.launch(JsSettingActivity.class);
        assertEquals(2, ((Spinner) d.find("sp_money_sel#2")).getSelectedItemPosition());
        assertEquals("¥178.00/90分钟", d.text("text1#2"));
        // Row 1 already holds a saved choice, so it opens at position 1 and not 0.
        assertEquals(1, ((Spinner) d.find("sp_money_sel#1")).getSelectedItemPosition());
        RecyclerView list = (RecyclerView) d.find("rc_js_set");
        list.scrollToPosition(8); // to the end and back: the rows are bound again
        d.waitMs(100);
        list.scrollToPosition(0);
        d.waitMs(100);
        assertEquals(3, ((Spinner) d.find("sp_money_sel#1")).getCount()); // 未选择 and the two prices
        assertEquals("¥98.00/60分钟", d.text("text1#1"));
        Usionconfig.URL_SERVER = "http://127.0.0.1:1/"; // the network is down
        // With no server reachable, the change cannot be saved and the user is told to check the
        // network.
        d.select("sp_money_sel#1", 2);
        assertEquals("请检查网络，稍后再试", lastToast(d));
    }

    @Test
    public void walletShowsAmountsAndLeadsToIncomeAndWithdrawal() throws Exception {
        d = start(null, "1", "");
        d.launch(MyWalletActivity.class);
        // The balance and the settled sum the screen must show for technician 1.
        assertEquals("500.00", d.text("tv_my_money"));
        assertEquals("¥ 126.00", d.text("tv_jiesuan_money"));
        d.tap("tv_my_shouyi");
        assertEquals(MyIncomeActivity.class, top(d));
        d.back();
        d.tap("bt_down_money");
        assertEquals(WithdrawalActivity.class, top(d));
    }

    @Test
    public void incomeListLoadsTheNextPageThenSaysItIsTheEnd() throws Exception {
        d = start(null, "1", "");
        d.launch(MyIncomeActivity.class);
        // The first page holds ten entries and the second the remaining two, so a third load adds
        // none and gives the end toast.
        assertEquals(10, rows(d, "rc_my_income"));
        more(d, "rc_my_income");
        assertEquals(12, rows(d, "rc_my_income"));
        more(d, "rc_my_income");
        assertEquals(12, rows(d, "rc_my_income"));
        assertEquals("已经到最后了!", lastToast(d));
    }

    @Test
    public void withdrawalLowersTheBalanceAndOpensTheRecords() throws Exception {
        d = start(null, "1", "");
        d.launch(MyWalletActivity.class);
        d.tap("bt_down_money");
        assertEquals("当前收益 : \u00a5 500.00", d.text("tv_tx_shouyi_money"));
        d.type("et_tixian_money", "120.5");
        d.type("et_zfb_name", "张静");
        d.type("et_zfb_num", "zj@example.com");
        d.tap("bt_down_money");
        assertEquals("成功", lastToast(d));
        assertEquals(MyWalletActivity.class, top(d));
        // 500.00 - 120.5 = 379.50. The wallet shows the new balance on return, and the withdrawal
        // screen opened from it shows the same figure.
        assertEquals("379.50", d.text("tv_my_money"));
        d.tap("bt_down_money");
        assertEquals("当前收益 : \u00a5 379.50", d.text("tv_tx_shouyi_money"));
        d.tap("tv_tx_record");
        assertEquals(WithDrawalRecordActivity.class, top(d));
        // The new request comes first in the records, with status 提现中 and the amount as typed.
        assertEquals("提现中", d.text("tv_draw_rec_status#1"));
        assertEquals("¥ 120.5", d.text("tv_draw_rec_money#1"));
    }

    @Test
    public void withdrawalRecordsListWithTheirStatus() throws Exception {
        d = start(null, "1", "");
        d.launch(WithDrawalRecordActivity.class);
        // Two records in all, so asking for more only brings the end toast.
        assertEquals(2, rows(d, "rc_draw_record"));
        assertEquals("提现失败", d.text("tv_draw_rec_status#1"));
        assertEquals("2025-05-08 09:45", d.text("tv_draw_rec_time#1"));
        assertEquals("提现成功", d.text("tv_draw_rec_status#2"));
        more(d, "rc_draw_record");
        assertEquals("已经到最后了!", lastToast(d));
    }

    @Test
    public void promotionShowsTheTextSharesTheLinkAndOpensIncome() throws Exception {
        d = start(null, "1", "");
        d.launch(PopularizeActivity.class);
        assertEquals("邀请好友成为技师，赚取推广收益。", d.text("tv_share_wenzi"));
        d.tap("rl_next");
        // The last sent intent is a chooser wrapping an ACTION_SEND whose text is the invite link
        // for technician 1.
        List<Intent> sent = d.sentIntents();
        Intent chooser = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://m.belrivel.example/invite?tid=1", share.getStringExtra(Intent.EXTRA_TEXT));
        d.tap("tv_my_shouyi");
        assertEquals(MyIncomeActivity.class, top(d));
    }

    @Test
    public void serviceHoursArePickedAndSavedOnTheServer() throws Exception {
        d = start(null, "1", "");
        d.launch(ServiceTimeActivity.class);
        d.tap("rl_start_time");
        // d.time answers the open time picker. Each pick is shown at once and saved, giving the
        // 修改成功 toast.
        d.time(8, 30);
        assertEquals("08:30", d.text("tv_start_time"));
        assertEquals("修改成功", lastToast(d));
        d.tap("rl_end_time");
        d.time(23, 15);
        assertEquals("23:15", d.text("tv_end_time"));
        // Reads the saved hours back through the backend's index call for technician 1.
        String index = api(d, "technician_interfaces/index/index", "technician_id", "1");
        assertTrue(index, index.contains("\"server_begin_time\":\"08:30\"") && index.contains("\"server_end_time\":\"23:15\""));
    }

    @Test
    public void settingsPagesCacheAndPartnership() throws Exception {
        d = start(null, "1", "");
        d.launch(SettingActivity.class);
        // Each row is the setting's label and the info id of the page the web view must load.
        String[][] pages = {{"注册协议", "10"}, {"隐私协议", "3"}, {"关于我们", "8"}};
        for (String[] p : pages) {
            d.tap(p[0]);
            assertEquals(WebXieyiActivity.class, top(d));
            assertEquals(p[0], d.text("tv_title"));
            assertTrue(shadowOf((WebView) d.find("web_view")).getLastLoadedUrl().endsWith("info/index?id=" + p[1]));
            d.back();
        }
        // A 2048-byte file makes the cache 2048 / 1024 = 2.0KB, the figure both the dialog and the
        // toast report.
        Files.write(new File(d.app.getCacheDir(), "pic.tmp").toPath(), new byte[2048]);
        d.tap("清除缓存");
        assertEquals("发现缓存2.0KB", d.text("tv_dialog_title"));
        d.tap("tv_sure");
        assertEquals("本次共清理2.0KB", lastToast(d));
        // Clearing empties the cache directory entirely.
        assertEquals(0, d.app.getCacheDir().list().length);
        d.tap("修改密码");
        assertEquals(ModifyPasswordActivity.class, top(d));
        d.back();
        d.tap("解除合作关系");
        d.tap("tv_sure");
        // The first unbinding succeeds; the second is answered with the already-unbound toast.
        assertEquals("已解除合作关系", lastToast(d));
        d.tap("解除合作关系");
        d.tap("tv_sure");
        assertEquals("您已解除合作关系，无需重复操作", lastToast(d)); // the server keeps the state
    }

    @Test
    public void logoutStopsKeepAliveEndsTheProcessAndTheNextStartShowsTheLogin() throws Exception {
        d = start(null, "1", "1");
        // Fetched before logout so the pending jobs can be checked afterwards.
        JobScheduler jobs = (JobScheduler) d.app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        d.launch(SettingActivity.class);
        d.tap("tv_logout");
        assertEquals("确定退出登录吗?", d.text("tv_message"));
        d.tap("tv_sure");
        // After logout the process has exited, no job is pending and automatic sync for the app's
        // account is off.
        assertTrue(d.exited());
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        assertFalse(ContentResolver.getSyncAutomatically(new Account(AccountHelper.ACCOUNT_NAME, AccountHelper.ACCOUNT_TYPE), AccountHelper.AUTHORITY));
        d.restart();
        d.tap("tv_next_page");
        assertEquals(LoginPasswordActivity.class, top(d)); // both ids were cleared
    }

    @Test
    public void changedPasswordMustMatchAndThenLogsIn() throws Exception {
        d = start(null, "1", "");
        d.launch(new Intent(d.app, ModifyPasswordActivity.class).putExtra("title", "修改秘密"));
        d.type("et_password", "654321");
        d.type("et_password_next", "654321");
        d.tap("bt_change");
        assertEquals("修改成功", lastToast(d));
        // Success takes the user off the password screen.
        assertFalse(top(d) == ModifyPasswordActivity.class);
        d.launch(LoginPasswordActivity.class);
        d.type("et_phone", "13800000001");
        d.type("et_password", "123456");
        d.tap("bt_passwrod_login");
        // The old password 123456 is now refused, and the new one opens MainActivity.
        assertEquals("账号或密码错误", lastToast(d));
        d.type("et_password", "654321");
        d.tap("bt_passwrod_login");
        assertEquals(MainActivity.class, top(d));
    }

    @Test
    public void pushPlaysTheSoundAndOpeningItShowsTheOrder() throws Exception {
        d = start(null, "1", "");
        d.screen(); // marks what was shown so far
        d.pushNotice("{\"goods_order_id\":\"1003\"}");
        String screen = d.screen();
        // The screen log must show the raw/music sound starting when the notice arrives.
        assertTrue(screen, screen.contains("sound com.belrivel.business:raw/music STARTED"));
        // Opening the notice for goods_order_id 1003 shows that order's detail, whose customer is
        // 赵女士.
        d.pushOpen("{\"goods_order_id\":\"1003\"}");
        assertEquals(OrderDetailActivity.class, top(d));
        assertEquals("赵女士", d.text("user_name"));
    }

    @Test
    public void imageViewerTitlePagesAndClosesOnTap() throws Exception {
        // No start() here: the viewer needs neither a login nor the splash.
        d = new AppDriver(null);
        String u = d.server.url() + "img/";
        // HomeFragment.newIntent builds an intent that opens ImageActivity at index 0, with three
        // image URLs on the server's img/ path.
        Activity a = d.launch(HomeFragment.newIntent(d.app, 0, new ArrayList<>(Arrays.asList(u + "a.png", u + "b.png", u + "c.png"))));
        assertEquals(ImageActivity.class, a.getClass());
        assertEquals("1/3", d.text("tv_title"));
        ((ViewPager) d.find("vp_gallery")).setCurrentItem(2);
        // Lets the page change finish; the title then reads position + 1 over the count, so index
        // 2 of 3 shows 3/3.
        d.settle();
        assertEquals("3/3", d.text("tv_title"));
        d.tap("fl_container");
        // A tap on the container finishes the viewer and leaves no activity on top.
        assertTrue(a.isFinishing());
        assertNull(d.top());
    }

    @Test
    public void orderNoticeShowsItsTitleAndPage() throws Exception {
        d = new AppDriver(null);
        d.launch(NeedKnowOrderActivity.class);
        assertEquals("下单需知", d.text("tv_title"));
        // The notice page is the info page with id 7.
        assertTrue(shadowOf((WebView) d.find("web_view")).getLastLoadedUrl().endsWith("/info/index?id=7"));
    }
}
