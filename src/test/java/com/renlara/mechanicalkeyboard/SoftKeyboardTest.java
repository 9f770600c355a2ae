/*
 * Drives the input method end to end under Robolectric through KeyboardHarness: each test starts
 * an editor of some input type and action, types and presses key codes, then checks the editor
 * text, whether a word is still composing, the LEDs, the key layout and the candidate strip.
 * Private fields such as the strip, its words, the sound pool and the view's colours are read by
 * reflection. System requests to hide, switch or show the picker are counted by
 * SystemInputMethodShadow, whose static counters each test resets first. Preferences are changed
 * by committing to the default SharedPreferences, and the keyboard is expected to react at once.
 */
package com.renlara.mechanicalkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SuggestionsInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    /**
     * Plain text class; tests OR variation and flag bits into it to pick the field kind.
     */
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    private final Context app = RuntimeEnvironment.getApplication();
    private KeyboardHarness kb;

    @Before
    public void setUp() {
        // The shadow's counters and switch-key flag are static, so without this reset a previous
        // test's requests would break the exact counts asserted later.
        SystemInputMethodShadow.clear();
        kb = new KeyboardHarness("en_US");
    }

    private boolean composing() {
        // getComposingSpanStart returns -1 when no composing span exists, so true means the word
        // is still held as composing text rather than committed.
        return BaseInputConnection.getComposingSpanStart(kb.editor.getText()) >= 0;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    private void suggest(String... words) {
        // Wraps the words in one SuggestionsInfo, as a spell checker session would return them for
        // the current word.
        kb.ime.onGetSentenceSuggestions(new SentenceSuggestionsInfo[] {
                new SentenceSuggestionsInfo(new SuggestionsInfo[] {new SuggestionsInfo(0, words)},
                        new int[] {0}, new int[] {words.length})});
    }

    private CandidateView strip() {
        // The strip is a private field of the service, so reflection is the only way to reach it.
        return ReflectionHelpers.getField(kb.ime, "candidateView");
    }

    private List<String> stripWords() {
        return ReflectionHelpers.getField(strip(), "suggestions");
    }

    @Test
    public void lettersComposeWithPredictionAndShiftGivesCapitals() {
        kb.start(TEXT, 0).type("hi");
        assertEquals("hi", kb.text());
        assertTrue(composing());

        // A single shift tap capitalises only the next letter, so "a" arrives as "A" on the
        // still-composing word.
        kb.press(Keyboard.KEYCODE_SHIFT).type("a");
        assertEquals("hiA", kb.text());
    }

    @Test
    public void separatorsCommitTheWordThenThemselves() {
        // The multi-line flag lets code 10 insert a newline, giving the final "\n" instead of an
        // editor action.
        kb.start(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0).type("hi").press(',');
        assertEquals("hi,", kb.text());
        assertFalse(composing());

        // The second space goes in through onText, after the first.
        kb.press(' ').type("yo").press(' ', ' ').type("ok").press(10);
        assertEquals("hi, yo  ok\n", kb.text());

        // With text after the cursor, the separator goes right after the word.
        kb.start(TEXT, 0);
        // With "xyz" already present and the cursor at 0, the new word is composed before it.
        kb.editor.setText("xyz");
        kb.editor.setSelection(0);
        kb.type("ab").press('.');
        // "ab" is committed and the '.' lands between it and "xyz", not at the end of the text.
        assertEquals("ab.xyz", kb.text());
    }

    @Test
    public void backspaceShrinksTheWordOrSendsDelete() {
        kb.start(TEXT, 0).type("abc").press(Keyboard.KEYCODE_DELETE);
        assertEquals("ab", kb.text());
        // Deleting inside a composing word trims it by one letter and keeps it composing.
        assertTrue(composing());

        // Space commits "ab " and the following delete removes just that space, leaving "ab".
        kb.press(' ', Keyboard.KEYCODE_DELETE);
        assertEquals("ab", kb.text());

        kb.type("cd");
        // A hardware DEL key is handled by the service (returns true) and trims the composing
        // "abcd" to "abc".
        assertTrue(kb.ime.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("abc", kb.text());

        kb.press(Keyboard.KEYCODE_DELETE);
        assertEquals("ab", kb.text());
    }

    @Test
    public void shiftTapDoubleTapCapsLockEditorCapsAndLed() {
        kb.start(TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES, 0);
        // The sentence-caps flag makes the keyboard start shifted, with the caps LED lit to match.
        assertTrue(kb.keyboardView().isShifted());
        assertTrue(kb.ime.capsLed.isChecked());
        kb.type("hi").press('.');
        // After '.', shift stays off until the space that starts the next sentence.
        assertFalse(kb.keyboardView().isShifted());
        kb.press(' ');
        assertTrue(kb.keyboardView().isShifted());
        assertTrue(kb.ime.capsLed.isChecked());
        kb.type("ok");
        // Editor-driven shift capitalised the first letter of each sentence: "hi" became "Hi" and
        // "ok" became "Ok".
        assertEquals("Hi. Ok", kb.text());
        assertFalse(kb.ime.capsLed.isChecked());

        // Two quick shift taps engage caps lock, so every following letter is a capital and the
        // LED stays on.
        kb.press(Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT).type("ab");
        assertEquals("Hi. OkAB", kb.text());
        assertTrue(kb.ime.capsLed.isChecked());

        // A third tap starts a new pair; the fourth turns caps lock off.
        kb.press(Keyboard.KEYCODE_SHIFT);
        assertTrue(kb.keyboardView().isShifted());
        kb.press(Keyboard.KEYCODE_SHIFT).type("c");
        assertEquals("Hi. OkABc", kb.text());
        assertFalse(kb.ime.capsLed.isChecked());

        // Without prediction a tap of shift still lasts one letter.
        kb.start(TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0).press(Keyboard.KEYCODE_SHIFT).type("ab");
        assertEquals("Ab", kb.text());
        assertFalse(kb.ime.capsLed.isChecked());
    }

    @Test
    public void modeKeySwitchesSymbolsAndShiftSwitchesSymbolPages() {
        kb.start(TEXT, 0);
        // The LED's start state is recorded rather than assumed, so the test only checks that it
        // flips and flips back.
        boolean num = kb.ime.numLed.isChecked();
        kb.press(Keyboard.KEYCODE_MODE_CHANGE);
        assertNotEquals(num, kb.ime.numLed.isChecked());
        // On the symbols keyboard shift moves to the second symbol page ('~') and back ('2'); the
        // mode key then returns to letters for 'q', giving "1~2q".
        kb.press('1', Keyboard.KEYCODE_SHIFT, '~', Keyboard.KEYCODE_SHIFT, '2', Keyboard.KEYCODE_MODE_CHANGE);
        assertEquals(num, kb.ime.numLed.isChecked());
        kb.press('q');
        assertEquals("1~2q", kb.text());
    }

    @Test
    public void fieldTypePicksKeyboardAndPrediction() {
        for (int type : new int[] {InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_DATETIME}) {
            kb.start(type, 0);
            // Number, phone and date fields each get a keyboard that has a '1' key.
            assertNotNull(kb.key('1'));
        }
        // Each of these makes typed letters commit straight away; the auto-complete flag is listed
        // among them too.
        int[] noPrediction = {InputType.TYPE_TEXT_VARIATION_PASSWORD, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, InputType.TYPE_TEXT_VARIATION_URI,
                InputType.TYPE_TEXT_VARIATION_FILTER, InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE};
        for (int variation : noPrediction) {
            kb.start(TEXT | variation, 0).type("ab");
            assertEquals("ab", kb.text());
            assertFalse("variation " + variation, composing());
        }
    }

    @Test
    public void enterLabelFollowsEditorAction() {
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_NONE};
        // The enter key's text label for each action; with no action it shows the return glyph.
        String[] labels = {"Go", "Next", "Send", "⏎"};
        for (int i = 0; i < actions.length; i++) {
            kb.start(TEXT, actions[i]);
            assertEquals(labels[i], kb.key(10).label.toString());
            assertNull(kb.key(10).icon);
        }
        kb.start(TEXT, EditorInfo.IME_ACTION_SEARCH);
        // Search is the one action shown as an icon with no label.
        assertNull(kb.key(10).label);
        assertNotNull(kb.key(10).icon);
    }

    @Test
    public void closeAndSwipeDownCommitTheWordLongPressCancelIsIgnored() {
        // The close key commits "hi" before asking the system to hide, so one hide request is
        // counted.
        kb.start(TEXT, 0).type("hi").press(Keyboard.KEYCODE_CANCEL);
        assertEquals("hi", kb.text());
        assertFalse(composing());
        assertEquals(1, SystemInputMethodShadow.hideRequests);

        kb.type("yo");
        // Swiping down behaves like the close key: "yo" is committed and a second hide request is
        // counted.
        kb.ime.swipeDown();
        assertEquals("hiyo", kb.text());
        assertFalse(composing());
        assertEquals(2, SystemInputMethodShadow.hideRequests);

        // Long-pressing close is consumed (returns true) but neither commits nor hides, so the
        // count stays at 2.
        assertTrue(kb.keyboardView().onLongPress(kb.key(Keyboard.KEYCODE_CANCEL)));
        assertEquals("hiyo", kb.text());
        assertEquals(2, SystemInputMethodShadow.hideRequests);
    }

    @Test
    public void switchKeyAsksForNextInputMethodAndLayoutIsCompactWithoutIt() {
        kb.start(TEXT, 0);
        Keyboard.Key space = kb.key(' ');
        Keyboard.Key switchKey = kb.key(-101);
        // With no switch key offered, the key has zero width and the space bar starts where it
        // sits.
        assertEquals(0, switchKey.width);
        assertEquals(switchKey.x, space.x);

        kb.press(-101);
        // Even at zero width, pressing the key still asks the system for the next input method.
        assertEquals(1, SystemInputMethodShadow.switchRequests);

        SystemInputMethodShadow.offerSwitchKey = true;
        kb.start(TEXT, 0);
        // Once offered, the key takes width and pushes the space bar to its right.
        assertTrue(kb.key(-101).width > 0);
        assertTrue(kb.key(' ').x > kb.key(-101).x);
    }

    @Test
    public void spellCheckerSuggestionsFillStripAndTapOrSwipeCommitsOne() {
        kb.start(TEXT, 0).type("helo");
        // The suggestions arrive while "helo" is composing and appear in the strip in the order
        // given.
        suggest("hello", "help");
        assertEquals(Arrays.asList("hello", "help"), stripWords());

        // A tap on the first word, drawn as the strip draws each frame.
        CandidateView strip = strip();
        strip.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The touch is resolved against word positions worked out while drawing, so the frame is
        // drawn between DOWN and UP.
        strip.draw(new Canvas(Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888)));
        strip.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Reports the cursor move after the commit back to the service; afterwards the picked word
        // has replaced "helo".
        kb.reportSelection();
        assertEquals("hello", kb.text());

        kb.press(' ').type("wrld");
        suggest("world");
        // A right swipe commits the first suggestion, so "wrld" becomes "world".
        kb.ime.swipeRight();
        assertEquals("hello world", kb.text());
    }

    @Test
    @Config(qualifiers = "land")
    public void completionsFillStripInFullscreen() {
        kb.start(TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, 0);
        kb.start(TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, 0);
        assertTrue(kb.ime.isFullscreenMode());
        // The null entry is dropped, so three entries give the two words "hello" and "help".
        kb.ime.onDisplayCompletions(new CompletionInfo[] {new CompletionInfo(1, 0, "hello"), null,
                new CompletionInfo(2, 1, "help")});
        assertEquals(Arrays.asList("hello", "help"), stripWords());
        // Picking a completion clears the strip.
        kb.ime.pickSuggestion(1);
        assertTrue(stripWords().isEmpty());
    }

    @Test
    public void keyPressClicksVibratesFlipsPowerLedUnlessRingerIsSilent() {
        kb.start(TEXT, 0);
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(kb.ime, "soundPool"));
        boolean power = kb.ime.powerLed.isChecked();
        kb.press(' ');
        // Space plays its own click at full volume (1.0).
        assertTrue(pool.wasResourcePlayed(R.raw.five_));
        assertEquals(1f, pool.getResourcePlaybacks(R.raw.five_).get(0).leftVolume, 0f);
        assertNotEquals(power, kb.ime.powerLed.isChecked());
        kb.press(10);
        assertTrue(pool.wasResourcePlayed(R.raw.four_));
        kb.press(Keyboard.KEYCODE_DELETE);
        assertTrue(pool.wasResourcePlayed(R.raw.eight_));
        // Each key press also vibrates for 30 ms.
        assertEquals(30, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        pool.clearPlayed();
        kb.type("abcdefghij");
        // Letters play one of these seven clicks, so ten letters must add up to ten playbacks
        // across them.
        int[] letterClicks = {R.raw.four_, R.raw.eight_, R.raw.five_, R.raw.seven_, R.raw.six_, R.raw.one_, R.raw.nine_};
        int played = 0;
        for (int click : letterClicks) {
            played += pool.getResourcePlaybacks(click).size();
        }
        assertEquals(10, played);

        // A custom volume (stored 0-99) plays the clicks at that share of full volume.
        prefs().edit().putBoolean("customvol", true).putInt("custom_sound_volume", 49).commit();
        pool.clearPlayed();
        kb.press(' ');
        // 49 of the 0-99 range must give 0.5 within 0.001; a plain 49/99 (about 0.495) or 49/100
        // (0.49) would fail.
        assertEquals(0.5f, pool.getResourcePlaybacks(R.raw.five_).get(0).leftVolume, 0.001f);

        for (int mode : new int[] {AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE}) {
            ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
            // The service learns the new ringer mode from this broadcast, and idling the looper
            // delivers it before the next press.
            app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
            KeyboardHarness.idle();
            pool.clearPlayed();
            power = kb.ime.powerLed.isChecked();
            kb.press(' ');
            // In silent and vibrate modes no click plays and the power LED stays as it was.
            assertFalse(pool.wasResourcePlayed(R.raw.five_));
            assertEquals(power, kb.ime.powerLed.isChecked());
        }
    }

    @Test
    public void preferenceChangesRebuildTheKeyboard() {
        kb.start(TEXT, 0);
        int normalHeight = kb.key('q').height;
        prefs().edit().putString(app.getString(R.string.pref_size_kb), app.getString(R.string.kb_size_medium)).commit();
        // Switching to the medium size rebuilds the keyboard with taller keys.
        assertTrue(kb.key('q').height > normalHeight);

        // The default light layout uses milky LED glass.
        assertTrue((Boolean) ReflectionHelpers.getField(kb.ime.numLed, "glassMilky"));
        prefs().edit().putBoolean(app.getString(R.string.prefs_darkmode_on), true).commit();
        assertTrue((Boolean) ReflectionHelpers.getField(kb.keyboardView(), "darkMode"));
        // The dark layout's LEDs: clear glass, each with its colour and fade time.
        assertFalse((Boolean) ReflectionHelpers.getField(kb.ime.numLed, "glassMilky"));
        assertEquals(0xFF2979FF, (int) ReflectionHelpers.getField(kb.ime.numLed, "lightColor"));
        assertEquals(300, (int) ReflectionHelpers.getField(kb.ime.numLed, "animationDuration"));

        prefs().edit().putBoolean(app.getString(R.string.prefs_suggestion_on), false).commit();
        // With suggestions off the service offers no candidates view at all.
        assertNull(kb.ime.onCreateCandidatesView());
    }

    /**
     * The first frame starts the animations at its own time, the second one moves them on.
     */
    private static void runFrames() {
        // Each idle advances the paused clock by 100 ms, 200 ms in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void backlightRunsBreathingColoursOrRainbowWave() {
        // The backlight never stops: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        kb.start(TEXT, 0);
        prefs().edit().putBoolean(app.getString(R.string.prefs_backlight_on), true).commit();
        runFrames();
        // After two frames the breathing backlight has moved its shadow colour off pure red.
        assertNotEquals(0xffff0000, (int) ReflectionHelpers.getField(kb.keyboardView(), "shadowColor"));

        LatinKeyboardView breathing = kb.keyboardView();
        prefs().edit().putString(app.getString(R.string.pref_backlit_type), app.getString(R.string.rainbowwave)).commit();
        // Changing the backlight type builds a new keyboard view, so the view is fetched again.
        LatinKeyboardView view = kb.keyboardView();
        assertTrue((Boolean) ReflectionHelpers.getField(view, "rainbowMode"));
        int breathingColor = ReflectionHelpers.getField(breathing, "shadowColor");
        int[] before = ((int[]) ReflectionHelpers.getField(view, "gradientColors")).clone();
        runFrames();
        assertFalse(Arrays.equals(before, ReflectionHelpers.getField(view, "gradientColors")));
        // The replaced view's backlight stops with it.
        assertEquals(breathingColor, (int) ReflectionHelpers.getField(breathing, "shadowColor"));

        // The keys come back from the emoji panel still lit.
        kb.press(-102);
        kb.ime.hideEmojiKeyboard();
        before = ((int[]) ReflectionHelpers.getField(view, "gradientColors")).clone();
        runFrames();
        assertFalse(Arrays.equals(before, ReflectionHelpers.getField(view, "gradientColors")));
    }

    @Test
    public void subtypeLocalePicksTheLetters() {
        // Each harness uses its own subtype locale and presses a letter from that locale's layout.
        new KeyboardHarness("ne").start(TEXT, 0).press('ट');
        KeyboardHarness hindi = new KeyboardHarness("hi").start(TEXT, 0).press('ौ');
        assertEquals("ौ", hindi.text());
        new KeyboardHarness("en_US").start(TEXT, 0).press('q');
    }
}
