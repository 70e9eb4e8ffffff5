/*
 * A three-argument composable content lambda that draws a pair of bot-settings rows inside a row
 * layout. Which constructor was used sets `kind` and the payload type. Kind 0 (MarketType payload)
 * shows a trade-side dropdown for futures only, then an exit-mode dropdown. Kind 1 (DialogState
 * payload) shows a market-selection row that opens a dialog, then a toggle switch. Each change
 * callback is wrapped in a `SharedHandle` that is remembered in the composer and rebuilt only when
 * `onChange` or `config` changes. Every call returns `Unit`.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

// kind 0: side and exit-mode rows; kind 1: market selection and switch rows
public final class ContentSlot implements Function3 {
    /**
     * Only 0 or 1, fixed by the constructor. `invoke` treats any value other than 0 as the kind 1
     * layout.
     */
    public final byte kind;
    public final AppState app;
    public final BotConfig config;
    public final boolean enabled;
    public final ActivityAction onChange;
    /**
     * A MarketType for kind 0 and a DialogState for kind 1. It is cast back in `invoke`, so the
     * payload must match the constructor used.
     */
    public final Object payload;

    /**
     * Builds the kind 1 variant, which shows the market-selection row and the switch row.
     */
    public ContentSlot(AppState app, BotConfig config, boolean enabled, ActivityAction onChange, DialogState payload) {
        kind = 1;
        this.app = app;
        this.config = config;
        this.enabled = enabled;
        this.onChange = onChange;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object flagsObject) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = Sentinels.EMPTY;
        Object payload = this.payload;
        ActivityAction onChange = this.onChange;
        BotConfig config = this.config;
        AppState app = this.app;
        int changedBit = 4;
        switch (kind) {
            case 0:
                {
                    MarketType marketType = (MarketType) payload;
                    TextBundle texts = app.texts;
                    RowLayout row = (RowLayout) scope;
                    UiComposer composer = (UiComposer) composerObject;
                    int flags = (Integer) flagsObject;
                    // When the caller has set neither bit 2 nor bit 4, the composer is asked
                    // whether the row scope changed: 4 means it changed and 2 means it did not.
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(row) ? 4 : 2;
                    }
                    // The second argument is false only when the bits 0x13 come out as exactly 18
                    // (bits 0x10 and 0x2 set, bit 0x1 clear). That is the case where the row is
                    // reported unchanged. Only when `shouldExecute` declines are the rows skipped
                    // with `skipToGroupEnd`.
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        MarketType futures = MarketType.Futures;
                        boolean enabled = this.enabled;
                        if (marketType == futures) {
                            // The futures and non-futures paths open replace groups under
                            // different keys. This keeps the conditional side row in its own
                            // group, and the single `endGroup` below closes whichever one was
                            // opened.
                            composer.startReplaceGroup(2068825146);
                            VectorIcon sideIcon = IconSet.futuresIcon();
                            long sideColor = FingerprintUtils.color(4291269354L);
                            String side = config.side;
                            // "long" maps to `sideLong` and "short" to `sideShort`. Any other
                            // stored side, including "both", shows `sideBoth`.
                            String sideLabel = Flows.areEqual(side, "long") ? texts.botTexts.sideLong : Flows.areEqual(side, "short") ? texts.botTexts.sideShort : texts.botTexts.sideBoth;
                            Choice[] sideChoices = new Choice[3];
                            BotTexts botTexts = texts.botTexts;
                            String sideTitle = botTexts.sideTitle;
                            String both = botTexts.sideBoth;
                            // The choice ids "both", "long" and "short" are the same strings
                            // compared when building the label above, so the highlighted choice
                            // and the label agree.
                            sideChoices[0] = new Choice("both", both);
                            String sideLong = botTexts.sideLong;
                            sideChoices[1] = new Choice("long", sideLong);
                            String sideShort = botTexts.sideShort;
                            sideChoices[2] = new Choice("short", sideShort);
                            List sideList = Util.listOf(sideChoices);
                            String currentSide = config.side;
                            // The non-short-circuit `|` runs both change checks on every pass, so
                            // the composer records both inputs. If either changed, the callback is
                            // rebuilt.
                            boolean sideChanged = composer.changed(onChange) | composer.changedInstance(config);
                            Object sideUpdate = composer.rememberedValue();
                            // A remembered callback is reused unless `onChange` or `config`
                            // changed, or nothing has been stored yet (the `EMPTY` sentinel).
                            if (sideChanged || sideUpdate == empty) {
                                // The byte tag tells the handles apart: 4 here for the side, 5 for
                                // the exit mode and 2 for the switch.
                                sideUpdate = new SharedHandle(onChange, config, (byte) 4);
                                composer.updateRememberedValue(sideUpdate);
                            }
                            // `weight(1.0F, true)` makes the dropdown fill the row width left over
                            // after its siblings.
                            Dropdowns.dropdownRow(sideIcon, sideColor, sideLabel, sideTitle, enabled, sideList, currentSide, (ActivityAction) sideUpdate, row.weight(1.0F, true), composer, 48);
                            SettingsRows.divider(0, composer);
                        } else {
                            composer.startReplaceGroup(2059028402);
                        }
                        composer.endGroup(false);
                        VectorIcon exitIcon = IconCatalog.exitIcon();
                        long exitColor = FingerprintUtils.color(4283289825L);
                        String exitMode = config.exitMode;
                        // "partial" maps to `exitPartial` and "trailing" to `exitTrailing`. Every
                        // other value, "target" included, shows `exitTarget`.
                        String exitLabel = Flows.areEqual(exitMode, "partial") ? texts.botTexts.exitPartial : Flows.areEqual(exitMode, "trailing") ? texts.botTexts.exitTrailing : texts.botTexts.exitTarget;
                        Choice[] exitChoices = new Choice[3];
                        BotTexts botTexts = texts.botTexts;
                        String exitTitle = botTexts.exitTitle;
                        String target = botTexts.exitTarget;
                        exitChoices[0] = new Choice("target", target);
                        String partial = botTexts.exitPartial;
                        exitChoices[1] = new Choice("partial", partial);
                        String trailing = botTexts.exitTrailing;
                        exitChoices[2] = new Choice("trailing", trailing);
                        List exitList = Util.listOf(exitChoices);
                        String currentExit = config.exitMode;
                        // Same rebuild rule as the side callback, under tag 5, so the exit handle
                        // follows the latest `onChange` and `config`.
                        boolean exitChanged = composer.changed(onChange) | composer.changedInstance(config);
                        Object exitUpdate = composer.rememberedValue();
                        if (exitChanged || exitUpdate == empty) {
                            exitUpdate = new SharedHandle(onChange, config, (byte) 5);
                            composer.updateRememberedValue(exitUpdate);
                        }
                        Dropdowns.dropdownRow(exitIcon, exitColor, exitLabel, exitTitle, enabled, exitList, currentExit, (ActivityAction) exitUpdate, row.weight(1.0F, true), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    TextBundle texts = app.texts;
                    DialogState dialog = (DialogState) payload;
                    RowLayout row = (RowLayout) scope;
                    UiComposer composer = (UiComposer) composerObject;
                    int flags = (Integer) flagsObject;
                    if ((flags & 6) == 0) {
                        // Same as the kind 0 check: 2 when the row scope is unchanged and
                        // `changedBit` (4) when it changed.
                        flags |= !composer.changed(row) ? 2 : changedBit;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        // The outlined currency icon is built only on first use and stored in
                        // `IconCache.bitcoinIcon`, so later compositions reuse the same instance.
                        VectorIcon marketIcon = IconCache.bitcoinIcon;
                        if (marketIcon == null) {
                            // The builder is given a 24 by 24 size and viewport. The path below
                            // draws the glyph in those coordinates.
                            VectorIconBuilder builder = new VectorIconBuilder("Outlined.CurrencyBitcoin", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            SolidBrush brush = new SolidBrush(ColorValue.defaultColor);
                            PathCommands path = StringFormat.startPath(17.06F, 11.57F);
                            path.curveTo(17.65F, 10.88F, 18.0F, 9.98F, 18.0F, 9.0F);
                            path.curveToRelative(0.0F, -1.86F, -1.27F, -3.43F, -3.0F, -3.87F);
                            path.lineTo(15.0F, 3.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineTo(3.0F);
                            path.horizontalLineTo(9.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineTo(6.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(10.0F);
                            path.horizontalLineTo(6.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                            path.curveTo(19.0F, 13.55F, 18.22F, 12.27F, 17.06F, 11.57F);
                            path.close();
                            path.moveTo(10.0F, 7.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                            path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.verticalLineTo(7.0F);
                            path.close();
                            path.moveTo(15.0F, 17.0F);
                            path.horizontalLineToRelative(-5.0F);
                            path.verticalLineToRelative(-4.0F);
                            path.horizontalLineToRelative(5.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                            path.reflectiveCurveTo(16.1F, 17.0F, 15.0F, 17.0F);
                            path.close();
                            // The finished path nodes are added with a solid brush of the default
                            // color. The built icon is then cached.
                            VectorIconBuilder.addPath(builder, path.nodes, brush);
                            marketIcon = builder.build();
                            IconCache.bitcoinIcon = marketIcon;
                        }
                        long marketColor = FingerprintUtils.color(4294415130L);
                        BotTexts botTexts = texts.botTexts;
                        String marketsTitle = botTexts.marketsTitle;
                        String marketMode = config.marketMode;
                        List extraMarkets = config.extraMarkets;
                        // The hash comparisons only narrow the choice; the `equals` checks against
                        // "pick", "top10" and "top20" decide. Any other mode, including "all",
                        // gets `marketsAll`.
                        int hashCode = marketMode.hashCode();
                        String marketLabel;
                        resolved: {
                            if (hashCode != 3440673) {
                                if (hashCode != 110544436) {
                                    if (hashCode == 110544467 && marketMode.equals("top20")) {
                                        marketLabel = texts.botTexts.marketsTop20;
                                    } else {
                                        marketLabel = texts.botTexts.marketsAll;
                                    }
                                } else if (marketMode.equals("top10")) {
                                    marketLabel = texts.botTexts.marketsTop10;
                                } else {
                                    marketLabel = texts.botTexts.marketsAll;
                                }
                            } else {
                                if (marketMode.equals("pick")) {
                                    // In "pick" mode the label is `marketsPickedFormat` filled
                                    // with the picked count run through `Util.formatDigits`. For
                                    // example, 3 picked markets give format(marketsPickedFormat,
                                    // formatDigits("3")). The break skips the extra-markets
                                    // suffix.
                                    marketLabel = String.format(botTexts.marketsPickedFormat,
                                            Arrays.copyOf(new Object[]{Util.formatDigits(String.valueOf(config.pickedMarkets.size()))}, 1));
                                    break resolved;
                                }
                                marketLabel = texts.botTexts.marketsAll;
                            }
                            // Only non-pick modes reach this step. With mode "top10" and 2 extra
                            // markets, the label becomes format(marketsListFormat, marketsTop10,
                            // formatDigits("2")).
                            if (!extraMarkets.isEmpty()) {
                                marketLabel = String.format(botTexts.marketsListFormat,
                                        Arrays.copyOf(new Object[]{marketLabel, Util.formatDigits(String.valueOf(extraMarkets.size()))}, 2));
                            }
                        }
                        // The dialog opener has no change keys. It is created the first time
                        // nothing is remembered, then reused on later compositions.
                        Object openDialogValue = composer.rememberedValue();
                        if (openDialogValue == empty) {
                            openDialogValue = new DialogOpener(dialog, (byte) 11);
                            composer.updateRememberedValue(openDialogValue);
                        }
                        Action openDialog = (Action) openDialogValue;
                        Modifier marketWeight = row.weight(1.0F, true);
                        boolean enabled = this.enabled;
                        // Tapping the selection row runs the remembered opener. The divider after
                        // it separates the row from the switch.
                        SettingsRows.selectRow(marketIcon, marketColor, marketsTitle, marketLabel, enabled, openDialog, marketWeight, composer, 196656);
                        SettingsRows.divider(0, composer);
                        VectorIcon switchIcon = Flows.switchIcon();
                        long switchColor = FingerprintUtils.color(4294946848L);
                        String switchTitle = botTexts.switchTitle;
                        boolean optionEnabled = config.optionEnabled;
                        // The switch callback follows the same rebuild rule as the dropdowns,
                        // using tag 2.
                        boolean switchChanged = composer.changed(onChange) | composer.changedInstance(config);
                        Object switchUpdate = composer.rememberedValue();
                        if (switchChanged || switchUpdate == empty) {
                            switchUpdate = new SharedHandle(onChange, config, (byte) 2);
                            composer.updateRememberedValue(switchUpdate);
                        }
                        SettingsRows.switchRow(switchIcon, switchColor, switchTitle, optionEnabled, enabled, (ActivityAction) switchUpdate, row.weight(1.0F, true), composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the kind 0 variant. The market type decides whether the futures-only side row
     * appears.
     */
    public ContentSlot(MarketType payload, BotConfig config, AppState app, boolean enabled, ActivityAction onChange) {
        kind = 0;
        this.payload = payload;
        this.config = config;
        this.app = app;
        this.enabled = enabled;
        this.onChange = onChange;
    }
}
