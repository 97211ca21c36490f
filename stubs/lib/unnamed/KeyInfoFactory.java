// Stands for org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory: least declaration for the library fragments.
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

public final class KeyInfoFactory {

    private KeyInfoFactory() {
    }

    public static PrivateKeyInfo createKeyInfo(PrivateKeyParams key, AlgorithmInfo attributes) throws IOException {
        return PrivateKeyInfoFactory.createPrivateKeyInfo(key, attributes);
    }
}
