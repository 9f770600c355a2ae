/*
 * Implements a soft keyboard input method that turns key presses from a KeyboardView into text
 * sent through the current InputConnection, with key-click sounds, vibration and three indicator
 * LEDs. While prediction is on, typed letters build a composing word in composingText; each change
 * asks the spell checker for suggestions, which arrive later in onGetSentenceSuggestions and reach
 * the candidate view through setSuggestions. onCreate sets up system services, sounds and
 * preferences before any view exists; onInitializeInterface and loadKeyboards build the layouts,
 * onStartInput picks one for the editor and onStartInputView shows it. A preference change reloads
 * settings and rebuilds the views through resetKeyboards.
 */
package com.renlara.mechanicalkeyboard;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import android.widget.LinearLayout;

import com.renlara.mechanicalkeyboard.misc.LedLightView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import receiver.KeyboardReceiver;

public class SoftKeyboard extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener,
                SpellCheckerSession.SpellCheckerSessionListener,
                KeyboardReceiver.RingerModeListener,
                SharedPreferences.OnSharedPreferenceChangeListener {

    // Keyboard
    private LatinKeyboardView keyboardView;
    private EmojiKeyboardView emojiView;
    private CandidateView candidateView;
    private LinearLayout inputView;
    /**
     * Layout chosen by onStartInput for the coming editor; onStartInputView applies it, and
     * onFinishInput resets it to the letter layout.
     */
    private KeyboardLayout currentKeyboard;
    private KeyboardLayout qwertyKeyboard;
    private KeyboardLayout symbolsKeyboard;
    private KeyboardLayout symbolsShiftKeyboard;

    // State
    private boolean capsLock;
    private boolean predictionEnabled;
    private boolean fullscreenMode;
    /**
     * Word typed but not yet committed, mirrored in the editor as the composing region; every path
     * that commits or discards it must also clear it, or the next key would resend old letters.
     */
    private StringBuilder composingText = new StringBuilder();

    // Completion
    private CompletionInfo[] completions;
    /**
     * Latest suggestion list passed to setSuggestions; pickSuggestion indexes into it, so it must
     * match what the candidate view shows.
     */
    private List<String> suggestions;
    private SpellCheckerSession spellChecker;

    private String wordSeparators;
    private InputMethodManager inputMethodManager;
    private long vibrationDuration;
    private Vibrator vibrator;

    // Preferences
    private boolean mechanicalClickEnabled = true;
    private boolean vibrationEnabled = true;

    /**
     * Meta key state, updated from key-up events only while prediction is enabled and reset when a
     * new input starts fresh.
     */
    private long metaState;
    /**
     * Time of the last shift tap in milliseconds, or 0 right after a double tap toggled caps lock.
     */
    private long lastShiftTapTime;

    // LED
    LedLightView powerLed;
    LedLightView capsLed;
    LedLightView numLed;

    // Sound effects
    int[] soundIds = new int[8];
    Random random = new Random(344);
    private SoundPool soundPool;
    private AudioManager audioManager;
    /**
     * True whenever the ringer is not in normal mode; key clicks are then muted.
     */
    private boolean silentMode;

    private boolean suggestionsEnabled = true;
    private SharedPreferences prefs;
    private boolean pendingReset = false;
    private boolean darkModeEnabled = false;

    /**
     * largeKeyboard is the size the preferences ask for, largeKeyboardShown the size the loaded
     * layouts actually have; onCreateInputView reloads the layouts when the two differ.
     */
    private boolean largeKeyboard = false;
    private boolean largeKeyboardShown = false;
    private boolean emojiEnabled = true;
    /**
     * Display width at the last layout load, used by onInitializeInterface to skip reloading when
     * the width is unchanged.
     */
    private int maxWidth;

    /**
     * Click volume from 1 to 100 when a custom volume is set, or -1 for full volume.
     */
    private int customVolume;
    private String keyboardSize = "normalsize";

    private final KeyboardReceiver keyboardReceiver =
            new KeyboardReceiver(this);

    /**
     * Shift is only driven here while the letter layout is shown; the symbol layouts handle shift
     * on their own in handleShift.
     */
    private void updateShiftState(EditorInfo attr) {
        if (attr != null
                && keyboardView != null
                && qwertyKeyboard == keyboardView.getKeyboard()) {
            int caps = 0;
            EditorInfo ei = getCurrentInputEditorInfo();
            // getCursorCapsMode returns a nonzero value when the editor wants a capital at the
            // cursor, for example at the start of a sentence; a missing input connection is
            // treated as no capital.
            if (ei != null && ei.inputType != EditorInfo.TYPE_NULL) {
                try {
                    caps =
                            getCurrentInputConnection()
                                    .getCursorCapsMode(attr.inputType);
                } catch (NullPointerException npe) {
                    caps = 0;
                }
            }
            // The caps LED always mirrors the shift state set just below.
            if (capsLock || caps != 0) {
                capsLed.setChecked(true);
            } else {
                capsLed.setChecked(false);
            }

            keyboardView.setShifted(capsLock || caps != 0);
        }
    }

    /**
     * Two shift taps closer than 800 ms toggle caps lock. Example: a tap at 1000 stores 1000; a
     * tap at 1500 gives 1000 + 800 > 1500, so caps lock flips and 0 is stored, and a third tap at
     * 1900 sees 0 + 800 < 1900 and does not flip it back.
     */
    private void handleShiftDoubleTap() {

        final long MAX_DIFF = 800;

        long currentTime = System.currentTimeMillis();
        if (lastShiftTapTime + MAX_DIFF > currentTime) {
            capsLock = !capsLock;
            currentTime = 0;
        }
        lastShiftTapTime = currentTime;
    }

    /**
     * Commits the composing word as final text and clears the buffer; with an empty buffer nothing
     * is sent and the candidates stay as they are.
     */
    private void commitComposing(InputConnection inputConnection) {
        if (composingText.length() > 0) {
            inputConnection.commitText(composingText, 1);
            composingText.setLength(0);
            updateCandidates();
        }
    }

    /**
     * Reads the language from the current input method subtype's locale. The large layouts are
     * used for every language, while the normal size has dedicated letter layouts for "ne" and
     * "hi" and falls back to the plain qwerty layout for any other locale.
     */
    private void loadKeyboards() {

        String language =
                inputMethodManager
                        .getCurrentInputMethodSubtype()
                        .getLocale();
    Log.d ("input type 215", language);
        if (largeKeyboard) {

            qwertyKeyboard = new KeyboardLayout(this, R.xml.qwerty_big);
            symbolsKeyboard = new KeyboardLayout(this, R.xml.symbols_big);
            symbolsShiftKeyboard =
                    new KeyboardLayout(
                            this, R.xml.symbols_shift_big);

            // Recording the loaded size lets onCreateInputView notice a later size change in the
            // preferences.
            largeKeyboardShown = true;

        } else {
            switch (language) {

                case  "ne":
                    qwertyKeyboard = new KeyboardLayout (this, R.xml.qwerty_nepali_ne);
                break;

                case "hi":
                    qwertyKeyboard = new KeyboardLayout (this, R.xml.qwerty_hi_hindi);
                    break;

                default:
                    Log.d ("input type 223 ", language);
                    qwertyKeyboard = new KeyboardLayout(this, R.xml.qwerty);
                    break;

            }
            symbolsKeyboard = new KeyboardLayout(this, R.xml.symbols);
            symbolsShiftKeyboard = new KeyboardLayout(this, R.xml.symbols_shift);
            largeKeyboardShown = false;
        }

    }

    /**
     * Appends every suggestion string in info to the given list, in the spell checker's order.
     */
    private void addSuggestions(
            List<String> suggestions,
            SuggestionsInfo info,
            int spellStart,
            int spellLength) {

        final int count = info.getSuggestionsCount();
        for (int j = 0; j < count; ++j) {
            String str = info.getSuggestionAt(j);
            suggestions.add(str);
        }
    }

    /**
     * Returns the token of the input method's window, or null while the dialog or its window does
     * not exist yet.
     */
    private IBinder getWindowToken() {
        final Dialog dialog = getWindow();
        if (dialog == null) {
            return null;
        }
        final Window window = dialog.getWindow();
        if (window == null) {
            return null;
        }
        return window.getAttributes().token;
    }

    private String getWordSeparators() {
        return wordSeparators;
    }

    /**
     * A composing word of two or more letters loses its last letter and stays composing; a single
     * letter is removed by committing an empty string over the composing region; with nothing
     * composing, a real delete key event goes to the editor.
     */
    private void handleBackspace() {

        int length = composingText.length();
        if (length > 1) {
            composingText.delete(length - 1, length);
            getCurrentInputConnection().setComposingText(composingText, 1);
            updateCandidates();
        } else if (length > 0) {
            composingText.setLength(0);
            getCurrentInputConnection().commitText("", 0);
            updateCandidates();
        } else {
            sendKeyDownUp(KeyEvent.KEYCODE_DEL);
        }
        updateShiftState(getCurrentInputEditorInfo());
    }

    /**
     * Uppercases the code only when the view is on screen and shifted. With prediction on the
     * letter extends the composing word and refreshes suggestions; otherwise it is committed at
     * once.
     */
    private void handleCharacter(int primaryCode, int[] keyCodes) {
        Log.d("Mechanical Key", "handlecharacter");
        if (isInputViewShown()) {
            if (keyboardView.isShifted()) {
                primaryCode = Character.toUpperCase(primaryCode);
            }
        }

        if (predictionEnabled) {
            composingText.append((char) primaryCode);
            getCurrentInputConnection().setComposingText(composingText, 1);
            updateShiftState(getCurrentInputEditorInfo());
            updateCandidates();
        } else {
            getCurrentInputConnection()
                    .commitText(String.valueOf((char) primaryCode), 1);
            updateShiftState(getCurrentInputEditorInfo());
        }
    }

    /**
     * The composing word is committed before the window hides, so the typed word is kept rather
     * than dropped.
     */
    private void handleClose() {
        commitComposing(getCurrentInputConnection());
        requestHideSelf(0);

        if (keyboardView != null) {
            keyboardView.closing();
        }

    }

    private void switchInputMethod() {
        inputMethodManager.switchToNextInputMethod(getWindowToken(), false);
    }

    /**
     * On the letter layout a tap toggles shift, while caps lock holds it on. On the symbol layouts
     * shift swaps between the two symbol sets, setting each one's shifted flag so its shift key
     * matches.
     */
    private void handleShift() {
        if (keyboardView == null) {
            return;
        }

        Keyboard currentKeyboard = keyboardView.getKeyboard();
        if (qwertyKeyboard == currentKeyboard) {
            handleShiftDoubleTap();
            // With caps lock on this stays true, so a single tap cannot unshift while caps lock
            // holds.
            keyboardView.setShifted(capsLock || !keyboardView.isShifted());
            if (capsLock || keyboardView.isShifted()) {
                capsLed.setChecked(true);
            } else {

                capsLed.setChecked(false);
            }

        } else if (symbolsKeyboard == currentKeyboard) {
            symbolsKeyboard.setShifted(true);
            setKeyboard(symbolsShiftKeyboard);
            symbolsShiftKeyboard.setShifted(true);
        } else if (symbolsShiftKeyboard == currentKeyboard) {
            symbolsShiftKeyboard.setShifted(false);
            setKeyboard(symbolsKeyboard);
            symbolsKeyboard.setShifted(false);
        }
    }

    /**
     * Finishes the composing region so the typed word stays as written, then inserts a space. When
     * the text before the cursor is missing, empty or already a space, the space goes through
     * onText, which also clears the composing buffer; otherwise it is committed directly.
     */
    private void handleSpace(int primaryCode, int[] keyCodes) {
        Log.d("Mechanical Key", "handlespace");
        InputConnection ic = this.getCurrentInputConnection();
        if (ic != null) {
            ic.finishComposingText();
        }

        CharSequence charactersBeforeTheCursor =
                ic.getTextBeforeCursor(1, 0);
        if (charactersBeforeTheCursor == null
                || charactersBeforeTheCursor.equals(" ")
                || charactersBeforeTheCursor.length() <= 0) {
            composingText.setLength(0);
            onText(" ");
        } else {
            ic.commitText(" ", 1);
            updateShiftState(getCurrentInputEditorInfo());
        }

        updateShiftState(getCurrentInputEditorInfo());
    }

    /**
     * Sends a full press and release pair, which the editor handles like a hardware key.
     */
    private void sendKeyDownUp(int keyEventCode) {
        getCurrentInputConnection()
                .sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyEventCode));
        getCurrentInputConnection()
                .sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyEventCode));
    }

    /**
     * Reads every setting from the default shared preferences and registers this service for later
     * changes; onSharedPreferenceChanged calls it again, so each value is reread on each change.
     */
    private void loadPreferences() {
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(this);

        // The duration is stored as a string and parsed to milliseconds, so the default "30" gives
        // 30 ms.
        vibrationDuration =
                Integer.parseInt(
                        prefs.getString("vibration_duration", "30"));

        vibrationEnabled =
                prefs.getBoolean(
                        getString(R.string.prefs_vibration_enabled), true);

        mechanicalClickEnabled =
                prefs.getBoolean(
                        getString(R.string.prefs_mechanical_click), true);

        suggestionsEnabled =
                prefs.getBoolean(
                        getString(R.string.prefs_suggestion_on), true);

        keyboardSize =
                prefs.getString(
                        getString(R.string.pref_size_kb),
                        getString(R.string.kb_size_normal));

        // The large layouts are used only when the chosen size equals the medium size string; any
        // other size gives the normal layouts.
        largeKeyboard =
                keyboardSize.equals(
                        (getString(R.string.kb_size_medium)));

        darkModeEnabled =
                prefs.getBoolean(
                        getString(R.string.prefs_darkmode_on), false);

        // Needs audioManager, which onCreate sets before it calls this method.
        if (mechanicalClickEnabled) {
            Log.i(
                    "Mechanical Key",
                    "Loading sounds effects from AUDIO_SERVICE due to" + " configuration change.");
            audioManager.loadSoundEffects();
        }

        if (prefs.getBoolean("customvol", false)) {
            // The stored slider value is raised by one, so a stored 0 gives 1 and a stored 99
            // gives 100; a custom volume therefore stays above zero, which onPress tells apart
            // from the -1 used when it is off.
            customVolume = prefs.getInt("custom_sound_volume", 0) + 1;
            Log.i("Mechanical Key", "Custom volume checked" +
                    ": " + customVolume + " out of 100" );
        } else {
            customVolume = -1;
            Log.i("Mechanical Key", "Custom volume un-checked.");
        }

    }

    /**
     * Inflates a fresh emoji view on each call and swaps it in place of the keyboard view inside
     * inputView; hideEmojiKeyboard swaps them back.
     */
    private void showEmojiKeyboard() {
        if (emojiEnabled) {
            emojiView =
                    (EmojiKeyboardView)
                            getLayoutInflater()
                                    .inflate(
                                            R.layout.keyboardemojiview,
                                            null);
            inputView.removeView(keyboardView);
            inputView.addView(emojiView.getView());
        }
    }

    /**
     * Code 10 becomes an Enter key event and 32 a committed space. A digit becomes its key event,
     * for example '7' (55) gives 55 - 48 = 7 steps past KEYCODE_0, which is KEYCODE_7; any other
     * code is committed as a single character.
     */
    private void sendKey(int keyCode) {
        switch (keyCode) {
            case 10:
                sendKeyDownUp(KeyEvent.KEYCODE_ENTER);
                break;

            case 32:
                Log.d("Mechanical Key", "handlespaceSendKey");
                getCurrentInputConnection()
                        .commitText(String.valueOf((char) keyCode), 0);
                break;

            default:
                if (keyCode >= '0' && keyCode <= '9') {
                    sendKeyDownUp(
                            keyCode - '0' + KeyEvent.KEYCODE_0);
                } else {
                    getCurrentInputConnection()
                            .commitText(String.valueOf((char) keyCode), 1);
                }
                break;
        }
    }

    /**
     * A null layout falls back to a newly built letter layout in the current size. Each layout is
     * told whether to offer a switch to the next input method before it is shown.
     */
    private void setKeyboard(KeyboardLayout kb) {
        if (kb == null) {
            if (largeKeyboard) {
                qwertyKeyboard =
                        new KeyboardLayout(
                                this, R.xml.qwerty_big);
            } else {

                qwertyKeyboard = new KeyboardLayout(this, R.xml.qwerty);
            }

            kb = qwertyKeyboard;
        }

        kb.setCompactLayout(
                inputMethodManager
                        .shouldOfferSwitchingToNextInputMethod(
                                getWindowToken()));
        keyboardView.setKeyboard(kb);
    }

    /**
     * Only a nonempty composing word with a live spell checker starts a request; the results
     * arrive asynchronously in onGetSentenceSuggestions, so the empty list sent here only shows
     * the candidate strip until they come. In fullscreen completion mode nothing changes, since
     * onDisplayCompletions owns the suggestions there.
     */
    private void updateCandidates() {
        if (!fullscreenMode) {
            if (composingText.length() > 0) {
                List<String> suggestions = new ArrayList<String>();

                Log.d(
                        "SoftKeyboard",
                        "REQUESTING: " + composingText.length());
                if (spellChecker != null) {
                    // Asks for up to 5 suggestions for the whole composing word as one text.
                    spellChecker.getSentenceSuggestions(
                            new TextInfo[]{
                                    new TextInfo(composingText.toString())
                            },
                            5);
                    setSuggestions(suggestions, true, true);
                    return;
                }
            }
            setSuggestions(null, false, false);
        }
    }

    @Override
    public void updateSilentState() {
        silentMode = audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    /**
     * Undoes showEmojiKeyboard by putting the keyboard view back in place of the emoji view, which
     * must have been shown first.
     */
    public void hideEmojiKeyboard() {
        inputView.removeView(emojiView.getView());
        inputView.addView(keyboardView);
    }

    /**
     * Space is never a separator here, even if the separator string holds one, so onKey sends it
     * to handleSpace instead.
     */
    public boolean isWordSeparator(int code) {
        String separators = getWordSeparators();
        String target = String.valueOf((char) code);
        if (target.equals(" ")) {
            return false;
        } else {
            return separators.contains(target);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Services are fetched first because later steps use them: updateSilentState needs
     * audioManager, and loadPreferences runs last since it also calls audioManager.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        inputMethodManager =
                (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

        wordSeparators = this.getResources().getString(R.string.word_separators);
        // This service is the listener, so suggestions come back through onGetSentenceSuggestions
        // and onGetSuggestions.
        spellChecker = ((TextServicesManager)
                getSystemService(TEXT_SERVICES_MANAGER_SERVICE)).newSpellCheckerSession(
                null,
                null,
                this,
                true);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        updateSilentState();
        registerReceiver(
                keyboardReceiver, keyboardReceiver.getIntentFilter());

        // The pool plays up to 8 streams at once on the system stream; the eight clicks fill
        // soundIds in order, and onPress picks among them by index.
        soundPool = new SoundPool(8, AudioManager.STREAM_SYSTEM, 0);
        soundIds[0] =
                soundPool.load(
                        getApplicationContext(), R.raw.four_, 1);
        soundIds[1] =
                soundPool.load(
                        getApplicationContext(), R.raw.eight_, 1);
        soundIds[2] =
                soundPool.load(
                        getApplicationContext(), R.raw.five_, 1);
        soundIds[3] =
                soundPool.load(
                        getApplicationContext(), R.raw.seven_, 1);
        soundIds[4] =
                soundPool.load(
                        getApplicationContext(), R.raw.six_, 1);
        soundIds[5] = soundPool.load(getApplicationContext(), R.raw.one_, 1);
        soundIds[6] = soundPool.load(getApplicationContext(), R.raw.nine_, 1);
        soundIds[7] =
                soundPool.load(
                        getApplicationContext(), R.raw.eleven_, 1);

        // Sets both sound flags once a sample finishes loading; they start true as well, so clicks
        // are not held back waiting for this.
        soundPool.setOnLoadCompleteListener(
                new SoundPool.OnLoadCompleteListener() {
                    public void onLoadComplete(
                            SoundPool soundPool,
                            int sampleId,
                            int status) {
                        soundsLoaded = true;
                        soundReady = true;
                        Log.d("Mechanical Key", "Loaded " + sampleId);
                    }
                });

        loadPreferences();
    }

    /**
     * With suggestions turned off no candidate view is created, and the framework then shows none.
     */
    @Override
    public View onCreateCandidatesView() {
        if (!suggestionsEnabled) {
            return null;
        }
        candidateView = new CandidateView(this);
        candidateView.setService(this);
        return candidateView;
    }

    /**
     * Builds the LED strip and the keyboard view in the light or dark theme. The layouts are
     * reloaded first when the requested size no longer matches the loaded one, so the view never
     * shows stale layouts.
     */
    @Override
    public View onCreateInputView() {

        if (darkModeEnabled) {
            inputView =
                    (LinearLayout)
                            getLayoutInflater().inflate(R.layout.input_dark, null);
        } else {
            inputView =
                    (LinearLayout) getLayoutInflater().inflate(R.layout.input, null);
        }

        powerLed = inputView.findViewById(R.id.power);
        capsLed = inputView.findViewById(R.id.caps);
        numLed = inputView.findViewById(R.id.num);
        // Flips the power LED once as the keyboard view is built.
        powerLed.toggle();

        if (darkModeEnabled) {
            keyboardView =
                    (LatinKeyboardView)
                            getLayoutInflater()
                                    .inflate(
                                            R.layout
                                                    .keyboard_main_dark,
                                            null);
        } else {

            keyboardView =
                    (LatinKeyboardView)
                            getLayoutInflater().inflate(R.layout.keyboard_main, null);
        }
        keyboardView.setOnKeyboardActionListener(this);
        // Key previews are turned off for every key.
        keyboardView.setPreviewEnabled(false);
        if (largeKeyboard != largeKeyboardShown) {
            Log.d("MECHANI","SoftKeyboard Recreated Because size changed. ");
            loadKeyboards();
        }


        setKeyboard(qwertyKeyboard);

        inputView.addView(keyboardView);

        return inputView;
    }

    @Override
    public void onCurrentInputMethodSubtypeChanged(
            InputMethodSubtype subtype) {
        if (keyboardView != null && subtype != null) {
            keyboardView.setSubtypeOnSpaceKey(subtype);
        }
    }

    @Override
    public void onDestroy() {

        // Undoes onCreate: the receiver, spell checker session, sound pool and preference listener
        // are each released.
        unregisterReceiver(keyboardReceiver);

        if (spellChecker != null) {
            spellChecker.close();
        }

        soundPool.release();
        soundPool = null;
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        if (fullscreenMode) {
            this.completions = completions;
            if (completions == null) {
                setSuggestions(null, false, false);
                return;
            }

            List<String> stringList = new ArrayList<String>();
            for (int i = 0; i < completions.length; i++) {
                CompletionInfo ci = completions[i];
                if (ci != null) {
                    stringList.add(ci.getText().toString());
                }
            }
            setSuggestions(stringList, true, true);
        }
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        composingText.setLength(0);
        updateCandidates();
        setCandidatesViewShown(false);

        currentKeyboard = qwertyKeyboard;
        if (keyboardView != null) {
            keyboardView.closing();
        }
    }

    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
        Log.d("SoftKeyboard", "onGetSentenceSuggestions");
        List<String> suggestions = new ArrayList<String>();
        if (results == null) {
            Log.d("SoftKeyboard", "onGetSentenceSuggestions : Result NuLL");
            return;
        } else {
            for (int i = 0; i < results.length; i++) {
                try {
                    final SentenceSuggestionsInfo ssi = results[i];
                    final int nsi = ssi.getSuggestionsCount();
                    for (int j = 0; j < nsi; j++) {
                        final SuggestionsInfo info = ssi.getSuggestionsInfoAt(j);
                        addSuggestions(
                                suggestions,
                                info,
                                ssi.getOffsetAt(j),
                                ssi.getLengthAt(j));
                    }
                } catch (NullPointerException np) {
                    np.printStackTrace();
                }
            }
        }
        Log.d(
                "SoftKeyboard",
                "SUGGESTIONS SENTENCE: " + suggestions.size());
        setSuggestions(suggestions, true, true);
    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
        StringBuilder builder = new StringBuilder();
        if (results == null) {
            Log.d("SoftKeyboard", "onGetSuggestions : Result NuLL");
        } else {
            for (SuggestionsInfo result : results) {
                try {
                    final int length = result.getSuggestionsCount();
                    builder.append('\n');
                    builder.append(" (" + length + ")");
                } catch (NullPointerException np) {
                    np.printStackTrace();
                }
            }
            Log.d("SoftKeyboard", "SUGGESTIONS: " + builder.toString());
        }
    }

    @Override
    public void onInitializeInterface() {
        if (qwertyKeyboard != null) {
            int displayWidth = getMaxWidth();
            if (displayWidth == maxWidth) {
                return;
            }
            maxWidth = displayWidth;
        }

        loadKeyboards();

    }

   /**
    * Picks the first suggestion; with an empty list the lookup fails and pickSuggestion catches
    * it.
    */
   public void pickDefaultCandidate() {
        pickSuggestion(0);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

        if (isWordSeparator(primaryCode)) {
            if ( composingText.length() > 0 ) {
                commitComposing(getCurrentInputConnection());
            }
            sendKey(primaryCode);
            updateShiftState(getCurrentInputEditorInfo());
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleBackspace();
        } else if (primaryCode == 32) {
            handleSpace(primaryCode, keyCodes);
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            handleShift();
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            handleClose();
        } else if (primaryCode == -101) {
            switchInputMethod();
        } else if (primaryCode == -100) {
            // Options key: ignored
        } else if (primaryCode == -102) {
            showEmojiKeyboard();

        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE
                && keyboardView != null) {
            Keyboard current = keyboardView.getKeyboard();
            // From either symbol set the mode key returns to letters; from letters it opens the
            // unshifted symbols. The num LED flips on every switch, so it stays lit while symbols
            // are shown.
            if (current == symbolsKeyboard
                    || current == symbolsShiftKeyboard) {
                setKeyboard(qwertyKeyboard);
                numLed.toggle();
            } else {
                numLed.toggle();
                setKeyboard(symbolsKeyboard);
                symbolsKeyboard.setShifted(false);
            }
        } else {
            handleCharacter(primaryCode, keyCodes);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;

            case KeyEvent.KEYCODE_DEL:
                if (composingText.length() > 0) {
                    onKey(Keyboard.KEYCODE_DELETE, null);
                    return true;
                }

                break;

            case KeyEvent.KEYCODE_ENTER:
                // Returns false for Enter so this method does not consume the key.
                return false;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (predictionEnabled) {
            metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    boolean soundsLoaded = true;

    boolean soundReady = true;

    @Override
    public void onPress(int primaryCode) {

        Log.d("Mechanical Key", "onPress");
        if (vibrationEnabled && vibrationDuration > 0 && primaryCode != 0) {
            vibrator.vibrate(vibrationDuration);
        }

        int rand = random.nextInt(7);
        // A custom volume of 1..100 is that share of full volume.
        float volume = customVolume > 0 ? customVolume / 100f : 1.0F;
        if (mechanicalClickEnabled && !silentMode && (primaryCode != 0)) {

if (soundReady) {

    switch (primaryCode) {

                    case 10:
                    case 13:
                        soundPool.play(
                                soundIds[0],
                                volume,
                                volume,
                                1,
                                0,
                                1.0F);
                        break;

                    case 32:
                        soundPool.play(
                                soundIds[2],
                                volume,
                                volume,
                                1,
                                0,
                                1.0F);
                        break;

                    case Keyboard.KEYCODE_DELETE:
                        soundPool.play(
                                soundIds[1],
                                volume,
                                volume,
                                1,
                                0,
                                1.0F);
                        break;

                    default:
                        soundPool.play(
                                soundIds[rand],
                                volume,
                                volume,
                                1,
                                0,
                                1.0F);
                        break;
                }
                powerLed.toggle();

            }
        }
    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onSharedPreferenceChanged(
            SharedPreferences sharedPreferences,
            String key) {

        Log.d("SoftKeyboard", "OnSPChanged!!");
        loadPreferences();
        resetKeyboards(true);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);

        composingText.setLength(0);
        updateCandidates();

        if (!restarting) {
            metaState = 0;
        }

        predictionEnabled = false;
        fullscreenMode = false;
        completions = null;

        // The flags start cleared, so only text fields can turn prediction on and only
        // auto-complete fields turn fullscreen completion on.
        switch (attribute.inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_NUMBER:
            case InputType.TYPE_CLASS_DATETIME:
            case InputType.TYPE_CLASS_PHONE:
                currentKeyboard = symbolsKeyboard;
                break;

            case InputType.TYPE_CLASS_TEXT:
                currentKeyboard = qwertyKeyboard;
                predictionEnabled = true;

                int variation =
                        attribute.inputType & InputType.TYPE_MASK_VARIATION;
                // Passwords, email addresses, URIs and filter fields keep prediction off, so their
                // text is committed key by key and no suggestions are requested for it.
                if (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || variation
                        == InputType
                                .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                    predictionEnabled = false;
                }

                if (variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == InputType.TYPE_TEXT_VARIATION_URI
                        || variation
                        == InputType
                                .TYPE_TEXT_VARIATION_FILTER) {
                    predictionEnabled = false;
                }

                // Auto-complete fields take their suggestions from the editor through
                // onDisplayCompletions, and only when the input method is in fullscreen mode.
                if ((attribute.inputType & InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE)
                        != 0) {
                    predictionEnabled = false;
                    fullscreenMode = isFullscreenMode();
                }

                updateShiftState(attribute);
                break;

            default:
                currentKeyboard = qwertyKeyboard;
                updateShiftState(attribute);
                break;
        }

        // Sets the action key of the chosen layout from the editor's IME options.
        currentKeyboard.updateActionKey(getResources(), attribute.imeOptions);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        setKeyboard(currentKeyboard);
        if (keyboardView != null) {
            keyboardView.closing();
        }

        final InputMethodSubtype subtype =
                inputMethodManager.getCurrentInputMethodSubtype();
        keyboardView.setSubtypeOnSpaceKey(subtype);
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }

        inputConnection.beginBatchEdit();
        if (composingText.length() > 0) {
            Log.d("Mechanical Key", "onText mComposingLength" + composingText.length());
            commitComposing(inputConnection);
        }
        inputConnection.commitText(text, 1);
        inputConnection.endBatchEdit();
        updateShiftState(getCurrentInputEditorInfo());
    }

    @Override
    public void onUpdateSelection(
            int oldSelStart,
            int oldSelEnd,
            int newSelStart,
            int newSelEnd,
            int candidatesStart,
            int candidatesEnd) {
        super.onUpdateSelection(
                oldSelStart,
                oldSelEnd,
                newSelStart,
                newSelEnd,
                candidatesStart,
                candidatesEnd);

        if (composingText.length() > 0
                && (newSelStart != candidatesEnd
                        || newSelEnd != candidatesEnd)) {
            composingText.setLength(0);
            updateCandidates();
            InputConnection ic = getCurrentInputConnection();
            if (ic != null) {
                ic.finishComposingText();
            }
        }
    }

    @Override
    public void swipeDown() {
        handleClose();
    }

    @Override
    public void swipeLeft() {
        Log.d("SoftKeyboard", "Swipe left");
        handleBackspace();
    }

    @Override
    public void swipeRight() {
        Log.d("SoftKeyboard", "Swipe right");
        // A right swipe picks the first suggestion only when suggestions can exist, in prediction
        // or completion mode.
        if (fullscreenMode || predictionEnabled) {
            pickDefaultCandidate();
        }
    }

    @Override
    public void swipeUp() {}

    /**
     * In completion mode the chosen CompletionInfo is committed. Otherwise the composing word is
     * replaced by the chosen suggestion, when prediction is on and a list exists, and committed.
     * An index past the list end throws, is caught and clears the candidate view, and nothing is
     * committed.
     */
    public void pickSuggestion(int index) {
        try {
            if (fullscreenMode
                    && completions != null
                    && index >= 0
                    && index < completions.length) {
                CompletionInfo ci = completions[index];
                getCurrentInputConnection().commitCompletion(ci);
                if (candidateView != null) {
                    candidateView.clear();
                }
                updateShiftState(getCurrentInputEditorInfo());
            } else if (composingText.length() > 0) {

                if (predictionEnabled
                        && suggestions != null
                        && index >= 0) {
                    composingText.replace(
                            0,
                            composingText.length(),
                            suggestions.get(index));
                }

                commitComposing(getCurrentInputConnection());

            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            if (candidateView != null) {
                candidateView.clear();
            }
        }
    }

    /**
     * Commits any composing word and hides the window, then rebuilds the input view and, when
     * suggestions are on, a hidden candidate view, so both reflect the current preferences.
     */
    public void resetKeyboards(boolean showInput) {
        handleClose();
        if (showInput) {
            setInputView(onCreateInputView());
            if (suggestionsEnabled) {
                setCandidatesView(onCreateCandidatesView());
                setCandidatesViewShown(false);
            }
        }
    }

    /**
     * Works like onText but leaves the shift state unchanged.
     */
    public void sendText(String text) {
        InputConnection inputConnection = getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }

        inputConnection.beginBatchEdit();

        if (composingText.length() > 0) {
            commitComposing(inputConnection);
        }

        inputConnection.commitText(text, 1);
        inputConnection.endBatchEdit();
    }

    /**
     * Shows the candidate strip whenever there are suggestions or the extract view is shown, but
     * never hides it. The list is stored for pickSuggestion before it goes to the candidate view.
     */
    public void setSuggestions(
            List<String> suggestions,
            boolean completions,
            boolean typedWordValid) {
        if (suggestions != null && suggestions.size() > 0
                || isExtractViewShown()) {
            setCandidatesViewShown(suggestionsEnabled);
        }

        this.suggestions = suggestions;
        if (candidateView != null) {
            candidateView.setSuggestions(
                    suggestions, completions, typedWordValid);
        }
    }
}
