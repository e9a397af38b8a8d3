/*
 * Keeps small app settings in the shared preferences file named by GlobalConst.PREFERENCE_NAME and
 * builds server URLs for images, cropped images and QR codes. Each setter opens that file, writes
 * one key and calls commit(), so the value is on disk before it returns. The matching getter reads
 * the same key with a fixed default. The block-menu string and the JSON user list are read back,
 * parsed and checked here. The URL builders only format strings around one resources base and one
 * clientAPI base, except where they append a timestamp from MyUtil.getTodayTimestamp() or a
 * platform id from ConfigInfo.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class UtilsMe {

    /**
     * Creates the cache and temp directories if they are absent. mkdir() makes only the last path
     * level and its false result is ignored, so the parents of both paths must already exist.
     */
    public static void initStorage(){
        File fCacheDir = new File(GlobalConst.CACHE_DIR);
        if (!fCacheDir.exists()) {
            fCacheDir.mkdir();
        }
        File fTempDir = new File(GlobalConst.DIR_TEMP);
        if (!fTempDir.exists()) {
            fTempDir.mkdir();
        }
    }

    /**
     * Stores the width under "my_screen_w_". getScreenW returns 0 until this has been called once.
     */
    public static void setScreenW(Context _context, int nW) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putInt("my_screen_w_", nW);
        _editor.commit();
    }
    public static int getScreenW(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_w_", 0);
    }

    /**
     * Stores the height under "my_screen_h_". getScreenH returns 0 until this has been called, the
     * same as the width.
     */
    public static void setScreenH(Context _context, int nH) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putInt("my_screen_h_", nH);
        _editor.commit();
    }

    public static int getScreenH(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }

    /**
     * Maps 0 to the label_nv string and 1 to label_nan, both read from the context's resources.
     * Any other value gives an empty string, not a resource.
     */
    public static String getSex(Context _context, int nType) {

        if (nType == 0) {
            return _context.getResources().getString(R.string.label_nv);
        }
        else if (nType == 1) {
            return _context.getResources().getString(R.string.label_nan);
        }

        return "";
    }

    /**
     * Both 0 and any unmatched value fall through to label_baomi, so only 1 and 2 give a different
     * label.
     */
    public static String getMarryState(Context _context, int nType){
        if (nType == 0) {
            return _context.getResources().getString(R.string.label_baomi);
        }
        else if (nType == 1) {
            return _context.getResources().getString(R.string.label_danshen);
        }
        else if (nType == 2) {
            return _context.getResources().getString(R.string.label_yihun);
        }

        return _context.getResources().getString(R.string.label_baomi);
    }

    /**
     *
     * @param _context
     * @param lUserIdx
     * @param bAdd true if set, false when remove
     */
    public static void setMiantimoshiYonghu(Context _context, long lUserIdx, boolean bAdd) {
        // The stored list is read, changed and written back as a whole. Any parse or cast failure,
        // for example a stored value that is not a JSON array, is caught before the write, so the
        // stored list stays unchanged.
        try {
            SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            // Adding is idempotent: the scan returns early when the id is already present, so the
            // list never holds duplicates written by this method.
            if (bAdd) {
                for (int i = 0; i < jArrUser.size(); i++) {
                    // Compare through getLongValue instead of contains(), because parsed entries
                    // may come back as Integer while lUserIdx boxes to Long.
                    if (lUserIdx == jArrUser.getLongValue(i)) {
                        return;
                    }
                }

                jArrUser.add(lUserIdx);
            }
            else {
                // Only the first match is removed. The break also stops the loop from going on
                // after remove(i) has shifted the later entries down.
                for (int i = 0; i < jArrUser.size(); i++) {
                    if (lUserIdx == jArrUser.getLongValue(i)) {
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            // Writes the whole array back as JSON text, for example "[5,12]" after adding 12 to
            // "[5]".
            SharedPreferences.Editor _editor = _pref.edit();
            _editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            _editor.commit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when lUserIdx is in the list written by setMiantimoshiYonghu. A missing key
     * or unparsable text gives false.
     */
    public static boolean isSetMiantiFalseByUserIdx(Context _context, long lUserIdx) {
        try {
            SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);

            // Uses the same getLongValue comparison as the setter, so ids stored as Integer by the
            // parser still match a long argument.
            for (int i = 0; i < jArrUser.size(); i++) {
                if (lUserIdx == jArrUser.getLongValue(i)) {
                    return true;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public static String getImgUrl(String strFile) {
        if (strFile.indexOf("http://")<0 && strFile.indexOf("https://")<0) {
            return String.format("%s%s", "http://server.example:80/YAChatManage/resources/", strFile);
        }

        return strFile;
    }

    public static String getImgCrop(String strImgUrl, int nW, int nH) {
        // If either size is 0, the original URL is returned. Otherwise, 750 by 410 gives
        // "...getCropImage?url=<strImgUrl>&w=750&h=410", with strImgUrl URL-encoded.
        if (nW != 0 && nH != 0) {
            return String.format("%s?url=%s&w=%d&h=%d", "http://server.example:80/YAChatManage/clientAPI/getCropImage", Uri.encode(strImgUrl), nW, nH);
        }

        return strImgUrl;
    }

    /**
     * Maps a size constant to a square crop of the same number, for example GlobalConst.IMG_150 to
     * 150 by 150. An unmatched type returns the URL without a crop wrapper.
     */
    public static String getImgCrop(String strImgUrl, int nType) {
        if (nType == GlobalConst.IMG_100) {
            return getImgCrop(strImgUrl, 100, 100);
        }
        else if (nType == GlobalConst.IMG_150) {
            return getImgCrop(strImgUrl, 150, 150);
        }
        else if (nType == GlobalConst.IMG_200) {
            return getImgCrop(strImgUrl, 200, 200);
        }
        else if (nType == GlobalConst.IMG_50) {
            return getImgCrop(strImgUrl, 50, 50);
        }
        else if (nType == GlobalConst.IMG_80) {
            return getImgCrop(strImgUrl, 80, 80);
        }

        return strImgUrl;
    }

    /**
     * Defaults to false when setIsLogin has never been called.
     */
    public static boolean isLogin(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getBoolean("user_is_login", false);
    }

    public static void setIsLogin(Context _context, boolean bFlag) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putBoolean("user_is_login", bFlag);
        _editor.commit();
    }

    //platform message
    public static int getPinTaiMsgCount(Context _context, long userId) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pingtai_msg_count" + userId, 0);
    }

    public static void setPinTaiMsgCount(Context _context, long userId, int count) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putInt("pingtai_msg_count" + userId, count);
        _editor.commit();
    }

    /**
     * Keyed per user in the same way as the count. It returns an empty string when nothing has
     * been stored for that id.
     */
    public static String getPinTaiMsgContent(Context _context, long userId) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("pingtai_msg_content" + userId, "");
    }

    public static void setPinTaiMsgContent(Context _context, long userId, String content) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putString("pingtai_msg_content" + userId, content);
        _editor.commit();
    }


    //images
    public static String getUserImg(long lUserIdx, boolean bRefresh) {
        if (!bRefresh) {
            return String.format("%s%s/%s/%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/user", "" + lUserIdx, "photo.png");
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%s%s/%s/%s?ts=%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/user", "" + lUserIdx, "photo.png", "" + timestamp);
        }
    }

    /**
     * Same layout as getUserImg, but under "uploads/manager" with the file "portrait.jpg".
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh) {
        if (!bRefresh) {
            return String.format("%s%s/%s/%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/manager", "" + lAdminIdx, "portrait.jpg");
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%s%s/%s/%s?ts=%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/manager", "" + lAdminIdx, "portrait.jpg", "" + timestamp);
        }
    }

    /**
     * Same path as getUserImg, but pointing at "photo_raw.png".
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh) {
        if (!bRefresh) {
            return String.format("%s%s/%s/%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/user", "" + lUserIdx, "photo_raw.png");
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%s%s/%s/%s?ts=%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/user", "" + lUserIdx, "photo_raw.png", "" + timestamp);
        }
    }

    /**
     * Relative names go under an extra "portrait" folder. User 7 with "b.jpg" gives the resources
     * base plus "uploads/user/7/portrait/b.jpg". Full http or https values pass through unchanged.
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename){
        if (strFilename.indexOf("http://")<0 && strFilename.indexOf("https://")<0) {
            return String.format("%s%s/%s/%s/%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/user",
                    "" + lUserIdx,
                    "portrait",
                    strFilename);
        }

        return strFilename;
    }

    /**
     * Resolves the file name to a full URL first, because getImgCrop URL-encodes whatever it is
     * given and the crop endpoint needs an absolute URL.
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename){

        String strImgUrl = getUserBannerURL(lUserIdx, strFilename);
        return getImgCrop(strImgUrl, 750, 410);
    }

    /**
     * Same layout as getUserImg, with the file "photo_action.png".
     */
    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh) {
        if (!bRefresh) {
            return String.format("%s%s/%s/%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/user",
                    "" + lUserIdx,
                    "photo_action.png");
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%s%s/%s/%s?ts=%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/user",
                    "" + lUserIdx,
                    "photo_action.png",
                    "" + timestamp);
        }
    }

    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh) {
        if (!bRefresh) {
            // nType is appended directly to "uploads/group" with no slash. Type 2 and group 15
            // give the resources base plus "uploads/group2/group15.png", and the refresh branch
            // adds the ts parameter.
            return String.format("%s%s%d/group%s.png", "http://server.example:80/YAChatManage/resources/",
                    "uploads/group", nType,"" + lGroupIdx);
        }
        else {
            long timestamp = MyUtil.getTodayTimestamp();
            return String.format("%s%s%d/group%s.png?ts=%s", "http://server.example:80/YAChatManage/resources/",
                    "uploads/group", nType,"" + lGroupIdx, "" + timestamp);
        }
    }

    //url
    //clientAPI/checkQRCodeUrl?platformId=57&kind=1&idx=2
    public static String getQrcodeUrl(int nKind, long lIdx) {
        // Fills in ConfigInfo.platformId, the kind and the id. For example, kind 1 and idx 2 give
        // "...checkQRCodeUrl?platformId=<platformId>&kind=1&idx=2". No value is URL-encoded here.
        return String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s",
                "http://server.example:80/YAChatManage/clientAPI/", ConfigInfo.platformId, nKind, "" + lIdx);
    }

    public static void setPingtaiAdminIdx(Context _context, long lIdx) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putLong("pingtai_admin_idx", lIdx);
        _editor.commit();
    }

    /**
     * Returns 0 when no admin idx has been stored.
     */
    public static long getPingtaiAdminIdx(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    public static void setPingtaiOldAdminIdx(Context _context, long lIdx) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putLong("pingtai_old_admin_idx", lIdx);
        _editor.commit();
    }

    /**
     * Kept under its own key, separate from pingtai_admin_idx, so the two values can differ. It
     * also defaults to 0.
     */
    public static long getPingtaiOldAdminIdx(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }

    /**
     * A null argument is ignored, so the previously stored tab info stays in place instead of
     * being cleared.
     */
    public static void setTabInfoJObj(Context _context, String strInfo) {
        if (strInfo != null) {
            SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor _editor = _pref.edit();
            _editor.putString("tab_info_jsonobj_info", strInfo);
            _editor.commit();
        }
    }

    /**
     * Returns "{}" rather than an empty string when nothing is stored.
     */
    public static String getTabInfoJObj(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("tab_info_jsonobj_info", "{}");
    }

    /**
     * Has no null check. On Android, putString with null removes the key, and the getter then
     * falls back to "{}".
     */
    public static void setGonggaoInfoJArr(Context _context, String strInfo) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putString("gonggao_info_json_info", strInfo);
        _editor.commit();
    }

    public static String getGonggaoInfoJArr(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("gonggao_info_json_info", "{}");
    }

    /**
     * Returns an empty string for an empty or "{}" value. A parse error, or a missing filePath
     * that makes getImgUrl throw, is caught silently and also gives an empty string. Otherwise
     * filePath is resolved through getImgUrl.
     */
    public static String getGonggaoImgUrl(Context _context) {
        try {
            String strJsonInfo = getGonggaoInfoJArr(_context);
            if (!strJsonInfo.equals("") && !strJsonInfo.equals("{}")) {
                JSONObject jObjInfo = JSONObject.parseObject(strJsonInfo);
                String filePath = jObjInfo.getString("filePath");
                return getImgUrl(filePath);
            }
        }
        catch (Exception ex) {
        }
        return "";
    }

    /**
     * Chooses between two fixed file names in DIR_TEMP. They are joined with no separator added,
     * so DIR_TEMP must already end with one.
     */
    public static String getGonggaoFilePath(boolean bLoading) {
        if (bLoading) {
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        }
        else {
            return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
        }
    }

    //block menu item
    public static void setBlockMenu(Context _context, String strInfo) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putString("block_menu_info_json_info", strInfo);
        _editor.commit();
    }

    /**
     * Returns the raw semicolon-separated text that isBlockUrl splits. It defaults to "{}" when
     * nothing is stored.
     */
    public static String getBlockMenu(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("block_menu_info_json_info", "{}");
    }

    public static void setAppData(Context _context, String strInfo) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putString("appdata_json_info", strInfo);
        _editor.commit();
    }

    /**
     * Unlike most string getters here, this defaults to an empty string rather than "{}".
     */
    public static String getAppData(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("appdata_json_info", "");
    }

    /**
     * Splits the stored text on ";" and trims each entry. A URL is blocked when it contains any
     * entry as a substring. With "pay; shop" stored, any URL containing "shop" gives true.
     */
    public static boolean isBlockUrl(Context _context, String strUrl) {
        try {
            String strBlockMenu = getBlockMenu(_context);
            String[] lstBlockMenu = strBlockMenu.split(";");
            for (int i = 0; i < lstBlockMenu.length; i++) {
                if (strUrl.contains(lstBlockMenu[i].trim())) {
                    return true;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    //"xinpengyou_badge_cnt"
    public static void setXinpengyouBadge(Context _context, int nCnt) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putInt("xinpengyou_badge_cnt", nCnt);
        _editor.commit();
    }

    /**
     * Returns 0 until a count has been stored. Each badge below uses its own key in the same way.
     */
    public static int getXinpengyouBadge(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("xinpengyou_badge_cnt", 0);
    }

    //"pengyouquan_badge_cnt"
    public static void setPengyouquanBadge(Context _context, int nCnt) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putInt("pengyouquan_badge_cnt", nCnt);
        _editor.commit();
    }

    public static int getPengyouquanBadge(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("pengyouquan_badge_cnt", 0);
    }

    public static void setFaxianBadge(Context _context, int nCnt) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putInt("faxian_badge_cnt", nCnt);
        _editor.commit();
    }

    public static int getFaxianBadge(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("faxian_badge_cnt", 0);
    }

    public static void setLanguage(Context _context, String strInfo) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putString("_app_language", strInfo);
        _editor.commit();
    }

    /**
     * Returns "zh" when no language has been stored.
     */
    public static String getLanguage(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("_app_language", "zh");
    }

    public static void setSouyePageUrl(Context _context, String strInfo) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor _editor = _pref.edit();
        _editor.putString("souye_page_url", strInfo);
        _editor.commit();
    }

    /**
     * Returns an empty string when no page URL has been stored.
     */
    public static String getSouyePageUrl(Context _context) {
        SharedPreferences _pref = _context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("souye_page_url", "");
    }

}
