// Stands for org.bouncycastle.crypto.CryptoServicesRegistrar: least declaration for the library fragments.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.bouncycastle.crypto.CryptoServicesConstraints;
import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class ServiceRegistry {
    /**
     * The constraints in force; by default each check is handed to the real registrar's.
     */
    public static final AtomicReference<CryptoServicesConstraints> current =
            new AtomicReference<CryptoServicesConstraints>(properties -> CryptoServicesRegistrar.getServicesConstraints().check(properties));

    private ServiceRegistry() {
    }

    /**
     * A constraints check whose properties are not passed: there is nothing left to check, so this
     * only requires that constraints are in force.
     */
    public static void verify() {
        if (current.get() == null) {
            throw new IllegalStateException("no services constraints");
        }
    }
}
