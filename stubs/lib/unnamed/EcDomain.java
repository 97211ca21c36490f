// Stands for org.bouncycastle.crypto.params.ECDomainParameters: least declaration for the library fragments.
package unnamed;

public final class EcDomain {
    public final Curve curve;

    public EcDomain(Curve curve) {
        this.curve = curve;
    }
}
