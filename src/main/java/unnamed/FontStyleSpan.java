/*
 * A text span whose kind decides what it sets on the paint: font feature settings from a String,
 * or a Typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontStyleSpan extends MetricAffectingSpan {
   public final int kind;
   /**
    * Must be a String when kind is 0 and a Typeface otherwise, or the cast in either update method
    * throws ClassCastException.
    */
   public final Object value;

   public FontStyleSpan(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   // Kind 0 applies font feature settings, any other kind a typeface.
   public void updateDrawState(TextPaint paint) {
      switch (this.kind) {
         case 0:
            paint.setFontFeatureSettings((String)this.value);
            return;
         default:
            paint.setTypeface((Typeface)this.value);
      }
   }

   /**
    * Measurement applies the same setting as drawing, so text is laid out with the metrics it is
    * drawn with.
    */
   public void updateMeasureState(TextPaint paint) {
      switch (this.kind) {
         case 0:
            paint.setFontFeatureSettings((String)this.value);
            return;
         default:
            paint.setTypeface((Typeface)this.value);
      }
   }
}
