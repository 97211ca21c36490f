/*
 * Defines six named parameter-set constants, each pairing a name with a security level of 128, 192
 * or 256. Only the name is stored; the level is checked in the constructor and then dropped.
 */
package unnamed;

public final class AimerParameterSet {
    public static final AimerParameterSet AIMER_128F = new AimerParameterSet("aimer128f", 128);
    public static final AimerParameterSet AIMER_192F = new AimerParameterSet("aimer192f", 192);
    public static final AimerParameterSet AIMER_256F = new AimerParameterSet("aimer256f", 256);
    public static final AimerParameterSet AIMER_128S = new AimerParameterSet("aimer128s", 128);
    public static final AimerParameterSet AIMER_192S = new AimerParameterSet("aimer192s", 192);
    public static final AimerParameterSet AIMER_256S = new AimerParameterSet("aimer256s", 256);
    public final String name;

    /**
     * The name is assigned before the check, and levels 128, 192 and 256 return at once. Any other
     * level, for example 160, falls to the default branch.
     */
    public AimerParameterSet(String name, int securityLevel) {
        this.name = name;
        switch (securityLevel) {
            case 128:
            case 192:
            case 256:
                return;
            default:
            // Any other level goes to KindedHelper.fail; throw null is reached only if that returns.
            KindedHelper.fail("unknown security bits: " + securityLevel);
            throw null;
        }
    }
}
