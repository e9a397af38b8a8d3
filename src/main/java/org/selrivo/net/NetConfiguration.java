/*
 * Builds server URLs and local file paths from the configured server address. At class load, fixed
 * base, API and resource prefixes are chained from that address. Static helpers then append
 * relative paths, derive thumbnail or raw-image names by rewriting the last extension, or form
 * portrait paths from an id. The class also holds result codes, event ids and two mutable static
 * fields shared by the whole process. No call order is needed.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {
    /**
     * Not final, so any caller can switch this flag at runtime for every user of the class.
     */
    public static boolean DEBUGLOG = true;

    public static final String server_url = ConfigInfo.SERVER_ADDR; //服务器域名
    /**
     * Every later prefix extends this one; server_api_url and server_api_baseurl end up as the
     * same string.
     */
    public static final String server_base_url = ConfigInfo.SERVER_ADDR + "YAChatManage/";
    public static final String server_api_url = server_base_url + "clientAPI/";

    public static final String server_api_baseurl = server_base_url + "clientAPI/";
    public static final String server_resource_url = server_base_url + "resources/";
    public static final String server_resource = server_resource_url;

    public static final String YA_LOCK_KEY = "ya_lock_key";
    public static final String YA_SIGN = "ya_sign";

    public static final String link_url = ConfigInfo.link_url;
    public static final String redirect_url = ConfigInfo.redirect_url;

    /**
     * Evaluates to 20000.
     */
    public static final long TIMEOUT = 20 * 1000;

    public static final int NET_RESULT_OK = 0;
    public static final int NET_RESULT_ERROR_SERVER = 1;// 服务器连接问题
    public static final int NET_RESULT_ERROR_CONTENT = 2;// 返回内容问题

    public static final int UploadChatVideo = 14;
    public static final int UploadChatVideoStart = 600;
    public static final int UploadChatVideoProgress = 601;
    public static final int UploadChatVideoCancel = 602;

    public static final int PasteRefresh = 500;
    public static final int ShowActionMenu = 501;
    public static final int CloseChatWindow = 502;

    public static final String EMOJI_PATH = "images/large/";
    public static final String VERSION_NAME = "version";
    /**
     * Mutable and starts at 0; VERSION_NAME above is the string "version".
     */
    public static int VERSION_VALUE = 0;


    /**
     * Type 0 selects the user folder and any other type selects the group folder.
     */
    public static String getPortraitURL(long targetIdx, int type, boolean bRefresh,
                                        final int default_image_width, final int default_image_height) {
        long ts = MyUtil.getTodayTimestamp();
        String image_path = "";
        if (type == 0) {
            image_path = server_resource
                    + "uploads/user/" + targetIdx + "/photo.png?ts="
                    + (bRefresh ? ts : "");
        } else {
            image_path = server_resource
                    + "uploads/group" + (targetIdx % 1000) + "/group" + targetIdx
                    + ".png?ts=" + (bRefresh ? ts : "");
        }
        return image_path;

    }

    public static String getImageURL(final String path) {
        return server_resource + path;
    }

    public static String getPhotoURL(final String path, final int default_image_width,
                                     final int default_image_height) {
        // Only when both sizes are 0 is the raw variant requested; a blank path then yields just
        // server_resource.
        if (0 == default_image_width && 0 == default_image_height) { // 返回原图
            return server_resource + getRawImagePath(path);
        }
        return server_resource + path;
    }

    /**
     * Inserts "_raw" before the last dot, so "a/b.png" becomes "a/b_raw.png". Null or blank input
     * gives "", as does a name with no dot or only a leading dot, since pos is then -1 or 0.
     */
    public static String getRawImagePath(final String originPath) {
        String rawImagePath = "";
        if (originPath == null || originPath.trim().length() == 0) {
            return rawImagePath;
        }
        int pos = originPath.lastIndexOf(".");
        if (pos < 1) {
            return rawImagePath;
        }
        rawImagePath = originPath.substring(0, pos);
        String fName = originPath.substring(pos);
        rawImagePath += "_raw" + fName;

        return rawImagePath;
    }

    /**
     * 获取媒体文件下载地址
     */
    public static String getMediaURL(final String path) {
        return server_resource + path;
    }

    /**
     * 获取视频缩略图下载地址
     *
     * @param path 视频文件地址
     */
    public static String getVideoThumbnailURL(final String path, final int default_image_width,
                                              final int default_image_height) {
        String thumbnail_name = "";
        if (path == null || path.trim().length() == 0) {
            return thumbnail_name;
        }
        // Same guard as getRawImagePath: no usable dot yields "" rather than a URL.
        int pos = path.lastIndexOf(".");
        if (pos < 1) {
            return thumbnail_name;
        }
        // Replaces the extension with ".jpg", so "v/clip.mp4" becomes server_resource +
        // "v/clip.jpg".
        String fName = path.substring(0, pos) + ".jpg";
        thumbnail_name = server_resource + fName;

        return thumbnail_name;
    }

    /**
     * 获取视频缩略图本地路径
     *
     * @param path 视频文件地址
     */
    public static String getLocalVideoThumbnail(String path) {
        int pos;
        String localPath = "";
        if (path == null || path.trim().length() == 0) {
            return localPath;
        }
        pos = path.lastIndexOf(".");
        if (pos < 1) {
            return localPath;
        }
        // Same rewrite as getVideoThumbnailURL but without the server prefix, so "v/clip.mp4"
        // becomes "v/clip.jpg".
        localPath = path.substring(0, pos) + ".jpg";

        return localPath;
    }

    public static String getAbsoluteUrl(int type, String url) {
        String full_url = "";
        // Only type 1 is mapped; every other type returns "".
        if (type == 1) {
            full_url = server_api_url + url;
        }
        return full_url;
    }

    public static String getLargePortraitURL(long targetIdx, int type, boolean bRefresh, final int default_image_width, final int default_image_height) {
        long ts = MyUtil.getTodayTimestamp();
        String image_path = "";
        if (type == 0) {
            // Differs from getPortraitURL only here, in pointing to photo_raw.png; the group
            // branch below builds the same URL as getPortraitURL.
            image_path = server_resource
                    + "uploads/user/" + targetIdx + "/photo_raw.png?ts="
                    + (bRefresh ? ts : "");
        } else {
            image_path = server_resource
                    + "uploads/group" + (targetIdx % 1000) + "/group" + targetIdx
                    + ".png?ts=" + (bRefresh ? ts : "");
        }
        return image_path;

    }
}
