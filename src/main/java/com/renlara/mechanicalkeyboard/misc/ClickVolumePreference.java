package com.renlara.mechanicalkeyboard.misc;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

/**
 * The custom click volume, picked on a seek bar and stored as an int from 0 to 99; SoftKeyboard
 * plays the clicks at (value + 1) out of 100.
 */
public class ClickVolumePreference extends DialogPreference {
    private SeekBar seekBar;

    public ClickVolumePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateDialogView() {
        seekBar = new SeekBar(getContext());
        seekBar.setMax(99);
        seekBar.setProgress(getPersistedInt(0));
        return seekBar;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            persistInt(seekBar.getProgress());
        }
    }
}
