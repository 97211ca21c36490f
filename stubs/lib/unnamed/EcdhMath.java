// Stands for the point arithmetic of org.bouncycastle.crypto.agreement.ECDHRawAgreement: least declaration for the library fragments.
package unnamed;

public final class EcdhMath {

    private EcdhMath() {
    }

    /**
     * The affine x coordinate of the peer point times the private value. The stub key types carry
     * no point arithmetic, so this cannot be computed here.
     */
    public static FieldElement agree(EcPrivateParams privateKey, PeerPointParams publicKey) {
        throw new UnsupportedOperationException("ECDH point multiplication is not available");
    }
}
