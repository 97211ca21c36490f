// Stands for org.bouncycastle.crypto.params.ParametersWithIV: least declaration for the library fragments.
package unnamed;

public class ParametersWithIV extends org.bouncycastle.crypto.params.ParametersWithIV implements CipherParameters {

    public ParametersWithIV(CipherParameters parameters, byte[] iv, int ivOff, int ivLen) {
        super(parameters, iv, ivOff, ivLen);
    }
}
