/*
 * Names the five media kinds callers can choose between; it carries no data or behaviour.
 */
package yt.deephost.advancedexoplayer.libs.data;

public enum MediaTypes{
        Normal,
        Hls,
        Dash,
        Stream,
        Rtps
}
