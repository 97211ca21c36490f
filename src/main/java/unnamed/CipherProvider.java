/*
 * An AEAD cipher that also exposes the block cipher beneath it.
 */
package unnamed;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.modes.AEADCipher;

public interface CipherProvider extends AEADCipher {
   BlockCipher getUnderlyingCipher();
}
