/*
 * Draws a horizontally scrollable strip of suggestion words and reports taps on them to the
 * keyboard service. setSuggestions copies the list and runs onDraw with a null canvas to lay the
 * words out, which fills itemOffsets, itemWidths and contentWidth. Later draws repaint the strip
 * and hit-test the last touch x against those spans to set selectedIndex. onTouchEvent hands drags
 * to a gesture detector that scrolls the strip, and on release passes selectedIndex to
 * pickSuggestion, so setService must be called before the user touches the view.
 */
package com.renlara.mechanicalkeyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CandidateView extends View {

    /**
     * Sentinel touch x meaning no finger is down; while the strip is unscrolled it matches no
     * word, since every word starts at x 0 or more.
     */
    private static final int OUT_OF_BOUNDS = -1;

    private SoftKeyboard keyboard;
    /**
     * Start x and width of each laid-out word, indexed like suggestions; both hold 32 slots and
     * onDraw writes one slot per suggestion.
     */
    private int itemOffsets[], itemWidths[];
    private int verticalPadding;

    private Rect padding;
    private Drawable selector;
    private List<String> suggestions;
    private int touchX = OUT_OF_BOUNDS;
    /**
     * Index of the word under the finger, set by onDraw's hit test and read on touch; -1 means
     * there is nothing to pick.
     */
    private int selectedIndex;
    /**
     * Total width of all words in pixels, used as the scroll range and as the right limit when
     * dragging.
     */
    private int contentWidth;

    /**
     * When true the first word is drawn highlighted as the recommendation, otherwise the second
     * word is.
     */
    private boolean firstIsRecommended;

    private static final List<String> EMPTY = new ArrayList<String>();

    private int recommendedColor;
    private int otherColor;
    private int normalColor;
    private Paint paint;

    /**
     * Set once the gesture detector sees a drag, so the hit test and ACTION_UP skip picking a
     * word; ACTION_DOWN clears it.
     */
    private boolean scrolled;

    private GestureDetector gestureDetector;
    /**
     * Scroll x that animateScrollStep moves toward in 20-pixel steps, one step per draw.
     */
    private int targetScrollX;

    public CandidateView(Context context) {
        super(context);

        //noinspection deprecation
        selector = context.getResources().getDrawable(android.R.drawable.list_selector_background);
        // Fixing the pressed, focused state makes the highlight behind the touched word always
        // draw in its pressed look.
        selector.setState(new int[] {
            android.R.attr.state_enabled,
            android.R.attr.state_focused,
            android.R.attr.state_window_focused,
            android.R.attr.state_pressed
        });

        Resources r = context.getResources();
        itemOffsets = new int[32];
        itemWidths  = new int[32];

        setBackgroundColor(r.getColor(R.color.candidate_background));

        normalColor = r.getColor(R.color.candidate_normal);
        recommendedColor = r.getColor(R.color.candidate_recommended);
        otherColor = r.getColor(R.color.candidate_other);
        verticalPadding = r.getDimensionPixelSize(R.dimen.candidate_vertical_padding);

        paint = new Paint();
        paint.setColor(normalColor);
        paint.setAntiAlias(true);
        paint.setTextSize(r.getDimensionPixelSize(R.dimen.candidate_font_height));
        paint.setStrokeWidth(0);

        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrolled = true;
                int sx = getScrollX();
                // distanceX is positive when the finger moves left, which scrolls the content
                // further right.
                sx += distanceX;
                if (sx < 0) {
                    sx = 0;
                }
                // Past the right end the step is undone rather than clamped: with width 300,
                // content 500 and scroll 190, a 20-pixel drag gives 210 + 300 = 510 > 500, so
                // scroll stays at 190.
                if (sx + getWidth() > contentWidth) {
                    sx -= distanceX;
                }
                // The target follows the drag so the animation in onDraw doesn't pull the strip
                // back.
                targetScrollX = sx;
                scrollTo(sx, getScrollY());
                invalidate();
                return true;
            }
        });
        setHorizontalFadingEdgeEnabled(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * A connection back to the service to communicate with the text field
     */
    public void setService(SoftKeyboard listener) {
        keyboard = listener;
    }

    @Override
    public int computeHorizontalScrollRange() {
        return contentWidth;
    }

    /**
     * If the canvas is null, then only touch calculations are performed to pick the target
     * candidate.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas != null) {
            super.onDraw(canvas);
        }
        // Reset before the null check so a missing list yields a zero scroll range.
        contentWidth = 0;

        if (suggestions == null) return;

        // Background padding is read once and cached; its top inset keeps the highlight and the
        // dividers below the top edge.
        if (padding == null) {
            padding = new Rect(0, 0, 0, 0);
            if (getBackground() != null) {
                getBackground().getPadding(padding);
            }
        }
        int x = 0;
        final int count = suggestions.size();
        final int height = getHeight();
        final Rect bgPadding = padding;
        final Paint paint = this.paint;
        final int touchX = this.touchX;
        final int scrollX = getScrollX();
        final boolean scrolled = this.scrolled;
        final boolean typedWordValid = firstIsRecommended;

        // Baseline that centres the text vertically; ascent is negative, so subtracting it moves
        // the baseline down by the text's height above the baseline.
        final int y = (int) (((height - this.paint.getTextSize()) / 2) - this.paint.ascent());
        for (int i = 0; i < count; i++) {
            String suggestion = suggestions.get(i);
            float textWidth = paint.measureText(suggestion);
            // Each word gets 60 pixels of margin on each side: a 100-pixel word spans 220 pixels
            // and its text starts at wordX + 60.
            final int wordWidth = (int) textWidth + 20 * 6;

            final int wordX = x;

            // Remember the position and width
            itemOffsets[i] = wordX;
            itemWidths[i] = wordWidth;

            paint.setColor(normalColor);
            // Hit test in content coordinates: touch x plus the scroll offset must fall inside
            // this word's span, and a drag in progress disables picking.
            if (touchX + scrollX >= wordX && touchX + scrollX < wordX + wordWidth && !scrolled) {
                if (canvas != null) {
                    canvas.translate(wordX, 0);
                    selector.setBounds(0, bgPadding.top, wordWidth, height);
                    selector.draw(canvas);
                    canvas.translate(-wordX, 0);
                }
                selectedIndex = i;
            }

            if (canvas != null) {
                // The recommended slot is index 0 when firstIsRecommended, else index 1; otherwise
                // index 0 keeps normalColor and every other word uses otherColor.
                if ((i == 1 && !typedWordValid) || (i == 0 && typedWordValid)) {
                    paint.setFakeBoldText(true);
                    paint.setColor(recommendedColor);
                } else if (i != 0) {
                    paint.setColor(otherColor);
                }
                canvas.drawText(suggestion, wordX + 60, y, paint);
                paint.setColor(otherColor);
                // Divider drawn in otherColor at each word's right edge.
                canvas.drawLine(wordX + wordWidth + 0.5f, bgPadding.top, wordX + wordWidth + 0.5f, height + 1, paint);
                paint.setFakeBoldText(false);
            }
            x += wordWidth;
        }
        contentWidth = x;
        // Each draw advances the scroll animation by one step, and that step's invalidate
        // schedules the next draw until scroll and target match.
        if (targetScrollX != getScrollX()) {
            animateScrollStep();
        }
    }

    /**
     * Moves scroll x 20 pixels toward targetScrollX and snaps to the target when a step would pass
     * it: with target 100 and scroll 90 the step gives 110, so it lands on 100 and requests a
     * layout.
     */
    private void animateScrollStep() {
        int dx = targetScrollX, x = getScrollX();
        if (dx > x) {
            x += 20;
            if (x < dx) {
                dx = x;
            } else {
                requestLayout();
            }
        } else {
            x -= 20;
            if (x > dx) {
                dx = x;
            } else {
                requestLayout();
            }
        }
        scrollTo(dx, getScrollY());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height includes the selector's own padding
        Rect selectorPadding = new Rect();
        selector.getPadding(selectorPadding);
        // The height fits one line of text plus vertical padding and the selector's insets, so the
        // pressed highlight fits inside the strip.
        final int desiredHeight = (int) paint.getTextSize() + verticalPadding
                + selectorPadding.top + selectorPadding.bottom;

        // Asks for 50 pixels of width; an exact width spec from the parent overrides it.
        final int measuredWidth = resolveSize(50, widthMeasureSpec);

        // Maximum possible width and desired height
        setMeasuredDimension(measuredWidth, resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Moves the detector handles as scrolls return here; other events fall through to the
        // switch.
        if (gestureDetector.onTouchEvent(me)) {
            return true;
        }

        int currentAction = me.getAction();
        int x = (int) me.getX();
        int y = (int) me.getY();
        // Each event records x so the next draw's hit test can pick the word under it.
        touchX = x;

        switch (currentAction) {
            case MotionEvent.ACTION_DOWN:
                scrolled = false;  // Will be checked in ACTION_UP
                break;
            case MotionEvent.ACTION_MOVE:
                // A move that reaches the top edge or above picks the selected word at once and
                // clears the selection, so it is sent only once.
                if (y <= 0) {
                    // Fling up!?
                    if (selectedIndex >= 0) {
                        keyboard.pickSuggestion(selectedIndex);
                        selectedIndex = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release picks a word only when no drag happened since ACTION_DOWN.
                if (!scrolled) {
                    if (selectedIndex >= 0) {
                        keyboard.pickSuggestion(selectedIndex);
                    }
                }
                selectedIndex = -1;
                // Clearing touch x and invalidating removes the highlight.
                resetTouch();
                requestLayout();
                return true;
            default:
                // Other actions, such as cancel, return without a redraw.
                return true;
        }

        invalidate();
        return true;
    }

    private void resetTouch() {
        touchX = OUT_OF_BOUNDS;
        invalidate();
    }

    public void clear() {
        // Every cleared view shares this one empty list instance.
        suggestions = EMPTY;
        touchX = OUT_OF_BOUNDS;
        selectedIndex = -1;
        invalidate();
    }

    public void setSuggestions(List<String> suggestions, boolean scrollToStart, boolean firstIsRecommended) {
        clear();

        if (suggestions != null) {
            // Copied, so later changes to the caller's list don't affect the layout; a null list
            // leaves the empty list set by clear.
            this.suggestions = new ArrayList<String>(suggestions);
        }

        this.firstIsRecommended = firstIsRecommended;
        // Scroll and target are both reset so no leftover animation runs over the new list.
        scrollTo(0, 0);
        targetScrollX = 0;
        // Compute the total width
        onDraw(null);
        invalidate();
        requestLayout();
    }
}
