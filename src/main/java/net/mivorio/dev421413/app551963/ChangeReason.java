/*
 * Defines a fixed set of reasons a change can be tagged with.
 */
package net.mivorio.dev421413.app551963;

public enum ChangeReason {Center, Move, Zoom, Layout, Reset}
