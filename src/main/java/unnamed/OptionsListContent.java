/*
 * Renders one of four composable bodies chosen by the variant byte, reading four generic Object
 * slots whose meaning depends on the constructor used. Variant 0 lists filter chips for key/label
 * pairs, variant 1 shows a title, PIN dots, a keypad and, after four digits, a confirm button,
 * variant 2 lays out option rows whose look depends on a pick or exclude mode held in state, and
 * any other variant shows a titled grid of items two per row. Every body first checks the changed
 * mask, and click handlers are remembered and rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Composable content for the option pickers; the variant selects which body is rendered.
public final class OptionsListContent implements Lambda2 {
    public final byte variant;
    /**
     * The slots are typed Object and cast inside render; a slot filled with the wrong type for the
     * chosen variant fails with ClassCastException at render time.
     */
    public final Object second;
    public final Object first;
    public final Object fourth;
    public final Object third;

    /**
     * Used for variants 0 and 1. For 0: first is the list of key/label pairs, second the selected
     * key, third the select callback, fourth a MutableState. For 1: first is the title, second the
     * PIN string, third the PIN change callback, fourth the confirm callback.
     */
    public OptionsListContent(Object first, Object second, ValueCallback third, Object fourth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Variant 2: the option strings go in first, the mode state in fourth, and the picked and
     * excluded set states in second and third.
     */
    public OptionsListContent(List options, MutableState mode, MutableState picked, MutableState excluded) {
        this.variant = (byte) 2;
        this.first = options;
        this.fourth = mode;
        this.second = picked;
        this.third = excluded;
    }

    /**
     * Variant 3, handled by the default branch: strings in second, items in first, selected id in
     * fourth, callback in third.
     */
    public OptionsListContent(LocalizedStrings strings, List items, String selectedId, ValueCallback onSelect) {
        this.variant = (byte) 3;
        this.second = strings;
        this.first = items;
        this.fourth = selectedId;
        this.third = onSelect;
    }

    @Override
    public final Object render(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                Iterable iterable = (List) this.first;
                ValueCallback onSelect = (ValueCallback) this.third;
                MutableState state = (MutableState) this.fourth;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                // getClass() on the scope only forces a null check; the body does not otherwise
                // use the scope.
                scope.getClass();
                // For changed = 16, (changed & 17) == 16, so the second argument is false and the
                // body may be skipped with its earlier output kept; masks such as 0 or 17 give
                // true there.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                for (Pair option : (Iterable<Pair>) iterable) {
                    Object key = option.first;
                    String label = (String) option.second;
                    // Intrinsics.areEqual compares with equals and tolerates null, so a null key
                    // matches a null selection.
                    boolean selected = Intrinsics.areEqual(key, this.second);
                    // Only the selected chip gets the leading icon; every other chip passes null.
                    ComposableLambda icon = selected ? Borders.selectedIcon : null;
                    ComposableLambda labelContent = ComposeSupport.rememberComposableLambda(1214289278, new ChipLabel(label, selected), composer);
                    // Non-short-circuit | makes both changed checks run on every pass; with || the
                    // second check would be skipped whenever the first is true, and the composer's
                    // recorded slots would shift.
                    boolean invalid = composer.changed(onSelect) | composer.changedInstance(key);
                    Object onClick = composer.rememberedValue();
                    // The click action is rebuilt when the callback or key changed, or when
                    // nothing has been remembered yet (the EMPTY sentinel); otherwise the
                    // remembered action is reused, so the chip receives the same instance.
                    if (invalid || onClick == Composers.EMPTY) {
                        onClick = new ChipClickAction(onSelect, key, state, (byte) 0);
                        composer.updateRememberedValue(onClick);
                    }
                    Chips.filterChip(labelContent, (SessionCallback) onClick, null, icon, false, null, null, composer, 6, 492);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String title = (String) this.first;
                String pin = (String) this.second;
                ValueCallback onPinChange = (ValueCallback) this.third;
                SessionCallback onConfirm = (SessionCallback) this.fourth;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                scope.getClass();
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Texts.text(title, null, AppTheme.colors(composer).textPrimary, 0L, FontWeight.HEADING, null, null, 0, 0, null, composer, 24576, 0, 2026);
                CommonHelpers.spacer(composer, androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 16.0f));
                // One dot is drawn per entered character, so a three-character PIN shows 3 dots.
                PinPad.dots(pin.length(), 0, composer, 0);
                CommonHelpers.spacer(composer, androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 12.0f));
                PinPad.keypad(pin, onPinChange, 0, composer, 0);
                // The confirm button appears only once the PIN has at least four characters; with
                // three it stays hidden.
                if (pin.length() >= 4) {
                    InlineHelpers.replaceGroupSpacer(composer, -1624643816, ModifierCompanion.INSTANCE, 12.0f, composer);
                    Modifier fillWidth = androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f);
                    // The confirm button fills the width, uses accent and on-accent colours, and
                    // calls onConfirm when tapped.
                    Buttons.button(onConfirm, fillWidth, false, null, ButtonStyles.colors(Colors.ACCENT, Palette.ON_ACCENT, 0L, 0L, composer, 12), null, null, null, ButtonLabels.primaryLabel, composer, 805306416, 492);
                } else {
                    // When the PIN is short, an empty replace group with its own key stands in for
                    // the button, and the endGroup below closes it.
                    composer.startReplaceGroup(-1640757616);
                }
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            case 2: {
                Iterable iterable = (List) this.first;
                MutableState mode = (MutableState) this.fourth;
                MutableState picked = (MutableState) this.second;
                MutableState excluded = (MutableState) this.third;
                FlowScope scope = (FlowScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                scope.getClass();
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                for (String option : (Iterable<String>) iterable) {
                    // In "pick" mode an option counts when picked, otherwise when it is not excluded.
                    boolean contains = Intrinsics.areEqual((String) mode.getValue(), "pick") ? ((Set) picked.getValue()).contains(option) : !((Set) excluded.getValue()).contains(option);
                    long borderColor;
                    // Border colour: accent for a picked option in pick mode, alert for an
                    // excluded option in any other mode, theme outline otherwise. Example: mode
                    // "pick" with the option in picked gives accent, and mode "pick" with the
                    // option not in picked falls to outline.
                    if (Intrinsics.areEqual((String) mode.getValue(), "pick") && contains) {
                        // Each colour branch uses its own replace-group key; only the outline
                        // branch reads the theme inside its group, because AppTheme.colors takes
                        // the composer.
                        composer.startReplaceGroup(2127194175);
                        composer.endGroup(false);
                        borderColor = Colors.ACCENT;
                    } else if (!Intrinsics.areEqual((String) mode.getValue(), "pick") && !contains) {
                        composer.startReplaceGroup(2127196061);
                        composer.endGroup(false);
                        borderColor = Colors.ALERT;
                    } else {
                        composer.startReplaceGroup(2127197628);
                        borderColor = AppTheme.colors(composer).outline;
                        composer.endGroup(false);
                    }
                    // Clipping and border use the same 20-unit rounded shape, so the 1-unit border
                    // follows the clipped outline.
                    Modifier bordered = Borders.border(Modifiers.clip(ModifierCompanion.INSTANCE, Shapes.rounded(20.0f)), 1.0f, borderColor, Shapes.rounded(20.0f));
                    // Only the option string is checked for changes; the mode, picked and excluded
                    // state holders are passed to the toggle as objects.
                    boolean invalid = composer.changed(option);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == Composers.EMPTY) {
                        ToggleItemAction toggle = new ToggleItemAction(option, mode, picked, excluded, (byte) 0);
                        composer.updateRememberedValue(toggle);
                        onClick = toggle;
                    }
                    // The bordered modifier receives the remembered toggle as its click action and
                    // four padding values; alpha is 0.55 only for an excluded option outside pick
                    // mode and 1.0 in every other case.
                    Modifier rowModifier = ComposeSupport.alpha(androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.f(bordered, false, null, (SessionCallback) onClick, 7), 5.0f, 5.0f, 11.0f, 5.0f), !contains && !Intrinsics.areEqual((String) mode.getValue(), "pick") ? 0.55f : 1.0f);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    // A vertically centred row holds the option icon, a 6-unit spacer and the
                    // label.
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier materialized = Modifiers.materialize(composer, rowModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    // Same manual node sequence as elsewhere: create on insert, reuse otherwise,
                    // then set policy, locals, key hash and modifier; endGroup(true) after the
                    // label closes this row node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
                    Updater.set(composer, UiNodeSetters.SET_LOCALS, locals);
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        InlineHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
                    ItemIcons.icon(option, 20.0f, null, composer, 48);
                    CommonHelpers.spacer(composer, androidx.compose.foundation.layout.c.n(ModifierCompanion.INSTANCE, 6.0f));
                    String displayName = Labels.displayName(option);
                    long fontSize = TextUnits.sp(13);
                    long textColor;
                    // The label is secondary-coloured only for an unpicked option in pick mode;
                    // every other case uses the primary colour.
                    if (Intrinsics.areEqual((String) mode.getValue(), "pick") && !contains) {
                        composer.startReplaceGroup(-1607133145);
                        textColor = AppTheme.colors(composer).textSecondary;
                    } else {
                        composer.startReplaceGroup(-1607132251);
                        textColor = AppTheme.colors(composer).textPrimary;
                    }
                    composer.endGroup(false);
                    // The current text style is copied with a line-through decoration when the
                    // option is excluded outside pick mode and with no decoration otherwise; the
                    // 13 sp size and the chosen colour are passed as separate arguments.
                    Texts.text(displayName, null, textColor, fontSize, null, null, null, 0, 0, TextStyle.copy((TextStyle) composer.consume(TextLocals.LOCAL_TEXT_STYLE), 0L, 0L, null, null, 0L, (!Intrinsics.areEqual((String) mode.getValue(), "pick") && !contains) ? TextDecorations.LINE_THROUGH : null, 0L, null, 16773119), composer, 3072, 0, 1010);
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                LocalizedStrings strings = (LocalizedStrings) this.second;
                List items = (List) this.first;
                String selectedId = (String) this.fourth;
                ValueCallback onSelect = (ValueCallback) this.third;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                scope.getClass();
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Texts.text(strings.gridTitle, null, AppTheme.colors(composer).textPrimary, TextUnits.sp(14), FontWeight.SECTION, null, null, 0, 0, null, composer, 27648, 0, 2018);
                CommonHelpers.spacer(composer, androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 12.0f));
                // Items are split into rows of two, so five items give rows of 2, 2 and 1.
                ArrayList rows = ListUtils.chunked(items, 2);
                int size = rows.size();
                int index = 0;
                while (index < size) {
                    Object next = rows.get(index);
                    index++;
                    List row = (List) next;
                    Modifier fillWidth = androidx.compose.foundation.layout.c.c(ModifierCompanion.INSTANCE, 1.0f);
                    // Each row fills the available width and places its cells 10 units apart,
                    // aligned to the top.
                    RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(10.0f), Alignments.TOP, composer, 6);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier materialized = Modifiers.materialize(composer, fillWidth);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
                    Updater.set(composer, UiNodeSetters.SET_LOCALS, locals);
                    NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        InlineHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Updater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
                    composer.startReplaceGroup(141098714);
                    for (GridItem item : (List<GridItem>) row) {
                        // The constant 1.0 passes the positive-weight check and stays under the
                        // Float.MAX_VALUE clamp, so every cell gets weight 1 with fill on, and two
                        // cells split the row equally.
                        if (!(1.0f > 0.0)) {
                            Errors.illegalArgument("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                        // A cell is marked selected when its id equals selectedId; a null
                        // selectedId matches only a null id.
                        boolean selected = Intrinsics.areEqual(selectedId, item.id);
                        // | again makes both changed checks run on every pass.
                        boolean invalid = composer.changed(onSelect) | composer.changed(item);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == Composers.EMPTY) {
                            // A new SelectItemAction binds the callback to this item and is
                            // remembered for this cell's position.
                            onClick = new SelectItemAction(onSelect, item, (byte) 12);
                            composer.updateRememberedValue(onClick);
                        }
                        GridCells.cell(layoutWeightElement, item, selected, (SessionCallback) onClick, composer, 0);
                    }
                    composer.endGroup(false);
                    // A lone item in the last row gets an empty weighted slot beside it.
                    if (row.size() == 1) {
                        composer.startReplaceGroup(79466545);
                        if (!(1.0f > 0.0)) {
                            Errors.illegalArgument("invalid weight; must be greater than zero");
                        }
                        // Without this spacer, the single weighted cell would stretch across the
                        // whole row instead of matching the half-width cells in the rows above.
                        CommonHelpers.spacer(composer, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true));
                    } else {
                        composer.startReplaceGroup(63580316);
                    }
                    composer.endGroup(false);
                    InlineHelpers.endNodeSpacer(composer, true, ModifierCompanion.INSTANCE, 10.0f, composer);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
