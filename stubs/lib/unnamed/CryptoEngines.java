// Stands for com.google.crypto.tink.subtle.EngineFactory: least declaration for the library fragments.
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class CryptoEngines {
    public static final CryptoEngines MAC = new CryptoEngines(Mac::getInstance);

    public final Factory factory;

    public CryptoEngines(Factory factory) {
        this.factory = factory;
    }

    /**
     * Makes a JCA engine for an algorithm name.
     */
    public interface Factory {
        Object create(String algorithm) throws GeneralSecurityException;
    }
}
