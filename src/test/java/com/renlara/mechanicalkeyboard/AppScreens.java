/*
 * Builds four screens and writes a picture of each. A screen is first brought to idle, then drawn
 * into an ARGB bitmap the size of its root view and saved as PNG. Three are activities set up by
 * Robolectric. The fourth is the keyboard's own window, taken after typing through
 * KeyboardHarness, since the keyboard has no activity.
 */
package com.renlara.mechanicalkeyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.View;

import com.renlara.mechanicalkeyboard.misc.AboutUs;
import com.renlara.mechanicalkeyboard.misc.ImePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: runs the app's four starts as Android would and writes a picture of each screen to
 * target/screens/NAME.png. It draws with Robolectric's native graphics, so it stays out of the
 * default test run: mvn -B test -Dtest=AppScreens
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreens {

    @Test
    public void startAndPictureEachScreen() throws IOException {
        // MainActivity gets the launcher action and category, as a start from the home screen
        // carries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        picture("main", Robolectric.buildActivity(MainActivity.class, launcher).setup().get());
        picture("settings", Robolectric.buildActivity(ImePreferences.class).setup().get());
        picture("about", Robolectric.buildActivity(AboutUs.class).setup().get());

        // Each letter goes through press, key and release, with the selection reported after it,
        // before the window is drawn.
        KeyboardHarness keyboard = new KeyboardHarness("en_US").start(InputType.TYPE_CLASS_TEXT, 0);
        keyboard.type("hello");
        picture("keyboard", keyboard.ime.getWindow().getWindow().getDecorView());
    }

    private static void picture(String name, Activity activity) throws IOException {
        picture(name, activity.getWindow().getDecorView());
    }

    private static void picture(String name, View view) throws IOException {
        // Idling runs pending layout and posted work first, so the view has its laid-out size. A
        // zero width or height would make createBitmap throw.
        KeyboardHarness.idle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs also returns false when the folder is already there. Its result is unchecked, so
        // a real failure shows up when the stream is opened.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
