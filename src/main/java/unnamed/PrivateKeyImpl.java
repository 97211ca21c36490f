/*
 * A private key that wraps key parameters and optional attributes and encodes them as PKCS#8
 * through PrivateKeyInfoFactory. equals compares the full key bytes. hashCode uses a prefix of
 * them, so equal keys always hash alike.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.util.Strings;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Arrays;

public final class PrivateKeyImpl implements PrivateKey, Key {

    /**
     * Both fields are transient, so default Java serialization does not write them.
     */
    public transient PrivateKeyParams keyParams;
    public transient ASN1Set attributes;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PrivateKeyImpl) {
            PrivateKeyImpl key = (PrivateKeyImpl) o;
            return Arrays.areEqual(Arrays.clone(this.keyParams.keyData), Arrays.clone(key.keyParams.keyData));
        } else {
            return false;
        }
    }

    @Override
    public final String getAlgorithm() {
        // The algorithm name is the domain parameters' name in upper case.
        return Strings.toUpperCase(((DomainParams) this.keyParams.parameters).name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyParams, this.attributes).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        PrivateKeyParams keyInfo = this.keyParams;
        DomainParams domainParams = (DomainParams) keyInfo.parameters;
        // Hashes only the first publicKeyLength() bytes of the key data; for example, 64 bytes of
        // data with a length of 32 hashes bytes 0 to 31.
        byte[] data = Arrays.copyOfRange(keyInfo.keyData, 0, domainParams.publicKeyLength());
        if (data.length == domainParams.publicKeyLength()) {
            return Arrays.hashCode(Arrays.clone(Arrays.clone(data)));
        } else {
            ErrorHelper.reportLengthMismatch("public key length wrong for ", domainParams.name, domainParams.publicKeyLength(), data.length);
            return 0;
        }
    }
}
