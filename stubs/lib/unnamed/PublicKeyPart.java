// Stands for org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumPublicKeyParameters: least declaration for the library fragments.
package unnamed;

public final class PublicKeyPart {
    /**
     * The packed t1 vector.
     */
    public final byte[] bytes;

    public PublicKeyPart(byte[] bytes) {
        this.bytes = bytes;
    }
}
