// Stands for a holder of library statics that ScreenContentLambda case 9 reads only for its class initialisation: least declaration for the library fragments.
package unnamed;

public final class SpanDefaults {
    public static final FontCacheNode instance = null;

    private SpanDefaults() {
    }
}
