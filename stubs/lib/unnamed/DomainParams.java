// Stands for org.bouncycastle.pqc.crypto.mqom.MQOMParameters: least declaration for the library fragments.
package unnamed;

public final class DomainParams {
    public final String name;
    private final int publicKeyLength;

    public DomainParams(String name, int publicKeyLength) {
        this.name = name;
        this.publicKeyLength = publicKeyLength;
    }

    public int publicKeyLength() {
        return publicKeyLength;
    }
}
