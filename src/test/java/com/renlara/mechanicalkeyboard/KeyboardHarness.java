package com.renlara.mechanicalkeyboard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts SoftKeyboard as Android does: created as a service with the subtype's locale, its
 * interface initialised, its input view made and shown, and input started on an EditText of an
 * activity. Keys go in as LatinKeyboardView sends them.
 */
public class KeyboardHarness {
    public final SoftKeyboard ime;
    private final InputMethod inputMethod;
    public EditText editor;
    private int selStart;
    private int selEnd;
    private int composingStart = -1;
    private int composingEnd = -1;

    public KeyboardHarness(String locale) {
        Context app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setCurrentInputMethodSubtype(
                new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale(locale).build());
        ime = Robolectric.buildService(SoftKeyboard.class).create().get();
        // Android gives a service its own context, so what its inflater makes belongs to the
        // service; Robolectric's service shares the application's.
        ReflectionHelpers.setField(InputMethodService.class, ime, "mInflater",
                LayoutInflater.from(app).cloneInContext(ime));
        inputMethod = ime.onCreateInputMethodInterface();
        // The window token that the system hands an input method.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
        // As the system's first call does: onInitializeInterface, once.
        ReflectionHelpers.callInstanceMethod(InputMethodService.class, ime, "initialize");
        ime.setInputView(ime.onCreateInputView());
        ime.setCandidatesView(ime.onCreateCandidatesView());
    }

    /**
     * Starts input on a new editor of the given type and editor action.
     */
    public KeyboardHarness start(int inputType, int imeOptions) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        editor = new EditText(activity);
        editor.setInputType(inputType);
        editor.setImeOptions(imeOptions);
        activity.setContentView(editor);
        editor.requestFocus();
        // The editor's window keeps the focus: the keyboard's window takes none.
        controller.windowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        inputMethod.startInput(editor.onCreateInputConnection(info), info);
        ime.showWindow(true);
        ime.onStartInputView(info, false);
        selStart = 0;
        selEnd = 0;
        composingStart = -1;
        composingEnd = -1;
        return this;
    }

    public LatinKeyboardView keyboardView() {
        return ReflectionHelpers.getField(ime, "keyboardView");
    }

    public Keyboard.Key key(int code) {
        for (Keyboard.Key key : keyboardView().getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return key;
            }
        }
        fail("no key " + code + " on this layout");
        return null;
    }

    /**
     * Presses the keys of the shown layout, each as LatinKeyboardView reports a tap on it.
     */
    public KeyboardHarness press(int... codes) {
        for (int code : codes) {
            Keyboard.Key key = key(code);
            ime.onPress(code);
            ime.onKey(code, key.codes);
            ime.onRelease(code);
            reportSelection();
        }
        return this;
    }

    /**
     * Tells the keyboard where the editor's selection and composing region now are, as the system
     * does after each edit.
     */
    public void reportSelection() {
        idle();
        Editable text = editor.getText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        int cStart = BaseInputConnection.getComposingSpanStart(text);
        int cEnd = BaseInputConnection.getComposingSpanEnd(text);
        if (start != selStart || end != selEnd || cStart != composingStart || cEnd != composingEnd) {
            ime.onUpdateSelection(selStart, selEnd, start, end, cStart, cEnd);
            selStart = start;
            selEnd = end;
            composingStart = cStart;
            composingEnd = cEnd;
        }
    }

    public KeyboardHarness type(String letters) {
        for (char letter : letters.toCharArray()) {
            press(letter);
        }
        return this;
    }

    public String text() {
        idle();
        return editor.getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
