/*
 * Maps a seek bar's progress onto the activity window's screen brightness, applying every change
 * at once, whether it came from the user or from code.
 */
package yt.deephost.advancedexoplayer.libs;

import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import yt.deephost.advancedexoplayer.libs.data.Config;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    private Config config;

    public BrightnessSeekListener(Config config) {
        this.config = config;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Window window = config.getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Progress is divided by 100, so 75 gives 0.75 and a bar with max 100 spans 0.0 to 1.0;
        // the value only takes effect once the attributes are set back on the window.
        layoutParams.screenBrightness = progress / 100.0F;
        window.setAttributes(layoutParams);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
