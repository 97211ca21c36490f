/*
 * Span that reserves no width and draws nothing, but records the paint's font metrics when layout
 * asks for its size. getSize must run before getFontMetrics or getPlaceholderWidth, because
 * earlier calls fail.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        throw null;
    }

    /**
     * Returns 0; before getSize has run, it reports an illegal state through Failures.
     */
    public final int getPlaceholderWidth() {
        if (!this.laidOut) {
            Failures.illegalState("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // laidOut is set before the metrics check, so the getPlaceholderWidth call below does not
        // hit its not-laid-out error.
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Metrics whose descent is not greater than ascent are reported as invalid through
        // Failures.illegalArgument.
        if (getFontMetrics().descent > getFontMetrics().ascent) {
            return getPlaceholderWidth();
        }
        Failures.illegalArgument("Invalid fontMetrics: line height can not be negative.");
        throw null;
    }
}
