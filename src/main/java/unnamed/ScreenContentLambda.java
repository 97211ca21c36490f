/*
 * Renders twelve branches behind one Function3 and picks the branch from index, so one class can
 * stand in for many three-argument lambdas. Each instance captures two values, state and extra,
 * whose types depend on the branch; invoke casts them and its three arguments to match. Most
 * branches emit text, buttons and layout nodes through the Compose composer, and cache click
 * handlers in remembered slots so a handler is rebuilt only when the object it closes over
 * changes. Index 9 builds an animated offset modifier and index 10 sets a typeface span on a
 * Spannable. Any index other than 0 to 10 draws an update banner from the current update state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import free.vpn.premium.R;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class ScreenContentLambda implements Function3 {
    /**
     * Selects the branch in invoke: 0 to 10 each pick a case, and any other value falls to the
     * update banner in the default branch.
     */
    public final int index;
    /**
     * First captured value, whose type depends on index: for example PremiumOnboarding for 0, a
     * theme key String for 1 and a Spannable for 10. A mismatched type fails with
     * ClassCastException at that branch's cast, not here.
     */
    public final Object state;
    /**
     * Second captured value, cast per branch like state. For most screens it is the FlowViewModel,
     * UpdateManager or Context whose change makes a remembered handler rebuild.
     */
    public final Object extra;

    /**
     * Stores the three values without checking them, so a mismatch between index and the captured
     * types only shows when invoke reaches the branch's casts.
     */
    public ScreenContentLambda(int index, Object state, Object extra) {
        this.index = index;
        this.state = state;
        this.extra = extra;
    }

    /**
     * Builds the remembered observer, animated offset, effect block and value reader, always reading
     * their slots in that order. The observer and the animated offset are built only while their
     * slot is still empty, so later passes reuse the first instances.
     */
    private final Object observeState(Object modifierArg, Object composerArg, Object changedArg) {
        // state must be the callback the derived state reads, and extra the sink that turns the
        // value reader into the returned Modifier.
        Callback callback = (Callback) state;
        ValueSink sink = (ValueSink) extra;
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;

        // The replace group brackets the four remembered slots and two changed checks below. Slots
        // are matched by position, so the count and order of these calls must stay the same on
        // every pass.
        composer.startReplaceGroup(759876635);
        Object value = composer.rememberedValue();
        Object composerEmpty = Composer.Companion.getEmpty();

        if (value == composerEmpty) {
            FontCacheNode unusedMarker = SpanDefaults.instance;
            // The derived state over the callback goes into the first slot and is reused on later
            // passes. Because the slot is only read and never checked for changes, a different
            // callback on a later pass is not picked up.
            value = SnapshotStateKt.derivedStateOf(callback);
            composer.updateRememberedValue(value);
        }

        MutableState stateHolder = (MutableState) value;
        Object animatedValue = composer.rememberedValue();

        if (animatedValue == composerEmpty) {
            // The animated offset starts from the observer's offset at the moment it is first built.
            // A later change to that offset does not rebuild it, because this slot is never checked
            // for changes.
            OffsetValue targetValue = (OffsetValue) stateHolder.getValue();
            long rawOffsetLong = targetValue.value;
            OffsetConverter converter = MagnifierDefaults.converter;
            long thresholdLong = MagnifierDefaults.displacementThreshold;
            OffsetValue thresholdValue = new OffsetValue(thresholdLong);
            animatedValue = new OffsetAnimatable(targetValue, converter, thresholdValue);
            composer.updateRememberedValue(animatedValue);
        }

        OffsetAnimatable animatable = (OffsetAnimatable) animatedValue;
        Composer composerAfterColor = composer;
        // changed also takes a slot of its own. It has to run before the effect block's
        // rememberedValue on every pass, or the effect block would read the comparison's slot.
        boolean changedAnimatable = composerAfterColor.changed(animatable);

        Object effectBlock = composerAfterColor.rememberedValue();
        // The effect block is rebuilt when the animated offset instance differs from the previous
        // pass, and on first use.
        boolean needEffect = changedAnimatable || effectBlock == composerEmpty;

        if (needEffect) {
            effectBlock = new EffectBlock(stateHolder, animatable, null, 27);
            composerAfterColor.updateRememberedValue(effectBlock);
        }

        Function2 launchedEffectBlock = (Function2) effectBlock;
        Composer composerAfterEffect = composerAfterColor;
        // LaunchedEffect is keyed on Unit, which never changes, so the effect starts once when
        // this call enters composition. A newly remembered block does not restart an effect that
        // is already running.
        EffectsKt.LaunchedEffect(Unit.INSTANCE, launchedEffectBlock, composerAfterEffect, 0);

        State animationState = animatable.state;
        Composer composerAfterState = composerAfterEffect;
        // The value reader is rebuilt only when the state differs from the previous pass or the slot
        // is empty.
        boolean changedState = composerAfterState.changed(animationState);

        Object valueReader = composerAfterEffect.rememberedValue();
        boolean needValueReader = changedState || valueReader == composerEmpty;

        if (needValueReader) {
            AnimatableValue valueReaderObj = new AnimatableValue(animationState, 0);
            valueReader = valueReaderObj;
            composerAfterState.updateRememberedValue(valueReader);
        }

        Callback valueReaderFinal = (Callback) valueReader;
        Composer composerFinal = composerAfterState;
        // The sink receives the value reader, and its result is cast to Modifier, so the sink must
        // return a Modifier or the cast throws.
        Object modifierResult = sink.accept(valueReaderFinal);

        // Closes the group opened at entry. This is the method's only return path, so the group is
        // always balanced.
        composerFinal.endReplaceGroup();
        return (Modifier) modifierResult;
    }

    /**
     * Resolves a typeface for a font spec and applies it across start to end of the captured
     * Spannable. extra holds the font scope whose resolver and cache are used; the result is
     * always Unit.
     */
    private final Object applyTypefaceSpan(Object specArg, Object startArg, Object endArg) {
        Spannable spannable = (Spannable) state;
        FontHolder fontHolder = (FontHolder) extra;
        FontSpec fontSpec = (FontSpec) specArg;
        int start = ((Integer) startArg).intValue();
        int end = ((Integer) endArg).intValue();

        FontFamily family = fontSpec.family;
        FontWeight weight = fontSpec.weight;
        FontWeight resolvedWeight;
        // A spec with no weight resolves at FontWeight normal, so a spec that names only a family
        // gets regular weight.
        if (weight != null) {
            resolvedWeight = weight;
        } else {
            FontWeight defaultWeight = FontWeight.Companion.getNormal();
            resolvedWeight = defaultWeight;
        }

        int style;
        FontStyleValue styleValue = fontSpec.style;
        // A missing style becomes 0 and a missing synthesis value becomes 65535 before both go to
        // the resolver together with family and weight.
        if (styleValue != null) {
            style = styleValue.value;
        } else {
            style = 0;
        }

        int synth;
        FontSynthesisValue synthValue = fontSpec.synthesis;
        if (synthValue != null) {
            synth = synthValue.value;
        } else {
            synth = 65535;
        }

        FontScope fontScope = (FontScope) fontHolder.scope;
        FontResolver resolver = (FontResolver) fontScope.resolver;
        // The resolver receives the four values in the order family, weight, style, synthesis.
        TypefaceResult result = resolver.resolve(family, resolvedWeight, style, synth);

        Typeface typeface;
        Object rawTypeface;
        // A result that is not Immutable is pushed onto the scope's cache as a new head node
        // linked to the previous head, and the typeface is read back from that node. Each such
        // call adds one node. An Immutable result hands over its value directly and leaves the
        // cache as it was.
        if (!(result instanceof TypefaceResult.Immutable)) {
            FontCacheNode previousHead = fontScope.cache;
            FontCacheNode newHead = new FontCacheNode(result, previousHead);
            fontScope.cache = newHead;
            rawTypeface = newHead.typeface;
            // getClass throws NullPointerException when the typeface is null, so a missing
            // typeface fails here rather than inside setSpan.
            rawTypeface.getClass();
            typeface = (Typeface) rawTypeface;
        } else {
            rawTypeface = result.value;
            // Same null check for the Immutable path.
            rawTypeface.getClass();
            typeface = (Typeface) rawTypeface;
        }

        FontStyleSpan span = new FontStyleSpan(1, typeface);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range
        // does not take on the span.
        int flags = 33;
        // setSpan treats start as inclusive and end as exclusive. If end is before start or past
        // the text length, setSpan throws.
        spannable.setSpan(span, start, end, flags);

        Unit unit = Unit.INSTANCE;
        return unit;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int which = this.index;
        Tone good = Tone.GOOD;
        int unchangedFlag = 2;
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
        Modifier.Companion root = Modifier.Companion;
        // Each remembered slot below is compared with this sentinel to detect the first pass, when
        // the slot has not yet been written.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object extraValue = this.extra;
        Object stateValue = this.state;
        switch (which) {
            case 0: {
                PremiumOnboarding progress = (PremiumOnboarding) stateValue;
                FlowViewModel viewModel = (FlowViewModel) extraValue;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int mask = (Integer) third;
                // The body runs when shouldExecute allows it. Its first argument is false only
                // when mask & 0x11 equals 16: mask 16 gives false, while mask 0 or 17 gives true.
                // mask & 1 is passed as the second argument. When it returns false, skipToGroupEnd
                // keeps the output from the last pass.
                if (composer.shouldExecute((mask & 0x11) != 16, mask & 1)) {
                    int freeDays = progress.days;
                    List steps = progress.steps;
                    // started picks both the description and the button label, so the two always
                    // agree.
                    boolean started = progress.started();
                    String title = "Premium free for " + freeDays + " days";
                    TextStyle headline = TextStyles.headline;
                    TextViews.text(title, null, AppColors.primaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            headline, composer, 0, 12582912, 131066);
                    // Three descriptions: not started, started with nothing remaining, or a count.
                    // For 5 steps with 2 remaining, the subtraction runs before the string join
                    // and gives "3 of 5 steps done. Pick up where you left off."
                    String description = !started
                            ? "Join the Tunnelbird community and it is yours. A few things, once. No payment, nothing to cancel."
                            : progress.remainingSteps() == 0 ? "All steps done."
                            : steps.size() - progress.remainingSteps() + " of " + steps.size()
                                    + " steps done. Pick up where you left off.";
                    TextStyle caption = TextStyles.caption;
                    TextViews.text(description, null, AppColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, caption, composer, 0, 12582912, 131066);
                    String buttonText = started ? "Continue the free steps" : "Get Premium free";
                    // The handler is rebuilt only when the view model instance changes.
                    // Recomposing with the same view model reuses the same handler object, so the
                    // button does not see a new callback on each pass.
                    boolean changed = composer.changed(viewModel);
                    Object action = composer.rememberedValue();
                    if (changed || action == empty) {
                        action = new FlowAction(viewModel, 3);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.primaryButton(buttonText, null, null, false, null, (Callback) action, composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                String selectedTheme = (String) stateValue;
                FlowViewModel viewModel = (FlowViewModel) extraValue;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int mask = (Integer) third;
                if (composer.shouldExecute((mask & 0x11) != 16, mask & 1)) {
                    // The column carries a semantics modifier built from SemanticsBlock(23), and
                    // the three theme options become its children.
                    Modifier semantics = SemanticsModifierKt.semantics(root, false, new SemanticsBlock(23));
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                    // Emit the layout node with its measure policy, locals, key hash and modifier.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = AppHelpers.materialize(composer, semantics);
                    NodeConstructor constructor = NodeSetters.constructor;
                    composer.startNode();
                    // On the first pass the node is created from the shared constructor; later
                    // passes reuse the existing node, and the setters that follow only apply
                    // values that differ.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                    NodeUpdater.update(composer, NodeSetters.keyHashUpdater);
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                    long classicBackground = AppHelpers.color(4278915616L);
                    long classicAccent = AppHelpers.color(4294951498L);
                    // One option is marked selected when the key is "classic", "new-light" or
                    // "new-dark". Any other key, the empty string included, marks none. equals
                    // throws if the key is null.
                    boolean classicSelected = selectedTheme.equals("classic");
                    // Each option has its own changed check and remembered slot, in a fixed
                    // classic, light, dark order, so each handler keeps its slot. The three
                    // handlers differ only in the code passed to FlowAction: 7, 8 and 9.
                    boolean classicChanged = composer.changed(viewModel);
                    Object classicAction = composer.rememberedValue();
                    if (classicChanged || classicAction == empty) {
                        classicAction = new FlowAction(viewModel, 7);
                        composer.updateRememberedValue(classicAction);
                    }
                    AppHelpers.themeOption("Classic", null, classicBackground, classicAccent, classicSelected,
                            "theme.classic", (Callback) classicAction, composer, 200118);
                    // Separates the classic option from the light one; the same gap follows the
                    // light option.
                    Spacers.gap(0, composer);
                    long lightBackground = AppHelpers.color(4294441210L);
                    long lightAccent = AppHelpers.color(4294938368L);
                    boolean lightSelected = selectedTheme.equals("new-light");
                    boolean lightChanged = composer.changed(viewModel);
                    Object lightAction = composer.rememberedValue();
                    if (lightChanged || lightAction == empty) {
                        lightAction = new FlowAction(viewModel, 8);
                        composer.updateRememberedValue(lightAction);
                    }
                    AppHelpers.themeOption("New", "Light", lightBackground, lightAccent, lightSelected,
                            "theme.newLight", (Callback) lightAction, composer, 200118);
                    Spacers.gap(0, composer);
                    long darkBackground = AppHelpers.color(4279112730L);
                    long darkAccent = AppHelpers.color(4294938368L);
                    boolean darkSelected = selectedTheme.equals("new-dark");
                    boolean darkChanged = composer.changed(viewModel);
                    Object darkAction = composer.rememberedValue();
                    if (darkChanged || darkAction == empty) {
                        darkAction = new FlowAction(viewModel, 9);
                        composer.updateRememberedValue(darkAction);
                    }
                    AppHelpers.themeOption("New", "Dark", darkBackground, darkAccent, darkSelected, "theme.newDark",
                            (Callback) darkAction, composer, 200118);
                    // Closes the column opened above after its three children, matching the
                    // earlier startNode.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                PremiumSubscription subscription = (PremiumSubscription) stateValue;
                FlowViewModel viewModel = (FlowViewModel) extraValue;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int mask = (Integer) third;
                if (composer.shouldExecute((mask & 0x11) != 16, mask & 1)) {
                    // A row with vertically centred children holds the title, the plan name and
                    // the status badge. Its node is emitted the same way as the theme column.
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = AppHelpers.materialize(composer, root);
                    NodeConstructor constructor = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                    NodeUpdater.update(composer, NodeSetters.keyHashUpdater);
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                    TextStyle title = TextStyles.title;
                    TextViews.text("Premium", null, AppColors.primaryText(composer), 0L, null, 0L, null, 0L, 0, false,
                            0, 0, title, composer, 6, 12582912, 131066);
                    Spacers.spacer(composer, Sizes.width(root, 8.0F));
                    String productId = subscription.plan;
                    String plan;
                    // Known product ids map to a plan word. Any other id falls to "Premium", which
                    // the next check turns into null, so the second text is empty. For example,
                    // "premium_monthly" shows "Monthly" and an unknown id shows nothing beside the
                    // title.
                    if (productId.equals("premium_yearly")) {
                        plan = "Yearly";
                    } else if (productId.equals("premium_monthly")) {
                        plan = "Monthly";
                    } else {
                        plan = "Premium";
                    }
                    // equalsIgnoreCase also catches the fallback word in any letter case, so the
                    // title "Premium" is never repeated as the plan name.
                    if (plan.equalsIgnoreCase("Premium")) {
                        plan = null;
                    }
                    String planText = plan == null ? "" : plan;
                    long secondary = AppColors.secondaryText(composer);
                    TextViews.text(planText, new WeightModifier(1.0F, true), secondary, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, title, composer, 0, 12582912, 131064);
                    Indicators.statusBadge("Active", good, composer, 54);
                    // The row ends here; the date, caption and button below are placed in the
                    // enclosing column.
                    composer.endNode();
                    Set keys = FlowViewModel.Companion.getVERIFY_ERRORS();
                    Instant expiresAt = subscription.currentPeriodEnd;
                    // The period end is converted to the device's current time zone and formatted
                    // with the shared medium date formatter. getClass on the result throws if
                    // format returned null.
                    String until = FlowViewModel.Companion.getMEDIUM_DATE().format(expiresAt.atZone(ZoneId.systemDefault()));
                    until.getClass();
                    Buttons.infoRow("Runs until", until, 0L, false, composer, 6, 12);
                    String source = subscription.source;
                    // Caption by source: the first key tested gets the first caption; a null
                    // source or "grant" gets the community account caption; any other non-null
                    // source gets the one-time payment caption.
                    String sourceText = Intrinsics.areEqual(source, "appstore") ? "Billed by the App Store, on an iPhone."
                            : !Intrinsics.areEqual(source, "grant") && source != null
                                    ? "Paid once. It does not renew by itself."
                                    : "On your community account.";
                    TextStyle caption = TextStyles.caption;
                    TextViews.text(sourceText, null, AppColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, caption, composer, 0, 12582912, 131066);
                    // The handler passes code 4 to FlowAction and is rebuilt only when the view
                    // model changes.
                    boolean changed = composer.changed(viewModel);
                    Object action = composer.rememberedValue();
                    if (changed || action == empty) {
                        action = new FlowAction(viewModel, 4);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.secondaryButton("Buy more time", null, null, false, (Callback) action, composer, 6, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Certificate certificate = (Certificate) stateValue;
                FlowViewModel viewModel = (FlowViewModel) extraValue;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int mask = (Integer) third;
                if (composer.shouldExecute((mask & 0x11) != 16, mask & 1)) {
                    // Same row layout as the subscription card, but the title takes the weight and
                    // no plan name is shown.
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = AppHelpers.materialize(composer, root);
                    NodeConstructor constructor = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                    NodeUpdater.update(composer, NodeSetters.keyHashUpdater);
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                    TextStyle title = TextStyles.title;
                    long primary = AppColors.primaryText(composer);
                    TextViews.text("Premium", new WeightModifier(1.0F, true), primary, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, title, composer, 6, 12582912, 131064);
                    Indicators.statusBadge("Active", good, composer, 54);
                    // Ends the title row; the certificate date and caption go into the surrounding
                    // column.
                    composer.endNode();
                    Set keys = FlowViewModel.Companion.getVERIFY_ERRORS();
                    Instant validUntil = certificate.expiresAt;
                    // Uses the same date path as the subscription card, with the date taken from
                    // the certificate's expiry.
                    String until = FlowViewModel.Companion.getMEDIUM_DATE().format(validUntil.atZone(ZoneId.systemDefault()));
                    until.getClass();
                    Buttons.infoRow("Certificate valid until", until, 0L, false, composer, 6, 12);
                    TextStyle caption = TextStyles.caption;
                    TextViews.text("Premium lasts as long as your purchase, even when the certificate says later. Sign in to see when it ends and every device on it.",
                            null, AppColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, caption,
                            composer, 6, 12582912, 131066);
                    boolean changed = composer.changed(viewModel);
                    Object action = composer.rememberedValue();
                    if (changed || action == empty) {
                        // Code 5 goes to FlowAction here, where the subscription card sends 4,
                        // even though both buttons read "Buy more time".
                        action = new FlowAction(viewModel, 5);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.secondaryButton("Buy more time", null, null, false, (Callback) action, composer, 6, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                DiscordAccountViewModel account = (DiscordAccountViewModel) stateValue;
                Context context = (Context) extraValue;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int mask = (Integer) third;
                if (composer.shouldExecute((mask & 0x11) != 16, mask & 1)) {
                    TextStyle headline = TextStyles.headline;
                    TextViews.text("Your Tunnelbird account", null, AppColors.primaryText(composer), 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, headline, composer, 6, 12582912, 131066);
                    TextStyle body = TextStyles.body;
                    TextViews.text("Sign in or create one to get Premium free, use a purchase on your account, and see every device on it.",
                            null, AppColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, body,
                            composer, 6, 12582912, 131066);
                    // The loading flag is read again on every pass and passed straight to the
                    // button. It is not part of the handler, so a change in loading does not
                    // rebuild the handler.
                    boolean isLoading = account.isAccountLoading();
                    Modifier signInTag = TestTagKt.testTag(root, "account.signIn");
                    Integer icon = R.drawable.ic_user_circle;
                    // The single | runs both changed calls on every pass. With || a true first
                    // result would skip the second call, and every later remembered slot would
                    // shift by one.
                    boolean changed = composer.changed(context) | composer.changed(account);
                    Object signIn = composer.rememberedValue();
                    if (changed || signIn == empty) {
                        // Code 0 selects the main sign-in callback; the second button below uses
                        // code 1 with the same context and account.
                        signIn = new SignInCallback(context, account, 0);
                        composer.updateRememberedValue(signIn);
                    }
                    Buttons.primaryButton("Sign in or register", signInTag, icon, isLoading, null, (Callback) signIn,
                            composer, 54, 16);
                    // The second sign-in button appears only while the request state holds true;
                    // unboxing a null value here throws. Each branch opens a replace group with
                    // its own key, so the button's slots are kept apart from the slots that follow
                    // as it comes and goes.
                    if ((Boolean) account.getRequest().getValue()) {
                        composer.startReplaceGroup(-530167519);
                        boolean discordLoading = account.isAccountLoading();
                        Modifier discordTag = TestTagKt.testTag(root, "account.signInDiscord");
                        // Same both-checks rule as above: | keeps the slot count fixed whichever
                        // value changed.
                        boolean discordChanged = composer.changed(context) | composer.changed(account);
                        Object discordSignIn = composer.rememberedValue();
                        if (discordChanged || discordSignIn == empty) {
                            discordSignIn = new SignInCallback(context, account, 1);
                            composer.updateRememberedValue(discordSignIn);
                        }
                        AppHelpers.discordButton(discordTag, discordLoading, (Callback) discordSignIn, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-529913815);
                        composer.endReplaceGroup();
                    }
                    String error = (String) account.getErrorMessage().getValue();
                    // Both branches open a group, and the shared endReplaceGroup after the if
                    // closes it. The keys differ by one, so the error text's slots are never
                    // confused with the empty case.
                    if (error == null) {
                        composer.startReplaceGroup(-529886071);
                    } else {
                        composer.startReplaceGroup(-529886070);
                        TextStyle caption = TextStyles.caption;
                        // The error is shown in the error text color directly under the buttons.
                        TextViews.text(error, null, AppColors.errorText(composer), 0L, null, 0L, null, 0L, 0, false, 0,
                                0, caption, composer, 0, 12582912, 131066);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                MutableState firstState = (MutableState) stateValue;
                MutableState secondState = (MutableState) extraValue;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int mask = (Integer) third;
                if (composer.shouldExecute((mask & 0x11) != 16, mask & 1)) {
                    // The action is remembered with no changed check, so it keeps the two
                    // MutableState objects from the first pass even if later passes receive
                    // different ones.
                    Function2 spec = ModifierExtensions.primarySpec;
                    Object action = composer.rememberedValue();
                    if (action == empty) {
                        action = new StateAction(firstState, secondState, 1);
                        composer.updateRememberedValue(action);
                    }
                    // The option row receives the two spec functions and the action. It gets the
                    // same action object on every pass after the first.
                    OptionRows.optionRow(spec, (Callback) action, null, ModifierExtensions.secondarySpec, false, null, null,
                            composer, 3126, 500);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ValueSink sink = (ValueSink) stateValue;
                ContextMenuColors colors = (ContextMenuColors) extraValue;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int mask = (Integer) third;
                if (composer.shouldExecute((mask & 0x11) != 16, mask & 1)) {
                    Object collectorValue = composer.rememberedValue();
                    if (collectorValue == empty) {
                        // The collector is created once and kept in its slot, so the same instance
                        // is reused for every later pass.
                        collectorValue = new ItemCollector();
                        composer.updateRememberedValue(collectorValue);
                    }
                    ItemCollector collector = (ItemCollector) collectorValue;
                    // Refill the collector on every pass before rendering it.
                    collector.items.clear();
                    // The sink fills the collector with this pass's items, then render draws them
                    // with the captured colors. Without the clear above, items from earlier passes
                    // would stay in the list ahead of the new ones.
                    sink.accept(collector);
                    collector.render(colors, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                String value = (String) stateValue;
                String placeholder = (String) extraValue;
                // Here first is the inner content lambda rather than a scope. The box emits the
                // placeholder first and the content after it, so the content is drawn above the
                // placeholder.
                Function2 content = (Function2) first;
                Composer composer = (Composer) second;
                int mask = (Integer) third;
                // Fails with NullPointerException if no content lambda was passed.
                content.getClass();
                // When the caller left the content's change bits (mask & 6) unset, they are filled
                // in: 4 when the lambda differs from the last pass, 2 when it is the same one.
                if ((mask & 6) == 0) {
                    mask |= composer.changed(content) ? 4 : unchangedFlag;
                }
                // For example, mask 16 with unchanged content becomes 18, and 18 & 0x13 is 18, so
                // the first argument is false and the composer may skip. Changed content gives 20,
                // and 20 & 0x13 is 16, so the body runs.
                if (composer.shouldExecute((mask & 0x13) != 18, mask & 1)) {
                    // The box pads its children by 12 and 12 and centres them.
                    Modifier padded = AppHelpers.padding(root, 12.0F, 12.0F);
                    MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = AppHelpers.materialize(composer, padded);
                    NodeConstructor constructor = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                    NodeUpdater.update(composer, NodeSetters.keyHashUpdater);
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                    // The placeholder shows only while the value is empty.
                    if (value.length() == 0) {
                        // The two branches use distinct group keys, so the placeholder's slots
                        // stay separate from the empty branch when the value toggles between empty
                        // and filled.
                        composer.startReplaceGroup(1078322156);
                        TextStyle body = TextStyles.body;
                        TextViews.text(placeholder, null, AppColors.mutedText(composer), 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, body, composer, 0, 12582912, 131066);
                    } else {
                        composer.startReplaceGroup(1078388465);
                    }
                    composer.endReplaceGroup();
                    // mask & 0xe passes on only the content's change bits, dropping the force bit
                    // and the bits above them.
                    content.invoke(composer, mask & 0xe);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Context context = (Context) stateValue;
                WebOrder receipt = (WebOrder) extraValue;
                ColumnScope scope = (ColumnScope) first;
                Composer composer = (Composer) second;
                int mask = (Integer) third;
                if (composer.shouldExecute((mask & 0x11) != 16, mask & 1)) {
                    // A vertically centred row holds the receipt icon, a spacer, the label and the
                    // amount.
                    MeasurePolicy policy = RowKt.rowMeasurePolicy(start, Alignment.Companion.getCenterVertically(), composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = AppHelpers.materialize(composer, root);
                    NodeConstructor constructor = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                    NodeUpdater.update(composer, NodeSetters.keyHashUpdater);
                    NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                    Indicators.icon(R.drawable.ic_receipt, AppColors.secondaryText(composer), 18.0F, null, composer,
                            384, 8);
                    Spacers.spacer(composer, Sizes.width(root, 8.0F));
                    TextStyle base = TextStyles.base;
                    TextStyle label = TextStyles.label;
                    long primary = AppColors.primaryText(composer);
                    TextViews.text("Your receipt", new WeightModifier(1.0F, true), primary, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, label, composer, 6, 12582912, 131064);
                    String summary = receipt.amountDisplay;
                    // The amount uses its own 15-size semi-bold style instead of the label style
                    // used beside it.
                    TextStyle summaryStyle = TextStyles.sized(15, FontWeight.Companion.getSemiBold());
                    TextViews.text(summary, null, AppColors.primaryText(composer), 0L, null, 0L, null, 0L, 0, false,
                            0, 0, summaryStyle, composer, 0, 0, 131066);
                    // Ends the header row; the caption and the two copyable rows go into the
                    // surrounding column.
                    composer.endNode();
                    TextStyle caption = TextStyles.caption;
                    TextViews.text("If this phone is lost before Premium is set up, these two lines are the only proof you paid. Copy them somewhere safe.",
                            null, AppColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, caption,
                            composer, 6, 12582912, 131066);
                    Spacers.gap(0, composer);
                    // Two copyable rows show the order id and the claim secret under their own
                    // labels. Both use the captured Context and are drawn in that fixed order.
                    CardParts.copyableRow(context, "Order id", receipt.orderId, composer, 48);
                    CardParts.copyableRow(context, "Recovery code", receipt.claimSecret, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9:
                return observeState(first, second, third);
            case 10:
                return applyTypefaceSpan(first, second, third);
            default: {
                UpdateState updateState = (UpdateState) stateValue;
                UpdateManager controller = (UpdateManager) extraValue;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                Composer composer = (Composer) second;
                ((Integer) third).getClass();
                RoundedCornerShape shape = Shapes.rounded(20.0F);
                WeakHashMap views = ViewRegistry.VIEWS;
                long background = AppColors.cardBackground(composer);
                Modifier.Companion rootModifier = Modifier.Companion;
                // Modifiers apply innermost call first: card background, padding of 16 and 8, then
                // full width. The banner then adds a shadow of 24 in the 20-rounded shape with two
                // colors at 0.25 alpha, a clip to that shape, size animation with the theme's
                // default spatial spec, a 1.0 outline border, 16 padding on all sides and the
                // "update-banner" test tag.
                Modifier cardModifier = SizeKt.fillMaxWidth(
                        AppHelpers.padding(Backgrounds.background(rootModifier, background), 16.0F, 8.0F), 1.0F);
                Modifier bannerModifier = TestTagKt.testTag(AppHelpers.paddingAll(ModifierExtensions.border(
                        Animations.animateSize(ClipKt.clip(CardParts.shadow(cardModifier, 24.0F, shape,
                                Colors.withAlpha(0.25F, AppColors.primaryText(composer)),
                                Colors.withAlpha(0.25F, AppColors.primaryText(composer)), 4), shape),
                                MaterialTheme.INSTANCE.getMotionScheme(composer, 0).defaultSpatialSpec(),
                                Alignment.Companion.getTopStart()),
                        1.0F, AppColors.outline(composer), shape), 16.0F), "update-banner");
                MeasurePolicy policy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = AppHelpers.materialize(composer, bannerModifier);
                NodeConstructor constructor = NodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
                NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                Integer keyHashValue = keyHash;
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHashValue);
                NodeUpdater.update(composer, NodeSetters.keyHashUpdater);
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                // Each update state gets its own replace group key, so switching states swaps
                // groups instead of reading slots left by another state's layout.
                if (updateState instanceof UpdateAvailable) {
                    composer.startReplaceGroup(-949318277);
                    UpdateAvailable available = (UpdateAvailable) updateState;
                    UpdateInfo release = available.info;
                    boolean required = available.required;
                    // The heading is the only place where required and optional updates use
                    // different text; both show "Version " followed by the release version.
                    String heading = required ? "Update required" : "Update available";
                    String version = release.version;
                    String notes = release.notes;
                    String versionText = "Version ".concat(version);
                    // A required update cannot be dismissed.
                    Callback dismiss;
                    // Both branches open and close a group with distinct keys, so the dismiss
                    // handler's slot exists only while the update is optional. The header receives
                    // null as the dismiss when the update is required.
                    if (required) {
                        composer.startReplaceGroup(-949107447);
                        composer.endReplaceGroup();
                        dismiss = null;
                    } else {
                        composer.startReplaceGroup(-949096007);
                        boolean dismissChanged = composer.changed(controller);
                        Object dismissAction = composer.rememberedValue();
                        if (dismissChanged || dismissAction == empty) {
                            dismissAction = new UpdateAction(controller, 0);
                            composer.updateRememberedValue(dismissAction);
                        }
                        dismiss = (Callback) dismissAction;
                        composer.endReplaceGroup();
                    }
                    Banners.header(0, 8, dismiss, composer, heading, versionText, false);
                    // Text is skipped only when the notes are blank and the update is optional. A
                    // required update with blank notes shows the fixed message instead, and
                    // non-blank notes are shown as given whether required or not.
                    if (StringsKt.isBlank(notes) && !required) {
                        composer.startReplaceGroup(-948582802);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-948938093);
                        String message = StringsKt.isBlank(notes)
                                ? "This version no longer works with the service. Update to keep using it." : notes;
                        TextStyle body = TextStyles.body;
                        long secondary = AppColors.secondaryText(composer);
                        TextViews.text(message, AppHelpers.paddingEdges(rootModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                                secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, body, composer, 48, 12582912,
                                131064);
                        composer.endReplaceGroup();
                    }
                    Spacers.spacer(composer, Sizes.height(rootModifier, 16.0F));
                    Integer downloadIcon = R.drawable.ic_download_simple;
                    boolean updateChanged = composer.changed(controller);
                    Object updateAction = composer.rememberedValue();
                    // The install handler is code 1 to UpdateAction and, like the others, is
                    // rebuilt only when the controller changes.
                    if (updateChanged || updateAction == empty) {
                        updateAction = new UpdateAction(controller, 1);
                        composer.updateRememberedValue(updateAction);
                    }
                    Buttons.primaryButton("Update now", null, downloadIcon, false, null, (Callback) updateAction,
                            composer, 6, 26);
                    TextStyle caption = TextStyles.caption;
                    long muted = AppColors.mutedText(composer);
                    TextViews.text("The app closes for a moment while it installs.",
                            AppHelpers.paddingEdges(SizeKt.fillMaxWidth(rootModifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13),
                            muted, 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, caption, composer, 54,
                            12582912, 130040);
                    composer.endReplaceGroup();
                } else if (updateState instanceof PermissionRequired) {
                    composer.startReplaceGroup(-947930810);
                    // In this state the header offers a back handler (code 2) and the button opens
                    // settings (code 3). Both are keyed on the controller.
                    String versionText = "Version ".concat(((PermissionRequired) updateState).info.version);
                    boolean backChanged = composer.changed(controller);
                    Object backAction = composer.rememberedValue();
                    if (backChanged || backAction == empty) {
                        backAction = new UpdateAction(controller, 2);
                        composer.updateRememberedValue(backAction);
                    }
                    Banners.header(6, 8, (Callback) backAction, composer, "One switch first", versionText, false);
                    TextStyle body = TextStyles.body;
                    long secondary = AppColors.secondaryText(composer);
                    TextViews.text("Android asks once whether this app may install its own updates. Turn on \u201cAllow from this source\u201d and come back. The update carries on by itself.",
                            AppHelpers.paddingEdges(rootModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), secondary, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, body, composer, 54, 12582912, 131064);
                    Spacers.spacer(composer, Sizes.height(rootModifier, 16.0F));
                    Integer settingsIcon = R.drawable.ic_gear_six;
                    boolean settingsChanged = composer.changed(controller);
                    Object settingsAction = composer.rememberedValue();
                    if (settingsChanged || settingsAction == empty) {
                        settingsAction = new UpdateAction(controller, 3);
                        composer.updateRememberedValue(settingsAction);
                    }
                    Buttons.primaryButton("Open settings", null, settingsIcon, false, null, (Callback) settingsAction,
                            composer, 6, 26);
                    composer.endReplaceGroup();
                } else if (updateState instanceof UpdateDownloading) {
                    composer.startReplaceGroup(-947098987);
                    UpdateDownloading downloading = (UpdateDownloading) updateState;
                    // percent feeds both the subtitle and the bar. A value of 42 gives a subtitle
                    // ending in "42%" and a bar fraction of 0.42, and a value above 100 gives a
                    // fraction above 1.
                    int percent = downloading.percent;
                    // A null callback is passed, so the header has no dismiss action while
                    // downloading; the installing header below does the same.
                    Banners.header(390, 8, null, composer, "Downloading update",
                            "Version " + downloading.info.version + "  \u00b7  " + percent + "%", false);
                    Banners.progress(percent / 100.0F, composer, 0);
                    composer.endReplaceGroup();
                } else if (updateState instanceof UpdateInstalling) {
                    composer.startReplaceGroup(-946837378);
                    Banners.header(390, 8, null, composer, "Installing update",
                            "Version ".concat(((UpdateInstalling) updateState).info.version), false);
                    // Installing has no percentage, so the bar is drawn full at 1.0.
                    Banners.progress(1.0F, composer, 6);
                    composer.endReplaceGroup();
                } else if (updateState instanceof UpdateFailed) {
                    composer.startReplaceGroup(-946602987);
                    UpdateFailed failed = (UpdateFailed) updateState;
                    UpdateInfo release = failed.info;
                    // versionText is null when the failure carries no release info; the header
                    // then receives a null subtitle.
                    String versionText = release != null ? "Version ".concat(release.version) : null;
                    boolean closeChanged = composer.changed(controller);
                    Object closeAction = composer.rememberedValue();
                    if (closeChanged || closeAction == empty) {
                        // The close handler is code 4; the header here is called with true as its
                        // last argument, unlike the other states.
                        closeAction = new UpdateAction(controller, 4);
                        composer.updateRememberedValue(closeAction);
                    }
                    Banners.header(3078, 0, (Callback) closeAction, composer, "Update did not finish", versionText,
                            true);
                    String message = failed.message;
                    TextStyle body = TextStyles.body;
                    long secondary = AppColors.secondaryText(composer);
                    TextViews.text(message, AppHelpers.paddingEdges(rootModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13),
                            secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, body, composer, 48, 12582912, 131064);
                    // Retrying needs a known release.
                    if (release != null) {
                        composer.startReplaceGroup(-946144187);
                        Spacers.spacer(composer, Sizes.height(rootModifier, 16.0F));
                        Integer retryIcon = R.drawable.ic_arrows_clockwise;
                        boolean retryChanged = composer.changed(controller);
                        Object retryAction = composer.rememberedValue();
                        // Code 5 is kept in its own slot, which exists only inside this group, so
                        // the retry handler never takes over another branch's slot.
                        if (retryChanged || retryAction == empty) {
                            retryAction = new UpdateAction(controller, 5);
                            composer.updateRememberedValue(retryAction);
                        }
                        Buttons.primaryButton("Try again", null, retryIcon, false, null, (Callback) retryAction,
                                composer, 6, 26);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-945951026);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    // Idle leaves an empty group inside the card. Any state not matched above
                    // reaches Failures.noMatch, and this branch returns null instead of Unit.
                    if (!Intrinsics.areEqual(updateState, Idle.INSTANCE)) {
                        composer.startReplaceGroup(1354850409);
                        composer.endReplaceGroup();
                        Failures.noMatch();
                        return null;
                    }
                    composer.startReplaceGroup(1354960600);
                    composer.endReplaceGroup();
                }
                // Closes the banner column after the content of whichever state matched.
                composer.endNode();
                return unit;
            }
        }
    }
}
