/*
 * Declares an empty class with no fields or methods.
 */
package yt.deephost.advancedexoplayer.libs;

public class EmptyMarker {}
