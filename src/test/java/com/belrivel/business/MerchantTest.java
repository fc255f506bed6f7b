/*
 * Drives the merchant screens against the test server through an AppDriver that each test creates
 * with start. The row counts, toasts, top screen, loading more and direct API calls come from
 * helpers shared with WalletSettingsAndPushTest. Tests check both what the screens show and what
 * the server answers afterwards, so a change made through the UI is confirmed at its source. Each
 * driver is closed after its test.
 */
package com.belrivel.business;

import static com.belrivel.business.WalletSettingsAndPushTest.api;
import static com.belrivel.business.WalletSettingsAndPushTest.lastToast;
import static com.belrivel.business.WalletSettingsAndPushTest.more;
import static com.belrivel.business.WalletSettingsAndPushTest.rows;
import static com.belrivel.business.WalletSettingsAndPushTest.start;
import static com.belrivel.business.WalletSettingsAndPushTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrivel.business.isbusiness.busactivity.BLoginPasswordActivity;
import com.belrivel.business.isbusiness.busactivity.BMainActivity;
import com.belrivel.business.isbusiness.busactivity.BOrderDetailActivity;
import com.belrivel.business.isbusiness.busactivity.BWalletRecordActivity;
import com.belrivel.business.isbusiness.busactivity.BWithDrawalRecordActivity;
import com.belrivel.business.isbusiness.busactivity.BWithdrawalActivity;
import com.belrivel.business.ui.activity.ModifyPasswordActivity;
import com.belrivel.business.ui.activity.SettingActivity;
import com.belrivel.business.utils.PrefUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import standin.AppDriver;

/** The merchant side, started as the merchant login leaves the app (busid 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantTest {
    /**
     * Stays null until a test calls start, hence the null check when closing.
     */
    private AppDriver d;

    @After
    public void close() {
        if (d != null) d.close();
    }

    @Test
    public void threeTabsAndBackTwiceLeavesTheApp() throws Exception {
        d = start(null, "", "1");
        assertEquals(BMainActivity.class, top(d));
        ViewGroup tabs = (ViewGroup) d.find("main_bottom_switcher_container");
        assertEquals(3, tabs.getChildCount());
        assertFalse(tabs.getChildAt(0).isEnabled()); // 订单 is the current tab
        // The phone is turned while 钱包 and 我的 load: the answers come after their views are
        // gone, and the new activity shows one tab's fragment, not the old ones under new ones.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(2).performClick();
        ((FragmentActivity) d.top()).getSupportFragmentManager().executePendingTransactions(); // the requests are sent
        // The driver's activity controllers are read from its private stack field so the top one
        // can be recreated as in a rotation.
        List<ActivityController<?>> screens = ReflectionHelpers.getField(d, "stack");
        screens.get(screens.size() - 1).recreate();
        d.settle();
        // Exactly one fragment view sits in the container after the rotation.
        assertEquals(1, ((ViewGroup) d.find("main_fragment_container")).getChildCount());
        tabs = (ViewGroup) d.find("main_bottom_switcher_container");
        d.tap("钱包");
        // The selected tab is disabled, so a disabled entry marks the current one.
        assertFalse(tabs.getChildAt(1).isEnabled());
        assertEquals("2680.50", d.text("tv_my_money"));
        d.tap("我的");
        assertFalse(tabs.getChildAt(2).isEnabled());
        assertEquals("王磊", d.text("tv_true_name"));
        d.back();
        // The first back only warns; the second leaves the app.
        assertEquals("再按一次退出", lastToast(d));
        assertFalse(d.atHome());
        d.back();
        assertTrue(d.atHome());
    }

    @Test
    public void ordersListAndTheDetailActionsChangeTheServer() throws Exception {
        d = start(null, "", "1");
        assertEquals(5, rows(d, "rc_order_list"));
        d.tap("订单号: T202505201014"); // waiting, technician 2
        assertEquals(BOrderDetailActivity.class, top(d));
        assertEquals("杨女士", d.text("user_name"));
        d.tap("立即接单");
        assertEquals("接单成功", lastToast(d));
        assertEquals("确认出发", d.text("bt_order_accept"));
        // The status is read from the server as technician 2, the order's technician, rather than
        // from the screen; 2 follows acceptance.
        String detail = api(d, "technician_interfaces/technician_order/order_detail", "technician_id", "2", "goods_order_id", "1014");
        assertTrue(detail, detail.contains("\"status\":2"));
        d.back();
        d.tap("订单号: T202505181015"); // finished
        assertEquals("朱先生", d.text("user_name"));
        d.tap("删除订单");
        assertEquals("删除成功", lastToast(d));
        d.back();
        // After the delete, a refresh shows one row fewer, and loading more has nothing left to
        // add.
        d.pull("refreshLayout");
        assertEquals(4, rows(d, "rc_order_list"));
        more(d, "rc_order_list");
        assertEquals("已经到最后了!", lastToast(d));
    }

    @Test
    public void walletAmountsRecordsAndWithdrawal() throws Exception {
        d = start(null, "", "1");
        d.tap("钱包");
        assertEquals("2680.50", d.text("tv_my_money"));
        assertEquals("¥ 860.00", d.text("tv_jiesuan_money"));
        d.tap("tv_wallet_record");
        assertEquals(BWalletRecordActivity.class, top(d));
        assertEquals(3, rows(d, "rc_wallet_record"));
        more(d, "rc_wallet_record");
        assertEquals("已经到最后了!", lastToast(d));
        d.back();
        d.tap("bt_down_money");
        assertEquals(BWithdrawalActivity.class, top(d));
        // The withdrawal screen shows the settled amount as the current earnings.
        assertEquals("当前收益 : ¥ 860.00", d.text("tv_tx_shouyi_money"));
        d.type("et_tixian_money", "100");
        d.type("et_zfb_name", "王磊");
        d.type("et_zfb_num", "wl@example.com");
        d.tap("bt_down_money");
        // Withdrawing 100 returns to the main screen, where the settled amount drops from 860.00
        // to 760.00.
        assertEquals("成功", lastToast(d));
        assertEquals(BMainActivity.class, top(d));
        assertEquals("¥ 760.00", d.text("tv_jiesuan_money"));
        d.tap("bt_down_money");
        d.tap("tv_tx_record");
        assertEquals(BWithDrawalRecordActivity.class, top(d));
        // The new request joins the record list with status 提现中.
        assertEquals(2, rows(d, "rc_draw_record"));
        assertEquals("提现中", d.text("tv_draw_rec_status#1"));
    }

    @Test
    public void profileNicknameAvatarAndSettings() throws Exception {
        d = start(null, "", "1");
        d.tap("我的");
        assertEquals("所属区域: 上海市徐汇区", d.text("tv_where"));
        assertEquals("2人", d.text("tv_person_total"));
        d.tap("tv_true_name");
        assertEquals("王磊", d.text("et_content"));
        d.type("et_content", "王总");
        // Confirming saves the nickname on the server; opening the main screen again reloads it
        // from there.
        d.tap("tv_sure");
        d.launch(BMainActivity.class); // a reload
        d.tap("我的");
        assertEquals("王总", d.text("tv_true_name"));

        File png = File.createTempFile("avatar", ".png");
        png.deleteOnExit();
        // A blank 300 x 200 PNG written with ImageIO serves as the picked picture.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        // The current drawable is kept so the test can later check that the view got a new one.
        Object avatar = ((ImageView) d.find("civ_item_head")).getDrawable();
        d.tap("civ_item_head");
        d.tap("tv_album");
        d.replyOk(png.getPath()); // the gallery
        d.replyOk(png.getPath()); // the crop (given the file: a content uri stream fails to close on JDK 17 without --add-opens)
        // The server's profile now points head_img at an uploaded file.
        String my = api(d, "business_interfaces/my/index", "business_id", "1");
        assertTrue(my, my.contains("\"head_img\":\"" + d.server.url() + "uploads/"));
        assertNotSame(avatar, ((ImageView) d.find("civ_item_head")).getDrawable());

        d.tap("rl_app_setting");
        assertEquals(SettingActivity.class, top(d));
        assertEquals(6, rows(d, "rc_setting"));
        d.tap("修改密码");
        assertEquals(ModifyPasswordActivity.class, top(d));
        d.type("et_password", "abc123");
        d.type("et_password_next", "abc123");
        d.tap("bt_change");
        assertEquals("修改成功", lastToast(d));
        // The new password has to work at the merchant login.
        d.launch(BLoginPasswordActivity.class);
        d.type("et_phone", "13900000002");
        d.type("et_password", "abc123");
        d.tap("bt_passwrod_login");
        assertEquals(BMainActivity.class, top(d));
        assertEquals("", PrefUtils.getString(d.app, "bpassword", null)); // the password itself is not stored
    }
}
