// Stands for org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumParameters: least declaration for the library fragments.
package unnamed;

public final class DilithiumParameters {
    /**
     * Security mode: 2, 3 or 5.
     */
    public final int mode;

    public DilithiumParameters(int mode) {
        this.mode = mode;
    }
}
