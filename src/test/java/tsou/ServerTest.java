/*
 * Base of the app tests: before each test it starts the StubServer on stubs/data if the static
 * field is still null, points the tsou.server property at it and clears the user and area in
 * AppShareData. startApp and waitUntil then let tests drive the app's screens and wait for its
 * background loads.
 */
package tsou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.lib.activity.AppStart;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.base.AppShareData;
import tsou.server.StubServer;

/** Runs the app under Robolectric against the server replacement of stubs/. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    private static String server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = "http://127.0.0.1:" + StubServer.start(new File("stubs/data"), 0).getAddress().getPort() + "/";
        }
        // Set again before every test, since some tests point it elsewhere.
        System.setProperty("tsou.server", server);
        // These static fields keep their values from one test to the next, so both are emptied
        // before each one.
        AppShareData.userId = "";
        AppShareData.area = "";
    }

    /** Starts the app from its launcher and waits for the home screen to fill. */
    protected MainHomeActivity startApp() {
        Activity start = Robolectric.buildActivity(AppStart.class).setup().get();
        // Robolectric only records the Intent that AppStart starts, so the home activity is built
        // from that Intent here.
        Intent home = shadowOf(start).getNextStartedActivity();
        MainHomeActivity activity = Robolectric.buildActivity(MainHomeActivity.class, home).setup().get();
        waitUntil(() -> ((android.view.ViewGroup) activity.findViewById(tsou.activity.jiulongposhenghuoquan.R.id.item4)).getChildCount() > 0);
        return activity;
    }

    /** Runs the main looper until done holds; background loads take real time. */
    protected static void waitUntil(BooleanSupplier done) {
        // The condition is checked before each 10 ms sleep, so one that is already true costs
        // nothing; after 1000 rounds, about ten seconds, the final assert fails the test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
