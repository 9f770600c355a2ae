package imesettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings screen whose first entry opens the system's language (subtype) settings for this
 * app's input method. The entry's summary names the languages that are enabled. Subclasses add
 * their own preferences below it.
 */
public class LanguageSettingsFragment extends PreferenceFragment {
    private Preference languageEntry;
    private int selectLanguageTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        languageEntry = new Preference(getActivity());
        languageEntry.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
                InputMethodInfo inputMethod = findInputMethod();
                if (inputMethod != null) {
                    intent.putExtra(Settings.EXTRA_INPUT_METHOD_ID, inputMethod.getId());
                }
                if (selectLanguageTitle != 0) {
                    intent.putExtra(Intent.EXTRA_TITLE, getString(selectLanguageTitle));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
            }
        });
        screen.addPreference(languageEntry);
        setPreferenceScreen(screen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on each return, since the languages are chosen on the system's screen.
        languageEntry.setSummary(enabledLanguages());
    }

    /**
     * Titles the language entry.
     */
    public void setLanguageSelectionTitle(int titleRes) {
        languageEntry.setTitle(titleRes);
    }

    /**
     * Titles the system's language settings screen that the entry opens.
     */
    public void setSelectLanguageTitle(int titleRes) {
        selectLanguageTitle = titleRes;
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * This app's input method among the installed ones, or null if it is not there.
     */
    private InputMethodInfo findInputMethod() {
        for (InputMethodInfo info : inputMethodManager().getInputMethodList()) {
            if (info.getPackageName().equals(getActivity().getPackageName())) {
                return info;
            }
        }
        return null;
    }

    private String enabledLanguages() {
        InputMethodInfo inputMethod = findInputMethod();
        if (inputMethod == null) {
            return "";
        }
        List<String> names = new ArrayList<>();
        for (InputMethodSubtype subtype : inputMethodManager().getEnabledInputMethodSubtypeList(inputMethod, true)) {
            names.add(subtype.getDisplayName(getActivity(), inputMethod.getPackageName(),
                    inputMethod.getServiceInfo().applicationInfo).toString());
        }
        return String.join(", ", names);
    }
}
