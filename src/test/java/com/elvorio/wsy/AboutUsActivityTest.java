/*
 * Robolectric tests of the about-us screen. Each test starts the real activity, and its request is
 * routed through the http proxy properties to a MockWebServer. The test waits for the reply and
 * then checks what the screen shows and where row clicks lead. It also checks how each kind of
 * error reply or failed request is reported. The app's base URL is never changed. Because the
 * request goes through a proxy, the recorded request line holds the absolute URL the screen asked
 * for.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * The reply has result 1 and two entries: one on the shop host under weixinpl/mshop and one on
     * another host, so that both branches of the row click are exercised.
     */
    private static final String LIST = "{\"result\":\"1\",\"aboutUsList\":["
            + "{\"title\":\"Shop\",\"toUrl\":\"https://www.mall.example/weixinpl/mshop/a.php\"},"
            + "{\"title\":\"Elsewhere\",\"toUrl\":\"https://help.example.org/b.html\"}]}";

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh server with its own
     * reply queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAppAtServer() throws Exception {
        server.start();
        // The default proxy selector reads these properties when a request is made, so they must
        // be set before the activity starts. Only the http.* pair is needed because the API base
        // URL is plain http.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // Clearing the properties keeps later tests in the same JVM from sending requests to a
        // port that is now closed.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private AboutUsActivity startWith(String body) throws Exception {
        // Exactly one reply is queued, for the single request the screen makes when it starts.
        server.enqueue(new MockResponse().setBody(body));
        return AboutUsStart.startAndAwaitReply();
    }

    @Test
    public void showsTitleVersionAndOneRowPerEntry() throws Exception {
        AboutUsActivity activity = startWith(LIST);

        // With a proxy, the request line carries the full URL, so this pins the base URL, the path
        // and the platformId 57 that the screen sends.
        assertEquals("GET http://app.mall.example/YAChatManage/clientAPI/getAboutUs?platformId=57 HTTP/1.1",
                server.takeRequest().getRequestLine());
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2.11.1", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
        // The overlay must end up GONE once the reply is handled; it is also the condition that
        // startAndAwaitReply waits on.
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
        ListView listView = activity.findViewById(R.id.detail_us_lv);
        // getChildCount counts rows that have been laid out, and both rows fit on the screen, so
        // it equals the number of entries here.
        assertEquals(2, listView.getChildCount());
        assertEquals("Shop", AboutUsStart.rowText(listView, 0));
        assertEquals("Elsewhere", AboutUsStart.rowText(listView, 1));
    }

    @Test
    public void rowClickOpensShopLinksInTabPageAndOthersInWebview() throws Exception {
        AboutUsActivity activity = startWith(LIST);
        ListView listView = activity.findViewById(R.id.detail_us_lv);

        // performItemClick calls the list's item listener. Robolectric records the started intent
        // instead of launching it, and getNextStartedActivity returns that intent and removes it.
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://www.mall.example/weixinpl/mshop/a.php", shop.getStringExtra("web_load_url"));
        assertTrue(shop.getBooleanExtra("web_if_nohome", false));
        assertTrue(shop.getBooleanExtra("web_if_hide_topright_all", false));

        // The second row is on another host, so it must open the plain web screen, which gets
        // web_if_hide_topright_all but no web_if_nohome check.
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("https://help.example.org/b.html", other.getStringExtra("web_load_url"));
        assertTrue(other.getBooleanExtra("web_if_hide_topright_all", false));

        // setup runs the lifecycle through onResume with the intent, so the WebView has already
        // been asked to load the extra.
        webviewActivity web = Robolectric.buildActivity(webviewActivity.class, other).setup().get();
        assertEquals("https://help.example.org/b.html", AboutUsStart.loadedUrl(web));
    }

    @Test
    public void backButtonClosesScreen() throws Exception {
        AboutUsActivity activity = startWith(LIST);
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * This overload resolves a string resource, because the expected toast texts come from the
     * app's resources.
     */
    private void assertToastAfter(AboutUsActivity activity, int stringId) {
        assertToastAfter(activity, RuntimeEnvironment.getApplication().getString(stringId));
    }

    /**
     * Every failure must show the toast, hide the overlay and leave the list with no rows.
     */
    private void assertToastAfter(AboutUsActivity activity, String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.detail_us_lv)).getCount());
    }

    @Test
    public void errorRepliesToastAndHideOverlay() throws Exception {
        // Each call starts a new screen with a new queued reply. A non-JSON body and a result
        // without msg both show the generic error string. When the reply has a msg, such as -103
        // here, that msg is shown instead.
        assertToastAfter(startWith("<html>busy</html>"), R.string.error_msg_content);
        assertToastAfter(startWith("{\"result\":\"-103\",\"msg\":\"no such platform\"}"), "no such platform");
        assertToastAfter(startWith("{\"result\":\"-104\"}"), R.string.error_msg_content);
    }

    @Test
    public void failedRequestToastsNetworkError() throws Exception {
        // With the server shut down, the proxy connection is refused and the call fails, so the
        // screen must show the network-error text. Nothing is queued, so startAndAwaitReply is
        // called directly.
        server.shutdown();
        AboutUsActivity activity = AboutUsStart.startAndAwaitReply();
        assertToastAfter(activity, R.string.error_msg_network);
    }
}
