/*
 * A text span that paints with a brush-derived shader at a fixed alpha; the shader is held in
 * derived state computed by ShaderProvider from this span.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.platform.AndroidTextPaint_androidKt;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderTextSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final State shaderLazy;
    public final MutableState stateHolder;
    public final Brush brush;

    public ShaderTextSpan(Brush brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        this.stateHolder = StateFactory.mutableStateOf(new PackedSize(9205357640488583168L));
        ShaderProvider provider = new ShaderProvider(22, this);
        // derivedStateOf caches the provider's result and recomputes it only when snapshot state
        // it read has changed, so draws between changes reuse one shader.
        this.shaderLazy = SnapshotStateKt.derivedStateOf(provider);
    }

    public void updateDrawState(TextPaint paint) {
        AndroidTextPaint_androidKt.setAlpha(paint, this.alpha);
        paint.setShader((Shader)this.shaderLazy.getValue());
    }
}
