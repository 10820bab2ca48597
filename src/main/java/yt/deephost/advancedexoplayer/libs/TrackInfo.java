/*
 * Holds a track's bitrate, width, MIME type and group id. It exposes two comparators for sorting
 * these records. One sorts by bitrate and the other by width, highest first in both cases, with
 * the strings breaking ties.
 */
package yt.deephost.advancedexoplayer.libs;

import java.util.Comparator;

public final class TrackInfo {
    public final String groupId;

    public final String mimeType;

    // Bitrate descending, then both strings descending.
    private static final Comparator bitrateFirstOrder = (Comparator<TrackInfo>) (first, second) -> {
        // The arguments are compared in swapped order, so an entry with 128000 sorts before one
        // with 64000. Equal bitrates fall through to the string keys, which are also compared in
        // reverse.
        int i = Integer.compare(second.bitrate, first.bitrate);
        if (i != 0)
            return i;
        i = second.mimeType.compareTo(first.mimeType);
        if (i != 0)
            return i;
        return second.groupId.compareTo(first.groupId);
    };

    // Width descending, then both strings ascending.
    private static final Comparator widthFirstOrder = (Comparator<TrackInfo>) (first, second) -> {
        int i = Integer.compare(second.width, first.width);
        if (i != 0)
            return i;
        // Unlike the bitrate order, ties are compared first against second, so "video/avc" sorts
        // before "video/hevc" at equal width.
        i = first.mimeType.compareTo(second.mimeType);
        if (i != 0)
            return i;
        return first.groupId.compareTo(second.groupId);
    };

    private int bitrate;

    private int width;

    private TrackInfo(int bitrate, int width, String mimeType, String groupId) {
        this.bitrate = bitrate;
        this.width = width;
        this.mimeType = mimeType;
        this.groupId = groupId;
    }

    public TrackInfo(int bitrate, int width, String mimeType, String groupId, byte unused) {
        this(bitrate, width, mimeType, groupId);
    }

    public static Comparator getBitrateOrder() {
        return bitrateFirstOrder;
    }

    public static Comparator getWidthOrder() {
        return widthFirstOrder;
    }
}
