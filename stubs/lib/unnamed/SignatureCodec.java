// Stands for a merged BouncyCastle DSAEncoding instance holder: least declaration for the library fragments.
package unnamed;

public final class SignatureCodec {
}
