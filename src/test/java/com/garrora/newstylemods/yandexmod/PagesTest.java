/*
 * Robolectric tests that walk the screens the splash feeds: main list rows to step pages, step
 * pages to download pages, and download pages to a queued DownloadManager request. Before each
 * test the splash loads the stub content and is destroyed, which leaves the static arrays filled.
 * The static helpers open, tapNext, idle and assertNextPage are also used by AdsTest.
 */
package com.garrora.newstylemods.yandexmod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends ContentTest {

    @Before
    public void loadTheLists() {
        loadContent().pause().stop().destroy();
        // Drops the activities the splash started, so assertNextPage sees only what the test
        // itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void mainScreenListsTheTitlesAndOpensTheChosenPage() {
        MashatostudioinActivity main = Robolectric.setupActivity(MashatostudioinActivity.class);
        // Each list is checked at a different row, so a mixed-up position extra between lists
        // would show.
        assertOpens(main, R.id.listmods, 1, "Vehicles Mod", Page_stepshatostudiobystepMod.class);
        assertOpens(main, R.id.listmaps, 0, "Castle Map", Page_stepbystshatostudioepMap.class);
        assertOpens(main, R.id.listskins, 2, "Robot Skin", Page_stepdownshatostudioloadSkins.class);
    }

    /**
     * Checks the adapter's title at that row, clicks the row, then checks which page started and
     * with what position.
     */
    private static void assertOpens(Activity main, int listId, int position, String title, Class<?> page) {
        ListView list = main.findViewById(listId);
        assertEquals(title, list.getAdapter().getItem(position));
        shadowOf(list).performItemClick(position);
        assertNextPage(main, page, position);
    }

    @Test
    public void modStepPageShowsTheModThenOpensItsDownloadPage() {
        assertStepPage(Page_stepshatostudiobystepMod.class, "Vehicles Mod", "Cars and boats to drive.", Page_stshatostudioepdownloadMod.class);
    }

    @Test
    public void mapStepPageShowsTheMapThenOpensItsDownloadPage() {
        assertStepPage(Page_stepbystshatostudioepMap.class, "City Map", "Streets and towers.", Page_stepdownloadMashatostudiop.class);
    }

    private static void assertStepPage(Class<? extends Activity> step, String title, String text, Class<?> download) {
        Activity page = open(step, 1);
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The description text starts empty and is read only after 2000 ms of looper time.
        assertEquals("", ((TextView) page.findViewById(R.id.textView)).getText().toString());
        idle(2000);
        assertEquals(text, ((TextView) page.findViewById(R.id.textView)).getText().toString());
        tapNext(page);
        assertNextPage(page, download, 1);
    }

    @Test
    public void modDownloadPageQueuesTheMod() {
        assertDownload(Page_stshatostudioepdownloadMod.class, 1, "/vehicles.zip", "Vehicles Mod", "Cars and boats to drive.");
    }

    @Test
    public void mapDownloadPageQueuesTheMap() {
        assertDownload(Page_stepdownloadMashatostudiop.class, 1, "/city.zip", "City Map", "Streets and towers.");
    }

    /** There are more skins than mods, so the last skin lies past lengthmod. */
    @Test
    public void skinDownloadPageQueuesASkinPastTheModCount() {
        assertDownload(Page_stepdownshatostudioloadSkins.class, 2, "/robot.png", "Robot Skin", "Made of steel.");
    }

    private void assertDownload(Class<? extends Activity> download, int position, String link, String title, String text) {
        Activity page = open(download, position);
        // A visible relative_tips1 shows that loadTips matched the position.
        assertEquals(View.VISIBLE, page.findViewById(R.id.relative_tips1).getVisibility());
        tapNext(page);

        ShadowDownloadManager downloads = shadowOf((DownloadManager) page.getSystemService(Activity.DOWNLOAD_SERVICE));
        // Exactly one request: the delayed runnable after the tap calls downloadFile once.
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(server.address + link, request.getUri().toString());
        assertEquals(title, request.getTitle().toString());
        assertEquals(text, request.getDescription().toString());
        assertEquals("Successfully Downloaded", ShadowToast.getTextOfLatestToast());
        // -1 asserts that the main screen was started with no position extra.
        assertNextPage(page, MashatostudioinActivity.class, -1);
    }

    static Activity open(Class<? extends Activity> page, int position) {
        // The extra goes under a null key, the same key that assertNextPage reads back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra((String) null, position);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** Waits out the page's 2 s of loading, taps Next, and waits out the button's 2 s. */
    static void tapNext(Activity page) {
        // The first wait lets the Next button appear; the second lets the delayed download and ad
        // step run.
        idle(2000);
        page.findViewById(R.id.next1).performClick();
        idle(2000);
    }

    static void idle(long millis) {
        // idleFor moves the looper's clock forward and runs each task due in that span, with no
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void assertNextPage(Activity from, Class<?> page, int position) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        // getIntExtra returns -1 when there is no int under the null key, so a position of -1
        // checks that none was passed.
        assertEquals(position, next.getIntExtra(null, -1));
    }
}
