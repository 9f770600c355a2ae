/*
 * Settings screen for the input method. The activity rewrites its launch intent so that it always
 * opens KeyboardSettingsFragment without the header list, and it refuses any other fragment name.
 * The fragment loads the preference XML and keeps the backlight-type list enabled only while the
 * backlight switch is on. It also wires the rate and feedback entries to open the store page or a
 * feedback email.
 */
package com.renlara.mechanicalkeyboard.misc;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.renlara.mechanicalkeyboard.R;

import imesettings.LanguageSettingsFragment;
import ui.RatePrompt;

/**
 * Simple preference activity for the IME.
 */
public class ImePreferences extends PreferenceActivity
{
    @Override
    public Intent getIntent() {
        // A copy of the original intent is returned with the extras added, so every reader of
        // getIntent sees the forced fragment.
        Intent modIntent = new Intent(super.getIntent());
        modIntent.putExtra(EXTRA_SHOW_FRAGMENT, KeyboardSettingsFragment.class.getName());
        modIntent.putExtra(EXTRA_NO_HEADERS, true);
        return modIntent;
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // Only this one fragment class name passes; any other name supplied in an intent is
        // rejected.
        return KeyboardSettingsFragment.class.getName().equals(fragmentName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_name);
    }

    // Public Types

    public static class KeyboardSettingsFragment extends LanguageSettingsFragment
    {
        Preference backlightPref;
        Preference ratePref;
        Preference feedbackPref;
        ListPreference backlitTypePref;

        // Public methods

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setLanguageSelectionTitle(R.string.language_selection_title);
            setSelectLanguageTitle(R.string.select_language);

            // Must run before the findPreference calls below, since those look up entries this XML
            // defines.
            addPreferencesFromResource(R.xml.ime_preferences);

            // Setup event handlers
            backlitTypePref = (ListPreference) findPreference(getResources().getString(R.string.pref_backlit_type));

            backlightPref = findPreference(getString(R.string.prefs_backlight_on));
            SharedPreferences prefs = backlightPref.getSharedPreferences();
            // The stored value sets the initial enabled state; a missing value counts as off.
            boolean isBacklightOn = prefs.getBoolean(getString(R.string.prefs_backlight_on), false);
            if (isBacklightOn)
            {
                backlitTypePref.setEnabled(true);
            } else {
                backlitTypePref.setEnabled(false);
            }

            backlightPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // newValue is the switch's boolean about to be saved, and returning true lets
                    // it be stored.
                    backlitTypePref.setEnabled((boolean) newValue);
                    return true;
                }
            });


            // The keys "rate" and "feedback" must match entries in the preference XML, since the
            // lookups are used directly.
            ratePref = findPreference("rate");
            ratePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference)
                {
                    RatePrompt.openStorePage(getActivity());
                    return true;

                }
            });

            feedbackPref = findPreference("feedback");
            feedbackPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference)
                {
                    // Opens a mail app with subject and body preset; if no app can handle the
                    // mailto intent, the ActivityNotFoundException path opens a web contact page
                    // instead.
                    Uri uri = Uri.parse("mailto:support@app.example");
                    Intent mailIntent = new Intent(Intent.ACTION_VIEW, uri);
                    mailIntent.putExtra(Intent.EXTRA_TEXT, "Feedback");
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback to " + getString(R.string.app_name));
                    try {
                        startActivity(mailIntent);
                    } catch (ActivityNotFoundException e) {
                        Uri siteUri = Uri.parse("http://developer.example/contact");
                        startActivity(
                                new Intent(Intent.ACTION_VIEW, siteUri));
                        e.printStackTrace();
                    }
                    return true;
                }
            });

        }
    }
}
