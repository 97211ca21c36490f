package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Turns an AsymmetricKeyParameter into its byte encoding.
 */
public interface KeyEncoder {

    byte[] getEncoded(AsymmetricKeyParameter key);
}
