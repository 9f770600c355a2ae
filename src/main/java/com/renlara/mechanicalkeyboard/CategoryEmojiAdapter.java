package com.renlara.mechanicalkeyboard;

import android.content.Context;

import app.emoji.EmojiEntry;
import icons.EmojiResources;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryEmojiAdapter extends EmojiGridAdapter {

    public CategoryEmojiAdapter(Context context, EmojiEntry[] emojis, EmojiResources.EmojiCategory category)
    {
        // The context must be a SoftKeyboard. The emojis are copied into a new list, so later
        // changes to the array's slots are not seen.
        super((SoftKeyboard) context);
        this.emojis = new ArrayList<>(Arrays.asList(emojis));
        this.category = category;
    }
}
