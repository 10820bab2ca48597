/*
 * Sets the music stream volume from a seek bar's progress on every change.
 */
package yt.deephost.advancedexoplayer.libs;

import android.media.AudioManager;
import android.widget.SeekBar;

import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.StyledPlayerControlView;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    private StyledPlayerControlView controlView;

    public VolumeSeekListener(StyledPlayerControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as the volume index rather than a percentage, so progress 5
        // sets index 5. Passing flags 0 shows no system volume panel.
        controlView.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
