/*
 * Renders one of two price displays as a two-argument callback, chosen by a byte tag fixed at
 * construction. With tag 0 it emits a run of stat cards for an order: savings, size, then optional
 * toll, change and funding, mark price, then optional rate, fee and limit price, and finally a
 * spacer. Any other tag emits a single formatted text line. The constructor captures untyped
 * payloads that invoke casts to the types its branch expects, so callers must pair each tag with
 * matching objects. Vector icons are built lazily and kept in static fields that every instance
 * shares.
 */
package unnamed;

import java.util.Locale;

/**
 * Implements Function2 so the composer and the integer flags arrive as the two invoke arguments,
 * while every other input is captured in the fields.
 */
public final class PriceStatsContent implements Function2 {
    /**
     * Selects the branch: 0 picks the order stat cards, and any other value picks the single text
     * line.
     */
    public final byte switching_field;
    /**
     * Cast to ScreenRepository for tag 0 and to SplitLabels otherwise, so a mismatched type fails
     * with ClassCastException inside invoke.
     */
    public final Object value;
    /**
     * The only numeric input both branches use: the savings figure for tag 0 and the dollar value
     * in the text line otherwise.
     */
    public final double amount;
    /**
     * Cast to Order for tag 0 and to TransferCheck otherwise.
     */
    public final Object details;
    /**
     * Cast to Double for tag 0, where null is allowed and hides the change card, and to TextStyle
     * otherwise, whose color tints the text.
     */
    public final Object extra;

    /**
     * The parameter order differs from the field order: the trailing byte becomes switching_field,
     * and total is stored as amount.
     */
    public PriceStatsContent(Object value, double total, Object detail, Object color, byte entry) {
        this.switching_field = entry;
        this.value = value;
        this.amount = total;
        this.details = detail;
        this.extra = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object screenWidth) {
        byte rawCost = this.switching_field;
        Unit amount = Unit.INSTANCE;
        Object extraValue = this.extra;
        Object price = this.details;
        double value = this.amount;
        Object value1 = this.value;
        switch (rawCost) {
            case 0:
                {
                    ScreenRepository repository = (ScreenRepository) value1;
                    Order order = (Order) price;
                    // The Double cast lets null through, so quote may be null below, but a
                    // non-Double value throws.
                    Number quote = (Double) extraValue;
                    Composer composer = (Composer) composerArg;
                    int contentType = (Integer) screenWidth;
                    // Only the low two bits of the flags matter: bit 0 is passed as is, and when
                    // those two bits equal exactly 2 the second argument is false. If
                    // shouldExecute returns false, the else branch skips the whole group instead
                    // of drawing.
                    if (composer.shouldExecute(contentType & 1, (contentType & 3) != 2)) {
                        // Top-level labels come from localizedStrings, while the toll, change,
                        // funding, rate and fee labels come from its nested statLabels.
                        LocalizedStrings localizedStrings = repository.strings;
                        String savingsLabel = localizedStrings.savingsLabel;
                        // The savings card shows the stored amount field, not a value read from
                        // the order.
                        String savingsText = TextUtils2.normalize(UiComponentsKt.formatCurrency(value));
                        // Each icon is built on first use and cached afterwards
                        ImageVector savingsIcon = SavingsIconKt.savings;
                        if (savingsIcon == null) {
                            // Each icon builder carries the icon's name and a 24 by 24 size and
                            // viewport, and its paths are added with a solid black fill.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Savings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColor fill = new SolidColor(Color.black);
                            PathBuilder path = PathHelpers.startPath(15.0F, 10.0F);
                            path.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                            path.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
                            path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                            path.reflectiveCurveTo(15.0F, 10.55F, 15.0F, 10.0F);
                            path.close();
                            path.moveTo(8.0F, 9.0F);
                            path.horizontalLineToRelative(5.0F);
                            path.verticalLineTo(7.0F);
                            path.horizontalLineTo(8.0F);
                            path.verticalLineTo(9.0F);
                            path.close();
                            path.moveTo(22.0F, 7.5F);
                            path.verticalLineToRelative(6.97F);
                            path.lineToRelative(-2.82F, 0.94F);
                            path.lineTo(17.5F, 21.0F);
                            path.lineTo(12.0F, 21.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineToRelative(-5.5F, 0.0F);
                            path.curveTo(4.5F, 21.0F, 2.0F, 12.54F, 2.0F, 9.5F);
                            path.reflectiveCurveTo(4.46F, 4.0F, 7.5F, 4.0F);
                            path.lineToRelative(5.0F, 0.0F);
                            path.curveToRelative(0.91F, -1.21F, 2.36F, -2.0F, 4.0F, -2.0F);
                            path.curveTo(17.33F, 2.0F, 18.0F, 2.67F, 18.0F, 3.5F);
                            path.curveToRelative(0.0F, 0.21F, -0.04F, 0.4F, -0.12F, 0.58F);
                            path.curveToRelative(-0.14F, 0.34F, -0.26F, 0.73F, -0.32F, 1.15F);
                            path.lineToRelative(2.27F, 2.27F);
                            path.horizontalLineTo(22.0F);
                            path.close();
                            path.moveTo(20.0F, 9.5F);
                            path.horizontalLineToRelative(-1.0F);
                            path.lineTo(15.5F, 6.0F);
                            path.curveToRelative(0.0F, -0.65F, 0.09F, -1.29F, 0.26F, -1.91F);
                            path.curveTo(14.79F, 4.34F, 14.0F, 5.06F, 13.67F, 6.0F);
                            path.lineTo(7.5F, 6.0F);
                            path.curveTo(5.57F, 6.0F, 4.0F, 7.57F, 4.0F, 9.5F);
                            path.curveToRelative(0.0F, 1.88F, 1.22F, 6.65F, 2.01F, 9.5F);
                            path.lineTo(8.0F, 19.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(6.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineToRelative(2.01F, 0.0F);
                            path.lineToRelative(1.55F, -5.15F);
                            path.lineTo(20.0F, 13.03F);
                            path.verticalLineTo(9.5F);
                            path.close();
                            // build produces the ImageVector, which is stored in the static field
                            // so later calls reuse it.
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            savingsIcon = builder.build();
                            SavingsIconKt.savings = savingsIcon;
                        }
                        // The savings card passes no value color, and its trailing pair 0 and 60
                        // matches the other uncolored cards.
                        UiComponentsKt.renderStatCard(savingsLabel, savingsText, null, false, null, false, savingsIcon, composer, 0, 60);
                        String sizeLabel = localizedStrings.sizeLabel;
                        StatLabels statLabels = localizedStrings.statLabels;
                        String sizeAmount = UiComponentsKt.formatCurrency(order.amount);
                        int count = order.count;
                        // Starts empty so the change card shows no percentage when pnlPercent is
                        // null.
                        String percentText = "";
                        // The size text is the formatted order amount, with a suffix only when
                        // count exceeds 1: count 3 appends what joinWithCount builds from " · ", 3
                        // and "x", while count 1 or 0 appends an empty string.
                        String sizeText = TextUtils2.normalize(sizeAmount.concat(count > 1 ? HashUtils.joinWithCount(" \u00b7 ", count, "x") : ""));
                        ImageVector zoomOutMapIcon = ZoomOutMapIconKt.zoomOutMap;
                        if (zoomOutMapIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.ZoomOutMap", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidColor fill = new SolidColor(Color.black);
                            PathBuilder path = PathHelpers.startPathWithLine(15.0F, 3.0F, 2.3F, 2.3F);
                            path.lineToRelative(-2.89F, 2.87F);
                            path.lineToRelative(1.42F, 1.42F);
                            path.lineTo(18.7F, 6.7F);
                            path.lineTo(21.0F, 9.0F);
                            path.lineTo(21.0F, 3.0F);
                            path.horizontalLineToRelative(-6.0F);
                            path.close();
                            path.moveTo(3.0F, 9.0F);
                            path.lineToRelative(2.3F, -2.3F);
                            path.lineToRelative(2.87F, 2.89F);
                            path.lineToRelative(1.42F, -1.42F);
                            path.lineTo(6.7F, 5.3F);
                            path.lineTo(9.0F, 3.0F);
                            path.lineTo(3.0F, 3.0F);
                            path.verticalLineToRelative(6.0F);
                            path.close();
                            path.moveTo(9.0F, 21.0F);
                            path.lineToRelative(-2.3F, -2.3F);
                            path.lineToRelative(2.89F, -2.87F);
                            path.lineToRelative(-1.42F, -1.42F);
                            path.lineTo(5.3F, 17.3F);
                            path.lineTo(3.0F, 15.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineToRelative(6.0F);
                            path.close();
                            path.moveTo(21.0F, 15.0F);
                            path.lineToRelative(-2.3F, 2.3F);
                            path.lineToRelative(-2.87F, -2.89F);
                            path.lineToRelative(-1.42F, 1.42F);
                            path.lineToRelative(2.89F, 2.87F);
                            path.lineTo(15.0F, 21.0F);
                            path.horizontalLineToRelative(6.0F);
                            path.verticalLineToRelative(-6.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            zoomOutMapIcon = builder.build();
                            ZoomOutMapIconKt.zoomOutMap = zoomOutMapIcon;
                        }
                        UiComponentsKt.renderStatCard(sizeLabel, sizeText, null, false, null, false, zoomOutMapIcon, composer, 0, 60);
                        Number tollAmount = order.tollAmount;
                        // Each optional card sits in a replace group keyed one way when absent and
                        // with the next key when present. Every path through these blocks calls
                        // end(false) exactly once for each group it starts.
                        if (tollAmount == null) {
                            composer.startReplaceGroup(971879649);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(971879650);
                            // The toll is read as a double from whatever Number type the order
                            // holds.
                            double toll = tollAmount.doubleValue();
                            String tollLabel = statLabels.tollLabel;
                            String tollText = TextUtils2.normalize(UiComponentsKt.formatCurrency(toll));
                            ImageVector tollIcon = TollIconKt.toll;
                            if (tollIcon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Toll", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = VectorDefaults.defaultFillType;
                                SolidColor fill = new SolidColor(Color.black);
                                PathBuilder path = PathHelpers.startPath(15.0F, 4.0F);
                                path.curveToRelative(-4.42F, 0.0F, -8.0F, 3.58F, -8.0F, 8.0F);
                                path.reflectiveCurveToRelative(3.58F, 8.0F, 8.0F, 8.0F);
                                path.reflectiveCurveToRelative(8.0F, -3.58F, 8.0F, -8.0F);
                                path.reflectiveCurveToRelative(-3.58F, -8.0F, -8.0F, -8.0F);
                                path.close();
                                path.moveTo(15.0F, 18.0F);
                                path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                                path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
                                path.reflectiveCurveToRelative(6.0F, 2.69F, 6.0F, 6.0F);
                                path.reflectiveCurveToRelative(-2.69F, 6.0F, -6.0F, 6.0F);
                                path.close();
                                path.moveTo(3.0F, 12.0F);
                                path.curveToRelative(0.0F, -2.61F, 1.67F, -4.83F, 4.0F, -5.65F);
                                path.lineTo(7.0F, 4.26F);
                                path.curveTo(3.55F, 5.15F, 1.0F, 8.27F, 1.0F, 12.0F);
                                path.reflectiveCurveToRelative(2.55F, 6.85F, 6.0F, 7.74F);
                                path.verticalLineToRelative(-2.09F);
                                path.curveToRelative(-2.33F, -0.82F, -4.0F, -3.04F, -4.0F, -5.65F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                                tollIcon = builder.build();
                                TollIconKt.toll = tollIcon;
                            }
                            UiComponentsKt.renderStatCard(tollLabel, tollText, null, false, null, false, tollIcon, composer, 0, 60);
                            composer.end(false);
                        }
                        // A null quote skips the change card entirely, and this group is closed
                        // after the if/else rather than inside each branch.
                        if (quote == null) {
                            composer.startReplaceGroup(971979965);
                        } else {
                            composer.startReplaceGroup(971979966);
                            double change = quote.doubleValue();
                            String insightsLabel = statLabels.insightsLabel;
                            // The signed formatter and signedColorFor are both applied to change,
                            // so the text and the color follow its sign.
                            String changeText = UiComponentsKt.formatSignedValue(change);
                            Number pnlPercent = order.pnlPercent;
                            if (pnlPercent != null) {
                                double percent = pnlPercent.doubleValue();
                                // Locale.US with %+.2f forces a sign and a dot separator:
                                // pnlPercent 3.456 gives "  (+3.46%)" with two leading spaces, and
                                // -0.5 gives "  (-0.50%)".
                                percentText = "  ".concat(TextUtils2.normalize(String.format(Locale.US, "(%+.2f%%)", percent)));
                            }
                            String insightsText = changeText.concat(percentText);
                            Color changeColor = UiComponentsKt.signedColorFor(change);
                            ImageVector insightsIcon = InsightsIconKt.insights;
                            if (insightsIcon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Insights", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = VectorDefaults.defaultFillType;
                                long black = Color.black;
                                SolidColor fill = new SolidColor(black);
                                PathBuilder path = PathHelpers.startPath(21.0F, 8.0F);
                                path.curveToRelative(-1.45F, 0.0F, -2.26F, 1.44F, -1.93F, 2.51F);
                                path.lineToRelative(-3.55F, 3.56F);
                                path.curveToRelative(-0.3F, -0.09F, -0.74F, -0.09F, -1.04F, 0.0F);
                                path.lineToRelative(-2.55F, -2.55F);
                                path.curveTo(12.27F, 10.45F, 11.46F, 9.0F, 10.0F, 9.0F);
                                path.curveToRelative(-1.45F, 0.0F, -2.27F, 1.44F, -1.93F, 2.52F);
                                path.lineToRelative(-4.56F, 4.55F);
                                path.curveTo(2.44F, 15.74F, 1.0F, 16.55F, 1.0F, 18.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.curveToRelative(1.45F, 0.0F, 2.26F, -1.44F, 1.93F, -2.51F);
                                path.lineToRelative(4.55F, -4.56F);
                                path.curveToRelative(0.3F, 0.09F, 0.74F, 0.09F, 1.04F, 0.0F);
                                path.lineToRelative(2.55F, 2.55F);
                                path.curveTo(12.73F, 16.55F, 13.54F, 18.0F, 15.0F, 18.0F);
                                path.curveToRelative(1.45F, 0.0F, 2.27F, -1.44F, 1.93F, -2.52F);
                                path.lineToRelative(3.56F, -3.55F);
                                path.curveTo(21.56F, 12.26F, 23.0F, 11.45F, 23.0F, 10.0F);
                                path.curveTo(23.0F, 8.9F, 22.1F, 8.0F, 21.0F, 8.0F);
                                path.close();
                                // The insights icon has three paths. Each addPathAndNewFill call
                                // adds the current path with the given fill and returns the fill
                                // for the next path, and the last path goes in through plain
                                // addPath.
                                SolidColor secondFill = PathHelpers.addPathAndNewFill(builder, path.nodes, fill, black);
                                PathBuilder sparkle = PathHelpers.startPathWithLine(15.0F, 9.0F, 0.94F, -2.07F);
                                sparkle.lineToRelative(2.06F, -0.93F);
                                sparkle.lineToRelative(-2.06F, -0.93F);
                                sparkle.lineToRelative(-0.94F, -2.07F);
                                sparkle.lineToRelative(-0.92F, 2.07F);
                                sparkle.lineToRelative(-2.08F, 0.93F);
                                sparkle.lineToRelative(2.08F, 0.93F);
                                sparkle.close();
                                SolidColor thirdFill = PathHelpers.addPathAndNewFill(builder, sparkle.nodes, secondFill, black);
                                PathBuilder smallSparkle = PathHelpers.startPathWithLine(3.5F, 11.0F, 0.5F, -2.0F);
                                smallSparkle.lineToRelative(2.0F, -0.5F);
                                smallSparkle.lineToRelative(-2.0F, -0.5F);
                                smallSparkle.lineToRelative(-0.5F, -2.0F);
                                smallSparkle.lineToRelative(-0.5F, 2.0F);
                                smallSparkle.lineToRelative(-2.0F, 0.5F);
                                smallSparkle.lineToRelative(2.0F, 0.5F);
                                smallSparkle.close();
                                ImageVectorBuilder.addPath(builder, smallSparkle.nodes, thirdFill);
                                insightsIcon = builder.build();
                                InsightsIconKt.insights = insightsIcon;
                            }
                            // Unlike the uncolored cards, this card passes changeColor and ends
                            // with 56 instead of 60.
                            UiComponentsKt.renderStatCard(insightsLabel, insightsText, changeColor, false, null, false, insightsIcon, composer, 0, 56);
                        }
                        composer.end(false);
                        Number funding = order.funding;
                        // Negligible funding values are not shown
                        if (funding == null || !(Math.abs(funding.doubleValue()) >= 5e-05)) {
                            funding = null;
                        }
                        if (funding == null) {
                            composer.startReplaceGroup(972294832);
                        } else {
                            composer.startReplaceGroup(972294833);
                            double fundingValue = funding.doubleValue();
                            // Funding uses the same pairing of signed text and color as the change
                            // card, with its icon taken from TextComponents.
                            UiComponentsKt.renderStatCard(statLabels.fundingLabel, UiComponentsKt.formatSignedValue(fundingValue), UiComponentsKt.signedColorFor(fundingValue), false, null, false, TextComponents.getFundingIcon(), composer, 0, 56);
                        }
                        composer.end(false);
                        String markPriceLabel = localizedStrings.markPriceLabel;
                        // Mark price is a plain field here, so its card is always drawn. "$%.4f"
                        // with Locale.US renders 1.5 as "$1.5000".
                        UiComponentsKt.renderStatCard(markPriceLabel,
                                TextUtils2.normalize(String.format(Locale.US, "$%.4f", Double.valueOf(order.markPrice))), null, false, null, false,
                                PriceIconKt.getIcon(), composer, 0, 60);
                        // Rate reuses the mark price icon and the same four-decimal dollar format.
                        Number rate = order.rate;
                        if (rate == null) {
                            composer.startReplaceGroup(972577149);
                        } else {
                            composer.startReplaceGroup(972577150);
                            double rateValue = rate.doubleValue();
                            String rateLabel = statLabels.rateLabel;
                            UiComponentsKt.renderStatCard(rateLabel, TextUtils2.normalize(String.format(Locale.US, "$%.4f", rateValue)), null, false, null,
                                    false, PriceIconKt.getIcon(), composer, 0, 60);
                        }
                        composer.end(false);
                        Number fee = order.fee;
                        if (fee == null) {
                            composer.startReplaceGroup(972725112);
                        } else {
                            composer.startReplaceGroup(972725113);
                            double feeValue = fee.doubleValue();
                            // The fee card is the only one that passes true as the sixth argument,
                            // and its trailing pair is 196608 and 24.
                            UiComponentsKt.renderStatCard(statLabels.feeLabel, UiComponentsKt.formatSignedValue(feeValue), UiComponentsKt.signedColorFor(feeValue), false, null, true, TextUtils2.getFeeIcon(), composer, 196608,
                                    24);
                        }
                        composer.end(false);
                        Number limitPrice = order.limitPrice;
                        if (limitPrice == null) {
                            composer.startReplaceGroup(972971934);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(972971935);
                            double limitValue = limitPrice.doubleValue();
                            String limitPriceLabel = localizedStrings.limitPriceLabel;
                            // The limit price takes its label from the top-level strings rather
                            // than statLabels, and it has its own icon.
                            UiComponentsKt.renderStatCard(limitPriceLabel, TextUtils2.normalize(String.format(Locale.US, "$%.4f", limitValue)), null, false, null,
                                    false, LimitIconKt.getIcon(), composer, 0, 60);
                            composer.end(false);
                        }
                        // The spacer follows the last card whenever the body runs, whichever
                        // optional cards were shown.
                        LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.e(Modifiers.empty, 1.0F));
                    } else {
                        // Skipping still returns the same Unit without reading the repository or
                        // the order.
                        composer.skipToGroupEnd();
                    }
                    return amount;
                }
            default:
                {
                    // Every tag other than 0 lands here, so an unexpected tag still casts the
                    // payloads to the text-line types.
                    SplitLabels externalParams = (SplitLabels) value1;
                    TransferCheck priceDirection = (TransferCheck) price;
                    TextStyle pt = (TextStyle) extraValue;
                    Composer ctx = (Composer) composerArg;
                    int flags = (Integer) screenWidth;
                    // Uses the same flag test as the stat-card branch.
                    if (ctx.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // pattern receives two arguments in order, the dollar-formatted amount and
                        // the direction label, each normalized. The color comes from the
                        // TextStyle, and the other styling arguments are null or zero.
                        TextComponents.text(String.format(externalParams.pattern, TextUtils2.normalize(SplitUiKt.formatDollars(value)), TextUtils2.normalize(priceDirection.label)), null,
                                pt.color, 0L, null, null, null, 0, 0, null, ctx, 0, 0, 2042);
                    } else {
                        ctx.skipToGroupEnd();
                    }
                    return amount;
                }
        }
    }
}
