package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A dropdown option's text; the option currently chosen is set in the accent colour and the label style. */
public final class OptionLabel implements Function2<Composer, Integer, Unit> {
    private final String title;
    private final boolean chosen;

    public OptionLabel(String title, String key, String selected, int kind) {
        this.title = title;
        this.chosen = key.equals(selected);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        TextViews.text(title, null, chosen ? AppColors.accent(composer) : AppColors.primaryText(composer), 0L, null, 0L,
                null, 0L, 0, false, 0, 0, chosen ? TextStyles.label : TextStyles.body, composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
