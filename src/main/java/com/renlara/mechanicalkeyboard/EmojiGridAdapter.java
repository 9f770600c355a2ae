/*
 * Base grid adapter that shows one emoji category as tappable images and types the tapped emoji
 * through the keyboard service. Subclasses must fill emojis and category before the grid asks for
 * the count or for views. getView finds each image in the category's drawable map by the entry's
 * code. The click listener it attaches sends that entry's emoji text to the keyboard with
 * sendText.
 */
package com.renlara.mechanicalkeyboard;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.emoji.EmojiEntry;
import icons.EmojiResources;

import java.util.ArrayList;

public abstract class EmojiGridAdapter extends BaseAdapter {


    /**
     * Selects which drawable map getView reads; a value with no matching case leaves the image
     * unset.
     */
    EmojiResources.EmojiCategory category;
    /**
     * Entries in grid order; position indexes this list for the image, the click and the logs.
     */
    protected ArrayList<EmojiEntry> emojis;
    protected SoftKeyboard keyboard;

    public EmojiGridAdapter(SoftKeyboard context) {
        this.keyboard = context;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    /**
     * No item objects or ids are provided; views and clicks read emojis directly by position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView img;
        // A new ImageView is built only when none is recycled; a reused view keeps its padding and
        // gets a new image and listener below.
        if (convertView == null) {
             img = new ImageView(keyboard);

            // Converts 10 dp to pixels: at a density of 2 that gives 20 pixels on the sides and 24
            // (1.2 times) above and below.
            int padding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, keyboard.getResources().getDisplayMetrics());
            img.setPadding(padding, (int) (padding * 1.2), padding, (int) (padding * 1.2));
            img.setAdjustViewBounds(true);

        }
        else
        {
            img = (ImageView) convertView;
        }


        switch(category)
        {
            case NATURE:
                Log.d("Nature key", String.valueOf(EmojiResources.natureDrawables.keyAt(position)));
                // The image is looked up by the entry's code, not by position; the log line before
                // it prints the map key at the same position.
                img.setImageResource(EmojiResources.natureDrawables.get(emojis.get(position).getCode()));
                break;
            case PLACES:
                Log.d("Places key", String.valueOf(EmojiResources.placeDrawables.keyAt(position)));
                img.setImageResource(EmojiResources.placeDrawables.get(emojis.get(position).getCode()));
                break;
            case OBJECTS:
                Log.d("Objects key", String.valueOf(EmojiResources.objectDrawables.keyAt(position)));
                img.setImageResource(EmojiResources.objectDrawables.get(emojis.get(position).getCode()));
                break;
            case SYMBOLS:
                Log.d("Symbols key", String.valueOf(EmojiResources.symbolDrawables.keyAt(position)));
                img.setImageResource(EmojiResources.symbolDrawables.get(emojis.get(position).getCode()));
                break;
            case PEOPLE:
                Log.d("People key", String.valueOf(EmojiResources.peopleDrawables.keyAt(position)));
                img.setImageResource(EmojiResources.peopleDrawables.get(emojis.get(position).getCode()));
                break;
            default:
                break;
        }
          img.setBackgroundResource(R.drawable.btn_background);
        // A new listener is set on every bind, so a recycled view sends the emoji for its current
        // position.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call is the click's only effect; the calls after it just log.
                keyboard.sendText(emojis.get(position).getEmoji());
                Log.d("EMOJI icon", String.valueOf(emojis.get(position).getIcon()));
                Log.d("EMOJI Emoji", String.valueOf(emojis.get(position).getEmoji()));
                Log.d("EMOJI Emojivalue", String.valueOf(emojis.get(position).getEmojiValue()));
                Log.d("EMOJI Timestamp", String.valueOf(emojis.get(position).getTimestamp()));
                // Logs the map key at this position and the drawable that the entry's code
                // resolves to in the current category.
                switch(category)
                {
                    case NATURE:
                    {
                        int natureKey = EmojiResources.natureDrawables.keyAt(position);
                        Log.d("DRAWABLE", String.valueOf(EmojiResources.natureDrawables.get(emojis.get(position).getCode())));
                        Log.d("Nature key", String.valueOf(natureKey));
                        break;
                    }
                    case PLACES:

                        Log.d("Places key", String.valueOf(EmojiResources.placeDrawables.keyAt(position)));
                        Log.d("DRAWABLE", String.valueOf(EmojiResources.placeDrawables.get(emojis.get(position).getCode())));
                        break;
                    case OBJECTS:

                        Log.d("Objects key", String.valueOf(EmojiResources.objectDrawables.keyAt(position)));
                        Log.d("DRAWABLE", String.valueOf(EmojiResources.objectDrawables.get(emojis.get(position).getCode())));
                        break;
                    case SYMBOLS:

                        Log.d("Symbols key", String.valueOf(EmojiResources.symbolDrawables.keyAt(position)));
                        Log.d("DRAWABLE", String.valueOf(EmojiResources.symbolDrawables.get(emojis.get(position).getCode())));
                        break;
                    case PEOPLE:

                        Log.d("People key", String.valueOf(EmojiResources.peopleDrawables.keyAt(position)));
                        Log.d("DRAWABLE", String.valueOf(EmojiResources.peopleDrawables.get(emojis.get(position).getCode())));
                        break;
                    default:
                        break;
                }

            }
        });
        return img;
    }

}
