package com.renlara.mechanicalkeyboard;

/**
 * Attribute id arrays for obtainStyledAttributes, with each attribute at the index that its view
 * reads. The ids must ascend, which holds because aapt numbers the attrs of attrs.xml in this
 * order.
 */
public final class StyleableAttrIds {

    /**
     * 0 fade time, 1 milky glass, 2 colour.
     */
    public static final int[] LedLightView = {
            R.attr.fadeTime,
            R.attr.glassMilky,
            R.attr.lightColor
    };

    private StyleableAttrIds() {
    }
}
