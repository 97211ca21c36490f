// Stands for org.bouncycastle.crypto.params.AsymmetricKeyParameter: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class EncodableKey extends AsymmetricKeyParameter {

    public EncodableKey(boolean isPrivate) {
        super(isPrivate);
    }
}
