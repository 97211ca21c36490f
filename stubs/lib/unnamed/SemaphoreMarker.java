// Stands for kotlinx.coroutines.internal.Symbol: least declaration for the library fragments.
package unnamed;

/**
 * A named marker object compared by identity. mask is an extra argument of the call.
 */
public final class SemaphoreMarker {
    public final String symbol;

    public SemaphoreMarker(String symbol, int mask) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
