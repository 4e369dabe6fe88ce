/*
 * Robolectric tests that launch the app's launcher activity as a YdActivity and check its
 * behaviour only through log lines captured by ShadowLog. The tag "BusinessAd" records which ad
 * the ad SDK was asked for, and "ydgame" records what the activity itself handled. The logs are
 * cleared before each test, so each test compares exact lists.
 */
package com.oo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Window;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YdActivityTest {

    /**
     * Returns only the message texts logged under the tag, in logging order; the list is empty
     * when nothing was logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static YdActivity launch() throws Exception {
        // Resolves the launcher intent from the manifest of package com.oo; the assert fails the
        // test if no launcher activity is declared.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.oo");
        assertNotNull(intent);
        // asSubclass throws if the component is not an Activity, and the cast below fails if the
        // launcher is some other activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (YdActivity) Robolectric.buildActivity(type, intent).setup().get();
    }

    @Before
    public void clearLogs() {
        // ShadowLog is static and outlives a test, so stale lines would break the exact list
        // comparisons.
        ShadowLog.clear();
    }

    @Test
    public void launcherStartsActivityWithoutTitleAndInitialisesAds() throws Exception {
        YdActivity activity = launch();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(List.of("init: com.oo.YdActivity"), logs("BusinessAd"));
    }

    @Test
    public void gameMessageIsHandledOnMainLooper() throws Exception {
        YdActivity activity = launch();
        // Calls come from a separate thread, as a game thread would make them.
        Thread game = new Thread(() -> {
            activity.onJniCall("OnTick");
            activity.onJniCall("ShowBanner");
        });
        game.start();
        game.join();
        // Nothing is logged yet because handling is posted to the main looper, which runs posted
        // tasks only when idled.
        assertEquals(List.of(), logs("ydgame"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper runs, only ShowBanner leaves a line; OnTick logs nothing.
        assertEquals(List.of("callJava: ShowBanner"), logs("ydgame"));
    }

    @Test
    public void interceptedLinkOpensNothing() throws Exception {
        YdActivity activity = launch();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/sample-channel")));
        // The YouTube user link is swallowed, so no activity start is recorded, while the other
        // link below still starts one.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/")));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rewardAdIsAskedFor() {
        // Static call that needs no launched activity.
        YdActivity.ShowRewarVideoAd();
        assertEquals(List.of("show reward"), logs("ydgame"));
        assertEquals(List.of("showReward"), logs("BusinessAd"));
    }

    @Test
    public void buttonNameChoosesAd() {
        String[][] cases = {{"Close", "showInsert"}, {"Death", "showFullVideo"}, {"Options", "showMistakeRewardAd"}};
        for (String[] c : cases) {
            ShadowLog.clear();
            YdActivity.ShowRewarVideoAd(c[0]);
            // The button name is the assertion message, so a failure shows which case broke.
            assertEquals(c[0], List.of(c[1]), logs("BusinessAd"));
        }
        ShadowLog.clear();
        YdActivity.ShowRewarVideoAd("");
        // An empty button name asks the SDK for no ad at all.
        assertEquals(List.of(), logs("BusinessAd"));
    }
}
