/*
 * Compose building blocks for a settings-style list: an icon row showing "label : value", an icon
 * row with a switch, a thin divider, a header card, and a collapsible filter panel. The filter
 * panel counts the rules that differ from their defaults and can open a bottom sheet for editing
 * the coin selection. Each composable computes change bits for its parameters, skips its body when
 * nothing changed, and registers a restart block holding the original arguments. animateItemEnter
 * reads the shared StaggerScope from LocalListItemIndex and advances its nextIndex counter, so
 * items take increasing entry delays in the order they first compose.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ListComponents {

    public static final List presetSizes = ListsKt.listOf(
            new Quadruple(8, 20),
            new Quadruple(10, 22),
            new Quadruple(12, 24),
            new Quadruple(16, 4),
            new Quadruple(20, 8)
    );

    /**
     * Supplies the stagger state read by {@link #animateItemEnter(Composer)}.
     */
    public static final CompositionLocalKey LocalListItemIndex = new CompositionLocalKey(new DefaultFactory((byte) 3), (byte) 0);

    /**
     * Easing used for the entry slide in animateItemEnter; its fourth value, 1.3, is above 1.
     */
    public static final CubicEasing staggerEasing = new CubicEasing(0.2F, 0.9F, 0.3F, 1.3F);

    /**
     * The change bits use three bits per parameter slot. Slot n holds 2 << 3n when the value is
     * unchanged and 4 << 3n when it changed, so label (slot 2) contributes 128 or 256. tint and
     * onClick are not compared here, so their bits come only from the caller's changed value.
     */
    public static final void showValueRow(ImageVector imageVector, long tint, String label, String value, boolean enabled, SessionCallback onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1567429918);
        int dirty = changed | (composer.changed(imageVector) ? 4 : 2) | (composer.changed(label) ? 256 : 128)
                | (composer.changed(value) ? 2048 : 1024) | (composer.changed(enabled) ? 16384 : 8192)
                | (composer.changed(modifier) ? 1048576 : 524288);
        // 599186 is 0x92492, the pattern where every checked slot reads "unchanged" and bit 0 is
        // clear. The body is skipped only when the masked bits match that pattern exactly. For
        // example, a new value sets 2048 instead of 1024, so the match fails and the row is
        // redrawn.
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Modifier rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(modifier, enabled, null, onClick, 6), 14.0F,
                    13.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, rowModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            // A node is created on the first composition; later recompositions reuse the existing
            // one.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
            Updater.set(composer, UiNodeCompanion.setCompositionLocalMap, localMap);
            KeyHashSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant update on every recomposition.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            EmptyModifier companion = EmptyModifier.INSTANCE;
            // dirty & 0xe passes imageVector's slot bits into the icon's first slot, so the icon
            // can skip work when only other parameters changed.
            IconKt.icon(imageVector, null, androidx.compose.foundation.layout.c.j(companion, 17.0F), tint, composer, dirty & 0xe | 0xdb0, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(companion, 7.0F));
            TextKt.text(label.concat(" : "), null, AppTheme.colors(composer).textPrimary, StateAndUnits.sp(13), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            long valueColor = AppTheme.colors(composer).textSecondary;
            TextWeight weight = TextWeight.EMPHASIS;
            // dirty >> 9 & 0xe moves value's slot (bits 10 to 12) down to slot 0. A changed value
            // (2048) becomes 4 for the text call.
            TextKt.text(value, null, valueColor, StateAndUnits.sp(14), weight, null, null, 0, 0, null, composer, dirty >> 9 & 0xe | 0x6c00, 0, 2018);
            // The weighted spacer takes up the remaining width, which pushes the optional chevron
            // to the row's end.
            Spacers.spacer(composer, new LayoutWeightElement(1.0F, true));
            // Each branch opens a replace group with its own key, so Compose tracks whether the
            // chevron is present. The single end(false) after the branches closes whichever group
            // was opened.
            if (enabled) {
                composer.startReplaceGroup(-620981757);
                ImageVector chevron = AppIcons.chevronDown();
                long chevronTint = AppTheme.colors(composer).textPrimary;
                IconKt.icon(chevron, null, androidx.compose.foundation.layout.c.j(companion, 18.0F), chevronTint, composer, 432, 0);
            } else {
                composer.startReplaceGroup(-637405464);
            }
            composer.end(false);
            // end(true) closes the row node opened with startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block keeps the original changed value, so a recomposition of this scope
        // calls the function again with the same arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ValueRowRestart(imageVector, tint, label, value, enabled, onClick, modifier, changed);
        }
    }

    /**
     * A card header with a tune icon, a title, an optional badge for active filters and a rotating
     * chevron. Tapping the header toggles the expanded state, which shows or hides the animated
     * filter content. A separate flag, passed to that content, shows the coin result sheet while
     * it is true.
     */
    public static final void showFilterPanel(
            BotRules rules,
            FloatFunction onRulesChange,
            List coins,
            MarketType marketType,
            boolean realOnly,
            int count,
            FloatFunction onCoinsChange,
            int extraActive,
            ComposableLambda lambda,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(664286146);
        int dirty;
        // The composer is only asked about a parameter when the caller left its slot bits at zero.
        // Bits the caller supplied are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(rules) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onRulesChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(coins) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // marketType is compared by ordinal, not by instance.
            dirty |= composer.changed(marketType.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(realOnly) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(count) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onCoinsChange) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(extraActive) ? 8388608 : 4194304;
        }
        // lambda takes slot 8, so its bits are 33554432 (unchanged) or 67108864 (changed).
        int flags = (0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(lambda) ? 67108864 : 33554432) : dirty;
        // 38347922 is 0x2492492, the all-unchanged pattern across the nine parameter slots.
        if (composer.shouldExecute(flags & 1, (flags & 0x2492493) != 38347922)) {
            final ScreenRepository stringRepository = StringsProvider.current(composer);
            Object[] objArr = new Object[0];
            Object M = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (M == empty) {
                M = new DefaultFactory((byte) 4);
                composer.updateRememberedValue(M);
            }
            // The expanded flag goes through rememberSaveable with a factory that is remembered
            // once. Its value is read as a Boolean for the badge row, the chevron rotation and the
            // animated content.
            MutableState mutableState = (MutableState) Saveables.rememberSaveable(objArr, null, (SessionCallback) M, composer, 0, 6);
            Object M2 = composer.rememberedValue();
            // The sheet flag is plainly remembered, not saved, and starts false, so the sheet is
            // closed at first.
            if (M2 == empty) {
                M2 = StateAndUnits.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(M2);
            }
            MutableState mutableState2 = (MutableState) M2;
            EmptyModifier companion = EmptyModifier.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
            Modifier f = ComposeHelpers.clip(androidx.compose.foundation.layout.c.c(companion, 1.0F), RoundedShapes.of(14.0F));
            long j = AppTheme.colors(composer).cardBackground;
            SurfaceShape rectangle = RectShapes.RECTANGLE;
            Modifier b = androidx.compose.foundation.a.b(f, j, rectangle);
            boolean stateChanged = composer.changed(mutableState);
            Object toggle = composer.rememberedValue();
            // The toggle click handler is rebuilt only when the expanded state object changes,
            // which keeps the clickable stable across recompositions.
            if (stateChanged || toggle == empty) {
                toggle = new ToggleLambda(mutableState, (byte) 12);
                composer.updateRememberedValue(toggle);
            }
            Modifier l = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(b, false, null, (SessionCallback) toggle, 7), 14.0F, 13.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, l);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
            Updater.set(composer, UiNodeCompanion.setCompositionLocalMap, localMap);
            KeyHashSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            ImageVector tuneIcon = IconCache.tune;
            // The tune icon is built once and stored in IconCache.tune; later compositions reuse
            // the cached vector and skip the path building.
            if (tuneIcon == null) {
                // The vector is defined on a 24 by 24 viewport and drawn at the size set by the
                // icon call below.
                VectorBuilder builder = new VectorBuilder("Outlined.Tune", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = FillTypes.NON_ZERO;
                SolidBrush brush = new SolidBrush(ColorDefaults.BLACK);
                PathBuilder path = new PathBuilder((byte) 1);
                path.moveTo(3.0F, 17.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(6.0F);
                path.verticalLineToRelative(-2.0F);
                path.lineTo(3.0F, 17.0F);
                path.close();
                path.moveTo(3.0F, 5.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(10.0F);
                path.lineTo(13.0F, 5.0F);
                path.lineTo(3.0F, 5.0F);
                path.close();
                path.moveTo(13.0F, 21.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(8.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(-8.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(6.0F);
                path.horizontalLineToRelative(2.0F);
                path.close();
                path.moveTo(7.0F, 9.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(3.0F, 11.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(2.0F);
                path.lineTo(9.0F, 9.0F);
                path.lineTo(7.0F, 9.0F);
                path.close();
                path.moveTo(21.0F, 13.0F);
                path.verticalLineToRelative(-2.0F);
                path.lineTo(11.0F, 11.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(10.0F);
                path.close();
                path.moveTo(15.0F, 9.0F);
                path.horizontalLineToRelative(2.0F);
                path.lineTo(17.0F, 7.0F);
                path.horizontalLineToRelative(4.0F);
                path.lineTo(21.0F, 5.0F);
                path.horizontalLineToRelative(-4.0F);
                path.lineTo(17.0F, 3.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(6.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, brush);
                tuneIcon = builder.build();
                IconCache.tune = tuneIcon;
            }
            long accent = Colors.ACCENT;
            IconKt.icon(tuneIcon, null, androidx.compose.foundation.layout.c.j(companion, 17.0F), accent, composer, 432, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(companion, 7.0F));
            String title = stringRepository.settings.filters.title;
            long titleColor = AppTheme.colors(composer).textSecondary;
            TextWeight weight = TextWeight.EMPHASIS;
            TextKt.text(title, null, titleColor, StateAndUnits.sp(14), weight, null, null, 0, 0, null, composer, 27648, 0, 2018);
            // Each entry is true when that rule differs from its default.
            List activeFilters = ListsKt.listOf(new Boolean[]{rules.primaryThreshold > 0, rules.secondaryThreshold > 0, rules.tertiaryThreshold > 0,
                    !Equality.areEqual(rules.side, "both"), !Equality.areEqual(rules.coinsMode, "all") || !rules.coinsExclude.isEmpty(),
                    !Equality.areEqual(rules.exitMode, "trailing"), rules.limit >= 0, rules.strict, !rules.enabled});
            // The count ranges from 0 to 9 because activeFilters has nine entries. The loop adds
            // one for each true entry.
            int activeCount;
            if (activeFilters.isEmpty()) {
                activeCount = 0;
            } else {
                Iterator iterator = activeFilters.iterator();
                activeCount = 0;
                while (iterator.hasNext()) {
                    if ((Boolean) iterator.next() && ++activeCount < 0) {
                        ListsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // extraActive comes from the caller and is added to the rule count. For example, 3
            // active rules plus extraActive 2 gives 5, shown through activeCountFormat. The badge
            // appears only when the sum is positive, so a negative extraActive can hide it.
            int total = activeCount + extraActive;
            if (total > 0) {
                composer.startReplaceGroup(288186858);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(companion, 8.0F));
                // The total is turned into a String, passed through formatCount, and inserted as
                // the only argument of the localized format.
                String badge = String.format(stringRepository.settings.filters.activeCountFormat,
                        Arrays.copyOf(new Object[]{ListsKt.formatCount(String.valueOf(total))}, 1));
                long badgeColor = Colors.ACCENT;
                long badgeSize = StateAndUnits.sp(11);
                TextWeight badgeWeight = TextWeight.EMPHASIS;
                TextKt.text(badge, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(ComposeHelpers.clip(companion, RoundedShapes.of(8.0F)),
                        ColorDefaults.withAlpha(0.12F, badgeColor), rectangle), 7.0F, 2.0F), badgeColor, badgeSize, badgeWeight, null, null, 0, 0, null, composer, 27648, 0, 2016);
            } else {
                // This empty replace group is the no-badge branch. It uses a different key, so
                // Compose can tell the two layouts apart, and the end(false) below closes either
                // one.
                composer.startReplaceGroup(282203300);
            }
            composer.end(false);
            Spacers.spacer(composer, new LayoutWeightElement(1.0F, true));
            // The chevron's target angle is 180 degrees when expanded and 0 when collapsed,
            // animated with a 320 ms tween under the label "chevron".
            AnimatedValue rotation = FloatAnimations.animateFloat(((Boolean) mutableState.getValue()).booleanValue() ? 180.0F : 0.0F,
                    ComposeHelpers.tween(320, 0, null, 6), "chevron", composer, 3120, 20);
            ImageVector chevron = AppIcons.chevronDown();
            long chevronTint = AppTheme.colors(composer).textPrimary;
            IconKt.icon(chevron, null,
                    DrawModifiers.rotate(androidx.compose.foundation.layout.c.j(companion, 18.0F), ((Number) rotation.getValue()).floatValue()), chevronTint,
                    composer, 48, 0);
            // Closes the header row node before the expandable content, so the content is laid out
            // below the row rather than inside it.
            composer.end(true);
            // Entering uses specs of 320 ms and 120 ms; exiting uses 260 ms and 200 ms, each
            // delayed by 60 ms. The content holder receives the rules, both callbacks and the
            // sheet flag.
            Visibility.animatedVisibility((Boolean) mutableState.getValue(), null,
                    androidx.compose.animation.b.b(ComposeHelpers.tween(320, 0, null, 6), 14)
                            .plus(androidx.compose.animation.b.c(ComposeHelpers.tween(120, 0, null, 6), 2)),
                    androidx.compose.animation.b.e(ComposeHelpers.tween(260, 60, null, 4), 14)
                            .plus(androidx.compose.animation.b.d(ComposeHelpers.tween(200, 60, null, 4), 2)), null,
                    UiComponentsKt.rememberCompositionHolder(-1121160214,
                            new FilterPanelContent(lambda, count, stringRepository, realOnly, onCoinsChange, rules, onRulesChange, marketType, mutableState2), composer),
                    composer, 200064, 18);
            // The result sheet is composed only while the sheet flag is true. Its dismiss handler
            // is remembered once because it captures only that flag.
            if ((Boolean) mutableState2.getValue()) {
                composer.startReplaceGroup(-1452065343);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleLambda(mutableState2, (byte) 13);
                    composer.updateRememberedValue(dismiss);
                }
                SessionCallback onDismiss = (SessionCallback) dismiss;
                // (flags & 0x70) == 32 means onRulesChange was reported as changed. In that case
                // the apply lambda is rebuilt so it captures the current callback.
                int rulesChangeChanged = (flags & 0x70) == 32 ? 1 : 0;
                Object apply = composer.rememberedValue();
                if (rulesChangeChanged != 0 || apply == empty) {
                    apply = new CoinsChangeLambda(onRulesChange, mutableState2);
                    composer.updateRememberedValue(apply);
                }
                // flags & 0xe forwards the rules bits to the sheet's first slot. flags >> 3 & 0x70
                // moves the coins slot (bits 7 to 9) into the list slot (bits 4 to 6).
                showResultList(rules, coins, onDismiss, (FloatFunction) apply, composer, flags & 0xe | 0x180 | flags >> 3 & 0x70);
            } else {
                composer.startReplaceGroup(-1465458304);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FilterPanelRestart(rules, onRulesChange, coins, marketType, realOnly, count, onCoinsChange, extraActive, lambda, changed);
        }
    }

    /**
     * A bottom sheet that edits a draft of the coin selection. The draft coin mode, included coins
     * and excluded coins are each seeded from rules and kept in remembered state, and the content
     * receives these states along with onApply.
     */
    public static final void showResultList(
            BotRules rules,
            List list,
            SessionCallback onDismiss,
            FloatFunction onApply,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(-940662908);
        int dirty;
        // Same slot scheme as the other composables: rules in slot 0, list in slot 1, onDismiss in
        // slot 2 and onApply in slot 3, checked only when the caller left the slot empty.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(rules) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(list) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        int flags = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onApply) ? 2048 : 1024) : dirty;
        // 1170 is 0x492, the all-unchanged pattern for the four slots.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            ScreenRepository stringRepository = StringsProvider.current(composer);
            Object M2 = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // The drafts are seeded only on the first composition. A later change to rules does
            // not reseed them while the sheet stays composed.
            if (M2 == empty) {
                M2 = StateAndUnits.mutableStateOf(rules.coinsMode);
                composer.updateRememberedValue(M2);
            }
            MutableState mutableState = (MutableState) M2;
            Object M3 = composer.rememberedValue();
            if (M3 == empty) {
                M3 = StateAndUnits.mutableStateOf(CollectionUtils.copyOf(rules.coins));
                composer.updateRememberedValue(M3);
            }
            MutableState mutableState2 = (MutableState) M3;
            Object M4 = composer.rememberedValue();
            if (M4 == empty) {
                M4 = StateAndUnits.mutableStateOf(CollectionUtils.copyOf(rules.coinsExclude));
                composer.updateRememberedValue(M4);
            }
            MutableState mutableState3 = (MutableState) M4;
            String coinMode = (String) mutableState.getValue();
            // "top10" shows the first 10 entries of list and "top20" the first 20; any other mode
            // shows the whole list. For example, with 35 coins and "top20", 20 are displayed,
            // while the content still receives the full list as well.
            List displayCoins = Equality.areEqual(coinMode, "top10") ? CollectionUtils.take(list, 10)
                    : Equality.areEqual(coinMode, "top20") ? CollectionUtils.take(list, 20) : list;
            // flags >> 6 & 0xe moves onDismiss's slot (bits 7 to 9) into the sheet's first slot.
            BottomSheets.modalBottomSheet(onDismiss, null, null, 0.0F, null, AppTheme.colors(composer).sheetBackground, 0L, 0L, null, null, null,
                    UiComponentsKt.rememberCompositionHolder(-155178335,
                            new ResultListContent(stringRepository, onApply, rules, list, displayCoins, mutableState, mutableState2, mutableState3), composer),
                    composer, flags >> 6 & 0xe, 4062);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ResultListRestart(rules, list, onDismiss, onApply, changed, (byte) 0);
        }
    }

    /**
     * Draws a thin box filled with the theme's divider color. With no parameters, the second
     * argument to shouldExecute is false only when changed is 0.
     */
    public static final void showDivider(int changed, Composer composer) {
        composer.startRestartGroup(1635050109);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Modifier line = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.n(EmptyModifier.INSTANCE, 0.5F), 20.0F);
            BoxKt.box(androidx.compose.foundation.a.b(line, AppTheme.colors(composer).divider, RectShapes.RECTANGLE), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IntRestartLambda(changed, (byte) 3);
        }
    }

    /**
     * The card row's modifier starts from animateItemEnter, so each header claims a stagger index
     * and animates in. The caller's lambda supplies the row's children.
     */
    public static final void showHeader(ComposableLambda lambda, Composer composer, int changed) {
        composer.startRestartGroup(-951686031);
        // (changed & 3) != 2 checks only bit 0 and the lambda's lowest slot bit.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(EmptyModifier.INSTANCE, 8.0F));
            Modifier card = androidx.compose.foundation.a.b(ComposeHelpers.clip(androidx.compose.foundation.layout.c.c(animateItemEnter(composer), 1.0F),
                    RoundedShapes.of(14.0F)), AppTheme.colors(composer).cardBackground, RectShapes.RECTANGLE);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, card);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
            Updater.set(composer, UiNodeCompanion.setCompositionLocalMap, localMap);
            KeyHashSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            Integer contentFlags = 54;
            lambda.invoke(RowScopeImpl.INSTANCE, composer, contentFlags);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRestartLambda(lambda, changed, (byte) 1);
        }
    }

    /**
     * The whole row is clickable and toggles through a remembered CheckToggleLambda. The trailing
     * switch receives onCheckedChange only when enabled. Slots follow the parameter order: checked
     * in slot 3, enabled in slot 4, onCheckedChange in slot 5.
     */
    public static final void showCheckboxRow(
            ImageVector imageVector,
            long tint,
            String label,
            boolean checked,
            boolean enabled,
            FloatFunction onCheckedChange,
            Modifier modifier,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(210736168);
        int dirty = changed | (composer.changed(imageVector) ? 4 : 2) | (composer.changed(label) ? 256 : 128)
                | (composer.changed(checked) ? 2048 : 1024) | (composer.changed(enabled) ? 16384 : 8192)
                | (composer.changedInstance(onCheckedChange) ? 131072 : 65536) | (composer.changed(modifier) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            // The click lambda is rebuilt when onCheckedChange reports changed (131072 in 0x70000)
            // or checked reports changed (2048 in 0x1c00). For example, flipping checked from
            // false to true yields 2048, so the new lambda captures the current state.
            int invalid = ((0x70000 & dirty) == 131072 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object obj = composer.rememberedValue();
            if (invalid != 0 || obj == ComposerCompanion.EMPTY) {
                obj = new CheckToggleLambda(onCheckedChange, checked, (byte) 1);
                composer.updateRememberedValue(obj);
            }
            SessionCallback onClick = (SessionCallback) obj;
            // Padding here is uneven, 14 at the start and 6 at the end, unlike the symmetric
            // padding used in showValueRow.
            Modifier l = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.f(modifier, enabled, null, onClick, 6),
                    14.0F, 3.0F, 6.0F, 3.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, l);
            UiNode.COMPANION.getClass();
            NodeFactory factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, rowPolicy);
            Updater.set(composer, UiNodeCompanion.setCompositionLocalMap, localMap);
            KeyHashSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, materialized);
            EmptyModifier companion = EmptyModifier.INSTANCE;
            IconKt.icon(imageVector, null, androidx.compose.foundation.layout.c.j(companion, 17.0F), tint, composer, dirty & 0xe | 0xdb0, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(companion, 7.0F));
            // dirty >> 6 & 0xe forwards label's slot (bits 7 to 9) into the text's first slot.
            TextKt.text(label, null, AppTheme.colors(composer).textPrimary, StateAndUnits.sp(13), null, null, null, 1, 0, null, composer, dirty >> 6 & 0xe | 0xc00c00, 0, 1906);
            Spacers.spacer(composer, new LayoutWeightElement(1.0F, true));
            // When the row is disabled, the switch gets a null callback.
            FloatFunction switchCallback = enabled ? onCheckedChange : null;
            Modifier switchModifier = androidx.compose.ui.graphics.a.b(companion, 0.0F, 0.0F, 0.0F, null, false, 131068);
            long white = ColorDefaults.WHITE;
            long accent = Colors.ACCENT;
            // The checked track and border use the accent color at 75% alpha, the disabled track
            // uses it at 35%, and the thumb color is taken from white at 80% alpha.
            long checkedTrack = ColorDefaults.withAlpha(0.75F, accent);
            long checkedBorder = ColorDefaults.withAlpha(0.75F, accent);
            long uncheckedThumb = AppTheme.colors(composer).textPrimary;
            long uncheckedTrack = AppTheme.colors(composer).surfaceVariant;
            long uncheckedBorder = AppTheme.colors(composer).outline;
            long disabledTrack = ColorDefaults.withAlpha(0.35F, accent);
            // dirty >> 9 & 0xe forwards checked's slot bits into the switch's first slot.
            androidx.compose.material3.a.a(checked, switchCallback, switchModifier, enabled,
                    SwitchColorsFactory.colors(white, checkedTrack, checkedBorder, uncheckedThumb, uncheckedTrack, uncheckedBorder,
                            ColorDefaults.withAlpha(0.8F, white), disabledTrack, composer, 64648),
                    composer, dirty >> 9 & 0xe | 0x180 | dirty & 0xe000, 72);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // As in the other rows, the restart block repeats the call with the original arguments
            // and changed bits.
            scope.block = new CheckboxRowRestart(imageVector, tint, label, checked, enabled, onCheckedChange, modifier, changed);
        }
    }

    /**
     * Takes the next index from the stagger state and fades and slides the item in,
     * delayed by 55 ms per index.
     */
    public static final Modifier animateItemEnter(Composer composer) {
        // Both return paths end this replace group, so the early return for a missing provider
        // closes it too.
        composer.startReplaceGroup(552072373);
        StaggerScope itemIdx = (StaggerScope) composer.consume(LocalListItemIndex);
        EmptyModifier companion = EmptyModifier.INSTANCE;
        // Without a provided StaggerScope, the item gets the empty modifier and no animation.
        if (itemIdx == null) {
            composer.end(false);
            return companion;
        }
        Object M = composer.rememberedValue();
        EmptyMarker empty = ComposerCompanion.EMPTY;
        if (M == empty) {
            // The post-increment claims the current index and advances the shared counter. The
            // claimed index is remembered, so recompositions keep the item's original delay. For
            // example, the third item to compose gets index 2.
            M = itemIdx.nextIndex++;
            composer.updateRememberedValue(M);
        }
        int nxt = ((Number) M).intValue();
        VisibilityScope base = itemIdx.visibilityScope;
        // The delay grows by 55 ms per index; index 2 gives 110 ms for both the fade and the
        // slide.
        int delayMs = nxt * 55;
        EnterAnimation fadeIn = androidx.compose.animation.b.c(ComposeHelpers.tween(220, delayMs, null, 4), 2);
        // The slide runs for 340 ms with staggerEasing, which is longer than the 220 ms fade.
        TweenSpec slideSpec = new TweenSpec(340, delayMs, staggerEasing);
        Object enterOffset = composer.rememberedValue();
        if (enterOffset == empty) {
            // The offset lambdas are remembered once per call site and reused across
            // recompositions.
            enterOffset = new OffsetLambda((byte) 6);
            composer.updateRememberedValue(enterOffset);
        }
        EnterAnimation enter = fadeIn.plus(androidx.compose.animation.b.f((FloatFunction) enterOffset, slideSpec));
        // Exiting has no stagger: a 150 ms fade and a 200 ms slide, both starting immediately.
        ExitAnimation fadeOut = androidx.compose.animation.b.d(ComposeHelpers.tween(150, 0, null, 6), 2);
        TweenSpec slideOutSpec = ComposeHelpers.tween(200, 0, null, 6);
        Object exitOffsetValue = composer.rememberedValue();
        if (exitOffsetValue == empty) {
            exitOffsetValue = new OffsetLambda((byte) 7);
            composer.updateRememberedValue(exitOffsetValue);
        }
        FloatFunction exitOffset = (FloatFunction) exitOffsetValue;
        OffsetAdapter adapter = new OffsetAdapter(exitOffset, (byte) 2);
        ExitAnimation exit = fadeOut.plus(new ExitAnimation(new TransitionData(null, new SlideSpec(adapter, slideOutSpec), null, null, 61)));
        // The enter and exit transitions are attached to the StaggerScope's visibility scope, so
        // items animate together with that scope's visibility.
        Modifier result = ComposeHelpers.then(companion, new EnterExitElement(base, enter, exit));
        composer.end(false);
        return result;
    }
}
