/*
 * Setup screen for the keyboard. Its buttons open the system input settings, the input method
 * picker and the keyboard's preferences, a carousel shows feature slides, and banner and
 * full-screen ads run alongside. onCreate builds the loading dialog before starting the first
 * interstitial load, because the load-failure callback dismisses that dialog. A resume may, by
 * chance, show a loaded interstitial through showInterstitialDelayed, which shows the dialog for
 * one second, shows the ad and loads the next one. adJustShown then blocks ads on resume until the
 * settings button clears it.
 */
package com.renlara.mechanicalkeyboard;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.renlara.mechanicalkeyboard.misc.ImePreferences;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.Arrays;
import java.util.List;

import ui.RatePrompt;
import ui.SlideAdapter;

public class MainActivity extends AppCompatActivity {

    Button enableButton;
    Button selectButton;
    Button settingsButton;
    private InterstitialAd interstitialAd;
    DiscreteScrollView itemPicker;
    /**
     * Set true by a successful load and false only by a failed one; onResume requires it before
     * showing an ad.
     */
    private boolean adLoaded = false;

    private Context appContext;
    private ShareActionProvider shareProvider;

    private AlertDialog loadingDialog;

    /**
     * Whether the keyboard was disabled when onCreate ran; onResume compares it with the current
     * state to spot a fresh enable.
     */
    private boolean keyboardNotEnabled = true;
    /**
     * Set once an ad is shown, so returning to this screen doesn't show another; cleared by the
     * settings button or when no ad was ready.
     */
    private boolean adJustShown = false;
    private Intent shareIntent;


    private void showRatePrompt() {
        RatePrompt dialog = new RatePrompt(this);
        // Launch and day minimums are passed to the rate dialog before show is called.
        dialog.setMinLaunches(2);
        dialog.setMinDays(4);
        dialog.setTexts(R.string.rate_title, R.string.rate_explanation, R.string.rate_now, R.string.rate_later, R.string.rate_never);
        dialog.show();
    }


    public static boolean isImeEnabled(Context context) {
        // Get Input Method Settings String.
        String enabledImes = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        // Verify if our IME is enabled by parsing Input Method Settings String.
        return isImeEnabledIn(enabledImes, context.getPackageName());
    }

    /**
     * Matches on the package name alone: for "a.b/a.b.Svc:c.d/c.d.Ime" and package c.d the second
     * entry matches and the result is true. Null or empty settings give false, and entries that
     * don't parse are skipped.
     */
    public static boolean isImeEnabledIn(String enabledImes, String packageName) {
        if (TextUtils.isEmpty(enabledImes)) {
            return false;
        }
        // Input Method Settings String consists of colon separated list of "<package name>/<input method service name>"
        // e.g. "com.example.android.softkeyboard/com.example.android.softkeyboard.SoftKeyboard".
        for (String enabledIme : enabledImes.split(":")) {
            final ComponentName enabledComponentName = ComponentName.unflattenFromString(enabledIme);
            if (enabledComponentName != null && enabledComponentName.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }
    private void loadInterstitial() {

        // A new callback is made for each load, so the dismissal check can tell which ad it
        // belongs to.
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Only the ad that closed is dropped: the next one may have loaded while it showed.
              if (interstitialAd != null && interstitialAd.getFullScreenContentCallback() == this)
                  interstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();

            }
        };


        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.inter_ad_aftersetting),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Handle the error
                        Log.i("Ad Load Inter ERR", loadAdError.getMessage());
                        // A failed load also closes the wait dialog that showInterstitialDelayed
                        // may have opened.
                        adLoaded = false;
                        interstitialAd = null;
                        if (loadingDialog.isShowing())
                            loadingDialog.dismiss();

                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        adLoaded = true;
                        interstitialAd = ad;
                        // Attaching the callback lets the dismissal handler clear this ad once it
                        // closes.
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                        Log.d("Ad ","Loaded");

                    }
                });

    }


    private void showInterstitialDelayed(){
        // Runs on a worker thread so the one-second wait doesn't block the UI; each view change is
        // posted back with runOnUiThread.
        Thread thread = new Thread(){
            @Override
            public void run() {
                try {
                    runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            loadingDialog.show();
                        }
                    });

                    // The loading dialog stays up for 1000 ms before the ad appears.
                    sleep(1000);
                    runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            // The activity may have closed during the wait; once it is
                            // destroyed, the dialog's window has gone with it.
                            if (isDestroyed())
                                return;

                            if(loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            // A finishing activity still closes the dialog but shows no ad.
                            if (isFinishing())
                                return;
                            if (interstitialAd != null) {
                                interstitialAd.show(MainActivity.this);
                                adJustShown = true;

                                // Starts loading the next ad straight away, so a later resume can
                                // have one ready.
                                loadInterstitial();
                            } else {
                                // With no ad ready the flag stays clear, so a later resume can try
                                // again once this load finishes.
                                adJustShown = false;
                                loadInterstitial();
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                        }
                    });
                } catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
    private void setShareIntent(Intent shareIntent) {
        if (shareProvider != null) {
            shareProvider.setShareIntent(shareIntent);
        }
    }


    private void showImePicker() {
        InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method manager, a toast tells the user the picker can't open.
        if (imeManager != null) {
            imeManager.showInputMethodPicker();
        } else {
            Toast.makeText(this, R.string.not_possible_im_picker, Toast.LENGTH_LONG).show();
        }
    }
    private void openImePreferences() {
        Intent intent = new Intent(MainActivity.this, ImePreferences.class);
        this.startActivity(intent);
    }
    public void openInputSettings() {
        final Intent intent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
        // Note: Add FLAG_ACTIVITY_NEW_TASK flag, in order to support startActivity API is called from Application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Started from the application context; a device without that settings screen gets a
            // toast instead.
            appContext.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(appContext, R.string.setup_wizard_step_one_action_error_no_settings_activity, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appContext = getApplicationContext();

        enableButton = findViewById(R.id.enable_in_setting);
        selectButton = findViewById(R.id.select_input);
        settingsButton = findViewById(R.id.settings_go);
        itemPicker = findViewById(R.id.item_picker);





        // Not cancellable, so only its Ok button or the ad flow's dismiss closes it.
        loadingDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setIcon(R.drawable.ic_autorenew_orange_a400_24dp)
                .setMessage(R.string.loading_ad_alert)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setTitle(R.string.please_wait)
                .create();


        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);





        // The image and name lists are paired by index in SlideAdapter, so both must keep the same
        // length and order.
        List<Integer> slideImgList = Arrays.asList(
                R.drawable.feat_dark_wave,
                R.drawable.feat_white_wave_dance,
                R.drawable.feat_dark,
                R.drawable.feat_dark_breathe,
                R.drawable.feat_light,
                R.drawable.feat_emoji
        );
        List<String> slideNamesList = Arrays.asList(
                "Rainbow Wave Dark",
                "Rainbow Wave Light",
                "Dark Theme",
                "Breathing RGB Dark",
                "Light Theme",
                "Emoji Panel"

        );
        itemPicker.setNestedScrollingEnabled(false);
        itemPicker.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMaxScale(1.05f)
                        .setMinScale(0.8f)
                        .setPivotX(Pivot.X.CENTER)
                        .setPivotY(Pivot.Y.BOTTOM)
                        .build());
        itemPicker.setAdapter(new SlideAdapter(slideImgList,slideNamesList));

         // Runs after loadingDialog exists, since the load-failure callback reads it.
         loadInterstitial();
        showRatePrompt();
        // Records the starting state that onResume uses to detect a freshly enabled keyboard.
        if(isImeEnabled(appContext))
            keyboardNotEnabled = false;
        else
            keyboardNotEnabled = true;

        enableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInputSettings();
            }
        });
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImePicker();
            }
        });
        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-arms ads and starts a fresh load, so returning from preferences may show one.
                adJustShown = false;
                loadInterstitial();
                openImePreferences();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.menu_item_share);
        // The provider may be null, which setShareIntent checks before using it.
        shareProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);


        shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.renlara.mechanicalkeyboard&hl=en");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Mechanical Keyboard For Android");
        setShareIntent(shareIntent);



        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();



    }
    @Override
    protected void onResume() {
        super.onResume();

        // Skipped entirely after an ad was shown, so closing that ad and resuming doesn't trigger
        // another.
        if(!adJustShown) {

            if (isImeEnabled(appContext)) {
                // The keyboard was enabled after onCreate: an ad is shown whenever one is loaded.
                if (keyboardNotEnabled) {
                    if (!adLoaded) return;
                } else {
                    // Math.random returns values in [0, 1), so this passes about 70% of the time
                    // when the keyboard was already enabled at start.
                    if ((Math.random() > 0.3)) {
                        if (!adLoaded ) return;
                        Log.d("ADS", "Randomly Shown Each time");
                    } else {
                        return;
                    }
                }
            } else {
                // While the keyboard is still disabled, an ad is tried about half the time.
                if ((Math.random() > 0.5)) {
                    if (!adLoaded ) return;
                    Log.d("ADS", "Randomly Shown When KeyBoard was disabled");
                } else {
                    return;
                }
            }

            showInterstitialDelayed();
        }

    }


}
