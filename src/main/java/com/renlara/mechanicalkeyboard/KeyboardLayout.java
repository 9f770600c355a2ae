/*
 * Extends the platform Keyboard so that, while keys are parsed from XML, the enter, space,
 * mode-change and two custom-coded keys are remembered. The last four are each kept alongside an
 * untouched partner copy parsed from the same XML. The enter key's label or icon is then set from
 * the editor's action. setCompactLayout switches between a compact row, where the space key takes
 * over the switch key's room, and the layout the partners describe. Every key is a TouchOffsetKey,
 * which shifts the hit area of the cancel key.
 */
package com.renlara.mechanicalkeyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

/**
 * Customized version of Keyboard class.
 */

public class KeyboardLayout extends Keyboard
{
    private Key  enterKey;
    private Key  spaceKey;
    private Key  modeKey;
    private Key  switchKey;
    /**
     * Partner keys are never changed, so they keep the XML widths, positions and icons that
     * setCompactLayout copies back.
     */
    private Key  modeKeyPartner;
    private Key  switchKeyPartner;
    private Key  spaceKeyPartner;
    private Key  extraKey;
    private Key  extraKeyPartner;

    public KeyboardLayout(Context context, int xmlLayoutResId)
    {
        super(context, xmlLayoutResId);
    }

    void updateActionKey(Resources res, int editorOptions)
    {
        // Does nothing when the layout has no key with the newline code.
        if (enterKey == null)
            return;

        CharSequence label;

        // The no-enter flag is kept in the mask, so an editor setting it matches no action case
        // and falls to the default return symbol; e.g. IME_ACTION_SEND alone gives the send label,
        // while SEND plus the flag gives the symbol.
        switch (editorOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION))
        {
            case EditorInfo.IME_ACTION_GO:
                enterKey.iconPreview = null;
                enterKey.icon = null;
                label = res.getText(R.string.label_go_key);
                break;

            case EditorInfo.IME_ACTION_NEXT:
                enterKey.iconPreview = null;
                enterKey.icon = null;
                label = res.getText(R.string.label_next_key);
                break;

            case EditorInfo.IME_ACTION_SEND:
                enterKey.iconPreview = null;
                enterKey.icon = null;
                label = res.getText(R.string.label_send_key);
                break;

            // Search shows only an icon, so it clears the label and returns before the shared
            // label assignment below.
            case EditorInfo.IME_ACTION_SEARCH:
                enterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search);
                enterKey.label = null;
                return;

            case EditorInfo.IME_ACTION_NONE:
            default:
                enterKey.icon = null;
                label = "⏎";
                break;
        }

        enterKey.label = label;
    }

    /**
     * The layout must define the mode, space and switch keys, because their partners are read
     * directly; the extra key is optional and is only touched when restoring.
     */
    void setCompactLayout(boolean flip)
    {
        if (flip)
        {
            // Use the partner keys information and setup the mode, switch and space key
            modeKey.width =  modeKeyPartner.width;
            modeKey.x = modeKeyPartner.x;

            spaceKey.width = spaceKeyPartner.width;
            spaceKey.x = spaceKeyPartner.x;

            switchKey.width = switchKeyPartner.width;
            switchKey.icon = switchKeyPartner.icon;
            switchKey.iconPreview = switchKeyPartner.iconPreview;

            if (extraKey != null)
            {
                extraKey.width = extraKeyPartner.width;
                extraKey.icon = extraKeyPartner.icon;
                extraKey.iconPreview = extraKeyPartner.iconPreview;
            }

        }
        else
        {
            // Enable compact mode
            modeKey.width =  modeKeyPartner.width;
            // Compact: the space key grows by the switch key's XML width and moves to where the
            // switch key starts, and the switch key shrinks to zero width with no icon.
            spaceKey.width = spaceKeyPartner.width + switchKeyPartner.width ;
            spaceKey.x = switchKey.x;
            switchKey.width = 0;
            switchKey.icon = null;
            switchKey.iconPreview = null;
        }
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser)
    {
        Key key = new TouchOffsetKey(res, parent, x, y, parser);

        switch (key.codes[0])
        {
            case '\n':
                enterKey = key;
                break;

            case ' ':
                spaceKey = key;
                // A second key is built from the same parser position, giving an independent copy
                // of the XML attributes.
                spaceKeyPartner = new TouchOffsetKey(res, parent, x, y, parser);
                break;

            case Keyboard.KEYCODE_MODE_CHANGE:
                modeKey = key;
                modeKeyPartner = new TouchOffsetKey(res, parent, x, y, parser);
                break;

            case -101:
                switchKey = key;
                switchKeyPartner = new TouchOffsetKey(res, parent, x, y, parser);
                break;

            case -102:
                extraKey = key;
                extraKeyPartner = new TouchOffsetKey(res, parent, x, y, parser);
                break;

        }
        return key;
    }

    static class TouchOffsetKey extends Keyboard.Key
    {
        public TouchOffsetKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser)
        {
            super(res, parent, x, y, parser);
        }

        public boolean isInside(int x, int y)
        {
            // Lowering y by 10 pixels before the test moves the cancel key's touch area down by 10
            // pixels: touches up to 10 px below its bottom edge count, while its top 10 px do not.
            if (codes[0] == Keyboard.KEYCODE_CANCEL)
                y -= 10;

            return super.isInside(x, y);
        }
    }
}
