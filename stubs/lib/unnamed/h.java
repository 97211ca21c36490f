// Stands for org.bouncycastle.crypto.engines.AESEngine: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.engines.AESEngine;

public final class h {
    public final org.bouncycastle.crypto.BlockCipher engine;

    public h(org.bouncycastle.crypto.BlockCipher engine) {
        this.engine = engine;
    }

    /**
     * AESEngine.newInstance().
     */
    public static h d() {
        return new h(AESEngine.newInstance());
    }

    public void init(boolean forEncryption, xf1 key) {
        engine.init(forEncryption, key);
    }

    /**
     * processBlock with the offsets first: encrypts one block of in at inOff into out at outOff.
     */
    public int a(int inOff, int outOff, byte[] in, byte[] out) {
        return engine.processBlock(in, inOff, out, outOff);
    }
}
