// Stands for org.bouncycastle.crypto.CipherParameters: least declaration for the library fragments.
package unnamed;

public interface CipherParameters extends org.bouncycastle.crypto.CipherParameters {
}
