package unnamed;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.RawAgreement;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.crypto.params.X448PrivateKeyParameters;
import org.bouncycastle.crypto.params.X448PublicKeyParameters;
import org.bouncycastle.math.ec.rfc7748.X25519Field;
import org.bouncycastle.math.ec.rfc7748.X448Field;
import org.bouncycastle.util.Pack;

/**
 * Agreement selected by code: 0 ECDH, 1 X25519, 2 X448. The wrapping constructor uses code 3,
 * which only getAgreementSize handles. init must run before calculateAgreement.
 */
public final class KeyAgreementEngine implements RawAgreement {

    public final int algorithm;
    public Object keyParams;

    public KeyAgreementEngine(RawAgreement keyAgreement) {
        this.algorithm = 3;
        this.keyParams = keyAgreement;
    }

    public KeyAgreementEngine(int algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public final void calculateAgreement(CipherParameters publicKey, byte[] sharedSecret, int off) {
        switch (algorithm) {
            case 0: {
                EcdhMath.agree((EcPrivateParams) this.keyParams, (PeerPointParams) publicKey).encodeTo(sharedSecret, 0);
                break;
            }
            case 1: {
                X25519PrivateKeyParameters keyParams = (X25519PrivateKeyParameters) this.keyParams;
                X25519PublicKeyParameters publicKeyParams = (X25519PublicKeyParameters) publicKey;

                // Throws NullPointerException if init has not stored a private key.
                keyParams.getClass();

                // Copies exactly the first 32 bytes of the peer encoding; a shorter array makes
                // arraycopy throw.
                byte[] publicBytes = new byte[32];
                System.arraycopy(publicKeyParams.getEncoded(), 0, publicBytes, 0, 32);
                byte[] scalar = keyParams.getEncoded();
                ByteArrays.checkRange(scalar, 0, 32);
                ByteArrays.checkRange(publicBytes, 0, 32);
                ByteArrays.checkRange(sharedSecret, 0, 32);

                int[] decodedScalar = new int[8];

                for (int i = 0; i < 8; ++i) {
                    decodedScalar[i] = Pack.littleEndianToInt(scalar, i * 4);
                }

                // Clamps the scalar: clears bits 0 to 2 (making it a multiple of 8), clears bit
                // 255 and sets bit 254.
                decodedScalar[0] &= -8;
                decodedScalar[7] &= 2147483647;
                decodedScalar[7] |= 1073741824;
                int[] u = new int[10];
                X25519FieldCodec.decode128(publicBytes, 0, u, 0);
                X25519FieldCodec.decode128(publicBytes, 16, u, 5);
                // Keeps 24 bits in the top limb, so the highest bit of the 32-byte u-coordinate is
                // ignored.
                u[9] &= 16777215;
                int[] x3 = new int[10];
                X25519Field.copy(u, 0, x3, 0);
                int[] z3 = new int[10];
                z3[0] = 1;
                int[] x2 = new int[10];
                x2[0] = 1;
                int[] z2 = new int[10];
                int[] t1 = new int[10];
                int[] t2 = new int[10];
                // The first step assumes bit 254 is 1, which clamping guarantees. The last bit
                // read is bit 2, always 0, which only settles the pending swap; bits 2, 1 and 0
                // are then applied as the three doublings below.
                int bits = 254;
                int swap = 1;

                // Montgomery ladder over the scalar bits, highest first
                while (true) {
                    X25519Field.apm(x2, z2, t1, x2);
                    X25519Field.apm(x3, z3, z2, x3);
                    X25519Field.mul(t1, x3, t1);
                    X25519Field.mul(x2, z2, x2);
                    X25519Field.sqr(z2, z2);
                    X25519Field.sqr(x3, x3);
                    X25519Field.sub(z2, x3, t2);
                    X25519Field.mul(t2, 121666, z3);
                    X25519Field.add(z3, x3, z3);
                    X25519Field.mul(z3, t2, z3);
                    X25519Field.mul(x3, z2, x3);
                    X25519Field.apm(t1, x2, x2, z2);
                    X25519Field.sqr(x2, x2);
                    X25519Field.sqr(z2, z2);
                    X25519Field.mul(z2, u, z2);
                    --bits;
                    int bit = decodedScalar[bits >>> 5] >>> (bits & 31) & 1;
                    // Swaps only when this bit differs from the previous one, using a masked swap
                    // rather than a branch on the secret bit.
                    int swapFlag = swap ^ bit;
                    X25519Field.cswap(swapFlag, x3, x2);
                    X25519Field.cswap(swapFlag, z3, z2);
                    if (bits < 3) {
                        for (int i = 0; i < 3; ++i) {
                            int[] sum = new int[10];
                            int[] diff = new int[10];
                            X25519Field.apm(x3, z3, sum, diff);
                            X25519Field.sqr(sum, sum);
                            X25519Field.sqr(diff, diff);
                            X25519Field.mul(sum, diff, x3);
                            X25519Field.sub(sum, diff, sum);
                            X25519Field.mul(sum, 121666, z3);
                            X25519Field.add(z3, diff, z3);
                            X25519Field.mul(z3, sum, z3);
                        }

                        X25519Field.inv(z3, z3);
                        X25519Field.mul(x3, z3, x3);
                        X25519Field.normalize(x3);
                        X25519FieldCodec.encode128(x3, 0, sharedSecret, 0);
                        X25519FieldCodec.encode128(x3, 5, sharedSecret, 16);
                        int result = 0;

                        // An all-zero output comes from a small-order peer point and is rejected.
                        for (int i = 0; i < 32; ++i) {
                            result |= sharedSecret[i];
                        }

                        if (result == 0) {
                            throw new IllegalStateException("X25519 agreement failed");
                        }

                        return;
                    }
                    swap = bit;
                }
            }
            case 2: {
                X448PrivateKeyParameters keyParams = (X448PrivateKeyParameters) this.keyParams;
                X448PublicKeyParameters publicKeyParams = (X448PublicKeyParameters) publicKey;

                keyParams.getClass();

                byte[] publicBytes = new byte[56];
                System.arraycopy(publicKeyParams.getEncoded(), 0, publicBytes, 0, 56);
                byte[] scalar = keyParams.getEncoded();
                ByteArrays.checkRange(scalar, 0, 56);
                ByteArrays.checkRange(publicBytes, 0, 56);
                ByteArrays.checkRange(sharedSecret, 0, 56);

                int[] decodedScalar = new int[14];

                for (int i = 0; i < 14; ++i) {
                    decodedScalar[i] = Pack.littleEndianToInt(scalar, i * 4);
                }

                // Clamps the scalar: clears bits 0 and 1 (making it a multiple of 4) and sets bit
                // 447.
                decodedScalar[0] &= -4;
                decodedScalar[13] |= Integer.MIN_VALUE;
                int[] u = new int[16];
                X448Field.decode(publicBytes, u);
                int[] x3 = new int[16];
                X448Field.copy(u, 0, x3, 0);
                int[] z3 = new int[16];
                z3[0] = 1;
                int[] x2 = new int[16];
                x2[0] = 1;
                int[] z2 = new int[16];
                int[] t1 = new int[16];
                int[] t2 = new int[16];
                // The first step assumes bit 447 is 1. The last bit read is bit 1, which clamping
                // left 0; bits 1 and 0 then go through the two doublings below.
                int bits = 447;
                int swap = 1;

                // Montgomery ladder over the scalar bits, highest first
                while (true) {
                    X448Field.add(x2, z2, t1);
                    X448Field.sub(x2, z2, x2);
                    X448Field.add(x3, z3, z2);
                    X448Field.sub(x3, z3, x3);
                    X448Field.mul(t1, x3, t1);
                    X448Field.mul(x2, z2, x2);
                    X448Field.sqr(z2, z2);
                    X448Field.sqr(x3, x3);
                    X448Field.sub(z2, x3, t2);
                    X448Field.mul(t2, 39082, z3);
                    X448Field.add(z3, x3, z3);
                    X448Field.mul(z3, t2, z3);
                    X448Field.mul(x3, z2, x3);
                    X448Field.sub(t1, x2, z2);
                    X448Field.add(t1, x2, x2);
                    X448Field.sqr(x2, x2);
                    X448Field.sqr(z2, z2);
                    X448Field.mul(z2, u, z2);
                    --bits;
                    int bit = decodedScalar[bits >>> 5] >>> (bits & 31) & 1;
                    // Swaps only when this bit differs from the previous one, without branching on
                    // the secret bit.
                    int swapFlag = swap ^ bit;
                    X448Field.cswap(swapFlag, x3, x2);
                    X448Field.cswap(swapFlag, z3, z2);
                    if (bits < 2) {
                        for (int i = 0; i < 2; ++i) {
                            int[] sum = new int[16];
                            int[] diff = new int[16];
                            X448Field.add(x3, z3, sum);
                            X448Field.sub(x3, z3, diff);
                            X448Field.sqr(sum, sum);
                            X448Field.sqr(diff, diff);
                            X448Field.mul(sum, diff, x3);
                            X448Field.sub(sum, diff, sum);
                            X448Field.mul(sum, 39082, z3);
                            X448Field.add(z3, diff, z3);
                            X448Field.mul(z3, sum, z3);
                        }

                        X448Field.inv(z3, z3);
                        X448Field.mul(x3, z3, x3);
                        X448FieldOps.reduce(1, x3);
                        X448FieldOps.reduce(-1, x3);
                        X448Field.encode(x3, sharedSecret);
                        int result = 0;

                        // An all-zero output is rejected, as in the X25519 branch.
                        for (int i = 0; i < 56; ++i) {
                            result |= sharedSecret[i];
                        }

                        if (result == 0) {
                            throw new IllegalStateException("X448 agreement failed");
                        }

                        return;
                    }
                    swap = bit;
                }
            }
            default: {
                // Codes other than 0 to 2, including 3, are rejected here; if rejectKey returns,
                // throw null raises NullPointerException.
                KeyErrors.rejectKey(publicKey);
                throw null;
            }
        }
    }

    @Override
    public final int getAgreementSize() {
        switch (algorithm) {
            default: {
                // Code 3 reports twice the wrapped agreement's size.
                return ((RawAgreement) keyParams).getAgreementSize() * 2;
            }
            case 0: {
                return ((EcPrivateParams) keyParams).domain.curve.getFieldElementEncodingLength();
            }
            case 1: {
                return 32;
            }
            case 2: {
                return 56;
            }
        }
    }

    @Override
    public final void init(CipherParameters parameters) {
        switch (algorithm) {
            case 0: {
                EcPrivateParams keyParams = (EcPrivateParams) parameters;
                this.keyParams = keyParams;
                ServiceChecks.checkAlgorithm("ECDH", keyParams);
                ServiceRegistry.verify();
                break;
            }
            case 1: {
                this.keyParams = (X25519PrivateKeyParameters) parameters;
                CryptoServicesRegistrar.getServicesConstraints().getClass();
                break;
            }
            case 2: {
                this.keyParams = (X448PrivateKeyParameters) parameters;
                CryptoServicesRegistrar.getServicesConstraints().getClass();
                break;
            }
            default: {
                KeyErrors.rejectKey(parameters);
                throw null;
            }
        }

    }
}
