/*
 * Plain JUnit tests, run without the Android runtime, of NetConfiguration's URL and path builders
 * on the server base held in RES. They fix how user and group portraits differ and how raw and
 * thumbnail names come from swapping or extending the extension. They also check that unusable
 * names give an empty string.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

public class NetConfigurationTest {
    private static final String RES = "http://app.mall.example:80/YAChatManage/resources/";

    @Test
    public void portraitUrlsForUsersAndGroups() {
        // Local midnight in ms, appended after ?ts= when refresh is true.
        long ts = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Without refresh the URL still ends in ?ts= with nothing after it, and the 80 by 80 size
        // does not change it.
        assertEquals(RES + "uploads/user/5/photo.png?ts=", NetConfiguration.getPortraitURL(5, 0, false, 80, 80));
        assertEquals(RES + "uploads/user/5/photo.png?ts=" + ts, NetConfiguration.getPortraitURL(5, 0, true, 80, 80));
        // Kind 1 is a group: id 1042 gives folder group42 and file group1042.png.
        assertEquals(RES + "uploads/group42/group1042.png?ts=" + ts, NetConfiguration.getPortraitURL(1042, 1, true, 80, 80));
        // A user's large portrait is photo_raw.png, while a group's large portrait is the same
        // file as its small one.
        assertEquals(RES + "uploads/user/5/photo_raw.png?ts=", NetConfiguration.getLargePortraitURL(5, 0, false, 0, 0));
        assertEquals(RES + "uploads/user/5/photo_raw.png?ts=" + ts, NetConfiguration.getLargePortraitURL(5, 0, true, 0, 0));
        assertEquals(RES + "uploads/group42/group1042.png?ts=", NetConfiguration.getLargePortraitURL(1042, 1, false, 0, 0));
    }

    @Test
    public void fileUrlsAndPaths() {
        assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
        assertEquals(RES + "a/b.mp4", NetConfiguration.getMediaURL("a/b.mp4"));
        // A positive size keeps the name as given; 0 by 0 asks for the raw file by inserting _raw
        // before the extension.
        assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 80, 80));
        assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
        assertEquals("a/b_raw.png", NetConfiguration.getRawImagePath("a/b.png"));
        // A video's thumbnail is the same name with .jpg in place of its extension, both on the
        // server and for a local path.
        assertEquals(RES + "a/b.jpg", NetConfiguration.getVideoThumbnailURL("a/b.mp4", 0, 0));
        assertEquals("/sd/v.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/v.mp4"));
        // Index 1 selects the clientAPI base, and 0 gives an empty string.
        assertEquals("http://app.mall.example:80/YAChatManage/clientAPI/getAboutUs",
                NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(0, "getAboutUs"));
    }

    @Test
    public void namesWithoutDotOrEmptyGiveNoPath() {
        // null, a blank, a name with no dot and a name whose only dot is its first character all
        // give an empty string.
        for (String name : new String[]{null, " ", "noext", ".png"}) {
            assertEquals("", NetConfiguration.getRawImagePath(name));
            assertEquals("", NetConfiguration.getVideoThumbnailURL(name, 0, 0));
            assertEquals("", NetConfiguration.getLocalVideoThumbnail(name));
        }
    }
}
