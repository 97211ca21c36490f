// Stands for the shader lambda of androidx.compose.ui.text.platform.style.ShaderBrushSpan: least declaration for the library fragments.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ShaderProvider implements Function0 {
    public final int kind;
    public final ShaderTextSpan span;

    public ShaderProvider(int kind, ShaderTextSpan span) {
        this.kind = kind;
        this.span = span;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
