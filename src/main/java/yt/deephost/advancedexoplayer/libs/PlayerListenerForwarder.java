/*
 * Bridges Config.PlayerListener callbacks to the AdvancedExoplayer component. Each callback calls
 * the matching method on the component's aix member, one to one, and passes any boolean argument
 * through unchanged. It keeps no state apart from the component reference. It does no filtering or
 * reordering, so events arrive in the order and on the thread the caller delivers them.
 */
package yt.deephost.advancedexoplayer.libs;

import yt.deephost.advancedexoplayer.AdvancedExoplayer;
import yt.deephost.advancedexoplayer.libs.data.Config;

public final class PlayerListenerForwarder implements Config.PlayerListener {
    private AdvancedExoplayer exoplayer;

    public PlayerListenerForwarder(AdvancedExoplayer exoplayer) {
        this.exoplayer = exoplayer;
    }

    @Override
    public final void onExitFullscreen() {
        exoplayer.aix.OnExitFullscreen();
    }

    @Override
    public final void onFullscreen() {
        exoplayer.aix.OnFullscreen();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        exoplayer.aix.OnIsPlayingChanged(isPlaying);
    }

    @Override
    public final void onVideoClose() {
        exoplayer.aix.OnVideoClose();
    }

    @Override
    public final void onVideoComplete() {
        exoplayer.aix.OnVideoComplete();
    }

    @Override
    public final void onVideoLoading() {
        exoplayer.aix.OnVideoLoading();
    }

    @Override
    public final void onVideoPlay() {
        exoplayer.aix.OnVideoPlay();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // No previous value is stored, so repeated identical visibility values are forwarded each
        // time.
        exoplayer.aix.OnVisibilityChanged(visible);
    }
}
