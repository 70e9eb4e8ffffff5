/*
 * Composable content for a dialog that shows a title and subtitle and then one of four bodies
 * chosen from shared state: a status view when errorState holds text, an unavailable notice when
 * showHint is false, an email form while valueState has no recipient, and an amount form once it
 * has one. Every MutableState comes from the constructor, is read during composition and is handed
 * to remembered action objects, so input and clicks change those states and lead to another pass
 * through invoke. Each branch sits in its own replace group and looks up its remembered values in
 * a fixed order.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Arrays;

public final class SplitDialogContent implements Function2 {
    public final SplitLabels strings;
    public final TextColorSet colors;
    public final ClickAction onValueChange;
    public final boolean showHint;
    public final CancelHandle keyState;
    public final CoroutineScope keyHolder;
    public final Function2 content;
    /**
     * Fixed per instance: minValue feeds the hint and the send label, maxValue filters the presets
     * and backs the Max chip, and amount appears in the status view and the remaining figure.
     */
    public final double minValue;
    public final double maxValue;
    public final double amount;
    public final boolean disabled;
    /**
     * Non-null text here replaces the whole form with the status view.
     */
    public final MutableState errorState;
    /**
     * Holds the chosen recipient; while it is null the email step shows.
     */
    public final MutableState valueState;
    public final MutableState emailState;
    /**
     * Read inverted: true disables the email field and the recipient row, and it is passed as the
     * chips' loading flag.
     */
    public final MutableState enabledState;
    /**
     * Error text shown under the active input; non-null also marks the email field as in error.
     */
    public final MutableState messageState;
    /**
     * Typed amount text; whether it is empty picks the hint and its colour.
     */
    public final MutableState amountState;
    public final MutableState limitState;

    /**
     * Stores every argument as given; the state holders are also passed into the action objects
     * built in invoke, so those actions and this content work on the same states.
     */
    public SplitDialogContent(SplitLabels strings, TextColorSet colors, ClickAction onValueChange, boolean showHint, CancelHandle keyState, CoroutineScope keyHolder, Function2 content, double minValue, double maxValue, double amount, boolean disabled, MutableState errorState, MutableState valueState, MutableState emailState, MutableState enabledState, MutableState messageState, MutableState amountState, MutableState limitState) {
        this.strings = strings;
        this.colors = colors;
        this.onValueChange = onValueChange;
        this.showHint = showHint;
        this.keyState = keyState;
        this.keyHolder = keyHolder;
        this.content = content;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.amount = amount;
        this.disabled = disabled;
        this.errorState = errorState;
        this.valueState = valueState;
        this.emailState = emailState;
        this.enabledState = enabledState;
        this.messageState = messageState;
        this.amountState = amountState;
        this.limitState = limitState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        int i = (Integer) obj2;
        // Passes bit 0 of the changed flags and whether their low two bits differ from 2; when the
        // composer returns false the body is skipped and the else branch keeps the previous
        // output.
        if (c.shouldExecute(i & 1, (i & 3) != 2)) {
            final SplitLabels splitLabels = this.strings;
            String title = splitLabels.title;
            TextColorSet textColors = this.colors;
            long titleColor = textColors.primaryText;
            FontWeights bold = FontWeights.bold;
            Icons2.text(title, null, titleColor, TextUnits.sp(20), bold, null, null, 0, 0, null, c, 27648, 0, 2018);
            EmptyUiModifier modifier = EmptyUiModifier.INSTANCE;
            Spacers.spacer(c, androidx.compose.foundation.layout.c.e(modifier, 4.0F));
            Icons2.text(splitLabels.subtitle, null, textColors.secondaryText, TextUnits.sp(12), null, null, null, 0, 0, null, c, 3072, 0, 2034);
            String message = (String) ComposeHelpers.spacerThenValue(modifier, 16.0F, c, this.errorState);
            MutableState valueState = this.valueState;
            Recipient recipient = (Recipient) valueState.getValue();
            double amount = this.amount;
            // Any non-null errorState text switches to the status view: icon, that text, the
            // formatted amount and a close chip wired to onValueChange. recipient and amount are
            // read before branching because the later branches use them too.
            if (message != null) {
                // Every branch opens a replace group under its own constant key, so when the
                // chosen branch changes the composer drops the old branch's content instead of
                // matching it against the new one.
                c.startReplaceGroup(798900068);
                UiModifier columnModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
                ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, centerHorizontally, c, 48);
                int keyHash = c.compoundKeyHash;
                LocalMap localMap = c.currentLocalMap();
                UiModifier materialized = Modifiers.materialize(c, columnModifier);
                ComposeNode.companion.getClass();
                NodeFactory factory = NodeSetters.constructor;
                // Emits the column node by hand: the composer creates a node from the factory
                // while inserting and reuses the existing one otherwise, then the measure policy,
                // local map, key hash and modifier are set on it in that order.
                c.startReusableNode();
                if (c.inserting) {
                    c.createNode(factory);
                } else {
                    c.useNode();
                }
                NodeUpdates.set(c, NodeSetters.setMeasurePolicy, columnPolicy);
                NodeUpdates.set(c, NodeSetters.setLocalMap, localMap);
                NodeUpdater setKeyHash = NodeSetters.setCompositeKeyHash;
                // The composite key hash is reapplied only on insert or when the remembered hash
                // differs from the current one, so an unchanged hash writes nothing.
                if (c.inserting || !Equality.areEqual(c.rememberedValue(), keyHash)) {
                    ComposeHelpers.applyCompositeKeyHash(keyHash, c, keyHash, setKeyHash);
                }
                NodeUpdates.set(c, NodeSetters.setModifier, materialized);
                VectorImage icon = IconSet.statusIcon();
                long highlightColor = SplitUiKt.highlightColor;
                IconView.icon(icon, null, androidx.compose.foundation.layout.c.j(modifier, 56.0F), highlightColor, c, 3504, 0);
                Spacers.spacer(c, androidx.compose.foundation.layout.c.e(modifier, 10.0F));
                long messageColor = textColors.primaryText;
                FontWeights semiBold = FontWeights.semiBold;
                Icons2.text(message, null, messageColor, TextUnits.sp(15), semiBold, null, new TextAlignValue(3), 0, 0, null, c, 27648, 0, 1954);
                Spacers.spacer(c, androidx.compose.foundation.layout.c.e(modifier, 4.0F));
                // The amount label, a space and the formatted amount joined into one line.
                Icons2.text(ComposeHelpers.concat(Localization.strings(c).section.amountLabel, " ", Lists.displayText(SplitUiKt.formatDollars(amount))), null, textColors.secondaryText, TextUnits.sp(13), null, null, null, 0, 0, null, c,
                        3072, 0, 2034);
                // Closes the column node opened above, so the spacer and close chip after it sit
                // outside the column; endGroup(false) then closes the replace group.
                ComposeHelpers.endNodeThenSpacer(c, true, modifier, 18.0F, c);
                SplitUiKt.SelectableChip(Localization.strings(c).section.buttons.closeLabel, true, false, this.onValueChange, c, 432);
                c.endGroup(false);
            } else if (!showHint) {
                c.startReplaceGroup(799778391);
                Icons2.text(splitLabels.unavailableText, null, Colors.error, TextUnits.sp(14), null, null, null, 0, 0, null, c, 3072, 0, 2034);
                c.endGroup(false);
            } else {
                CancelHandle keyState = this.keyState;
                MutableState enabledState = this.enabledState;
                MutableState messageState = this.messageState;
                EmptySlot empty = Compositions.empty;
                // With no recipient in valueState the email form shows; once one is set the amount
                // form replaces it.
                if (recipient == null) {
                    // Email entry step
                    c.startReplaceGroup(799939033);
                    ThemePalette palette = (ThemePalette) c.consume(ThemeLocals.palette);
                    MutableState emailState = this.emailState;
                    String email = (String) emailState.getValue();
                    boolean enabled = !(Boolean) enabledState.getValue();
                    boolean hasError = (String) messageState.getValue() != null;
                    KeyboardSettings keyboardOptions = new KeyboardSettings(6, 6, 115);
                    // The submit action is rebuilt on first composition or when keyState,
                    // keyHolder, content or the labels change. Non-short-circuit | is used so
                    // every changed call runs on every pass; each reads and writes its own slot,
                    // and skipping some would shift the slots read afterwards.
                    boolean keyChanged = c.changed(keyState);
                    CoroutineScope keyHolder = this.keyHolder;
                    boolean scopeChanged = keyChanged | c.changedInstance(keyHolder);
                    Function2 content = this.content;
                    boolean invalid = scopeChanged | c.changedInstance(content) | c.changed(splitLabels);
                    Object submit = c.rememberedValue();
                    if (invalid || submit == empty) {
                        SubmitEmailAction action = new SubmitEmailAction(keyState, keyHolder, enabledState, emailState, messageState, content, valueState, splitLabels);
                        c.updateRememberedValue(action);
                        submit = action;
                    }
                    Function1 onSubmit = (Function1) submit;
                    KeyboardActionSet keyboardActions = new KeyboardActionSet(null, onSubmit, 59);
                    long background = palette.fieldBackground;
                    long highlightColor = SplitUiKt.highlightColor;
                    FieldColors fieldColors = FieldDefaults.colors(background, background, 0L, 0L, highlightColor, highlightColor, 0L, highlightColor, 0L, c, 2139092732);
                    UiModifier fieldModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                    // The email setter has no keys, so it is built once and reused while this
                    // group stays in the composition; it is given emailState and messageState.
                    Object onEmailChange = c.rememberedValue();
                    if (onEmailChange == empty) {
                        onEmailChange = new TextStateSetter(emailState, messageState, (byte) 12);
                        c.updateRememberedValue(onEmailChange);
                    }
                    TextFields.outlinedField(email, (Function1) onEmailChange, fieldModifier, enabled, null, ComposableLambdas.remember(1588929703, new LabelContent(splitLabels, (byte) 8), c), null, null,
                            hasError, null, keyboardOptions, keyboardActions, true, 0, 0, null, fieldColors, c, 1573296, 12779520, 3956656);
                    String error = (String) messageState.getValue();
                    // A null error still opens and closes an empty group under its own key,
                    // keeping the error and no-error cases apart in the composition; the error
                    // case passes a spacer size of 6 before the text.
                    if (error == null) {
                        c.startReplaceGroup(800928769);
                        c.endGroup(false);
                    } else {
                        ComposeHelpers.startGroupThenSpacer(c, 800928770, modifier, 6.0F, c);
                        Icons2.text(error, null, Colors.error, TextUnits.sp(12), null, null, null, 0, 0, null, c, 3072, 0, 2034);
                        c.endGroup(false);
                    }
                    Spacers.spacer(c, androidx.compose.foundation.layout.c.e(modifier, 16.0F));
                    String continueLabel = splitLabels.continueLabel;
                    // validEmail requires StringChecks.contains to hold for both '@' and '.' on
                    // the current emailState text; nothing else about the address is checked here.
                    boolean validEmail = StringChecks.contains((String) emailState.getValue(), '@') && StringChecks.contains((String) emailState.getValue(), '.');
                    boolean loading = (Boolean) enabledState.getValue();
                    // Uses the same keys as the submit action, and both actions receive the same
                    // state arguments.
                    boolean continueInvalid = c.changed(keyState) | c.changedInstance(keyHolder) | c.changedInstance(content) | c.changed(splitLabels);
                    Object onContinue = c.rememberedValue();
                    if (continueInvalid || onContinue == empty) {
                        ContinueAction action = new ContinueAction(keyState, keyHolder, enabledState, emailState, messageState, content, valueState, splitLabels);
                        c.updateRememberedValue(action);
                        onContinue = action;
                    }
                    // The chip gets validEmail and the loading flag, and its action is the
                    // remembered ContinueAction.
                    SplitUiKt.SelectableChip(continueLabel, validEmail, loading, (ClickAction) (LambdaBase) onContinue, c, 0);
                    c.endGroup(false);
                } else {
                    // Amount entry step
                    ReadableState loadingState = enabledState;
                    c.startReplaceGroup(801341101);
                    // Same inverted read as the email step: the recipient row is enabled only
                    // while enabledState is false.
                    boolean enabled = !(Boolean) loadingState.getValue();
                    Object onClear = c.rememberedValue();
                    if (onClear == empty) {
                        // Built once with no keys; it receives valueState and messageState, the
                        // states that select this step and hold its errors.
                        onClear = new StateResetAction(valueState, messageState, (byte) 9);
                        c.updateRememberedValue(onClear);
                    }
                    SplitUiKt.SplitRow(splitLabels, recipient, enabled, (ClickAction) onClear, c, 3072);
                    MutableState amountState = this.amountState;
                    String amountText = (String) ComposeHelpers.spacerThenValue(modifier, 18.0F, c, amountState);
                    Object onAmountChange = c.rememberedValue();
                    if (onAmountChange == empty) {
                        onAmountChange = new TextStateSetter(amountState, messageState, (byte) 11);
                        c.updateRememberedValue(onAmountChange);
                    }
                    SplitUiKt.AmountDialog(amountText, (Function1) onAmountChange, c, 48);
                    // Only whether the amount text is empty matters for the hint below.
                    int length = ((String) ComposeHelpers.spacerThenValue(modifier, 2.0F, c, amountState)).length();
                    double minValue = this.minValue;
                    ReadableState errorText = messageState;
                    double maxValue = this.maxValue;
                    // With non-empty text and minValue at most maxValue, minValue below 5 gives
                    // belowMinimumText and otherwise the remaining prefix with amount - minValue;
                    // empty text or minValue above maxValue gives the maximum format. For example,
                    // minValue 20, maxValue 50 and amount 100 with text typed show the prefix and
                    // formatDollars(80), and with the field empty maxAmountFormat filled with
                    // formatDollars(50).
                    String hint = length != 0 && !(minValue > maxValue) ? minValue < 5.0 ? splitLabels.belowMinimumText : ComposeHelpers.concat(splitLabels.remainingPrefix, " ", Lists.displayText(SplitUiKt.formatDollars(amount - minValue)))
                            : String.format(splitLabels.maxAmountFormat, Arrays.copyOf(new Object[]{Lists.displayText(SplitUiKt.formatDollars(maxValue))}, 1));
                    int amountLength = ((String) amountState.getValue()).length();
                    boolean disabled = this.disabled;
                    // The error colour applies only when text has been typed and disabled is
                    // false; an empty field or disabled true uses the secondary colour.
                    long hintColor = amountLength > 0 && !disabled ? Colors.error : textColors.secondaryText;
                    long hintSize = TextUnits.sp(13);
                    Icons2.text(hint, androidx.compose.foundation.layout.c.c(modifier, 1.0F), hintColor, hintSize, null, null, new TextAlignValue(3), 0, 0,
                            null, c, 3120, 0, 1968);
                    Spacers.spacer(c, androidx.compose.foundation.layout.c.e(modifier, 12.0F));
                    float weight = 1.0F;
                    UiModifier rowModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                    // Builds the preset row node the same way as the column above, with spacing 6
                    // between children and vertical centring; endGroup(true) after the Max chip
                    // closes it.
                    RowPolicy rowPolicy = Rows.rowPolicy(new SpacedArrangement(6.0F), Alignments.centerVertically, c, 6);
                    int rowKeyHash = c.compoundKeyHash;
                    LocalMap rowLocalMap = c.currentLocalMap();
                    UiModifier rowMaterialized = Modifiers.materialize(c, rowModifier);
                    ComposeNode.companion.getClass();
                    NodeFactory rowFactory = NodeSetters.constructor;
                    c.startReusableNode();
                    if (c.inserting) {
                        c.createNode(rowFactory);
                    } else {
                        c.useNode();
                    }
                    NodeUpdates.set(c, NodeSetters.setMeasurePolicy, rowPolicy);
                    NodeUpdates.set(c, NodeSetters.setLocalMap, rowLocalMap);
                    NodeUpdater rowSetKeyHash = NodeSetters.setCompositeKeyHash;
                    if (c.inserting || !Equality.areEqual(c.rememberedValue(), rowKeyHash)) {
                        ComposeHelpers.applyCompositeKeyHash(rowKeyHash, c, rowKeyHash, rowSetKeyHash);
                    }
                    NodeUpdates.set(c, NodeSetters.setModifier, rowMaterialized);
                    // The preset chips get their own replace group because how many there are
                    // depends on maxValue.
                    c.startReplaceGroup(-654634894);
                    // Preset amounts that do not exceed the maximum
                    Iterable presets = Lists.listOf(new Double[]{5.0, 10.0, 25.0});
                    ArrayList available = new ArrayList<>();
                    for (Object preset : presets) {
                        // With maxValue 12, 5 and 10 stay and 25 is dropped; with maxValue below 5
                        // only the Max chip remains.
                        if (((Number) preset).doubleValue() <= maxValue) {
                            available.add(preset);
                        }
                    }
                    int size = available.size();
                    int index = 0;
                    while (index < size) {
                        Object preset = available.get(index);
                        index++;
                        double presetValue = ((Number) preset).doubleValue();
                        String label = StringJoin.join((int) presetValue, "$");
                        if (!(1.0F > 0.0)) {
                            Preconditions.fail("invalid weight; must be greater than zero");
                        }
                        // Each chip gets weight 1 with fill, so the preset chips and the Max chip
                        // split the row width equally apart from the spacing.
                        LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE
                                : 1.0F, true);
                        // Keyed on the preset value, so a chip's remembered action is rebuilt if
                        // its amount differs from the previous pass.
                        boolean presetChanged = c.changedValue(presetValue);
                        Object onPreset = c.rememberedValue();
                        if (presetChanged || onPreset == empty) {
                            onPreset = new AmountPresetAction(presetValue, amountState, (byte) 0);
                            c.updateRememberedValue(onPreset);
                        }
                        SplitUiKt.LabelText(label, element, (ClickAction) onPreset, c, 0);
                    }
                    c.endGroup(false);
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement maxElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight,
                            true);
                    boolean maxChanged = c.changedValue(maxValue);
                    Object onMax = c.rememberedValue();
                    if (maxChanged || onMax == empty) {
                        // Rebuilt when maxValue changes, so the Max chip's action always holds the
                        // current maxValue together with amountState.
                        onMax = new AmountPresetAction(maxValue, amountState, (byte) 1);
                        c.updateRememberedValue(onMax);
                    }
                    SplitUiKt.LabelText("Max", maxElement, (ClickAction) onMax, c, 6);
                    // true closes the row node rather than a plain group.
                    c.endGroup(true);
                    String error = (String) errorText.getValue();
                    // Same keyed empty-group pattern as the email step's error text, here with a
                    // spacer size of 10.
                    if (error == null) {
                        c.startReplaceGroup(802822528);
                        c.endGroup(false);
                    } else {
                        ComposeHelpers.startGroupThenSpacer(c, 802822529, modifier, 10.0F, c);
                        Icons2.text(error, null, Colors.error, TextUnits.sp(12), null, null, null, 0, 0, null, c, 3072, 0, 2034);
                        c.endGroup(false);
                    }
                    Spacers.spacer(c, androidx.compose.foundation.layout.c.e(modifier, 18.0F));
                    // The send label formats minValue into sendButtonFormat, not the typed amount
                    // text.
                    String sendLabel = String.format(splitLabels.sendButtonFormat, Arrays.copyOf(new Object[]{Lists.displayText(SplitUiKt.formatDollars(minValue))}, 1));
                    boolean loading = (Boolean) loadingState.getValue();
                    boolean keyChanged = c.changed(keyState);
                    Object onSend = c.rememberedValue();
                    if (keyChanged || onSend == empty) {
                        // Rebuilt only when keyState changes; it receives keyState and limitState.
                        onSend = new ConfirmSendAction(keyState, this.limitState, (byte) 1);
                        c.updateRememberedValue(onSend);
                    }
                    // The disabled field is passed as the chip's second argument, where the email
                    // step passes validEmail.
                    SplitUiKt.SelectableChip(sendLabel, disabled, loading, (ClickAction) onSend, c, 0);
                    c.endGroup(false);
                }
            }
        } else {
            // When the composer declines to run the body, skipToGroupEnd keeps what the previous
            // pass emitted.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
