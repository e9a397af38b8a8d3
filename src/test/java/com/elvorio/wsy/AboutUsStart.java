/*
 * Shared helpers for the about-us tests. startAndAwaitReply hands back a screen whose reply has
 * already been handled. rowText and loadedUrl read back a list row's title and a web screen's
 * requested URL. The start test reuses all three against any server the proxy properties name.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the about-us screen as the host would and prints what it shows; with -Drow=N it then
 * clicks row N (from 1) and prints the screen that opened and the URL it loaded.
 * Run: mvn -B test -Dtest=AboutUsStart -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT [-Drow=N]
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsStart {

    /** Creates the screen and lets the main looper run until it has handled the server's reply. */
    static AboutUsActivity startAndAwaitReply() throws InterruptedException {
        // setup runs the lifecycle through onResume. The reply arrives on an OkHttp thread and is
        // only posted to the main looper, so it has not been handled yet.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        View waitingBox = activity.findViewById(R.id.section_progress);
        // Polls at most 300 times with 100 ms sleeps, about 30 s. Robolectric runs main-looper
        // messages only when the looper is idled, so each pass lets the handler process a reply
        // that arrived during the sleep. The loop stops once the handler hides the overlay, or at
        // the limit with the overlay still visible.
        for (int i = 0; i < 300 && waitingBox.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The title shown in row i of the about-us list (from 0). */
    static String rowText(ListView listView, int i) {
        // The title view is looked up inside the row's own view, so the row must already be laid
        // out as a child of the list.
        return ((TextView) listView.getChildAt(i).findViewById(R.id.name_aboutusdetail_tv)).getText().toString();
    }

    /** The URL that a web screen's WebView was last asked to load. */
    static String loadedUrl(Activity screen) {
        // Assumes the screen's only content child is its WebView, as in webviewActivity.
        WebView webView = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the URL passed to loadUrl; no page is fetched in Robolectric.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void start() throws Exception {
        AboutUsActivity activity = startAndAwaitReply();
        System.out.println("title:   " + ((TextView) activity.findViewById(R.id.tvTitle)).getText());
        System.out.println("version: " + ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText());
        ListView listView = activity.findViewById(R.id.detail_us_lv);
        for (int i = 0; i < listView.getChildCount(); i++)
            System.out.println("row " + (i + 1) + ":   " + rowText(listView, i));
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("toast:   " + ShadowToast.getTextOfLatestToast());

        String row = System.getProperty("row");
        if (row == null)
            return;
        // row counts from 1 on the command line, so -Drow=1 clicks position 0.
        int position = Integer.parseInt(row) - 1;
        listView.performItemClick(listView.getChildAt(position), position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The class is taken from the intent's component, so whichever web screen the click chose
        // is built with the very intent it was given.
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("opened:  " + screen.getClass().getSimpleName() + " with web_load_url "
                + intent.getStringExtra(GlobalConst.WEB_LOAD_URL) + ", loading " + loadedUrl(screen));
    }
}
