// Stand-in for the DiscreteScrollView library (not served by Maven Central): where an item scales from.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {

    public enum X {
        CENTER;

        void applyTo(View item) {
            item.setPivotX(item.getWidth() / 2f);
        }
    }

    public enum Y {
        BOTTOM;

        void applyTo(View item) {
            item.setPivotY(item.getHeight());
        }
    }
}
