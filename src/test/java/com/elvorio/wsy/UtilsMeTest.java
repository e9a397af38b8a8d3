/*
 * Robolectric tests of UtilsMe: its storage folders, stored settings, display labels and
 * face-to-face user list. They also cover the URLs it builds for images, crops, QR codes and
 * notice images. Settings live in the shared preferences of Robolectric's application, which is
 * new for each test, so every test starts from default values. RES and CROP fix the server base,
 * the resources folder and the crop endpoint that the expected URLs are built from.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {
    /**
     * Relative resource names are appended to this prefix exactly as given.
     */
    private static final String RES = "http://server.example:80/YAChatManage/resources/";
    /**
     * In crop URLs the source URL goes in url=, followed by w and h.
     */
    private static final String CROP = "http://server.example:80/YAChatManage/clientAPI/getCropImage";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initStorageMakesCacheAndTempFolders() {
        // ROOT_DIR is created first, so the check depends only on initStorage making the .wsy/temp
        // subfolder.
        new File(GlobalConst.ROOT_DIR).mkdirs();
        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.ROOT_DIR, ".wsy/temp").isDirectory());
    }

    @Test
    public void settingsHaveDefaultsAndKeepEachValueApart() {
        // Defaults before anything is stored: 0, false, empty strings, "{}" for the JSON-valued
        // settings and "zh" for the language.
        assertEquals(0, UtilsMe.getScreenW(context));
        assertFalse(UtilsMe.isLogin(context));
        assertEquals("", UtilsMe.getPinTaiMsgContent(context, 7));
        assertEquals("{}", UtilsMe.getTabInfoJObj(context));
        assertEquals("{}", UtilsMe.getGonggaoInfoJArr(context));
        assertEquals("{}", UtilsMe.getBlockMenu(context));
        assertEquals("", UtilsMe.getAppData(context));
        assertEquals("zh", UtilsMe.getLanguage(context));
        assertEquals("", UtilsMe.getSouyePageUrl(context));

        UtilsMe.setScreenW(context, 720);
        UtilsMe.setScreenH(context, 1280);
        UtilsMe.setIsLogin(context, true);
        UtilsMe.setPinTaiMsgCount(context, 7, 3);
        // Two platform ids with different counts show that the count is stored per id, not under
        // one shared key.
        UtilsMe.setPinTaiMsgCount(context, 8, 5);
        UtilsMe.setPinTaiMsgContent(context, 7, "hello");
        UtilsMe.setPingtaiAdminIdx(context, 11);
        UtilsMe.setPingtaiOldAdminIdx(context, 12);
        UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
        UtilsMe.setGonggaoInfoJArr(context, "{\"n\":1}");
        // The block menu is a list of page names separated by "; ", which isBlockUrl checks URLs
        // against.
        UtilsMe.setBlockMenu(context, "cart.php; order.php");
        UtilsMe.setAppData(context, "{\"app\":1}");
        UtilsMe.setXinpengyouBadge(context, 1);
        UtilsMe.setPengyouquanBadge(context, 2);
        UtilsMe.setFaxianBadge(context, 4);
        UtilsMe.setLanguage(context, "en");
        UtilsMe.setSouyePageUrl(context, "https://www.mall.example/");

        assertEquals(720, UtilsMe.getScreenW(context));
        assertEquals(1280, UtilsMe.getScreenH(context));
        assertTrue(UtilsMe.isLogin(context));
        assertEquals(3, UtilsMe.getPinTaiMsgCount(context, 7));
        assertEquals(5, UtilsMe.getPinTaiMsgCount(context, 8));
        assertEquals("hello", UtilsMe.getPinTaiMsgContent(context, 7));
        assertEquals(11, UtilsMe.getPingtaiAdminIdx(context));
        assertEquals(12, UtilsMe.getPingtaiOldAdminIdx(context));
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));
        assertEquals("{\"n\":1}", UtilsMe.getGonggaoInfoJArr(context));
        assertEquals("cart.php; order.php", UtilsMe.getBlockMenu(context));
        // order.php matches even though the URL continues with ?id=1, while index.php is not in
        // the list and does not match.
        assertTrue(UtilsMe.isBlockUrl(context, "https://www.mall.example/order.php?id=1"));
        assertFalse(UtilsMe.isBlockUrl(context, "https://www.mall.example/index.php"));
        assertEquals("{\"app\":1}", UtilsMe.getAppData(context));
        assertEquals(1, UtilsMe.getXinpengyouBadge(context));
        assertEquals(2, UtilsMe.getPengyouquanBadge(context));
        assertEquals(4, UtilsMe.getFaxianBadge(context));
        assertEquals("en", UtilsMe.getLanguage(context));
        assertEquals("https://www.mall.example/", UtilsMe.getSouyePageUrl(context));
    }

    @Test
    public void nullTabInfoKeepsTheOldButNullNoticeClearsIt() {
        UtilsMe.setTabInfoJObj(context, "{\"tab\":1}");
        // A null tab info is ignored and the previous JSON stays.
        UtilsMe.setTabInfoJObj(context, null);
        assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(context));

        UtilsMe.setGonggaoInfoJArr(context, "{\"n\":1}");
        // A null notice, unlike a null tab info, resets the value to the "{}" default.
        UtilsMe.setGonggaoInfoJArr(context, null);
        assertEquals("{}", UtilsMe.getGonggaoInfoJArr(context));
    }

    @Test
    public void labelsComeFromStrings() {
        // Sex codes 0 and 1 have their own labels, and any other code gives an empty string.
        // Marriage codes 1 and 2 have their own labels, while 0 and an out-of-range 3 share the
        // same label.
        assertEquals("女", UtilsMe.getSex(context, 0));
        assertEquals("男", UtilsMe.getSex(context, 1));
        assertEquals("", UtilsMe.getSex(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 0));
        assertEquals("单身", UtilsMe.getMarryState(context, 1));
        assertEquals("已婚", UtilsMe.getMarryState(context, 2));
        assertEquals("保密", UtilsMe.getMarryState(context, 3));
    }

    @Test
    public void faceToFaceUsersAreAddedOnceAndRemoved() {
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 12));
        UtilsMe.setMiantimoshiYonghu(context, 12, true);
        UtilsMe.setMiantimoshiYonghu(context, 40, true);
        // Adding 12 a second time keeps a single entry.
        UtilsMe.setMiantimoshiYonghu(context, 12, true);
        // Reads the raw preference key directly to pin the stored form: a JSON array in insertion
        // order.
        assertEquals("[12,40]", context.getSharedPreferences("preference_wsy", 0)
                .getString("_miantiimoshi_user_list", null));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 12));

        // Passing false removes only that user; 40 stays in the list.
        UtilsMe.setMiantimoshiYonghu(context, 12, false);
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(context, 12));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(context, 40));
    }

    @Test
    public void imageUrlsTakeRelativeNamesUnderResources() {
        // A relative name goes under RES, while a name that already has a scheme is returned
        // unchanged.
        assertEquals(RES + "a/b.png", UtilsMe.getImgUrl("a/b.png"));
        assertEquals("https://cdn.example/b.png", UtilsMe.getImgUrl("https://cdn.example/b.png"));
        // With refresh false there is no stamp. Users are under uploads/user/<id>/ and managers
        // under uploads/manager/<id>/. For a group, getGroupImg(42, 1) gives
        // uploads/group1/group42.png.
        assertEquals(RES + "uploads/user/5/photo.png", UtilsMe.getUserImg(5, false));
        assertEquals(RES + "uploads/manager/6/portrait.jpg", UtilsMe.getAdminImg(6, false));
        assertEquals(RES + "uploads/user/5/photo_raw.png", UtilsMe.getUserImgRaw(5, false));
        assertEquals(RES + "uploads/user/5/photo_action.png", UtilsMe.getUserPengyouquanBannerUrl(5, false));
        assertEquals(RES + "uploads/group1/group42.png", UtilsMe.getGroupImg(42, 1, false));
        // A banner name goes under the user's portrait folder unless it is already an http URL.
        assertEquals(RES + "uploads/user/5/portrait/b.jpg", UtilsMe.getUserBannerURL(5, "b.jpg"));
        assertEquals("http://cdn.example/b.jpg", UtilsMe.getUserBannerURL(5, "http://cdn.example/b.jpg"));
        // The banner URL is resolved first and then URL-encoded whole into url= at 750 by 410, so
        // ':' becomes %3A and '/' becomes %2F.
        assertEquals(CROP + "?url=http%3A%2F%2Fserver.example%3A80%2FYAChatManage%2Fresources%2Fuploads%2Fuser%2F5%2Fportrait%2Fb.jpg&w=750&h=410",
                UtilsMe.getUserBannerCrop(5, "b.jpg"));
        // QR links go to clientAPI/checkQRCodeUrl with platformId 57 followed by the given kind
        // and idx.
        assertEquals("http://server.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=57&kind=2&idx=9",
                UtilsMe.getQrcodeUrl(2, 9));
    }

    @Test
    public void refreshFormsCarryTodaysStamp() {
        // Local midnight of today in epoch ms, computed as MyUtil.getTodayTimestamp does.
        String ts = "?ts=" + LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // With refresh true each URL gets ?ts= followed by that stamp.
        assertEquals(RES + "uploads/user/5/photo.png" + ts, UtilsMe.getUserImg(5, true));
        assertEquals(RES + "uploads/manager/6/portrait.jpg" + ts, UtilsMe.getAdminImg(6, true));
        assertEquals(RES + "uploads/user/5/photo_raw.png" + ts, UtilsMe.getUserImgRaw(5, true));
        assertEquals(RES + "uploads/user/5/photo_action.png" + ts, UtilsMe.getUserPengyouquanBannerUrl(5, true));
        assertEquals(RES + "uploads/group1/group42.png" + ts, UtilsMe.getGroupImg(42, 1, true));
    }

    @Test
    public void imgCropBySizeAndByType() {
        // A crop URL needs both sizes positive; a zero width or height returns the source
        // unchanged.
        assertEquals(CROP + "?url=u&w=750&h=410", UtilsMe.getImgCrop("u", 750, 410));
        assertEquals("u", UtilsMe.getImgCrop("u", 0, 410));
        assertEquals("u", UtilsMe.getImgCrop("u", 750, 0));
        // Types 50, 80, 100, 150 and 200 each give a square crop of that many pixels. The
        // user-banner type returns the source unchanged in this form.
        for (int size : new int[]{50, 80, 100, 150, 200})
            assertEquals(CROP + "?url=u&w=" + size + "&h=" + size, UtilsMe.getImgCrop("u", size));
        assertEquals("u", UtilsMe.getImgCrop("u", GlobalConst.IMG_USER_BANNER));
    }

    @Test
    public void noticeImageComesFromStoredFilePath() {
        // The notice image is the stored notice's filePath placed under RES. The "{}" default, or
        // JSON without filePath, gives an empty string.
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"filePath\":\"notice/1.jpg\"}");
        assertEquals(RES + "notice/1.jpg", UtilsMe.getGonggaoImgUrl(context));
        UtilsMe.setGonggaoInfoJArr(context, "{\"title\":\"no file\"}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(context));

        // Local notice files sit in ROOT_DIR/.wsy/temp, and true selects a separate _loading file
        // instead of the finished one.
        assertEquals(GlobalConst.ROOT_DIR + "/.wsy/temp/gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
        assertEquals(GlobalConst.ROOT_DIR + "/.wsy/temp/gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
    }
}
