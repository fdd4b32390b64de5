/*
 * Drives AdSlotManager against the local ad server that TestHost starts, with a fresh host for
 * each test. Each test inits a project, then waits on the main looper until the SDK's single
 * WebView loads an expected page. It then checks the container's visibility or size, or the
 * server's recorded calls. Failing inits are checked by the exact lines logged under "Yo".
 */
package com.yo.sdk.code;

import static com.yo.sdk.TestHost.url;
import static com.yo.sdk.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.yo.sdk.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test has its own project, so controllers of earlier tests leave its ads alone. Failed inits retry
 * 30 s later, so that test runs last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdSlotManagerTest {
    private TestHost host;

    @Before
    public void setUp() throws Exception {
        // A new TestHost starts a server on a free port and points SdkEnvironment at it, so no
        // test sees another test's server.
        host = new TestHost();
    }

    @After
    public void tearDown() {
        host.server.stop();
    }

    @Test
    public void cycleShowsClosesAndShowsTheNextAd() throws Exception {
        AdSlotManager.getInstance().init("yoproject00000011700000000");
        // The key's first 16 characters become the project id, and, as the init call below shows,
        // the remaining ones are sent as time.
        assertEquals("yoproject0000001", AdSlotManager.getInstance().getProjectId());
        waitUntil(() -> shows("a"));
        View container = (View) host.webViews().get(0).getParent();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(host.server.calls.contains("/init?pid=yoproject0000001&time=1700000000"));
        // The ad is expected to hide by itself and then come back with page b.
        waitUntil(() -> container.getVisibility() == View.GONE);
        waitUntil(() -> container.getVisibility() == View.VISIBLE && shows("b"));
    }

    @Test
    public void cycleRulesModeOneStaysAndScriptCloses() throws Exception {
        AdSlotManager.getInstance().init("yoproject00000021700000000");
        waitUntil(() -> shows("c"));
        WebView webView = host.webViews().get(0);
        View container = (View) webView.getParent();
        // After 1.5 s the container must still show; then the script's close, called here straight
        // on the bridge, is expected to hide it.
        idle(1500);
        assertEquals(View.VISIBLE, container.getVisibility());
        ((AdLoader.JsBridge) shadowOf(webView).getJavascriptInterface("YoSdk")).close();
        waitUntil(() -> container.getVisibility() == View.GONE);
    }

    @Test
    public void loadSlotShowsItsAdAndCloseSlotShowsTheNext() throws Exception {
        AdSlotManager.getInstance().init("yoproject00000031700000000");
        AdSlotManager.getInstance().loadSlot("reward", 320, 50, false);
        waitUntil(() -> shows("d"));
        View container = (View) host.webViews().get(0).getParent();
        assertEquals(320, container.getLayoutParams().width);
        assertEquals(50, container.getLayoutParams().height);
        // Loading a slot that already shows is expected to leave its page as it is.
        AdSlotManager.getInstance().loadSlot("reward", 320, 50, false);
        idle(300);
        assertTrue(shows("d"));

        AdSlotManager.getInstance().closeSlot("reward");
        waitUntil(() -> shows("e"));
        // An unknown slot id is expected to change nothing.
        AdSlotManager.getInstance().closeSlot("unknown");
        idle(300);
        assertTrue(shows("e"));
    }

    @Test
    public void retriesWhenInitFails() throws Exception {
        // An empty key is expected to keep the project id empty.
        AdSlotManager.getInstance().init("");
        assertEquals("", AdSlotManager.getInstance().getProjectId());
        AdSlotManager.getInstance().init("shortkey");
        // The expected line holds NetworkUtils.get's IOException message: the path, then "
        // answered ", then the code. A key shorter than 16 characters is sent whole, with an empty
        // time.
        waitUntil(() -> logged("init failed : init?pid=shortkey&time= answered 404, retry"));

        AdSlotManager.getInstance().init("unknownproject001700000000");
        waitUntil(() -> logged("init failed : init?pid=unknownproject00&time=1700000000 answered 404, retry"));

        ConnectivityManager connectivity = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AdSlotManager.getInstance().init("unknownproject001700000000");
        // With no active network isNetworkAvailable gives false, and init is expected to log error
        // 500.
        waitUntil(() -> logged("init error : 500 Network is not available, retry"));
    }

    private boolean shows(String page) {
        return host.webViews().size() == 1 && ("http://127.0.0.1/ads/" + page + ".html").equals(url(host.webViews().get(0)));
    }

    /**
     * Unlike waitUntil, this waits a fixed time and runs what the main looper has queued just
     * once.
     */
    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("Yo").stream().anyMatch(item -> item.msg.equals(message));
    }
}
