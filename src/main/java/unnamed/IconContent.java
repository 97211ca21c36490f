/*
 * Composable lambda that draws an alert-dialog style layout from captured content, a placeholder,
 * a shape, colors, an elevation and an icon slot. When the composer lets it run, it wraps the icon
 * and its modifier lambda into a ComposableLambda and reads the theme's Primary color. It then
 * passes everything to AlertDialogLayout.render. Otherwise it skips the group.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final long $backgroundColor;
    public final Function2 $content;
    public long $contentColor;
    public final long $disabledBackgroundColor;
    public final long $disabledContentColor;
    public final long $elevation;
    public final Function2 $icon;
    public final ComposableLambda $iconModifier;
    public final Function2 $placeholder;
    public final Shape $shape;

    public IconContent(Function2 content, Function2 placeholder, Shape shape, long disabledBackgroundColor, long disabledContentColor, long backgroundColor, long elevation, Function2 icon, ComposableLambda iconModifier) {
        this.$content = content;
        this.$placeholder = placeholder;
        this.$shape = shape;
        this.$disabledBackgroundColor = disabledBackgroundColor;
        this.$disabledContentColor = disabledContentColor;
        this.$backgroundColor = backgroundColor;
        this.$elevation = elevation;
        this.$icon = icon;
        this.$iconModifier = iconModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) flagsArg).intValue();
        // Runs only when shouldExecute approves, based on bit 0 and on whether the low two bits differ
        // from 2. Otherwise the rest of the group is skipped.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // The icon and its modifier lambda are bundled into a DialogButtons and wrapped as a
            // ComposableLambda for the first slot of render.
            ComposableLambda iconBlock = LambdaFactory.create(1367541877, new DialogButtons(this.$icon, this.$iconModifier, 1), composer);
            // The content color comes from the theme's Primary color, not from the $contentColor
            // field.
            long contentColor = ColorSchemeKt.getValue(ColorSchemeKeyTokens.Primary, composer, 0);
            long elevation = this.$elevation;
            // The second slot gets null. The colors go in the order disabled background, Primary,
            // disabled content and background, followed by elevation, with 6 as the final flags
            // argument.
            AlertDialogLayout.render(iconBlock, null, this.$content, this.$placeholder, this.$shape, this.$disabledBackgroundColor, contentColor, this.$disabledContentColor, this.$backgroundColor, elevation, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
