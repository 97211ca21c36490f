package unnamed;

import java.security.PublicKey;

public interface ExtendedPublicKey extends EcParameterized, PublicKey {

    /**
     * Public key that also exposes its curve point Q.
     */
    CurvePoint getQ();
}
