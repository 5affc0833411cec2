/*
 * Three constants for which horizontal edge, if any, applies.
 */
package net.mivorio.dev421413.app551963;

enum ScrollEdge {
    NONE,
    LEFT,
    RIGHT
}
