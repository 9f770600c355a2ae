package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Tells its listener when the ringer mode changes, so the keyboard can mute its clicks.
 */
public class KeyboardReceiver extends BroadcastReceiver {

    public interface RingerModeListener {
        void updateSilentState();
    }

    private final RingerModeListener listener;

    public KeyboardReceiver(RingerModeListener listener) {
        this.listener = listener;
    }

    public IntentFilter getIntentFilter() {
        return new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.updateSilentState();
    }
}
