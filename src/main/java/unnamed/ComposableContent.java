/*
 * Holds the bodies of several Compose lambdas in one class. Six screen sections emit UI, and one
 * branch builds a cursor-drawing modifier. Each branch casts the four captured objects back to the
 * types its constructor stored. Most branches run their body only when the composer's skip check
 * allows. Callbacks are kept in remembered slots and rebuilt only when one of their inputs
 * changes. Slots are read in call order, so the sequence of rememberedValue and
 * updateRememberedValue calls inside a branch must stay the same on every pass.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import free.vpn.premium.R;

import java.util.ArrayList;

/**
 * One lambda class serves several composables: kind picks the branch in invoke, and what first to
 * fourth hold depends on kind. Kinds 0 to 5 return Unit.INSTANCE. Any other kind runs the
 * cursor branch, uses receiver as the base modifier and returns a Modifier.
 */
public final class ComposableContent implements Function3 {
    /**
     * Fixed by the typed constructors, or passed explicitly to the general constructor.
     */
    public final int kind;
    /**
     * Captured values whose types depend on kind. Each branch casts them, so a wrong type throws
     * ClassCastException when invoke runs.
     */
    public final Object fourth;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Kind 5 layout: fourth holds the checkout, third the view model, second the order and first
     * the context.
     */
    public ComposableContent(DiscordAccountViewModel checkout, FlowViewModel viewModel, WebOrder info, Context context) {
        kind = 5;
        this.fourth = checkout;
        this.third = viewModel;
        this.second = info;
        this.first = context;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Flag value meaning the colors argument changed; only kind 2 uses it.
        int changedBit = 4;
        // Null text for the access-code field, meaning no error is shown.
        String noError = null;
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Sentinel the composer returns for a slot that holds nothing yet. Every remember check
        // below compares against it.
        Object empty = Composer.Companion.getEmpty();
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Loop counter for the options list in kind 3.
        int index = 0;
        switch (kind) {
            case 0:
                {
                    Context context = (Context) first;
                    WebOrder info = (WebOrder) second;
                    FlowViewModel viewModel = (FlowViewModel) third;
                    MutableState dialogState = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs unless the masked flags equal exactly 16, in which case the
                    // composer may skip to the group end. For example, changed 16 can skip, while
                    // 17 or 0 always runs.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextStyle bodyStyle = TextStyles.body;
                        TextViews.text("Keep these two lines somewhere safe. They set Premium up on a new phone, and they are the only proof of the purchase.",
                                null, AppColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 12582912, 131066);
                        // Shows the order id, and the claimSecret as the recovery code, each in a
                        // copyable row.
                        CardParts.copyableRow(context, "Order id", info.orderId, composer, 48);
                        CardParts.copyableRow(context, "Recovery code", info.claimSecret, composer, 48);
                        // The portal button appears only when provider equals that exact string.
                        // Other providers get an empty group with its own key, so the group
                        // structure stays distinguishable.
                        if (info.provider.equals("stripe")) {
                            composer.startReplaceGroup(-1429403708);
                            Spacers.divider(0, composer);
                            // The label follows portalOpening, so it switches to the progress text
                            // while the view model reports the portal is opening.
                            String label = ((Boolean) viewModel.portalOpening.getValue()).booleanValue() ? "Opening\u2026"
                                    : "Manage or cancel auto-renewal";
                            Modifier tagged = TestTagKt.testTag(modifier, "account.portal");
                            boolean changedAny = composer.changedInstance(viewModel) | composer.changedInstance(info) | composer.changedInstance(context);
                            Object remembered = composer.rememberedValue();
                            // Rebuilt when the view model, order or context instance changes, or
                            // on the first pass.
                            if (changedAny || remembered == empty) {
                                PortalAction action = new PortalAction(viewModel, info, context, dialogState, 0);
                                composer.updateRememberedValue(action);
                                remembered = action;
                            }
                            // Tagged "account.portal" so the button can be found by its test tag.
                            Components.linkButton(label, null, true, tagged, (Callback) remembered, composer, 3456, 2);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1428819420);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    MutableState currentState = (MutableState) fourth;
                    MutableState visibleState = (MutableState) first;
                    FlowViewModel viewModel = (FlowViewModel) third;
                    MutableState pendingState = (MutableState) second;
                    Composer composer = (Composer) composerArg;
                    // Kind 1 has no skip check, so its row is emitted on every invocation.
                    boolean visible = (Boolean) visibleState.getValue();
                    // Disabled only when the state holds exactly FALSE. A null or TRUE value
                    // leaves the row enabled.
                    boolean disabled = Intrinsics.areEqual((Boolean) currentState.getValue(), Boolean.FALSE);
                    boolean changedAny = composer.changed(currentState) | composer.changed(visibleState);
                    Object remembered = composer.rememberedValue();
                    // The toggle action is keyed on both state objects, not on their values. It
                    // survives value changes and is rebuilt only when a different state object is
                    // passed.
                    if (changedAny || remembered == empty) {
                        remembered = new ToggleAction(currentState, visibleState, pendingState, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Callback toggle = (Callback) remembered;
                    boolean changedModel = composer.changedInstance(viewModel);
                    Object rememberedModel = composer.rememberedValue();
                    if (changedModel || rememberedModel == empty) {
                        rememberedModel = new FlowAction(viewModel, 13);
                        composer.updateRememberedValue(rememberedModel);
                    }
                    ToggleHelpers.toggleRow(visible, disabled, toggle, (Callback) rememberedModel, composer, 0);
                    return unit;
                }
            case 2:
                {
                    // The receiver carries the menu colors. The label, trailing content and click
                    // handler come from the captured fields.
                    Function2 label = (Function2) first;
                    Function3 trailing = (Function3) third;
                    Function0 onClick = (Function0) fourth;
                    ContextMenuColors colors = (ContextMenuColors) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // When the caller left the colors flags unset, they are computed here: 4 if
                    // colors changed since the last pass, 2 if it is the same.
                    if ((changed & 6) == 0) {
                        changed |= !composer.changed(colors) ? 2 : changedBit;
                    }
                    // With flags computed above, changed colors (4) leaves bit 1 clear, so the
                    // masked value cannot be 18 and the body runs.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The label lambda is invoked with this composer and zero flags to get the
                        // text before it is checked.
                        String text = (String) label.invoke(composer, 0);
                        // isBlank also catches whitespace-only text such as two spaces.
                        if (StringsKt.isBlank(text)) {
                            StateChecks.fail("Label must not be blank");
                        }
                        // The shift moves the colors flags from bits 1 to 3 up to bits 10 to 12 for
                        // decorate. For example, changed colors (4) becomes 0x800.
                        FieldDecorations.DEFAULT.decorate(text, Boolean.TRUE, colors, trailing, onClick, composer, changed << 9 & 0x1c00);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    ArrayList options = (ArrayList) first;
                    ValueSink onSelect = (ValueSink) second;
                    String selected = (String) third;
                    MutableState state = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Emits one option row per (key, title) pair, in list order. An empty list
                        // emits nothing.
                        int size = options.size();
                        while (index < size) {
                            Object option = options.get(index);
                            index++;
                            Pair pair = (Pair) option;
                            String key = (String) pair.getFirst();
                            String title = (String) pair.getSecond();
                            // Each row's content is a remembered composable built from its title,
                            // its key and the currently selected key.
                            Function2 content = ComposableLambdaKt.rememberComposableLambda(-104362545, true, new OptionLabel(title, key, selected, 3), composer, 0);
                            boolean changedAny = composer.changed(onSelect) | composer.changed(key);
                            Object remembered = composer.rememberedValue();
                            ValueSink sink;
                            // The select callback is reused unless onSelect or this row's key
                            // changed. It captures onSelect, the key and the shared state.
                            if (!changedAny && remembered != empty) {
                                sink = onSelect;
                            } else {
                                remembered = new OptionSelect(6, sink = onSelect, key, state, false);
                                composer.updateRememberedValue(remembered);
                            }
                            OptionRows.optionRow(content, (Callback) remembered, null, null, false, null, null, composer, 6, 508);
                            onSelect = sink;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    FlowViewModel viewModel = (FlowViewModel) third;
                    String code = (String) second;
                    Context context = (Context) first;
                    MutableState submitted = (MutableState) fourth;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        Components.header("Enter your access code", "It works once and sets up one device.", composer, 54);
                        // The field shows the view model's accessCode value and reports edits
                        // through the remembered FieldChange.
                        String value = (String) viewModel.accessCode.getValue();
                        boolean changedModel = composer.changedInstance(viewModel);
                        Object remembered = composer.rememberedValue();
                        if (changedModel || remembered == empty) {
                            remembered = new FieldChange(viewModel, 5);
                            composer.updateRememberedValue(remembered);
                        }
                        // The error appears only when submitted is true and the captured code
                        // string is empty. That code comes from construction, not from the value
                        // read above.
                        Components.textField("Access code", value, (ValueSink) remembered, true,
                                ((Boolean) submitted.getValue()).booleanValue() && code.length() == 0 ? "Paste the code first."
                                : noError, "access.field", composer, 199686, 0);
                        // Despite its name, this holds the center-vertical alignment used for the
                        // row's cross axis.
                        Alignment.Vertical horizontalBias = Alignment.Companion.getCenterVertically();
                        ClickRole role = new ClickRole(0);
                        boolean changedPaste = composer.changedInstance(context) | composer.changedInstance(viewModel);
                        Object rememberedPaste = composer.rememberedValue();
                        if (changedPaste || rememberedPaste == empty) {
                            // The paste handler is rebuilt when the context or view model instance
                            // changes.
                            rememberedPaste = new ClickHandler(22, context, viewModel);
                            composer.updateRememberedValue(rememberedPaste);
                        }
                        Callback onPaste = (Callback) rememberedPaste;
                        Modifier.Companion emptyModifier = Modifier.Companion;
                        // The whole row, icon and label included, becomes the click target for the
                        // paste handler.
                        Modifier clickable = Components.clickable(emptyModifier, false, null, role, onPaste, 11);
                        // The row places its children from the start and centers them vertically.
                        MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), horizontalBias, composer, 48);
                        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = AppHelpers.materialize(composer, clickable);
                        NodeConstructor factory = NodeSetters.constructor;
                        // Emits a row layout node by hand. The node is created on first insertion
                        // and reused otherwise. Measure policy, composition locals, key hash and
                        // modifier are then applied before the children are emitted. endNode must
                        // match this startNode.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
                        NodeUpdater.set(NodeSetters.setLocals, composer, locals);
                        Integer hashValue = hash;
                        NodeUpdater.set(NodeSetters.setKeyHash, composer, hashValue);
                        NodeUpdater.update(composer, NodeSetters.keyHashUpdater);
                        NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                        // Children in order: a 16 dp clipboard icon, a 6 dp spacer and the label
                        // text. The icon and label use the accent color.
                        Indicators.icon(R.drawable.ic_clipboard_text, AppColors.accent(composer), 16.0F, null, composer, 384, 8);
                        Spacers.spacer(composer, Sizes.width(emptyModifier, 6.0F));
                        TextStyle labelStyle = TextStyles.label;
                        TextViews.text("Paste", null, AppColors.accent(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 12582912,
                                131066);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    DiscordAccountViewModel checkout = (DiscordAccountViewModel) fourth;
                    FlowViewModel viewModel = (FlowViewModel) third;
                    WebOrder info = (WebOrder) second;
                    Context context = (Context) first;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // Sign-state ordinals 3 and 4 switch to the back button. Every other state
                        // shows the payment confirmation.
                        int ordinal = checkout.getSignState().ordinal();
                        if (ordinal != 3 && ordinal != 4) {
                            composer.startReplaceGroup(-771222181);
                            // "checkout.paid" is the confirmation button's test tag. Its action is
                            // rebuilt only when the checkout instance changes.
                            Modifier tagged = TestTagKt.testTag(modifier, "checkout.paid");
                            boolean changedCheckout = composer.changedInstance(checkout);
                            Object remembered = composer.rememberedValue();
                            if (changedCheckout || remembered == empty) {
                                remembered = new CheckoutAction(checkout, 0);
                                composer.updateRememberedValue(remembered);
                            }
                            Buttons.primaryButton("I have paid", tagged, null, false, null, (Callback) remembered, composer, 54, 28);
                            // The reopen button needs the order, so a null order leaves an empty
                            // group in its place.
                            if (info != null) {
                                composer.startReplaceGroup(-771068979);
                                Integer icon = R.drawable.ic_arrow_up_right;
                                boolean changedLink = composer.changedInstance(context) | composer.changedInstance(info);
                                Object rememberedLink = composer.rememberedValue();
                                if (changedLink || rememberedLink == empty) {
                                    rememberedLink = new ClickHandler(24, context, info);
                                    composer.updateRememberedValue(rememberedLink);
                                }
                                Buttons.secondaryButton("Open the payment page again", null, icon, false, (Callback) rememberedLink, composer, 6, 10);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-770841222);
                                composer.endReplaceGroup();
                            }
                            // Closes the outer paid-branch group after the inner link group,
                            // keeping the group nesting balanced.
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(2053327811);
                            boolean changedBack = composer.changedInstance(checkout) | composer.changedInstance(viewModel);
                            Object remembered = composer.rememberedValue();
                            if (changedBack || remembered == empty) {
                                // The back action is keyed on both the checkout and the view model
                                // instances.
                                remembered = new ClickHandler(23, checkout, viewModel);
                                composer.updateRememberedValue(remembered);
                            }
                            Buttons.primaryButton("Back to the plans", null, null, false, null, (Callback) remembered, composer, 6, 30);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    SolidBrush brush = (SolidBrush) first;
                    FieldState fieldState = (FieldState) second;
                    TextValue textValue = (TextValue) third;
                    // The selection is packed into a long. SelectionRange.isCollapsed tells a
                    // caret apart from a range.
                    long selection = textValue.selection;
                    OffsetMapping mapper = (OffsetMapping) fourth;
                    Modifier base = (Modifier) receiver;
                    Composer composer = (Composer) composerArg;
                    // Returns Modifier.Companion unless the cursor is drawn. When it is drawn,
                    // the result is base with a draw step added.
                    composer.startReplaceGroup(-84507373);
                    // Reads from a composition local whether blinking is enabled. A change to it
                    // rebuilds the animation state below.
                    boolean blinkEnabled = (Boolean) composer.consume(Locals.CURSOR_BLINK);
                    boolean changedBlink = composer.changed(blinkEnabled);
                    int visibleFlag = 1;
                    Object remembered = composer.rememberedValue();
                    // Rebuilt only when the blink setting changes, so the animation keeps its
                    // state across other recompositions.
                    if (changedBlink || remembered == empty) {
                        remembered = new CursorAnimationState(blinkEnabled);
                        composer.updateRememberedValue(remembered);
                    }
                    CursorAnimationState blink = (CursorAnimationState) remembered;
                    // 16L marks an unspecified colour
                    int hasColor = brush.color == 16L ? 0 : visibleFlag;
                    // All four must hold: a focused window, a focused field, a collapsed selection
                    // and a brush with a specified color.
                    if ((Boolean) ((WindowState) composer.consume(Locals.WINDOW_INFO)).focusedState.getValue() && fieldState.hasFocus() && SelectionRange.isCollapsed(selection) && hasColor != 0) {
                        composer.startReplaceGroup(-707487962);
                        AnnotatedString text = textValue.text;
                        SelectionRange range = new SelectionRange(selection);
                        boolean changedBlinkState = composer.changedInstance(blink);
                        Object rememberedTask = composer.rememberedValue();
                        if (changedBlinkState || rememberedTask == empty) {
                            // The blink task is rebuilt only when the animation state object
                            // changes.
                            rememberedTask = new BlinkTask(blink, null, 13);
                            composer.updateRememberedValue(rememberedTask);
                        }
                        Function2 task = (Function2) rememberedTask;
                        CoroutineContext taskContext = composer.getApplyCoroutineContext();
                        boolean changedText = composer.changed(text) | composer.changed(range);
                        Object rememberedEffect = composer.rememberedValue();
                        // A new LaunchedTask is remembered whenever the text or the caret range
                        // changes. It pairs the blink task with the composer's apply coroutine
                        // context.
                        if (changedText || rememberedEffect == empty) {
                            rememberedEffect = new LaunchedTask(taskContext, task);
                            composer.updateRememberedValue(rememberedEffect);
                        }
                        LaunchedTask effect = (LaunchedTask) rememberedEffect;
                        // The draw step captures the animation state, offset mapping, text value,
                        // field state and brush. It is rebuilt when any of them changes.
                        boolean changedDraw = composer.changedInstance(blink) | composer.changedInstance(mapper) | composer.changed(textValue) | composer.changedInstance(fieldState) | composer.changed(brush);
                        Object rememberedDraw = composer.rememberedValue();
                        if (changedDraw || rememberedDraw == empty) {
                            rememberedDraw = new CursorDraw(blink, mapper, textValue, fieldState, brush);
                            composer.updateRememberedValue(rememberedDraw);
                        }
                        modifier = DrawModifiers.drawWithContent(base, (ValueSink) rememberedDraw);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-705473241);
                        composer.endReplaceGroup();
                    }
                    // Closes the group opened before the focus check, which wraps both branches.
                    composer.endReplaceGroup();
                    return modifier;
                }
        }
    }

    /**
     * Kind 4 layout: third holds the view model, second the captured code, first the context and
     * fourth the submitted-flag state.
     */
    public ComposableContent(FlowViewModel viewModel, String code, Context context, MutableState submitted) {
        kind = 4;
        this.third = viewModel;
        this.second = code;
        this.first = context;
        this.fourth = submitted;
    }

    /**
     * Kind 2 layout: label, modifier, trailing content and click handler, stored in that order.
     */
    public ComposableContent(Function2 label, Modifier modifier, Function3 trailing, Function0 onClick) {
        kind = 2;
        this.first = label;
        this.second = modifier;
        this.third = trailing;
        this.fourth = onClick;
    }

    /**
     * Kind 1 layout: fourth holds the current state, first the visible state, second the pending
     * state and third the view model.
     */
    public ComposableContent(MutableState currentState, MutableState visibleState, FlowViewModel viewModel, MutableState pendingState) {
        kind = 1;
        this.fourth = currentState;
        this.first = visibleState;
        this.third = viewModel;
        this.second = pendingState;
    }

    /**
     * Stores the four values in order under any kind. Kinds 0 and 3 and the cursor branch can only
     * be built through this constructor, and the caller must supply the types that branch casts
     * to.
     */
    public ComposableContent(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
