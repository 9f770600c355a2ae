// Stand-in for Google's ad SDK (not served by Maven Central): the error of an ad that failed to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
