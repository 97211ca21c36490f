// Stands for org.bouncycastle.pqc.crypto.mqom.MQOMPrivateKeyParameters: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class PrivateKeyParams extends AsymmetricKeyParameter {
    /**
     * The DomainParams of the key.
     */
    public final Object parameters;
    public final byte[] keyData;

    public PrivateKeyParams(Object parameters, byte[] keyData) {
        super(true);
        this.parameters = parameters;
        this.keyData = keyData;
    }
}
