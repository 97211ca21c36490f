// Stands for org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumKeyParameters: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class KeyBase extends AsymmetricKeyParameter {
    public final DilithiumParameters params;

    public KeyBase(DilithiumParameters params, boolean isPrivate) {
        super(isPrivate);
        this.params = params;
    }
}
