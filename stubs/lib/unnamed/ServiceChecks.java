// Stands for org.bouncycastle.crypto.CryptoServicesRegistrar.checkConstraints with the agreement's default properties: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.CryptoServicePurpose;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.constraints.ConstraintUtils;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;

public final class ServiceChecks {

    private ServiceChecks() {
    }

    /**
     * The security strength comes from the curve's field characteristic, as for a real ECCurve.
     */
    public static void checkAlgorithm(String algorithm, EcPrivateParams key) {
        int bits = ConstraintUtils.bitsOfSecurityFor(key.domain.curve.field.getCharacteristic());
        CryptoServicesRegistrar.checkConstraints(new DefaultServiceProperties(algorithm, bits, key, CryptoServicePurpose.AGREEMENT));
    }
}
