// Stands for org.bouncycastle.crypto.params.KeyParameter: least declaration for the library fragments.
package unnamed;

public class KeyParameter extends org.bouncycastle.crypto.params.KeyParameter implements CipherParameters {

    public KeyParameter(byte[] key, int keyOff, int keyLen) {
        super(key, keyOff, keyLen);
    }
}
