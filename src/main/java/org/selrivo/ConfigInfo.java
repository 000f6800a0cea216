/*
 * Holds fixed constants for the store backend: server base address, platform number, channel code,
 * app display name and the URL prefixes used for sharing and forwarding.
 */
package org.selrivo;

/**
 * 商城交互服务器地址
 */
public final class ConfigInfo {

    //服务器
    public static final String SERVER_ADDR = "http://app.store.example:80/";

    //平台编号
    public final static String platformId = "42";

    //应用宝渠道号
    public static final String YYB_CHANNELID = "";

    public static final String APP_NAME = "E联购";

    //分享的商品链接固定地址
    public static final String 	link_url = "http://shop.store.example/weixinpl/mshop/";

    /**
     * Ends with an open redirect_url query parameter, so a target address is appended directly to
     * form the full forward link.
     */
    public static final String	redirect_url = "http://shop.store.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
}
