/*
 * Renders a trading-bot performance report screen with Jetpack Compose. renderScreen keeps the
 * selected range, a refresh flag, the loaded report, and the loading and error flags in remembered
 * state, and passes them to a content lambda inside an info card. renderContent lays a report out
 * as a stack of titled card sections built from the other render methods. Every render method
 * follows the same composer protocol: open a restart group with a fixed key, fold parameter
 * changes into a dirty mask, then either emit nodes or skip to the group end, and finally give the
 * restart scope a block built from its own arguments. Small helpers at the end of the file format
 * dates, signed and unsigned dollar amounts and percentages, and choose sign colours. The composer
 * matches group starts, remembered-value reads and node emissions by their position, so their
 * order inside each method must stay fixed.
 */
package unnamed;

import android.content.Context;
import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.melvivo.app.MelviVoApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

/**
 * Declared abstract and holds only static members, so callers use it without creating instances.
 */
public abstract class MarketScreenKt {

    /**
     * Accent colours built once from packed constants through ColorUtils.color. renderContent uses
     * blue for trades, volume, spot and manual exits. It uses amber for profit factor, futures and
     * trailing exits, purple for average P&L and duration, and grey for open count and other
     * exits.
     */
    public static final long amberColor = ColorUtils.color(4294946848L);
    public static final long blueColor = ColorUtils.color(4282090230L);
    public static final long greyColor = ColorUtils.color(4287270808L);
    public static final long purpleColor = ColorUtils.color(4289170426L);
    /**
     * Range keys in list order. The range state in renderScreen starts at "all", which is the
     * first key here.
     */
    public static final List rangeOptions = ListsKt.listOf(new String[]{"all", "1d", "1w", "1m", "3m", "6m"});

    /**
     * Wraps content in a full-width card column, styled with 16 dp rounded corners and the theme's
     * card background. The caller's changed flags are used as they are: content itself is never
     * compared here. Skipping therefore depends on callers passing a stable lambda, which
     * renderContent gets through rememberLambda.
     */
    public static final void renderSection(ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(-894418169);
        // Runs the body unless bits 0-1 of changed hold 2, the pattern that marks the argument as
        // unchanged. Bit 0 is passed to shouldExecute separately, and the else branch reuses the
        // previous output through skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(SizeModifiers.clip(androidx.compose.foundation.layout.c.c(DefaultModifier.INSTANCE,
                    1.0F), DpUnits.roundedCorner(16.0F)), AppTheme.colors(composer).cardBackground, ShapeConstants.RECTANGLE), 14.0F, 12.0F);
            // Column with top arrangement and start alignment. The trailing 0 is the changed mask
            // for the policy call.
            ColumnPolicy policy = ColumnLayouts.columnPolicy(Arrangements.top, AlignmentsHolder.start, composer, 0);
            // This is the node emission sequence used throughout the file. It captures the
            // compound key hash and the current local map, materializes the modifier, then starts
            // a reusable node.
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = SizeModifiers.materialize(composer, modifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            // A new node is created only while the composer is inserting new content. On
            // recomposition useNode reattaches the existing node, so its layout state is kept.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Setters run in a fixed order: measure policy, composition locals, key hash, then
            // modifier. The key hash is written only on insertion or when the remembered hash
            // differs, so unchanged nodes are not touched.
            IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, policy);
            IntRangeFactory.set(composer, NodeSetters.setLocalMap, locals);
            KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            IntRangeFactory.set(composer, NodeSetters.setModifier, materialized);
            // Emits the caller's content into the column node opened above, passing changed mask
            // 6.
            ComposeUtilsKt.emitContent(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger recomposition.
        // Otherwise the scope gets a block built from this call's content and changed flags, so
        // this section can be recomposed on its own.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderLambda(content, changed, (byte) 7);
        }
    }

    /**
     * Draws the headline card. It shows a P&L caption, the total P&L in 38 sp bold tinted by sign,
     * and a line with trade count, win rate and start date. For reports with trades it adds two
     * sub-blocks, from BotReportSectionLambda and SummaryLambda, laid out left to right.
     */
    public static final void renderSummary(BotReport report, UiComposer composer, int changed) {
        composer.startRestartGroup(-55427440);
        // Bits 0-1 of dirty hold the report's state: 4 when the instance differs from the one last
        // seen, 2 when it is the same. The result is OR'ed with the caller's flags.
        int dirty = changed | (composer.changedInstance(report) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Strings and locale are read in composition, and locale is passed to formatDate for
            // the "since" date.
            AppStrings strings = StringsProvider.get(composer).strings();
            Locale locale = ListsKt.currentLocale(composer);
            Number firstTradeTime = report.firstTradeTime;
            double totalPnl = report.totalPnl;
            int tradeCount = report.tradeCount;
            // sinceTime is the later of the report start and the first trade time. For example,
            // start 1000 with first trade 5000 gives 5000, while a first trade at 500 keeps 1000.
            // A null firstTradeTime leaves the start time.
            long sinceTime = report.startTime;
            if (firstTradeTime != null) {
                sinceTime = Math.max(firstTradeTime.longValue(), sinceTime);
            }
            DefaultModifier base = DefaultModifier.INSTANCE;
            UiModifier modifier = androidx.compose.foundation.layout.a.l(ModifierStyles.cardSurface(androidx.compose.foundation.layout.c.c(base, 1.0F),
                    DpUnits.roundedCorner(22.0F), composer), 18.0F, 20.0F);
            HorizontalAlign centerHorizontally = AlignmentsHolder.centerHorizontally;
            ColumnPolicy policy = ColumnLayouts.columnPolicy(Arrangements.top, centerHorizontally, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = SizeModifiers.materialize(composer, modifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, policy);
            IntRangeFactory.set(composer, NodeSetters.setLocalMap, locals);
            KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            IntRangeFactory.set(composer, NodeSetters.setModifier, materialized);
            Icons2.Label(strings.pnlLabel, null, AppTheme.colors(composer).mutedText, TextUnits.sp(13), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            // Totals under 0.0005 in magnitude format as "$0.00" and get a null colour, so the
            // tint falls back to primary text.
            String pnlText = ListsKt.isolate(formatSignedCurrency(totalPnl));
            ColorValue pnlColor = signedColorFor(totalPnl);
            long pnlTint;
            // Each branch opens and closes its own replace group with a distinct key. This lets
            // the composer tell the two shapes apart when the total moves between zero and
            // non-zero across recompositions.
            if (pnlColor == null) {
                composer.startReplaceGroup(798547941);
                pnlTint = AppTheme.colors(composer).primaryText;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(798547042);
                composer.endGroup(false);
                pnlTint = pnlColor.value;
            }
            FontWeights bold = FontWeights.BOLD;
            Icons2.Label(pnlText, null, pnlTint, TextUnits.sp(38), bold, null, null, 0, 0, null, composer, 27648, 0, 2018);
            // The count is converted to text and passed through ListsKt.isolate before formatting,
            // the same treatment every inserted number gets in this file.
            String tradesText = String.format(strings.tradesCountFormat, Arrays.copyOf(new Object[]{ListsKt.isolate(String.valueOf(tradeCount))}, 1));
            String winRateText;
            String sinceText;
            // Win rate and start date appear only when there are trades. With zero trades both
            // stay null and listOfNotNull drops them, so only the trade count text remains.
            if (tradeCount > 0) {
                winRateText = String.format(strings.winRateFormat, Arrays.copyOf(new Object[]{ListsKt.isolate(percentText(report.winRate))}, 1));
                sinceText = String.format(strings.dateRangeFormat, Arrays.copyOf(new Object[]{formatDate(sinceTime, "d MMM", locale)}, 1));
            } else {
                winRateText = null;
                sinceText = null;
            }
            // Joins the remaining parts with a spaced middle dot, so three parts read "A · B · C"
            // and one part is shown alone.
            Icons2.Label(CollectionUtils.joinToString(NullFilters.listOfNotNull(new String[]{tradesText, winRateText, sinceText}), " \u00b7 ", null, null, null, 62), null, AppTheme.colors(composer).secondaryText, TextUnits.sp(13),
                    null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            // groupSpacer receives a group key, as the else branch's startReplaceGroup does. The
            // single endGroup(false) after the branches closes whichever group was opened, so each
            // path must open exactly one.
            if (tradeCount > 0) {
                ComposeUtilsKt.groupSpacer(composer, -1014242057, base, 14.0F, composer);
                // Both sub-blocks are composed with layout direction forced to left-to-right, so
                // their horizontal layout is not mirrored under right-to-left locales.
                ProvidableLocal localDirection = TextDirectionHolder.LOCAL_DIRECTION;
                TextLayoutDirection ltr = TextLayoutDirection.Ltr;
                Providers.provide(localDirection.provides(ltr), LambdaHolders.rememberLambda(-14722209, new BotReportSectionLambda(report, (byte) 1), composer), composer, 56);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 6.0F));
                Providers.provide(localDirection.provides(ltr), LambdaHolders.rememberLambda(948652424, new SummaryLambda(report, strings), composer), composer, 56);
            } else {
                composer.startReplaceGroup(-1025875768);
            }
            composer.endGroup(false);
            // Closes the column node started above. The endGroup(false) just before it closed the
            // branch group.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BotReportSectionLambda(report, changed, (byte) 2);
        }
    }

    /**
     * Draws a row of equal-width pill tabs, one per label, with 6 dp gaps between them. The tab at
     * selectedIndex is highlighted, and tapping a tab calls onSelect through a HorizontalTabClick
     * that holds that tab's index. compact is optional: bit 2 of defaults means it was omitted,
     * and it then becomes false.
     */
    public static final void renderTabRow(List labels, int selectedIndex, boolean compact, TabSelectCallback onSelect, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1113909729);
        // dirty packs two bits per parameter: bits 0-1 for labels and bits 4-5 for selectedIndex
        // (32 changed, 16 same). Bits 7-8 hold compact and bits 10-11 onSelect. onSelect is never
        // compared here, so its bits come only from the caller's changed value.
        int dirty = (composer.changedInstance(labels) ? 4 : 2) | changed | (composer.changedInt(selectedIndex) ? 32 : 16);
        int compactDefault = defaults & 4;
        // A defaulted compact gets both of its bits set (0x180), so it never counts as changed. An
        // explicit value is compared only when the caller left its bits at zero.
        if (compactDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBool(compact) ? 256 : 128;
        }
        // 0x493 selects bit 0 and the lower bit of each pair (0x2, 0x10, 0x80, 0x400). Equality
        // with 1170 (0x492) means all four arguments are known to be the same, which is the only
        // case in which the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (compactDefault != 0) {
                compact = false;
            }
            UiModifier modifier = androidx.compose.foundation.layout.c.c(DefaultModifier.INSTANCE, 1.0F);
            RowPolicy policy = RowLayouts.rowPolicy(new SpacingDp(6.0F), AlignmentsHolder.top, composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = SizeModifiers.materialize(composer, modifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, policy);
            IntRangeFactory.set(composer, NodeSetters.setLocalMap, locals);
            KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            IntRangeFactory.set(composer, NodeSetters.setModifier, materialized);
            // One replace group wraps the whole loop and is closed right after it, so the number
            // of tabs can change between recompositions.
            composer.startReplaceGroup(-1358706339);
            Iterator iterator = labels.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index becomes negative only after int overflow, which means more than
                // Integer.MAX_VALUE labels. throwCountOverflow reports that, and throw null marks
                // the path as ending.
                if (index < 0) {
                    ListsKt.throwCountOverflow();
                    throw null;
                }
                String label = (String) item;
                boolean selected = index == selectedIndex;
                // Each tab gets weight 1 with fill enabled, so the row splits its width evenly
                // after the gaps. With three labels, each tab takes a third of what remains after
                // two 6 dp gaps.
                UiModifier tabModifier = SizeModifiers.clip(new LayoutWeightElement(1.0F, true), DpUnits.circle());
                long background;
                if (selected) {
                    composer.startReplaceGroup(2035441150);
                    composer.endGroup(false);
                    background = Colors.POSITIVE;
                } else {
                    composer.startReplaceGroup(2035441919);
                    background = AppTheme.colors(composer).cardBackground;
                    composer.endGroup(false);
                }
                UiModifier backgroundModifier = androidx.compose.foundation.a.b(tabModifier, background, ShapeConstants.RECTANGLE);
                // The click handler is remembered in this tab's slot and rebuilt only when the
                // slot's index changes or the slot is empty. onSelect is captured when the handler
                // is built and is not part of the key.
                boolean indexChanged = composer.changedInt(index);
                Object onClick = composer.rememberedValue();
                if (indexChanged || onClick == ComposerEmpty.EMPTY) {
                    onClick = new HorizontalTabClick(index, onSelect);
                    composer.updateRememberedValue(onClick);
                }
                // compact changes only this value (7 instead of 9) and the label size below (12
                // instead of 13 sp). Everything else about a tab is the same in both modes.
                UiModifier tabFull = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(backgroundModifier, false, null,
                        (ClickAction) onClick, 7), 0.0F, compact ? 7.0F : 9.0F, 1);
                BoxPolicy boxPolicy = BoxLayouts.boxPolicy(AlignmentsHolder.center, false);
                int tabKeyHash = composer.compoundKeyHash;
                LocalMap tabLocals = composer.currentLocalMap();
                UiModifier tabMaterialized = SizeModifiers.materialize(composer, tabFull);
                ComposeUiNodes.COMPANION.getClass();
                NodeConstructor tabConstructor = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(tabConstructor);
                } else {
                    composer.useNode();
                }
                IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, boxPolicy);
                IntRangeFactory.set(composer, NodeSetters.setLocalMap, tabLocals);
                KeyFactory tabSetKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), tabKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(tabKeyHash, composer, tabKeyHash, tabSetKeyHash);
                }
                IntRangeFactory.set(composer, NodeSetters.setModifier, tabMaterialized);
                long textColor;
                FontWeights weight;
                // A selected tab uses a fixed colour constant with bold weight on the accent
                // background. The other tabs use secondary text at normal weight on the card
                // background.
                if (selected) {
                    composer.startReplaceGroup(1249514784);
                    composer.endGroup(false);
                    textColor = ColorUtils.color(4278914829L);
                    weight = FontWeights.BOLD;
                } else {
                    composer.startReplaceGroup(1249515804);
                    textColor = AppTheme.colors(composer).secondaryText;
                    composer.endGroup(false);
                    weight = FontWeights.NORMAL;
                }
                Icons2.Label(label, null, textColor, TextUnits.sp(compact ? 12 : 13), weight, null, null, 1, 0, null, composer, 12582912, 0, 1890);
                // Closes this tab's box node. Each iteration must open and close exactly one node
                // so the tabs stay aligned with their slots.
                composer.endGroup(true);
                index = nextIndex;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block carries labels, selectedIndex, compact, onSelect and both masks,
            // so a restart sees the same defaults handling as the first call.
            scope.block = new TabRowLambda(labels, selectedIndex, compact, onSelect, changed, defaults);
        }
    }

    /**
     * Shows up to six distinct symbols as chips in a flow row: up to three losers first, then up
     * to three winners. They are picked from the ends of symbolStats as given; the list is not
     * sorted here. Each entry is a PairOf whose first is the symbol String and whose second is its
     * TradeStats.
     */
    public static final void renderMovers(ArrayList symbolStats, UiComposer composer, int changed) {
        composer.startRestartGroup(-1179440380);
        int dirty = (composer.changedInstance(symbolStats) ? 4 : 2) | changed;
        int dedupeIndex = 0;
        RestartScope scope;
        MoversLambda restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ArrayList winners = new ArrayList<>();
            int size = symbolStats.size();
            int winnerIndex = 0;
            while (winnerIndex < size) {
                Object entry = symbolStats.get(winnerIndex);
                winnerIndex++;
                // The 0.0005 dead band matches formatSignedCurrency, so a symbol counted as a
                // winner never prints "$0.00".
                if (((TradeStats) ((PairOf) entry).second).pnl > 0.0005) {
                    winners.add(entry);
                }
            }
            // take keeps the first three winners in list order. Winners [A,B,C,D] yield [A,B,C],
            // and fewer than three are kept as they are.
            List topWinners = CollectionUtils.take(winners, 3);
            ArrayList losers = new ArrayList<>();
            int size1 = symbolStats.size();
            int loserIndex = 0;
            while (loserIndex < size1) {
                Object entry = symbolStats.get(loserIndex);
                loserIndex++;
                if (((TradeStats) ((PairOf) entry).second).pnl < -0.0005) {
                    losers.add(entry);
                }
            }
            int loserCount = losers.size();
            Collection lastLosers;
            // For losers the last three are taken instead. With three or fewer losers, all of them
            // are kept.
            if (3 >= loserCount) {
                lastLosers = CollectionUtils.toList(losers);
            } else {
                ArrayList tail = new ArrayList<>(3);
                // Copies indices loserCount-3 through loserCount-1. For example, losers
                // [A,B,C,D,E] give [C,D,E].
                for (int j = loserCount - 3; j < loserCount; j++) {
                    tail.add(losers.get(j));
                }
                lastLosers = tail;
            }
            List worstLosers;
            // The tail is reversed so the last loser in the list comes first, turning [C,D,E] into
            // [E,D,C]. Zero or one element needs no reversal.
            if (lastLosers.size() <= 1) {
                worstLosers = CollectionUtils.toList(lastLosers);
            } else {
                worstLosers = CollectionUtils.toMutableList(lastLosers);
                Collections.reverse(worstLosers);
            }
            // Losers come before winners in the combined list, and this order is kept in the
            // chips.
            ArrayList combined = CollectionUtils.plus(worstLosers, topWinners);
            // seen.add returns false for a symbol already kept, so only the first occurrence of
            // each symbol survives. Duplicates can arise only if symbolStats repeats a symbol.
            HashSet seen = new HashSet<>();
            ArrayList movers = new ArrayList<>();
            int combinedSize = combined.size();
            while (dedupeIndex < combinedSize) {
                Object entry = combined.get(dedupeIndex);
                dedupeIndex++;
                if (seen.add((String) ((PairOf) entry).first)) {
                    movers.add(entry);
                }
            }
            // With nothing to show, the restart group is ended right here and the method returns
            // without emitting any node. The restart block is still installed, so a later call
            // with movers can show the chips.
            if (movers.isEmpty()) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new MoversLambda(symbolStats, changed, (byte) 1);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // flowRow gets two 6 dp spacings and a remembered chip lambda built from the
            // de-duplicated movers list.
            ListsKt.flowRow(null, new SpacingDp(6.0F), new SpacingDp(6.0F), null, 0, 0, LambdaHolders.rememberLambda(-1308880705, new MoversContent(movers, (byte) 7), composer), composer,
                    1573296);
        } else {
            composer.skipToGroupEnd();
        }
        // The normal path ends the restart group here. Its block variant differs from the
        // empty-list return above, but both carry the same symbolStats and changed flags.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new MoversLambda(symbolStats, changed, (byte) 2);
        scope.block = restart;
    }

    /**
     * Lists every symbol with its coin icon, P&L, a bar scaled against the largest absolute P&L,
     * and a trades and win-rate line. Thin dividers separate the rows. The list must not be empty.
     */
    public static final void renderBreakdown(ArrayList symbolStats, UiComposer composer, int changed) {
        composer.startRestartGroup(-1252020492);
        int dirty = changed | (composer.changedInstance(symbolStats) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppStrings strings = StringsProvider.get(composer).strings();
            Iterator iterator = symbolStats.iterator();
            // An empty list is handed to Failures.throwEmpty before any layout, so callers must
            // pass at least one entry.
            if (!iterator.hasNext()) {
                Failures.throwEmpty();
                return;
            }
            // maxAbs is the largest absolute P&L. Entries with 5, -10 and 2 give 10.
            double maxAbs = Math.abs(((TradeStats) ((PairOf) iterator.next()).second).pnl);
            while (iterator.hasNext()) {
                maxAbs = Math.max(maxAbs, Math.abs(((TradeStats) ((PairOf) iterator.next()).second).pnl));
            }
            // When every P&L is zero, the scale falls back to 1. The bar fraction below then never
            // divides by zero, and all bars are empty.
            Double positiveMax = maxAbs;
            if (!(maxAbs > 0.0)) {
                positiveMax = null;
            }
            // scale is shared by every row, so bar lengths compare across symbols rather than
            // within one.
            double scale = positiveMax != null ? positiveMax.doubleValue() : 1.0;
            int size = symbolStats.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object item = symbolStats.get(position);
                position++;
                int nextIndex = index + 1;
                if (index < 0) {
                    ListsKt.throwCountOverflow();
                    throw null;
                }
                PairOf entry = (PairOf) item;
                String symbol = (String) entry.first;
                TradeStats stats = (TradeStats) entry.second;
                DefaultModifier base = DefaultModifier.INSTANCE;
                UiModifier rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(base, 1.0F), 0.0F,
                        10.0F, 1);
                VerticalAlign centerVertically = AlignmentsHolder.centerVertically;
                RowArrangement start = Arrangements.start;
                RowPolicy rowPolicy = RowLayouts.rowPolicy(start, centerVertically, composer, 48);
                int rowKeyHash = composer.compoundKeyHash;
                LocalMap rowLocals = composer.currentLocalMap();
                UiModifier rowMaterialized = SizeModifiers.materialize(composer, rowModifier);
                ComposeUiNodes.COMPANION.getClass();
                NodeConstructor constructor = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                KeyFactory setMeasurePolicy = NodeSetters.setMeasurePolicy;
                IntRangeFactory.set(composer, setMeasurePolicy, rowPolicy);
                KeyFactory setLocalMap = NodeSetters.setLocalMap;
                IntRangeFactory.set(composer, setLocalMap, rowLocals);
                KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                KeyFactory setModifier = NodeSetters.setModifier;
                IntRangeFactory.set(composer, setModifier, rowMaterialized);
                CoinIcons.coinIcon(symbol, 30.0F, null, composer, 48);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 10.0F));
                // The weight is the constant 1, so this guard cannot fire, and the clamp to
                // Float.MAX_VALUE keeps 1. The same pattern recurs wherever a weight element is
                // built this way.
                if (!(1.0F > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                LayoutWeightElement weight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F,
                        true);
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, AlignmentsHolder.start, composer, 0);
                int columnKeyHash = composer.compoundKeyHash;
                LocalMap columnLocals = composer.currentLocalMap();
                UiModifier columnMaterialized = SizeModifiers.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                IntRangeFactory.set(composer, setMeasurePolicy, columnPolicy);
                IntRangeFactory.set(composer, setLocalMap, columnLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                IntRangeFactory.set(composer, setModifier, columnMaterialized);
                RowPolicy headerPolicy = RowLayouts.rowPolicy(start, centerVertically, composer, 48);
                int headerKeyHash = composer.compoundKeyHash;
                LocalMap headerLocals = composer.currentLocalMap();
                UiModifier headerMaterialized = SizeModifiers.materialize(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                IntRangeFactory.set(composer, setMeasurePolicy, headerPolicy);
                IntRangeFactory.set(composer, setLocalMap, headerLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), headerKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(headerKeyHash, composer, headerKeyHash, setKeyHash);
                }
                IntRangeFactory.set(composer, setModifier, headerMaterialized);
                String symbolText = ListsKt.isolate(symbol);
                long primaryText = AppTheme.colors(composer).primaryText;
                FontWeights medium = FontWeights.MEDIUM;
                long symbolSize = TextUnits.sp(14);
                if (!(1.0F > 0.0)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero");
                }
                // The symbol label takes the remaining width with weight 1, so the P&L text sits
                // at the end of the header row.
                Icons2.Label(symbolText, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), primaryText, symbolSize, medium, null,
                        null, 0, 0, null, composer, 27648, 0, 2016);
                double pnl = stats.pnl;
                int count = stats.count;
                String pnlText = ListsKt.isolate(formatSignedCurrency(pnl));
                ColorValue pnlColor = signedColorFor(pnl);
                long pnlTint;
                if (pnlColor == null) {
                    composer.startReplaceGroup(-1143560582);
                    pnlTint = AppTheme.colors(composer).primaryText;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1143561419);
                    composer.endGroup(false);
                    pnlTint = pnlColor.value;
                }
                FontWeights bold = FontWeights.BOLD;
                Icons2.Label(pnlText, null, pnlTint, TextUnits.sp(14), bold, null, null, 0, 0, null, composer, 27648, 0, 2018);
                ComposeUtilsKt.endNodeSpacer(composer, true, base, 4.0F, composer);
                // The bar fraction is |pnl| / scale. With scale 10, a -10 symbol fills the bar and
                // a 5 symbol fills half. Colour follows the sign, with exactly zero counted as
                // positive. Mask 384 marks thin as a static argument.
                renderProgressBar((float) (Math.abs(pnl) / scale), pnl >= 0.0 ? Colors.POSITIVE : Colors.NEGATIVE, true, composer, 384, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 3.0F));
                String statsFormat = strings.statsFormat;
                // countText is taken before count is clamped, so a zero count still prints 0.
                String countText = ListsKt.isolate(String.valueOf(count));
                double winsPercent = stats.wins * 100.0;
                // The clamp only protects the division. For example, 3 wins in 4 trades gives 75%,
                // while a zero count divides by 1.
                if (count < 1) {
                    count = 1;
                }
                Icons2.Label(String.format(statsFormat, Arrays.copyOf(new Object[]{countText, ListsKt.isolate(percentText(winsPercent / count))}, 2)), null, AppTheme.colors(composer).mutedText,
                        TextUnits.sp(11), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                // These close the text column and then the outer row. The header row was closed by
                // endNodeSpacer before the bar, which is why three nodes opened need only two
                // explicit ends here.
                composer.endGroup(true);
                composer.endGroup(true);
                // A divider follows every row except the last, and each branch opens one replace
                // group so the shared endGroup(false) balances.
                if (index < symbolStats.size() - 1) {
                    composer.startReplaceGroup(738740793);
                    BoxLayouts.emptyBox(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base,
                            1.0F), 0.5F), AppTheme.colors(composer).divider, ShapeConstants.RECTANGLE), composer, 0);
                } else {
                    composer.startReplaceGroup(1395357009);
                }
                composer.endGroup(false);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MoversLambda(symbolStats, changed, (byte) 3);
        }
    }

    /**
     * Shows the equity curve. A header shows the selected point's P&L and date, followed by a
     * chart and then axis labels. The selection state is handed to the chart lambda, and while it
     * holds null the header shows the newest point.
     */
    public static final void renderTimeline(BotReport report, UiComposer composer, int changed) {
        // equityPoints is read before the group opens but is used only when the remembered chart
        // list is rebuilt.
        ArrayList equityPoints = report.equityPoints;
        composer.startRestartGroup(601396432);
        int dirty = changed | (composer.changedInstance(report) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppStrings strings = StringsProvider.get(composer).strings();
            Locale locale = ListsKt.currentLocale(composer);
            // Separate changed(report) calls guard the points slot and the selection slot. Each
            // call consumes its own slot, so both are needed to keep later reads in place.
            boolean reportChanged = composer.changed(report);
            Object points = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // Rebuilt whenever the report changes. One extra EquityPoint with pnl 0 is put first,
            // so chartPoints is never empty. That keeps last() and the default index below from
            // failing even when there are no equity points. The extra point takes
            // report.startTime.
            if (reportChanged || points == empty) {
                points = CollectionUtils.plus(ListsKt.singletonList(new EquityPoint(report.startTime, 0.0, 0, 0)), equityPoints);
                composer.updateRememberedValue(points);
            }
            List chartPoints = (List) points;
            // The selection resets to null whenever the report changes, so an index chosen on an
            // older chart list is not applied to the new one.
            boolean selectionChanged = composer.changed(report);
            Object selection = composer.rememberedValue();
            if (selectionChanged || selection == empty) {
                selection = TextUnits.stateOf(null);
                composer.updateRememberedValue(selection);
            }
            StateHolder selectedIndex = (StateHolder) selection;
            // The line colour follows the final cumulative value: a last point with pnl >= 0 uses
            // the positive colour, so a curve ending exactly at zero counts as positive.
            long lineColor = ((EquityPoint) CollectionUtils.last(chartPoints)).pnl >= 0.0 ? Colors.POSITIVE : Colors.NEGATIVE;
            long mutedText = AppTheme.colors(composer).mutedText;
            long primaryText = AppTheme.colors(composer).primaryText;
            Integer value = (Integer) selectedIndex.getValue();
            // A null selection means the newest point, so with four chart points the header reads
            // index 3. Because the list always starts with the extra point, this index is never
            // -1.
            EquityPoint point = (EquityPoint) chartPoints.get(value != null ? value.intValue() : chartPoints.size() - 1);
            DefaultModifier base = DefaultModifier.INSTANCE;
            UiModifier modifier = androidx.compose.foundation.layout.c.c(base, 1.0F);
            VerticalAlign bottom = AlignmentsHolder.bottom;
            RowPolicy policy = RowLayouts.rowPolicy(Arrangements.start, bottom, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = SizeModifiers.materialize(composer, modifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, policy);
            IntRangeFactory.set(composer, NodeSetters.setLocalMap, locals);
            KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            IntRangeFactory.set(composer, NodeSetters.setModifier, materialized);
            String pnlText = ListsKt.isolate(formatSignedCurrency(point.pnl));
            ColorValue pnlColor = signedColorFor(point.pnl);
            long pnlTint;
            if (pnlColor == null) {
                composer.startReplaceGroup(-363445705);
                pnlTint = AppTheme.colors(composer).primaryText;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-363446666);
                composer.endGroup(false);
                pnlTint = pnlColor.value;
            }
            FontWeights bold = FontWeights.BOLD;
            Icons2.Label(pnlText, null, pnlTint, TextUnits.sp(18), bold, null, null, 0, 0, null, composer, 27648, 0, 2018);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
            // Point dates use "d MMM · HH:mm" in the screen locale through formatDate. Persian
            // locales therefore get Persian-calendar dates with Latin digits.
            String dateText = formatDate(point.time, "d MMM \u00b7 HH:mm", locale);
            long dateColor = AppTheme.colors(composer).mutedText;
            long dateSize = TextUnits.sp(12);
            Icons2.Label(dateText, androidx.compose.foundation.layout.a.o(base, 0.0F, 0.0F, 0.0F, 2.0F, 7), dateColor, dateSize, null, null, null, 0,
                    0, null, composer, 3120, 0, 2032);
            // Ends the header row with a 10 gap before the chart.
            ComposeUtilsKt.endNodeSpacer(composer, true, base, 10.0F, composer);
            ProvidableLocal localDirection = TextDirectionHolder.LOCAL_DIRECTION;
            TextLayoutDirection ltr = TextLayoutDirection.Ltr;
            List chartList;
            // chartList aliases chartPoints so the chart and the label lambda use the same list.
            // The chart also receives the selection state and the muted, line and primary colours.
            Providers.provide(localDirection.provides(ltr), LambdaHolders.rememberLambda(436693008, new TimelineChartLambda(chartList = chartPoints, selectedIndex, mutedText, lineColor, primaryText), composer), composer, 56);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 6.0F));
            Providers.provide(localDirection.provides(ltr), LambdaHolders.rememberLambda(-219924487, new TimelineLabels(chartList, locale, strings, (byte) 16), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BotReportSectionLambda(report, changed, (byte) 4);
        }
    }

    /**
     * Returns a horizontal position for point index out of count points, spread across the width
     * stored in the high 32 bits of size. A single point sits at the centre; otherwise points run
     * evenly from 0 to the full width. For example, width 300 with count 4 gives 0, 100, 200 and
     * 300 for indices 0 to 3, and count 1 gives 150.
     */
    public static final float calcSpacing(int count, PackedSize size, int index) {
        if (count == 1) {
            return Float.intBitsToFloat((int) (size.packed() >> 32)) / 2.0F;
        }
        return Float.intBitsToFloat((int) (size.packed() >> 32)) * index / (count - 1);
    }

    /**
     * Maps value from [min, min + range] onto [padding, height - padding], with height read from
     * the low 32 bits of size. With padding 8, height 116, min -10 and range 20, value 0 gives 8 +
     * 0.5 × 100 = 58, -10 gives 8 and 10 gives 108. range must be non-zero; zero makes the double
     * division infinite or NaN.
     */
    public static final float scaleToPixel(float padding, double value, double range, PackedSize size, double min) {
        return padding + (float) ((value - min) / range * (Float.intBitsToFloat((int) (size.packed() & 0xffffffffL)) - 2.0F * padding));
    }

    /**
     * Renders a header block from MoversLambda(entries) under left-to-right layout, then one row
     * per LegendEntry. Each row has a colour dot, the label, the trade count with its share of
     * totalTrades, and the P&L. Dividers separate all but the last row.
     */
    public static final void renderLegend(ArrayList entries, int totalTrades, UiComposer composer, int changed) {
        composer.startRestartGroup(2143331561);
        // Slots: entries in bits 0-1, totalTrades in bits 4-5 (32 changed, 16 same). Masking with
        // 0x13 and comparing with 18 checks that both are known to be the same.
        int dirty = changed | (composer.changedInstance(entries) ? 4 : 2) | (composer.changedInt(totalTrades) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppStrings strings = StringsProvider.get(composer).strings();
            // The header lambda is wrapped in a left-to-right provider, as the chart blocks in
            // renderSummary and renderTimeline are.
            Providers.provide(TextDirectionHolder.LOCAL_DIRECTION.provides(TextLayoutDirection.Ltr), LambdaHolders.rememberLambda(166381993, new MoversLambda(entries), composer), composer, 56);
            DefaultModifier base = DefaultModifier.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 4.0F));
            int size = entries.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object item = entries.get(position);
                position++;
                int nextIndex = index + 1;
                if (index < 0) {
                    ListsKt.throwCountOverflow();
                    throw null;
                }
                LegendEntry entry = (LegendEntry) item;
                // LegendEntry fields hold plain objects. Here label must be a String, color a
                // ColorValue and stats a TradeStats, or the casts fail.
                String label = (String) entry.label;
                long color = ((ColorValue) entry.color).value;
                TradeStats stats = (TradeStats) entry.stats;
                UiModifier rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(base, 1.0F), 0.0F,
                        9.0F, 1);
                VerticalAlign centerVertically = AlignmentsHolder.centerVertically;
                RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int rowKeyHash = composer.compoundKeyHash;
                LocalMap rowLocals = composer.currentLocalMap();
                UiModifier rowMaterialized = SizeModifiers.materialize(composer, rowModifier);
                ComposeUiNodes.COMPANION.getClass();
                NodeConstructor constructor = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                KeyFactory setMeasurePolicy = NodeSetters.setMeasurePolicy;
                IntRangeFactory.set(composer, setMeasurePolicy, rowPolicy);
                KeyFactory setLocalMap = NodeSetters.setLocalMap;
                IntRangeFactory.set(composer, setLocalMap, rowLocals);
                KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                KeyFactory setModifier = NodeSetters.setModifier;
                IntRangeFactory.set(composer, setModifier, rowMaterialized);
                UiModifier dotModifier = SizeModifiers.clip(androidx.compose.foundation.layout.c.j(base, 8.0F), DpUnits.circle());
                ShapeSpec rectangle = ShapeConstants.RECTANGLE;
                BoxLayouts.emptyBox(androidx.compose.foundation.a.b(dotModifier, color, rectangle), composer, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, AlignmentsHolder.start, composer, 0);
                int columnKeyHash = composer.compoundKeyHash;
                LocalMap columnLocals = composer.currentLocalMap();
                UiModifier columnMaterialized = SizeModifiers.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                IntRangeFactory.set(composer, setMeasurePolicy, columnPolicy);
                IntRangeFactory.set(composer, setLocalMap, columnLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                IntRangeFactory.set(composer, setModifier, columnMaterialized);
                long primaryText = AppTheme.colors(composer).primaryText;
                long labelSize = TextUnits.sp(13);
                Object[] countArgs = new Object[1];
                Icons2.Label(label, null, primaryText, labelSize, null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                String countFormat = strings.tradesCountFormat;
                int count = stats.count;
                double pnl = stats.pnl;
                countArgs[0] = ListsKt.isolate(String.valueOf(count));
                // The share is count × 100 / max(totalTrades, 1): 3 of 12 trades gives 25%, and a
                // totalTrades of 0 divides by 1. The text reads as the formatted count, a middle
                // dot, then the share.
                Icons2.Label(ComposeUtilsKt.concatStrings(String.format(countFormat, Arrays.copyOf(countArgs, 1)), " \u00b7 ", ListsKt.isolate(percentText(stats.count * 100.0 / (totalTrades < 1 ? 1 : totalTrades)))),
                        null, AppTheme.colors(composer).mutedText, TextUnits.sp(11), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                // Closes the label column, so the P&L that follows sits to its right in the same
                // row.
                composer.endGroup(true);
                String pnlText = ListsKt.isolate(formatSignedCurrency(pnl));
                ColorValue pnlColor = signedColorFor(pnl);
                long pnlTint;
                if (pnlColor == null) {
                    composer.startReplaceGroup(2006381393);
                    pnlTint = AppTheme.colors(composer).primaryText;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(2006380556);
                    composer.endGroup(false);
                    pnlTint = pnlColor.value;
                }
                FontWeights medium = FontWeights.MEDIUM;
                Icons2.Label(pnlText, null, pnlTint, TextUnits.sp(14), medium, null, null, 0, 0, null, composer, 27648, 0, 2018);
                composer.endGroup(true);
                // A divider follows every entry except the last; the 0.5 height value makes it a
                // hairline.
                if (index < entries.size() - 1) {
                    composer.startReplaceGroup(-2024599414);
                    BoxLayouts.emptyBox(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base,
                            1.0F), 0.5F), AppTheme.colors(composer).divider, rectangle), composer, 0);
                } else {
                    composer.startReplaceGroup(1632699072);
                }
                composer.endGroup(false);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RankedLambda(entries, totalTrades, changed, (byte) 0);
        }
    }

    /**
     * Draws a heat-map grid of report.periodBuckets. A header describes the selected bucket,
     * weekday labels appear when the period is "day", and then come rows of cells whose fill
     * strength grows with |pnl|. Tapping a real cell writes that cell's index into the shared
     * selection state.
     */
    public static final void renderCalendar(BotReport report, UiComposer composer, int changed) {
        VerticalAlign top = AlignmentsHolder.top;
        composer.startRestartGroup(681304111);
        int dirty = (composer.changedInstance(report) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppStrings strings = StringsProvider.get(composer).strings();
            Locale locale = ListsKt.currentLocale(composer);
            ArrayList buckets = report.periodBuckets;
            String period = report.period;
            // With no buckets the restart group is ended here and the method returns before any
            // node is emitted. The later max search and default selection rely on this check.
            if (buckets.isEmpty()) {
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new BotReportSectionLambda(report, changed, (byte) 5);
                    return;
                }
                return;
            }
            // Period decides the layout: "hour" uses 6 columns and anything else uses 7. Only
            // "day" gets leading blanks and a weekday header.
            boolean daily = period.equals("day");
            int columns = period.equals("hour") ? 6 : 7;
            // Header date pattern per period: "HH:mm" for hours and "MMM yyyy" for months. Days
            // and any other period get "EEE d MMM".
            String headerPattern = period.equals("hour") ? "HH:mm" : period.equals("month") ? "MMM yyyy" : "EEE d MMM";
            // The keys are joined with | rather than ||, so both changed() calls always run. Each
            // call consumes a slot, and skipping one would shift the later reads.
            boolean keysChanged = composer.changed(report) | composer.changed(locale);
            Object offsetValue = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (keysChanged || offsetValue == empty) {
                int offset;
                if (!daily) {
                    offset = 0;
                } else {
                    // Number of blank cells before the first day so that weeks start on the locale's first weekday
                    Calendar calendar = Calendar.getInstance(locale);
                    calendar.setTimeInMillis(((EquityPoint) CollectionUtils.first(buckets)).time);
                    int firstDayOfWeek = android.icu.util.Calendar.getInstance(ULocale.forLocale(locale))
                            .getFirstDayOfWeek();
                    // calendar.get(7) reads the day-of-week field (1 is Sunday, 7 is Saturday). A
                    // first bucket on Wednesday (4) with weeks starting Monday (2) gives (4 - 2 +
                    // 7) % 7 = 2 blanks. A Sunday-start locale with a Sunday bucket gives 0, and
                    // adding 7 keeps the result non-negative.
                    offset = (calendar.get(7) - firstDayOfWeek + 7) % 7;
                }
                offsetValue = offset;
                composer.updateRememberedValue(offsetValue);
            }
            // The offset is remembered under report and locale, so the calendar lookups run only
            // when either changes.
            int leadingBlanks = ((Number) offsetValue).intValue();
            Iterator iterator = buckets.iterator();
            if (!iterator.hasNext()) {
                Failures.throwEmpty();
                return;
            }
            double maxAbs = Math.abs(((EquityPoint) iterator.next()).pnl);
            while (iterator.hasNext()) {
                maxAbs = Math.max(maxAbs, Math.abs(((EquityPoint) iterator.next()).pnl));
            }
            // The scale is the largest |pnl|, or 1 when all are zero, as in renderBreakdown. It
            // drives both cell alpha and label contrast.
            Double positiveMax = maxAbs;
            if (!(maxAbs > 0.0)) {
                positiveMax = null;
            }
            double scale = positiveMax != null ? positiveMax.doubleValue() : 1.0;
            boolean reportChanged = composer.changed(report);
            Object selection = composer.rememberedValue();
            if (reportChanged || selection == empty) {
                selection = TextUnits.stateOf(null);
                composer.updateRememberedValue(selection);
            }
            ValueHolder selectedIndex = (StateHolder) selection;
            Integer value = (Integer) selectedIndex.getValue();
            int selected;
            // Without a selection, the header defaults to the latest bucket that had trades. When
            // no bucket had trades it falls back to the last bucket.
            if (value == null) {
                ListIterator backwards = buckets.listIterator(buckets.size());
                int lastActive;
                while (true) {
                    if (!backwards.hasPrevious()) {
                        lastActive = -1;
                        break;
                    }
                    if (((EquityPoint) backwards.previous()).trades > 0) {
                        // After previous(), the iterator sits before the returned element, so
                        // nextIndex() is that element's index. Buckets with trades [2, 0, 0] give
                        // 0, and [0, 3, 0] give 1.
                        lastActive = backwards.nextIndex();
                        break;
                    }
                }
                Integer found = lastActive;
                if (lastActive < 0) {
                    found = null;
                }
                if (found != null) {
                    selected = found;
                } else {
                    selected = buckets.size() - 1;
                }
            } else {
                selected = value;
            }
            // selected is always a valid index: a remembered one (reset whenever the report
            // changes), a found one, or size - 1, which exists because the list is non-empty.
            EquityPoint point = (EquityPoint) buckets.get(selected);
            DefaultModifier base = DefaultModifier.INSTANCE;
            UiModifier modifier = androidx.compose.foundation.layout.c.c(base, 1.0F);
            VerticalAlign bottom = AlignmentsHolder.bottom;
            RowPolicy policy = RowLayouts.rowPolicy(Arrangements.start, bottom, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = SizeModifiers.materialize(composer, modifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            KeyFactory setMeasurePolicy = NodeSetters.setMeasurePolicy;
            IntRangeFactory.set(composer, setMeasurePolicy, policy);
            KeyFactory setLocalMap = NodeSetters.setLocalMap;
            IntRangeFactory.set(composer, setLocalMap, locals);
            KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            KeyFactory setModifier = NodeSetters.setModifier;
            IntRangeFactory.set(composer, setModifier, materialized);
            double pnl = point.pnl;
            int trades = point.trades;
            String pnlText = ListsKt.isolate(formatSignedCurrency(pnl));
            ColorValue pnlColor = signedColorFor(point.pnl);
            long pnlTint;
            if (pnlColor == null) {
                composer.startReplaceGroup(1978079958);
                pnlTint = AppTheme.colors(composer).primaryText;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1978078997);
                composer.endGroup(false);
                pnlTint = pnlColor.value;
            }
            FontWeights bold = FontWeights.BOLD;
            long pnlSize = TextUnits.sp(18);
            Object[] countArgs = new Object[1];
            Icons2.Label(pnlText, null, pnlTint, pnlSize, bold, null, null, 0, 0, null, composer, 27648, 0, 2018);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
            String dateText = formatDate(point.time, headerPattern, locale);
            String countFormat = strings.tradesCountFormat;
            countArgs[0] = ListsKt.isolate(String.valueOf(trades));
            String countText = String.format(countFormat, Arrays.copyOf(countArgs, 1));
            // Win rate is appended only for buckets with trades. The summary reads date · count ·
            // win rate, or just date · count for a bucket without trades.
            String winRateText = trades > 0
                    ? " \u00b7 "
                    .concat(String.format(strings.winRateFormat, Arrays.copyOf(new Object[]{ListsKt.isolate(percentText(point.winRate))}, 1))) : "";
            String summary = new StringBuilder(dateText).append(" \u00b7 ").append(countText).append(winRateText).toString();
            long summaryColor = AppTheme.colors(composer).mutedText;
            long summarySize = TextUnits.sp(12);
            Icons2.Label(summary, androidx.compose.foundation.layout.a.o(base, 0.0F, 0.0F, 0.0F, 2.0F, 7), summaryColor, summarySize, null, null, null, 0,
                    0, null, composer, 3120, 0, 2032);
            ComposeUtilsKt.endNodeSpacer(composer, true, base, 12.0F, composer);
            // The empty-cell and highlight colours are read once here and reused for every cell in
            // the grid.
            long emptyCellColor = AppTheme.colors(composer).divider;
            long highlightColor = AppTheme.colors(composer).primaryText;
            // The weekday header row is drawn for daily periods only. Each branch opens one
            // replace group, and the shared endGroup(false) closes it.
            if (daily) {
                composer.startReplaceGroup(-1282769080);
                // weekStart steps back one day for each leading blank, so the first header label
                // falls on the locale's first weekday. Days are then added as fixed 86,400,000 ms
                // steps.
                long weekStart = ((EquityPoint) CollectionUtils.first(buckets)).time - leadingBlanks * 86400000L;
                UiModifier headerModifier = androidx.compose.foundation.layout.c.c(base, 1.0F);
                RowPolicy headerPolicy = RowLayouts.rowPolicy(new SpacingDp(5.0F), top, composer, 6);
                int headerKeyHash = composer.compoundKeyHash;
                LocalMap headerLocals = composer.currentLocalMap();
                UiModifier headerMaterialized = SizeModifiers.materialize(composer, headerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                IntRangeFactory.set(composer, setMeasurePolicy, headerPolicy);
                IntRangeFactory.set(composer, setLocalMap, headerLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), headerKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(headerKeyHash, composer, headerKeyHash, setKeyHash);
                }
                IntRangeFactory.set(composer, setModifier, headerMaterialized);
                composer.startReplaceGroup(-1733612728);
                for (int day = 0; day < 7; day++) {
                    // "EEEEE" is the narrow weekday pattern, giving one short label per column.
                    // Each label takes weight 1, so it lines up with the cells below.
                    String dayName = formatDate(day * 86400000L + weekStart, "EEEEE", locale);
                    long dayColor = AppTheme.colors(composer).mutedText;
                    long daySize = TextUnits.sp(11);
                    Icons2.Label(dayName, new LayoutWeightElement(1.0F, true), dayColor, daySize, null, null, new TextAlignSpec(3), 0, 0, null, composer, 3072,
                            0, 1968);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 5.0F));
            } else {
                composer.startReplaceGroup(-1303038957);
            }
            composer.endGroup(false);
            int blankCount;
            // cells holds leadingBlanks nulls followed by bucket indices; the nulls become
            // transparent, non-clickable placeholders.
            ArrayList blanks = new ArrayList<>(blankCount = leadingBlanks);
            for (int blank = 0; blank < blankCount; blank++) {
                blanks.add(null);
            }
            // IndexRange runs from 0 to size - 1 inclusive with step 1, so every bucket gets
            // exactly one cell.
            ArrayList cells = CollectionUtils.plus(blanks, CollectionUtils.toList(new IndexRange(0, buckets.size() - 1, 1)));
            ColumnPolicy gridPolicy = ColumnLayouts.columnPolicy(new SpacingDp(5.0F), AlignmentsHolder.start, composer, 6);
            int gridKeyHash = composer.compoundKeyHash;
            LocalMap gridLocals = composer.currentLocalMap();
            UiModifier gridMaterialized = SizeModifiers.materialize(composer, base);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor gridConstructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(gridConstructor);
            } else {
                composer.useNode();
            }
            IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, gridPolicy);
            IntRangeFactory.set(composer, NodeSetters.setLocalMap, gridLocals);
            KeyFactory gridSetKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), gridKeyHash)) {
                ComposeUtilsKt.reconcileSlot(gridKeyHash, composer, gridKeyHash, gridSetKeyHash);
            }
            IntRangeFactory.set(composer, NodeSetters.setModifier, gridMaterialized);
            composer.startReplaceGroup(1483055666);
            // chunked splits cells into rows of columns entries. The last row may be shorter and
            // is padded below. For example, 31 days with 2 blanks give 33 cells: four rows of 7
            // and one of 5.
            ArrayList rows = CollectionUtils.chunked(cells, columns);
            int rowCount = rows.size();
            int rowPosition = 0;
            while (rowPosition < rowCount) {
                Object rowItem = rows.get(rowPosition);
                rowPosition++;
                List row = (List) rowItem;
                UiModifier rowModifier = androidx.compose.foundation.layout.c.c(base, 1.0F);
                RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacingDp(5.0F), top, composer, 6);
                int rowKeyHash = composer.compoundKeyHash;
                LocalMap rowLocals = composer.currentLocalMap();
                UiModifier rowMaterialized = SizeModifiers.materialize(composer, rowModifier);
                ComposeUiNodes.COMPANION.getClass();
                NodeConstructor rowConstructor = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                IntRangeFactory.set(composer, NodeSetters.setLocalMap, rowLocals);
                KeyFactory rowSetKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                }
                IntRangeFactory.set(composer, NodeSetters.setModifier, rowMaterialized);
                composer.startReplaceGroup(71301074);
                for (Integer cellIndex : (List<Integer>) row) {
                    EquityPoint bucket;
                    if (cellIndex != null) {
                        bucket = (EquityPoint) buckets.get(cellIndex.intValue());
                    } else {
                        bucket = null;
                    }
                    long cellColor;
                    // Colour rules: a placeholder is transparent and a bucket without trades uses
                    // the divider colour. Otherwise the cell takes the sign colour (zero P&L
                    // counts as positive) at alpha clamp(|pnl| × 0.75 / scale + 0.25, 0.25, 1).
                    // With scale 100 and pnl -40 the alpha is 0.55, and the largest bucket gets 1.
                    if (bucket == null) {
                        cellColor = ColorValue.TRANSPARENT;
                    } else if (bucket.trades == 0) {
                        cellColor = emptyCellColor;
                    } else {
                        double bucketPnl = bucket.pnl;
                        long baseColor = bucketPnl >= 0.0 ? Colors.POSITIVE : Colors.NEGATIVE;
                        cellColor = ColorValue.withAlpha(IntRangeFactory.coerceIn((float) (Math.abs(bucketPnl) * 0.75 / scale + 0.25), 0.25F, 1.0F), baseColor);
                    }
                    if (!(1.0F > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    // Cells share the row width by weight 1. The 1.4 value is passed only for
                    // hourly periods and 1.0 for all others, and corners are rounded by 8.
                    UiModifier cellModifier = androidx.compose.foundation.a.b(SizeModifiers.clip(androidx.compose.foundation.layout.a.c(new LayoutWeightElement(1.0F
                            > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), period.equals("hour") ? 1.4F : 1.0F),
                            DpUnits.roundedCorner(8.0F)), cellColor, ShapeConstants.RECTANGLE);
                    UiModifier borderModifier;
                    // The selected bucket gets a 1.5 border in the primary text colour.
                    // Placeholders are never selected because their index is null.
                    if (cellIndex != null && cellIndex.intValue() == selected) {
                        borderModifier = ModifierStyles.border(base, 1.5F, highlightColor, DpUnits.roundedCorner(8.0F));
                    } else {
                        borderModifier = base;
                    }
                    UiModifier withBorder = cellModifier.then(borderModifier);
                    UiModifier clickModifier;
                    // Only real buckets get a click handler. It is remembered per cell and rebuilt
                    // when the selection state or the cell index changes, and SelectCellClick
                    // receives both.
                    if (cellIndex != null) {
                        composer.startReplaceGroup(-2145697004);
                        boolean clickChanged = composer.changed(selectedIndex) | composer.changed(cellIndex);
                        Object onClick = composer.rememberedValue();
                        if (clickChanged || onClick == empty) {
                            onClick = new SelectCellClick(cellIndex, selectedIndex, (byte) 14);
                            composer.updateRememberedValue(onClick);
                        }
                        clickModifier = androidx.compose.foundation.a.f(base, false, null, (ClickAction) onClick, 7);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-2145695936);
                        composer.endGroup(false);
                        clickModifier = base;
                    }
                    UiModifier cellFull = withBorder.then(clickModifier);
                    BoxPolicy boxPolicy = BoxLayouts.boxPolicy(AlignmentsHolder.center, false);
                    int cellKeyHash = composer.compoundKeyHash;
                    LocalMap cellLocals = composer.currentLocalMap();
                    UiModifier cellMaterialized = SizeModifiers.materialize(composer, cellFull);
                    ComposeUiNodes.COMPANION.getClass();
                    NodeConstructor cellConstructor = NodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(cellConstructor);
                    } else {
                        composer.useNode();
                    }
                    IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, boxPolicy);
                    IntRangeFactory.set(composer, NodeSetters.setLocalMap, cellLocals);
                    KeyFactory cellSetKeyHash = NodeSetters.setCompositeKeyHash;
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), cellKeyHash)) {
                        ComposeUtilsKt.reconcileSlot(cellKeyHash, composer, cellKeyHash, cellSetKeyHash);
                    }
                    IntRangeFactory.set(composer, NodeSetters.setModifier, cellMaterialized);
                    // Only real buckets get a text label. Placeholders open an empty replace group
                    // so the shared endGroup(false) stays balanced.
                    if (bucket != null) {
                        long time = bucket.time;
                        composer.startReplaceGroup(-2107425781);
                        // hashCode narrows the choice and equals confirms it. Only the exact
                        // strings "day", "hour" and "month" get their own cell patterns ("d",
                        // "HH", "MMM"); every other period, such as "week", uses "d/M".
                        int hashCode = period.hashCode();
                        String cellLabel;
                        if (hashCode != 99228) {
                            if (hashCode != 3208676) {
                                if (hashCode != 104080000 || !period.equals("month")) {
                                    cellLabel = formatDate(time, "d/M", locale);
                                } else {
                                    cellLabel = formatDate(time, "MMM", locale);
                                }
                            } else if (!period.equals("hour")) {
                                cellLabel = formatDate(time, "d/M", locale);
                            } else {
                                cellLabel = formatDate(time, "HH", locale);
                            }
                        } else if (period.equals("day")) {
                            cellLabel = formatDate(time, "d", locale);
                        } else {
                            cellLabel = formatDate(time, "d/M", locale);
                        }
                        long labelSize = TextUnits.sp(11);
                        FontWeights medium = FontWeights.MEDIUM;
                        long labelColor;
                        // Strongly filled cells use a fixed label colour constant. A cell counts
                        // as strong when it has trades and |pnl| / scale is above 0.45, which
                        // means alpha above about 0.59. Lighter cells use secondary text.
                        if (bucket.trades > 0 && Math.abs(bucket.pnl) / scale > 0.45) {
                            composer.startReplaceGroup(-206510481);
                            composer.endGroup(false);
                            labelColor = ColorUtils.color(4278914829L);
                        } else {
                            composer.startReplaceGroup(-206509461);
                            labelColor = AppTheme.colors(composer).secondaryText;
                            composer.endGroup(false);
                        }
                        Icons2.Label(cellLabel, null, labelColor, labelSize, medium, null, null, 1, 0, null, composer, 12610560, 0, 1890);
                    } else {
                        composer.startReplaceGroup(-2129611644);
                    }
                    composer.endGroup(false);
                    // The first call closes the label branch group and the second closes the
                    // cell's box node. One of each is needed per cell.
                    composer.endGroup(true);
                }
                composer.endGroup(false);
                composer.startReplaceGroup(71356794);
                // Pads a short last row with weight-1 spacers so its cells keep the width of cells
                // in full rows. For example, 5 cells in 7 columns add 2 spacers, and a full row
                // adds none.
                int padding = columns - row.size();
                for (int pad = 0; pad < padding; pad++) {
                    if (!(1.0F > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero");
                    }
                    Spacers.spacer(composer, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                }
                composer.endGroup(false);
                composer.endGroup(true);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BotReportSectionLambda(report, changed, (byte) 6);
        }
    }

    /**
     * One label and value row: the label on the left with weight 1, and a signed currency value on
     * the right tinted by sign. A divider follows unless last is set. emphasized switches to a
     * primary-text label in medium weight and a 15 sp bold value. Both flags default to false when
     * omitted.
     */
    public static final void renderStatRow(String label, double value, boolean emphasized, boolean last, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(227317384);
        // Slots: label in bits 0-1, value in bits 4-5, emphasized in bits 7-8 and last in bits
        // 10-11. Bits 2 and 3 of defaults mark emphasized and last as omitted, and those slots are
        // then set to 0x180 and 0xc00.
        int dirty = (composer.changed(label) ? 4 : 2) | changed | (composer.changedDouble(value) ? 32 : 16);
        int emphasizedDefault = defaults & 4;
        if (emphasizedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBool(emphasized) ? 256 : 128;
        }
        int lastDefault = defaults & 8;
        if (lastDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBool(last) ? 2048 : 1024;
        }
        // The same 0x493 / 1170 test as in renderTabRow, covering all four slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (emphasizedDefault != 0) {
                emphasized = false;
            }
            if (lastDefault != 0) {
                last = false;
            }
            DefaultModifier base = DefaultModifier.INSTANCE;
            UiModifier modifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(base, 1.0F), 0.0F, 9.0F,
                    1);
            VerticalAlign centerVertically = AlignmentsHolder.centerVertically;
            RowPolicy policy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = SizeModifiers.materialize(composer, modifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, policy);
            IntRangeFactory.set(composer, NodeSetters.setLocalMap, locals);
            KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            IntRangeFactory.set(composer, NodeSetters.setModifier, materialized);
            long labelColor;
            // Both branches open a replace group, and the single endGroup(false) after them closes
            // it.
            if (emphasized) {
                composer.startReplaceGroup(-561575337);
                labelColor = AppTheme.colors(composer).primaryText;
            } else {
                composer.startReplaceGroup(-561574507);
                labelColor = AppTheme.colors(composer).mutedText;
            }
            composer.endGroup(false);
            long labelSize = TextUnits.sp(13);
            FontWeights labelWeight = emphasized ? FontWeights.MEDIUM : null;
            // The label's own change bits (dirty & 0xe) are forwarded to Label, so it can skip
            // when only the value changed.
            Icons2.Label(label, new LayoutWeightElement(1.0F, true), labelColor, labelSize, labelWeight, null, null, 0, 0, null, composer, dirty & 0xe | 0xc00, 0,
                    2016);
            String valueText = ListsKt.isolate(formatSignedCurrency(value));
            ColorValue valueColor = signedColorFor(value);
            long valueTint;
            if (valueColor == null) {
                composer.startReplaceGroup(-561568073);
                valueTint = AppTheme.colors(composer).primaryText;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-561568817);
                composer.endGroup(false);
                valueTint = valueColor.value;
            }
            FontWeights valueWeight;
            long valueSize;
            if (emphasized) {
                valueWeight = FontWeights.BOLD;
                valueSize = TextUnits.sp(15);
            } else {
                valueWeight = FontWeights.MEDIUM;
                valueSize = TextUnits.sp(14);
            }
            Icons2.Label(valueText, null, valueTint, valueSize, valueWeight, null, null, 0, 0, null, composer, 0, 0, 2018);
            composer.endGroup(true);
            // The divider is drawn only when this is not the last row, so callers set last on the
            // final row of a list.
            if (!last) {
                composer.startReplaceGroup(-591305072);
                BoxLayouts.emptyBox(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base,
                        1.0F), 0.5F), AppTheme.colors(composer).divider, ShapeConstants.RECTANGLE), composer, 0);
            } else {
                composer.startReplaceGroup(-1176959622);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatRowLambda(label, value, emphasized, last, changed, defaults);
        }
    }

    /**
     * Builds the whole report body. It starts with an optional stale warning and the summary and
     * details cards. Only when the report has trades does it add, in this order, the period,
     * movers, equity, statistics, P&L, direction, market, exit-reason and recent sections.
     * Statistics icons are built on first use and kept in static fields that all calls share.
     */
    public static final void renderContent(BotReport report, boolean stale, UiComposer composer, int changed) {
        int tradeCount = report.tradeCount;
        composer.startRestartGroup(906187443);
        int dirty = changed | (composer.changedInstance(report) ? 4 : 2) | (composer.changedBool(stale) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ScreenRepository repository = StringsProvider.get(composer);
            AppStrings strings = repository.strings();
            DefaultModifier base = DefaultModifier.INSTANCE;
            // stale only adds a warning line in the negative colour above the column; the report
            // is still rendered in full.
            if (stale) {
                composer.startReplaceGroup(-1934169702);
                Icons2.Label(strings.staleWarning, null, Colors.NEGATIVE, TextUnits.sp(12), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 8.0F));
            } else {
                composer.startReplaceGroup(-1940112433);
            }
            composer.endGroup(false);
            UiModifier modifier = androidx.compose.foundation.layout.c.c(base, 1.0F);
            ColumnPolicy policy = ColumnLayouts.columnPolicy(Arrangements.top, AlignmentsHolder.start, composer, 0);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = SizeModifiers.materialize(composer, modifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, policy);
            IntRangeFactory.set(composer, NodeSetters.setLocalMap, locals);
            KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            IntRangeFactory.set(composer, NodeSetters.setModifier, materialized);
            composer.startReplaceGroup(-2015119559);
            // dirty & 0xe passes only the report's own change bits to the child sections, so they
            // can skip when the report instance is unchanged.
            int reportChanged = dirty & 0xe;
            renderSummary(report, composer, reportChanged);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 12.0F));
            renderDetails(report, composer, reportChanged);
            double winRate = report.winRate;
            ArrayList symbolStats = report.symbolStats;
            Map exitReasons = report.exitReasonStats;
            // With no trades, only summary and details are shown, and this endGroup closes the
            // replace group opened before the summary. The else path closes the same group at its
            // end instead.
            if (tradeCount == 0) {
                composer.endGroup(false);
            } else {
                String period = report.period;
                // Period title: "month", "week" and "hour" map to their own titles after a hash
                // check that equals confirms. Any other period, "day" among them, uses the daily
                // title.
                int hashCode = period.hashCode();
                String periodTitle;
                if (hashCode != 3208676) {
                    if (hashCode != 3645428) {
                        if (hashCode == 104080000 && period.equals("month")) {
                            periodTitle = strings.monthlyTitle;
                        } else {
                            periodTitle = strings.dailyTitle;
                        }
                    } else if (period.equals("week")) {
                        periodTitle = strings.weeklyTitle;
                    } else {
                        periodTitle = strings.dailyTitle;
                    }
                } else if (period.equals("hour")) {
                    periodTitle = strings.hourlyTitle;
                } else {
                    periodTitle = strings.dailyTitle;
                }
                renderSectionTitle(periodTitle, composer, 0);
                renderSection(LambdaHolders.rememberLambda(353765760, new BotReportSectionLambda(report, (byte) 7), composer), composer, 6);
                // The movers section is shown only when symbolStats has entries. The empty branch
                // opens a placeholder group so the shared endGroup stays balanced.
                if (!symbolStats.isEmpty()) {
                    composer.startReplaceGroup(-2014857548);
                    renderSectionTitle(strings.moversTitle, composer, 0);
                    renderMovers(symbolStats, composer, 0);
                } else {
                    composer.startReplaceGroup(-2021352699);
                }
                composer.endGroup(false);
                renderSectionTitle(strings.equityTitle, composer, 0);
                renderSection(LambdaHolders.rememberLambda(-347616983, new BotReportSectionLambda(report, (byte) 8), composer), composer, 6);
                renderSectionTitle(strings.statsTitle, composer, 0);
                long positive = Colors.POSITIVE;
                long negative = Colors.NEGATIVE;
                VectorIcon tradesIcon = TradeIcons.tradesIcon();
                String tradesLabel = strings.tradesLabel;
                String tradesValue = ListsKt.isolate(String.valueOf(tradeCount));
                long blue = MarketScreenKt.blueColor;
                StatItem tradesItem = new StatItem(tradesIcon, blue, tradesLabel, tradesValue, null, 48);
                VectorIcon gpsFixed = GpsIcons.gpsFixed;
                // Each icon is built lazily. The first call draws its path into a VectorBuilder
                // and stores the result in the static field, and later calls reuse it. The same
                // pattern repeats for every outlined icon below.
                if (gpsFixed == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.GpsFixed", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    long black = ColorValue.BLACK;
                    SolidFill fill = new SolidFill(black);
                    PathSteps path = ComposeUtilsKt.startPath(12.0F, 8.0F);
                    path.curveToRelative(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F);
                    path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                    path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
                    path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                    path.close();
                    path.moveTo(20.94F, 11.0F);
                    path.curveToRelative(-0.46F, -4.17F, -3.77F, -7.48F, -7.94F, -7.94F);
                    path.lineTo(13.0F, 1.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(2.06F);
                    path.curveTo(6.83F, 3.52F, 3.52F, 6.83F, 3.06F, 11.0F);
                    path.lineTo(1.0F, 11.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(2.06F);
                    path.curveToRelative(0.46F, 4.17F, 3.77F, 7.48F, 7.94F, 7.94F);
                    path.lineTo(11.0F, 23.0F);
                    path.horizontalLineToRelative(2.0F);
                    path.verticalLineToRelative(-2.06F);
                    path.curveToRelative(4.17F, -0.46F, 7.48F, -3.77F, 7.94F, -7.94F);
                    path.lineTo(23.0F, 13.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineToRelative(-2.06F);
                    path.close();
                    path.moveTo(12.0F, 19.0F);
                    path.curveToRelative(-3.87F, 0.0F, -7.0F, -3.13F, -7.0F, -7.0F);
                    path.reflectiveCurveToRelative(3.13F, -7.0F, 7.0F, -7.0F);
                    path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                    path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, fill);
                    gpsFixed = GpsIcons.gpsFixed = builder.build();
                }
                // Win rate is coloured positive at 50 or above, so 50.0 is positive and 49.9
                // negative. The icon tint and the value colour follow the same rule.
                long winRateTint = winRate >= 50.0 ? positive : negative;
                String winRateLabel = strings.winRateLabel;
                String winRateValue = ListsKt.isolate(percentText(winRate));
                long winRateValueTint = winRate >= 50.0 ? positive : negative;
                ColorValue winRateColor = new ColorValue(winRateValueTint);
                StatItem winRateItem = new StatItem(gpsFixed, winRateTint, winRateLabel, winRateValue, winRateColor, 32);
                VectorIcon winsIcon = ColorUtils.winsIcon();
                String winsLabel = strings.winsLabel;
                String winsValue = ListsKt.isolate(String.valueOf(report.winCount));
                ColorValue winsColor = new ColorValue(positive);
                StatItem winsItem = new StatItem(winsIcon, positive, winsLabel, winsValue, winsColor, 32);
                VectorIcon cancelIcon = DocumentIcons.cancel;
                if (cancelIcon == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.Cancel", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    long black = ColorValue.BLACK;
                    SolidFill fill = new SolidFill(black);
                    PathSteps path = ComposeUtilsKt.startPath(12.0F, 2.0F);
                    path.curveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F);
                    path.reflectiveCurveToRelative(4.47F, 10.0F, 10.0F, 10.0F);
                    path.reflectiveCurveToRelative(10.0F, -4.47F, 10.0F, -10.0F);
                    path.reflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F);
                    path.close();
                    path.moveTo(12.0F, 20.0F);
                    path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                    path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                    path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
                    path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
                    path.close();
                    path.moveTo(15.59F, 7.0F);
                    path.lineTo(12.0F, 10.59F);
                    path.lineTo(8.41F, 7.0F);
                    path.lineTo(7.0F, 8.41F);
                    path.lineTo(10.59F, 12.0F);
                    path.lineTo(7.0F, 15.59F);
                    path.lineTo(8.41F, 17.0F);
                    path.lineTo(12.0F, 13.41F);
                    path.lineTo(15.59F, 17.0F);
                    path.lineTo(17.0F, 15.59F);
                    path.lineTo(13.41F, 12.0F);
                    path.lineTo(17.0F, 8.41F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, fill);
                    cancelIcon = builder.build();
                    DocumentIcons.cancel = cancelIcon;
                }
                String lossesLabel = strings.lossesLabel;
                String lossesValue = ListsKt.isolate(String.valueOf(report.lossCount));
                ColorValue lossesColor = new ColorValue(negative);
                StatItem lossesItem = new StatItem(cancelIcon, negative, lossesLabel, lossesValue, lossesColor, 32);
                VectorIcon trendingUp = TrendUpIcons.trendingUp;
                if (trendingUp == null) {
                    VectorBuilder builder = new VectorBuilder("AutoMirrored.Outlined.TrendingUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    long black = ColorValue.BLACK;
                    SolidFill fill = new SolidFill(black);
                    PathSteps path = ComposeUtilsKt.startPathWithLine(16.0F, 6.0F, 2.29F, 2.29F);
                    path.lineToRelative(-4.88F, 4.88F);
                    path.lineToRelative(-4.0F, -4.0F);
                    path.lineTo(2.0F, 16.59F);
                    path.lineTo(3.41F, 18.0F);
                    path.lineToRelative(6.0F, -6.0F);
                    path.lineToRelative(4.0F, 4.0F);
                    path.lineToRelative(6.3F, -6.29F);
                    path.lineTo(22.0F, 12.0F);
                    path.verticalLineTo(6.0F);
                    path.horizontalLineToRelative(-6.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, fill);
                    trendingUp = builder.build();
                    TrendUpIcons.trendingUp = trendingUp;
                }
                String bestTradeLabel = strings.bestTradeLabel;
                String bestTradeValue = ListsKt.isolate(formatSignedCurrency(report.bestTrade));
                ColorValue bestTradeColor = new ColorValue(positive);
                StatItem bestTradeItem = new StatItem(trendingUp, positive, bestTradeLabel, bestTradeValue, bestTradeColor, 32);
                VectorIcon trendingDown = TrendDownIcons.trendingDown;
                if (trendingDown == null) {
                    VectorBuilder builder = new VectorBuilder("AutoMirrored.Outlined.TrendingDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    long black = ColorValue.BLACK;
                    SolidFill fill = new SolidFill(black);
                    PathSteps path = ComposeUtilsKt.startPathWithLine(16.0F, 18.0F, 2.29F, -2.29F);
                    path.lineToRelative(-4.88F, -4.88F);
                    path.lineToRelative(-4.0F, 4.0F);
                    path.lineTo(2.0F, 7.41F);
                    path.lineTo(3.41F, 6.0F);
                    path.lineToRelative(6.0F, 6.0F);
                    path.lineToRelative(4.0F, -4.0F);
                    path.lineToRelative(6.3F, 6.29F);
                    path.lineTo(22.0F, 12.0F);
                    path.verticalLineToRelative(6.0F);
                    path.horizontalLineToRelative(-6.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, fill);
                    trendingDown = builder.build();
                    TrendDownIcons.trendingDown = trendingDown;
                }
                String worstTradeLabel = strings.worstTradeLabel;
                String worstTradeValue = ListsKt.isolate(formatSignedCurrency(report.worstTrade));
                ColorValue worstTradeColor = new ColorValue(negative);
                StatItem worstTradeItem = new StatItem(trendingDown, negative, worstTradeLabel, worstTradeValue, worstTradeColor, 32);
                VectorIcon calculate = GpsIcons.calculate;
                if (calculate == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.Calculate", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    long black = ColorValue.BLACK;
                    SolidFill fill = new SolidFill(black);
                    PathSteps path = new PathSteps((byte) 1);
                    path.moveTo(19.0F, 3.0F);
                    path.horizontalLineTo(5.0F);
                    path.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                    path.verticalLineToRelative(14.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.verticalLineTo(5.0F);
                    path.curveTo(21.0F, 3.9F, 20.1F, 3.0F, 19.0F, 3.0F);
                    path.close();
                    path.moveTo(19.0F, 19.0F);
                    path.horizontalLineTo(5.0F);
                    path.verticalLineTo(5.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.verticalLineTo(19.0F);
                    path.close();
                    SolidFill fill1 = ComposeUtilsKt.addPathNextFill(builder, path.nodes, fill, black);
                    ArrayList minusNodes = new ArrayList<>(32);
                    minusNodes.add(new MoveNode(6.25F, 7.72F));
                    minusNodes.add(new HorizontalLineNode(5.0F));
                    minusNodes.add(new VerticalLineNode(1.5F));
                    minusNodes.add(new HorizontalLineNode(-5.0F));
                    CloseNode closeNode = CloseNode.INSTANCE;
                    minusNodes.add(closeNode);
                    VectorBuilder.addPath(builder, minusNodes, fill1);
                    SolidFill fill2 = new SolidFill(black);
                    ArrayList lowerEqualsNodes = new ArrayList<>(32);
                    lowerEqualsNodes.add(new MoveNode(13.0F, 15.75F));
                    lowerEqualsNodes.add(new HorizontalLineNode(5.0F));
                    lowerEqualsNodes.add(new VerticalLineNode(1.5F));
                    lowerEqualsNodes.add(new HorizontalLineNode(-5.0F));
                    lowerEqualsNodes.add(closeNode);
                    SolidFill fill3 = ComposeUtilsKt.addPathNextFill(builder, lowerEqualsNodes, fill2, black);
                    ArrayList upperEqualsNodes = new ArrayList<>(32);
                    upperEqualsNodes.add(new MoveNode(13.0F, 13.25F));
                    upperEqualsNodes.add(new HorizontalLineNode(5.0F));
                    upperEqualsNodes.add(new VerticalLineNode(1.5F));
                    upperEqualsNodes.add(new HorizontalLineNode(-5.0F));
                    upperEqualsNodes.add(closeNode);
                    SolidFill fill4 = ComposeUtilsKt.addPathNextFill(builder, upperEqualsNodes, fill3, black);
                    PathSteps plusPath = ComposeUtilsKt.startPathWithLine(8.0F, 18.0F, 1.5F, 0.0F);
                    plusPath.lineToRelative(0.0F, -2.0F);
                    plusPath.lineToRelative(2.0F, 0.0F);
                    plusPath.lineToRelative(0.0F, -1.5F);
                    plusPath.lineToRelative(-2.0F, 0.0F);
                    plusPath.lineToRelative(0.0F, -2.0F);
                    plusPath.lineToRelative(-1.5F, 0.0F);
                    plusPath.lineToRelative(0.0F, 2.0F);
                    plusPath.lineToRelative(-2.0F, 0.0F);
                    plusPath.lineToRelative(0.0F, 1.5F);
                    plusPath.lineToRelative(2.0F, 0.0F);
                    plusPath.close();
                    SolidFill fill5 = ComposeUtilsKt.addPathNextFill(builder, plusPath.nodes, fill4, black);
                    PathSteps timesPath = ComposeUtilsKt.startPathWithLine(14.09F, 10.95F, 1.41F, -1.41F);
                    timesPath.lineToRelative(1.41F, 1.41F);
                    timesPath.lineToRelative(1.06F, -1.06F);
                    timesPath.lineToRelative(-1.41F, -1.42F);
                    timesPath.lineToRelative(1.41F, -1.41F);
                    timesPath.lineToRelative(-1.06F, -1.06F);
                    timesPath.lineToRelative(-1.41F, 1.41F);
                    timesPath.lineToRelative(-1.41F, -1.41F);
                    timesPath.lineToRelative(-1.06F, 1.06F);
                    timesPath.lineToRelative(1.41F, 1.41F);
                    timesPath.lineToRelative(-1.41F, 1.42F);
                    timesPath.close();
                    VectorBuilder.addPath(builder, timesPath.nodes, fill5);
                    calculate = builder.build();
                    GpsIcons.calculate = calculate;
                }
                String averageLabel = strings.averageLabel;
                String averageValue = ListsKt.isolate(formatSignedCurrency(report.averagePnl));
                ColorValue averageColor = signedColorFor(report.averagePnl);
                long purple = MarketScreenKt.purpleColor;
                StatItem averageItem = new StatItem(calculate, purple, averageLabel, averageValue, averageColor, 32);
                VectorIcon profitFactorIcon = Icons2.profitFactorIcon();
                String profitFactorLabel = strings.profitFactorLabel;
                Number profitFactor = report.profitFactor;
                String profitFactorText;
                // Profit factor prints with two decimals in US format, or "∞" when it is null.
                if (profitFactor != null) {
                    Object[] args = new Object[1];
                    double doubleValue = profitFactor.doubleValue();
                    Locale locale = Locale.US;
                    args[0] = doubleValue;
                    profitFactorText = String.format(locale, "%.2f", Arrays.copyOf(args, 1));
                } else {
                    profitFactorText = "\u221e";
                }
                String profitFactorValue = ListsKt.isolate(profitFactorText);
                Number profitFactorCheck = report.profitFactor;
                // The tint is negative only when a value exists and is below 1. A null value and
                // 1.00 both count as positive.
                long profitFactorTint = profitFactorCheck != null && !(profitFactorCheck.doubleValue() >= 1.0) ? negative : positive;
                ColorValue profitFactorColor = new ColorValue(profitFactorTint);
                String profitFactorHint = strings.profitFactorHint;
                long amber = MarketScreenKt.amberColor;
                StatItem profitFactorItem = new StatItem(profitFactorIcon, amber, profitFactorLabel, profitFactorValue, profitFactorColor, profitFactorHint);
                VectorIcon southEast = WeatherIcons.southEast;
                if (southEast == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.SouthEast", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    long black = ColorValue.BLACK;
                    SolidFill fill = new SolidFill(black);
                    PathSteps path = new PathSteps((byte) 1);
                    path.moveTo(19.0F, 9.0F);
                    path.horizontalLineToRelative(-2.0F);
                    path.verticalLineToRelative(6.59F);
                    path.lineTo(5.41F, 4.0F);
                    path.lineTo(4.0F, 5.41F);
                    path.lineTo(15.59F, 17.0F);
                    path.horizontalLineTo(9.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(10.0F);
                    path.verticalLineTo(9.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, fill);
                    southEast = builder.build();
                    WeatherIcons.southEast = southEast;
                }
                String drawdownLabel = strings.drawdownLabel;
                // Drawdown is shown as a negative amount, so maxDrawdown 12.5 prints "-$12.50". A
                // zero drawdown prints "$0.00" and gets no colour.
                String drawdownValue = ListsKt.isolate(formatCurrency(-report.maxDrawdown));
                ColorValue drawdownColor = report.maxDrawdown > 0.0 ? new ColorValue(negative) : null;
                String drawdownHint = strings.drawdownHint;
                StatItem drawdownItem = new StatItem(southEast, negative, drawdownLabel, drawdownValue, drawdownColor, drawdownHint);
                VectorIcon scheduleIcon = TimeIcons.scheduleIcon();
                String durationLabel = strings.durationLabel;
                Number avgDuration = report.avgDurationMinutes;
                String durationText;
                // A null average duration leaves durationText null, and the em dash placeholder
                // below replaces it. The two branches open distinct replace groups so switching
                // between them is tracked.
                if (avgDuration == null) {
                    composer.startReplaceGroup(-2013278192);
                    composer.endGroup(false);
                    durationText = null;
                } else {
                    composer.startReplaceGroup(-2013278191);
                    int minutes = avgDuration.intValue();
                    ScreenRepository durationRepository = StringsProvider.get(composer);
                    // Minutes are split into the largest unit pair. 1530 minutes gives 1 day and 1
                    // hour (1530 / 1440 = 1, 90 / 60 = 1), 135 gives 2 hours and 15 minutes, and
                    // 45 gives 45 minutes.
                    if (minutes >= 1440) {
                        durationText = String.format(durationRepository.durationStrings.daysHoursFormat,
                                Arrays.copyOf(new Object[]{Integer.valueOf(minutes / 1440),
                                Integer.valueOf(minutes % 1440 / 60)}, 2));
                    } else if (minutes >= 60) {
                        durationText = String.format(durationRepository.durationStrings.hoursMinutesFormat,
                                Arrays.copyOf(new Object[]{Integer.valueOf(minutes / 60),
                                Integer.valueOf(minutes % 60)}, 2));
                    } else {
                        durationText = String.format(durationRepository.durationStrings.minutesFormat, Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1));
                    }
                    composer.endGroup(false);
                }
                String durationValue = durationText == null ? "\u2014" : durationText;
                // Duration uses the same purple as the average item and passes no value colour.
                StatItem durationItem = new StatItem(scheduleIcon, purple, durationLabel, durationValue, null, 48);
                VectorIcon fireIcon = FireIcons.localFireDepartment;
                if (fireIcon == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.LocalFireDepartment", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    long black = ColorValue.BLACK;
                    SolidFill fill = new SolidFill(black);
                    PathSteps path = ComposeUtilsKt.startPathWithLine(16.0F, 6.0F, -0.44F, 0.55F);
                    path.curveToRelative(-0.42F, 0.52F, -0.98F, 0.75F, -1.54F, 0.75F);
                    path.curveTo(13.0F, 7.3F, 12.0F, 6.52F, 12.0F, 5.3F);
                    path.verticalLineTo(2.0F);
                    path.curveToRelative(0.0F, 0.0F, -8.0F, 4.0F, -8.0F, 11.0F);
                    path.curveToRelative(0.0F, 4.42F, 3.58F, 8.0F, 8.0F, 8.0F);
                    path.reflectiveCurveToRelative(8.0F, -3.58F, 8.0F, -8.0F);
                    path.curveTo(20.0F, 10.04F, 18.39F, 7.38F, 16.0F, 6.0F);
                    path.close();
                    path.moveTo(12.0F, 19.0F);
                    path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.87F, -2.0F, -1.94F);
                    path.curveToRelative(0.0F, -0.51F, 0.2F, -0.99F, 0.58F, -1.36F);
                    path.lineToRelative(1.42F, -1.4F);
                    path.lineToRelative(1.43F, 1.4F);
                    path.curveTo(13.8F, 16.07F, 14.0F, 16.55F, 14.0F, 17.06F);
                    path.curveTo(14.0F, 18.13F, 13.1F, 19.0F, 12.0F, 19.0F);
                    path.close();
                    path.moveTo(15.96F, 17.5F);
                    path.lineTo(15.96F, 17.5F);
                    path.curveToRelative(0.04F, -0.36F, 0.22F, -1.89F, -1.13F, -3.22F);
                    path.lineToRelative(0.0F, 0.0F);
                    path.lineTo(12.0F, 11.5F);
                    path.lineToRelative(-2.83F, 2.78F);
                    path.lineToRelative(0.0F, 0.0F);
                    path.curveToRelative(-1.36F, 1.34F, -1.17F, 2.88F, -1.13F, 3.22F);
                    path.curveTo(6.79F, 16.4F, 6.0F, 14.79F, 6.0F, 13.0F);
                    path.curveToRelative(0.0F, -3.16F, 2.13F, -5.65F, 4.03F, -7.25F);
                    path.curveToRelative(0.23F, 1.99F, 1.93F, 3.55F, 3.99F, 3.55F);
                    path.curveToRelative(0.78F, 0.0F, 1.54F, -0.23F, 2.18F, -0.66F);
                    path.curveTo(17.34F, 9.78F, 18.0F, 11.35F, 18.0F, 13.0F);
                    path.curveTo(18.0F, 14.79F, 17.21F, 16.4F, 15.96F, 17.5F);
                    path.close();
                    VectorBuilder.addPath(builder, path.nodes, fill);
                    fireIcon = builder.build();
                    FireIcons.localFireDepartment = fireIcon;
                }
                String winStreakLabel = strings.winStreakLabel;
                String winStreakValue = ListsKt.isolate(String.valueOf(report.winStreak));
                ColorValue winStreakColor = new ColorValue(positive);
                StatItem winStreakItem = new StatItem(fireIcon, positive, winStreakLabel, winStreakValue, winStreakColor, 32);
                VectorIcon thunderstorm = WeatherIcons.thunderstorm;
                if (thunderstorm == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.Thunderstorm", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    long black = ColorValue.BLACK;
                    SolidFill fill = new SolidFill(black);
                    PathSteps path = ComposeUtilsKt.startPath(17.92F, 7.02F);
                    path.curveTo(17.45F, 4.18F, 14.97F, 2.0F, 12.0F, 2.0F);
                    path.curveTo(9.82F, 2.0F, 7.83F, 3.18F, 6.78F, 5.06F);
                    path.curveTo(4.09F, 5.41F, 2.0F, 7.74F, 2.0F, 10.5F);
                    path.curveTo(2.0F, 13.53F, 4.47F, 16.0F, 7.5F, 16.0F);
                    path.horizontalLineToRelative(10.0F);
                    path.curveToRelative(2.48F, 0.0F, 4.5F, -2.02F, 4.5F, -4.5F);
                    path.curveTo(22.0F, 9.16F, 20.21F, 7.23F, 17.92F, 7.02F);
                    path.close();
                    path.moveTo(17.5F, 14.0F);
                    path.horizontalLineToRelative(-10.0F);
                    path.curveTo(5.57F, 14.0F, 4.0F, 12.43F, 4.0F, 10.5F);
                    path.curveToRelative(0.0F, -1.74F, 1.31F, -3.23F, 3.04F, -3.46F);
                    path.lineToRelative(0.99F, -0.13F);
                    path.lineToRelative(0.49F, -0.87F);
                    path.curveTo(9.23F, 4.78F, 10.56F, 4.0F, 12.0F, 4.0F);
                    path.curveToRelative(1.94F, 0.0F, 3.63F, 1.44F, 3.95F, 3.35F);
                    path.lineToRelative(0.25F, 1.52F);
                    path.lineToRelative(1.54F, 0.14F);
                    path.curveTo(19.01F, 9.13F, 20.0F, 10.22F, 20.0F, 11.5F);
                    path.curveTo(20.0F, 12.88F, 18.88F, 14.0F, 17.5F, 14.0F);
                    path.close();
                    SolidFill fill1 = ComposeUtilsKt.addPathNextFill(builder, path.nodes, fill, black);
                    PathSteps rightBolt = ComposeUtilsKt.startPathWithLine(14.8F, 17.0F, -2.9F, 3.32F);
                    rightBolt.lineToRelative(2.0F, 1.0F);
                    rightBolt.lineToRelative(-2.35F, 2.68F);
                    rightBolt.lineToRelative(2.65F, 0.0F);
                    rightBolt.lineToRelative(2.9F, -3.32F);
                    rightBolt.lineToRelative(-2.0F, -1.0F);
                    rightBolt.lineToRelative(2.35F, -2.68F);
                    rightBolt.close();
                    SolidFill fill2 = ComposeUtilsKt.addPathNextFill(builder, rightBolt.nodes, fill1, black);
                    PathSteps leftBolt = ComposeUtilsKt.startPathWithLine(8.8F, 17.0F, -2.9F, 3.32F);
                    leftBolt.lineToRelative(2.0F, 1.0F);
                    leftBolt.lineToRelative(-2.35F, 2.68F);
                    leftBolt.lineToRelative(2.65F, 0.0F);
                    leftBolt.lineToRelative(2.9F, -3.32F);
                    leftBolt.lineToRelative(-2.0F, -1.0F);
                    leftBolt.lineToRelative(2.35F, -2.68F);
                    leftBolt.close();
                    VectorBuilder.addPath(builder, leftBolt.nodes, fill2);
                    thunderstorm = builder.build();
                    WeatherIcons.thunderstorm = thunderstorm;
                }
                String lossStreakLabel = strings.lossStreakLabel;
                String lossStreakValue = ListsKt.isolate(String.valueOf(report.lossStreak));
                ColorValue lossStreakColor = new ColorValue(negative);
                StatItem lossStreakItem = new StatItem(thunderstorm, negative, lossStreakLabel, lossStreakValue, lossStreakColor, 32);
                VectorIcon barChart = LambdaHolders.barChartIcon;
                if (barChart == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.BarChart", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.FILL_TYPE;
                    long black = ColorValue.BLACK;
                    SolidFill fill = new SolidFill(black);
                    ArrayList leftBar = new ArrayList<>(32);
                    leftBar.add(new MoveNode(4.0F, 9.0F));
                    leftBar.add(new HorizontalLineNode(4.0F));
                    leftBar.add(new VerticalLineNode(11.0F));
                    leftBar.add(new HorizontalLineNode(-4.0F));
                    CloseNode closeNode = CloseNode.INSTANCE;
                    leftBar.add(closeNode);
                    VectorBuilder.addPath(builder, leftBar, fill);
                    SolidFill fill1 = new SolidFill(black);
                    ArrayList rightBar = new ArrayList<>(32);
                    rightBar.add(new MoveNode(16.0F, 13.0F));
                    rightBar.add(new HorizontalLineNode(4.0F));
                    rightBar.add(new VerticalLineNode(7.0F));
                    rightBar.add(new HorizontalLineNode(-4.0F));
                    rightBar.add(closeNode);
                    SolidFill fill2 = ComposeUtilsKt.addPathNextFill(builder, rightBar, fill1, black);
                    ArrayList middleBar = new ArrayList<>(32);
                    middleBar.add(new MoveNode(10.0F, 4.0F));
                    middleBar.add(new HorizontalLineNode(4.0F));
                    middleBar.add(new VerticalLineNode(16.0F));
                    middleBar.add(new HorizontalLineNode(-4.0F));
                    middleBar.add(closeNode);
                    VectorBuilder.addPath(builder, middleBar, fill2);
                    barChart = builder.build();
                    LambdaHolders.barChartIcon = barChart;
                }
                String volumeLabel = strings.volumeLabel;
                String volumeValue = ListsKt.isolate(formatCurrency(report.volume));
                StatItem volumeItem = new StatItem(barChart, blue, volumeLabel, volumeValue, null, 48);
                // Fourteen stat items are listed in a fixed display order and handed to
                // StatListLambda for the statistics section.
                StatItem[] items = new StatItem[14];
                VectorIcon openCountIcon = Providers.openCountIcon();
                String openCountLabel = strings.openCountLabel;
                String openCountValue = ListsKt.isolate(String.valueOf(report.openCount));
                long grey = MarketScreenKt.greyColor;
                StatItem openCountItem = new StatItem(openCountIcon, grey, openCountLabel, openCountValue, null, 48);
                items[0] = tradesItem;
                items[1] = winRateItem;
                items[2] = winsItem;
                items[3] = lossesItem;
                items[4] = bestTradeItem;
                items[5] = worstTradeItem;
                items[6] = averageItem;
                items[7] = profitFactorItem;
                items[8] = drawdownItem;
                items[9] = durationItem;
                items[10] = winStreakItem;
                items[11] = lossStreakItem;
                items[12] = volumeItem;
                items[13] = openCountItem;
                List statItems = ListsKt.listOf(items);
                renderSection(LambdaHolders.rememberLambda(-653251512, new StatListLambda(statItems, (byte) 6), composer), composer, 6);
                renderSectionTitle(strings.pnlLabel, composer, 0);
                renderSection(LambdaHolders.rememberLambda(-958886041, new SummaryLambda(strings, report), composer), composer, 6);
                // A direction entry is created only when its key is present in directionStats. The
                // section appears when at least one of "long" and "short" is present.
                TradeStats longStats = (TradeStats) report.directionStats.get("long");
                LegendEntry longEntry;
                if (longStats != null) {
                    String longLabel = repository.longLabel;
                    ColorValue longColor = new ColorValue(positive);
                    longEntry = new LegendEntry(longLabel, longColor, longStats);
                } else {
                    longEntry = null;
                }
                TradeStats shortStats = (TradeStats) report.directionStats.get("short");
                LegendEntry shortEntry;
                if (shortStats != null) {
                    String shortLabel = repository.shortLabel;
                    ColorValue shortColor = new ColorValue(negative);
                    shortEntry = new LegendEntry(shortLabel, shortColor, shortStats);
                } else {
                    shortEntry = null;
                }
                // listOfNotNull drops the missing direction, so the list holds zero, one or two
                // entries in long-then-short order.
                ArrayList directionEntries = NullFilters.listOfNotNull(new LegendEntry[]{longEntry, shortEntry});
                if (!directionEntries.isEmpty()) {
                    composer.startReplaceGroup(-2012239133);
                    renderSectionTitle(strings.directionTitle, composer, 0);
                    renderSection(LambdaHolders.rememberLambda(753320205, new TagLambda(directionEntries, report, (byte) 0), composer), composer, 6);
                } else {
                    composer.startReplaceGroup(-2021352699);
                }
                composer.endGroup(false);
                TradeStats spotStats = (TradeStats) report.marketStats.get("spot");
                LegendEntry spotEntry;
                if (spotStats != null) {
                    String spotLabel = repository.spotLabel;
                    ColorValue spotColor = new ColorValue(blue);
                    spotEntry = new LegendEntry(spotLabel, spotColor, spotStats);
                } else {
                    spotEntry = null;
                }
                TradeStats futuresStats = (TradeStats) report.marketStats.get("futures");
                LegendEntry futuresEntry;
                if (futuresStats != null) {
                    String futuresLabel = repository.futuresLabel;
                    ColorValue futuresColor = new ColorValue(amber);
                    futuresEntry = new LegendEntry(futuresLabel, futuresColor, futuresStats);
                } else {
                    futuresEntry = null;
                }
                ArrayList marketEntries = NullFilters.listOfNotNull(new LegendEntry[]{spotEntry, futuresEntry});
                // The market section needs both "spot" and "futures" entries; a single market on
                // its own is not broken out.
                if (marketEntries.size() > 1) {
                    composer.startReplaceGroup(-2011918593);
                    renderSectionTitle(strings.marketTitle, composer, 0);
                    renderSection(LambdaHolders.rememberLambda(447685676, new TagLambda(marketEntries, report, (byte) 1), composer), composer, 6);
                } else {
                    composer.startReplaceGroup(-2021352699);
                }
                composer.endGroup(false);
                // Exit reasons are looked up under five fixed keys in display order. A missing key
                // gives null stats and is filtered out below.
                PairOf[] reasons = new PairOf[5];
                String targetName = strings.targetName;
                ColorValue targetColor = new ColorValue(positive);
                Object targetStats = exitReasons.get("target");
                LegendEntry targetEntry = new LegendEntry(targetName, targetColor, targetStats);
                reasons[0] = new PairOf("target", targetEntry);
                String stopName = strings.stopName;
                ColorValue stopColor = new ColorValue(negative);
                Object stopStats = exitReasons.get("stop");
                LegendEntry stopEntry = new LegendEntry(stopName, stopColor, stopStats);
                reasons[1] = new PairOf("stop", stopEntry);
                String trailingName = strings.trailingName;
                ColorValue trailingColor = new ColorValue(amber);
                Object trailingStats = exitReasons.get("trailing");
                LegendEntry trailingEntry = new LegendEntry(trailingName, trailingColor, trailingStats);
                reasons[2] = new PairOf("trailing", trailingEntry);
                String manualName = strings.manualName;
                ColorValue manualColor = new ColorValue(blue);
                Object manualStats = exitReasons.get("manual");
                LegendEntry manualEntry = new LegendEntry(manualName, manualColor, manualStats);
                reasons[3] = new PairOf("manual", manualEntry);
                String otherName = strings.otherName;
                ColorValue otherColor = new ColorValue(grey);
                Object otherStats = exitReasons.get("other");
                LegendEntry otherEntry = new LegendEntry(otherName, otherColor, otherStats);
                reasons[4] = new PairOf("other", otherEntry);
                Iterable reasonPairs = ListsKt.listOf(reasons);
                ArrayList exitEntries = new ArrayList<>();
                for (PairOf reason : (Iterable<PairOf>) reasonPairs) {
                    LegendEntry entry = (LegendEntry) reason.second;
                    TradeStats stats = (TradeStats) entry.stats;
                    LegendEntry withStats;
                    // A reason is kept only when its stats exist and its count is positive. It is
                    // then copied into a new entry with the same label and colour, so a "stop"
                    // entry with count 0 is dropped.
                    if (stats != null) {
                        if (stats.count <= 0) {
                            stats = null;
                        }
                        if (stats != null) {
                            Object entryLabel = entry.label;
                            Object entryColor = entry.color;
                            withStats = new LegendEntry(entryLabel, entryColor, stats);
                        } else {
                            withStats = null;
                        }
                    } else {
                        withStats = null;
                    }
                    if (withStats != null) {
                        exitEntries.add(withStats);
                    }
                }
                // The exit-reasons section appears only if at least one reason survived the
                // filter.
                if (!exitEntries.isEmpty()) {
                    composer.startReplaceGroup(-2011275715);
                    renderSectionTitle(strings.exitReasonsTitle, composer, 0);
                    renderSection(LambdaHolders.rememberLambda(142051147, new TagLambda(exitEntries, report, (byte) 2), composer), composer, 6);
                } else {
                    composer.startReplaceGroup(-2021352699);
                }
                composer.endGroup(false);
                if (!symbolStats.isEmpty()) {
                    composer.startReplaceGroup(-2011135254);
                    renderSectionTitle(strings.recentTitle, composer, 0);
                    renderSection(LambdaHolders.rememberLambda(-163583382, new BotReportSectionLambda(report, (byte) 0), composer), composer, 6);
                } else {
                    composer.startReplaceGroup(-2021352699);
                }
                composer.endGroup(false);
                // Closes the replace group opened before the summary on the path with trades. The
                // endGroup(true) after it closes the column node.
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionFunction(report, stale, changed, (byte) 1);
        }
    }

    /**
     * Section heading: an 18 spacer, then the title in medium secondary text at 13 sp. The title's
     * change bits are forwarded with dirty & 0xe.
     */
    public static final void renderSectionTitle(String title, UiComposer composer, int changed) {
        composer.startRestartGroup(1396241118);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            DefaultModifier base = DefaultModifier.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 18.0F));
            long color = AppTheme.colors(composer).secondaryText;
            FontWeights medium = FontWeights.MEDIUM;
            long size = TextUnits.sp(13);
            Icons2.Label(title, androidx.compose.foundation.layout.a.o(base, 4.0F, 0.0F, 0.0F, 8.0F, 6), color, size, medium, null, null, 0, 0,
                    null, composer, dirty & 0xe | 0x6c30, 0, 2016);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new NodeAction(title, changed, (byte) 4);
        }
    }

    /**
     * Draws a horizontal bar: a track in the divider colour with a filled part in color whose
     * width share is fraction clamped to [0, 1]. A fraction of 1.3 therefore draws a full bar and
     * -0.2 an empty one. thin gives height 4 instead of 6 and defaults to false when omitted.
     */
    public static final void renderProgressBar(float fraction, long color, boolean thin, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(-1346441937);
        int dirty = (composer.changedFloat(fraction) ? 4 : 2) | changed | (composer.changedLong(color) ? 32 : 16);
        int thinDefault = defaults & 4;
        if (thinDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBool(thin) ? 256 : 128;
        }
        // Masking with 0x93 and comparing with 146 covers only three slots (fraction, color,
        // thin). All three must be known to be the same for the body to be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            if (thinDefault != 0) {
                thin = false;
            }
            float height;
            // The same height is used for the track and the fill, so the fill never sticks out of
            // the track.
            if (thin) {
                height = 4.0F;
            } else {
                height = 6.0F;
            }
            DefaultModifier base = DefaultModifier.INSTANCE;
            UiModifier track = SizeModifiers.clip(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base, 1.0F), height),
                    DpUnits.roundedCorner(3.0F));
            long trackColor = AppTheme.colors(composer).divider;
            ShapeSpec rectangle = ShapeConstants.RECTANGLE;
            UiModifier trackBackground = androidx.compose.foundation.a.b(track, trackColor, rectangle);
            BoxPolicy policy = BoxLayouts.boxPolicy(AlignmentsHolder.centerStart, false);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = SizeModifiers.materialize(composer, trackBackground);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, policy);
            IntRangeFactory.set(composer, NodeSetters.setLocalMap, locals);
            KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            IntRangeFactory.set(composer, NodeSetters.setModifier, materialized);
            // The fill is clamped here rather than by callers, so renderBreakdown and
            // renderRankedBars may pass ratios above 1.
            BoxLayouts.emptyBox(androidx.compose.foundation.a.b(SizeModifiers.clip(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base,
                    IntRangeFactory.coerceIn(fraction, 0.0F, 1.0F)), height), DpUnits.roundedCorner(3.0F)), color, rectangle), composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MeterLambda(fraction, color, thin, changed, defaults);
        }
    }

    /**
     * Draws one block per LegendEntry: a colour dot with label and bold P&L, then a bar showing
     * the entry's share of totalTrades. Below the bar comes a trades and win-rate line, and
     * dividers separate the blocks.
     */
    public static final void renderRankedBars(ArrayList entries, int totalTrades, UiComposer composer, int changed) {
        composer.startRestartGroup(-736911798);
        // Same slot layout as renderLegend: entries in bits 0-1, totalTrades in bits 4-5.
        int dirty = changed | (composer.changedInstance(entries) ? 4 : 2) | (composer.changedInt(totalTrades) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppStrings strings = StringsProvider.get(composer).strings();
            int size = entries.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object item = entries.get(position);
                position++;
                int nextIndex = index + 1;
                if (index < 0) {
                    ListsKt.throwCountOverflow();
                    throw null;
                }
                LegendEntry entry = (LegendEntry) item;
                String label = (String) entry.label;
                long color = ((ColorValue) entry.color).value;
                TradeStats stats = (TradeStats) entry.stats;
                DefaultModifier base = DefaultModifier.INSTANCE;
                UiModifier columnModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(base, 1.0F), 0.0F,
                        10.0F, 1);
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, AlignmentsHolder.start, composer, 0);
                int columnKeyHash = composer.compoundKeyHash;
                LocalMap columnLocals = composer.currentLocalMap();
                UiModifier columnMaterialized = SizeModifiers.materialize(composer, columnModifier);
                ComposeUiNodes.COMPANION.getClass();
                NodeConstructor constructor = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                KeyFactory setMeasurePolicy = NodeSetters.setMeasurePolicy;
                IntRangeFactory.set(composer, setMeasurePolicy, columnPolicy);
                KeyFactory setLocalMap = NodeSetters.setLocalMap;
                IntRangeFactory.set(composer, setLocalMap, columnLocals);
                KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                KeyFactory setModifier = NodeSetters.setModifier;
                IntRangeFactory.set(composer, setModifier, columnMaterialized);
                VerticalAlign centerVertically = AlignmentsHolder.centerVertically;
                RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int rowKeyHash = composer.compoundKeyHash;
                LocalMap rowLocals = composer.currentLocalMap();
                UiModifier rowMaterialized = SizeModifiers.materialize(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                IntRangeFactory.set(composer, setMeasurePolicy, rowPolicy);
                IntRangeFactory.set(composer, setLocalMap, rowLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                IntRangeFactory.set(composer, setModifier, rowMaterialized);
                UiModifier dotModifier = SizeModifiers.clip(androidx.compose.foundation.layout.c.j(base, 8.0F), DpUnits.circle());
                ShapeSpec rectangle = ShapeConstants.RECTANGLE;
                BoxLayouts.emptyBox(androidx.compose.foundation.a.b(dotModifier, color, rectangle), composer, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
                long primaryText = AppTheme.colors(composer).primaryText;
                FontWeights medium = FontWeights.MEDIUM;
                long labelSize = TextUnits.sp(14);
                Icons2.Label(label, new LayoutWeightElement(1.0F, true), primaryText, labelSize, medium, null, null, 0, 0, null, composer, 27648, 0, 2016);
                double pnl = stats.pnl;
                int count = stats.count;
                String pnlText = ListsKt.isolate(formatSignedCurrency(pnl));
                ColorValue pnlColor = signedColorFor(stats.pnl);
                long pnlTint;
                if (pnlColor == null) {
                    composer.startReplaceGroup(112843202);
                    pnlTint = AppTheme.colors(composer).primaryText;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(112842365);
                    composer.endGroup(false);
                    pnlTint = pnlColor.value;
                }
                FontWeights bold = FontWeights.BOLD;
                Icons2.Label(pnlText, null, pnlTint, TextUnits.sp(14), bold, null, null, 0, 0, null, composer, 27648, 0, 2018);
                ComposeUtilsKt.endNodeSpacer(composer, true, base, 6.0F, composer);
                // The bar fraction is count / max(totalTrades, 1), so 6 of 24 gives 0.25. thin is
                // omitted (defaults bit 4), so the bar is 6 high.
                renderProgressBar((float) count / (totalTrades < 1 ? 1 : totalTrades), color, false, composer, 0, 4);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 4.0F));
                String statsFormat = strings.statsFormat;
                String countText = ListsKt.isolate(String.valueOf(count));
                double winsPercent = stats.wins * 100.0;
                if (count < 1) {
                    count = 1;
                }
                Icons2.Label(String.format(statsFormat, Arrays.copyOf(new Object[]{countText, ListsKt.isolate(percentText(winsPercent / count))}, 2)), null, AppTheme.colors(composer).mutedText,
                        TextUnits.sp(11), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                composer.endGroup(true);
                if (index < entries.size() - 1) {
                    composer.startReplaceGroup(-893942183);
                    BoxLayouts.emptyBox(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base,
                            1.0F), 0.5F), AppTheme.colors(composer).divider, rectangle), composer, 0);
                } else {
                    composer.startReplaceGroup(-1970173199);
                }
                composer.endGroup(false);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RankedLambda(entries, totalTrades, changed, (byte) 1);
        }
    }

    /**
     * Rows of StatItem, each with a tinted icon badge, a label with an optional hint, and a bold
     * value. The value is coloured by valueColor or falls back to primary text. Dividers start
     * after the badge column.
     */
    public static final void renderInfoList(List items, UiComposer composer, int changed) {
        composer.startRestartGroup(233831057);
        int dirty = changed | (composer.changedInstance(items) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Iterator iterator = items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    ListsKt.throwCountOverflow();
                    throw null;
                }
                StatItem statItem = (StatItem) item;
                DefaultModifier base = DefaultModifier.INSTANCE;
                UiModifier rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.c(base, 1.0F), 0.0F,
                        9.0F, 1);
                VerticalAlign centerVertically = AlignmentsHolder.centerVertically;
                RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                int rowKeyHash = composer.compoundKeyHash;
                LocalMap rowLocals = composer.currentLocalMap();
                UiModifier rowMaterialized = SizeModifiers.materialize(composer, rowModifier);
                ComposeUiNodes.COMPANION.getClass();
                NodeConstructor constructor = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                KeyFactory setMeasurePolicy = NodeSetters.setMeasurePolicy;
                IntRangeFactory.set(composer, setMeasurePolicy, rowPolicy);
                KeyFactory setLocalMap = NodeSetters.setLocalMap;
                IntRangeFactory.set(composer, setLocalMap, rowLocals);
                KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                KeyFactory setModifier = NodeSetters.setModifier;
                IntRangeFactory.set(composer, setModifier, rowMaterialized);
                UiModifier badgeModifier = SizeModifiers.clip(androidx.compose.foundation.layout.c.j(base, 32.0F), DpUnits.roundedCorner(9.0F));
                // The badge background is the item's tint at 16% alpha, while the icon inside uses
                // the full tint.
                long badgeColor = ColorValue.withAlpha(0.16F, statItem.tint);
                ShapeSpec rectangle = ShapeConstants.RECTANGLE;
                UiModifier badgeBackground = androidx.compose.foundation.a.b(badgeModifier, badgeColor, rectangle);
                BoxPolicy boxPolicy = BoxLayouts.boxPolicy(AlignmentsHolder.center, false);
                int boxKeyHash = composer.compoundKeyHash;
                LocalMap boxLocals = composer.currentLocalMap();
                UiModifier boxMaterialized = SizeModifiers.materialize(composer, badgeBackground);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                IntRangeFactory.set(composer, setMeasurePolicy, boxPolicy);
                IntRangeFactory.set(composer, setLocalMap, boxLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                IntRangeFactory.set(composer, setModifier, boxMaterialized);
                VectorIcon icon = statItem.icon;
                long tint = statItem.tint;
                IconViews.icon(icon, null, androidx.compose.foundation.layout.c.j(base, 18.0F), tint, composer, 432, 0);
                composer.endGroup(true);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 12.0F));
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, AlignmentsHolder.start, composer, 0);
                int columnKeyHash = composer.compoundKeyHash;
                LocalMap columnLocals = composer.currentLocalMap();
                UiModifier columnMaterialized = SizeModifiers.materialize(composer, weight);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                IntRangeFactory.set(composer, setMeasurePolicy, columnPolicy);
                IntRangeFactory.set(composer, setLocalMap, columnLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                    ComposeUtilsKt.reconcileSlot(columnKeyHash, composer, columnKeyHash, setKeyHash);
                }
                IntRangeFactory.set(composer, setModifier, columnMaterialized);
                Icons2.Label(statItem.label, null, AppTheme.colors(composer).primaryText, TextUnits.sp(14), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                // The hint is optional. Each branch opens a distinct replace group, so adding or
                // removing a hint between recompositions is tracked.
                String hint = statItem.hint;
                if (hint == null) {
                    composer.startReplaceGroup(-100534559);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-100534558);
                    Icons2.Label(hint, null, AppTheme.colors(composer).mutedText, TextUnits.sp(11), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
                String valueText = statItem.value;
                ColorValue valueColor = statItem.valueColor;
                long valueTint;
                if (valueColor == null) {
                    composer.startReplaceGroup(514683353);
                    valueTint = AppTheme.colors(composer).primaryText;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(514682516);
                    composer.endGroup(false);
                    valueTint = valueColor.value;
                }
                FontWeights bold = FontWeights.BOLD;
                Icons2.Label(valueText, null, valueTint, TextUnits.sp(15), bold, null, null, 0, 0, null, composer, 27648, 0, 2018);
                composer.endGroup(true);
                // Dividers follow every row except the last and are offset by 44, the badge's 32
                // plus the 12 spacer.
                if (index < items.size() - 1) {
                    composer.startReplaceGroup(-1424678863);
                    BoxLayouts.emptyBox(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.a.o(base,
                            44.0F, 0.0F, 0.0F, 0.0F, 14), 1.0F), 0.5F), AppTheme.colors(composer).divider, rectangle), composer, 0);
                } else {
                    composer.startReplaceGroup(-1240991152);
                }
                composer.endGroup(false);
                index = nextIndex;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatListLambda(items, changed, (byte) 5);
        }
    }

    /**
     * A card holding a document icon in the positive colour and one paragraph of details text at
     * 21 sp line height.
     */
    public static final void renderDetails(BotReport report, UiComposer composer, int changed) {
        composer.startRestartGroup(-334265352);
        int dirty = changed | (composer.changedInstance(report) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            AppStrings strings = StringsProvider.get(composer).strings();
            int tradeCount = report.tradeCount;
            SymbolResult best = report.bestSymbol;
            SymbolResult worst = report.worstSymbol;
            List lines;
            // With no trades, the paragraph is just strings.noDetails.
            if (tradeCount == 0) {
                lines = ListsKt.singletonList(strings.noDetails);
            } else {
                // detailsFormat receives eight arguments in this order: trades, wins, losses, win
                // rate, total P&L, average win, average loss and expectancy.
                String details = String.format(strings.detailsFormat,
                        Arrays.copyOf(new Object[]{ListsKt.isolate(String.valueOf(tradeCount)), ListsKt.isolate(String.valueOf(report.winCount)),
                        ListsKt.isolate(String.valueOf(report.lossCount)), ListsKt.isolate(percentText(report.winRate)), ListsKt.isolate(formatSignedCurrency(report.totalPnl)), ListsKt.isolate(formatCurrency(report.averageWin)), ListsKt.isolate(formatCurrency(report.averageLoss)),
                        ListsKt.isolate(formatSignedCurrency(report.expectancy))}, 8));
                String openText = null;
                // The extremes sentence is added only when both the best and worst symbols exist;
                // otherwise listOfNotNull drops it.
                ArrayList detailLines = NullFilters.listOfNotNull(new String[]{details,
                        best != null && worst != null
                        ? String.format(strings.extremesFormat,
                        Arrays.copyOf(new Object[]{ListsKt.isolate(best.symbol), ListsKt.isolate(formatSignedCurrency(best.pnl)), ListsKt.isolate(worst.symbol), ListsKt.isolate(formatSignedCurrency(worst.pnl))}, 4)) : null});
                int openCount = report.openCount;
                Number openNumber = openCount;
                // Open-positions text appears only for a positive openCount.
                if (openCount <= 0) {
                    openNumber = null;
                }
                if (openNumber != null) {
                    Object[] args = new Object[1];
                    int intValue = openNumber.intValue();
                    String openFormat = strings.openCountFormat;
                    args[0] = ListsKt.isolate(String.valueOf(intValue));
                    openText = String.format(openFormat, Arrays.copyOf(args, 1));
                }
                // The resulting order is: open-count text (if any), details, then extremes (if
                // any). The parts are joined with single spaces when displayed.
                lines = CollectionUtils.plus(openText != null ? ListsKt.singletonList(openText) : EmptyLists.INSTANCE, detailLines);
            }
            DefaultModifier base = DefaultModifier.INSTANCE;
            UiModifier modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(SizeModifiers.clip(androidx.compose.foundation.layout.c.c(base,
                    1.0F), DpUnits.roundedCorner(16.0F)), AppTheme.colors(composer).cardBackground, ShapeConstants.RECTANGLE), 14.0F);
            VerticalAlign top = AlignmentsHolder.top;
            RowPolicy policy = RowLayouts.rowPolicy(Arrangements.start, top, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = SizeModifiers.materialize(composer, modifier);
            ComposeUiNodes.COMPANION.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            IntRangeFactory.set(composer, NodeSetters.setMeasurePolicy, policy);
            IntRangeFactory.set(composer, NodeSetters.setLocalMap, locals);
            KeyFactory setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeUtilsKt.reconcileSlot(keyHash, composer, keyHash, setKeyHash);
            }
            IntRangeFactory.set(composer, NodeSetters.setModifier, materialized);
            VectorIcon description = DocumentIcons.description;
            if (description == null) {
                VectorBuilder builder = new VectorBuilder("Outlined.Description", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.FILL_TYPE;
                SolidFill fill = new SolidFill(ColorValue.BLACK);
                PathSteps path = new PathSteps((byte) 1);
                path.moveTo(8.0F, 16.0F);
                path.horizontalLineToRelative(8.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(8.0F, 18.0F);
                path.close();
                path.moveTo(8.0F, 12.0F);
                path.horizontalLineToRelative(8.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(8.0F, 14.0F);
                path.close();
                path.moveTo(14.0F, 2.0F);
                path.lineTo(6.0F, 2.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(16.0F);
                path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                path.lineTo(18.0F, 22.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(20.0F, 8.0F);
                path.lineToRelative(-6.0F, -6.0F);
                path.close();
                path.moveTo(18.0F, 20.0F);
                path.lineTo(6.0F, 20.0F);
                path.lineTo(6.0F, 4.0F);
                path.horizontalLineToRelative(7.0F);
                path.verticalLineToRelative(5.0F);
                path.horizontalLineToRelative(5.0F);
                path.verticalLineToRelative(11.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                description = builder.build();
                DocumentIcons.description = description;
            }
            long accent = Colors.POSITIVE;
            IconViews.icon(description, null, androidx.compose.foundation.layout.c.j(base, 18.0F), accent, composer, 432, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 10.0F));
            // The text style is a copy of the current local text style with line height changed to
            // 21 sp.
            Icons2.Label(CollectionUtils.joinToString(lines, " ", null, null, null, 62), null, AppTheme.colors(composer).primaryText, TextUnits.sp(13), null, null, null, 0, 0,
                    TextStyles.copy((TextStyles) composer.consume(LocalTextStyles.CURRENT), 0L, 0L, null, null, 0L, null, TextUnits.sp(21), null, 16646143), composer, 3072, 0, 1010);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BotReportSectionLambda(report, changed, (byte) 3);
        }
    }

    /**
     * Entry composable for the report screen. It builds the API client once and keeps range,
     * refresh, report, loading and error in remembered state. It registers the sync action with
     * range and refresh, and shows the content inside TradeAppComposables.InfoCard with onBack.
     */
    public static final void renderScreen(ClickAction onBack, UiComposer composer, int changed) {
        // Calling getClass() on a null onBack throws NullPointerException, so a null callback
        // fails at once.
        onBack.getClass();
        composer.startRestartGroup(999174574);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ScreenRepository repository = StringsProvider.get(composer);
            AppStrings strings = repository.strings();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // Every remember block below has no keys. The values survive recomposition, and the
            // order of these reads must stay the same.
            Object clientValue = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // Remembered with no keys, so the client is built once for this composition position.
            // The application context must be a MelviVoApplication, or the cast fails.
            if (clientValue == empty) {
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                AppContainer container = ((MelviVoApplication) applicationContext).container();
                clientValue = new ApiClient(container);
                composer.updateRememberedValue(clientValue);
            }
            ApiClient apiClient = (ApiClient) clientValue;
            // Initial state: range "all", refresh false, report null, loading true and error
            // false.
            Object rangeValue = composer.rememberedValue();
            if (rangeValue == empty) {
                rangeValue = TextUnits.stateOf("all");
                composer.updateRememberedValue(rangeValue);
            }
            StateHolder rangeState = (StateHolder) rangeValue;
            Object refreshValue = composer.rememberedValue();
            if (refreshValue == empty) {
                refreshValue = TextUnits.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(refreshValue);
            }
            StateHolder refreshState = (StateHolder) refreshValue;
            Object reportValue = composer.rememberedValue();
            if (reportValue == empty) {
                reportValue = TextUnits.stateOf(null);
                composer.updateRememberedValue(reportValue);
            }
            StateHolder reportState = (StateHolder) reportValue;
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == empty) {
                loadingValue = TextUnits.stateOf(Boolean.TRUE);
                composer.updateRememberedValue(loadingValue);
            }
            StateHolder loadingState = (StateHolder) loadingValue;
            Object errorValue = composer.rememberedValue();
            if (errorValue == empty) {
                errorValue = TextUnits.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(errorValue);
            }
            StateHolder errorState = (StateHolder) errorValue;
            String range = (String) rangeState.getValue();
            Boolean refresh = (Boolean) refreshState.getValue();
            refresh.getClass();
            // The sync action is rebuilt only when the client instance changes. It receives every
            // state holder, passed as loading, client, range, refresh, report and error.
            boolean clientChanged = composer.changedInstance(apiClient);
            Object effect = composer.rememberedValue();
            if (clientChanged || effect == empty) {
                SessionSyncAction syncAction = new SessionSyncAction(loadingState, apiClient, rangeState, refreshState, reportState, errorState, null);
                composer.updateRememberedValue(syncAction);
                effect = syncAction;
            }
            // range and refresh are read here during composition and passed to observeState with
            // the remembered action.
            ColorUtils.observeState(range, refresh, (SuspendBlock) effect, composer);
            // The content lambda receives strings, the repository and all five state holders. The
            // screen title comes from strings.title.
            TradeAppComposables.InfoCard(strings.title, onBack, true, LambdaHolders.rememberLambda(-1005543040, new ReportContent(strings, repository, rangeState, refreshState, reportState, loadingState, errorState), composer), composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenLambda(onBack, changed, (byte) 7);
        }
    }

    /**
     * Formats a millisecond timestamp with an ICU pattern in the given locale; the pattern "d
     * MMM", for example, gives a day number and a short month name.
     */
    public static final String formatDate(long time, String pattern, Locale locale) {
        ULocale baseLocale = ULocale.forLocale(locale);
        // Persian locales use the Persian calendar; digits are always Latin
        ULocale formatLocale = (Equality.areEqual(locale.getLanguage(), "fa") ? baseLocale.setKeywordValue("calendar", "persian") : baseLocale)
                .setKeywordValue("numbers", "latn");
        // A new SimpleDateFormat is built on each call, and the result goes through
        // ListsKt.isolate like other inserted text.
        String formatted = new SimpleDateFormat(pattern, formatLocale).format(new Date(time));
        formatted.getClass();
        return ListsKt.isolate(formatted);
    }

    /**
     * Formats a dollar amount with an explicit sign. Below 0.0005 in magnitude it returns "$0.00"
     * without a sign. Below 0.1 it uses three decimals, and otherwise two decimals with grouping,
     * all in US format. For example, -0.05 gives "-$0.050" and 1234.5 gives "+$1,234.50", each
     * with a word joiner after the sign.
     */
    public static final String formatSignedCurrency(double value) {
        double abs = Math.abs(value);
        if (abs < 0.0005) {
            return "$0.00";
        }
        // The word joiner keeps the sign attached to the amount
        return ComposeUtilsKt.concatStrings(value < 0.0 ? "-" : "+", "\u2060",
                abs < 0.1 ? String.format(Locale.US, "$%.3f", Arrays.copyOf(new Object[]{Double.valueOf(abs)}, 1))
                : String.format(Locale.US, "$%,.2f", Arrays.copyOf(new Object[]{Double.valueOf(abs)}, 1)));
    }

    /**
     * Whole numbers print without decimals and others with one, so 50.0 gives "50%" and 66.666
     * gives "66.7%". The whole-number test runs before rounding, so 99.97 prints "100.0%".
     */
    public static final String percentText(double value) {
        if (value % 1.0 == 0.0) {
            return String.format(Locale.US, "%.0f%%", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
        }
        return String.format(Locale.US, "%.1f%%", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
    }

    /**
     * Returns null for magnitudes under 0.0005, the same dead band as formatSignedCurrency, so
     * callers fall back to primary text. Positive values get the positive colour and negative
     * values the negative one.
     */
    public static final ColorValue signedColorFor(double value) {
        if (Math.abs(value) < 0.0005) {
            return null;
        }
        if (value > 0.0) {
            long positive = Colors.POSITIVE;
            return new ColorValue(positive);
        }
        long negative = Colors.NEGATIVE;
        return new ColorValue(negative);
    }

    /**
     * Non-negative values print unsigned and negatives get a "-" prefix. Non-zero magnitudes under
     * 0.1 use three decimals, and others two with grouping. So 0.05 gives "$0.050", 0 gives
     * "$0.00" and -1234.5 gives "-$1,234.50". There is no dead band, so 0.0001 prints "$0.000".
     */
    public static final String formatCurrency(double value) {
        return (value < 0.0 ? "-" : "")
                .concat(String.format(Locale.US, Math.abs(value) < 0.1 && value != 0.0 ? "$%.3f" : "$%,.2f",
                Arrays.copyOf(new Object[]{Double.valueOf(Math.abs(value))}, 1)));
    }
}
