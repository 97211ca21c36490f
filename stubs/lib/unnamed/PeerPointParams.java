// Stands for org.bouncycastle.crypto.params.ECPublicKeyParameters: least declaration for the library fragments.
package unnamed;

import org.bouncycastle.crypto.CipherParameters;

public class PeerPointParams implements CipherParameters {
}
