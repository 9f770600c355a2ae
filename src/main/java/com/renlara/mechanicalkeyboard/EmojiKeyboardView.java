package com.renlara.mechanicalkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * The emoji panel that SoftKeyboard shows in place of the keys: the six emoji pages with their
 * titles, and a button back to the keys. Its context is the SoftKeyboard that inflated it.
 */
public class EmojiKeyboardView extends LinearLayout {

    public EmojiKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewPager pager = findViewById(R.id.emoji_pager);
        pager.setAdapter(new EmojiPagerAdapter(getContext(), pager, ViewGroup.LayoutParams.MATCH_PARENT));

        findViewById(R.id.emoji_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SoftKeyboard) getContext()).hideEmojiKeyboard();
            }
        });
    }

    /**
     * The view that the keyboard adds to its input view.
     */
    public View getView() {
        return this;
    }
}
