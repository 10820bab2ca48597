/*
 * Maps each built-in player control to a bitmap file, fetched by fixed file name through the
 * LiveTest helper passed to the constructor. Each method is a one-line lookup, so the returned
 * bitmap, and whether it can be null, depend entirely on what extensionPath returns for that name.
 * Nothing here caches, so every call goes back to extensionPath.
 */
package yt.deephost.advancedexoplayer.libs.exoplayer2.drawable;

import android.graphics.Bitmap;

import yt.deephost.advancedexoplayer.tools.LiveTest;

public class DefaultIcon{
        /**
         * Must be non-null, because every icon method dereferences it on each call.
         */
        LiveTest test;
        public DefaultIcon(LiveTest test){
            this.test=test;
        }

        /**
         * The method name and the file name differ, so renaming an image file means changing the
         * string literal here, not the method.
         */
        public Bitmap exo_controls_forward(){
            return test.extensionPath("exo_ic_forward.png");
        }
        public Bitmap exo_controls_rewind(){
            return test.extensionPath("exo_ic_rewind.png");
        }
        public Bitmap exo_ic_skip_next(){
            return test.extensionPath("exo_ic_skip_next.png");
        }
        public Bitmap exo_ic_skip_previous(){
            return test.extensionPath("exo_ic_skip_previous.png");
        }
        public Bitmap exo_ic_subtitle_off(){
            return test.extensionPath("exo_ic_subtitle_off.png");
        }
        public Bitmap exo_ic_subtitle_on(){
            return test.extensionPath("exo_ic_subtitle_on.png");
        }

        /**
         * Method names do not always match file names: audiotrack loads exo_ic_audio_track.png,
         * and the styled play and pause methods below load the circle filled images.
         */
        public Bitmap exo_styled_controls_audiotrack(){
            return test.extensionPath("exo_ic_audio_track.png");
        }
        /**
         * Loads the check mark image, which differs from the styled controls naming used in the
         * method name.
         */
        public Bitmap exo_styled_controls_check(){
            return test.extensionPath("exo_ic_check.png");
        }
        public Bitmap exo_styled_controls_fullscreen_enter(){
            return test.extensionPath("exo_ic_fullscreen_enter.png");
        }
        public Bitmap exo_styled_controls_fullscreen_exit(){
            return test.extensionPath("exo_ic_fullscreen_exit.png");
        }
        public Bitmap exo_styled_controls_pause(){
            return test.extensionPath("exo_ic_pause_circle_filled.png");
        }
        public Bitmap exo_styled_controls_play(){
            return test.extensionPath("exo_ic_play_circle_filled.png");
        }
        public Bitmap exo_styled_controls_settings(){
            return test.extensionPath("exo_ic_settings.png");
        }
        public Bitmap exo_styled_controls_speed(){
            return test.extensionPath("exo_ic_speed.png");
        }
        public Bitmap exo_styled_controls_zoom_in(){
            return test.extensionPath("exo_ic_zoom_in.png");
        }
        public Bitmap exo_styled_controls_zoom_out(){
            return test.extensionPath("exo_ic_zoom_out.png");
        }
    }
