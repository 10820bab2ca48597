/*
 * Routes a back-button click through the shared Config, where PlayerManager decides whether the
 * click only leaves fullscreen or becomes a close request to the player listener.
 */
package yt.deephost.advancedexoplayer.libs;

import android.view.View;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.manager.PlayerManager;

/**
 * The back button: in fullscreen it leaves fullscreen, otherwise it raises OnVideoClose.
 */
public class BackButtonClickListener implements View.OnClickListener {
    private Config config;

    public BackButtonClickListener(Config config) {
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        PlayerManager playerManager = config.getPlayerManager();
        // Fullscreen is checked first, so a click in fullscreen never raises a close; the next
        // click, once out of fullscreen, does.
        if (playerManager.isFullscreen()) {
            playerManager.setFullscreen(false);
        } else {
            config.getPlayerListener().onVideoClose();
        }
    }
}
