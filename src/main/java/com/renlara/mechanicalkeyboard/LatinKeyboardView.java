/*
 * Draws a custom soft keyboard with optional LED-style backlighting, reading dark mode, backlight
 * on and backlight type from default shared preferences once, in the constructor. With the
 * backlight on and any type other than the rainbow one, three RGB animators run in sequence and
 * pulse one shared color into the stroke, gradient, text and shadow paints. With the rainbow type,
 * six phase-shifted color animators run together, and the last one rebuilds a horizontal gradient
 * that fills the view. onDraw lets KeyboardView draw first, then paints the gradient, if any, and
 * redraws every key that has a label or icon through drawKey or drawModifierKey, which read those
 * shared paints. The running animator is paused when the view leaves the window and resumed when
 * it returns.
 */
package com.renlara.mechanicalkeyboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodSubtype;

public class LatinKeyboardView extends KeyboardView {
    /**
     * Base duration in milliseconds; createColorAnimator doubles it to 2000 ms per child, but the
     * AnimatorSet's own setDuration later replaces each child's duration.
     */
    private final long defaultDuration = 1000;
    private int keyTextColor;
    Typeface typeface;
    /**
     * Full-size text, used only for labels longer than one character on keys with fewer than two
     * codes; everything else uses smallTextSize.
     */
    int textSize;
    int smallTextSize;
    /**
     * Shared by every key draw; its color is fixed per mode in the constructor, and in breathing
     * mode it is overwritten on every animation frame.
     */
    Paint textPaint = new Paint();
    Paint strokePaint = new Paint();
    Paint blurPaint = new Paint();
    Paint gradientPaint = new Paint();
    int ledStrokeWidth;
    private boolean darkMode = false;
    private SharedPreferences prefs;
    private boolean backlightOn;
    /**
     * Icon tint in breathing mode and the stroke's color until the first animation frame
     * overwrites it.
     */
    private int accentColor = Color.RED;
    /**
     * Opaque copy of the current breathing color, used as the glow behind label text; it is
     * rewritten on each frame.
     */
    private int shadowColor = Color.RED;
    private int padding;
    private boolean keysHidden = false;
    /**
     * Equal inset on all four sides, used only to center key icons.
     */
    private Rect paddingRect;
    /**
     * Set only when the backlight is on and the stored type matches the rainbow string, so the
     * breathing branch and the rainbow branch never both run.
     */
    private boolean rainbowMode = false;


    /**
     * Current colors of the six rainbow animators, one field each; the sixth animator's listener
     * combines all six into the gradient.
     */
    int rainbowColor1;

    int rainbowColor2;

    int rainbowColor3;

    int rainbowColor4;

    int rainbowColor5;

    int rainbowColor6;

    /**
     * Starting gradient colors; replaced by the six live rainbow colors on each update of the
     * sixth animator.
     */
    int [] gradientColors = {Color.RED,Color.MAGENTA,Color.BLUE,Color.CYAN,Color.GREEN,Color.YELLOW};

    LinearGradient gradient;

    /**
     * The running backlight, breathing or rainbow; null while the backlight is off.
     */
    private Animator backlightAnimator;

    Context context;


    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        keysHidden = false;

       ledStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.dp2ledrect);
       prefs = PreferenceManager.getDefaultSharedPreferences(context);
       darkMode =  prefs.getBoolean(context.getString(R.string.prefs_darkmode_on),false);
       backlightOn = prefs.getBoolean(context.getString(R.string.prefs_backlight_on),false);
       // Falls back to "Breathing" when nothing is stored; any type other than the rainbow string,
       // with the backlight on, takes the pulsing branch below.
       String backlitType = prefs.getString(context.getString(R.string.pref_backlit_type),"Breathing");

       Log.d("BACKLIT MODE SETTINGS",backlitType);
       if(backlitType.equals(context.getString(R.string.rainbowwave)) && backlightOn)
           rainbowMode = true;

        // Setup the text paint object with properties
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/IBMPlexMonoRegular.ttf");
        textSize = this.context.getResources().getDimensionPixelSize(R.dimen.sizeInSp);
        smallTextSize = this.context.getResources().getDimensionPixelSize(R.dimen.smallsizeInSp);
        padding = this.context.getResources().getDimensionPixelSize(R.dimen.paddingforKbdrawable);
        // Rect is used here as four insets (left, top, right, bottom), not as a position.
        paddingRect = new Rect(padding,padding,padding,padding);


        // Breathing backlight: a sequence of three color pulses feeding the shared paints through
        // createColorAnimator.
        if(backlightOn && !rainbowMode) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setColor(accentColor);
            strokePaint.setStrokeWidth(ledStrokeWidth);
            blurPaint.setColor(accentColor);
            blurPaint.setStyle(Paint.Style.STROKE);
            blurPaint.setStrokeWidth(15);

            BlurMaskFilter filter = new BlurMaskFilter(15f,BlurMaskFilter.Blur.NORMAL);
            blurPaint.setMaskFilter(filter);



            PropertyValuesHolder colorRedAnimation1;
            PropertyValuesHolder colorGreenAnimation1;
            PropertyValuesHolder colorBlueAnimation1;




            // First pulse: R, G and B rise from 10 to pure red (255, 0, 0) and, through the single
            // reversed repeat, fall back to 10, 10, 10.
            colorRedAnimation1= PropertyValuesHolder.ofInt("R",10,0xff);

            colorGreenAnimation1= PropertyValuesHolder.ofInt("G",10,0x00);

            colorBlueAnimation1= PropertyValuesHolder.ofInt("B",10,0x00);

            if(darkMode)
            {
                // In dark mode the pulse starts from grey 100, 100, 100 instead of near-black.
                colorRedAnimation1  = PropertyValuesHolder.ofInt("R", 100, 255);
                colorGreenAnimation1 =  PropertyValuesHolder.ofInt("G", 100, 0);
                colorBlueAnimation1 =  PropertyValuesHolder.ofInt("B", 100, 0);
            }

            ValueAnimator colorAnimator1 = createColorAnimator(colorRedAnimation1,colorGreenAnimation1,colorBlueAnimation1);




            PropertyValuesHolder colorRedAnimation2;
            PropertyValuesHolder colorGreenAnimation2;
            PropertyValuesHolder colorBlueAnimation2;


            // Second pulse goes to green at 215, or 200 in dark mode.
            colorRedAnimation2 = PropertyValuesHolder.ofInt("R",10,0x00);

            colorGreenAnimation2 = PropertyValuesHolder.ofInt("G",10,215);

            colorBlueAnimation2 = PropertyValuesHolder.ofInt("B",10,0x00);

            if(darkMode)
            {
                colorRedAnimation2  = PropertyValuesHolder.ofInt("R", 100, 0);
                colorGreenAnimation2 =  PropertyValuesHolder.ofInt("G", 100, 200);
                colorBlueAnimation2 =   PropertyValuesHolder.ofInt("B", 100, 0);
            }

            ValueAnimator colorAnimator2 = createColorAnimator(colorRedAnimation2,colorGreenAnimation2,colorBlueAnimation2);



            PropertyValuesHolder colorRedAnimation3;
            PropertyValuesHolder colorGreenAnimation3;
            PropertyValuesHolder colorBlueAnimation3;


            // Third pulse goes to pure blue, while in dark mode it goes to white (255, 255, 255)
            // instead.
            colorRedAnimation3 = PropertyValuesHolder.ofInt("R",10,0x00);

            colorGreenAnimation3 = PropertyValuesHolder.ofInt("G",10,0x00);

            colorBlueAnimation3 = PropertyValuesHolder.ofInt("B",10,0xff);

            if(darkMode)
            {
                colorRedAnimation3  = PropertyValuesHolder.ofInt("R", 100, 255);
                colorGreenAnimation3 =  PropertyValuesHolder.ofInt("G", 100, 255);
                colorBlueAnimation3 =   PropertyValuesHolder.ofInt("B", 100, 255);
            }

            ValueAnimator colorAnimator3 = createColorAnimator(colorRedAnimation3,colorGreenAnimation3,colorBlueAnimation3);






            // Holding the set in backlightAnimator lets attach and detach pause and resume the
            // whole sequence.
            AnimatorSet set = new AnimatorSet();
            set.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    super.onAnimationEnd(animation);
                    // The set restarts itself when it ends, so the pulse cycle never stops, and
                    // every later pass runs each child at 1200 ms.
                    animation.setDuration(1200);
                    animation.start();
                }
            });
            set.playSequentially(colorAnimator1,colorAnimator2,colorAnimator3);
            // AnimatorSet.setDuration sets every child's duration, overriding the 2000 ms from
            // createColorAnimator. Each child plays forward and once reversed, so the first pass
            // takes 3 x 2 x 500 = 3000 ms and each later pass takes 3 x 2 x 1200 = 7200 ms.
            set.setDuration(500);
            set.start();
            backlightAnimator = set;
        }
        else if(rainbowMode)
        {
            // Each rainbow animator walks through six colors with ArgbEvaluator. Its 1000 ms split
            // over five linear segments gives 200 ms per color step, and it then plays back in
            // reverse, endlessly.
            ValueAnimator rainbowAnimator1 = new ValueAnimator();
            rainbowAnimator1.setIntValues(Color.RED,Color.MAGENTA,Color.BLUE,Color.CYAN,Color.GREEN,Color.YELLOW);
            rainbowAnimator1.setDuration(1000);
            rainbowAnimator1.setRepeatMode(ValueAnimator.REVERSE);
            rainbowAnimator1.setRepeatCount(ValueAnimator.INFINITE);
            rainbowAnimator1.setEvaluator(new ArgbEvaluator());
            rainbowAnimator1.setInterpolator(new LinearInterpolator());
            rainbowAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    rainbowColor1 = ((Integer) animation.getAnimatedValue()).intValue();
                }
            });

            ValueAnimator rainbowAnimator2 = new ValueAnimator();
            // Same color list rotated by one position, so at any instant neighboring animators sit
            // one hue step apart and the gradient looks like a moving wave.
            rainbowAnimator2.setIntValues(Color.MAGENTA,Color.BLUE,Color.CYAN,Color.GREEN,Color.YELLOW,Color.RED);
            rainbowAnimator2.setDuration(1000);
            rainbowAnimator2.setRepeatMode(ValueAnimator.REVERSE);
            rainbowAnimator2.setRepeatCount(ValueAnimator.INFINITE);
            rainbowAnimator2.setEvaluator(new ArgbEvaluator());
            rainbowAnimator2.setInterpolator(new LinearInterpolator());
            rainbowAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rainbowColor2 = ((Integer) animation.getAnimatedValue()).intValue();
                }
            });

            ValueAnimator rainbowAnimator3 = new ValueAnimator();
            rainbowAnimator3.setIntValues(Color.BLUE,Color.CYAN,Color.GREEN,Color.YELLOW,Color.RED,Color.MAGENTA);
            rainbowAnimator3.setDuration(1000);
            rainbowAnimator3.setRepeatMode(ValueAnimator.REVERSE);
            rainbowAnimator3.setRepeatCount(ValueAnimator.INFINITE);
            rainbowAnimator3.setEvaluator(new ArgbEvaluator());
            rainbowAnimator3.setInterpolator(new LinearInterpolator());
            rainbowAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rainbowColor3 = ((Integer) animation.getAnimatedValue()).intValue();
                }
            });

            ValueAnimator rainbowAnimator4 = new ValueAnimator();
            rainbowAnimator4.setIntValues(Color.CYAN,Color.GREEN,Color.YELLOW,Color.RED,Color.MAGENTA,Color.BLUE);
            rainbowAnimator4.setDuration(1000);
            rainbowAnimator4.setRepeatMode(ValueAnimator.REVERSE);
            rainbowAnimator4.setRepeatCount(ValueAnimator.INFINITE);
            rainbowAnimator4.setEvaluator(new ArgbEvaluator());
            rainbowAnimator4.setInterpolator(new LinearInterpolator());
            rainbowAnimator4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rainbowColor4 = ((Integer) animation.getAnimatedValue()).intValue();
                }
            });

            ValueAnimator rainbowAnimator5 = new ValueAnimator();
            rainbowAnimator5.setIntValues(Color.GREEN,Color.YELLOW,Color.RED,Color.MAGENTA,Color.BLUE,Color.CYAN);
            rainbowAnimator5.setDuration(1000);
            rainbowAnimator5.setRepeatMode(ValueAnimator.REVERSE);
            rainbowAnimator5.setRepeatCount(ValueAnimator.INFINITE);
            rainbowAnimator5.setEvaluator(new ArgbEvaluator());
            rainbowAnimator5.setInterpolator(new LinearInterpolator());
            rainbowAnimator5.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rainbowColor5 = ((Integer) animation.getAnimatedValue()).intValue();
                }
            });

            ValueAnimator rainbowAnimator6 = new ValueAnimator();
            rainbowAnimator6.setIntValues(Color.YELLOW,Color.RED,Color.MAGENTA,Color.BLUE,Color.CYAN,Color.GREEN);
            rainbowAnimator6.setDuration(1000);
            rainbowAnimator6.setRepeatMode(ValueAnimator.REVERSE);
            rainbowAnimator6.setRepeatCount(ValueAnimator.INFINITE);
            rainbowAnimator6.setEvaluator(new ArgbEvaluator());
            rainbowAnimator6.setInterpolator(new LinearInterpolator());
            rainbowAnimator6.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rainbowColor6 = ((Integer) animation.getAnimatedValue()).intValue();

                    // Only this sixth listener rebuilds the gradient, taking the other five colors
                    // as their listeners last stored them. The gradient spans 0 to the view width
                    // and mirrors beyond it.
                    gradientColors = new int[] {rainbowColor1,rainbowColor2,rainbowColor3,rainbowColor4,rainbowColor5,rainbowColor6};
                    gradient = new LinearGradient(0,0,getWidth(),0,gradientColors, null, Shader.TileMode.MIRROR);
                    gradientPaint.setShader(gradient);
                    // Redraws the whole view on each frame, because onDraw fills the clip area
                    // with gradientPaint.
                    invalidate();

                }
            });

            AnimatorSet rainbowSet = new AnimatorSet();
            // All six play together so they stay in phase; their relative offsets come only from
            // the rotated color lists.
            rainbowSet.playTogether(rainbowAnimator1,rainbowAnimator2,rainbowAnimator3,rainbowAnimator4,rainbowAnimator5,rainbowAnimator6);
            rainbowSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // If the set ever ends, it is started again.
                    rainbowSet.start();
                }
            });
            rainbowSet.start();
            backlightAnimator = rainbowSet;

            // Zero-length gradient that keeps gradientPaint's shader non-null until the sixth
            // animator's first update replaces it.
            gradient = new LinearGradient(0,0,0,0,gradientColors, null, Shader.TileMode.CLAMP);
            gradientPaint.setShader(gradient);

            // Rainbow text is static: white in dark mode, gray otherwise, because the breathing
            // listener never runs here.
            textPaint.setColor(Color.WHITE);
            textPaint.setAlpha(255);
            if(!darkMode) {
                textPaint.setColor(Color.GRAY);
            }



        }
        else {


            // No backlight, or a type that is not handled: text is white on dark caps and black on
            // light caps.
            textPaint.setColor(Color.WHITE);
            textPaint.setAlpha(255);
            if (!darkMode) {
                textPaint.setColor(Color.BLACK);
            }
        }

        // Picks the backlit or plain text color resource once, based only on backlightOn.
        if(backlightOn)
        {
            keyTextColor = this.context.getResources().getColor(R.color.key_text_color_rgb);
        }
        else {
            keyTextColor = this.context.getResources().getColor(R.color.key_text_color);
        }

    }

    /**
     * Get the uppercase version of a string if the keyboard is shifted
     */
    private CharSequence toDisplayLabel(CharSequence label) {
        // Uppercases short labels while shifted, for example "q" to "Q". Labels of three or more
        // characters, such as "abc", and labels not starting with a lowercase letter come back
        // unchanged.
        if (getKeyboard().isShifted()
                && label != null
                && label.length() < 3
                && Character.isLowerCase(label.charAt(0))) {
            return label.toString().toUpperCase();
        }

        return label;

    }

    /**
     * Builds one breathing pulse, animating three named int channels "R", "G" and "B" together,
     * and pushes each frame's color into the shared paints before requesting a redraw.
     */
    private ValueAnimator createColorAnimator(PropertyValuesHolder colorRedHolder,PropertyValuesHolder colorGreenHolder,PropertyValuesHolder colorBlueHolder)
    {
        ValueAnimator anim = new ValueAnimator();
        anim.setValues(colorRedHolder,colorGreenHolder,colorBlueHolder);
        anim.setDuration(defaultDuration*2);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setRepeatMode(ValueAnimator.REVERSE);
        // One reversed repeat makes each child a rise-and-fall pulse, for example red 10 to 255
        // and back to 10, before the set moves to the next child.
        anim.setRepeatCount(1);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The channel names must match those given to PropertyValuesHolder.ofInt in the
                // constructor, or getAnimatedValue finds no value.
                shadowColor = Color.argb(0xff,
                        (int) animation.getAnimatedValue("R"),
                        (int) animation.getAnimatedValue("G"),
                        (int) animation.getAnimatedValue("B")
                );
                // Alpha 128 makes the key outline half transparent, while the text paint below
                // stays fully opaque in the same hue.
                strokePaint.setARGB(128,(Integer) animation.getAnimatedValue("R"),
                        (int)
                        animation.getAnimatedValue("G"),
                        (int) animation.getAnimatedValue("B")
                );
                gradientPaint.setARGB(128,(Integer) animation.getAnimatedValue("R"),
                        (int)
                                animation.getAnimatedValue("G"),
                        (int) animation.getAnimatedValue("B")
                );
                textPaint.setARGB(0xff,(Integer) animation.getAnimatedValue("R"),
                        (int)
                        animation.getAnimatedValue("G"),
                        (int) animation.getAnimatedValue("B")
                );

                // Requests a full redraw on every frame, so keys pick up the new paint colors.
                invalidate();
            }
        });

        return anim;
    }

    /**
     * Draws one normal key: the nine-patch cap, then the label with the optional breathing glow
     * and outline, then the icon centered inside paddingRect.
     */
    private void drawKey(Canvas canvas,Keyboard.Key key,Rect padding) {

        int keyPressedResID = -1;

        if (key.pressed) {
            // Cap drawable chosen by pressed state and dark mode; the drawable is looked up on
            // every draw of every key.
            keyPressedResID = darkMode ?
                    R.drawable.darkcapressed
                    : R.drawable.whitepressed;
        } else {
            keyPressedResID = darkMode ?
                    R.drawable.darkcap
                    : R.drawable.whitefinalwhite;
        }
        NinePatchDrawable nineDrawable = (NinePatchDrawable) this.context.getResources().getDrawable(keyPressedResID);
        nineDrawable.setBounds(key.x,key.y,key.x + key.width,key.y + key.height);
        nineDrawable.draw(canvas);

        String label = key.label == null ? null : toDisplayLabel(key.label).toString();

        if(label != null)
        {
            // Size rule, for example: "Enter" on a single-code key gets textSize, while a
            // one-letter key such as "a", or any multi-code key, gets smallTextSize.
            if(label.length() > 1 && key.codes.length < 2)
                textPaint.setTextSize(textSize);
            else
                textPaint.setTextSize(smallTextSize);

            if(backlightOn && !rainbowMode)
            {
                // Glow of radius 10 in the current pulse color, with no offset, drawn behind the
                // text.
                textPaint.setShadowLayer(10f,0f,0f,shadowColor);

                //Draw stroke (semi-transparent rectangle around key for LED highlight effect).
                canvas.drawRect(key.x,key.y,key.x + key.width,key.y + key.height,strokePaint);

            }

            // Horizontal centering relies on onDraw setting Paint.Align.CENTER; the baseline sits
            // at the key's vertical middle, so the glyphs are drawn above it.
            canvas.drawText(label,
                    key.x + (key.width/2),
                    key.y + key.height/2,
                    textPaint);

            if(backlightOn && !rainbowMode) {
                // textPaint is shared by all keys, so the glow is cleared after each label to keep
                // it off icons and later keys.
                textPaint.setShadowLayer(0f,0f,0f, Color.TRANSPARENT);
            }

        }

        if (key.icon != null) {
            // Moves the origin to the key's corner so the centering offsets below are relative to
            // the key.
            canvas.translate(key.x, key.y);

            // Centers the icon in the padded area, for example with key width 100, padding 8 and
            // icon width 24: (100 - 16 - 24) / 2 + 8 = 38.
            int drawableX = (key.width - padding.left - padding.right - key.icon.getIntrinsicWidth()) / 2 + padding.left;
            int drawableY = (key.height - padding.top - padding.bottom - key.icon.getIntrinsicHeight()) / 2 + padding.top;
            canvas.translate(drawableX, drawableY);
            key.icon.setBounds(0, 0, key.icon.getIntrinsicWidth(), key.icon.getIntrinsicHeight());

            if(backlightOn && !rainbowMode)
            {
                key.icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);

            }
            else
            {
                // The color filter stays on the drawable between draws, so it is cleared
                // explicitly whenever the key is drawn without the breathing tint.
                key.icon.clearColorFilter();
            }

            key.icon.draw(canvas);
            // Undoes both translations in reverse order, so the canvas origin is back where it was
            // for the next key.
            canvas.translate(-drawableX, -drawableY);
            canvas.translate(-key.x, -key.y);
        }
    }

    /**
     * Draws a modifier key like drawKey but without the outline rectangle. It also draws the label
     * a second time after the icon, so the text appears above it.
     */
    private void drawModifierKey(Canvas canvas,Keyboard.Key key,Rect padding)
    {
        String label = key.label == null ? null : toDisplayLabel(key.label).toString();

        int keyPressedResID = -1;

        if (key.pressed) {
            keyPressedResID = darkMode ?
                    R.drawable.darkcapressed
                    : R.drawable.whitepressed;
        } else {
            keyPressedResID = darkMode ?
                    R.drawable.darkcap
                    : R.drawable.whitefinalwhite;
        }
        NinePatchDrawable nineDrawable = (NinePatchDrawable) this.context.getResources().getDrawable(keyPressedResID);
        nineDrawable.setBounds(key.x,key.y,key.x + key.width,key.y + key.height);
        nineDrawable.draw(canvas);
        if(label != null)
        {
            if(label.length() > 1 && key.codes.length < 2)
                textPaint.setTextSize(textSize);
            else
                textPaint.setTextSize(smallTextSize);

            if(backlightOn && !rainbowMode)
            {
                textPaint.setShadowLayer(10f,0f,0f,shadowColor);
            }
            canvas.drawText(label,
                    key.x + (key.width/2),
                    key.y + key.height/2,
                    textPaint);
            if(backlightOn && !rainbowMode) {
                textPaint.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT);
            }

        }

        if (key.icon != null) {
            canvas.translate(key.x, key.y);

            int drawableX = (key.width - padding.left - padding.right - key.icon.getIntrinsicWidth()) / 2 + padding.left;
            int drawableY = (key.height - padding.top - padding.bottom - key.icon.getIntrinsicHeight()) / 2 + padding.top;
            canvas.translate(drawableX, drawableY);
            key.icon.setBounds(0, 0, key.icon.getIntrinsicWidth(), key.icon.getIntrinsicHeight());

            if(backlightOn && !rainbowMode)
            {
                key.icon.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
            }
            else
            {
                key.icon.clearColorFilter();
            }

            key.icon.draw(canvas);
            canvas.translate(-drawableX, -drawableY);
            canvas.translate(-key.x, -key.y);
        }

        if(label != null) {
            // Second pass of the label, on top of the icon. It is drawn with the shadow already
            // cleared, so it has no glow.
            canvas.drawText(label,
                    key.x + (key.width / 2),
                    key.y + key.height / 2,
                    textPaint);
        }
    }

    /**
     * Reused by onDraw for the clip bounds, so no Rect is allocated per frame.
     */
    Rect clipRect = new Rect();

    @Override
    public void onDraw(Canvas canvas) {
        // The base class draws first, so the custom caps, labels and gradient are painted over its
        // output.
        super.onDraw(canvas);

        Rect padding = paddingRect;
        textPaint.setTypeface(typeface);
        // Defaults for each frame; drawKey and drawModifierKey reset the text size per key from
        // the label length.
        textPaint.setTextSize(smallTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if(rainbowMode)
        {
            // In rainbow mode the gradient covers the whole visible area, and the key caps are
            // then drawn over it.
            canvas.getClipBounds(clipRect);
            canvas.drawRect(clipRect,gradientPaint);
        }

        if(!keysHidden) {
            for (Keyboard.Key key : getKeyboard().getKeys()) {
                CharSequence label = key.label == null ? null : toDisplayLabel(key.label).toString();
                key.getCurrentDrawableState();

                // Keys with neither a label nor an icon are not redrawn here, so they show only
                // what the base class drew.
                if (label != null) {
                    //Draw single character key,special key etc

                    if(key.modifier)
                    {
                        drawModifierKey(canvas,key,padding);
                    }
                    else {
                        drawKey(canvas, key, padding);
                    }

                } else if (key.icon != null) {
                    if(key.modifier)
                    {
                        drawModifierKey(canvas,key,padding);
                    }
                    else {
                        drawKey(canvas, key, padding);
                    }
                }
            }
        }

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the backlight where it was paused, so returning to the window does not restart
        // the sequence.
        if (backlightAnimator != null) {
            backlightAnimator.resume();
        }
    }

    /**
     * The backlight pauses while the view is off the window (the emoji panel, or a replaced view),
     * so its endless frames no longer hold the view.
     */
    @Override
    public void onDetachedFromWindow() {
        // Pausing before the base detach stops the endless animators from calling invalidate on a
        // view that is off the window.
        if (backlightAnimator != null) {
            backlightAnimator.pause();
        }
        super.onDetachedFromWindow();
    }

    // Long-pressing the cancel key sends the custom code -100 to the listener
    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) {
        // Returning true consumes the long press, so no popup keyboard opens for the cancel key;
        // any other key gets the default long-press handling.
        if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
            getOnKeyboardActionListener().onKey(-100, null);
            return true;
        } else {
            return super.onLongPress(popupKey);
        }
    }

    /**
     * The subtype argument is not read; calling this only forces every key to redraw.
     */
    void setSubtypeOnSpaceKey(final InputMethodSubtype subtype) {

        invalidateAllKeys();
    }




}
