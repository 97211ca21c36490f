// Stands for org.bouncycastle.crypto.signers.DSAEncoding: least declaration for the library fragments.
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.signers.DSAEncoding;

public interface SignatureEncoder extends DSAEncoding {
    byte[] encodeSignature(BigInteger order, BigInteger r, BigInteger s);

    BigInteger[] decodeSignature(BigInteger order, byte[] encoded);

    @Override
    default byte[] encode(BigInteger order, BigInteger r, BigInteger s) {
        return encodeSignature(order, r, s);
    }

    @Override
    default BigInteger[] decode(BigInteger order, byte[] encoded) {
        return decodeSignature(order, encoded);
    }
}
