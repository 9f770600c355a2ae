/*
 * Feeds the fixed list of key labels into a grid, where each cell is a padded text view that sends
 * its label's text to the keyboard service when tapped. The context passed in must be the
 * SoftKeyboard itself, since it is cast and kept both for building views and for sending text.
 */
package com.renlara.mechanicalkeyboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class KeyLabelAdapter extends BaseAdapter {
    private SoftKeyboard keyboard;
    private ArrayList<String> labels;

    /**
     * Label Grid Adapter. Enables a set of key labels
     * to be shown in a grid
     */
    public KeyLabelAdapter(Context context)
    {
        super();
        keyboard = (SoftKeyboard) context;
        labels = new ArrayList<String>(Arrays.asList(KeyLabels.LABELS));
    }

    public int getCount()
    {
        // The count comes from the label array, which matches the list because the list is copied
        // from that array once and never changed.
        return KeyLabels.LABELS.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView label;

        if (convertView == null) {
            label = new TextView(keyboard);
            // 10 dp in pixels; the same number is reused as the text size in sp, and the vertical
            // padding is 1.2 times it, e.g. 30 px gives 36 px at top and bottom.
            int labelPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, keyboard.getResources().getDisplayMetrics());
            label.setPadding(labelPadding, (int) (labelPadding * 1.2), labelPadding, (int) (labelPadding * 1.2));
            label.setTextSize(labelPadding);
        } else {
            label = (TextView) convertView;
        }

        label.setText(labels.get(position));
        label.setBackgroundResource(R.drawable.btn_background);
        // The listener is set again on every call because a recycled view may arrive holding the
        // listener of another position.
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyboard.sendText(labels.get(position));
            }
        });

        return label;
    }

}
