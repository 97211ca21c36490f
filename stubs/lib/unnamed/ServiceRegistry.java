// Stands for org.bouncycastle.crypto.CryptoServicesRegistrar: least declaration for the library fragments.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class ServiceRegistry {
    /**
     * The constraints in force; by default each check is handed to the real registrar's.
     */
    public static final AtomicReference<ServiceState> current =
            new AtomicReference<ServiceState>(properties -> CryptoServicesRegistrar.getServicesConstraints().check(properties));

    private ServiceRegistry() {
    }

    /**
     * What R8 left of a constraints check after its properties were inlined away: there is nothing
     * left to check, so this only requires that constraints are in force.
     */
    public static void verify() {
        if (current.get() == null) {
            throw new IllegalStateException("no services constraints");
        }
    }
}
