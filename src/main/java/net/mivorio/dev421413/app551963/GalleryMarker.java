package net.mivorio.dev421413.app551963;

/**
 * Marker interface.
 */
public interface GalleryMarker {}
