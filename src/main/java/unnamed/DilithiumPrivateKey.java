/*
 * Holds a CRYSTALS-Dilithium private key as separate byte arrays. The first constructor slices a
 * packed key, and its layout sizes come from the parameter mode. The second clones ready-made
 * parts. Each part is stored as its own array.
 */
package unnamed;

import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumPublicKeyParameters;
import org.bouncycastle.util.Arrays;

public final class DilithiumPrivateKey extends KeyBase {

    public final byte[] rho;
    public final byte[] key;
    public final byte[] tr;
    public final byte[] s1;
    public final byte[] s2;
    public final byte[] t0;
    public final byte[] t1;

    public DilithiumPrivateKey(DilithiumParameters params, byte[] privateKey, DilithiumPublicKeyParameters publicPart) {
        super(params, true);

        int etaBits;
        int k;
        int l;
        int gamma1;

        // The mode picks k and l (the polynomial counts for s2/t0 and s1), the bits per packed eta
        // coefficient, and gamma1. Any other mode goes to the failure branch.
        int mode = params.mode;

        new SHAKEDigest(256);

        if (mode == 2) {
            k = 4;
            l = 4;
            etaBits = 3;
            gamma1 = 131072;
        } else if (mode == 3) {
            k = 6;
            l = 5;
            etaBits = 4;
            gamma1 = 524288;
        } else if (mode == 5) {
            k = 8;
            l = 7;
            etaBits = 3;
            gamma1 = 524288;
        } else {
            // An unsupported mode is reported through LibraryChecks.fail. The throw that follows
            // ends the branch, so the fields are never set.
            LibraryChecks.fail(HashUtils.describe(mode, "The mode ", "is not supported by Crystals Dilithium!"));
            throw null;
        }

        new SHAKEDigest(128);
        new SHAKEDigest(256);

        if (gamma1 != 131072 && gamma1 != 524288) {
            LibraryChecks.invalid("Wrong Dilithium Gamma1!");
            throw null;
        }

        int pos = 0;

        // The packed layout, in order, is rho (32 bytes), key (32), tr (64), s1, s2, then t0. Each
        // slice starts where the previous one ended.
        this.rho = Arrays.copyOfRange(privateKey, pos, pos + 32);
        pos += 32;

        this.key = Arrays.copyOfRange(privateKey, pos, pos + 32);
        pos += 32;

        this.tr = Arrays.copyOfRange(privateKey, pos, pos + 64);
        pos += 64;

        // Each polynomial has 256 coefficients of etaBits bits. Mode 2: 256*3/8 = 96 bytes, so s1
        // = 384, s2 = 384, t0 = 4*416 = 1664, for 2560 bytes in total. Mode 3: 128 bytes each, so
        // 640 + 768 + 2496, giving 4032 in total.
        int polyBytes = (256 * etaBits) / 8;

        this.s1 = Arrays.copyOfRange(privateKey, pos, pos + l * polyBytes);
        pos += l * polyBytes;

        this.s2 = Arrays.copyOfRange(privateKey, pos, pos + k * polyBytes);
        pos += k * polyBytes;

        this.t0 = Arrays.copyOfRange(privateKey, pos, pos + k * 416);

        // t1 comes only from the public key. When no public part is given, t1 stays null.
        if (publicPart != null) {
            this.t1 = Arrays.clone(publicPart.getT1());
        } else {
            this.t1 = null;
        }
    }

    public DilithiumPrivateKey(DilithiumParameters params, byte[] rho, byte[] key, byte[] tr, byte[] s1, byte[] s2, byte[] t0, byte[] t1) {
        super(params, true);
        this.rho = Arrays.clone(rho);
        this.key = Arrays.clone(key);
        this.tr = Arrays.clone(tr);
        this.s1 = Arrays.clone(s1);
        this.s2 = Arrays.clone(s2);
        this.t0 = Arrays.clone(t0);
        this.t1 = Arrays.clone(t1);
    }
}
