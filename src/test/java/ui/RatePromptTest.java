/*
 * Checks when launching the main setup screen shows the rate dialog and what each of its buttons
 * does, by writing the launch count and first-launch time straight into the prompt's own
 * preferences and then launching. A launch returns the latest dialog, or null if none opened,
 * after ShadowDialog is reset so an earlier dialog cannot be returned. Button clicks idle the main
 * looper so their work has run before the started intent or the stored values are checked.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.renlara.mechanicalkeyboard.Browser;
import com.renlara.mechanicalkeyboard.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    /**
     * One day in milliseconds, 86,400,000; daysAgo * DAY is worked in long, so it cannot overflow.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(RatePrompt.PREFS_NAME, Context.MODE_PRIVATE);

    private Activity activity;

    /**
     * Launches the setup screen and returns the rate dialog that it opened, or null.
     */
    private AlertDialog launch() {
        ShadowDialog.reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void launchedBefore(int launches, int daysAgo) {
        prefs.edit().putInt(RatePrompt.KEY_LAUNCHES, launches)
                .putLong(RatePrompt.KEY_FIRST_LAUNCH, System.currentTimeMillis() - daysAgo * DAY).commit();
    }

    @Test
    public void promptWaitsForTwoLaunchesAndFourDays() {
        // The first two fresh launches show nothing.
        assertNull(launch());
        assertNull(launch());
        launchedBefore(5, 3);
        // Five launches but only three days since the first launch is too early.
        assertNull(launch());
        launchedBefore(0, 5);
        // A stored count of 0 with five days past shows nothing; this launch only counts as the
        // first.
        assertNull(launch());
        launchedBefore(1, 4);
        // With one launch stored four days ago, this launch is the second and the dialog shows.
        AlertDialog dialog = launch();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void rateNowOpensStorePageOrWebPageThenStops() {
        launchedBefore(1, 4);
        click(launch(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.renlara.mechanicalkeyboard",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // After rating, later launches show nothing.
        assertNull(launch());

        prefs.edit().clear().commit();
        launchedBefore(1, 4);
        String web = "https://play.google.com/store/apps/details?id=com.renlara.mechanicalkeyboard";
        Browser.onlyOpens(web);
        click(launch(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void laterStartsTheCountAgainAndNeverStopsForGood() {
        launchedBefore(1, 4);
        // "Later" shows nothing on the next launch, which counts as launch 1 again.
        click(launch(), AlertDialog.BUTTON_NEUTRAL);
        assertNull(launch());
        assertEquals(1, prefs.getInt(RatePrompt.KEY_LAUNCHES, -1));

        launchedBefore(1, 4);
        click(launch(), AlertDialog.BUTTON_NEGATIVE);
        // The negative button stores a never flag.
        assertTrue(prefs.getBoolean(RatePrompt.KEY_NEVER, false));
        launchedBefore(9, 30);
        assertNull(launch());
        // With the flag set, even nine launches and 30 days show nothing, and the count is not
        // raised past 9.
        assertFalse(prefs.getInt(RatePrompt.KEY_LAUNCHES, 0) > 9);
    }
}
