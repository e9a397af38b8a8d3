/*
 * Holds compile-time constants for the mall: its home and forwarding addresses, platform number,
 * display name and server address, from which NetConfiguration builds its request and resource
 * URLs.
 */
package org.selrivo;

public final class ConfigInfo {
    public static final String link_url = "https://www.mall.example/weixinpl/mshop/";// 商城主页的URL
    public static final String redirect_url = "https://www.mall.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";// 第三方（外部）进入商城,指定进入某页面的URL

    public static final String platformId = "57"; // 平台号
    public static final String APP_NAME = "示例商城";
    public static final String SERVER_ADDR = "http://app.mall.example:80/";// 服务器地址

    public static final String YYB_CHANNELID = "";
}
