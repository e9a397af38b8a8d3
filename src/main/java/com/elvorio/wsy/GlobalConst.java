/*
 * Gathers the app's shared fixed values: server URLs, Intent extra keys, broadcast actions,
 * storage paths, and small int and String codes. Each URL is built by plain concatenation.
 * SERVER_ADDR comes first, then the YAChatManage path, then clientAPI, then an endpoint name, so
 * every endpoint depends on the trailing slash of each piece before it. Most fields are constant
 * expressions that Java inlines into the classes reading them, so changing one means recompiling
 * those readers too. ROOT_DIR and the cache and temp paths built from it are the exception: they
 * call the Android storage API once, when the class is first initialized, and keep that result.
 */
package com.elvorio.wsy;

import android.os.Environment;

/**
 * Holds only static members. Touching a field that is not a compile-time constant, such as
 * ROOT_DIR, initializes the class and runs the external storage lookup at that moment.
 */
public class GlobalConst {
    /**
     * A plain literal, so it is copied into every class that reads it at compile time; renaming it
     * requires rebuilding all of those classes.
     */
    public static final String PREFERENCE_NAME = "preference_wsy";
    /**
     * Must end with a slash, because every URL below appends its path directly with no separator
     * of its own; without it the port would run straight into the path text.
     */
    public static final String SERVER_ADDR = "http://app.chat.example:80/";
    /**
     * Spells the YAChatManage path itself instead of using YACHATMANAGE_VERSION, so the two must
     * be kept in step by hand.
     */
    public static final String SERVER_RESOURCE = SERVER_ADDR + "YAChatManage/resources/";

    /**
     * Reused by SERVER_API and URL_APP_DOWNLOAD, but not by SERVER_RESOURCE, so editing this line
     * alone leaves resource URLs on the old path.
     */
    public static final String YACHATMANAGE_VERSION = "YAChatManage/";
    /**
     * Trace: SERVER_ADDR + "YAChatManage/" + "clientAPI/", so API_YONGHU_ZILIAO below ends in
     * YAChatManage/clientAPI/getUserInfo; each API_ constant only appends its endpoint name to
     * this base.
     */
    public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";

    // 浏览器来源于平台
    public static final String WEB_FROM_PT = "web_from_pt";
    // 浏览器链接URL
    public static final String WEB_LOAD_URL = "web_load_url";
    // 浏览器TITLE
    public static final String WEB_TITLE = "web_title";
    // 分享到平台圈的内容
    public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
    // 分享到平台圈的图片
    public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
    // 是否隐藏首页
    public static final String WEB_IF_NOHOME = "web_if_nohome";
    // 应用下载地址
    public final static String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";
    // 浏览器右上角全部图标是否隐藏
    public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
    // 浏览器右上角文字按钮是否隐藏
    public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
    // 浏览器右上角图片按钮是否隐藏
    public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
    // 浏览器底部按钮是否显示
    public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
    // 返回登录页时携带的数据
    public static final String WEB_LOGINRETURN_DATA = "login_return_data";
    // 返回登录页时的跳转URL
    public static final String WEB_LOGINRETURN_URL = "login_return_url";

    // sd card
    public final static String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    // 缓存文件路径
    public final static String CACHE_DIR = ROOT_DIR + "/.wsy";
    /**
     * 临时文件目录
     **/
    public final static String DIR_TEMP = CACHE_DIR + "/temp/";

    /**
     * IMG_RAW is 0 and the sized variants run from 200 down to 50, all different values, so a
     * plain int comparison tells any one of them from the others.
     */
    public static final int IMG_RAW = 0;
    public static final int IMG_200 = 200;
    public static final int IMG_150 = 150;
    public static final int IMG_100 = 100;
    public static final int IMG_80 = 80;
    public static final int IMG_50 = 50;

    /**
     * 10 collides with neither IMG_RAW nor any IMG_ size above, so it can travel in the same int
     * without ambiguity.
     */
    public static final int IMG_USER_BANNER = 10;

    /**
     * _MSG and _STATUS are key names, not values; note that _STATUS is the text "result", so a
     * lookup through it reads "result", not "status".
     */
    public static final String _MSG = "msg";

    public static final String _STATUS = "result";

    /**
     * The codes are Strings, so they need equals for comparison; an int 1 or a string such as "01"
     * would not match RESULT_OK.
     */
    public static final String RESULT_OK = "1";
    /**
     * Every error code is negative, and so distinct from RESULT_OK; a response carrying a value
     * not listed here matches none of these constants.
     */
    public static final String RESULT_ERROR_PARAM = "-1";
    public static final String RESULT_ERROR_DONGJIE = "-102";
    public static final String RESULT_ERROR_BUCUNZAI = "-103";
    public static final String RESULT_ERROR_OTHER = "-104";

    /**
     * Only two group kinds, 0 and 1; any added kind needs a value outside these.
     */
    public static final int GROUP_TUANDUI = 0;
    public static final int GROUP_HAOYOU = 1;

    /**
     * Values run from 0 to 4 with no gaps; a new kind should take 5 to stay distinct.
     */
    public static final int QRCORD_ANZHUO = 0;
    public static final int QRCORD_PINGGUO = 1;
    public static final int QRCORD_WODE = 2;
    public static final int QRCORD_TUANDAI = 3;
    public static final int QRCORD_LIAOTIANSHI = 4;

    /**
     * Broadcast actions are matched as exact strings, so sender and receiver must use the same
     * constant; every one carries the com.elvorio.wsy.broadcast. prefix, which keeps them apart
     * from other apps' actions.
     */
    public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
    public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
    public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
    public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
    public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
    // 新朋友申请
    public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
    // 浏览器换用户广播
    public final static String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";
    // 素材库刷新广播
    public final static String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
    // 关闭好友用户页面
    public final static String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
    // 关闭团队用户页面
    public final static String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";

    /**
     * Each key's text equals its field name, so the keys stay distinct as long as the names do; a
     * value put under one key cannot be read back under another.
     */
    public final static String IT_KEY_1 = "IT_KEY_1";
    public final static String IT_KEY_2 = "IT_KEY_2";
    public final static String IT_KEY_3 = "IT_KEY_3";
    public final static String IT_KEY_4 = "IT_KEY_4";
    public final static String IT_KEY_5 = "IT_KEY_5";

    //页面跳转数据类型
    public final static String IT_KEY_TYPE = "IT_KEY_TYPE";
    //页面跳转数据位置
    public final static String IT_KEY_IDX = "IT_KEY_IDX";
    //页面跳转当前条目
    public final static String IT_KEY_ITEM = "IT_KEY_ITEM";
    //页面跳转数据数组
    public final static String IT_KEY_ARRAY = "IT_KEY_ARRAY";
    //页面跳转数据名称
    public final static String IT_KEY_NAME = "IT_KEY_NAME";
    // 页面跳转返回数据类型
    public final static String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
    // 页面跳转搜索数据类型
    public final static String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
    // 页面跳转页面类型
    public final static String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
    //页面跳转来源类型
    public final static String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    //来自素材库的通知
    public final static String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
    // 轮播时间
    public final static int SLIDE_CYCLE_S = 5 * 1000;

    /**
     * Media kinds 0 and 1 are a separate set from the IMG_ values even though IMG_RAW is also 0,
     * so the two sets must not be mixed in one comparison.
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    /**
     * 系统信息
     */
    // 应用数据信息
    public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo";
    // 启动页公告
    public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";
    // Tab信息
    public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";
    // Tab列表信息
    public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";

    /**
     * 用户
     */
    // 根据手机号获取用户
    public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";
    // 通讯录手机号获取用户
    public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";
    // 设置用户信息
    public static final String API_USER_INFO = SERVER_API + "setUserInfo";
    // 用户信息
    public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
    // 用户信息修改单个属性
    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";
    // 屏蔽用户
    public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
    // 意见反馈上传
    public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";
    // 获取裁剪图片
    public static final String API_IMG_CROP = SERVER_API + "getCropImage";
    // 设置隐藏手机号
    public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";
    // 用户肖像上传
    public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
    // 用户头像上传
    public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
    // 不看朋友圈名单
    public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";

    /**
     * 平台
     */
    // 平台评价
    public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";
    // 平台客服在线状态
    public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";

    /**
     * 好友
     */
    // 已屏蔽好友列表
    public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";
    // 已屏蔽团队好友列表
    public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";
    // 好友申请列表
    public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
    // 好友申请通过/拒绝
    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";
    // 删除好友
    public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
    // 好友备注设置
    public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
    // 不让他看我的朋友圈
    public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
    // 申请好友
    public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
    // 好友列表
    public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";

    /**
     * 朋友圈
     */
    // 朋友圈新消息数量
    public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";
    // 发布朋友圈
    public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
    // 朋友圈用户列表
    public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
    // 朋友圈我的列表
    public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
    // 朋友圈我的评论列表
    public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";
    // 朋友圈单条消息
    public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";
    // 朋友圈点赞
    public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
    // 朋友圈评论
    public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
    // 朋友圈图片上传
    public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
    // 朋友圈图片上传
    public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";
    // 朋友圈删除
    public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
    // 朋友圈删除临时内容
    public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";
    // 清空好友聊天
    public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";

    /**
     * 群
     */
    // 群聊天清空
    public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";
    // 群列表
    public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
    // 群公告
    public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
    // 群资料
    public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
    // 群成员列表
    public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";
    // 群头像上传
    public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
    // 群名称
    public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
    // 群解散
    public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";
    // 群退出
    public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
    // 团队群成员添加/删除
    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
    // 好友群成员添加/删除
    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";
    // 群聊举报
    public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
    // 好友聊天举报
    public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";

    /**
     * 团队
     */
    // 团队群创建
    public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
    // 团队用户列表
    public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
    // 团队用户屏蔽
    public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
    // 团队用户资料
    public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
    // 团队群列表
    public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
    // 团队群删除
    public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
    // 好友群创建
    public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";

    // 平台id
    public static final String platformId = "206";
    // 使用的域名
    public static final String link_url = "http://shop.platform.example/weixinpl/mshop/";
    // 重定向地址前缀
    public static final String redirect_url = "http://shop.platform.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
}
