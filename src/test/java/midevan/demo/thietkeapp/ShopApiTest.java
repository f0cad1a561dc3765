/*
 * Before each test, starts the server with ShopApiServer.start and points AppConstants at it, so
 * every ShopApi built afterwards asks it. await bridges the worker-thread requests and the paused
 * main looper, and text reads one TextView of a row.
 */
package midevan.demo.thietkeapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;

import java.time.Duration;
import java.util.concurrent.Callable;

import midevan.demo.thietkeapp.util.AppConstants;
import shopapi.ShopApiServer;

/**
 * Base of the tests that ask the shop API: its stand-in in stubs/shopapi, started once, with its
 * key trusted and the app pointed at it, as a run of the app against it is.
 */
public abstract class ShopApiTest {
    protected ShopApiServer server;

    @Before
    public void pointAppAtShopApi() throws Exception {
        server = ShopApiServer.start();
        // Must be set before any activity is built, because ShopApi reads API_URL in its
        // constructor.
        AppConstants.API_URL = server.url("api/");
        AppConstants.IMAGE_BASE_URL = server.url("uploads/company1/");
    }

    /** Runs the main looper until what the API answers on other threads is bound. */
    public static void await(Callable<Boolean> done) throws Exception {
        // At most 500 rounds: each sleeps 10 ms so worker requests can finish, then runs 20 ms of
        // main looper time so their onPostExecute and layout run, a real-time limit of about 5
        // seconds.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checking once more after the loop makes a timeout fail here, with this message, and not
        // in later asserts.
        assertTrue("the screen was not filled in time", done.call());
    }

    public static String text(View row, int id) {
        // The view with this id must be a TextView inside row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
