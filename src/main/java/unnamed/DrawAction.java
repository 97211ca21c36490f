/*
 * A Compose restart lambda that draws ClickableSurface again with the arguments captured when it
 * was built. Compose calls invoke with a Composer, and each captured field goes to render in
 * constructor order, followed by the composer and a flags value. The mask constructor argument is
 * not kept.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawAction implements Function2 {

    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final Shape shape;
    public final BorderStroke border;
    public final TextStyle style;
    public final long contentColor;
    public final float elevation;
    public final ComposableContent content;

    /**
     * Every field is final, so each call to invoke redraws with exactly the same arguments.
     */
    public DrawAction(boolean enabled, Function0 onClick, Modifier modifier, long color, Shape shape, BorderStroke border, TextStyle style, long contentColor, float elevation, ComposableContent content, int mask) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.shape = shape;
        this.border = border;
        this.style = style;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer handle = (Composer) composer;
        // The changed argument is not read; the flags passed to render always come from the
        // constant 49 through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        ClickableSurface.render(this.enabled, this.onClick, this.modifier, this.color, this.shape, this.border, this.style, this.contentColor, this.elevation, this.content, handle, flags);
        // Function2 must return an Object, so Unit is returned after drawing.
        return Unit.INSTANCE;
    }
}
