package com.renlara.mechanicalkeyboard;

import android.os.IBinder;
import android.view.inputmethod.ImeTracker;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The system's side of InputMethodManager that Robolectric leaves out: it records the requests to
 * switch input methods and to show the picker, says whether a switch key is offered, and reports
 * every subtype of an input method as enabled. PrivilegedOperations records a keyboard's requests
 * to hide itself.
 */
@Implements(InputMethodManager.class)
public class SystemInputMethodShadow extends ShadowInputMethodManager {
    static int switchRequests;
    static int pickerRequests;
    static int hideRequests;
    static boolean offerSwitchKey;

    static void clear() {
        switchRequests = 0;
        pickerRequests = 0;
        hideRequests = 0;
        offerSwitchKey = false;
    }

    @Implements(className = "com.android.internal.inputmethod.InputMethodPrivilegedOperations", isInAndroidSdk = false)
    public static class PrivilegedOperations {
        @Implementation
        protected void hideMySoftInput(ImeTracker.Token statsToken, int flags, int reason) {
            hideRequests++;
        }
    }

    @Implementation
    protected boolean switchToNextInputMethod(IBinder imeToken, boolean onlyCurrentIme) {
        switchRequests++;
        return true;
    }

    @Implementation
    protected boolean shouldOfferSwitchingToNextInputMethod(IBinder imeToken) {
        return offerSwitchKey;
    }

    @Implementation
    protected void showInputMethodPicker() {
        pickerRequests++;
    }

    @Implementation
    protected List<InputMethodSubtype> getEnabledInputMethodSubtypeList(InputMethodInfo imi, boolean implicit) {
        List<InputMethodSubtype> subtypes = new ArrayList<>();
        for (int i = 0; i < imi.getSubtypeCount(); i++) {
            subtypes.add(imi.getSubtypeAt(i));
        }
        return subtypes;
    }
}
