package unnamed;

import java.util.ArrayList;

/**
 * Body of the free Premium section. The header comes first, then one of: placeholders, an
 * unavailable banner, the completed card or the step list. The alert and error banners follow
 * every branch.
 */
public final class FreePremiumContent implements hz0 {
    public final FreePremiumState state;
    public final FlowViewModel billing;
    public final DiscordAccountViewModel viewModel;
    public final Navigator navigation;
    public final ew1 scrollState;
    public final ew1 alertState;

    public FreePremiumContent(FreePremiumState premiumState, FlowViewModel billingViewModel, DiscordAccountViewModel viewModel2, Navigator navigator, ew1 scroll, ew1 alert) {
        this.state = premiumState;
        this.billing = billingViewModel;
        this.viewModel = viewModel2;
        this.navigation = navigator;
        this.scrollState = scroll;
        this.alertState = alert;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
        v00 scope = (v00) scopeArg;
        p11 composer = (p11) composerArg;
        int changed = (Integer) changedArg;
        hq mBottomBias = lh2.Y1;
        // When (changed & 17) == 16 the arguments are marked unchanged. If O returns false, R()
        // skips the whole body.
        if (!composer.O(changed & 1, (changed & 17) != 16)) {
            composer.R();
        } else {
            FreePremiumState premiumState = this.state;
            // A null state gets a title without a day count.
            String strText = premiumState != null ? jc0.k(premiumState.days, "Premium free for ", " days") : "Premium for free";
            final DiscordAccountViewModel discordAccountViewModel = this.viewModel;
            PremiumWidgets.sectionHeader(strText, "Join the Lumen community and it is yours. A few things, once. No payment, nothing to cancel.", composer, 48);
            final pt1 modifier = pt1.a;
            if (premiumState == null) {
                // Each branch opens a group with its own key, and every X must be matched by a
                // q(false) before the branch ends.
                composer.X(673954531);
                // Column of placeholders while the offer is loading.
                u00 measurePolicy = s00.a(new aj(12.0f, new z9()), mBottomBias, composer, 6);
                int compositeKeyHash = Long.hashCode(composer.S);
                m82 localMap = composer.l();
                st1 nodeModifier = ad1.n0(composer, modifier);
                v30 factory = y20.b;
                composer.Z();
                if (composer.R) {
                    composer.k(factory);
                } else {
                    composer.j0();
                }
                yw2.b0(y20.e, composer, measurePolicy);
                yw2.b0(y20.d, composer, localMap);
                yw2.b0(y20.f, composer, Integer.valueOf(compositeKeyHash));
                yw2.Y(composer, y20.g);
                yw2.b0(y20.c, composer, nodeModifier);
                PremiumWidgets.skeletonBar(72.0f, 20.0f, composer, 54, 0);
                PremiumWidgets.skeletonBar(72.0f, 20.0f, composer, 54, 0);
                PremiumWidgets.skeletonBar(72.0f, 20.0f, composer, 54, 0);
                // q(true) ends the column node opened by Z(), and q(false) ends the group from X.
                // Keep them in this order.
                composer.q(true);
                composer.q(false);
            } else {
                boolean registered = premiumState.signedIn;
                if (!premiumState.offered) {
                    composer.X(673962433);
                    PremiumWidgets.banner(Severity.INFO, "Free Premium is not offered right now. You can still buy it.", null, null, composer, 54, 12);
                    composer.q(false);
                } else if (premiumState.completed) {
                    composer.X(673966213);
                    FreePremiumWidgets.completedCard(this.billing.currentState(), composer, 0);
                    composer.q(false);
                } else {
                    composer.X(673968457);
                    // Column with the progress line and one row per step.
                    u00 measurePolicy = s00.a(new aj(12.0f, new z9()), mBottomBias, composer, 6);
                    int compositeKeyHash = Long.hashCode(composer.S);
                    m82 localMap = composer.l();
                    st1 nodeModifier = ad1.n0(composer, modifier);
                    v30 factory = y20.b;
                    composer.Z();
                    if (composer.R) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    yw2.b0(y20.e, composer, measurePolicy);
                    yw2.b0(y20.d, composer, localMap);
                    yw2.b0(y20.f, composer, Integer.valueOf(compositeKeyHash));
                    yw2.Y(composer, y20.g);
                    yw2.b0(y20.c, composer, nodeModifier);
                    // A signed-out user sees the sign-in hint whatever the count. Otherwise 0
                    // reads as done, 1 is singular, and any other count such as 3 gets the plural
                    // text.
                    String string = !registered ? "Step 1 is signing in. The rest unlock after it." : premiumState.stepsLeft() == 0 ? "Free Premium: every step done" : premiumState.stepsLeft() == 1 ? "Free Premium: 1 step left" : jc0.k(premiumState.stepsLeft(), "Free Premium: ", " steps left");
                    l93 textStyle = AppTypography.label;
                    kl1 palette = AppColors.palette;
                    q83.b(string, nn3.b0(modifier, "free.progress"), AppColors.muted(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 12582912, 131064);
                    // This group wraps only the step loop and is closed by the first q(false)
                    // after the loop.
                    composer.X(850070970);
                    ArrayList list = premiumState.steps;
                    int i2 = 0;
                    for (Object obj : list) {
                        int i3 = i2 + 1;
                        // i2 goes negative only if the index overflows int, and that path ends in
                        // a throw.
                        if (i2 < 0) {
                            vc0.K0();
                            throw null;
                        }
                        PremiumStep step = (PremiumStep) obj;
                        StepStatus status = step.done ? StepStatus.DONE : !registered && !step.id.equals("account") ? StepStatus.LOCKED : step.id.equals(premiumState.currentStepId()) ? StepStatus.CURRENT : StepStatus.TODO;
                        // i3 is the 1-based position, so the first step is shown as 1.
                        FreePremiumWidgets.stepItem(i3, step, status, nn3.U(1765780879, new StepContent(step, premiumState, discordAccountViewModel, this.navigation, this.scrollState), composer), composer, 3072);
                        i2 = i3;
                    }
                    composer.q(false);
                    composer.q(true);
                    composer.q(false);
                }
            }
            // Alert and error banners render in every non-skipped state, loading included.
            // Distinct keys keep the shown and absent cases apart.
            g62 alert = (g62) this.alertState.getValue();
            if (alert == null) {
                composer.X(-581195180);
            } else {
                composer.X(-581195179);
                PremiumWidgets.banner((Severity) alert.c, (String) alert.d, null, null, composer, 0, 12);
            }
            composer.q(false);
            // Errors from the account view model are always shown with warning severity.
            String str = (String) discordAccountViewModel.errorMessage.getValue();
            if (str == null) {
                composer.X(-581130607);
            } else {
                composer.X(-581130606);
                PremiumWidgets.banner(Severity.WARNING, str, null, null, composer, 6, 12);
            }
            composer.q(false);
        }
        return je3.a;
    }
}
