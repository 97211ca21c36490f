// Stands for the library state check that KeyAgreementEngine calls (throws IllegalStateException): least declaration for the library fragments.
package unnamed;

public interface MeasureContext {

    static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
