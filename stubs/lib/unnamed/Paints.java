// Stands for androidx.compose.ui.text.platform.AndroidTextPaint_androidKt: least declaration for the library fragments.
package unnamed;

import android.text.TextPaint;
import androidx.compose.ui.text.platform.AndroidTextPaint_androidKt;

public final class Paints {
    private Paints() {
    }

    public static void applyAlpha(TextPaint paint, float alpha) {
        AndroidTextPaint_androidKt.setAlpha(paint, alpha);
    }
}
