/*
 * Shared constants for the whole app. The string constants are unit names, such as STARTUP, which
 * LaunchActivity passes to CommonUtil.genClickEventJson before running "openUnit" through Pdu. The
 * int constants are request and result codes paired by feature for exchanging results between
 * screens. The rest are a video storage location and assorted keys and identifiers. Everything is
 * static final, so callers read the values directly and must match on these exact strings and
 * numbers.
 */
package cn.net.ralrevo.study;

import android.os.Environment;

public class Config {

    public static final String HOME = "home";//cmd.name:home
    public static final String STARTUP = "startup";
    public static final String STARTUP_FIRST = "startup_first";
    public static final String PORTAL = "portal";
    public static final String USER_LOGIN = "user_login";
    public static final String USER_REG = "user_reg";
    public static final String USER_FINDPASSWORD = "user_findpassword";
    public static final String USER_CENTER = "user_center";
    public static final String USER_WEBVIEW = "user_webview";
    public static final String USER_FEEDBACK = "user_feedback";
    public static final String USER_IDENTITY = "user_identity";
    public static final String USER_COURSE = "user_course";
    public static final String USER_COURSE_LIVE = "user_course_live";
    public static final String USER_COURSE_VOD = "user_course_vod";
    public static final String USER_TRANSACTION = "user_transaction";
    public static final String USER_AREA = "user_area";
    public static final String USER_ORDER = "user_order";
    public static final String USER_ORDER_DETAILS = "user_order_details";
    public static final String USER_ADDRESS = "user_address";
    public static final String USER_WALLET = "user_wallet";
    public static final String USER_PORTFOLIO = "user_portfolio";
    public static final String USER_FAVORITE = "user_favorite";
    public static final String USER_NEWS = "user_news";
    public static final String USER_SUBJECT = "user_subject";
    public static final String TOURIST_BINDING = "tourist_binding";
    public static final String USER_COURSE_CENTER = "user_course_center";
    public static final String USER_QUESTION_SET = "user_question_set";
    public static final String USER_QUESTION_SET_LIST = "user_question_set_list";
    public static final String USER_WRONGS = "user_wrongs";
    public static final String USER_NOTE = "user_note";

    public static final String SHOP_PRODUCT = "shop_product";
    public static final String SHOP_PRODUCTLIST = "shop_productlist";
    public static final String SHOP_CART = "shop_cart";

    public static final String EXAM_ITEM = "exam_item";
    public static final String EXAM_DOEXAM = "exam_doexam";

    public static final String EXER_CHAPTER = "exer_chapter";//章节练习
    public static final String EXER_DOEXERCISE = "exer_doexercise";

    public static final String COUPON_MY = "coupon_my";
    public static final String COUPON_DETAILS = "coupon_details";

    public static final String DOWNLOAD_DOWNLOADING = "download_downloading";
    public static final String DOWNLOAD_PREPARE_COURSEVIDEO = "download_prepare_coursevideo";
    public static final String DOWNLOAD_MY = "download_my";

    public static final String DISTRIBUTION = "distribution";

    /**
     * This path is built once, when the class loads, from the external storage root. It ends with
     * a slash, so appending a name yields an entry inside the video folder.
     */
    public static final String VIDEO_URL = Environment.getExternalStorageDirectory() + "/zjt/video/";
    /**
     * This name begins with its own slash, so it can be joined straight onto a directory path. For
     * example, VIDEO_URL + "abc" + M3U8NAME gives ".../zjt/video/abc/v.f220.m3u8".
     */
    public static final String M3U8NAME = "/v.f220.m3u8";

    /**
     * Every request and result code in this block is distinct. The values run from 1 to 16, with
     * the hex literals 0x0001 to 0x0009 equal to decimal 1 to 9. A handler that switches on these
     * codes depends on no two of them being equal, so any new code needs an unused number.
     */
    public static final int UNIT_REQUEST_CODE = 0x0001;//请求标识
    public static final int UNIT_RESULT_CODE = 0x0002;//应答标识
    public static final int BACK_CODE = 0x0003;//返回标识
    public static final int CLOSE_UNIT_CODE = 0x0004;//关闭整个界面的标识
    //！--------------------小学习功能模块--------------------！//
    //做题模块
    public static final int EXER_PARSE_REQUEST_CODE = 0x0005;//请求标识
    public static final int EXER_PARSE_RESULT_CODE = 0x0006;//应答标识
    public static final int EXER_WRITE_NOTE_REQUEST_CODE = 0x0007;//请求标识（写随堂笔记页面）
    public static final int EXER_WRITE_NOTE_RESULT_CODE = 0x0008;//应答标识
    public static final int EXER_MORE_NOTE_REQUEST_CODE = 0x0009;//请求标识（查看更多笔记页面）
    /**
     * From here the values are written in decimal. The value 10 continues the run after 0x0009,
     * which is 9. Writing 0x10 instead would give 16 and clash with USER_ADDRESS_RESULT_CODE.
     */
    public static final int EXER_MORE_NOTE_RESULT_CODE = 10;//应答标识
    //我的笔记模块
    public static final int USER_NOTE_LIST_REQUEST_CODE = 11;//请求标识(查询笔记列表)
    public static final int USER_NOTE_LIST_RESULT_CODE = 12;//应答标识
    //个人中心模块
    public static final int USER_CENTER_REQUEST_CODE = 13;//请求标识
    public static final int USER_CENTER_RESULT_CODE = 14;//应答标识
    //地址管理模块
    public static final int USER_ADDRESS_REQUEST_CODE = 15;//请求标识
    public static final int USER_ADDRESS_RESULT_CODE = 16;//应答标识

    /**
     * These two are plain string keys. Any code that stores and reads the same value must use
     * these constants rather than retyping the strings.
     */
    public static final String REBOOTTIME = "reboot";
    public static final String serverTime = "serverTime";
    public static final int TX_IM_ACCOUNT_TYPE = 36862;
    public static final int TX_IM_SDK_APPID = 1400180475;

    public static final String ACTION="WXPayCallBack";

}
