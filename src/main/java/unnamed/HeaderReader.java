package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.text.StringsKt;
import okhttp3.Headers;
import okhttp3.internal.Internal;
import okio.BufferedSource;
import java.io.IOException;

/**
 * Two uses share these fields. For scrollBy, target is an Orientation or null and amount packs an
 * offset. For readHeaders, target is a BufferedSource and amount is the byte limit still allowed.
 */
public final class HeaderReader {
    public Object target;
    public long amount;

    public HeaderReader(Orientation orientation, long amount) {
        this.target = orientation;
        this.amount = amount;
    }

    /**
     * Returns the drag beyond slop, or the unspecified offset while below it. An offset packs x in
     * the high 32 bits and y in the low 32 as float bits. With accumulate false, the delta is
     * tested but not stored.
     */
    public final long scrollBy(long delta, float slop, boolean accumulate) {
        long start = this.amount;
        long total;
        if (accumulate) {
            total = VectorMath.plus(start, delta);
            this.amount = total;
        } else {
            total = VectorMath.plus(start, delta);
        }
        if (((Orientation) this.target == null ? VectorMath.distance(total) : Math.abs(mainAxisValue(total))) >= slop) {
            Orientation orientation = (Orientation) this.target;
            long accumulated = total;
            if (orientation == null) {
                // With no orientation, the whole vector is shortened by slop along its own
                // direction. For example, (6, 8) has distance 10, and with slop 4 the result is
                // (3.6, 4.8).
                float distance = VectorMath.distance(accumulated);
                float x = Float.intBitsToFloat((int) (accumulated >> 32)) / distance;
                float y = Float.intBitsToFloat((int) (accumulated & 0xffffffffL)) / distance;
                long excess = VectorMath.times(slop, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
                return VectorMath.minus(accumulated, excess);
            }
            // The main axis moves toward zero by slop and the cross axis is kept. For example,
            // main -10 with slop 4 gives -6.
            float mainAxis = mainAxisValue(accumulated) - Math.signum(mainAxisValue(accumulated)) * slop;
            long latest = accumulated;
            Orientation latestOrientation = (Orientation) this.target;
            Orientation horizontal = Orientation.Horizontal;
            float crossAxis = Float.intBitsToFloat((int) (latestOrientation == horizontal ? latest & 0xffffffffL : latest >> 32));
            if ((Orientation) this.target == horizontal) {
                return (long) Float.floatToRawIntBits(mainAxis) << 32 | Float.floatToRawIntBits(crossAxis) & 0xffffffffL;
            }
            long crossBits = Float.floatToRawIntBits(crossAxis);
            return Float.floatToRawIntBits(mainAxis) & 0xffffffffL | crossBits << 32;
        }
        // Unspecified offset: the slop has not been exceeded yet
        return 9205357640488583168L;
    }

    /**
     * Horizontal reads x from the high 32 bits. Any other orientation, including null, reads y
     * from the low 32 bits.
     */
    public final float mainAxisValue(long value) {
        return (Orientation) this.target == Orientation.Horizontal ? Float.intBitsToFloat((int) (value >> 32)) : Float.intBitsToFloat((int) (value & 4294967295L));
    }

    /**
     * Reads lines until an empty one, lowering amount by each line's length.
     */
    public final Headers readHeaders() throws IOException {
        Headers.Builder headerBuffer = new Headers.Builder();
        while (true) {
            String readLine = ((BufferedSource) this.target).readUtf8LineStrict(this.amount);
            this.amount -= readLine.length();
            // This check comes first, so charAt(0) below never sees an empty line.
            if (readLine.length() == 0) {
                return headerBuffer.build();
            }
            int colon = StringsKt.indexOf(readLine, ':', 1, false);
            if (colon != -1) {
                Internal.addHeaderLenient(headerBuffer, readLine.substring(0, colon), readLine.substring(colon + 1));
            } else if (readLine.charAt(0) == ':') {
                Internal.addHeaderLenient(headerBuffer, "", readLine.substring(1));
            } else {
                Internal.addHeaderLenient(headerBuffer, "", readLine);
            }
        }
    }

    public HeaderReader(Orientation orientation) {
        this(orientation, 0L);
    }

    public HeaderReader() {
    }
}
