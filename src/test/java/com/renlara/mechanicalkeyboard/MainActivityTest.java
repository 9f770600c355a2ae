/*
 * Checks MainActivity's buttons, carousel, share intent, interstitial flow and its parsing of the
 * enabled input method list, all under Robolectric. Each test launches the activity through
 * launch(), which idles the main looper so posted work has run. setUp clears
 * SystemInputMethodShadow's recorded calls, such as the picker count, so that no test sees another
 * test's calls.
 */
package com.renlara.mechanicalkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.renlara.mechanicalkeyboard.misc.ImePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SystemInputMethodShadow.clear();
    }

    /**
     * setup() takes the activity from create through resume to visible. Idling then runs what it
     * posted, such as carousel layout.
     */
    static ActivityController<MainActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        KeyboardHarness.idle();
        return controller;
    }

    @Test
    public void enableOpensInputMethodSettingsOrToastsWhenThereAreNone() {
        MainActivity activity = launch().get();
        activity.findViewById(R.id.enable_in_setting).performClick();
        // Robolectric does not check by default that an activity exists, so the first click just
        // records the settings intent.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // With checking on, the same intent resolves to nothing. startActivity then throws, and
        // the activity must show the no-settings toast instead.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.enable_in_setting).performClick();
        assertEquals(app.getString(R.string.setup_wizard_step_one_action_error_no_settings_activity),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectShowsInputMethodPicker() {
        launch().get().findViewById(R.id.select_input).performClick();
        // One click must add exactly one picker request.
        assertEquals(1, SystemInputMethodShadow.pickerRequests);
    }

    @Test
    public void settingsOpensImePreferences() {
        MainActivity activity = launch().get();
        activity.findViewById(R.id.settings_go).performClick();
        // The intent is taken from the activity's own shadow, because the activity starts the
        // settings screen itself.
        assertEquals(ImePreferences.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void carouselShowsSixFeaturesWithTheCentreOneLargest() {
        RecyclerView picker = launch().get().findViewById(R.id.item_picker);
        assertEquals(6, picker.getAdapter().getItemCount());
        // Child 0 is the first feature and sits in the centre: its midpoint must be within 1 pixel
        // of half the picker's width and its scale near 1.05, while its neighbour is scaled below
        // 1.
        View first = picker.getChildAt(0);
        assertEquals("Rainbow Wave Dark", ((TextView) first.findViewById(R.id.slide_name)).getText().toString());
        assertEquals(picker.getWidth() / 2, (first.getLeft() + first.getRight()) / 2, 1);
        assertEquals(1.05f, first.getScaleX(), 0.01f);
        assertTrue(picker.getChildAt(1).getScaleX() < 1f);
    }

    @Test
    public void shareItemCarriesTheAppLink() {
        MainActivity activity = launch().get();
        // Both are private fields, read by reflection. The share intent must carry the app's store
        // address as EXTRA_TEXT.
        assertTrue(ReflectionHelpers.getField(activity, "shareProvider") instanceof ShareActionProvider);
        Intent share = ReflectionHelpers.getField(activity, "shareIntent");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.renlara.mechanicalkeyboard&hl=en",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void interstitialShowsOnResumeAfterTheKeyboardIsEnabledAndLoadingDialogCloses() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // Right after launch the ad is loaded but not shown, because the keyboard is not yet
        // enabled.
        assertTrue((Boolean) ReflectionHelpers.getField(activity, "adLoaded"));
        assertFalse((Boolean) ReflectionHelpers.getField(activity, "adJustShown"));

        // Puts this app's SoftKeyboard in the enabled list, and pausing then resuming makes
        // onResume read that new state.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS,
                "com.renlara.mechanicalkeyboard/.SoftKeyboard");
        controller.pause().resume();
        // Checks up to 60 times, 50 ms apart, so about three seconds in all, and idles the looper
        // each time so that posted steps toward showing run.
        for (int i = 0; i < 60 && !(Boolean) ReflectionHelpers.getField(activity, "adJustShown"); i++) {
            Thread.sleep(50);
            KeyboardHarness.idle();
        }
        assertTrue((Boolean) ReflectionHelpers.getField(activity, "adJustShown"));
        AlertDialog loading = ReflectionHelpers.getField(activity, "loadingDialog");
        // The loading dialog must be the latest dialog and already closed once the ad has shown.
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertFalse(loading.isShowing());
        assertNotNull(ReflectionHelpers.getField(activity, "interstitialAd"));
    }

    @Test
    public void imeIsEnabledWhenAnEntryOfThisPackageIsListed() {
        String pkg = "com.renlara.mechanicalkeyboard";
        // The list holds entries of the form package/class, joined by colons. Only an entry whose
        // package equals pkg exactly counts, so pkg.other fails, and so does a bare pkg with no
        // slash. Empty and null input both give false.
        assertTrue(MainActivity.isImeEnabledIn("a.b/.Ime:" + pkg + "/.SoftKeyboard", pkg));
        assertFalse(MainActivity.isImeEnabledIn("a.b/.Ime:" + pkg + ".other/.Ime", pkg));
        assertFalse(MainActivity.isImeEnabledIn(pkg, pkg));
        assertFalse(MainActivity.isImeEnabledIn("", pkg));
        assertFalse(MainActivity.isImeEnabledIn(null, pkg));
    }
}
