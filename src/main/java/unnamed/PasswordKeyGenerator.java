/*
 * Derives key bytes by repeated hashing of the password, salt and iteration count inherited from
 * PBEParametersGenerator. generateDerivedKey builds an ID block and a salt-and-password block,
 * reworks the second block after each output block, and concatenates the hash outputs. The three
 * parameter methods use ID byte 1 for keys, 2 for IVs and 3 for MAC keys, and convert bit sizes to
 * bytes.
 */
package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * Derives keys, IVs and MAC keys from password, salt and iterationCount. The digest must also be a
 * ExtendedDigest, or the constructor's cast fails.
 */
public final class PasswordKeyGenerator extends PBEParametersGenerator {
    public final Digest digest;
    public final int digestSize;
    public final int blockLength;

    public PasswordKeyGenerator(Digest digest) {
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
        this.blockLength = ((ExtendedDigest) digest).getByteLength();
    }

    public final byte[] generateDerivedKey(int idByte, int keySize) {
        byte[] sPattern;
        int pLength;
        byte[] pPattern;
        byte[] concatenation;
        byte[] digestBuffer;
        // Despite the local's name, this is the digest's block length. It sizes the ID block and
        // pads the salt and password. The output size per round comes from the digestSize field
        // instead.
        int digestSize = this.blockLength;
        byte[] dBytes = new byte[digestSize];
        byte[] derivedKey = new byte[keySize];
        int i = 0;
        while (i != digestSize) {
            dBytes[i] = (byte) idByte;
            ++i;
        }
        byte[] saltBytes = this.salt;
        if (saltBytes == null || saltBytes.length == 0) {
            sPattern = new byte[0];
        } else {
            // The salt is repeated up to the next multiple of the block length. An 8-byte salt
            // with a 64-byte block becomes 64 bytes holding it eight times. A null or empty salt
            // contributes nothing.
            int sLength = ((saltBytes.length + digestSize - 1) / digestSize) * digestSize;
            sPattern = new byte[sLength];
            int j = 0;
            while (j != sLength) {
                sPattern[j] = this.salt[j % this.salt.length];
                ++j;
            }
        }
        byte[] passBytes = this.password;
        if (passBytes == null || passBytes.length == 0) {
            pPattern = new byte[0];
        } else {
            int pLength2 = ((passBytes.length + digestSize - 1) / digestSize) * digestSize;
            pPattern = new byte[pLength2];
            int k = 0;
            while (k != pLength2) {
                pPattern[k] = this.password[k % this.password.length];
                ++k;
            }
        }
        int iLength1 = sPattern.length;
        int iLength2 = pPattern.length;
        int total = iLength1 + iLength2;
        concatenation = new byte[total];
        System.arraycopy(sPattern, 0, concatenation, 0, iLength1);
        System.arraycopy(pPattern, 0, concatenation, iLength1, iLength2);
        byte[] digestTemp = new byte[digestSize];
        // Rounds is keySize divided by the digest size, rounded up. 24 bytes with a 20-byte digest
        // need 2 rounds, and the second round copies only 4 bytes. keySize 0 gives no rounds and
        // an empty key.
        int rounds = (keySize + this.digestSize - 1) / this.digestSize;
        digestBuffer = new byte[this.digestSize];
        for (int block = 1; block <= rounds; ++block) {
            this.digest.update(dBytes, 0, dBytes.length);
            this.digest.update(concatenation, 0, concatenation.length);
            this.digest.doFinal(digestBuffer, 0);
            // Each round hashes the buffer again iterationCount minus 1 times. An iteration count
            // of 1 or less leaves only the first hash.
            for (int round = 1; round < this.iterationCount; ++round) {
                this.digest.update(digestBuffer, 0, digestBuffer.length);
                this.digest.doFinal(digestBuffer, 0);
            }
            for (int l = 0; l != digestTemp.length; ++l) {
                digestTemp[l] = digestBuffer[l % digestBuffer.length];
            }
            // Adds the output, repeated to block length, plus one to each block-sized chunk of the
            // salt-and-password block. The addition is done as a big-endian number and the final
            // carry is dropped, so the next round hashes different input.
            for (int m = 0; m != concatenation.length / digestTemp.length; ++m) {
                pLength = (digestTemp[digestTemp.length - 1] & 0xFF)
                        + (concatenation[m * digestTemp.length + digestTemp.length - 1] & 0xFF) + 1;
                concatenation[m * digestTemp.length + digestTemp.length - 1] = (byte) pLength;
                pLength >>>= 8;
                for (int o = digestTemp.length - 2; o >= 0; --o) {
                    pLength += (digestTemp[o] & 0xFF)
                            + (concatenation[m * digestTemp.length + o] & 0xFF);
                    concatenation[m * digestTemp.length + o] = (byte) pLength;
                    pLength >>>= 8;
                }
            }
            int pos = (block - 1) * digestBuffer.length;
            if (block == rounds) {
                System.arraycopy(digestBuffer, 0, derivedKey, pos, keySize - pos);
            } else {
                System.arraycopy(digestBuffer, 0, derivedKey, pos, digestBuffer.length);
            }
        }
        return derivedKey;
    }

    @Override
    public final CipherParameters generateDerivedMacParameters(int keySize) {
        // keySize is in bits and is divided by 8 with truncation, so 100 bits yields 12 bytes.
        byte[] derivedKey = generateDerivedKey(3, keySize / 8);
        return new KeyParameter(derivedKey, 0, keySize / 8);
    }

    @Override
    public final CipherParameters generateDerivedParameters(int keySize, int ivSize) {
        byte[] derivedKey = generateDerivedKey(1, keySize / 8);
        byte[] iv = generateDerivedKey(2, ivSize / 8);
        return new ParametersWithIV(new KeyParameter(derivedKey, 0, keySize / 8), iv, 0, ivSize / 8);
    }

    @Override
    public final CipherParameters generateDerivedParameters(int keySize) {
        byte[] derivedKey = generateDerivedKey(1, keySize / 8);
        return new KeyParameter(derivedKey, 0, keySize / 8);
    }
}
