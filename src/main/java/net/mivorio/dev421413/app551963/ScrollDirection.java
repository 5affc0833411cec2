/*
 * Three scroll directions, passed to show as its initial direction.
 */
package net.mivorio.dev421413.app551963;

public enum ScrollDirection {
	NONE,
	DOWN,
	UP
}
