/*
 * Holds separate audio and video track lists, which start empty and can be changed.
 */
package yt.deephost.advancedexoplayer.libs;

import java.util.ArrayList;
import java.util.List;

public final class TrackLists {
    public final List audioTracks = new ArrayList();

    public final List videoTracks = new ArrayList();
}
