/*
 * Checks the money and order rules through the app's screens, reusing the start, api, lastToast,
 * rows and top helpers of WalletSettingsAndPushTest. The first test types into both withdrawal
 * screens, checks the amount filter and each refusal toast, then asks the backend whether the
 * balances changed. The second seeds an extra finished order into a temporary copy of
 * stubs/seed.json and walks each order detail through its buttons, phone row and timeline length.
 * Each test assigns d, and close() shuts it after the test.
 */
package com.belrivel.business;

import static com.belrivel.business.WalletSettingsAndPushTest.api;
import static com.belrivel.business.WalletSettingsAndPushTest.lastToast;
import static com.belrivel.business.WalletSettingsAndPushTest.rows;
import static com.belrivel.business.WalletSettingsAndPushTest.start;
import static com.belrivel.business.WalletSettingsAndPushTest.top;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belrivel.business.isbusiness.busactivity.BWithdrawalActivity;
import com.belrivel.business.ui.activity.OrderDetailActivity;
import com.belrivel.business.ui.activity.WithdrawalActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.AppDriver;

/** The rules that money and orders rest on: withdrawal input checks, detail buttons per status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoneyRulesTest {
    /**
     * Set by each test through start(); it stays null if a test fails before that, which is why
     * close() checks for null.
     */
    private AppDriver d;

    @After
    public void close() {
        if (d != null) d.close();
    }

    /**
     * True when AppDriver.find locates the view and false when it throws HostError. The detail
     * test reads a button's text only when this says the button is there.
     */
    private boolean shown(String id) {
        try {
            d.find(id);
            return true;
        } catch (AppDriver.HostError e) {
            return false;
        }
    }

    @Test
    public void withdrawalAmountRulesOnBothSides() throws Exception {
        d = start(null, "1", "1"); // both ids: Contacts holds the technician and the merchant
        // Both screens run the same checks: WithdrawalActivity is the technician's and
        // BWithdrawalActivity the merchant's.
        for (Class<? extends Activity> screen : Arrays.asList(WithdrawalActivity.class, BWithdrawalActivity.class)) {
            d.launch(screen);
            EditText money = (EditText) d.find("et_tixian_money");
            d.type("et_tixian_money", ".");
            assertEquals("0.", money.getText().toString());
            money.getText().delete(0, 1); // a lone "." is cleared
            assertEquals("", money.getText().toString());
            d.type("et_tixian_money", "12.3");
            // After 12.3, appending 4 gives 12.34 and appending 5 is refused, so the text stays
            // 12.34. Inserting 9 at the front is still accepted, giving 912.34.
            money.getText().append("4");
            money.getText().append("5");
            money.getText().insert(0, "9");
            assertEquals("912.34", money.getText().toString()); // two decimals at most; the whole part stays editable
            // Each row is amount, name, account and the expected toast. The first row also leaves
            // the name and account empty yet still gets the zero-amount toast, so the amount is
            // checked before the name and account.
            String[][] cases = {{"0", "", "", "金额为零,不能提现"}, {"", "王磊", "a@b.cn", "请输入正确的金额"}, {"100000", "王磊", "a@b.cn", "金额过大"},
                    {"10", "", "a@b.cn", "姓名不能为空"}, {"10", "王磊", "", "支付宝账号不能为空"}};
            for (String[] c : cases) {
                d.type("et_tixian_money", c[0]);
                d.type("et_zfb_name", c[1]);
                d.type("et_zfb_num", c[2]);
                d.tap("bt_down_money");
                assertEquals(screen.getSimpleName() + " " + c[0], c[3], lastToast(d));
                // Every refusal keeps the user on the same withdrawal screen.
                assertEquals(screen, top(d));
            }
        }
        // The balances are read straight from the backend. Finding the expected 500.00 and 860.00
        // shows that none of the refused cases sent a withdrawal.
        String tech = api(d, "technician_interfaces/my_earnings/get_withdraw_data", "technician_id", "1");
        String bus = api(d, "business_interfaces/my_earnings/get_withdraw_data", "business_id", "1");
        assertTrue(tech.contains("\"yong\":\"500.00\"") && bus.contains("\"yong\":\"860.00\"")); // nothing was sent
    }

    @Test
    public void orderDetailButtonsPerStatusAndCumulativeTimeline() throws Exception {
        // One more order, finished, whose departure time is missing: the timeline stops after 接单.
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/seed.json")), UTF_8), JsonObject.class);
        // Gson's fromJson parses leniently, so the unquoted keys and single-quoted strings are
        // accepted.
        seed.getAsJsonArray("orders").add(new Gson().fromJson("{id:1099,technician_id:1,attr:111,status:6,username:'何先生',"
                + "create_time:'2025-05-01 10:00',jiedan_time:'2025-05-01 10:05',daoda_time:'2025-05-01 11:00',over_time:'2025-05-01 12:00'}", JsonObject.class));
        // The extended seed is written to a temporary file that start() hands to AppDriver. The
        // file is deleted at the end only if every row passes.
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(UTF_8));
        // Only the technician id is stored; the merchant id is left empty.
        d = start(file, "1", "");
        // order id, status, accept button, cancel button, customer phone shown, timeline rows
        Object[][] table = {{"1005", 4, null, "等待完结", true, 3}, {"1006", 5, null, "删除订单", true, 4},
                {"1099", 6, null, "删除订单", true, 1}, {"1011", 9, null, null, false, 0}};
        // Order 1011 (status 9) must show neither button nor the phone row, and no timeline rows
        // after the header.
        for (Object[] row : table) {
            d.launch(new Intent(d.app, OrderDetailActivity.class).putExtra("order_id", (String) row[0]));
            String at = "order " + row[0];
            // A null in the table means the button must be absent. shown() is asked first, so
            // text() is read only from a view that exists.
            assertEquals(at, row[2], shown("bt_order_accept") ? d.text("bt_order_accept") : null);
            assertEquals(at, row[3], shown("bt_order_cancle") ? d.text("bt_order_cancle") : null);
            assertEquals(at, row[4], shown("ll_user_phone"));
            assertEquals(at, row[5], rows(d, "rc_order_detail") - 1); // less the header
            if ((Integer) row[1] == 4) { // 等待完结 sends nothing
                // The server's handled count is taken before the tap; an equal count afterwards
                // shows the tap made no request.
                long handled = d.server.handled();
                d.tap("等待完结");
                assertEquals(handled, d.server.handled());
            }
            // Leaving the detail lets the next row launch it afresh.
            d.back();
        }
        Files.delete(file);
    }
}
