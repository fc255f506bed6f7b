// Stand-in for the app's backend, its state and endpoints (see BackendServer): the seed JSON tree held in memory and
// changed by the requests. Every reply is built from that state in the shape of the app's bean
// (com.belrivel.business.bean); success is code 200 (image/app_upload: 0), a refusal code 400 with a
// message the user can read.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Api {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PER_PAGE = 10;
    private static final String TECH = "technicians", BUS = "businesses";
    private static final String[] STEP_TIME = {null, null, "jiedan_time", "chufa_time", "daoda_time"};
    private static final String[] DETAIL_KEYS = {"type", "avatar", "index_img_one", "index_img_two", "index_img_three", "lng", "lat",
            "trigger_address", "server_begin_time", "server_end_time", "password", "truename", "intro"};

    private final BackendServer server;
    final JsonObject db;
    final Map<String, Integer> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Thrown to answer a refusal: code 400 with this message. */
    @SuppressWarnings("serial")
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message, null, false, false);
        }
    }

    Api(BackendServer server, Path seed) throws IOException {
        this.server = server;
        db = GSON.fromJson(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), JsonObject.class);
        for (String role : new String[]{TECH, BUS})
            for (JsonObject acc : rows(db, role))
                for (String list : new String[]{"evaluations", "earnings", "withdrawals"}) {
                    List<JsonObject> r = rows(acc, list);
                    for (int k = 0; k < r.size(); k++) if (!r.get(k).has("id")) r.get(k).addProperty("id", k + 1);
                }
    }

    /** The reply for one API request, or null if the path is no endpoint. */
    JsonElement call(BackendServer.Req r) {
        try {
            return route(r);
        } catch (Refused e) {
            return obj("code", 400, "message", e.getMessage());
        }
    }

    private JsonObject route(BackendServer.Req r) {
        switch (r.path) {
            case "technician_interfaces/auth/login": return login(r);
            case "technician_interfaces/auth/checkCode": return checkCode(r);
            case "technician_interfaces/auth/setNewPassWord": return setNewPassword(r, TECH);
            case "business_interfaces/auth/setNewPassWord": return setNewPassword(r, BUS);
            case "technician_interfaces/image/app_upload": return upload(r);
            case "technician_interfaces/index/index": return index(r);
            case "technician_interfaces/index/update_detail": return updateDetail(r);
            case "technician_interfaces/index/partnership": return partnership(r);
            case "technician_interfaces/infolist/index": return infoList(r);
            case "technician_interfaces/evaluate/evaluate_list": return evaluateList(r);
            case "technician_interfaces/technician_order/order_list": return orderList(r, TECH, "t_del");
            case "business_interfaces/business_order/order_list": return orderList(r, BUS, "b_del");
            case "technician_interfaces/technician_order/order_detail":
            case "business_interfaces/business_order/order_detail": return ok("获取成功", orderFields(order(r)));
            case "technician_interfaces/technician_order/confirm_order":
            case "business_interfaces/business_order/confirm_order": return confirmOrder(r);
            case "technician_interfaces/technician_order/cancel_order":
            case "business_interfaces/business_order/cancel_order": return cancelOrder(r);
            case "technician_interfaces/technician_order/delete_order": return deleteOrder(r, "t_del");
            case "business_interfaces/business_order/delete_order": return deleteOrder(r, "b_del");
            case "technician_interfaces/my/technician_goods_list": return goodsList(r);
            case "technician_interfaces/my/technician_goods_save": return goodsSave(r);
            case "technician_interfaces/my_earnings/check_my_earnings": return checkMyEarnings(r);
            case "technician_interfaces/my_earnings/earnings_list": return earningsList(r);
            case "technician_interfaces/my_earnings/get_withdraw_data": return withdrawData(r, TECH);
            case "business_interfaces/my_earnings/get_withdraw_data": return withdrawData(r, BUS);
            case "technician_interfaces/my_earnings/post_withdraw": return postWithdraw(r, TECH);
            case "business_interfaces/my_earnings/post_withdraw": return postWithdraw(r, BUS);
            case "technician_interfaces/my_earnings/withdraw_list": return withdrawList(r, TECH);
            case "business_interfaces/my_earnings/withdraw_list": return withdrawList(r, BUS);
            case "technician_interfaces/my/share_get_money": return share(r);
            case "business_interfaces/my/index": return businessIndex(r);
            case "business_interfaces/my/update_detail": return businessUpdate(r);
            case "business_interfaces/my/change_image": return changeImage(r);
            case "business_interfaces/my_earnings/earnings_list": return businessEarnings(r);
            case "business_interfaces/my_earnings/earnings_history": return earningsHistory(r);
            default: return null;
        }
    }

    // ---- accounts ----

    private JsonObject login(BackendServer.Req r) {
        String type = r.p("type");
        if (!type.equals("1") && !type.equals("2")) throw new Refused("登录类型不正确");
        JsonObject acc = find(rows(db, type.equals("1") ? TECH : BUS), "phone", r.p("username").trim());
        if (acc == null || s(acc, "password").isEmpty() || !md5(md5(s(acc, "password"))).equals(r.p("password").toLowerCase()))
            throw new Refused("账号或密码错误");
        String role = type.equals("1") ? "technician" : "business";
        return ok("登录成功", obj(role + "_id", i(acc, "id", 0), role + "_state", i(acc, "state", 1)));
    }

    private JsonObject checkCode(BackendServer.Req r) {
        String mobile = r.p("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new Refused("请输入正确的手机号");
        if (find(rows(db, TECH), "phone", mobile) == null && find(rows(db, BUS), "phone", mobile) == null)
            throw new Refused("该手机号未注册");
        int code = 100000 + random.nextInt(900000);
        smsCodes.put(mobile, code);
        return ok("下发成功", new JsonPrimitive(code));
    }

    private JsonObject setNewPassword(BackendServer.Req r, String role) {
        String mobile = r.p("mobile").trim();
        JsonObject acc = find(rows(db, role), "phone", mobile);
        if (acc == null) throw new Refused("该手机号未注册");
        Integer code = smsCodes.get(mobile);
        if (code == null || !String.valueOf(code).equals(r.p("sms_code").trim())) throw new Refused("验证码错误");
        if (r.p("password").isEmpty()) throw new Refused("密码不能为空");
        acc.addProperty("password", r.p("password"));
        smsCodes.remove(mobile);
        return ok("修改成功", null);
    }

    // ---- technician profile, announcements, evaluations ----

    private JsonObject upload(BackendServer.Req r) {
        BackendServer.Upload f = r.files.get("file_data");
        if (f == null || f.data.length == 0) throw new Refused("请选择要上传的图片");
        String name = server.store(f);
        return obj("code", 0, "message", "上传成功", "url", "uploads/" + name, "view_url", server.url() + "uploads/" + name);
    }

    private JsonObject index(BackendServer.Req r) {
        JsonObject t = account(r, TECH);
        return ok("获取成功", obj("id", i(t, "id", 0), "avatar", abs(s(t, "avatar")), "truename", s(t, "truename"), "intro", s(t, "intro"),
                "type", i(t, "type", 2), "is_real_name", i(t, "is_real_name", 1), "is_real_avatar", i(t, "is_real_avatar", 1),
                "hotline", s(db, "hotline"), "index_img_one", abs(s(t, "index_img_one")), "index_img_two", abs(s(t, "index_img_two")),
                "index_img_three", abs(s(t, "index_img_three")), "server_begin_time", s(t, "server_begin_time"),
                "server_end_time", s(t, "server_end_time")));
    }

    private JsonObject updateDetail(BackendServer.Req r) {
        JsonObject t = account(r, TECH);
        Map<String, String> given = new HashMap<>();
        for (String k : DETAIL_KEYS) if (r.params.containsKey(k)) given.put(k, r.params.get(k));
        if (given.isEmpty()) throw new Refused("没有需要修改的内容");
        if (given.containsKey("type") && !given.get("type").matches("[12]")) throw new Refused("接单状态不正确");
        for (String k : new String[]{"server_begin_time", "server_end_time"})
            if (given.containsKey(k) && !given.get(k).matches("([01]?\\d|2[0-3]):[0-5]\\d")) throw new Refused("时间格式不正确");
        if (given.containsKey("password") && given.get("password").isEmpty()) throw new Refused("密码不能为空");
        if (given.containsKey("truename") && given.get("truename").trim().isEmpty()) throw new Refused("姓名不能为空");
        if (given.containsKey("avatar") && given.get("avatar").trim().isEmpty()) throw new Refused("请先上传头像");
        for (Map.Entry<String, String> e : given.entrySet()) {
            if (e.getKey().equals("type")) t.addProperty("type", Integer.parseInt(e.getValue()));
            else t.addProperty(e.getKey(), e.getKey().equals("truename") ? e.getValue().trim() : e.getValue());
        }
        if (given.containsKey("avatar")) t.addProperty("is_real_avatar", 3);
        if (given.containsKey("truename")) t.addProperty("is_real_name", 3);
        return ok(given.containsKey("avatar") || given.containsKey("truename") ? "提交成功，请等待审核" : "修改成功", null);
    }

    private JsonObject partnership(BackendServer.Req r) {
        JsonObject t = account(r, TECH);
        if (i(t, "state", 1) == 2) throw new Refused("您已解除合作关系，无需重复操作");
        t.addProperty("state", 2);
        t.addProperty("business_id", 0);
        return ok("已解除合作关系", null);
    }

    private JsonObject infoList(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : rows(db, "announcements"))
            list.add(obj("id", i(a, "id", 0), "title", s(a, "title"), "create_time", s(a, "create_time"),
                    "url", server.url() + "interfaces/info/index?id=" + s(a, "id")));
        return ok("获取成功", page(newestFirst(list, "create_time"), r));
    }

    /** The HTML of info page id (agreements, about, order notice, announcements), or null. */
    synchronized String page(String id) {
        JsonObject p = db.has("pages") ? db.getAsJsonObject("pages").getAsJsonObject(id) : null;
        if (p == null) p = find(rows(db, "announcements"), "id", id);
        if (p == null) return null;
        String title = html(s(p, "title"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + (p.has("create_time") ? "<p>" + html(s(p, "create_time")) + "</p>" : "")
                + "<p>" + html(s(p, "body")) + "</p></body></html>";
    }

    /** type 1 all, 2 good (star >= 4), 3 middle (3), 4 bad (<= 2); the three counts cover all. */
    private JsonObject evaluateList(BackendServer.Req r) {
        JsonObject t = account(r, TECH);
        String type = r.p("type").isEmpty() ? "1" : r.p("type");
        if (!type.matches("[1-4]")) throw new Refused("评价类型不正确");
        int[] count = new int[5];
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : rows(t, "evaluations")) {
            int star = i(e, "star", 5), kind = star >= 4 ? 2 : star == 3 ? 3 : 4;
            count[kind]++;
            if (type.equals("1") || type.equals(String.valueOf(kind)))
                list.add(obj("id", i(e, "id", 0), "user_id", i(e, "user_id", 0), "content", s(e, "content"), "star", star,
                        "create_time", s(e, "create_time"), "username", s(e, "username")));
        }
        JsonObject d = page(newestFirst(list, "create_time"), r);
        d.addProperty("goods_evaluete_count", count[2]);
        d.addProperty("center_evaluete_count", count[3]);
        d.addProperty("bad_evaluete_count", count[4]);
        return ok("获取成功", d);
    }

    // ---- orders ----

    private JsonObject orderList(BackendServer.Req r, String role, String deletedFlag) {
        JsonObject acc = account(r, role);
        String owner = role.equals(TECH) ? "technician_id" : "business_id";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(db, "orders")) {
            if (i(o, owner, 0) != i(acc, "id", -1) || o.has(deletedFlag)) continue;
            JsonObject d = orderFields(o), row = new JsonObject();
            for (String k : new String[]{"id", "order_number", "money", "technician_type_title", "technician_id", "status",
                    "truename", "goods_num", "freight", "create_time"}) row.add(k, d.get(k));
            row.add("title", d.get("goods_title")); // the list names the goods title "title"
            out.add(row);
        }
        return ok("获取成功", page(newestFirst(out, "create_time"), r));
    }

    /** The order named by goods_order_id, if it is one of technician_id's. */
    private JsonObject order(BackendServer.Req r) {
        JsonObject o = find(rows(db, "orders"), "id", r.p("goods_order_id").trim());
        if (o == null || !s(o, "technician_id").equals(r.p("technician_id").trim())) throw new Refused("订单不存在");
        return o;
    }

    /** All the fields of OrderDetailBean.data, computed from the order, its goods option and its technician. */
    private JsonObject orderFields(JsonObject o) {
        JsonObject tech = find(rows(db, TECH), "id", s(o, "technician_id"));
        if (tech == null) tech = new JsonObject();
        JsonObject[] io = option(i(o, "attr", 0));
        BigDecimal price = io == null ? BigDecimal.ZERO : io[1].get("price").getAsBigDecimal();
        BigDecimal num = money(s(o, "goods_num").isEmpty() ? "1" : s(o, "goods_num"));
        BigDecimal freight = money(s(o, "freight")), discount = money(s(o, "discount")), total = price.multiply(num).add(freight);
        String created = s(o, "create_time"), from = s(o, "trigger_address");
        if (from.isEmpty() && !s(o, "chufa_time").isEmpty()) from = s(tech, "trigger_address");
        String number = o.has("order_number") ? s(o, "order_number")
                : "T" + (created.length() >= 10 ? created.substring(0, 10).replace("-", "") : "") + String.format("%04d", i(o, "id", 0) % 10000);
        JsonObject d = obj("id", i(o, "id", 0), "order_number", number, "status", i(o, "status", 1),
                "technician_id", i(o, "technician_id", 0), "truename", s(tech, "truename"),
                "technician_type_title", s(tech, "technician_type_title"), "technician_mobile", s(tech, "phone"),
                "goods_title", io == null ? "" : s(io[0], "title"), "goods_money", fmt(price),
                "bind_attr_minute", io == null ? "0" : s(io[1], "attr_minute"), "goods_num", num.stripTrailingZeros().toPlainString(),
                "freight", fmt(freight), "discount", fmt(discount), "total_amount", fmt(total), "money", fmt(total.subtract(discount)),
                "username", s(o, "username"), "mobile", s(o, "mobile"), "address", s(o, "address"), "server_type", i(o, "server_type", 1),
                "server_time", s(o, "server_time"), "content", s(o, "content"), "hotline", s(db, "hotline"), "create_time", created,
                "trigger_address", from);
        for (String k : new String[]{"jiedan_time", "chufa_time", "daoda_time", "over_time"})
            d.addProperty(k, s(o, k).isEmpty() ? "0" : s(o, k));
        return d;
    }

    /** Only the next status: 1→2 (接单), 2→3 (出发, records where from), 3→4 (到达), each with its time. */
    private JsonObject confirmOrder(BackendServer.Req r) {
        JsonObject o = order(r);
        int status = i(o, "status", 1), to;
        try {
            to = Integer.parseInt(r.p("status").trim());
        } catch (NumberFormatException e) {
            throw new Refused("订单状态不正确");
        }
        if (status < 1 || status > 3 || to != status + 1) throw new Refused("订单当前状态不能执行此操作");
        o.addProperty("status", to);
        o.addProperty(STEP_TIME[to], now());
        JsonObject tech = find(rows(db, TECH), "id", s(o, "technician_id"));
        if (to == 3 && tech != null && !s(tech, "trigger_address").isEmpty()) o.addProperty("trigger_address", s(tech, "trigger_address"));
        return ok(to == 2 ? "接单成功" : to == 3 ? "已确认出发" : "已确认到达", null);
    }

    private JsonObject cancelOrder(BackendServer.Req r) {
        JsonObject o = order(r);
        if (i(o, "status", 1) != 1) throw new Refused("只有待接单的订单可以取消");
        o.addProperty("status", 9);
        return ok("订单已取消", null);
    }

    /** Only at 5 or 6; the order leaves that side's list (technician t_del, merchant b_del). */
    private JsonObject deleteOrder(BackendServer.Req r, String deletedFlag) {
        JsonObject o = order(r);
        if (o.has(deletedFlag)) throw new Refused("该订单已删除");
        if (i(o, "status", 1) != 5 && i(o, "status", 1) != 6) throw new Refused("只有已完成的订单可以删除");
        o.addProperty(deletedFlag, true);
        return ok("删除成功", null);
    }

    // ---- goods and the technician's prices ----

    /** {goods item, option} of option id attrId, or null. */
    private JsonObject[] option(int attrId) {
        for (JsonObject g : rows(db, "goods"))
            for (JsonObject item : rows(g, "goods_arr"))
                for (JsonObject opt : rows(item, "goods_attr_arr"))
                    if (i(opt, "id", -1) == attrId) return new JsonObject[]{item, opt};
        return null;
    }

    private JsonObject goodsItem(String id) {
        for (JsonObject g : rows(db, "goods")) {
            JsonObject item = find(rows(g, "goods_arr"), "id", id.trim());
            if (item != null) return item;
        }
        return null;
    }

    private JsonObject goodsList(BackendServer.Req r) {
        JsonObject t = account(r, TECH);
        JsonObject bind = t.has("bind") ? t.getAsJsonObject("bind") : new JsonObject();
        List<JsonObject> titles = new ArrayList<>();
        for (JsonObject g : rows(db, "goods")) {
            JsonArray items = new JsonArray();
            for (JsonObject item : rows(g, "goods_arr")) {
                JsonObject b = bind.getAsJsonObject(s(item, "id"));
                JsonArray opts = new JsonArray();
                for (JsonObject opt : rows(item, "goods_attr_arr"))
                    opts.add(obj("id", i(opt, "id", 0), "title", opt.has("title") ? s(opt, "title") : i(opt, "attr_minute", 0) + "分钟",
                            "goods_id", i(item, "id", 0), "attr_minute", i(opt, "attr_minute", 0), "price", opt.get("price").getAsDouble()));
                items.add(obj("id", i(item, "id", 0), "technician_goods_attr_id", b == null ? 0 : i(b, "attr", 0),
                        "title", s(item, "title"), "intro", s(item, "intro"), "picurl", abs(s(item, "picurl")),
                        "bind_price", b == null ? 0.0 : b.get("price").getAsDouble(), "bind_attr_minute", b == null ? 0 : i(b, "minute", 0),
                        "goods_attr_arr", opts));
            }
            titles.add(obj("id", i(g, "id", 0), "title", s(g, "title"), "goods_arr", items));
        }
        JsonObject d = page(titles, r);
        d.addProperty("current_page", d.get("current_page").getAsString());
        return ok("获取成功", d);
    }

    /** Saves the chosen option of goods item goods_id (the app sends the item id as attr_id too); 0/0 clears it. */
    private JsonObject goodsSave(BackendServer.Req r) {
        JsonObject t = account(r, TECH);
        JsonObject item = goodsItem(r.p("goods_id"));
        if (item == null) item = goodsItem(r.p("attr_id"));
        if (item == null) throw new Refused("服务项目不存在");
        double price;
        int minute;
        try {
            price = Double.parseDouble(r.p("bind_price").trim());
            minute = Integer.parseInt(r.p("bind_attr_minute").trim());
        } catch (NumberFormatException e) {
            throw new Refused("价格或时长不正确");
        }
        if (!t.has("bind")) t.add("bind", new JsonObject());
        JsonObject bind = t.getAsJsonObject("bind");
        if (price == 0 && minute == 0) {
            bind.remove(s(item, "id"));
            return ok("已取消该项目", null);
        }
        for (JsonObject opt : rows(item, "goods_attr_arr")) {
            if (opt.get("price").getAsDouble() == price && i(opt, "attr_minute", -1) == minute) {
                bind.add(s(item, "id"), obj("price", price, "minute", minute, "attr", i(opt, "id", 0)));
                return ok("保存成功", null);
            }
        }
        throw new Refused("所选价格不存在");
    }

    // ---- earnings and withdrawals ----

    private JsonObject checkMyEarnings(BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows(account(r, TECH), "earnings"))
            out.add(obj("id", i(e, "id", 0), "son_technician_id", i(e, "son_technician_id", 0), "username", s(e, "username"),
                    "order_money", s(e, "order_money"), "xia_time", s(e, "time"), "get_money", s(e, "get_money")));
        return ok("获取成功", page(newestFirst(out, "xia_time"), r));
    }

    private JsonObject earningsList(BackendServer.Req r) {
        JsonObject t = account(r, TECH);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : newestFirst(rows(t, "earnings"), "time"))
            out.add(obj("id", i(e, "id", 0), "order_number", s(e, "order_number"), "title", s(e, "title"),
                    "order_money", s(e, "order_money"), "get_money", s(e, "get_money")));
        return ok("获取成功", obj("accounting_center", fmt(money(s(t, "accounting_center"))), "yong", fmt(money(s(t, "yong"))),
                "earnings_data", page(out, r)));
    }

    private JsonObject businessEarnings(BackendServer.Req r) {
        JsonObject b = account(r, BUS);
        return ok("获取成功", obj("yong", fmt(money(s(b, "yong"))), "can_withdraw_yong", fmt(money(s(b, "can_withdraw_yong")))));
    }

    private JsonObject earningsHistory(BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : rows(account(r, BUS), "earnings")) {
            JsonObject tech = find(rows(db, TECH), "id", s(e, "technician_id"));
            out.add(obj("id", i(e, "id", 0), "order_number", s(e, "order_number"), "title", s(e, "title"), "order_money", s(e, "order_money"),
                    "get_money", s(e, "get_money"), "truename", tech == null ? "" : s(tech, "truename"), "jiedan_time", s(e, "jiedan_time"),
                    "technician_id", i(e, "technician_id", 0)));
        }
        return ok("获取成功", page(newestFirst(out, "jiedan_time"), r));
    }

    /** The balance a role withdraws from: the technician's yong, the merchant's can_withdraw_yong. */
    private static String balanceKey(String role) {
        return role.equals(TECH) ? "yong" : "can_withdraw_yong";
    }

    private JsonObject withdrawData(BackendServer.Req r, String role) {
        BigDecimal balance = money(s(account(r, role), balanceKey(role)));
        return ok("获取成功", obj("is_can_withdraw", balance.signum() > 0 ? 1 : 2, "yong", fmt(balance),
                "web_withdraw_description", s(db, "withdraw_description")));
    }

    private JsonObject postWithdraw(BackendServer.Req r, String role) {
        JsonObject acc = account(r, role);
        if (r.p("truename").trim().isEmpty()) throw new Refused("姓名不能为空");
        if (r.p("account").trim().isEmpty()) throw new Refused("支付宝账号不能为空");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("money").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Refused("提现金额不正确");
        }
        if (amount.signum() <= 0) throw new Refused("提现金额必须大于0");
        BigDecimal balance = money(s(acc, balanceKey(role)));
        if (amount.compareTo(balance) > 0) throw new Refused("提现金额不能大于可提现余额");
        acc.addProperty(balanceKey(role), fmt(balance.subtract(amount)));
        int id = 0;
        for (JsonObject w : rows(acc, "withdrawals")) id = Math.max(id, i(w, "id", 0));
        acc.getAsJsonArray("withdrawals").add(obj("id", id + 1, "money", amount.doubleValue(), "status", 1, "create_time", now(),
                "type", r.p("type"), "truename", r.p("truename").trim(), "account", r.p("account").trim()));
        return ok("成功", null);
    }

    private JsonObject withdrawList(BackendServer.Req r, String role) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : rows(account(r, role), "withdrawals"))
            out.add(obj("id", i(w, "id", 0), "money", w.get("money").getAsDouble(), "status", i(w, "status", 1),
                    "create_time", s(w, "create_time")));
        return ok("获取成功", page(newestFirst(out, "create_time"), r));
    }

    private JsonObject share(BackendServer.Req r) {
        JsonObject t = account(r, TECH);
        JsonObject sh = db.has("share") ? db.getAsJsonObject("share") : new JsonObject();
        return ok("获取成功", obj("share_img", abs(s(sh, "share_img")), "share_url", s(sh, "share_url").replace("{id}", s(t, "id")),
                "share_description", s(sh, "share_description")));
    }

    // ---- merchant profile ----

    private JsonObject businessIndex(BackendServer.Req r) {
        JsonObject b = account(r, BUS);
        int team = 0;
        for (JsonObject t : rows(db, TECH)) if (i(t, "business_id", 0) == i(b, "id", -1)) team++;
        return ok("获取成功", obj("id", i(b, "id", 0), "head_img", abs(s(b, "head_img")), "truename", s(b, "truename"),
                "parent_agent_title", s(b, "parent_agent_title"), "team_count", team));
    }

    private JsonObject businessUpdate(BackendServer.Req r) {
        JsonObject b = account(r, BUS);
        boolean name = r.params.containsKey("truename"), pass = r.params.containsKey("password");
        if (!name && !pass) throw new Refused("没有需要修改的内容");
        if (name && r.p("truename").trim().isEmpty()) throw new Refused("昵称不能为空");
        if (pass && r.p("password").isEmpty()) throw new Refused("密码不能为空");
        if (name) b.addProperty("truename", r.p("truename").trim());
        if (pass) b.addProperty("password", r.p("password"));
        return ok("修改成功", null);
    }

    private JsonObject changeImage(BackendServer.Req r) {
        JsonObject b = account(r, BUS);
        BackendServer.Upload f = r.files.get("images");
        if (f == null || f.data.length == 0) throw new Refused("请选择要上传的图片");
        String url = server.url() + "uploads/" + server.store(f);
        b.addProperty("head_img", url);
        return ok("上传成功", obj("header_img", url));
    }

    // ---- helpers ----

    /** The technician (technician_id) or merchant (business_id) the request names; refused if none. */
    private JsonObject account(BackendServer.Req r, String role) {
        JsonObject acc = find(rows(db, role), "id", r.p(role.equals(TECH) ? "technician_id" : "business_id").trim());
        if (acc == null) throw new Refused(role.equals(TECH) ? "技师不存在" : "商家不存在");
        return acc;
    }

    /** One page of 10 rows (page param, default 1) with total, per_page, current_page, last_page. */
    private JsonObject page(List<JsonObject> list, BackendServer.Req r) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(r.p("page").trim()));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray data = new JsonArray();
        for (int k = (page - 1) * PER_PAGE; k < Math.min(list.size(), page * PER_PAGE); k++) data.add(list.get(k));
        return obj("total", list.size(), "per_page", PER_PAGE, "current_page", page,
                "last_page", Math.max(1, (list.size() + PER_PAGE - 1) / PER_PAGE), "data", data);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String timeKey) {
        list.sort(Comparator.comparing((JsonObject o) -> s(o, timeKey)).thenComparing(o -> i(o, "id", 0)).reversed());
        return list;
    }

    /** A JSON object from key, value pairs (String, Number, Boolean or JsonElement values). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) o.add((String) kv[k], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[k], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[k], (Boolean) v);
            else o.addProperty((String) kv[k], v == null ? null : v.toString());
        }
        return o;
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = obj("code", 200, "message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    /** The objects of array key in o (created empty if absent). */
    private static List<JsonObject> rows(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : list) if (s(o, key).equals(value)) return o;
        return null;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject o, String key, int def) {
        try {
            return o.has(key) ? o.get(key).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static BigDecimal money(String v) {
        try {
            return v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Seed paths like img/x.png become urls of this server; empty stays empty. */
    private String abs(String v) {
        return v.isEmpty() || v.matches("(?i)https?://.*") ? v : server.url() + v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String html(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String md5(String v) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
