// Stands for org.bouncycastle.crypto.params.ECPublicKeyParameters: least declaration for the library fragments.
package unnamed;

public class PeerPointParams implements AgreementKey {
}
