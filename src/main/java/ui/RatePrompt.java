package ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to rate the app once it has been launched often enough over enough days. The
 * launch count and the first launch's time are kept in SharedPreferences, with the choice to be
 * asked never again.
 */
public class RatePrompt {
    static final String PREFS_NAME = "rate_prompt";
    static final String KEY_LAUNCHES = "launches";
    static final String KEY_FIRST_LAUNCH = "first_launch";
    static final String KEY_NEVER = "never";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final Activity activity;
    private final SharedPreferences prefs;
    private int minLaunches;
    private int minDays;
    private int title;
    private int explanation;
    private int rateNow;
    private int later;
    private int never;

    public RatePrompt(Activity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setMinLaunches(int minLaunches) {
        this.minLaunches = minLaunches;
    }

    public void setMinDays(int minDays) {
        this.minDays = minDays;
    }

    /**
     * String resource ids of the dialog's title, its message and its three buttons.
     */
    public void setTexts(int title, int explanation, int rateNow, int later, int never) {
        this.title = title;
        this.explanation = explanation;
        this.rateNow = rateNow;
        this.later = later;
        this.never = never;
    }

    /**
     * Counts this launch, then opens the dialog if both minimums are met and the user has not
     * chosen never.
     */
    public void show() {
        if (prefs.getBoolean(KEY_NEVER, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, now);
        int launches = prefs.getInt(KEY_LAUNCHES, 0) + 1;
        prefs.edit().putInt(KEY_LAUNCHES, launches).putLong(KEY_FIRST_LAUNCH, firstLaunch).apply();
        if (launches < minLaunches || now - firstLaunch < minDays * DAY_MILLIS) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(explanation)
                .setPositiveButton(rateNow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_NEVER, true).apply();
                        openStorePage(activity);
                    }
                })
                .setNeutralButton(later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The count starts again from this launch.
                        prefs.edit().putInt(KEY_LAUNCHES, 0)
                                .putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).apply();
                    }
                })
                .setNegativeButton(never, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_NEVER, true).apply();
                    }
                })
                .show();
    }

    /**
     * The store app's page for this app, or the store's web page when no store app is there. The
     * settings screen's rate entry opens it too.
     */
    public static void openStorePage(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
