// Stands for the branch R8 left for agreement parameters of no known kind: least declaration for the library fragments.
package unnamed;

public final class KeyErrors {

    private KeyErrors() {
    }

    public static void rejectKey(AgreementKey key) {
        throw new IllegalArgumentException("unsupported agreement parameters: " + (key == null ? "null" : key.getClass().getName()));
    }
}
