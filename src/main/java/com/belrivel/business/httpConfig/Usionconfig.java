/*
 * Holds the server base address and the relative endpoint paths that screens join to it to build
 * request URLs; for example, the merchant login screen posts to URL_SERVER plus URL_AUTH_LOGIN.
 * The two base fields are mutable statics, and every path is a final constant with no leading
 * slash, so the base must end with a slash for the joined address to be well formed. Paths under
 * technician_interfaces serve the technician side and those under business_interfaces the merchant
 * side, with login shared.
 */
package com.belrivel.business.httpConfig;

/*** 接口地址配置* */
public class Usionconfig {


    /**
     * Not final, so it can be reassigned at run time. URL_WEB is computed from it once, when the
     * class initialises, so a later change here does not reach URL_WEB.
     */
    public static String URL_SERVER="https://server.example/";
    /**
     * Ends with the id= query key, so whatever is appended becomes the id parameter of the page
     * address.
     */
    public static String URL_WEB=URL_SERVER+"interfaces//info/index?id=";


    public static final String URL_TECHNICIAN_CHECKCODE= "technician_interfaces/auth/checkCode";//获取验证码
    public static final String URL_TECHNICIAN_SET_PASSWORD= "technician_interfaces/auth/setNewPassWord";//设置密码
    /**
     * Shared login path: the merchant screen BLoginPasswordActivity also posts here, sending type
     * 2 along with the credentials.
     */
    public static final String URL_AUTH_LOGIN= "technician_interfaces/auth/login";//登录
    public static final String URL_IMAGE_APP_UPLOAD= "technician_interfaces/image/app_upload";//上传图片

    public static final String URL_TECHNICIAN_ORDER_CANCEL_ORDER= "technician_interfaces/technician_order/cancel_order";//拒绝订单
    public static final String URL_TECHNICIAN_ORDER_CONFIRM_ORDER= "technician_interfaces/technician_order/confirm_order";//接受订单
    public static final String URL_TECHNICIAN_ORDER_DELETE_ORDER= "technician_interfaces/technician_order/delete_order";//删除订单
    public static final String URL_TECHNICIAN_ORDER_DETAIL= "technician_interfaces/technician_order/order_detail";//订单详情
    public static final String URL_TECHNICIAN_ORDER_LIST= "technician_interfaces/technician_order/order_list";//订单列表
    public static final String URL_TECHNICIAN_INDEX_PARTNERSHIP= "technician_interfaces/index/partnership";//是否合伙人

    public static final String URL_TECHNICIAN_MY_EARNINGS_CHECK= "technician_interfaces/my_earnings/check_my_earnings";//资料是否上传
    public static final String URL_INFO_LIST= "technician_interfaces/infolist/index";//信息列表
    public static final String URL_INDEX_INDEX= "technician_interfaces/index/index";//首页
    public static final String URL_INDEX_UPDATE_DETAIL= "technician_interfaces/index/update_detail";//接单状态
    public static final String URL_TECHNICIAN_MY_EARNINGS_LIST= "technician_interfaces/my_earnings/earnings_list";//我的收益
    public static final String URL_TECHNICIAN_MY_EARNINGS_WITHDRAW_LIST= "technician_interfaces/my_earnings/withdraw_list";//历史收益
    public static final String URL_TECHNICIAN_MY_EARNINGS_POST_WITHDRAW= "technician_interfaces/my_earnings/post_withdraw";//请求提现
    /**
     * Carries the same label as the earnings list above but sits under my/ rather than
     * my_earnings/, so it is a separate endpoint.
     */
    public static final String URL_TECHNICIAN_MY_SHARE_GET_MONEY= "technician_interfaces/my/share_get_money";//我的收益
    public static final String URL_TECHNICIAN_MY_EARNINGS_GET_WITHDRAW_DATA= "technician_interfaces/my_earnings/get_withdraw_data";//收益详情

    public static final String URL_TECHNICIAN_EVALUATE_LIST= "technician_interfaces/evaluate/evaluate_list";//评论列表


    public static final String URL_TECHNICIAN_GOODS_SAVE= "technician_interfaces/my/technician_goods_save";//上传证书
    public static final String URL_TECHNICIAN_GOODS_LIST= "technician_interfaces/my/technician_goods_list";//证书列表




    //商家端
    public static final String URL_BUSINESS_SET_PASSWORD= "business_interfaces/auth/setNewPassWord";//商家端
    /**
     * Merchant paths mirror the technician ones under the business_interfaces prefix. There is no
     * merchant login path here; merchant login goes through URL_AUTH_LOGIN.
     */
    public static final String URL_BUSINESS_ORDER_CANCEL_ORDER= "business_interfaces/business_order/cancel_order";//订单拒绝
    public static final String URL_BUSINESS_ORDER_CONFIRM_ORDER= "business_interfaces/business_order/confirm_order";//接受订单
    public static final String URL_BUSINESS_ORDER_DELETE_ORDER= "business_interfaces/business_order/delete_order";//删除订单
    public static final String URL_BUSINESS_ORDER_DETAIL= "business_interfaces/business_order/order_detail";//订单详情
    public static final String URL_BUSINESS_ORDER_ORDER_LIST= "business_interfaces/business_order/order_list";//订单列表
    public static final String URL_BUSINESS_MY_INDEX= "business_interfaces/my/index";//我的页面
    public static final String URL_BUSINESS_MY_CHANGE_IMAGE= "business_interfaces/my/change_image";//更换头像
    public static final String URL_BUSINESS_MY_UPDATE_DETAIL= "business_interfaces/my/update_detail";//修改资质信息
    public static final String URL_BUSINESS_MY_EARNINGS_LIST= "business_interfaces/my_earnings/earnings_list";//我的收益
    public static final String URL_BUSINESS_MY_EARNINGS_WITHDRAW_LIST= "business_interfaces/my_earnings/withdraw_list";//历史收益
    public static final String URL_BUSINESS_MY_EARNINGS_POST_WITHDRAW= "business_interfaces/my_earnings/post_withdraw";//请求提现
    public static final String URL_BUSINESS_MY_EARNINGS_GET_WITHDRAW_DATA= "business_interfaces/my_earnings/get_withdraw_data";//提现详情
    public static final String URL_BUSINESS_MY_EARNINGS_HISTORY= "business_interfaces/my_earnings/earnings_history";//收益详情

}
