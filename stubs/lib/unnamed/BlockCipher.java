// Stands for org.bouncycastle.crypto.BlockCipher: least declaration for the library fragments.
package unnamed;

public interface BlockCipher extends org.bouncycastle.crypto.BlockCipher {
}
