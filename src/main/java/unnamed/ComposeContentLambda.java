/*
 * Renders one of seventeen UI fragments, or for kind 10 records a pointer touch, chosen by the
 * byte kind stored at construction; three untyped captured values feed whichever branch runs. For
 * every branch but 10, invoke receives a composer and an Integer change mask. The delegating
 * branches ignore the mask and forward the captured values to a view function with
 * ChangeFlags.update(1); the others test the mask with shouldExecute and call skipToGroupEnd when
 * it returns false. Several branches build a layout node inline in a fixed order, and some
 * remember callbacks in the composer so they are rebuilt only when their inputs change. Every
 * branch returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.melvivo.app.MainActivity;
import com.melvivo.app.ui.wallet.PaymentCheckoutActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ComposeContentLambda implements TwoArgFunction {
    // Selects which of the captured contents this instance renders.
    public final byte kind;
    /**
     * The captured values have no fixed type: each branch casts them as it needs, so the
     * constructor and the kind used together must suit that branch's casts, or a mismatched value
     * makes invoke throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind to 14, whose branch reads the label from second and the two callbacks from first
     * and third; changed is not stored.
     */
    public ComposeContentLambda(String label, NoArgFunction onFirst, NoArgFunction onSecond, int changed) {
        kind = 14;
        this.second = label;
        this.first = onFirst;
        this.third = onSecond;
    }

    /**
     * Stores the values in order, with no check that they suit the given kind.
     */
    public ComposeContentLambda(Object obj, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Same as the four-argument form; changed is not stored.
     */
    public ComposeContentLambda(Object obj, Object obj2, Object obj3, int changed, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Rotates its arguments: the callback lands in first, and obj and obj2 in second and third.
     * This matches branches 1, 9 and the default, which read their NoArgFunction from first.
     */
    public ComposeContentLambda(Object obj, Object obj2, NoArgFunction callback, int changed, byte kind) {
        this.kind = kind;
        this.second = obj;
        this.third = obj2;
        this.first = callback;
    }

    /**
     * Except in branch 10, input is the composer and extra its Integer change mask; branch 10
     * takes a pointer change as input and ignores extra.
     */
    @Override
    public final Object invoke(Object input, Object extra) {
        byte kind = this.kind;
        ShapeSpec rectangle = BasicShapes.rectangle;
        ThemeMode darkMode = ThemeMode.Dark;
        VerticalArrangement topArrangement = Arrangements.top;
        // Starts empty and doubles as an output buffer. Branch 8 appends it to the amount, and it
        // stays empty when no change percentage exists. Branch 15 replaces it with the masked
        // email, and it stays empty when the email is blank.
        String text = "";
        float weight = 1.0F;
        EmptyMarker empty = ComposerDefaults.empty;
        BaseModifier modifier = BaseModifier.INSTANCE;
        // Stays false except in branch 11, which sets it when the theme is dark. In branches 0 and
        // 6 the ternary falls back to it, so the second shouldExecute argument still reduces to
        // (changed & 3) != 2.
        boolean flag = false;
        UnitValue unit = UnitValue.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (kind) {
            case 0: {
                NoArgFunction onClick = (NoArgFunction) first;
                SubmitState state = (SubmitState) second;
                ButtonLabel label = (ButtonLabel) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                // shouldExecute receives the mask's low bit and whether its two low bits differ
                // from 2. For example, changed = 2 passes (0, false) and changed = 3 passes (1,
                // true); on false the branch only skips to the end of its group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : flag)) {
                    // The button is enabled only while state.loading is false, and its label is
                    // drawn by a LabelContent of kind 1 wrapped as a composable lambda.
                    Buttons.button(onClick, null, !state.loading, null, null, null,
                            UiKit.composableLambda(141665943, new LabelContent(label, (byte) 1), composer), composer,
                            805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                SubmitState state = (SubmitState) second;
                OneArgFunction onChange = (OneArgFunction) third;
                NoArgFunction onSubmit = (NoArgFunction) first;
                UiComposer composer = (UiComposer) input;
                // The incoming mask is not forwarded; a fresh ChangeFlags.update(1) value is
                // passed instead, as in the other delegating branches.
                SubmitViews.submitForm(state, onChange, onSubmit, composer, ChangeFlags.update(1));
                return unit;
            }
            case 2: {
                List items = (List) first;
                Long selectedId = (Long) second;
                OneArgFunction onSelect = (OneArgFunction) third;
                UiComposer composer = (UiComposer) input;
                ListViews.listPicker(items, selectedId, onSelect, composer, ChangeFlags.update(1));
                return unit;
            }
            case 3: {
                String title = (String) first;
                CheckStatus status = (CheckStatus) second;
                Localization localization = (Localization) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The steps up to composer.endGroup(true) build a column node. The policy, key
                    // hash, locals and materialized modifier are gathered first. The node is then
                    // started, created when inserting or reused otherwise, and its setters run
                    // before any child is emitted.
                    ColumnPolicy policy = ColumnPolicies.columnPolicy(topArrangement, Alignments.start, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    LocalValues locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeFactory factory = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    LayoutKit.set(composer, NodeSetters.setPolicy, policy);
                    LayoutKit.set(composer, NodeSetters.setLocals, locals);
                    KeyHashSetter keyHashSetter = NodeSetters.setKeyHash;
                    // The key hash is pushed to the node only on insertion or when it differs from
                    // the remembered value, so an unchanged node is not updated again.
                    if (composer.inserting || !Flows.areEqual(composer.rememberedValue(), keyHash)) {
                        CommonUtils.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    LayoutKit.set(composer, NodeSetters.setModifier, materialized);
                    // Draws a box ahead of the status row, filled with the theme's divider color
                    // in the rectangle shape.
                    Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(modifier,
                            1.0F), 0.5F), AppTheme.colors(composer).divider, rectangle), composer, 0);
                    Boolean ok = status.ok;
                    String detail = status.detail;
                    // The detail text falls back in steps: a non-null status.detail is used as is;
                    // otherwise awaitingStatus is shown only when ok is also null, and null is
                    // passed when ok is known. For example, ok = false with detail = null gives
                    // null.
                    StatusViews.statusRow(title, ok,
                            detail == null ? ok == null ? localization.strings.awaitingStatus : null : detail, composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                String title = (String) first;
                Boolean ok = (Boolean) second;
                String detail = (String) third;
                UiComposer composer = (UiComposer) input;
                StatusViews.statusRow(title, ok, detail, composer, ChangeFlags.update(1));
                return unit;
            }
            case 5: {
                String label = (String) first;
                String value = (String) second;
                OneArgFunction onChange = (OneArgFunction) third;
                UiComposer composer = (UiComposer) input;
                Flows.textRow(label, value, onChange, composer, ChangeFlags.update(1));
                return unit;
            }
            case 6: {
                Set options = (Set) first;
                MutableValue selection = (MutableValue) second;
                MutableValue target = (MutableValue) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : flag)) {
                    SelectionValue value = (SelectionValue) selection.getValue();
                    // The selection callback is rebuilt when the options instance or the selection
                    // state changed, or when nothing is remembered yet (the empty marker);
                    // otherwise the remembered one is reused.
                    boolean invalid = composer.changedInstance(options) | composer.changed(selection);
                    Object callback = composer.rememberedValue();
                    if (invalid || callback == empty) {
                        callback = new StateLambda(options, target, selection, (byte) 5);
                        composer.updateRememberedValue(callback);
                    }
                    SelectionViews.selector(value, (OneArgFunction) callback, null, options, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                SettingFlow languageSetting = (SettingFlow) first;
                SettingFlow themeSetting = (SettingFlow) second;
                MainActivity activity = (MainActivity) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                int activityStability = MainActivity.stability;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Until the flows emit, the language defaults to English and the theme to
                    // Dark.
                    MutableValue language = UiKit.collectAsState((ValueFlow) languageSetting.flow, AppLanguage.English, composer);
                    MutableValue theme = UiKit.collectAsState((ValueFlow) themeSetting.flow, darkMode, composer);
                    // The scope and the counter are created only when their remembered slot still
                    // holds the empty marker; later passes get the same objects back. Scope,
                    // counter and effect are read in this fixed order on each pass.
                    Object scopeValue = composer.rememberedValue();
                    if (scopeValue == empty) {
                        scopeValue = ComposeUtils.rememberScope(composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    ScopeHandle scope = (ScopeHandle) scopeValue;
                    Object counterValue = composer.rememberedValue();
                    if (counterValue == empty) {
                        counterValue = new CounterState(0);
                        composer.updateRememberedValue(counterValue);
                    }
                    CounterState counter = (CounterState) counterValue;
                    boolean isDark;
                    // isDark is true only for ThemeMode.Dark; any other mode counts as not dark.
                    if ((ThemeMode) theme.getValue() == darkMode) {
                        isDark = true;
                    } else {
                        isDark = false;
                    }
                    Boolean isDarkKey = isDark;
                    // The theme effect is rebuilt when isDark flips or a different activity
                    // instance arrives, then handed to keyedEffect keyed on isDark.
                    boolean invalid = composer.changedFlag(isDark) | composer.changedInstance(activity);
                    Object effect = composer.rememberedValue();
                    if (invalid || effect == empty) {
                        effect = new ThemeEffectLambda(isDark, activity, (byte) 0);
                        composer.updateRememberedValue(effect);
                    }
                    ComposeUtils.keyedEffect(isDarkKey, (OneArgFunction) effect, composer);
                    // A right-to-left language switches the layout direction to Rtl; all others
                    // use Ltr.
                    Direction direction = ((AppLanguage) language.getValue()).rightToLeft ? Direction.Rtl : Direction.Ltr;
                    // The direction, the string table for the current language and the language
                    // itself are provided together, so the app content built below sees all three.
                    LocalProviders.provide(new ProvidedLocal[]{Locals.layoutDirection.provides(direction),
                            LanguageLocals.localStrings.provides(LanguageLocals.stringsFor((AppLanguage) language.getValue())),
                            LanguageLocals.localLanguage.provides((AppLanguage) language.getValue())},
                            UiKit.composableLambda(626751533,
                                    new AppContentLambda(isDark, language, counter, scope, languageSetting, themeSetting, theme),
                                    composer), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                TradePosition position = (TradePosition) first;
                Double price = (Double) second;
                Localization localization = (Localization) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    double priceValue = price;
                    String label;
                    long labelColor;
                    // A non-null marker selects the flagged label with a fixed color constant;
                    // otherwise the normal label and the neutral palette color are used.
                    if (position.marker != null) {
                        label = localization.strings.tradeTexts.flaggedLabel;
                        labelColor = ComposeUtils.color(4294946848L);
                    } else {
                        label = localization.strings.normalLabel;
                        labelColor = ColorPalette.neutral;
                    }
                    Number lower = position.lowerLevel;
                    // Each bound is formatted only when present; a missing lower or upper level
                    // passes null to the header.
                    String lowerText = lower != null ? UiKit.formatPrice(lower.doubleValue()) : null;
                    Number upper = position.upperLevel;
                    UiKit.positionHeader(position, priceValue, label, labelColor, lowerText,
                            upper != null ? UiKit.formatPrice(upper.doubleValue()) : null,
                            UiKit.describe(localization, position.lowerKind), UiKit.describe(localization, position.upperKind),
                            composer, 0);
                    Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(modifier,
                            1.0F), 0.5F), AppTheme.colors(composer).divider, rectangle), composer, 0);
                    Number amount = position.amount;
                    // The two replace-group keys differ, so the amount and no-amount shapes are
                    // tracked as separate groups; endGroup(false) below closes whichever was
                    // started.
                    if (amount == null) {
                        composer.startReplaceGroup(-2069673509);
                    } else {
                        composer.startReplaceGroup(-2069673508);
                        double amountValue = amount.doubleValue();
                        String changeLabel = localization.strings.changeLabel;
                        String amountText = UiKit.formatAmount(amountValue);
                        Number change = position.changePct;
                        // The change is formatted in US locale with an explicit sign and two
                        // decimals, then appended to the amount text. Change 1.234 gives "
                        // (+1.23%)" and -0.5 gives "  (-0.50%)"; with no change the empty text
                        // leaves the amount as it is.
                        if (change != null) {
                            Object[] formatArgs = new Object[1];
                            double changeValue = change.doubleValue();
                            Locale locale = Locale.US;
                            formatArgs[0] = changeValue;
                            text = String.format(locale, "  (%+.2f%%)", Arrays.copyOf(formatArgs, 1));
                        }
                        UiKit.infoRow(changeLabel, TextUtils.annotated(amountText.concat(text)), null, false, null, false,
                                TextStyles.muted(), composer, 0, 60);
                    }
                    composer.endGroup(false);
                    // The ratio row is always shown, formatted in US locale; for example, ratio
                    // 2.5 gives "1 : 2.50".
                    UiKit.infoRow(localization.strings.tradeTexts.ratioLabel,
                            TextUtils.annotated(String.format(Locale.US, "1 : %.2f",
                            Arrays.copyOf(new Object[]{Double.valueOf(position.ratio)}, 1))), null, true, null, false,
                            Texts.emphasized(), composer, 3072, 52);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                FormModel model = (FormModel) second;
                OneArgFunction onChange = (OneArgFunction) third;
                NoArgFunction onSubmit = (NoArgFunction) first;
                UiComposer composer = (UiComposer) input;
                UiKit.formSection(model, onChange, onSubmit, composer, ChangeFlags.update(1));
                return unit;
            }
            case 10: {
                Measured measured = (Measured) first;
                MutableValue pointer = (MutableValue) second;
                MutableValue cells = (MutableValue) third;
                // Here input is a pointer change rather than a composer. It is consumed, and its
                // position is stored as the pointer's latest point.
                PointerChange change = (PointerChange) input;
                change.consume();
                long position = change.position;
                pointer.setValue(new PointValue(position));
                // The measured node's packedSize is split into its high and low 32-bit halves
                // before the lookup; for example, 0x0000006400000032 gives 100 and 50. A null
                // result means the position hit no cell.
                Number cell = GridMath.cellAt((int) (((MeasuredNode) measured).packedSize >> 32),
                        (int) (((MeasuredNode) measured).packedSize & 0xffffffffL), position);
                if (cell != null) {
                    int index = cell.intValue();
                    // A cell index is added only if it is absent, so the list holds each cell
                    // once. The state value is then replaced with the result of ListUtils.plus.
                    if (!((List) cells.getValue()).contains(index)) {
                        cells.setValue(ListUtils.plus((List) cells.getValue(), index));
                    }
                }
                return unit;
            }
            case 11: {
                SettingFlow themeSetting = (SettingFlow) first;
                PaymentCheckoutActivity activity = (PaymentCheckoutActivity) second;
                String reference = (String) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                int activityStability = PaymentCheckoutActivity.stability;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The theme flow defaults to Dark until it emits. flag becomes true only for
                    // Dark, and then drives the effect key, the remembered effect and AppTheme.
                    if ((ThemeMode) UiKit.collectAsState((ValueFlow) themeSetting.flow, darkMode, composer).getValue() == darkMode) {
                        flag = true;
                    }
                    Boolean isDarkKey = flag;
                    boolean invalid = composer.changedFlag(flag) | composer.changedInstance(activity);
                    Object effect = composer.rememberedValue();
                    if (invalid || effect == empty) {
                        effect = new ThemeEffectLambda(flag, activity, (byte) 1);
                        composer.updateRememberedValue(effect);
                    }
                    ComposeUtils.keyedEffect(isDarkKey, (OneArgFunction) effect, composer);
                    AppTheme.theme(flag, null,
                            UiKit.composableLambda(295658737, new CheckoutContentLambda(reference, flag, activity), composer),
                            composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                String label = (String) first;
                String value = (String) second;
                UiModifier lineModifier = (UiModifier) third;
                UiComposer composer = (UiComposer) input;
                WalletViews.infoLine(label, value, lineModifier, composer, ChangeFlags.update(1));
                return unit;
            }
            case 13: {
                PaymentOption option = (PaymentOption) first;
                OneArgFunction onSelect = (OneArgFunction) second;
                ReadableValue selectedState = (MutableValue) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ColumnPolicy policy = ColumnPolicies.columnPolicy(topArrangement, Alignments.start, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    LocalValues locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    NodeFactory factory = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    LayoutKit.set(composer, NodeSetters.setPolicy, policy);
                    LayoutKit.set(composer, NodeSetters.setLocals, locals);
                    KeyHashSetter keyHashSetter = NodeSetters.setKeyHash;
                    if (composer.inserting || !Flows.areEqual(composer.rememberedValue(), keyHash)) {
                        CommonUtils.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    LayoutKit.set(composer, NodeSetters.setModifier, materialized);
                    // The option is selectable only while selectedState holds false.
                    boolean selectable = !(Boolean) selectedState.getValue();
                    // The click callback is rebuilt when onSelect or option changed, or when
                    // nothing is remembered yet.
                    boolean invalid = composer.changed(onSelect) | composer.changed(option);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == empty) {
                        onClick = new OptionClickLambda(onSelect, option, (byte) 7);
                        composer.updateRememberedValue(onClick);
                    }
                    WalletViews.optionItem(option, selectable, (NoArgFunction) onClick, composer, 0);
                    // An 8.0 spacer follows the option inside the column.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(modifier, 8.0F));
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                String label = (String) second;
                NoArgFunction onFirst = (NoArgFunction) first;
                NoArgFunction onSecond = (NoArgFunction) third;
                UiComposer composer = (UiComposer) input;
                AccountViews.header(label, onFirst, onSecond, composer, ChangeFlags.update(1));
                return unit;
            }
            case 15: {
                AccountInfo account = (AccountInfo) first;
                String email = (String) second;
                BalanceState state = (BalanceState) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A blank email leaves text empty, so the card receives an empty address.
                    if (!StringHelpers.isBlank(email)) {
                        // Shows at most four characters before the '@' and hides the rest of the local part.
                        int at = StringHelpers.indexOf(email, '@', 0, 6);
                        // An '@' at index 0, or no '@' at all, leaves the email unmasked. For
                        // example, "abcdefgh@host" gives "abcd•••@host" and "ab@host" gives
                        // "ab•••@host".
                        text = at > 0
                                ? CommonUtils.concat(StringHelpers.take(Math.min(4, at), email), "\u2022\u2022\u2022", email.substring(at))
                                : email;
                    }
                    boolean visible = state.visible;
                    BalanceAmount amount = state.balance;
                    // The balance is passed only when visible, and hidden gives null. An unlimited
                    // balance is sent as Double.MAX_VALUE together with the unlimited flag.
                    AccountViews.balanceCard(account, text,
                            !visible ? null : Double.valueOf(amount.unlimited ? Double.MAX_VALUE : amount.amount),
                            amount.unlimited, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                List points = (List) first;
                Locale locale = (Locale) second;
                ChartRange range = (ChartRange) third;
                UiComposer composer = (UiComposer) input;
                int changed = (Integer) extra;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The row node is built in the same order as the column nodes in branches 3
                    // and 13, with a modifier derived from the base modifier.
                    UiModifier rowModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                    RowPolicy policy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    LocalValues locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                    NodeFactory factory = NodeSetters.constructor;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    LayoutKit.set(composer, NodeSetters.setPolicy, policy);
                    LayoutKit.set(composer, NodeSetters.setLocals, locals);
                    KeyHashSetter keyHashSetter = NodeSetters.setKeyHash;
                    if (composer.inserting || !Flows.areEqual(composer.rememberedValue(), keyHash)) {
                        CommonUtils.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    LayoutKit.set(composer, NodeSetters.setModifier, materialized);
                    // The row shows, in order, the first point's date as "d MMM" in the given
                    // locale, the range label, a weighted spacer, and the last point's date.
                    String startLabel = DateFormats.format(((ChartPoint) ListUtils.first(points)).timestamp, "d MMM", locale);
                    long labelColor = AppTheme.colors(composer).secondaryText;
                    long fontSize = Units.sp(11);
                    if (!(1.0F > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    // The start label and the spacer each carry weight 1, so they share the row's
                    // leftover width. This places the range label between them and pushes the last
                    // date to the end.
                    Texts.text(startLabel, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                            labelColor, fontSize, null, null, null, 0, 0, null, composer, 3072, 0, 2032);
                    Texts.text(range.label, null, AppTheme.colors(composer).secondaryText, Units.sp(11), null, null, null, 0,
                            0, null, composer, 3072, 0, 2034);
                    if (!(1.0F > 0.0)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    Spacers.spacer(composer, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                    Texts.text(DateFormats.format(((ChartPoint) ListUtils.last(points)).timestamp, "d MMM", locale), null,
                            AppTheme.colors(composer).secondaryText, Units.sp(11), null, null, null, 0, 0, null, composer,
                            3072, 0, 2034);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Any kind outside 0 to 16 lands here and draws a settings row, reading its
                // callback from first as stored by the rotating constructor.
                SettingItem item = (SettingItem) second;
                SettingsState state = (SettingsState) third;
                NoArgFunction onClick = (NoArgFunction) first;
                UiComposer composer = (UiComposer) input;
                SettingsViews.settingRow(item, state, onClick, composer, ChangeFlags.update(1));
                return unit;
            }
        }
    }
}
