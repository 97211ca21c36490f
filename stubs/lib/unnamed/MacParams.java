// Stands for com.google.crypto.tink.subtle.PrfHmacJce (its algorithm and key): least declaration for the library fragments.
package unnamed;

import java.security.Key;

public final class MacParams {
    public final String algorithm;
    public final Key key;

    public MacParams(String algorithm, Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
