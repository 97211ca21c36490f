/*
 * Lets the step list show the current free-Premium step: the constructor captures everything the
 * step body needs, and each time the list calls the lambda, invoke hands those same captured
 * values to FreePremiumWidgets.stepBody.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The content of the current free-Premium step (FreePremiumWidgets.stepBody), as the step list's composable lambda. */
public final class StepContent implements Function2<Composer, Integer, Unit> {
    private final OnboardingStep step;
    private final PremiumOnboarding state;
    private final DiscordAccountViewModel account;
    private final Navigator navigator;
    /**
     * This state and alert are the caller's own MutableState objects, so any write to them is seen
     * wherever else they are read.
     */
    private final MutableState<Object> selection;
    private final MutableState<Object> alert;

    public StepContent(OnboardingStep step, PremiumOnboarding state, DiscordAccountViewModel account, Navigator navigator,
            MutableState<Object> selection, MutableState<Object> alert) {
        this.step = step;
        this.state = state;
        this.account = account;
        this.navigator = navigator;
        this.selection = selection;
        this.alert = alert;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The caller's changed bits are dropped and 0 is passed, so stepBody is not told whether
        // its arguments are unchanged.
        FreePremiumWidgets.stepBody(step, state, account, navigator, selection, alert, composer, 0);
        return Unit.INSTANCE;
    }
}
