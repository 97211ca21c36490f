package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function3;

/**
 * Body of the free Premium section. The header comes first, then one of: placeholders, an
 * unavailable banner, the completed card or the step list. The alert and error banners follow
 * every branch.
 */
public final class FreePremiumContent implements Function3 {
    public final PremiumOnboarding state;
    public final FlowViewModel billing;
    public final DiscordAccountViewModel viewModel;
    public final Navigator navigation;
    public final MutableState scrollState;
    public final MutableState alertState;

    public FreePremiumContent(PremiumOnboarding premiumState, FlowViewModel billingViewModel, DiscordAccountViewModel viewModel, Navigator navigator, MutableState scroll, MutableState alert) {
        this.state = premiumState;
        this.billing = billingViewModel;
        this.viewModel = viewModel;
        this.navigation = navigator;
        this.scrollState = scroll;
        this.alertState = alert;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        Alignment.Horizontal mBottomBias = Alignment.Companion.getStart();
        // When (changed & 17) == 16 the arguments are marked unchanged. If O returns false, R()
        // skips the whole body.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            PremiumOnboarding premiumState = this.state;
            // A null state gets a title without a day count.
            String strText = premiumState != null ? "Premium free for " + premiumState.days + " days" : "Premium for free";
            final DiscordAccountViewModel discordAccountViewModel = this.viewModel;
            Components.header(strText, "Join the Lumen community and it is yours. A few things, once. No payment, nothing to cancel.", composer, 48);
            final Modifier.Companion modifier = Modifier.Companion;
            if (premiumState == null) {
                // Each branch opens a group with its own key, and every X must be matched by a
                // q(false) before the branch ends.
                composer.startReplaceGroup(673954531);
                // Column of placeholders while the offer is loading.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12.0f), mBottomBias, composer, 6);
                int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier nodeModifier = AppHelpers.materialize(composer, modifier);
                NodeConstructor factory = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                StateFactory.updateSlot(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                StateFactory.updateSlot(NodeSetters.setLocals, composer, localMap);
                StateFactory.updateSlot(NodeSetters.setKeyHash, composer, Integer.valueOf(compositeKeyHash));
                StateFactory.updateReusable(composer, NodeSetters.keyHashUpdater);
                StateFactory.updateSlot(NodeSetters.setModifier, composer, nodeModifier);
                Components.skeletonBar(72.0f, 20.0f, composer, 54, 0);
                Components.skeletonBar(72.0f, 20.0f, composer, 54, 0);
                Components.skeletonBar(72.0f, 20.0f, composer, 54, 0);
                // q(true) ends the column node opened by Z(), and q(false) ends the group from X.
                // Keep them in this order.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                boolean registered = premiumState.signedIn;
                if (!premiumState.enabled) {
                    composer.startReplaceGroup(673962433);
                    Components.statusMessage(StatusLevel.INFO, "Free Premium is not offered right now. You can still buy it.", null, null, composer, 54, 12);
                    composer.endReplaceGroup();
                } else if (premiumState.complete) {
                    composer.startReplaceGroup(673966213);
                    FreePremiumWidgets.completedCard(this.billing.getDevice(), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(673968457);
                    // Column with the progress line and one row per step.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12.0f), mBottomBias, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier nodeModifier = AppHelpers.materialize(composer, modifier);
                    NodeConstructor factory = NodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    StateFactory.updateSlot(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                    StateFactory.updateSlot(NodeSetters.setLocals, composer, localMap);
                    StateFactory.updateSlot(NodeSetters.setKeyHash, composer, Integer.valueOf(compositeKeyHash));
                    StateFactory.updateReusable(composer, NodeSetters.keyHashUpdater);
                    StateFactory.updateSlot(NodeSetters.setModifier, composer, nodeModifier);
                    // A signed-out user sees the sign-in hint whatever the count. Otherwise 0
                    // reads as done, 1 is singular, and any other count such as 3 gets the plural
                    // text.
                    String string = !registered ? "Step 1 is signing in. The rest unlock after it." : premiumState.remainingSteps() == 0 ? "Free Premium: every step done" : premiumState.remainingSteps() == 1 ? "Free Premium: 1 step left" : "Free Premium: " + premiumState.remainingSteps() + " steps left";
                    TextStyle textStyle = TextStyles.label;
                    TextViews.text(string, TestTagKt.testTag(modifier, "free.progress"), AppColors.mutedText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 12582912, 131064);
                    // This group wraps only the step loop and is closed by the first q(false)
                    // after the loop.
                    composer.startReplaceGroup(850070970);
                    List list = premiumState.steps;
                    int index = 0;
                    for (Object obj : list) {
                        int position = index + 1;
                        // index goes negative only if it overflows int, and that path ends in
                        // a throw.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        OnboardingStep step = (OnboardingStep) obj;
                        StepStatus status = step.done ? StepStatus.DONE : !registered && !step.key.equals("account") ? StepStatus.LOCKED : step.key.equals(premiumState.currentStepId()) ? StepStatus.CURRENT : StepStatus.TODO;
                        // position is 1-based, so the first step is shown as 1.
                        FreePremiumWidgets.stepItem(position, step, status, (Function2) ComposableLambdaKt.rememberComposableLambda(1765780879, true, new StepContent(step, premiumState, discordAccountViewModel, this.navigation, this.scrollState, this.alertState), composer, 0), composer, 3072);
                        index = position;
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }
            // Alert and error banners render in every non-skipped state, loading included.
            // Distinct keys keep the shown and absent cases apart.
            Pair alert = (Pair) this.alertState.getValue();
            if (alert == null) {
                composer.startReplaceGroup(-581195180);
            } else {
                composer.startReplaceGroup(-581195179);
                Components.statusMessage((StatusLevel) alert.getFirst(), (String) alert.getSecond(), null, null, composer, 0, 12);
            }
            composer.endReplaceGroup();
            // Errors from the account view model are always shown with warning severity.
            String str = (String) discordAccountViewModel.getErrorMessage().getValue();
            if (str == null) {
                composer.startReplaceGroup(-581130607);
            } else {
                composer.startReplaceGroup(-581130606);
                Components.statusMessage(StatusLevel.WARNING, str, null, null, composer, 6, 12);
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
