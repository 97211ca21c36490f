// Stands for org.bouncycastle.crypto.CryptoServicesRegistrar: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

public final class ServiceRegistry {

    private ServiceRegistry() {
    }

    /**
     * A constraints check whose properties are not passed: there is nothing left to check, so this
     * only requires that constraints are in force.
     */
    public static void verify() {
        if (CryptoServicesRegistrar.getServicesConstraints() == null) {
            throw new IllegalStateException("no services constraints");
        }
    }
}
