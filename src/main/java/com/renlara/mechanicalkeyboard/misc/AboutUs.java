/*
 * Shows the about screen with a toolbar as its action bar. Three of its text views are made to
 * respond to taps on links inside their text through the shared LinkMovementMethod instance, so
 * all three ids must exist in that layout.
 */
package com.renlara.mechanicalkeyboard.misc;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.renlara.mechanicalkeyboard.R;

public class AboutUs extends AppCompatActivity {
    TextView linkTextOne;
    TextView linkTextTwo;
    TextView linkTextThree;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        linkTextOne= findViewById(R.id.textView5);
        linkTextTwo= findViewById(R.id.textView4);
        linkTextThree = findViewById(R.id.textView3);

        linkTextOne.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextTwo.setMovementMethod(LinkMovementMethod.getInstance());
        linkTextThree.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
