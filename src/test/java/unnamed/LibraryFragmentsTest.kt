/*
 * Checks two bundled pieces on small hand-made input: PlaceholderSpan's measurement, and
 * HeaderReader.scrollBy with drag slop, whose packed Long results the two helpers build and read
 * back.
 */
package unnamed

import android.graphics.Paint
import androidx.compose.foundation.gestures.Orientation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bundled library pieces on plain input. */
@RunWith(RobolectricTestRunner::class)
class LibraryFragmentsTest {
    /**
     * Packs x's raw bits into the high 32 bits and y's into the low 32; the mask keeps y's sign
     * bit from filling the high half.
     */
    private fun offset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    private fun assertOffset(x: Float, y: Float, actual: Long) {
        assertEquals(x, Float.fromBits((actual shr 32).toInt()), 1e-4f)
        assertEquals(y, Float.fromBits(actual.toInt()), 1e-4f)
    }

    @Test
    fun placeholderSpanMeasuresWithValidMetrics() {
        val span = PlaceholderSpan()
        assertEquals(0, span.getSize(Paint().apply { textSize = 16f }, "a", 0, 1, null))
        assertEquals(true, span.fontMetrics.descent > span.fontMetrics.ascent)
    }

    @Test
    fun dragPastSlopIsMeasuredFromTheTestedTotalWhenNotAccumulating() {
        val free = HeaderReader(null, 0L)
        // The vector (6, 8) has length 10; the expected (3.6, 4.8) keeps its direction at length
        // 6, which is 10 less the slop of 4.
        assertOffset(3.6f, 4.8f, free.scrollBy(offset(6f, 8f), 4f, false))
        assertEquals(0L, free.amount)
        val horizontal = HeaderReader(Orientation.Horizontal, offset(-2f, 1f))
        assertOffset(-6f, 1f, horizontal.scrollBy(offset(-8f, 0f), 4f, false))
    }
}
