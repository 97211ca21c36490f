// Stands for the library's rejection of agreement parameters of no known kind: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public final class KeyErrors {

    private KeyErrors() {
    }

    public static void rejectKey(CipherParameters key) {
        throw new IllegalArgumentException("unsupported agreement parameters: " + (key == null ? "null" : key.getClass().getName()));
    }
}
