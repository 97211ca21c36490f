package unnamed;

import androidx.compose.runtime.Composer;
import free.vpn.premium.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The activity's content: the app's root composable for the activity's view model. */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final MainActivity activity;
    public final int kind;

    public ContentLambda(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        AppRootKt.AppRoot(activity.getViewModel(), composer, 0);
        return Unit.INSTANCE;
    }
}
