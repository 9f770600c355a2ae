/*
 * Starts the keyboard through KeyboardHarness and presses code -102. That press must leave an
 * EmojiKeyboardView as the input view's last child, or the cast fails. The test then visits all
 * six pager pages, checks that every cell shows something and clicks the first cell on chosen
 * pages. It compares the emojis sent with the editor text, and last checks that the back button
 * restores the key view.
 */
package com.renlara.mechanicalkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {

    @Test
    public void emojiKeyShowsSixPagesWhoseCellsSendTheirEmojiAndBackReturnsToKeys() {
        KeyboardHarness kb = new KeyboardHarness("en_US").start(InputType.TYPE_CLASS_TEXT, 0);
        // inputView is a private field of SoftKeyboard, so it is read by reflection. The panel and
        // the key view are both added to it.
        LinearLayout input = ReflectionHelpers.getField(kb.ime, "inputView");
        kb.press(-102);
        EmojiKeyboardView panel = (EmojiKeyboardView) input.getChildAt(input.getChildCount() - 1);
        ViewPager pager = panel.findViewById(R.id.emoji_pager);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("flags", pager.getAdapter().getPageTitle(5));

        // Indexed by page. Pages with null get no click, so only pages 0, 1 and 5 add to the
        // expected text.
        String[] firstCell = {"😄", "🐶", null, null, null, "🇺🇸"};
        // Pages come from the adapter's private list rather than the pager's children, whose order
        // need not match the page order.
        List<View> pages = ReflectionHelpers.getField(pager.getAdapter(), "pageViews");
        StringBuilder sent = new StringBuilder();
        for (int page = 0; page < 6; page++) {
            pager.setCurrentItem(page, false);
            // Idling lets the pager attach the new current page before its parent is checked.
            KeyboardHarness.idle();
            GridView grid = (GridView) pages.get(page);
            assertSame(pager, grid.getParent());
            ListAdapter cells = grid.getAdapter();
            // Each page needs at least 29 cells. Image cells must hold a drawable and text cells,
            // such as flags, non-empty text.
            assertTrue(cells.getCount() >= 29);
            for (int i = 0; i < cells.getCount(); i++) {
                View cell = cells.getView(i, null, grid);
                if (cell instanceof ImageView) {
                    assertNotNull("page " + page + " cell " + i, ((ImageView) cell).getDrawable());
                } else {
                    assertTrue(((TextView) cell).getText().length() > 0);
                }
            }
            if (firstCell[page] != null) {
                // The clicked view is a fresh one from getView, so the test relies on the adapter
                // setting the listener on each view it makes.
                cells.getView(0, null, grid).performClick();
                sent.append(firstCell[page]);
            }
        }
        assertEquals(sent.toString(), kb.text());

        panel.findViewById(R.id.emoji_back).performClick();
        // After back, the key view must again be the last child of the input view.
        assertSame(kb.keyboardView(), input.getChildAt(input.getChildCount() - 1));
    }
}
