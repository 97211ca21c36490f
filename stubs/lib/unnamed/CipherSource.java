// Stands for org.bouncycastle.crypto.modes.AEADCipher: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.modes.AEADCipher;

public interface CipherSource extends AEADCipher {
}
