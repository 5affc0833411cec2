package net.mivorio.dev421413.app551963;

// Only created through the package-private constructor; see TokenHolder.
public final class ConstructorToken {

    ConstructorToken() {

    }
}
