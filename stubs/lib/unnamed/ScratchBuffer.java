// Stands for org.bouncycastle.crypto.digests.SHAKEDigest (DilithiumPrivateKey's name for it): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

public class ScratchBuffer extends SHAKEDigest {

    public ScratchBuffer(int bitLength) {
        super(bitLength);
    }
}
