package net.mivorio.dev421413.app551963;

// Holds the shared ConstructorToken instance.
final class TokenHolder {

    /**
     * A single shared instance created when the class is first loaded.
     */
    public static final ConstructorToken token = new ConstructorToken();


}
