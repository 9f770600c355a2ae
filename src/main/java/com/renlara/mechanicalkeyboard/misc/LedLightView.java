/*
 * Draws a round LED indicator and animates its brightness. onSizeChanged lays out the face, ring,
 * glass and glow rectangles, sets their paints and bakes the face and glass into bitmaps. onDraw
 * then composites the face bitmap, a radial glow and the glass. Brightness is a 0 to 1 intensity
 * set through setLightIntensity, which an ObjectAnimator drives by the property name
 * "lightIntensity"; each change rebuilds the gradient colors and marks them dirty, so the next
 * draw makes a new glow shader. As a Checkable, checking fades to full intensity and unchecking
 * fades to zero.
 */
package com.renlara.mechanicalkeyboard.misc;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Checkable;

import com.renlara.mechanicalkeyboard.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * LED_Light View Widget:
 *
 * Custom widget for displaying an animated led light view.
 * The widget supports fading on and off with selected colors.
 *
 */
public class LedLightView extends View implements Checkable
{
    int lightColor;
    /**
     * Fade time in milliseconds for a full 0 to 1 change; smaller changes take a proportional
     * share of it.
     */
    int animationDuration;
    boolean glassMilky;

    private RectF outerRect = new RectF();
    private RectF innerRect = new RectF();
    private RectF glassRect = new RectF();
    private RectF glowRect = new RectF();
    /**
     * Reused arrays for the glow gradient: index 0 is the center and index 3 the rim.
     */
    final int radialColors[] = new int[4];
    final float radialStops[] = new float[4];
    /**
     * Scratch HSV buffer shared by the tint and gradient code, each of which overwrites it.
     */
    final float hsvTemp[] = new float[3];
    float intensity = 0.f;
    /**
     * Set whenever the gradient arrays change; onDraw rebuilds the glow shader only while it is
     * set.
     */
    private boolean colorsDirty;
    private boolean checked = false;
    /**
     * Null until the first size change, and onDraw draws nothing before then.
     */
    private Bitmap faceBitmap = null;
    private Bitmap glassBitmap = null;
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint;
    private final Paint glowPaint;
    private final Paint glassPaint;
    private ObjectAnimator animator;

    /**
     * LedLightView constructor.
     *
     * Reads the light color (default red), the milky glass flag
     * and the fade time (default 250ms) from the xml attributes.
     */
    public LedLightView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.argb(0x4f, 0x33, 0x36, 0x33));

        // These paints must exist before readAttributes, because reading the color calls
        // setLightColor, which may tint glassPaint.
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setStyle(Paint.Style.FILL);
        glassPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glassPaint.setAntiAlias(true);

        // Read attributes and apply them
        readAttributes(attrs);
        // Builds the first gradients at zero intensity, so the LED starts dark.
        setLightIntensity(intensity);
    }

    /**
     * Convenience method to render the widget to a bitmap.
     *
     * @param width Width of the view
     * @param height Height of the view
     */
    private void buildFaceBitmap(int width, int height) {
        if (faceBitmap != null && !this.isInEditMode())
            faceBitmap.recycle();

        // Drawn in the order highlight, stroke, shadow, ring: the shadow oval covers the highlight
        // except for a thin band between innerRect and outerRect, which shows as a lit rim.
        faceBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(faceBitmap);

        // Draw the highlight
        canvas.drawOval(outerRect, highlightPaint);

        // Draw the stroke
        canvas.drawOval(outerRect, strokePaint);

        // Draw the shadow
        canvas.drawOval(innerRect, shadowPaint);
        // Draw the ring
        canvas.drawOval(innerRect, ringPaint);
    }

    /**
     * The parameter shadows the outerRect field; the size comes from the parameter and the
     * rotation center from the field, and onSizeChanged passes the field itself.
     */
    private void buildGlassBitmap(RectF outerRect)
    {
        if (glassBitmap != null)
            glassBitmap.recycle();

        int resId = glassMilky ? R.drawable.glass_milky: R.drawable.glass_clear;
        InputStream is = getResources().openRawResource(resId);

        Bitmap srcBitmap;
        BitmapFactory.Options bitmapSettings = new BitmapFactory.Options();
        // inScaled false decodes the image at its own pixel size without density scaling, so it is
        // scaled only once, to the face size.
        bitmapSettings.inScaled = false;
        srcBitmap = BitmapFactory.decodeStream(is, null, bitmapSettings);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap dstBitmap = Bitmap.createScaledBitmap(srcBitmap, (int) outerRect.width(), (int) outerRect.height(), true);

        glassBitmap = Bitmap.createBitmap((int) outerRect.width(), (int) outerRect.height(), Bitmap.Config.ARGB_8888);

        if (!this.isInEditMode())
            srcBitmap.recycle();

        int pos[] = new int[2];
        getLocationOnScreen(pos);

        double xoff = pos[1] + this.outerRect.centerY();
        double yoff = pos[0] + this.outerRect.centerX();

        // Rotate the glass texture depending on the position on screen, with some randomness
        int r = (int) Math.sqrt(xoff * xoff + yoff * yoff);
        // The angle, which rotate takes as degrees, comes from the view's screen position and then
        // gets a random shift between -20 and -10, so each rebuild can turn the texture
        // differently.
        double angle = Math.cos(xoff / r) * 57.2957795;
        angle += Math.random() * 10.0 - 20.0;

        Canvas drawCanvas = new Canvas(glassBitmap);
        // Rotating about the bitmap center keeps the texture centered in the face.
        drawCanvas.rotate((float) angle, this.outerRect.width() / 2.0f, this.outerRect.height() / 2.f);
        drawCanvas.drawBitmap(dstBitmap, 0, 0, null);

        if (!this.isInEditMode())
            dstBitmap.recycle();

        BitmapShader shader = new BitmapShader(glassBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        glassPaint.setShader(shader);
    }

    private void readAttributes(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LedLightView);

        // The color defaults to opaque red, milky glass to true and the fade time to 250 ms.
        int lightColor = a.getColor(R.styleable.LedLightView_lightColor, Color.RED);
        // glassMilky is read before setLightColor below, which checks it to decide whether to tint
        // the glass.
        this.glassMilky = a.getBoolean(R.styleable.LedLightView_glassMilky, true);
        this.animationDuration = a.getInteger(R.styleable.LedLightView_fadeTime, 250);

        setLightColor(lightColor);
        a.recycle();
    }

    private void applyBodyTint()
    {
        if (!this.isInEditMode())
        {
            Color.colorToHSV(lightColor, hsvTemp);
            // Saturation drops to 45% and value to 20%, and the result is used as both multiply
            // and add of the filter; for pure red, HSV (0, 1, 1) becomes (0, 0.45, 0.2), about RGB
            // (51, 28, 28).
            hsvTemp[1] *= 0.45f;
            hsvTemp[2] *= 0.2f;
            glassPaint.setColorFilter(new LightingColorFilter(
                    Color.HSVToColor(hsvTemp),
                    Color.HSVToColor(hsvTemp)));
        }
    }

    private void updateGradients()
    {
        // Alphas scale with intensity: at 0.5 the rim stays fully transparent, the 0.7 stop gets
        // 77 and the center 127; at 0 the whole glow is invisible.
        int darkestAlpha =  (int) Math.min(255, 0.f * intensity);
        int brightAlpha =   (int) Math.min(255, 155.f * intensity);
        int lightestAlpha = (int) Math.min(255, 255.f * intensity);
        Color.colorToHSV(lightColor, hsvTemp);
        // Setting the HSV value to the intensity darkens the color as the LED dims, on top of the
        // alpha fade.
        hsvTemp[2] = intensity;
        int colorValue = Color.HSVToColor(hsvTemp);
        int red = Color.red(colorValue);
        int green = Color.green(colorValue);
        int blue = Color.blue(colorValue);

        radialColors[3] = Color.argb(darkestAlpha, red, green, blue);
        radialColors[2] = Color.argb(brightAlpha, red, green, blue);

        // Desaturating by up to 45% at full intensity gives the two center stops a paler core than
        // the outer stops.
        hsvTemp[1] -= hsvTemp[1] * 0.45f * intensity;
        radialColors[1] = Color.HSVToColor(lightestAlpha, hsvTemp);
        radialColors[0] = Color.HSVToColor(lightestAlpha, hsvTemp);
        radialStops[3] = 1.f;
        radialStops[2] = 0.7f;
        radialStops[1] = 0.33f;
        radialStops[0] = 0.f;

        colorsDirty = true;
    }

    private void animateIntensity(float newValue, final int color)
    {
        // ObjectAnimator finds setLightIntensity through this property name, so renaming that
        // method breaks the fade.
        animator = ObjectAnimator.ofFloat(this, "lightIntensity", intensity, newValue);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setEvaluator(new FloatEvaluator());

        // The duration is proportional to the distance: with a 250 ms fade time, going from 0.4 to
        // 1 takes 150 ms, and equal start and end values take 0.
        float diff = Math.abs(newValue - intensity);
        long duration = (long) (animationDuration * diff);
        animator.setDuration(duration);

        // Switch to the new color once the fade has finished
        if (color != lightColor)
        {
            // Until this runs the fade keeps the old color; setLightColor then rebuilds the
            // gradients with the new one.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // Nothing to watch for here
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    setLightColor(color);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // Nothing to watch for here...
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    // Nothing to watch for here
                }
            });
        }

        animator.start();
    }

    /**
     * Fades the LED to a specific light intensity.
     *
     * @param newValue Target light intensity (valid values 0.f to 1.f)
     */
    public void fadeTo(final float newValue)
    {
        // Passes the current color, so animateIntensity adds no color-change listener.
        queueFade(newValue, false, lightColor);
    }

    /**
     * Fades the LED to a specific light intensity with a specific color.
     *
     * @param newValue Target light intensity (valid values 0.f to 1.f)
     * @param queue  Waits for the current animation to finish if set to true,
     *               otherwise cancels it
     *
     * @param color 32 bit color (RGB). Currently alpha gets ignored.
     */
    public void queueFade(float newValue, boolean queue, final int color)
    {
        // When a fade is running, the new one is chained to its end; with queue false the running
        // fade is cancelled at once, and because a cancelled Animator still reports
        // onAnimationEnd, the new fade starts from the intensity reached so far.
        if (animator != null && animator.isRunning())
        {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator)
                {
                    // Nothing to watch for here
                }

                @Override
                public void onAnimationEnd(Animator animator)
                {
                    // The listener removes itself before animateIntensity replaces the animator
                    // field, so the field still names the animator it was added to and it fires
                    // only once.
                    LedLightView.this.animator.removeListener(this);
                    animateIntensity(newValue, color);
                }

                @Override
                public void onAnimationCancel(Animator animator)
                {
                    // Nothing to watch for here...
                }

                @Override
                public void onAnimationRepeat(Animator animator)
                {
                    // Nothing to watch for here
                }
            });
            if (!queue)
                animator.cancel();
        } else {
            animateIntensity(newValue, color);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Nothing is drawn until onSizeChanged has built the bitmaps.
        if (faceBitmap == null)
            return;

        canvas.drawBitmap(faceBitmap, 0, 0, null);


        // The shader is rebuilt only when the colors changed; its radius is half the glow height,
        // which equals half the width because glowRect is square.
        if (colorsDirty && !this.isInEditMode()) {
            float radius = glowRect.height() / 2.0f;

            RadialGradient glowShader = new RadialGradient(glowRect.centerX(), glowRect.centerY(),
                    radius, radialColors, radialStops,
                    Shader.TileMode.CLAMP);

            glowPaint.setShader(glowShader);

            colorsDirty = false;
        }
        canvas.drawOval(glowRect, glowPaint);
        canvas.save();
        // glassRect starts at 0,0 to line up with the glass shader's bitmap, so the canvas is
        // moved to the ring's corner and restored afterwards.
        canvas.translate(innerRect.left, innerRect.top);
        canvas.drawOval(glassRect, glassPaint);
        canvas.restore();
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable)
    {
        // Unwraps the Bundle built by onSaveInstanceState, so the keys must match there;
        // setChecked fades to the saved state rather than jumping to it.
        if (parcelable instanceof Bundle) {
            Bundle b = (Bundle) parcelable;
            setChecked(b.getBoolean("isOn"));
            parcelable = b.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // A running fade is cancelled first, which also runs any end listeners attached to it
        // before the state is saved.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        Parcelable parcelable = super.onSaveInstanceState();

        Bundle b = new Bundle();
        b.putParcelable("instanceState", parcelable);
        b.putBoolean("isOn", checked);
        parcelable = b;
        return parcelable;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // Both sizes must be positive and at least one must differ from before; the bitwise | on
        // booleans evaluates both sides and acts as OR.
        if (w > 0 && h > 0 && (w != oldw | h != oldh))
        {
            // For 200x100 the side is 100: outerRect (50,0,150,100) is inset by 10 to
            // (60,10,140,90), innerRect is inset by 2 more to (62,12,138,88), glassRect is
            // (0,0,76,76), glowRect grows back to (50,0,150,100), and radius becomes 80 for the
            // gradients.
            float radius = Math.min(w, h);

            float left = (w - radius) / 2.0f;
            float top = (h - radius) / 2.0f;

            float inset = radius * 0.02f;

            // Face
            outerRect.set(left, top, left + radius, top + radius);
            outerRect.inset(radius * 0.1f, radius * 0.1f);

            // Ring
            innerRect.set(outerRect.left + inset, outerRect.top + inset, outerRect.right - inset, outerRect.bottom - inset);

            // Glass
            glassRect.set(0, 0,
                    innerRect.width(), innerRect.height());

            // Glow
            glowRect.set(outerRect);
            glowRect.inset(-radius * 0.1f, -radius * 0.1f);

            radius -= radius * 0.1f * 2.0f;

            // Face shadow
            shadowPaint.setShader(new LinearGradient(
                    outerRect.left + radius * 0.4f, outerRect.top + 0.f,
                    outerRect.right + radius * 0.6f, outerRect.bottom,
                    Color.rgb(0x30, 0x35, 0x30), Color.rgb(0x10, 0x12, 0x10), Shader.TileMode.CLAMP));
            // Face highlight
            highlightPaint.setShader(new LinearGradient(
                    outerRect.left + radius * 0.4f, outerRect.top + 0.f,
                    outerRect.left + radius * 0.6f, outerRect.bottom,
                    Color.rgb(0xA0, 0xA5, 0xA0), Color.rgb(0x30, 0x32, 0x30), Shader.TileMode.CLAMP));

            // In that example the stroke is 0.4 px wide.
            strokePaint.setStrokeWidth(radius * 0.005f);

            // Ring shadow
            if (!isInEditMode())
            {
                // The ring shading sits in the band from 96% to 99% of the ring's radius.
                ringPaint.setShader(new RadialGradient(innerRect.centerX(), innerRect.centerY(),
                        innerRect.width() / 2.0f,
                        new int[]{0x00000000, 0x00000500, 0x50000500},
                        new float[]{0.96f, 0.96f, 0.99f}, Shader.TileMode.MIRROR));
            }
            ringPaint.setStyle(Paint.Style.FILL);

            // Change the glass mode to give us some light as well
            if (!isInEditMode())
                glassPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
            // The bitmaps come last because they read the rectangles and paints set above.
            buildFaceBitmap(w, h);
            buildGlassBitmap(outerRect);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;

        fadeTo(checked ? 1.f: 0.f);
    }

    /**
     * Sets the color of the LED.
     *
     * @param value Valid values: 0x00RRGGBB
     */
    public void setLightColor(int value)
    {
        // Takes effect at once, so a fade already running continues in the new color.
        lightColor = value;
        if (glassMilky) applyBodyTint();
        updateGradients();
        invalidate();
    }

    /**
     * Sets the intensity value for the LED.
     *
     * @param value Valid values between 0.0f and 1.0f
     */
    public void setLightIntensity(float value)
    {
        // Called by the fade animator on every frame as well as directly; each call recomputes the
        // gradients and requests a redraw.
        intensity = value;
        updateGradients();
        invalidate();
    }

    @Override
    public void toggle()
    {
        // setChecked stores the flag again and starts the fade.
        checked = !checked;
        setChecked(checked);
    }
}
