/*
 * Holds app-wide constants: preference and storage names, the server address and every client API
 * URL built from it, the response keys and result codes that handlers compare against, intent
 * extra keys, broadcast actions, and small int codes for groups, image sizes, media and QR types.
 * Every member is static, so callers read values without an instance. Most strings join
 * compile-time constants and are folded into callers when compiled. ROOT_DIR instead calls
 * Environment, so it and the two directories built on it are computed once, when the class is
 * first loaded.
 */
package com.elvorio.wsy;

import android.os.Environment;

public class GlobalConst {
    // Preference Name
    public static final String PREFERENCE_NAME = "preference_wsy";
    /**
     * Set in the static initializer from the external storage directory, so it is fixed for the
     * process and is not a compile-time constant.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Adds a hidden folder under the storage root: if ROOT_DIR were /sdcard, this gives
     * /sdcard/.wsy.
     */
    public static final String CACHE_DIR = GlobalConst.ROOT_DIR + "/" + ".wsy"; // app use
    /**
     * Unlike CACHE_DIR it ends with a slash, so a file name can be appended directly:
     * /sdcard/.wsy/temp/ plus a.jpg gives /sdcard/.wsy/temp/a.jpg.
     */
    public static final String DIR_TEMP = GlobalConst.CACHE_DIR + "/temp/"; // temp


    /**
     * Ends with a slash and names port 80 explicitly. Each suffix below is appended without a
     * separator, and every API_ constant derives from this, so changing it moves all endpoints at
     * once.
     */
    public static final String SERVER_ADDR = "http://app.tradehub.example:80/";
    public static final String YACHATMANAGE_VERSION = "YAChatManage/";
    public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";
    public static final String SERVER_RESOURCE = SERVER_ADDR + YACHATMANAGE_VERSION + "resources/";

    /**
     * Has no trailing slash, unlike SERVER_API and SERVER_RESOURCE, so it is a complete URL rather
     * than a prefix.
     */
    public static final String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";

    /**
     * Every API_ field is SERVER_API plus an endpoint name. The GlobalConst. qualifier used on
     * some is the same as the bare name used on others.
     */
    public static final String API_PICTURE_UPLOAD = GlobalConst.SERVER_API + "saveFeedBack";
    public static final String API_APPDATA_INFO = GlobalConst.SERVER_API + "getAppDataInfo";

    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";

    public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";
    public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";

    // 同步通讯录
    public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";

    // 微信新H5页面
    public static final String link_url = "http://h5.storefront.example/weixinpl/mshop/";
    /**
     * Ends with the query parameter name and an equals sign, so whatever is concatenated after it
     * becomes the redirect_url value. It uses a different host from SERVER_ADDR.
     */
    public static final String redirect_url = "http://h5.storefront.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";


    /**
     * Kept as a String. AboutUsActivity sends ConfigInfo.platformId in its request, not this
     * field.
     */
    public static final String platformId = "206";
    public static final int GROUP_TUANDUI = 0;
    public static final int GROUP_HAOYOU = 1;
    /**
     * Result codes are strings because AboutUsActivity reads the status with getString and
     * compares it with equals. A status sent as the JSON number 1 still reads as "1" through
     * getString.
     */
    public static final String RESULT_OK = "1";
    public static final String RESULT_ERROR_PARAM = "-1";
    public static final String RESULT_ERROR_DONGJIE = "-102";
    public static final String RESULT_ERROR_BUCUNZAI = "-103";
    public static final String RESULT_ERROR_OTHER = "-104";
    /**
     * The status is read from the result field. When it is not RESULT_OK, the text shown to the
     * user comes from the msg field.
     */
    public static final String _STATUS = "result";
    public static final String _MSG = "msg";
    /**
     * Each intent extra key equals its own name, so keys never collide. AboutUsActivity passes the
     * link URL to WebviewTabPageActivity under IT_KEY_2.
     */
    public final static String IT_KEY_1 = "IT_KEY_1";
    public final static String IT_KEY_2 = "IT_KEY_2";
    public final static String IT_KEY_3 = "IT_KEY_3";
    public final static String IT_KEY_4 = "IT_KEY_4";
    public final static String IT_KEY_5 = "IT_KEY_5";
    public final static String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
    public final static String IT_KEY_ITEM = "IT_KEY_ITEM";
    public final static String IT_KEY_ARRAY = "IT_KEY_ARRAY";
    public final static String IT_KEY_NAME = "IT_KEY_NAME";
    public final static String IT_KEY_IDX = "IT_KEY_IDX";
    public final static String IT_KEY_TYPE = "IT_KEY_TYPE";
    public final static String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
    public final static String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    public final static String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
    public final static String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
    // iImg 尺寸
    public final static String API_IMG_CROP = SERVER_API + "getCropImage";
    /**
     * All seven image size codes are distinct ints, so any of them can serve as a switch case
     * label.
     */
    public final static int IMG_RAW = 0;
    public final static int IMG_50 = 50;
    public final static int IMG_80 = 80;
    public final static int IMG_100 = 100;
    public final static int IMG_150 = 150;
    public final static int IMG_200 = 200;
    public final static int IMG_USER_BANNER = 10;
    /**
     * Every broadcast action starts with com.elvorio.wsy.broadcast., which keeps them apart from
     * other apps' actions. A sender and its receiver must use the identical string.
     */
    public final static String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
    public final static String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
    public final static String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
    public final static String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
    public final static String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
    public final static String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
    public final static String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
    public final static String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
    public final static String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
    public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";
    /**
     * These 0 and 1 values overlap the group and QR codes, so a bare int does not tell which
     * family it belongs to.
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    /**********************   朋友圈  ***********************/

    // 添加好友
    public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";
    public final static String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";

    public static final String API_USER_INFO = SERVER_API + "setUserInfo";
    public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
    //隐藏手机号
    public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";
    //群公告
    public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
    public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
    public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
    // 零散联系人列表
    public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
    // 组创建
    public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
    // 验证列表
    public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
    // 申请加好友
    public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
    // 零散联系人列表
    public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";
    public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
    public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
    //聊天记录清空
    public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
    public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";
    // 组删除
    public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
    // 好友申请通过
    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";
    // 好友删除
    public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
    public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";
    public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";
    // 个人屏蔽
    public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
    // 个人联系人屏蔽
    public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
    // 群组创建
    public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";
    // 个人信息
    public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";


    //群名字修改
    public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
    //群头像上传
    public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
    // 群退出
    public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
    // 群解散
    public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
    // 人举报
    public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
    // 群举报
    public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
    // 备注
    public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
    // 平台在线状态
    public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";
    // 平台评价
    public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";
    // 朋友圈个人隐藏
    public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
    // 朋友圈个人屏蔽
    public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
    // 朋友圈单图上传
    public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
    // 朋友圈多图上传
    public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";
    // 朋友圈发布
    public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";

    // 朋友圈列表
    public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
    // 朋友圈个人
    public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
    // 朋友圈评论
    public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
    // 朋友圈赞
    public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
    // 朋友圈删除
    public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
    // 朋友圈评论列表
    public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";

    // 朋友圈评论列表删除
    public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";
    // 朋友圈评论未读列表
    public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";
    // 朋友圈详情
    public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";

    // 群信息
    public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
    // 群成员信息
    public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";


    public static final int SLIDE_CYCLE_S = 5000; //广告切换时间

    /********** 二维码 ***********/
    public final static int QRCORD_ANZHUO = 0;
    /**
     * With QRCORD_ANZHUO above, the QR codes run from 0 to 4 with no gaps, so they can also index
     * a five-entry array.
     */
    public final static int QRCORD_PINGGUO = 1;
    public final static int QRCORD_WODE = 2;
    public final static int QRCORD_TUANDAI = 3;
    public final static int QRCORD_LIAOTIANSHI = 4;
}
