/*
 * Renders one of three composable fragments, chosen by the kind byte, when called with a composer
 * and a flags value. Fields first to fifth hold that fragment's inputs as plain objects, and each
 * branch casts them back, so the constructor used and the kind must agree with those casts. Every
 * branch follows the same shape. It asks shouldExecute whether to run, or else skips the group. It
 * then opens layout nodes and sets their measure policy, locals, compound key and modifier, emits
 * children, and closes the nodes. Click and change handlers live in remembered slots and are
 * rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.c;

import java.util.Set;

public final class ScreenContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value falls to
     * the default branch.
     */
    public final byte kind;
    /**
     * Generic slots whose meaning depends on kind; each branch casts them to its own types.
     */
    public final Object first;
    public final Object second;
    /**
     * Typed as Callback, but every branch casts it to ActivityAction or ClickAction.
     */
    public final Callback third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General constructor. The kind passed decides how invoke casts first to fifth; for example,
     * kind 0 expects a Set, an Order, two ActivityActions and a ScreenRepository.
     */
    public ScreenContent(Object first, Object second, Callback third, Callback fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fixes kind 1 for the login row. loginState goes to fourth and onLogin to third, the reverse
     * of the parameter order, which is how case 1 reads them back.
     */
    public ScreenContent(TickerInfo tickerInfo, AuthFormState state, MutableState loginState, ActivityAction onLogin, String error) {
        this.kind = (byte) 1;
        this.first = tickerInfo;
        this.second = state;
        this.fourth = loginState;
        this.third = onLogin;
        this.fifth = error;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        // A kind with no case of its own, such as 2, runs the default branch.
        switch (this.kind) {
            case 0:
                Set set = (Set) this.first;
                Order order = (Order) this.second;
                ActivityAction action = (ActivityAction) this.third;
                ActivityAction action2 = (ActivityAction) this.fourth;
                ScreenRepository repository = (ScreenRepository) this.fifth;
                Composer composer = (Composer) composerObject;
                // Flags arrive as an Integer; any other boxed type fails the cast.
                int i = ((Integer) flagsObject).intValue();
                // Bit 0 of the flags becomes the first argument and (flags & 3) != 2 the second.
                // Flags 2 passes (0, false), and flags 3 passes (1, true).
                if (composer.shouldExecute((i & 1) != 0 ? 1 : 0, (i & 3) != 2)) {
                    SpacerKt.Spacer(composer, c.e(DefaultModifier.INSTANCE, 10F));
                    // Box measure policy built from Spacing(8F) and center alignment. It, the
                    // locals, the key and the modifier read next are all applied to the node
                    // opened below.
                    MeasurePolicy policyRememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(new Spacing(8F), Alignments.center, composer, 6);
                    // The compound key hash is read before the node opens and passed to updateKey
                    // below when needed.
                    int currentCompoundKeyHash = composer.compoundKey;
                    CompositionLocalMap localsCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier modifierMaterializeModifier = ComposedModifiers.materialize(composer, DefaultModifier.INSTANCE);
                    ComposeNode.Companion.getClass();
                    NodeFactory constructor = ComposeNodeKeys.constructor;
                    composer.startNode();
                    // A node is created only while inserting; otherwise the existing node is
                    // reused and its properties are set again.
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Properties are applied in the order measure policy, locals, compound key,
                    // modifier, the same order every node in this class uses.
                    IntRangeFactory.set(composer, ComposeNodeKeys.setMeasurePolicy, policyRememberBoxMeasurePolicy);
                    IntRangeFactory.set(composer, ComposeNodeKeys.setLocalMap, localsCurrentCompositionLocalMap);
                    KeyFactory keyFactory = ComposeNodeKeys.setKey;
                    // The key is written when inserting or when the remembered value differs from
                    // it. Reusing a node whose stored key equals the current hash, say 42 and 42,
                    // skips updateKey.
                    if (composer.inserting || !Flows.equal(composer.rememberedValue(), Integer.valueOf(currentCompoundKeyHash))) {
                        StringFormat.updateKey(currentCompoundKeyHash, composer, currentCompoundKeyHash, keyFactory);
                    }
                    IntRangeFactory.set(composer, ComposeNodeKeys.setModifier, modifierMaterializeModifier);
                    // Both surfaces are disabled when order.id is already in set, and enabled
                    // otherwise.
                    boolean enabled = !set.contains(order.id);
                    if (!(1.0f > 0.0f)) {
                        Require.check("invalid weight; must be greater than zero");
                    }
                    boolean z = true;
                    // The weight is capped at Float.MAX_VALUE, so 1.0 passes through unchanged and
                    // both surfaces get equal weight 1.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                    Shape sh = ShapesKt.roundedCorner(10.0F);
                    PaddingValuesImpl values = SurfaceDefaults.defaultPadding;
                    SurfaceColors surfaceColors = SurfaceDefaults.colors(Colors.primary, ColorValue.surface, 0L, 0L, composer, 12);
                    // The listener is rebuilt when action or order changes; otherwise the
                    // remembered instance is reused.
                    boolean changed1 = composer.changed(action) | composer.changedInstance(order);
                    Object rememberedValue = composer.rememberedValue();
                    // ComposerCompanion.Empty marks a slot that was never written, so the first
                    // composition always builds the listener.
                    if (changed1 || rememberedValue == ComposerCompanion.Empty) {
                        rememberedValue = new ClickListener(action, order, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ClickAction action3 = (ClickAction) rememberedValue;
                    Object obj = ComposerCompanion.Empty;
                    // The surface content is an ActionHandler over repository with tag 0, wrapped
                    // by rememberCompositionHolder under a fixed key. The second surface uses tag
                    // 1 and a different key.
                    SurfaceKt.Surface(action3, layoutWeightElement, enabled, sh, surfaceColors, null, null, null, UiComponentsKt.rememberCompositionHolder(1358682862, new ActionHandler(repository, (byte) 0), composer), composer, 805306368, 480);
                    if (!(1.0f > 0.0f)) {
                        Require.check("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                    Shape sh2 = ShapesKt.roundedCorner(10.0F);
                    // Unlike the first surface, these colors are read from the current
                    // MaterialTheme through the composer rather than from fixed constants.
                    SurfaceColors surfaceColors2 = SurfaceDefaults.colors(MaterialTheme.colorsOf(composer).primary, MaterialTheme.colorsOf(composer).onSurface, 0L, 0L, composer, 12);
                    boolean zChangedInstance = composer.changed(action2);
                    boolean z2 = enabled;
                    boolean zChangedInstance2 = zChangedInstance | composer.changedInstance(order);
                    Object rememberedValue2 = composer.rememberedValue();
                    // z starts true and is cleared only when nothing changed and the slot is
                    // filled. This is the same rebuild rule as the first listener, written the
                    // other way round.
                    if (!zChangedInstance2 && rememberedValue2 != obj) {
                        z = false;
                    }
                    if (z) {
                        rememberedValue2 = new ClickListener(action2, order, (byte) 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ClickAction action4 = (ClickAction) rememberedValue2;
                    // The second surface shares the first surface's enabled flag through z2.
                    SurfaceKt.Surface(action4, layoutWeightElement2, z2, sh2, surfaceColors2, null, null, null, UiComponentsKt.rememberCompositionHolder(-1635712411, new ActionHandler(repository, (byte) 1), composer), composer, 805306368, 480);
                    // Ends the box node started above, once both surfaces have been emitted.
                    composer.endGroup(true);
                } else {
                    // A declined run emits nothing and skips to the group end.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                TickerInfo tickerInfo = (TickerInfo) this.first;
                AuthFormState state = (AuthFormState) this.second;
                // Read back from fourth and third to match the swapped assignment in the
                // five-argument constructor.
                MutableState loginState = (MutableState) this.fourth;
                ActivityAction onLogin = (ActivityAction) this.third;
                String error = (String) this.fifth;
                Composer composer2 = (Composer) composerObject;
                int i2 = ((Integer) flagsObject).intValue();
                if (composer2.shouldExecute((i2 & 1) != 0 ? 1 : 0, (i2 & 3) != 2)) {
                    // Row laid out from the start, with children centered vertically.
                    RowPolicy measurePolicyRememberRowMeasurePolicy = RowKt.rememberRowMeasurePolicy(Arrangements.start, Alignments.verticalCenter, composer2, 0);
                    int currentCompoundKeyHash2 = composer2.compoundKey;
                    CompositionLocalMap localsCurrentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                    Modifier modifierMaterializeModifier2 = ComposedModifiers.materialize(composer2, DefaultModifier.INSTANCE);
                    ComposeNode.Companion.getClass();
                    NodeFactory constructor2 = ComposeNodeKeys.constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    IntRangeFactory.set(composer2, ComposeNodeKeys.setMeasurePolicy, measurePolicyRememberRowMeasurePolicy);
                    IntRangeFactory.set(composer2, ComposeNodeKeys.setLocalMap, localsCurrentCompositionLocalMap2);
                    KeyFactory keyFactory2 = ComposeNodeKeys.setKey;
                    if (composer2.inserting || !Flows.equal(composer2.rememberedValue(), Integer.valueOf(currentCompoundKeyHash2))) {
                        StringFormat.updateKey(currentCompoundKeyHash2, composer2, currentCompoundKeyHash2, keyFactory2);
                    }
                    IntRangeFactory.set(composer2, ComposeNodeKeys.setModifier, modifierMaterializeModifier2);
                    String symbol = tickerInfo.symbol;
                    long fontSize = Sizes.sp(14);
                    long lineHeight = Sizes.sp(21);
                    // The symbol label uses AccentBlue at 14sp with a 21sp line height.
                    TextKt.Text(symbol, null, AuthScreensKt.AccentBlue, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer2, 3456, 6, 130034);
                    // The field's current text is derived from loginState through
                    // StringFormat.resolveString.
                    String text = (String) StringFormat.resolveString(DefaultModifier.INSTANCE, 14F, composer2, loginState);
                    // Input is disabled while state.loading is true.
                    boolean z3 = !state.loading;
                    TextStyle textStyle = (TextStyle) composer2.consume(TextKt.LocalTextStyle);
                    long fontSize2 = Sizes.sp(24);
                    long letterSpacing = Sizes.sp(6);
                    // Copies the ambient LocalTextStyle with PrimaryText color, 24sp size and 6sp
                    // letter spacing.
                    TextStyle textStyleCopy = TextStyle.copy(textStyle, AuthScreensKt.PrimaryText, fontSize2, null, null, letterSpacing, null, 0L, null, 16744316);
                    TextPadding textPadding = new TextPadding(8, 0, 123);
                    long successGreen = AuthScreensKt.SuccessGreen;
                    // SuccessGreen is passed for two color slots and ErrorPink for another; the
                    // rest are passed as 0.
                    TextFieldColors textFieldColorsColors = TextFieldDefaults.colors(0L, 0L, 0L, 0L, successGreen, successGreen, AuthScreensKt.ErrorPink, 0L, 0L, composer2, 2147477247);
                    Modifier modifierC = c.c(DefaultModifier.INSTANCE, 1F);
                    // The change handler depends on loginState, state and onLogin. A change to any
                    // of them, or an empty slot, builds a new TextFieldHandler.
                    boolean zChanged = composer2.changed(loginState) | composer2.changed(state) | composer2.changed(onLogin);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (zChanged || rememberedValue3 == ComposerCompanion.Empty) {
                        rememberedValue3 = new TextFieldHandler(state, onLogin, loginState, (byte) 2);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    TextFieldKt.TextField(text, (ActivityAction) rememberedValue3, modifierC, z3, textStyleCopy, null, ComposeSupport.defaultScale, null, false, null, textPadding, null, true, 0, 0, null, textFieldColorsColors, composer2, 12583296, 12779520, 4030288);
                    // A non-null error adds a spaced error line at 13sp, while a null error opens
                    // an empty replaceable group instead. Either way, both paths leave one group
                    // for the endGroup(false) below.
                    if (error != null) {
                        StringFormat.group(composer2, 1907367542, DefaultModifier.INSTANCE, 8F, composer2);
                        long fontSize3 = Sizes.sp(13);
                        // The error text color is a fixed value from FingerprintUtils.of, not from
                        // the theme.
                        TextKt.Text(error, null, FingerprintUtils.of(4292617766L), fontSize3, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3456, 0, 131058);
                    } else {
                        composer2.startReplaceableGroup(1877595855);
                    }
                    composer2.endGroup(false);
                    // Then the row node opened above is ended.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The default branch casts first to fifth into text content, typography colors,
                // two click actions and a label string.
                FormatStrings content = (FormatStrings) this.first;
                TypographyTokens typography = (TypographyTokens) this.second;
                ClickAction onShopClick = (ClickAction) this.third;
                ClickAction onTermsClick = (ClickAction) this.fourth;
                String buttonHolder = (String) this.fifth;
                Composer composer3 = (Composer) composerObject;
                int iIntValue = ((Integer) flagsObject).intValue();
                if (composer3.shouldExecute((iIntValue & 1) != 0 ? 1 : 0, (iIntValue & 3) != 2)) {
                    // modifierC2 is materialized for the outer row only; the inner nodes get their
                    // own modifiers.
                    Modifier modifierC2 = c.c(DefaultModifier.INSTANCE, 1F);
                    // The outer row aligns children to the top. Its node is the first of several
                    // opened in this branch, each reusing the same constructor and key factories.
                    RowPolicy measurePolicyRememberRowMeasurePolicy2 = RowKt.rememberRowMeasurePolicy(Arrangements.start, Alignments.verticalTop, composer3, 48);
                    int currentCompoundKeyHash3 = composer3.compoundKey;
                    CompositionLocalMap localsCurrentCompositionLocalMap3 = composer3.currentCompositionLocalMap();
                    Modifier modifierMaterializeModifier3 = ComposedModifiers.materialize(composer3, modifierC2);
                    ComposeNode.Companion.getClass();
                    NodeFactory constructor3 = ComposeNodeKeys.constructor;
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    KeyFactory keyFactory3 = ComposeNodeKeys.setMeasurePolicy;
                    IntRangeFactory.set(composer3, keyFactory3, measurePolicyRememberRowMeasurePolicy2);
                    KeyFactory keyFactory4 = ComposeNodeKeys.setLocalMap;
                    IntRangeFactory.set(composer3, keyFactory4, localsCurrentCompositionLocalMap3);
                    KeyFactory keyFactory5 = ComposeNodeKeys.setKey;
                    if (composer3.inserting || !Flows.equal(composer3.rememberedValue(), Integer.valueOf(currentCompoundKeyHash3))) {
                        StringFormat.updateKey(currentCompoundKeyHash3, composer3, currentCompoundKeyHash3, keyFactory5);
                    }
                    KeyFactory keyFactory6 = ComposeNodeKeys.setModifier;
                    IntRangeFactory.set(composer3, keyFactory6, modifierMaterializeModifier3);
                    SpacerKt.Spacer(composer3, c.e(DefaultModifier.INSTANCE, 4F));
                    Alignment alignment = Alignments.horizontalStart;
                    // Each nested column builds its own policy from horizontalStart with false.
                    ColumnPolicy measurePolicyRememberColumnMeasurePolicy = ColumnKt.rememberColumnMeasurePolicy(alignment, false);
                    int currentCompoundKeyHash4 = composer3.compoundKey;
                    CompositionLocalMap localsCurrentCompositionLocalMap4 = composer3.currentCompositionLocalMap();
                    Modifier modifierMaterializeModifier4 = ComposedModifiers.materialize(composer3, DefaultModifier.INSTANCE);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    IntRangeFactory.set(composer3, keyFactory3, measurePolicyRememberColumnMeasurePolicy);
                    IntRangeFactory.set(composer3, keyFactory4, localsCurrentCompositionLocalMap4);
                    if (composer3.inserting || !Flows.equal(composer3.rememberedValue(), Integer.valueOf(currentCompoundKeyHash4))) {
                        StringFormat.updateKey(currentCompoundKeyHash4, composer3, currentCompoundKeyHash4, keyFactory5);
                    }
                    IntRangeFactory.set(composer3, keyFactory6, modifierMaterializeModifier4);
                    Modifier modifierJ = c.j(DefaultModifier.INSTANCE, 84F);
                    Shape sh3 = ShapesKt.defaultShape;
                    // ColorValue.withAlpha gives ColorSurfaceVariant at 0.14 alpha for this
                    // column.
                    Modifier modifierB = a.b(ComposedModifiers.clip(modifierJ, sh3), ColorValue.withAlpha(0.14F, ProfileCards.ColorSurfaceVariant), ShapeDefaults.small);
                    // The ByteEncoder is remembered with no change keys, so it is built on the
                    // first composition and reused afterwards.
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (rememberedValue4 == ComposerCompanion.Empty) {
                        rememberedValue4 = new ByteEncoder((byte) 23);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    // The remembered encoder and the tinted modifier together form the modifier of
                    // the next column.
                    Modifier modifierA = androidx.compose.ui.draw.a.a(modifierB, (ActivityAction) rememberedValue4);
                    ColumnPolicy measurePolicyRememberColumnMeasurePolicy2 = ColumnKt.rememberColumnMeasurePolicy(alignment, false);
                    int currentCompoundKeyHash5 = composer3.compoundKey;
                    CompositionLocalMap localsCurrentCompositionLocalMap5 = composer3.currentCompositionLocalMap();
                    Modifier modifierMaterializeModifier5 = ComposedModifiers.materialize(composer3, modifierA);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    IntRangeFactory.set(composer3, keyFactory3, measurePolicyRememberColumnMeasurePolicy2);
                    IntRangeFactory.set(composer3, keyFactory4, localsCurrentCompositionLocalMap5);
                    if (composer3.inserting || !Flows.equal(composer3.rememberedValue(), Integer.valueOf(currentCompoundKeyHash5))) {
                        StringFormat.updateKey(currentCompoundKeyHash5, composer3, currentCompoundKeyHash5, keyFactory5);
                    }
                    IntRangeFactory.set(composer3, keyFactory6, modifierMaterializeModifier5);
                    // buttonHolder is shown at 28sp in ColorSurfaceVariant inside the tinted
                    // column.
                    LabelKt.Label(buttonHolder, null, ProfileCards.ColorSurfaceVariant, Sizes.sp(28), FontWeight.Normal, null, null, 0, 0, null, composer3, 28032, 0, 2018);
                    // Ends the column holding the buttonHolder label.
                    composer3.endGroup(true);
                    // This column is positioned with Alignments.horizontalEnd and tinted with full
                    // ColorSurfaceVariant, unlike the 0.14-alpha one above.
                    Modifier modifierB2 = a.b(ComposedModifiers.clip(c.j(androidx.compose.foundation.layout.b.a.a(DefaultModifier.INSTANCE, Alignments.horizontalEnd), 28F), sh3), ProfileCards.ColorSurfaceVariant, ShapeDefaults.small);
                    ColumnPolicy measurePolicyRememberColumnMeasurePolicy3 = ColumnKt.rememberColumnMeasurePolicy(alignment, false);
                    int currentCompoundKeyHash6 = composer3.compoundKey;
                    CompositionLocalMap localsCurrentCompositionLocalMap6 = composer3.currentCompositionLocalMap();
                    Modifier modifierMaterializeModifier6 = ComposedModifiers.materialize(composer3, modifierB2);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    IntRangeFactory.set(composer3, keyFactory3, measurePolicyRememberColumnMeasurePolicy3);
                    IntRangeFactory.set(composer3, keyFactory4, localsCurrentCompositionLocalMap6);
                    if (composer3.inserting || !Flows.equal(composer3.rememberedValue(), Integer.valueOf(currentCompoundKeyHash6))) {
                        StringFormat.updateKey(currentCompoundKeyHash6, composer3, currentCompoundKeyHash6, keyFactory5);
                    }
                    IntRangeFactory.set(composer3, keyFactory6, modifierMaterializeModifier6);
                    IconKt.Icon(SetUtils.defaultIcon(), null, c.j(DefaultModifier.INSTANCE, 15F), ColorValue.DefaultColor, composer3, 3504, 0);
                    composer3.endGroup(true);
                    // The second endGroup(true) ends the column that held both inner columns, so
                    // the spacer and labels after it go back into the row.
                    composer3.endGroup(true);
                    SpacerKt.Spacer(composer3, c.e(DefaultModifier.INSTANCE, 14F));
                    // The heading uses typography.titleColor at 17sp and the subheading uses
                    // bodyColor at 13sp, both with TextOverflowType(3).
                    LabelKt.Label(content.heading, null, typography.titleColor, Sizes.sp(17), FontWeight.Normal, null, new TextOverflowType(3), 0, 0, null, composer3, 27648, 0, 1954);
                    SpacerKt.Spacer(composer3, c.e(DefaultModifier.INSTANCE, 4F));
                    LabelKt.Label(content.subheading, null, typography.bodyColor, Sizes.sp(13), null, null, new TextOverflowType(3), 0, 0, null, composer3, 3072, 0, 1970);
                    SpacerKt.Spacer(composer3, c.e(DefaultModifier.INSTANCE, 20F));
                    Modifier modifierB3 = a.b(ComposedModifiers.clip(c.e(c.c(DefaultModifier.INSTANCE, 1F), 48F), ShapesKt.roundedCorner(14.0F)), ProfileCards.ColorSurfaceVariant, ShapeDefaults.small);
                    // The shop click handler is rebuilt only when onShopClick changes or the slot
                    // is empty.
                    boolean zChanged2 = composer3.changed(onShopClick);
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (zChanged2 || rememberedValue5 == ComposerCompanion.Empty) {
                        rememberedValue5 = new ClickHandler(onShopClick, (byte) 1);
                        composer3.updateRememberedValue(rememberedValue5);
                    }
                    Modifier modifierF = a.f(modifierB3, false, null, (ClickAction) rememberedValue5, 7);
                    VerticalAlignment alignment2 = Alignments.boxBottom;
                    // This box holds an icon, a spacer and content.caption, and receives the shop
                    // handler through a.f.
                    MeasurePolicy measurePolicyRememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(Arrangements.center, alignment2, composer3, 54);
                    int currentCompoundKeyHash7 = composer3.compoundKey;
                    CompositionLocalMap localsCurrentCompositionLocalMap7 = composer3.currentCompositionLocalMap();
                    Modifier modifierMaterializeModifier7 = ComposedModifiers.materialize(composer3, modifierF);
                    composer3.startNode();
                    if (composer3.inserting) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    IntRangeFactory.set(composer3, keyFactory3, measurePolicyRememberBoxMeasurePolicy);
                    IntRangeFactory.set(composer3, keyFactory4, localsCurrentCompositionLocalMap7);
                    if (composer3.inserting || !Flows.equal(composer3.rememberedValue(), Integer.valueOf(currentCompoundKeyHash7))) {
                        StringFormat.updateKey(currentCompoundKeyHash7, composer3, currentCompoundKeyHash7, keyFactory5);
                    }
                    IntRangeFactory.set(composer3, keyFactory6, modifierMaterializeModifier7);
                    // Inside the box come an icon built with 18F, a spacer from c.n, and then
                    // content.caption at 15sp.
                    IconKt.Icon(SetUtils.defaultIcon(), null, c.j(DefaultModifier.INSTANCE, 18F), ColorValue.DefaultColor, composer3, 3504, 0);
                    SpacerKt.Spacer(composer3, c.n(DefaultModifier.INSTANCE, 8F));
                    LabelKt.Label(content.caption, null, ColorValue.DefaultColor, Sizes.sp(15), FontWeight.Normal, null, null, 0, 0, null, composer3, 28032, 0, 2018);
                    StringFormat.row(composer3, true, DefaultModifier.INSTANCE, 4F, composer3);
                    // The terms text comes from the current StringsProvider, not from content, and
                    // is tinted with typography.bodyColor at 14sp.
                    String termsLabel = StringsProvider.current(composer3).termsLabel;
                    long termsColor = typography.bodyColor;
                    long fontSize4 = Sizes.sp(14);
                    Modifier modifierTerms = ComposedModifiers.clip(c.c(DefaultModifier.INSTANCE, 1F), ShapesKt.roundedCorner(12.0F));
                    boolean zChanged3 = composer3.changed(onTermsClick);
                    Object rememberedValue6 = composer3.rememberedValue();
                    // Same rebuild rule as the shop handler, keyed on onTermsClick alone.
                    if (zChanged3 || rememberedValue6 == ComposerCompanion.Empty) {
                        rememberedValue6 = new ClickHandler(onTermsClick, (byte) 2);
                        composer3.updateRememberedValue(rememberedValue6);
                    }
                    // The terms label gets its remembered handler through a.f and further settings
                    // through androidx.compose.foundation.layout.a.m with 12F.
                    LabelKt.Label(termsLabel, androidx.compose.foundation.layout.a.m(a.f(modifierTerms, false, null, (ClickAction) rememberedValue6, 7), 0.0F, 12F, 1), termsColor, fontSize4, null, null, new TextOverflowType(3), 0, 0, null, composer3, 3072, 0, 1968);
                    composer3.endGroup(true);
                } else {
                    // As in the other branches, a declined run skips to the group end without
                    // emitting.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
