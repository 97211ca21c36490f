/*
 * Gives each thread its own Mac, because a Mac instance keeps state between calls. The first get
 * on a thread creates one for the algorithm in macSpec and initialises it with its key.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {

    public final MacParams macSpec;

    public MacThreadLocal(MacParams macSpec) {
        this.macSpec = macSpec;
    }

    @Override
    public final Object initialValue() {
        MacParams spec = this.macSpec;
        try {
            CryptoEngines engines = CryptoEngines.MAC;
            String algorithm = (String) spec.algorithm;
            // The algorithm and key are stored untyped in MacParams and cast here, so a wrong type
            // fails on the first get of a thread.
            Mac mac = (Mac) engines.factory.create(algorithm);
            mac.init((SecretKeySpec) spec.key);
            return mac;
        } catch (GeneralSecurityException e) {
            // Checked crypto errors are wrapped because initialValue cannot declare them, so they
            // reach the caller of get unchecked.
            throw new IllegalStateException(e);
        }
    }
}
