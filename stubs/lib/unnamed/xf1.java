// Stands for org.bouncycastle.crypto.params.KeyParameter (CipherTableBuilder's name for it): least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.params.KeyParameter;

public class xf1 extends KeyParameter {

    public xf1(byte[] key, int keyOff, int keyLen) {
        super(key, keyOff, keyLen);
    }
}
