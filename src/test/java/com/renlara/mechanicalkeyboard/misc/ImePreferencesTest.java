/*
 * Opens the keyboard's settings activity with this app's input method registered in the shadow
 * InputMethodManager, then works its preferences by calling their click handlers directly. Each
 * test finds the settings fragment, checks enablement and dependencies between preferences, and
 * checks the intent a click starts, read back from the activity's shadow. It also checks that
 * preference keys and value types are the ones the keyboard reads, such as boolean check boxes,
 * parseable integer vibration times and an int click volume.
 */
package com.renlara.mechanicalkeyboard.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.DialogPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renlara.mechanicalkeyboard.Browser;
import com.renlara.mechanicalkeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ImePreferencesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private InputMethodInfo keyboard;
    private ImePreferences activity;
    private PreferenceFragment fragment;

    @Before
    public void setUp() throws Exception {
        // The system lists this app's input method, read from the manifest and method.xml.
        Intent service = new Intent(InputMethod.SERVICE_INTERFACE).setPackage(app.getPackageName());
        // GET_META_DATA makes the resolved service carry its meta-data, so InputMethodInfo can
        // read the subtypes that later make up the language summary.
        keyboard = new InputMethodInfo(app, app.getPackageManager().resolveService(service, PackageManager.GET_META_DATA));
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Listing the app's method lets the settings look up its own InputMethodInfo and its id.
        shadowOf(imm).setInputMethodInfoList(Collections.singletonList(keyboard));
    }

    private void open(Intent intent) {
        // setup() runs the activity through create, start and resume, so the fragment is attached
        // before it is read.
        activity = Robolectric.buildActivity(ImePreferences.class, intent).setup().get();
        fragment = (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
    }

    private Preference preference(int key) {
        return fragment.findPreference(app.getString(key));
    }

    private Intent clickAndGetStarted(Preference preference) {
        // The listener is called directly, which starts the intent without any view being clicked.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        // Returns the intent the click started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensKeyboardSettingsOnlyWithoutHeaders() {
        // Whatever fragment the intent asks for, the keyboard settings fragment is shown, with no
        // headers.
        open(new Intent().putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, "some.other.Fragment"));
        assertTrue(fragment instanceof ImePreferences.KeyboardSettingsFragment);
        assertTrue(activity.onIsHidingHeaders());
        // Other fragment names are rejected.
        assertFalse(activity.isValidFragment("some.other.Fragment"));
    }

    @Test
    public void languageEntryOpensSubtypeSettingsAndListsEnabledLanguages() {
        open(new Intent());
        // The languages entry is the first on the screen.
        Preference languages = fragment.getPreferenceScreen().getPreference(0);
        assertEquals("Languages", languages.getTitle().toString());
        // The summary lists every subtype in order; SystemInputMethodShadow reports all of them as
        // enabled.
        assertEquals("English (US), Nepali, Hindi", languages.getSummary().toString());
        Intent intent = clickAndGetStarted(languages);
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, intent.getAction());
        // The intent names this input method's id, so the system opens its subtypes only.
        assertEquals(keyboard.getId(), intent.getStringExtra(Settings.EXTRA_INPUT_METHOD_ID));
        assertEquals("Select languages", intent.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void backlightEnablesBacklitTypeAndEachSettingIsTheOneTheKeyboardReads() {
        open(new Intent());
        CheckBoxPreference backlight = (CheckBoxPreference) preference(R.string.prefs_backlight_on);
        Preference backlitType = preference(R.string.pref_backlit_type);
        // The backlight type depends on the backlight check box, so it stays disabled until that
        // is on.
        assertFalse(backlitType.isEnabled());
        // Calling the preference's onClick by reflection toggles it and persists the value, as a
        // tap would.
        ReflectionHelpers.callInstanceMethod(backlight, "onClick");
        assertTrue(backlitType.isEnabled());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getBoolean(app.getString(R.string.prefs_backlight_on), false));
        // Reopening checks that the enabled state is restored from the stored value, not just from
        // the click.
        open(new Intent());
        assertTrue(preference(R.string.pref_backlit_type).isEnabled());
        ReflectionHelpers.callInstanceMethod(preference(R.string.prefs_backlight_on), "onClick");
        assertFalse(preference(R.string.pref_backlit_type).isEnabled());

        for (int key : new int[] {R.string.prefs_darkmode_on, R.string.prefs_vibration_enabled,
                R.string.prefs_mechanical_click, R.string.prefs_suggestion_on}) {
            // Each of these keys is stored as a boolean, as the keyboard reads it.
            assertTrue(preference(key) instanceof CheckBoxPreference);
        }
        // The list values must be the exact strings the keyboard compares against.
        assertTrue(Arrays.asList(((ListPreference) backlitType).getEntryValues())
                .containsAll(Arrays.asList("Breathing", app.getString(R.string.rainbowwave))));
        assertTrue(Arrays.asList(((ListPreference) preference(R.string.pref_size_kb)).getEntryValues()).containsAll(
                Arrays.asList(app.getString(R.string.kb_size_normal), app.getString(R.string.kb_size_medium))));
        for (CharSequence millis : ((ListPreference) fragment.findPreference("vibration_duration")).getEntryValues()) {
            // Each vibration value must parse as an integer; a non-numeric one would throw here
            // and fail the test.
            Integer.parseInt(millis.toString());
        }

        // The click volume is picked once the custom volume is on, and kept as the int it reads.
        DialogPreference volume = (DialogPreference) fragment.findPreference("custom_sound_volume");
        // The volume picker is disabled until the custom-volume box is ticked.
        assertFalse(volume.isEnabled());
        ReflectionHelpers.callInstanceMethod(fragment.findPreference("customvol"), "onClick");
        assertTrue(volume.isEnabled());
        // onClick opens the dialog, whose seek bar is then set and confirmed as a user would.
        ReflectionHelpers.callInstanceMethod(volume, "onClick");
        ((SeekBar) ReflectionHelpers.getField(volume, "seekBar")).setProgress(49);
        ((AlertDialog) volume.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's close work run, so the value is stored before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The pick is saved under the same key as an int, the value the keyboard turns into click
        // volume.
        assertEquals(49, prefs.getInt("custom_sound_volume", 0));
    }

    @Test
    public void rateOpensStoreThenWebPage() {
        open(new Intent());
        // By default "rate" opens the store app's page for this package.
        assertEquals("market://details?id=com.renlara.mechanicalkeyboard",
                clickAndGetStarted(fragment.findPreference("rate")).getDataString());

        String web = "https://play.google.com/store/apps/details?id=com.renlara.mechanicalkeyboard";
        Browser.onlyOpens(web);
        // When Browser.onlyOpens is given the web address, the click starts that page instead of
        // the store link.
        assertEquals(web, clickAndGetStarted(fragment.findPreference("rate")).getDataString());
    }

    @Test
    public void feedbackOpensMailThenContactPage() {
        open(new Intent());
        // Feedback starts a mail intent carrying a fixed subject.
        Intent mail = clickAndGetStarted(fragment.findPreference("feedback"));
        assertEquals("mailto:support@app.example", mail.getDataString());
        assertEquals("Feedback to Mechanical Keyboard", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Browser.onlyOpens("http://developer.example/contact");
        // When only the contact page can be opened, feedback falls back to it.
        assertEquals("http://developer.example/contact",
                clickAndGetStarted(fragment.findPreference("feedback")).getDataString());
    }

    @Test
    public void aboutEntryOpensAboutUsWithToolbarAndLinks() {
        open(new Intent());
        // The about entry is the last one on the screen and carries its own intent.
        Preference about = fragment.getPreferenceScreen().getPreference(fragment.getPreferenceScreen().getPreferenceCount() - 1);
        Intent intent = about.getIntent();
        assertEquals(AboutUs.class.getName(), intent.getComponent().getClassName());

        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class, intent).setup().get();
        assertNotNull(aboutUs.getSupportActionBar());
        assertEquals("About", aboutUs.getSupportActionBar().getTitle().toString());
        for (int id : new int[] {R.id.textView3, R.id.textView4, R.id.textView5}) {
            TextView text = aboutUs.findViewById(id);
            // Each text view holds one link, and LinkMovementMethod makes it respond to taps.
            assertEquals(1, text.getUrls().length);
            assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        }
    }
}
