package net.mivorio.dev421413.app551963;

// Only created through the package-private constructor; see TokenHolder.
public final class ConstructorToken {

    private ConstructorToken() {

    }

    /**
     * The byte parameter only selects this package-visible constructor; its value is ignored.
     */
    ConstructorToken(byte b) {
        this();
    }
}
