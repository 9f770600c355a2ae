/*
 * Builds a GridView that shows whatever the given adapter supplies, using auto-fit columns each 50
 * dp wide so the number of columns follows the grid's width. The context and adapter are kept from
 * construction and reused for every grid created.
 */
package com.renlara.mechanicalkeyboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class KeyGridFactory {
    private Context context;
    private BaseAdapter adapter;

    public KeyGridFactory(Context context, BaseAdapter adapter)
    {
        this.context = context;
        this.adapter = adapter;
    }

    public View createGridView()
    {
        GridView labelPanel;

        labelPanel = new GridView(this.context);
        labelPanel.setColumnWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics()));
        labelPanel.setNumColumns(GridView.AUTO_FIT);
        labelPanel.setAdapter(adapter);

        return labelPanel;
    }
}
