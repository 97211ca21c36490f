package unnamed;

/**
 * Agreement selected by code: 0 ECDH, 1 X25519, 2 X448. The wrapping constructor uses code 3,
 * which only getSecretSize handles. init must run before calculateSecret.
 */
public final class KeyAgreementEngine implements SecretAgreement {

    public final int algorithm;
    public Object keyParams;

    public KeyAgreementEngine(SecretAgreement keyAgreement) {
        this.algorithm = 3;
        this.keyParams = keyAgreement;
    }

    public KeyAgreementEngine(int algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public final void calculateSecret(AgreementKey publicKey, byte[] sharedSecret, int numBytes) {
        switch (algorithm) {
            case 0: {
                EcdhMath.agree((PublicKeyParams) this.keyParams, (PeerPointParams) publicKey).writeTo(sharedSecret, 0);
                break;
            }
            case 1: {
                X25519PrivateParams keyParams = (X25519PrivateParams) this.keyParams;
                X25519PublicParams publicKeyParams = (X25519PublicParams) publicKey;

                // Throws NullPointerException if init has not stored a private key.
                keyParams.getClass();

                // Copies exactly the first 32 bytes of the peer encoding; a shorter array makes
                // arraycopy throw.
                byte[] publicBytes = new byte[32];
                System.arraycopy(publicKeyParams.encoded, 0, publicBytes, 0, 32);
                byte[] scalar = keyParams.encoded;
                ByteArrays.checkRange(scalar, 0, 32);
                ByteArrays.checkRange(publicBytes, 0, 32);
                ByteArrays.checkRange(sharedSecret, 0, 32);

                int[] decodedScalar = new int[8];

                for (int i = 0; i < 8; ++i) {
                    decodedScalar[i] = Concurrency.decode32(scalar, i * 4);
                }

                // Clamps the scalar: clears bits 0 to 2 (making it a multiple of 8), clears bit
                // 255 and sets bit 254.
                decodedScalar[0] &= -8;
                decodedScalar[7] &= 2147483647;
                decodedScalar[7] |= 1073741824;
                int[] u = new int[10];
                Concurrency.decode(0, 0, publicBytes, u);
                Concurrency.decode(16, 5, publicBytes, u);
                // Keeps 24 bits in the top limb, so the highest bit of the 32-byte u-coordinate is
                // ignored.
                u[9] &= 16777215;
                int[] x3 = new int[10];
                Concurrency.copy(0, 0, u, x3);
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
                    Concurrency.addSubtract(x2, z2, t1, x2);
                    Concurrency.addSubtract(x3, z3, z2, x3);
                    Concurrency.multiply(t1, x3, t1);
                    Concurrency.multiply(x2, z2, x2);
                    Concurrency.square(z2, z2);
                    Concurrency.square(x3, x3);
                    Concurrency.subtract(z2, x3, t2);
                    Concurrency.multiplyByConstant(t2, z3);
                    Concurrency.add(z3, x3, z3);
                    Concurrency.multiply(z3, t2, z3);
                    Concurrency.multiply(x3, z2, x3);
                    Concurrency.addSubtract(t1, x2, x2, z2);
                    Concurrency.square(x2, x2);
                    Concurrency.square(z2, z2);
                    Concurrency.multiply(z2, u, z2);
                    --bits;
                    int bit = decodedScalar[bits >>> 5] >>> (bits & 31) & 1;
                    // Swaps only when this bit differs from the previous one, using a masked swap
                    // rather than a branch on the secret bit.
                    int swapFlag = swap ^ bit;
                    Concurrency.conditionalSwap(swapFlag, x3, x2);
                    Concurrency.conditionalSwap(swapFlag, z3, z2);
                    if (bits < 3) {
                        for (int i = 0; i < 3; ++i) {
                            int[] sum = new int[10];
                            int[] diff = new int[10];
                            Concurrency.addSubtract(x3, z3, sum, diff);
                            Concurrency.square(sum, sum);
                            Concurrency.square(diff, diff);
                            Concurrency.multiply(sum, diff, x3);
                            Concurrency.subtract(sum, diff, sum);
                            Concurrency.multiplyByConstant(sum, z3);
                            Concurrency.add(z3, diff, z3);
                            Concurrency.multiply(z3, sum, z3);
                        }

                        Concurrency.invert(z3, z3);
                        Concurrency.multiply(x3, z3, x3);
                        Concurrency.normalize(x3);
                        Concurrency.encode(0, 0, sharedSecret, x3);
                        Concurrency.encode(5, 16, sharedSecret, x3);
                        int result = 0;

                        // An all-zero output comes from a small-order peer point and is rejected.
                        for (int i = 0; i < 32; ++i) {
                            result |= sharedSecret[i];
                        }

                        if (result == 0) {
                            MeasureContext.fail("X25519 agreement failed");
                        }

                        return;
                    }
                    swap = bit;
                }
            }
            case 2: {
                X448PrivateParams keyParams = (X448PrivateParams) this.keyParams;
                X448PublicParams publicKeyParams = (X448PublicParams) publicKey;

                keyParams.getClass();

                byte[] publicBytes = new byte[56];
                System.arraycopy(publicKeyParams.encoded, 0, publicBytes, 0, 56);
                byte[] scalar = keyParams.encoded;
                ByteArrays.checkRange(scalar, 0, 56);
                ByteArrays.checkRange(publicBytes, 0, 56);
                ByteArrays.checkRange(sharedSecret, 0, 56);

                int[] decodedScalar = new int[14];

                for (int i = 0; i < 14; ++i) {
                    decodedScalar[i] = X448FieldOps.decode32(scalar, i * 4);
                }

                // Clamps the scalar: clears bits 0 and 1 (making it a multiple of 4) and sets bit
                // 447.
                decodedScalar[0] &= -4;
                decodedScalar[13] |= Integer.MIN_VALUE;
                int[] u = new int[16];
                X448FieldOps.unpackFieldBytes(publicBytes, u);
                int[] x3 = new int[16];
                X448FieldOps.copyWords16(0, 0, u, x3);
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
                    X448FieldOps.addFieldWordsSimple(x2, z2, t1);
                    X448FieldOps.subtractFieldWordsModP(x2, z2, x2);
                    X448FieldOps.addFieldWordsSimple(x3, z3, z2);
                    X448FieldOps.subtractFieldWordsModP(x3, z3, x3);
                    X448FieldOps.multiplyFieldWordsModP(t1, x3, t1);
                    X448FieldOps.multiplyFieldWordsModP(x2, z2, x2);
                    X448FieldOps.squareFieldWordsFast(z2, z2);
                    X448FieldOps.squareFieldWordsFast(x3, x3);
                    X448FieldOps.subtractFieldWordsModP(z2, x3, t2);
                    X448FieldOps.multiplyFieldBySmall(39082, t2, z3);
                    X448FieldOps.addFieldWordsSimple(z3, x3, z3);
                    X448FieldOps.multiplyFieldWordsModP(z3, t2, z3);
                    X448FieldOps.multiplyFieldWordsModP(x3, z2, x3);
                    X448FieldOps.subtractFieldWordsModP(t1, x2, z2);
                    X448FieldOps.addFieldWordsSimple(t1, x2, x2);
                    X448FieldOps.squareFieldWordsFast(x2, x2);
                    X448FieldOps.squareFieldWordsFast(z2, z2);
                    X448FieldOps.multiplyFieldWordsModP(z2, u, z2);
                    --bits;
                    int bit = decodedScalar[bits >>> 5] >>> (bits & 31) & 1;
                    // Swaps only when this bit differs from the previous one, without branching on
                    // the secret bit.
                    int swapFlag = swap ^ bit;
                    X448FieldOps.conditionalSwapWords(swapFlag, x3, x2);
                    X448FieldOps.conditionalSwapWords(swapFlag, z3, z2);
                    if (bits < 2) {
                        for (int i = 0; i < 2; ++i) {
                            int[] sum = new int[16];
                            int[] diff = new int[16];
                            X448FieldOps.addFieldWordsSimple(x3, z3, sum);
                            X448FieldOps.subtractFieldWordsModP(x3, z3, diff);
                            X448FieldOps.squareFieldWordsFast(sum, sum);
                            X448FieldOps.squareFieldWordsFast(diff, diff);
                            X448FieldOps.multiplyFieldWordsModP(sum, diff, x3);
                            X448FieldOps.subtractFieldWordsModP(sum, diff, sum);
                            X448FieldOps.multiplyFieldBySmall(39082, sum, z3);
                            X448FieldOps.addFieldWordsSimple(z3, diff, z3);
                            X448FieldOps.multiplyFieldWordsModP(z3, sum, z3);
                        }

                        X448FieldOps.invertField(z3, z3);
                        X448FieldOps.multiplyFieldWordsModP(x3, z3, x3);
                        X448FieldOps.subtractFieldWords(1, x3);
                        X448FieldOps.subtractFieldWords(-1, x3);
                        X448FieldOps.packFieldBytes(sharedSecret, x3);
                        int result = 0;

                        // An all-zero output is rejected, as in the X25519 branch.
                        for (int i = 0; i < 56; ++i) {
                            result |= sharedSecret[i];
                        }

                        if (result == 0) {
                            MeasureContext.fail("X448 agreement failed");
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
    public final int getSecretSize() {
        switch (algorithm) {
            default: {
                // Code 3 reports twice the wrapped agreement's size.
                return ((SecretAgreement) keyParams).getSecretSize() * 2;
            }
            case 0: {
                return ((PublicKeyParams) keyParams).domain.curve.getFieldSize();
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
    public final void init(AgreementKey parameters) {
        switch (algorithm) {
            case 0: {
                PublicKeyParams keyParams = (PublicKeyParams) parameters;
                this.keyParams = keyParams;
                ServiceChecks.checkAlgorithm("ECDH", keyParams);
                ServiceRegistry.verify();
                break;
            }
            case 1: {
                this.keyParams = (X25519PrivateParams) parameters;
                ((ServiceState) ServiceRegistry.current.get()).getClass();
                break;
            }
            case 2: {
                this.keyParams = (X448PrivateParams) parameters;
                ((ServiceState) ServiceRegistry.current.get()).getClass();
                break;
            }
            default: {
                KeyErrors.rejectKey(parameters);
                throw null;
            }
        }

    }
}
