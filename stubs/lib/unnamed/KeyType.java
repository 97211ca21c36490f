// Stands for org.bouncycastle.pqc.crypto.falcon.FalconParameters: least declaration for the library fragments.
package unnamed;

public final class KeyType {
}
