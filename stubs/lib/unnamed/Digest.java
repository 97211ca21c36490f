// Stands for org.bouncycastle.crypto.Digest: least declaration for the library fragments.
package unnamed;

public interface Digest extends org.bouncycastle.crypto.Digest {
}
