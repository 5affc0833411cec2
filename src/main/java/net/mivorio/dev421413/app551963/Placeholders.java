/*
 * Empty final class with no members to use.
 */
package net.mivorio.dev421413.app551963;

public final class Placeholders {
}
