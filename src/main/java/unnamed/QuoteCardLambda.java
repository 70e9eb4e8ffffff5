/*
 * Compose-style lambda that renders stat cards for one Order, reading labels and formats from the
 * ScreenRepository strings. The variant byte selects between the full set of quote detail cards
 * and a single progress card. Optional cards are each wrapped in a replaceable group opened on
 * both branches and closed once afterward, so the composer's group nesting stays balanced
 * whichever data is present. The login icon vector is built on first use and kept in IconCache for
 * later calls.
 */
package unnamed;

import java.util.Locale;

public final class QuoteCardLambda implements Function2 {
    public final byte variant;
    public final ScreenRepository context;
    public final Order quote;

    public QuoteCardLambda(ScreenRepository context, Order quote, byte variant) {
        this.variant = variant;
        this.context = context;
        this.quote = quote;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Variant 0 renders the quote detail cards, any other variant the progress card.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // The composer receives changed & 1 and whether the low two bits differ from 2;
                // for changed = 2 the second argument is false, and a false result from recompose
                // sends control to skipToGroupEnd below.
                if (composer.recompose(changed & 1, (changed & 3) != 2)) {
                    LocalizedStrings strings = this.context.strings;
                    FormatStrings formats = strings.formats;
                    String title = strings.title;
                    double price = this.quote.price;
                    double cost = this.quote.cost;
                    double pnl = this.quote.pnl;
                    String priceText = TextUtils.normalize(UiComponentsKt.formatPrice(price));
                    ImageVector loginIcon = IconCache.loginIcon;
                    // The icon is built only while IconCache.loginIcon is null; the result is
                    // stored there, so later invocations reuse the same vector.
                    if (loginIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Login", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int dimenValue = Dimens.value;
                        SolidColor fill = new SolidColor(ColorValue.PRIMARY);
                        // Arrow entering a door frame
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        pathBuilder.moveTo(11.0F, 7.0F);
                        pathBuilder.lineTo(9.6F, 8.4F);
                        // Traced, the arrow runs (11,7) to (9.6,8.4), to (12.2,11), left to
                        // (2,11), down to (2,13), right to (12.2,13), to (9.6,15.6), to (11,17),
                        // to the tip at (16,12), and back to (11,7).
                        pathBuilder.lineToRelative(2.6F, 2.6F);
                        pathBuilder.horizontalLineTo(2.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.horizontalLineToRelative(10.2F);
                        pathBuilder.lineToRelative(-2.6F, 2.6F);
                        pathBuilder.lineTo(11.0F, 17.0F);
                        pathBuilder.lineToRelative(5.0F, -5.0F);
                        pathBuilder.lineTo(11.0F, 7.0F);
                        pathBuilder.close();
                        // This second subpath traces the frame as a band from x 12 to 20, with
                        // rounded corners reaching x 22, between y 3 and 21.
                        pathBuilder.moveTo(20.0F, 19.0F);
                        pathBuilder.horizontalLineToRelative(-8.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.horizontalLineToRelative(8.0F);
                        pathBuilder.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.verticalLineTo(5.0F);
                        pathBuilder.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder.horizontalLineToRelative(-8.0F);
                        pathBuilder.verticalLineToRelative(2.0F);
                        pathBuilder.horizontalLineToRelative(8.0F);
                        pathBuilder.verticalLineTo(19.0F);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill);
                        loginIcon = builder.build();
                        IconCache.loginIcon = loginIcon;
                    }
                    UiComponentsKt.renderStatCard(title, priceText, null, false, null, false, loginIcon, composer, 0, 60);
                    Number currentPrice = this.quote.currentPrice;
                    // The group key differs between the two branches, and endReplaceableGroup
                    // below closes whichever group was opened.
                    if (currentPrice == null) {
                        composer.startReplaceableGroup(1102238354);
                    } else {
                        composer.startReplaceableGroup(1102238355);
                        double currentValue = currentPrice.doubleValue();
                        String currentLabel = strings.currentLabel;
                        String currentText = UiComponentsKt.formatPrice(currentValue);
                        Number pnlPercent = this.quote.pnlPercent;
                        String percentText;
                        if (pnlPercent != null) {
                            // Locale.US keeps a dot as decimal separator, and %+ always prints a
                            // sign: 3.456 gives "  (+3.46%)" and -1.2 gives "  (-1.20%)".
                            percentText = String.format(Locale.US, "  (%+.2f%%)", pnlPercent.doubleValue());
                        } else {
                            percentText = "";
                        }
                        // With no percent the suffix is empty, so only the formatted current price
                        // is shown.
                        UiComponentsKt.renderStatCard(currentLabel, TextUtils.normalize(currentText.concat(percentText)), null, false, null, false, Palette.getIcon(), composer, 0, 60);
                    }
                    composer.endReplaceableGroup(false);
                    // The position card appears only for a strictly positive pnl; zero or a
                    // negative value opens an empty group instead.
                    if (pnl > 0.0) {
                        composer.startReplaceableGroup(1102520300);
                        String positionLabel = strings.positionLabel;
                        String pnlText = TextUtils.normalize(UiComponentsKt.formatPrice(pnl));
                        long accent = Colors.positionAccent;
                        ImageVector icon = PriceIcons.getPriceIcon();
                        String note = UiComponentsKt.formatPercentText(this.context, this.quote.priceNote);
                        Number priceChange = this.quote.priceChange;
                        String changeText;
                        if (priceChange != null) {
                            double changeValue = priceChange.doubleValue();
                            changeText = String.format(formats.pnlPercentFormat, UiComponentsKt.formatSignedValue(changeValue));
                        } else {
                            changeText = null;
                        }
                        // Without a change value the note stands alone; otherwise note and change
                        // are joined as "note · change".
                        String details = changeText == null ? note : CollectionUtils.joinToString(MathKt.asList(new String[]{note, changeText}), " \u00b7 ", null, null, null, 62);
                        UiComponentsKt.renderStatCard(positionLabel, pnlText, new ColorValue(accent), false, details, false, icon, composer, 0, 40);
                    } else {
                        composer.startReplaceableGroup(1054810463);
                    }
                    composer.endReplaceableGroup(false);
                    // The cost card follows the same pattern as the position card and appears only
                    // when cost is above zero.
                    if (cost > 0.0) {
                        composer.startReplaceableGroup(1102903522);
                        String costLabel = strings.costLabel;
                        String costText = TextUtils.normalize(UiComponentsKt.formatPrice(cost));
                        long accent = Colors.costAccent;
                        ImageVector icon = Icons.getCostIcon();
                        String note = UiComponentsKt.formatPercentText(this.context, this.quote.costNote);
                        Number costChange = this.quote.costChange;
                        String changeText;
                        if (costChange != null) {
                            double changeValue = costChange.doubleValue();
                            changeText = String.format(formats.costPercentFormat, UiComponentsKt.formatSignedValue(changeValue));
                        } else {
                            changeText = null;
                        }
                        String details = changeText == null ? note : CollectionUtils.joinToString(MathKt.asList(new String[]{note, changeText}), " \u00b7 ", null, null, null, 62);
                        UiComponentsKt.renderStatCard(costLabel, costText, new ColorValue(accent), false, details, false, icon, composer, 0, 40);
                    } else {
                        composer.startReplaceableGroup(1054810463);
                    }
                    composer.endReplaceableGroup(false);
                    // The ratio is printed with two decimals after a fixed "1 : " prefix, so a
                    // ratio of 2.5 becomes "1 : 2.50".
                    UiComponentsKt.renderStatCard(this.context.strings.formats.ratioLabel, TextUtils.normalize(String.format(Locale.US, "1 : %.2f", this.quote.ratio)), null, true, null, false, Icons.getRatioIcon(), composer, 3072, 52);
                } else {
                    // Reached when recompose returns false; the composer skips to the end of the
                    // current group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                if (composer.recompose(changed & 1, (changed & 3) != 2)) {
                    // Progress is read as a fraction and truncated, not rounded: 0.456 gives "45%"
                    // and 0.999 gives "99%".
                    UiComponentsKt.renderStatCard(this.context.strings.formats.progressLabel, TextUtils.normalize((int) (this.quote.progress * 100.0) + "%"), null, true, null, false, ProgressIcons.getProgressIcon(), composer, 3072, 52);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
