/*
 * Robolectric tests of the house ad. A loopback AdManagerServer, reached through the JVM proxy
 * properties, answers the ad query and serves the ad image. Opening the viewer three times and
 * then announcing a connected network makes the app ask the server, fill AppConstant and open the
 * ad screen unless the link is this app's own package. An unreachable server and the ad screen
 * itself are tested too.
 */
package com.bc.generalknowledgequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bc.generalknowledgequiz.Util.AppConstant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import admanager.AdManagerServer;

@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {
    /**
     * The reserved .example domain never resolves, so this image can only arrive through the
     * proxy.
     */
    private static final String AD_IMAGE = "http://ads.example/ad.jpg";
    private HttpServer server;
    private ActivityController<FullScreenViewActivity> opened;

    @Before
    public void reset() {
        MainActivity.showCustomAdCounter = 0;
        MainActivity.CustomAdControlCounter = 0;
        // These statics persist between tests, and the first test calls reset() again halfway
        // through.
        AppConstant.STATUS = AppConstant.IMGSRC = AppConstant.LINK = null;
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
        // Clearing the proxy properties lets later tests connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private void serve(String link) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress. The status
        // is always "1", and the image bytes are the bundled 2.jpg.
        server = AdManagerServer.start(0, "1", AD_IMAGE, link, Files.readAllBytes(Paths.get("src/main/assets/Content/2.jpg")));
        proxy(server.getAddress().getPort());
    }

    private static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 60 times at 50 ms, about three seconds, running main-looper work each round
        // so results posted from background threads land. On timeout it returns quietly and leaves
        // the failing to the assertion.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Opens the full-screen view three times, tells it a network is connected, returns what it starts then
    private Intent checkForAd() throws Exception {
        // Only the last controller is kept. The loop exists to push the static opening counters up
        // to three before the broadcast.
        for (int i = 0; i < 3; i++) {
            opened = Robolectric.buildActivity(FullScreenViewActivity.class).setup();
        }
        FullScreenViewActivity activity = opened.get();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A connectivity broadcast carrying a connected Wi-Fi NetworkInfo is what makes the
        // activity query the server.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        final ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent in place for getNextStartedActivity. The result is null when
        // nothing started within the wait.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void thirdOpeningAsksTheServerOnConnectionAndOpensTheAdScreenUnlessItLinksHere() throws Exception {
        serve("com.example.other");
        assertEquals(CustomAdsLoadingActivity.class.getName(), checkForAd().getComponent().getClassName());
        assertEquals("1", AppConstant.STATUS);
        assertEquals(AD_IMAGE, AppConstant.IMGSRC);
        assertEquals("com.example.other", AppConstant.LINK);
        opened.destroy();
        // Destroying the activity must unregister the connectivity receiver it registered.
        assertTrue(shadowOf(opened.get().getApplication()).getRegisteredReceivers().isEmpty());

        // The second round gives a link equal to this app's package. The answer is still stored,
        // but no ad screen opens.
        stop();
        reset();
        serve("com.bc.generalknowledgequiz");
        assertNull(checkForAd());
        assertEquals("com.bc.generalknowledgequiz", AppConstant.LINK);
    }

    @Test
    public void unreachableServerOpensNoAdScreen() throws Exception {
        // Binding and then closing a socket yields a port with no listener, so every request
        // through the proxy is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        proxy(closed.getLocalPort());
        assertNull(checkForAd());
        assertNull(AppConstant.STATUS);
    }

    @Test
    public void adScreenShowsTheServersImageOpensItsStorePageAndCloses() throws Exception {
        serve("com.example.other");
        // The fields are set directly because the ad screen reads them from AppConstant. The
        // server is still needed to serve the image.
        AppConstant.IMGSRC = AD_IMAGE;
        AppConstant.LINK = "com.example.other";
        CustomAdsLoadingActivity activity = Robolectric.setupActivity(CustomAdsLoadingActivity.class);
        final ImageView image = activity.findViewById(R.id.imageview);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(480, image.getDrawable().getIntrinsicWidth());
        image.performClick();
        // The stored link is a package name, which the ad screen turns into its Play Store page.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.other"),
                shadowOf(activity).getNextStartedActivity().getData());
        activity.findViewById(R.id.imageView_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
