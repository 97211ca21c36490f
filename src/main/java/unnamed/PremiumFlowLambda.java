/*
 * Renders one of eight Compose column bodies for the premium, account, intake and purchase
 * screens, chosen by the kind field. invoke casts the three Function3 arguments to a ColumnScope,
 * a Composer and an Integer change mask, then routes to the matching private method. Each body
 * reads its inputs from the untyped fields first, second and third, whose types differ per kind,
 * so the constructor that built the instance must have stored exactly the objects that body casts
 * to. Most bodies follow one Compose pattern: skip when the change mask allows, read remembered
 * slots in a fixed order, and wrap conditional content in replace groups so branch switches keep
 * the slot table aligned.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.foundation.relocation.BringIntoViewRequesterKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import free.vpn.premium.R;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the raw Function3 so one class can supply several column bodies. invoke returns
 * Unit.INSTANCE from every body except the no-match branch of the buying screen, which returns
 * null.
 */
public final class PremiumFlowLambda implements Function3 {

    // Selects which composable body this instance renders.
    public final int kind;
    /**
     * Untyped payloads whose meaning depends on kind. For example, kind 2 expects a Callback in
     * first, a FlowViewModel in second and a DiscordAccountViewModel in third. A mismatch only
     * surfaces as a ClassCastException when the body runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind to 2, so instances built here always render the renew footer. The argument order
     * differs from the field order: accountModel is stored in third and the callback in first.
     */
    public PremiumFlowLambda(DiscordAccountViewModel accountModel, Callback onLinkPurchase, FlowViewModel model) {
        kind = 2;
        this.third = accountModel;
        this.first = onLinkPurchase;
        this.second = model;
    }

    @Override
    public final Object invoke(final Object columnScope, final Object $composer, final Object $changed) {
        // $changed is unboxed from Integer when passed on, so a null third argument throws
        // NullPointerException. Any kind outside 0 to 6, including 7, falls to the finish-paying
        // body.
        switch (kind) {
            case 0:
                return invokeSettingsFooter((ColumnScope) columnScope, (Composer) $composer, (Integer) $changed);
            case 1:
                return invokeExistingPurchase((ColumnScope) columnScope, (Composer) $composer, (Integer) $changed);
            case 2:
                return invokeRenewFooter((ColumnScope) columnScope, (Composer) $composer, (Integer) $changed);
            case 3:
                return invokeToggleWithInfo((ColumnScope) columnScope, (Composer) $composer, (Integer) $changed);
            case 4:
                return invokeIntakeScreen((ColumnScope) columnScope, (Composer) $composer, (Integer) $changed);
            case 5:
                return invokeAccessScreen((ColumnScope) columnScope, (Composer) $composer, (Integer) $changed);
            case 6:
                return invokeBuyingScreen((ColumnScope) columnScope, (Composer) $composer, (Integer) $changed);
            default:
                return invokeFinishPaying((ColumnScope) columnScope, (Composer) $composer, (Integer) $changed);
        }
    }

    /**
     * Draws the settings link rows (how it works, terms, privacy, contact) followed by an
     * update-check row whose subtitle reflects the session manager's pending flag. Expects a
     * Callback in first, a Context in third and a FlowViewModel in second.
     */
    private Unit invokeSettingsFooter(final ColumnScope columnScope, final Composer $composer, final int $changed) {
        final Callback onOpenIntake = (Callback) first;
        final Context ctx = (Context) third;
        final FlowViewModel model = (FlowViewModel) second;

        // The masked bits equal 16 only when the arguments are reported unchanged and bit 0 is
        // clear. For example, $changed 16 gives 16 & 0x11 = 16, so the composer may skip and the
        // else branch jumps to the group end; 17 or 0 forces the body to run.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            // The intake row uses the caller's callback directly, so no remembered slot is read
            // for it.
            Components.actionRow("How it works", null, false, null, onOpenIntake, $composer, 6, 14);
            Spacers.gap(0, $composer);
            // Each remembered action is rebuilt only when changed(ctx) reports a change or the
            // slot still holds Composer.Empty; otherwise the stored instance is reused. Keep
            // these remember steps in the same order on every pass.
            boolean changed = $composer.changed(ctx);
            Object termsAction = $composer.rememberedValue();
            if (changed || termsAction == Composer.Companion.getEmpty()) {
                // Each link row builds its own OpenUrlLambda for ctx, differing only in the
                // integer argument: 0 for Terms, 1 for Privacy Policy, 2 for Contact.
                termsAction = new OpenUrlLambda(ctx, 0);
                $composer.updateRememberedValue(termsAction);
            }
            Components.actionRow("Terms", null, true, null, (Callback) termsAction, $composer, 390, 10);
            Spacers.gap(0, $composer);
            boolean changed2 = $composer.changed(ctx);
            Object privacyAction = $composer.rememberedValue();
            if (changed2 || privacyAction == Composer.Companion.getEmpty()) {
                privacyAction = new OpenUrlLambda(ctx, 1);
                $composer.updateRememberedValue(privacyAction);
            }
            Components.actionRow("Privacy Policy", null, true, null, (Callback) privacyAction, $composer, 390, 10);
            Spacers.gap(0, $composer);
            boolean changed3 = $composer.changed(ctx);
            Object contactAction = $composer.rememberedValue();
            if (changed3 || contactAction == Composer.Companion.getEmpty()) {
                contactAction = new OpenUrlLambda(ctx, 2);
                $composer.updateRememberedValue(contactAction);
            }
            Components.actionRow("Contact", null, true, null, (Callback) contactAction, $composer, 390, 10);
            // The update row sits in its own replace group, which brackets the remembered slot it
            // reads.
            $composer.startReplaceGroup(-719909153);
            Spacers.gap(0, $composer);
            // The subtitle is "Up to date" only when pendingFlag holds true; otherwise null is
            // passed as the subtitle.
            String ut = ((Boolean) model.sessionManager.pendingFlag.getValue()).booleanValue() ? "Up to date" : null;
            boolean changed4 = $composer.changed(model);
            Object updateAction = $composer.rememberedValue();
            if (changed4 || updateAction == Composer.Companion.getEmpty()) {
                // Unlike the link actions, this one is keyed on model, so a different
                // FlowViewModel instance rebuilds it.
                updateAction = new FlowAction(model, 2);
                $composer.updateRememberedValue(updateAction);
            }
            Components.actionRow("Check for updates", ut, false, null, (Callback) updateAction, $composer, 6, 12);
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the certificate section. It draws a title row with a status badge, then either expiry
     * details or a placeholder, an optional error caption, a renew button, and a removal link
     * guarded by a confirmation dialog. first holds a nullable Certificate, second the
     * FlowViewModel and third the ValueSink run after removal.
     */
    private Unit invokeExistingPurchase(final ColumnScope columnScope, final Composer $composer, final int $changed) {
        final Certificate certificate = (Certificate) first;
        final FlowViewModel model = (FlowViewModel) second;
        final ValueSink onUnlink = (ValueSink) third;

        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The row places children from the start and centres them vertically. The node built
            // from startReusableNode to endNode holds only the title and the badge.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 48);
            int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialized = AppHelpers.materialize($composer, modifier);
            NodeConstructor constructor = NodeSetters.constructor;
            $composer.startReusableNode();
            // getInserting is true when this spot is composed for the first time, so a new node is
            // created. Later passes reuse the node and rerun the updateSlot calls.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            StateFactory.updateSlot(NodeSetters.setMeasurePolicy, $composer, rowPolicy);
            StateFactory.updateSlot(NodeSetters.setLocals, $composer, localMap);
            Integer hash = hashCode;
            StateFactory.updateSlot(NodeSetters.setKeyHash, $composer, hash);
            StateFactory.updateReusable($composer, NodeSetters.keyHashUpdater);
            StateFactory.updateSlot(NodeSetters.setModifier, $composer, materialized);
            TextStyle label = TextStyles.label;
            long titleColor = AppColors.primaryText($composer);
            TextViews.text("Certificate", new WeightModifier(1.0F, true), titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    label, $composer, 6, 12582912, 131064);
            // Badge precedence: an installed certificate wins. Otherwise the model's device status
            // decides: REVOKED shows Withdrawn, EXPIRED shows Expired, and anything else,
            // including a null device, shows None. Each badge has its own group key.
            boolean active = model.hasInstalledCertificate();
            CertificateStatus revoked = CertificateStatus.REVOKED;
            if (active) {
                $composer.startReplaceGroup(1660218587);
                Indicators.statusBadge("Active", Tone.GOOD, $composer, 54);
                $composer.endReplaceGroup();
            } else {
                Certificate current = model.getDevice();
                if ((current != null ? Certificate.statusOf(current) : null) == revoked) {
                    $composer.startReplaceGroup(1660220733);
                    Indicators.statusBadge("Withdrawn", Tone.BAD, $composer, 54);
                    $composer.endReplaceGroup();
                } else {
                    Certificate current2 = model.getDevice();
                    if ((current2 != null ? Certificate.statusOf(current2) : null) == CertificateStatus.EXPIRED) {
                        $composer.startReplaceGroup(1660222940);
                        Indicators.statusBadge("Expired", Tone.WARN, $composer, 54);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(1660224764);
                        Indicators.statusBadge("None", Tone.NEUTRAL, $composer, 54);
                        $composer.endReplaceGroup();
                    }
                }
            }
            $composer.endNode();
            // The details use the certificate passed in first, while the badge above reads the
            // model, so the two can describe different objects.
            if (certificate != null) {
                Instant certificateEnd = certificate.expiresAt;
                $composer.startReplaceGroup(74601078);
                PremiumAccount info = model.enrollmentModel.getAccountStatus();
                PremiumSubscription subscription;
                Instant premiumUntil;
                // premiumUntil is the current period end of the account's current subscription. It
                // stays null when there is no account status or no current subscription.
                if (info != null && (subscription = info.currentSubscription()) != null) {
                    premiumUntil = subscription.currentPeriodEnd;
                } else {
                    premiumUntil = null;
                }
                // Premium dates appear only with a known period end and an installed certificate;
                // otherwise only the certificate's own expiry is listed.
                if (premiumUntil != null && model.hasInstalledCertificate()) {
                    $composer.startReplaceGroup(74976085);
                    Set states = FlowViewModel.Companion.getVERIFY_ERRORS();
                    Buttons.infoRow("Premium until", FlowViewModel.formatDate(premiumUntil), 0L, false, $composer, 6, 12);
                    // DAYS.between truncates, so a period end 3.5 days ahead shows 3. A period end
                    // already past gives a negative count, which is clamped to 0.
                    Buttons.infoRow("Days left",
                            String.valueOf(Math.max(0L, ChronoUnit.DAYS.between(Instant.now(), premiumUntil))), 0L,
                            false, $composer, 6, 12);
                    // The renewal line appears only when Premium outlasts the certificate. For
                    // example, Premium ending in 30 days with a certificate ending in 7 days shows
                    // the certificate end.
                    if (premiumUntil.isAfter(certificateEnd)) {
                        $composer.startReplaceGroup(75210135);
                        Buttons.infoRow("Certificate renews before", FlowViewModel.formatDate(certificateEnd), 0L, false,
                                $composer, 6, 12);
                        $composer.endReplaceGroup();
                    } else {
                        // The empty group keeps the slot table shape consistent whichever branch
                        // runs.
                        $composer.startReplaceGroup(75320650);
                        $composer.endReplaceGroup();
                    }
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(75343745);
                    Set states = FlowViewModel.Companion.getVERIFY_ERRORS();
                    Buttons.infoRow("Certificate valid until", FlowViewModel.formatDate(certificateEnd), 0L, false,
                            $composer, 6, 12);
                    $composer.endReplaceGroup();
                }
                Buttons.infoRow("Key stored in", certificate.hardwareBacked ? "Secure hardware" : "Android Keystore",
                        0L, false, $composer, 6, 12);
                // take keeps at most the first 8 characters of the credential id; a shorter id is
                // shown whole.
                Buttons.infoRow("Device id", StringsKt.take(certificate.credentialId, 8), 0L, true, $composer, 3078, 4);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(75661650);
                TextStyle body = TextStyles.body;
                TextViews.text("No certificate yet. It is made on this phone when you buy Premium or use a purchase you have.",
                        null, AppColors.secondaryText($composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, body, $composer, 6,
                        12582912, 131066);
                $composer.endReplaceGroup();
            }
            String value = model.getErrorMessage();
            // The two start keys differ by one, so the caption's presence changes the group
            // identity. A single endReplaceGroup after the if/else closes whichever group was
            // opened.
            if (value == null) {
                $composer.startReplaceGroup(75911013);
            } else {
                $composer.startReplaceGroup(75911014);
                TextStyle caption = TextStyles.caption;
                TextViews.text(value, null, AppColors.secondaryText($composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, caption,
                        $composer, 0, 12582912, 131066);
            }
            $composer.endReplaceGroup();
            if (certificate != null) {
                Certificate current = model.getDevice();
                // The button is hidden only when the model's device status is REVOKED. A null
                // device yields a null status, so the button still shows.
                if ((current != null ? Certificate.statusOf(current) : null) != revoked) {
                    $composer.startReplaceGroup(76186077);
                    boolean renewing = model.getAutoRenewing();
                    Modifier renewTag = TestTagKt.testTag(modifier, "account.renew");
                    Integer renewIcon = R.drawable.ic_renew;
                    // The renew action is rebuilt only when model changes; otherwise the stored
                    // FlowAction is reused.
                    boolean changed = $composer.changed(model);
                    Object renewAction = $composer.rememberedValue();
                    if (changed || renewAction == Composer.Companion.getEmpty()) {
                        renewAction = new FlowAction(model, 6);
                        $composer.updateRememberedValue(renewAction);
                    }
                    Buttons.primaryButton("Renew now", renewTag, renewIcon, renewing, null, (Callback) renewAction, $composer,
                            54, 16);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(76362250);
                    $composer.endReplaceGroup();
                }
            } else {
                $composer.startReplaceGroup(76362250);
                $composer.endReplaceGroup();
            }
            if (certificate != null) {
                $composer.startReplaceGroup(76427877);
                // confirmRemove is remembered without a key, starts false and survives
                // recomposition of this group. It is dropped when the group leaves composition,
                // which happens when certificate turns null.
                Object confirmRemember = $composer.rememberedValue();
                if (confirmRemember == Composer.Companion.getEmpty()) {
                    confirmRemember = StateFactory.mutableStateOf(Boolean.FALSE);
                    $composer.updateRememberedValue(confirmRemember);
                }
                MutableState confirmRemove = (MutableState) confirmRemember;
                TextStyle body = TextStyles.body;
                long removeColor = AppColors.errorText($composer);
                ClickRole role = new ClickRole(0);
                Object openConfirm = $composer.rememberedValue();
                if (openConfirm == Composer.Companion.getEmpty()) {
                    // The click handler for the removal text is remembered once and keeps the same
                    // confirmRemove state.
                    openConfirm = new DismissLambda(confirmRemove, 6);
                    $composer.updateRememberedValue(openConfirm);
                }
                TextViews.text("Remove Premium from this phone",
                        TestTagKt.testTag(AppHelpers.padding(
                                Components.clickable(modifier, false, null, role, (Callback) openConfirm, 11),
                                0.0F, 8.0F), "account.removeHere"),
                        removeColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, body, $composer, 6, 12582912, 131064);
                // The dialog is composed only while confirmRemove holds true.
                if ((Boolean) confirmRemove.getValue()) {
                    $composer.startReplaceGroup(76863861);
                    // The single | makes both change checks run and record their slots on every
                    // pass. With || the second check could be skipped, shifting the slot positions
                    // that follow.
                    boolean changed = $composer.changed(model) | $composer.changedInstance(onUnlink);
                    Object removeAction = $composer.rememberedValue();
                    if (changed || removeAction == Composer.Companion.getEmpty()) {
                        removeAction = new ConfirmLambda(model, onUnlink, confirmRemove, 0);
                        $composer.updateRememberedValue(removeAction);
                    }
                    Callback onRemove = (Callback) removeAction;
                    Object dismissAction = $composer.rememberedValue();
                    // The dismiss action has no key, so one instance bound to confirmRemove serves
                    // every pass.
                    if (dismissAction == Composer.Companion.getEmpty()) {
                        dismissAction = new DismissLambda(confirmRemove, 7);
                        $composer.updateRememberedValue(dismissAction);
                    }
                    AppHelpers.confirmDialog("Remove Premium from this phone?",
                            "The certificate is deleted from this phone and the ads come back. Your purchase stays; set it up again with your receipt or your account.",
                            "Remove", true, onRemove, (Callback) dismissAction, $composer, 200118);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(77560586);
                    $composer.endReplaceGroup();
                }
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(77570506);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the signed-in account. It renders a signed-in line, the entitled subscriptions or a
     * loading placeholder, a link-purchase row, a sign-out button with confirmation, and an error
     * caption. first holds a Callback, second the FlowViewModel and third the
     * DiscordAccountViewModel.
     */
    private Unit invokeRenewFooter(final ColumnScope columnScope, final Composer $composer, final int $changed) {
        final DiscordAccountViewModel accountModel = (DiscordAccountViewModel) third;
        final Callback onOpenIntake = (Callback) first;
        final FlowViewModel model = (FlowViewModel) second;

        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            PremiumAccount info = accountModel.getAccountStatus();
            String provider = info != null ? info.signedInWith : null;
            PremiumAccount info2 = accountModel.getAccountStatus();
            String forumName;
            if (info2 != null) {
                forumName = info2.forumUsername;
            } else {
                forumName = null;
            }
            // A forum username wins. For example, forumName "sam" gives "Signed in as sam on the …
            // forum.", while no name with provider "discord" gives the second text.
            // Intrinsics.areEqual tolerates a null provider, which falls to "Signed in.".
            String signedInText = forumName != null ? "Signed in as " + forumName + " on the Tunnelia forum."
                    : Intrinsics.areEqual(provider, "discord") ? "Signed in with Discord." : "Signed in.";
            TextStyle body = TextStyles.body;
            long textColor = AppColors.secondaryText($composer);
            TextViews.text(signedInText, TestTagKt.testTag(Modifier.Companion, "account.signedInAs"), textColor, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, body, $composer, 48, 12582912, 131064);
            PremiumAccount accountStatus = accountModel.getAccountStatus();
            // Skeleton bars show only while busy with no status loaded yet. Once a status exists
            // it is shown even while busy.
            if ((Boolean) accountModel.getBusy().getValue() && accountStatus == null) {
                $composer.startReplaceGroup(-376556997);
                Components.skeletonBar(18.0F, 0.0F, $composer, 6, 2);
                Components.skeletonBar(18.0F, 0.0F, $composer, 6, 2);
                $composer.endReplaceGroup();
            } else if (accountStatus != null) {
                $composer.startReplaceGroup(-376454666);
                List subscriptions = accountStatus.subscriptions;
                // Copies the entitled subscriptions in their original order; subscriptions with
                // entitled false are dropped.
                ArrayList activeList = new ArrayList<>();
                int size = subscriptions.size();
                int i = 0;
                while (i < size) {
                    Object element = subscriptions.get(i);
                    i++;
                    if (((PremiumSubscription) element).entitled) {
                        activeList.add(element);
                    }
                }
                // The empty message and the empty branch use different keys, both closed by the
                // shared endReplaceGroup that follows.
                if (activeList.isEmpty()) {
                    $composer.startReplaceGroup(-376359744);
                    TextStyle emptyStyle = TextStyles.body;
                    TextViews.text("No active Premium on this account.", null, AppColors.secondaryText($composer), 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, emptyStyle, $composer, 6, 12582912, 131066);
                } else {
                    $composer.startReplaceGroup(-376269410);
                }
                $composer.endReplaceGroup();
                int activeCount = activeList.size();
                int index = 0;
                // Each entitled subscription gets a card followed by a gap, including the last
                // one.
                while (index < activeCount) {
                    Object element = activeList.get(index);
                    index++;
                    AccountViews.subscriptionCard(model, (PremiumSubscription) element, $composer, 0);
                    Spacers.gap(0, $composer);
                }
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-376139458);
                $composer.endReplaceGroup();
            }
            Components.actionRow("Link a purchase", "Order id and recovery code from a purchase", false, null, onOpenIntake,
                    $composer, 54, 12);
            // The sign-out confirmation flag is remembered without a key and starts false.
            Object stateRemember = $composer.rememberedValue();
            if (stateRemember == Composer.Companion.getEmpty()) {
                stateRemember = StateFactory.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(stateRemember);
            }
            MutableState revoke = (MutableState) stateRemember;
            Modifier signOutTag = TestTagKt.testTag(Modifier.Companion, "account.signOut");
            Object openConfirm = $composer.rememberedValue();
            if (openConfirm == Composer.Companion.getEmpty()) {
                openConfirm = new DismissLambda(revoke, 3);
                $composer.updateRememberedValue(openConfirm);
            }
            Components.textButton("Sign out", signOutTag, 0L, (Callback) openConfirm, $composer, 3126, 4);
            // The dialog is shown while revoke is true. The sign-out action is rebuilt when
            // accountModel changes; the dismiss action is remembered once.
            if ((Boolean) revoke.getValue()) {
                $composer.startReplaceGroup(-375832775);
                boolean changed = $composer.changed(accountModel);
                Object signOutAction = $composer.rememberedValue();
                if (changed || signOutAction == Composer.Companion.getEmpty()) {
                    signOutAction = new SignOutLambda(0, accountModel, revoke);
                    $composer.updateRememberedValue(signOutAction);
                }
                Callback onSignOut = (Callback) signOutAction;
                Object dismissAction = $composer.rememberedValue();
                if (dismissAction == Composer.Companion.getEmpty()) {
                    dismissAction = new DismissLambda(revoke, 4);
                    $composer.updateRememberedValue(dismissAction);
                }
                AppHelpers.confirmDialog("Sign out?", "Premium on this phone keeps working. You can sign back in any time.",
                        "Sign out", false, onSignOut, (Callback) dismissAction, $composer, 200118);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-375458946);
                $composer.endReplaceGroup();
            }
            // This caption uses the error color, unlike the secondary color of the certificate
            // section's caption.
            String str = (String) accountModel.getErrorMessage().getValue();
            if (str == null) {
                $composer.startReplaceGroup(-375431202);
            } else {
                $composer.startReplaceGroup(-375431201);
                TextStyle caption = TextStyles.caption;
                TextViews.text(str, null, AppColors.errorText($composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, caption,
                        $composer, 0, 12582912, 131066);
            }
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Composes the payment provider picker. It has no skip check, so it runs on every invocation.
     * first holds the DiscordAccountViewModel, and second and third hold the two MutableState
     * flags.
     */
    private Unit invokeToggleWithInfo(final ColumnScope columnScope, final Composer $composer, final int $changed) {
        final DiscordAccountViewModel accountModel = (DiscordAccountViewModel) first;
        final MutableState showRelayInfo = (MutableState) third;
        final MutableState showCurrencyInfo = (MutableState) second;

        // Both callbacks are rebuilt only when the showRelayInfo instance changes, compared by
        // identity.
        boolean changed = $composer.changedInstance(showRelayInfo);
        Object dismissAction = $composer.rememberedValue();
        if (changed || dismissAction == Composer.Companion.getEmpty()) {
            dismissAction = new DismissLambda(showRelayInfo, 15);
            $composer.updateRememberedValue(dismissAction);
        }
        Callback onDismiss = (Callback) dismissAction;
        boolean changed2 = $composer.changedInstance(showRelayInfo);
        Object pickAction = $composer.rememberedValue();
        if (changed2 || pickAction == Composer.Companion.getEmpty()) {
            pickAction = new ProviderLambda(showRelayInfo, showCurrencyInfo, 1);
            $composer.updateRememberedValue(pickAction);
        }
        PlanViews.providerPicker(accountModel, onDismiss, (ValueSink) pickAction, $composer, 0);
        return Unit.INSTANCE;
    }

    /**
     * Shows the intake form. It renders a header column, then one field per visible question from
     * SurveyForm.QUESTIONS. first maps question keys to BringIntoViewRequester, second holds the
     * selection state and third the answers state.
     */
    private Unit invokeIntakeScreen(final ColumnScope columnScope, final Composer $composer, final int $changed) {
        final Map previews = (Map) first;
        final MutableState answersState = (MutableState) third;
        final State selectionState = (MutableState) second;

        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            // The header column spaces its children 8 dp apart and aligns them to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(8.0F),
                    Alignment.Companion.getStart(), $composer, 6);
            int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = AppHelpers.materialize($composer, Modifier.Companion);
            NodeConstructor constructor = NodeSetters.constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            StateFactory.updateSlot(NodeSetters.setMeasurePolicy, $composer, columnPolicy);
            StateFactory.updateSlot(NodeSetters.setLocals, $composer, localMap);
            Integer hash = hashCode;
            StateFactory.updateSlot(NodeSetters.setKeyHash, $composer, hash);
            StateFactory.updateReusable($composer, NodeSetters.keyHashUpdater);
            StateFactory.updateSlot(NodeSetters.setModifier, $composer, materialized);
            TextStyle title = TextStyles.title;
            TextViews.text("The form", null, AppColors.primaryText($composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, title,
                    $composer, 6, 12582912, 131066);
            TextStyle label = TextStyles.label;
            TextViews.text("It is the only place in Tunnelia we ask you to type anything about yourself.", null,
                    AppColors.primaryText($composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, label, $composer, 6, 12582912,
                    131066);
            TextStyle caption = TextStyles.caption;
            long noteColor = AppColors.secondaryText($composer);
            TextViews.text("Read this before you fill it in. Your answers, including the site addresses you give us, are stored against this account, and this account is your forum account. So this is the one part of Tunnelia where what you tell us can be traced back to you. Nothing here is passed to anyone else, and you can ask us to delete it. Everything on this form is optional except the first site: leave out anything you would rather not say.",
                    TestTagKt.testTag(Modifier.Companion, "intake.privacy"), noteColor, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, caption, $composer, 54, 12582912, 131064);
            // endNode closes the header column before the loop, so question fields are emitted
            // into the caller's ColumnScope rather than the 8 dp column.
            $composer.endNode();
            for (SurveyQuestion question : (List<SurveyQuestion>) SurveyForm.QUESTIONS) {
                FormAnswers answers = (FormAnswers) answersState.getValue();
                // These getClass calls throw NullPointerException when the answers or the question
                // is null, before any field is read.
                answers.getClass();
                question.getClass();
                boolean shown;
                // A question with a null requirement is always shown. Any other question is shown
                // only when the "would_pay" answer exists and is not "no": "yes" shows it, while a
                // missing answer or "no" hides it. The requirement value itself is not examined.
                if (question.requirement == null) {
                    shown = true;
                } else {
                    String wouldPay = (String) answers.values.get("would_pay");
                    shown = wouldPay == null ? false : !wouldPay.equals("no");
                }
                String key = question.key;
                if (shown) {
                    $composer.startReplaceGroup(298771875);
                    FormAnswers current = (FormAnswers) answersState.getValue();
                    Selection selection = (Selection) selectionState.getValue();
                    // A null selection compares a null key with the question key, so no question
                    // is selected.
                    boolean selected = Intrinsics.areEqual(selection != null ? selection.questionKey : null, key);
                    // MapsKt.getValue throws NoSuchElementException when the key is missing, so
                    // previews needs an entry for every shown question.
                    Modifier anchored = BringIntoViewRequesterKt.bringIntoViewRequester(Modifier.Companion,
                            (BringIntoViewRequester) MapsKt.getValue(previews, key));
                    // The answer callback has no key: it is built once for its slot and kept even
                    // if answersState is replaced.
                    Object answerAction = $composer.rememberedValue();
                    if (answerAction == Composer.Companion.getEmpty()) {
                        answerAction = new AnswerLambda(answersState, 15);
                        $composer.updateRememberedValue(answerAction);
                    }
                    SurveyFields.questionField(question, current, selected, anchored, (ValueSink) answerAction, $composer,
                            24576);
                    $composer.endReplaceGroup();
                    continue;
                }
                // A hidden question still opens and closes a group, so each loop pass leaves one
                // group in the slot table.
                $composer.startReplaceGroup(299043838);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the access screen's single submit button. first holds the mail state, second the
     * FlowViewModel and third the email string.
     */
    private Unit invokeAccessScreen(final ColumnScope columnScope, final Composer $composer, final int $changed) {
        final MutableState mailCurrent = (MutableState) first;
        final String email = (String) third;
        final FlowViewModel model = (FlowViewModel) second;

        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            Modifier submitTag = TestTagKt.testTag(Modifier.Companion, "access.submit");
            // changedInstance compares by identity, so a new but equal email String still rebuilds
            // the action. The single | ensures all three checks record their slots.
            boolean changed = $composer.changedInstance(mailCurrent) | $composer.changedInstance(email)
                    | $composer.changed(model);
            Object submitAction = $composer.rememberedValue();
            if (changed || submitAction == Composer.Companion.getEmpty()) {
                ConfirmLambda submit = new ConfirmLambda(10, email, model, mailCurrent, false);
                $composer.updateRememberedValue(submit);
                submitAction = submit;
            }
            Buttons.primaryButton("Set up this phone", submitTag, null, false, null, (Callback) submitAction, $composer,
                    54, 28);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the plan chooser. It renders a fixed header and feature list, a plans area driven by
     * the session state, an optional error, and a billing note for the chosen plan. first holds
     * the DiscordAccountViewModel, second a nullable PremiumPlans and third a nullable
     * PremiumPlan.
     */
    private Unit invokeBuyingScreen(final ColumnScope columnScope, final Composer $composer, final int $changed) {
        final DiscordAccountViewModel accountModel = (DiscordAccountViewModel) first;
        final PremiumPlan plan = (PremiumPlan) third;
        final PremiumPlans planList = (PremiumPlans) second;

        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            Components.header("Choose your plan",
                    "Everything below, on this phone, from the moment the payment confirms.", $composer, 54);
            Components.bulletList(CollectionsKt.listOf(new Feature[]{new Feature("No ads", "Every page on tunnelia.example, clean."),
                    new Feature("Your choice of server", "Browse through any of our locations."),
                    new Feature("No account needed", "No email, no password, nothing that names you.")}), $composer, 6);
            // The session value is handled three ways: loading shows placeholders, an error shows
            // a retry message, and loaded shows the plan list.
            PlansState value = (PlansState) accountModel.getSession().getValue();
            boolean loading = Intrinsics.areEqual(value, PlansLoading.INSTANCE);
            StatusLevel error = StatusLevel.ERROR;
            if (loading) {
                $composer.startReplaceGroup(1326814672);
                // While loading, a separate column spaced 12 dp holds two skeleton bars.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.spacedBy(12.0F),
                        Alignment.Companion.getStart(), $composer, 6);
                int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = AppHelpers.materialize($composer, Modifier.Companion);
                NodeConstructor constructor = NodeSetters.constructor;
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                StateFactory.updateSlot(NodeSetters.setMeasurePolicy, $composer, columnPolicy);
                StateFactory.updateSlot(NodeSetters.setLocals, $composer, localMap);
                Integer hash = hashCode;
                StateFactory.updateSlot(NodeSetters.setKeyHash, $composer, hash);
                StateFactory.updateReusable($composer, NodeSetters.keyHashUpdater);
                StateFactory.updateSlot(NodeSetters.setModifier, $composer, materialized);
                Components.skeletonBar(84.0F, 20.0F, $composer, 54, 0);
                Components.skeletonBar(84.0F, 20.0F, $composer, 54, 0);
                $composer.endNode();
                $composer.endReplaceGroup();
            } else if (value instanceof PlansError) {
                $composer.startReplaceGroup(1326821322);
                String message = ((PlansError) value).message;
                boolean changed = $composer.changed(accountModel);
                Object retryAction = $composer.rememberedValue();
                if (changed || retryAction == Composer.Companion.getEmpty()) {
                    // The retry action is rebuilt when accountModel changes.
                    retryAction = new RetryLambda(accountModel, 1);
                    $composer.updateRememberedValue(retryAction);
                }
                Components.statusMessage(error, message, "Try again", (Callback) retryAction, $composer, 390, 0);
                $composer.endReplaceGroup();
            } else {
                // Any other PlansState opens and closes an empty group, calls Failures.noMatch and
                // returns null, so the rest of the screen is not composed.
                if (!(value instanceof PlansLoaded)) {
                    $composer.startReplaceGroup(1326812299);
                    $composer.endReplaceGroup();
                    Failures.noMatch();
                    return null;
                }
                $composer.startReplaceGroup(1326825743);
                PlanViews.planList(((PlansLoaded) value).plans, accountModel, $composer, 0);
                $composer.endReplaceGroup();
            }
            // Independent of the plans state, a non-null error message adds an error status
            // without an action.
            String errorText = (String) accountModel.getErrorMessage().getValue();
            if (errorText == null) {
                $composer.startReplaceGroup(-1818005300);
            } else {
                $composer.startReplaceGroup(-1818005299);
                Components.statusMessage(error, errorText, null, null, $composer, 6, 12);
            }
            $composer.endReplaceGroup();
            if (plan != null) {
                $composer.startReplaceGroup(-1817913012);
                // isYearly picks "year"; every other plan reads "month".
                String period = plan.isYearly() ? "year" : "month";
                String prefix;
                String suffix;
                if (planList != null) {
                    List options = planList.providers;
                    int size = options.size();
                    int i = 0;
                    Object element;
                    // Linear search for the first provider whose name equals the value held by
                    // getBusy(). For example, providers named "card" and "stripe" with that value
                    // "stripe" select the second; an empty list or no match leaves element null.
                    do {
                        if (i >= size) {
                            element = null;
                            break;
                        }
                        element = options.get(i);
                        i++;
                    } while (!((PaymentProvider) element).name.equals((String) accountModel.getBusy().getValue()));
                    PaymentProvider option = (PaymentProvider) element;
                    // Only a found provider named "stripe" gets the renewing wording. A missing
                    // planList, no match or any other name gets the one-time wording.
                    if (option != null && option.name.equals("stripe")) {
                        prefix = "Renews every ";
                        suffix = " until you cancel. Cancel any time from Account, under your receipt; Premium then runs to the end of the period you paid for. ";
                    } else {
                        prefix = "Paid once for a ";
                        suffix = " of Premium. It does not renew by itself; buy again when it runs out. ";
                    }
                } else {
                    prefix = "Paid once for a ";
                    suffix = " of Premium. It does not renew by itself; buy again when it runs out. ";
                }
                // For a yearly stripe plan this builds "Renews every year until you cancel…"
                // followed by the sentence about the order id and recovery code.
                String note = (prefix + period + suffix)
                        .concat("After you pay you get an order id and a recovery code: keep them, they are the only proof of the purchase.");
                TextStyle caption = TextStyles.caption;
                TextViews.text(note, null, AppColors.mutedText($composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, caption,
                        $composer, 0, 12582912, 131066);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1817077903);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the finish-paying screen. It renders a header, the payment status, an optional warning
     * and, when an order is pending, a card with that order's content. first holds the
     * DiscordAccountViewModel, second a nullable WebOrder and third the Context.
     */
    private Unit invokeFinishPaying(final ColumnScope columnScope, final Composer $composer, final int $changed) {
        final DiscordAccountViewModel accountModel = (DiscordAccountViewModel) first;
        final WebOrder pending = (WebOrder) second;
        final Context ctx = (Context) third;

        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            Components.header("Finish paying",
                    "The payment page opened in your browser. Come back here when you are done: Premium sets itself up as soon as the payment confirms.",
                    $composer, 54);
            PlanViews.paymentStatus(accountModel, $composer, 0);
            // The value held by codeVerifier, read as a MutableState, is shown as a warning only
            // when it is non-null.
            String value = (String) ((MutableState) accountModel.codeVerifier).getValue();
            if (value == null) {
                $composer.startReplaceGroup(-712012140);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-712012139);
                Components.statusMessage(StatusLevel.WARNING, value, null, null, $composer, 6, 12);
                $composer.endReplaceGroup();
            }
            if (pending != null) {
                $composer.startReplaceGroup(-711918953);
                // rememberComposableLambda keeps one lambda object across passes under its fixed
                // key and swaps in the new ScreenContentLambda each time, so the card receives a
                // stable content function.
                Components.card(null, 0.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(-1208051971, true,
                        new ScreenContentLambda(8, ctx, pending), $composer, 0), $composer,
                        384, 3);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-711023301);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores kind and the three payloads in field order.
     */
    public PremiumFlowLambda(final int kind, final Object first, final Object second,
            final Object third, final boolean marker) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The parameter order is first, third, second, kind. Callers must pass the payloads in that
     * order, or the body's casts fail with ClassCastException.
     */
    public PremiumFlowLambda(final Object first, final Object third, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
