// Stands for org.bouncycastle.crypto.ExtendedDigest: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.ExtendedDigest;

public interface BlockDigest extends ExtendedDigest {
}
