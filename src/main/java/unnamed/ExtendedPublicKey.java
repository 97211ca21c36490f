/*
 * A public EC key type that also exposes its curve point Q directly.
 */
package unnamed;

import java.security.PublicKey;

import org.bouncycastle.jce.interfaces.ECKey;
import org.bouncycastle.math.ec.ECPoint;

public interface ExtendedPublicKey extends ECKey, PublicKey {

    ECPoint getQ();
}
