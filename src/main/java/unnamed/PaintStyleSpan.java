/*
 * A text span that applies a fill or stroke style to the TextPaint each time its draw state is
 * updated.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import kotlin.jvm.internal.Intrinsics;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {

    public final PaintStyle style;

    public PaintStyleSpan(PaintStyle style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is ignored.
        if (textPaint != null) {
            FillPaintStyle fill = FillPaintStyle.INSTANCE;
            PaintStyle style = this.style;
            // Fill is detected by equality with the singleton and only sets the FILL style.
            if (Intrinsics.areEqual(style, fill)) {
                textPaint.setStyle(Paint.Style.FILL);
                return;
            }

            // Stroke copies width, miter, join and cap, and clears any path effect on the paint.
            if (style instanceof StrokePaintStyle) {
                textPaint.setStyle(Paint.Style.STROKE);
                StrokePaintStyle stroke = (StrokePaintStyle) style;
                textPaint.setStrokeWidth(stroke.width);
                textPaint.setStrokeMiter(stroke.miter);
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back
                // to MITER.
                int join = stroke.join;
                textPaint.setStrokeJoin(join == 0 ? Paint.Join.MITER
                        : join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
                int cap = stroke.cap;
                // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to
                // BUTT.
                textPaint.setStrokeCap(cap == 0 ? Paint.Cap.BUTT
                        : cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
                textPaint.setPathEffect(null);
                return;
            }

            // Any other style type is passed to reportUnexpected.
            ErrorHelper.reportUnexpected();
        }
    }
}
