/*
 * Registers one resolver, a made-up browser activity, for ACTION_VIEW of the given address. It
 * then turns on activity checking, so starting any other intent that nothing resolves throws
 * ActivityNotFoundException.
 */
package com.renlara.mechanicalkeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

/**
 * A device with a browser and nothing else: only the given web address can be opened.
 */
public final class Browser {

    private Browser() {
    }

    public static void onlyOpens(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        // With checking on, code that tries another address first must reach its fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }
}
