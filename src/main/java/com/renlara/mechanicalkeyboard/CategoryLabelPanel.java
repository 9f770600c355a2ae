package com.renlara.mechanicalkeyboard;

import android.content.Context;

import app.emoji.EmojiEntry;
import icons.EmojiResources;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryLabelPanel extends EmojiGridAdapter {

    public CategoryLabelPanel(Context context, EmojiEntry[] labels, EmojiResources.EmojiCategory category)
    {
        // The context must be a SoftKeyboard. The labels are copied into a new list, so later
        // changes to the array's slots are not seen.
        super((SoftKeyboard) context);
        this.emojis = new ArrayList<>(Arrays.asList(labels));
        this.category = category;
    }
}
