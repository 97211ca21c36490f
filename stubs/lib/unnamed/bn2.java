// Stands for org.bouncycastle.crypto.digests.SHAKEDigest: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;

public class bn2 extends SHAKEDigest {

    public bn2(int bitLength) {
        super(bitLength);
    }

    /**
     * update.
     */
    public void f(byte[] in, int inOff, int len) {
        update(in, inOff, len);
    }

    /**
     * doFinal(out, outOff, outLen): writes outLen bytes of output and resets the digest.
     */
    public int c(byte[] out, int outOff, int outLen) {
        return doFinal(out, outOff, outLen);
    }
}
