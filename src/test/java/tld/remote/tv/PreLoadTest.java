/*
 * Launches PreLoad, which must read the ad ids from the database and then open PrePage. It also
 * checks that PreLoad still opens PrePage, with the app id left empty, when there is no network or
 * the database file cannot be read. In this build the database is the JSON file named by the
 * system property firebase.database.
 */
package tld.remote.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PreLoadTest {
    /**
     * Pops the next started intent from the shadow's queue; it throws NullPointerException if
     * nothing was started.
     */
    static String nextScreen(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String launch() {
        // Clearing appId first means an id left by an earlier launch cannot pass the checks.
        AdHelper.appId = "";
        PreLoad preLoad = Robolectric.setupActivity(PreLoad.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return nextScreen(preLoad);
    }

    @Test
    public void readsTheAdSettingsThenOpensPrePage() {
        assertEquals(PrePage.class.getName(), launch());
        assertEquals("sample-banner-unit", AdHelper.bannerAdUnitId);
        assertEquals("sample-start-app-id", AdHelper.appId);
        assertEquals("sample-interstitial-unit", AdHelper.interstitialAdUnitId);
    }

    @Test
    public void opensPrePageWithoutNetworkOrDatabase() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(PrePage.class.getName(), launch());
        assertEquals("", AdHelper.appId);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        String database = System.getProperty("firebase.database");
        // A path that does not exist makes the database reference report onCancelled instead of
        // data.
        System.setProperty("firebase.database", database + ".missing");
        try {
            assertEquals(PrePage.class.getName(), launch());
            assertEquals("", AdHelper.appId);
        } finally {
            System.setProperty("firebase.database", database);
        }
    }
}
