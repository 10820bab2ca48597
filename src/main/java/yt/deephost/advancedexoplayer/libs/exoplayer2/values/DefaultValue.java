/*
 * Groups fixed English text for player controls and track choices, plus one tag string. Every
 * field is public static final, and the String ones are compile-time constants, so the compiler
 * copies their values into the classes that read them.
 */
package yt.deephost.advancedexoplayer.libs.exoplayer2.values;

public class DefaultValue {

    public static final String tag = "EXO-TAG";

    /**
     * Track labels, including role names and the "Auto" and "None" selection choices.
     */
    public static final String exo_track_selection_title_audio = "Audio";
    public static final String exo_track_role_alternate = "Alternate";
    public static final String exo_track_role_supplementary = "Supplementary";
    public static final String exo_track_role_commentary = "Commentary";
    public static final String exo_track_role_closed_captions = "CC";
    public static final String exo_track_selection_auto = "Auto";
    public static final String exo_track_selection_none = "None";
    /**
     * Channel-layout labels run from 7.1 down to mono, with a generic surround label and an
     * "Unknown" fallback.
     */
    public static final String exo_track_surround_5_point_1 = "5.1 surround sound";
    public static final String exo_track_surround_7_point_1 = "7.1 surround sound";
    public static final String exo_track_surround = "Surround sound";
    public static final String exo_track_stereo = "Stereo";
    public static final String exo_track_mono = "Mono";
    public static final String exo_track_unknown = "Unknown";

    public static final String exo_controls_fastforward_description = "Fast forward";
    public static final String exo_controls_pause_description = "Pause";
    public static final String exo_controls_play_description = "Play";
    public static final String exo_controls_rewind_description = "Rewind";
    public static final String exo_controls_hide = "Hide player controls";
    public static final String exo_controls_show = "Show player controls";

    /**
     * The enter and exit descriptions form a pair for one fullscreen toggle.
     */
    public static final String exo_controls_fullscreen_exit_description = "Exit fullscreen";
    public static final String exo_controls_fullscreen_enter_description = "Enter fullscreen";

    /**
     * The seven entries run from slowest to fastest, and "Normal" sits at index 3, between 0.75x
     * and 1.25x, where 1x falls.
     */
    public static final String [] exo_controls_playback_speeds = new String[] {"0.25x","0.5x","0.75x","Normal","1.25x","1.5x","2x"};
    public static final String exo_controls_playback_speed = "Speed";
    public static final String exo_controls_settings_description = "Settings";

}
