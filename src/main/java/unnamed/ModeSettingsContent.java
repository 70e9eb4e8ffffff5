/*
 * Draws two stacked rounded cards of settings selectors inside a composable lambda. The
 * constructor captures every current value and change callback. invoke, called by the composer
 * with a change mask, either skips to the group end or emits the cards. The first card holds an
 * interval selector and an on/off mode toggle split by a vertical divider. The second holds a
 * count selector and, for futures content outside the Assist variant, a multiplier selector. Every
 * selector goes through PositionCardKt.SettingRow with an icon, accent color, value text, title,
 * flag, option pairs, selected value and callback, so the rows differ only in those arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the two-argument function the composer calls with a Composer and an Integer change mask.
 * Every field is final, so showing new values needs a new instance.
 */
public final class ModeSettingsContent implements Function2 {

    /**
     * The selected interval: its upper-cased label is the displayed text, and it is passed as the
     * selected option of the interval row.
     */
    public final Interval label;
    /**
     * Supplies the LabelSet titles plus the enabledText and disabledText strings used by the mode
     * toggle.
     */
    public final ScreenRepository settings;
    /**
     * Its negation is passed as the editability flag of the interval, count and multiplier rows,
     * and it also feeds the mode toggle's flag.
     */
    public final boolean enabled;
    public final ActivityAction onSelect;
    /**
     * Chooses the mode toggle's color and text and is passed as its selected Boolean option.
     */
    public final boolean isHighlighted;
    /**
     * Combined with enabled to decide whether the mode toggle gets a true flag.
     */
    public final boolean isOptional;
    public final ActivityAction iconAction;
    /**
     * A value of 0 or below shows offLabel instead of a number.
     */
    public final int count;
    public final ActivityAction onCountChange;
    /**
     * Only MarketType.Futures, together with a mode other than Assist, adds the multiplier
     * selector.
     */
    public final MarketType contentType;
    public final CardVariant mode;
    /**
     * A value of 0 or below shows offLabel; a positive value shows with an "x" suffix.
     */
    public final int limit;
    public final ActivityAction onLimitChange;

    public ModeSettingsContent(
            Interval interval,
            ScreenRepository screenRepository,
            boolean z2,
            ActivityAction activityAction,
            boolean z3,
            boolean z4,
            ActivityAction activityAction2,
            int i2,
            ActivityAction activityAction3,
            MarketType MarketType,
            CardVariant cardVariant,
            int i3,
            ActivityAction activityAction4) {
        this.label = interval;
        this.settings = screenRepository;
        this.enabled = z2;
        this.onSelect = activityAction;
        this.isHighlighted = z3;
        this.isOptional = z4;
        this.iconAction = activityAction2;
        this.count = i2;
        this.onCountChange = activityAction3;
        this.contentType = MarketType;
        this.mode = cardVariant;
        this.limit = i3;
        this.onLimitChange = activityAction4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer v = (Composer) obj;
        int changed = (Integer) obj2;
        // These boxed constants are reused as option keys in both the count list and the
        // multiplier list.
        Integer num = 20;
        Integer num2 = 5;
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        Integer num3 = 10;
        Integer num0 = 0;
        Integer num4 = 3;
        // The second argument is false only when the low two bits of changed equal 2 (for example
        // 2 or 6). When shouldExecute returns false, the else branch calls skipToGroupEnd and no
        // card is emitted.
        if (v.shouldExecute(changed & 1, (changed & 3) != 2)) {
            DefaultModifier eu = DefaultModifier.INSTANCE;
            // A spacer goes before the first card.
            Spacers.spacer(v, androidx.compose.foundation.layout.c.e(eu, 8.0f));
            // The card background is layered on top of a modifier already clipped to a rounded
            // shape of radius 14, so the color follows the rounded corners.
            Modifier rowShape = ModifierUtils.clip(androidx.compose.foundation.layout.c.c(ListComponents.baseModifier(v), 1.0f), Shapes.rounded(14.0f));
            long backgroundColor = ThemeColors.current(v).cardColor;
            OutlineShape rectangle = RectShapes.RECTANGLE;
            Modifier background = androidx.compose.foundation.a.b(rowShape, backgroundColor, rectangle);
            HorizontalArrangement start = Arrangements.START;
            // The row policy lays children out from the start edge and centers them vertically.
            MeasurePolicy rowPolicy = RowPolicies.rowPolicy(start, centerVertically, v, 48);
            int keyHash = v.compoundKeyHash;
            LocalsMap locals = v.currentLocals();
            Modifier composedModifier = ModifierUtils.materialize(v, background);
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            // The node sequence must keep this order: start the node, create it when inserting or
            // reuse it otherwise, then set measure policy, locals, composite key and modifier. The
            // second card repeats the same steps.
            v.startReusableNode();
            if (v.inserting) {
                v.createNode(factory);
            } else {
                v.useNode();
            }

            CommonUtils.applySetter(v, NodeOps.SET_MEASURE_POLICY, rowPolicy);
            CommonUtils.applySetter(v, NodeOps.SET_LOCALS, locals);
            KeySetter keySetter = NodeOps.SET_COMPOSITE_KEY;
            // The composite key is written only on first insertion or when the remembered value no
            // longer equals keyHash, which skips a redundant write on recomposition.
            if (v.inserting || !ObjectUtils.areEqual(v.rememberedValue(), keyHash)) {
                ComposeSupport.updateCompositeKey(keyHash, v, keyHash, keySetter);
            }

            CommonUtils.applySetter(v, NodeOps.SET_MODIFIER, composedModifier);

            // Interval selector
            ImageVector intervalIcon = SettingIcons.intervalIcon();
            long primaryColor = BrandColors.PRIMARY;
            Interval selectedInterval = this.label;
            // Locale.ROOT keeps the upper-casing independent of the device locale, so the same
            // interval always yields the same text.
            String upperLabel = PositionCardKt.intervalLabel(selectedInterval).toUpperCase(Locale.ROOT);
            String intervalText = KotlinHelpers.formatLabel(upperLabel);
            ScreenRepository screenRepository = this.settings;
            LabelSet labels = screenRepository.labels;
            String w2 = screenRepository.disabledText;
            String x2 = screenRepository.enabledText;
            String intervalTitle = labels.intervalTitle;
            // Computed once and reused for the interval, count and multiplier rows.
            boolean z2 = !enabled;
            EntryList entries = Interval.VALUES;
            // One option per entry of Interval.VALUES, in that order, each paired with its
            // upper-cased label. The list is pre-sized from the collection size.
            ArrayList intervalOptions = new ArrayList<>(CollectionSizes.sizeOrDefault(entries));
            for (Interval interval : (Iterable<Interval>) entries) {
                String s = PositionCardKt.intervalLabel(interval).toUpperCase(Locale.ROOT);
                intervalOptions.add(new Pair(interval, s));
            }
            RowScope rowScope = RowScope.INSTANCE;
            // Every selector gets weight 1.0 with fill enabled, so selectors in the same row share
            // its width equally.
            Modifier intervalWeight = rowScope.weight(1.0f, true);
            PositionCardKt.SettingRow(intervalIcon, primaryColor, intervalText, intervalTitle, z2, intervalOptions, selectedInterval, this.onSelect, intervalWeight, v, 0);

            // A vertical divider in the theme divider color separates the interval selector from
            // the mode toggle.
            Dividers.verticalDivider(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.n(eu, 1.0f), 20.0f), ThemeColors.current(v).dividerColor, rectangle), v, 0);

            // Mode toggle
            ImageVector boltIcon = FingerprintUtils.boltIcon;
            // The bolt icon is built only once and stored in the static FingerprintUtils.boltIcon.
            // Later compositions reuse the cached vector instead of rebuilding its path.
            if (boltIcon == null) {
                VectorBuilder vector = new VectorBuilder("Outlined.Bolt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidColor fill = new SolidColor(BaseColors.BLACK);
                PathBuilder addPath = new PathBuilder((byte) 1);
                addPath.moveTo(11.0f, 21.0f);
                addPath.horizontalLineToRelative(-1.0f);
                addPath.lineToRelative(1.0f, -7.0f);
                addPath.horizontalLineTo(7.5f);
                addPath.curveToRelative(-0.88f, 0.0f, -0.33f, -0.75f, -0.31f, -0.78f);
                addPath.curveTo(8.48f, 10.94f, 10.42f, 7.54f, 13.01f, 3.0f);
                addPath.horizontalLineToRelative(1.0f);
                addPath.lineToRelative(-1.0f, 7.0f);
                addPath.horizontalLineToRelative(3.51f);
                addPath.curveToRelative(0.4f, 0.0f, 0.62f, 0.19f, 0.4f, 0.66f);
                addPath.curveTo(12.97f, 17.55f, 11.0f, 21.0f, 11.0f, 21.0f);
                addPath.close();
                VectorBuilder.addPath(vector, addPath.nodes, fill);
                boltIcon = vector.build();
                FingerprintUtils.boltIcon = boltIcon;
            }

            String modeText;
            long modeColor;
            // true selects contentColor with enabledText; false selects a fixed color with
            // disabledText.
            if (isHighlighted) {
                modeColor = PositionCardKt.contentColor;
                modeText = x2;
            } else {
                modeColor = FingerprintUtils.color(4294937230L);
                modeText = w2;
            }
            String modeTitle = labels.modeTitle;
            String offLabel = labels.offLabel;
            // Unlike the other rows, this flag also requires isOptional. For example, enabled
            // false and isOptional false gives false here, while the interval row still gets true.
            boolean modeEditable = !enabled && isOptional;
            // Two options map false to disabledText and true to enabledText. The pick goes to
            // iconAction, not onSelect.
            List modeOptions = KotlinHelpers.listOfAll(new Pair[]{new Pair(Boolean.FALSE, w2), new Pair(Boolean.TRUE, x2)});
            Boolean selectedMode = isHighlighted;
            Modifier modeWeight = rowScope.weight(1.0f, true);
            PositionCardKt.SettingRow(boltIcon, modeColor, modeText, modeTitle, modeEditable, modeOptions, selectedMode, this.iconAction, modeWeight, v, 0);

            ComposeSupport.closeRowAndSpace(v, true, eu, 8.0f, v);
            // The second card repeats the first card's clipped shape, background, row policy and
            // node setup.
            Modifier rowShape2 = ModifierUtils.clip(androidx.compose.foundation.layout.c.c(ListComponents.baseModifier(v), 1.0f), Shapes.rounded(14.0f));

            Modifier background2 = androidx.compose.foundation.a.b(rowShape2, ThemeColors.current(v).cardColor, rectangle);

            MeasurePolicy rowPolicy2 = RowPolicies.rowPolicy(start, centerVertically, v, 48);
            int keyHash2 = v.compoundKeyHash;
            LocalsMap locals2 = v.currentLocals();
            Modifier composedModifier2 = ModifierUtils.materialize(v, background2);
            NodeFactory factory2 = NodeOps.CONSTRUCTOR;
            v.startReusableNode();
            if (v.inserting) {
                v.createNode(factory2);
            } else {
                v.useNode();
            }

            CommonUtils.applySetter(v, NodeOps.SET_MEASURE_POLICY, rowPolicy2);
            CommonUtils.applySetter(v, NodeOps.SET_LOCALS, locals2);
            KeySetter keySetter2 = NodeOps.SET_COMPOSITE_KEY;
            if (v.inserting || !ObjectUtils.areEqual(v.rememberedValue(), keyHash2)) {
                ComposeSupport.updateCompositeKey(keyHash2, v, keyHash2, keySetter2);
            }

            CommonUtils.applySetter(v, NodeOps.SET_MODIFIER, composedModifier2);

            // Count selector
            ImageVector countIcon = UiSupport.countIcon();
            long countColor = FingerprintUtils.color(4286558975L);
            int countValue = this.count;
            // count 5 shows formatLabel("5"); count 0 shows offLabel.
            String countText = countValue > 0 ? KotlinHelpers.formatLabel(String.valueOf(countValue)) : offLabel;
            String countTitle = labels.countTitle;
            Integer num5 = 4;
            // The options are fixed: off (0), 3, 4, 5, 10 and 20. A count outside this set is
            // still passed as the selected value.
            List countOptions = KotlinHelpers.listOfAll(new Pair[]{
                    new Pair(num0, offLabel),
                    new Pair(num4, "3"),
                    new Pair(num5, "4"),
                    new Pair(num2, "5"),
                    new Pair(num3, "10"),
                    new Pair(num, "20")});
            Integer selectedCount = countValue;
            Modifier countWeight = rowScope.weight(1.0f, true);
            PositionCardKt.SettingRow(countIcon, countColor, countText, countTitle, z2, countOptions, selectedCount, this.onCountChange, countWeight, v, 48);

            // Multiplier selector, shown for futures outside the assist variant
            if (contentType == MarketType.Futures) {
                if (mode != CardVariant.Assist) {
                    v.startReplaceGroup(-285427706);
                    Dividers.verticalDivider(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.n(eu, 1.0f), 20.0f), ThemeColors.current(v).dividerColor, rectangle), v, 0);
                    // The speed icon is cached in IconCache.speedIcon the same way as the bolt
                    // icon, built from two filled paths on a 24 by 24 viewport.
                    ImageVector speedIcon = IconCache.speedIcon;
                    if (speedIcon == null) {
                        VectorBuilder vector2 = new VectorBuilder("Outlined.Speed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType2 = PathDefaults.FILL_TYPE;
                        long black = BaseColors.BLACK;
                        SolidColor fill2 = new SolidColor(black);
                        ArrayList path = new ArrayList<>(32);
                        path.add(new MoveToNode(20.38f, 8.57f));
                        path.add(new RelativeLineNode(-1.23f, 1.85f));
                        path.add(new RelativeArcNode(8.0f, 8.0f, 0.0f, false, true, -0.22f, 7.58f));
                        path.add(new HorizontalLineNode(5.07f));
                        path.add(new ArcNode(8.0f, 8.0f, 0.0f, false, true, 15.58f, 6.85f));
                        path.add(new RelativeLineNode(1.85f, -1.23f));
                        path.add(new ArcNode(10.0f, 10.0f, 0.0f, false, false, 3.35f, 19.0f));
                        path.add(new RelativeArcNode(2.0f, 2.0f, 0.0f, false, false, 1.72f, 1.0f));
                        path.add(new RelativeHorizontalLineNode(13.85f));
                        path.add(new RelativeArcNode(2.0f, 2.0f, 0.0f, false, false, 1.74f, -1.0f));
                        path.add(new RelativeArcNode(10.0f, 10.0f, 0.0f, false, false, -0.27f, -10.44f));
                        path.add(CloseNode.INSTANCE);
                        VectorBuilder.addPath(vector2, path, fill2);
                        SolidColor fill3 = new SolidColor(black);
                        ArrayList path2 = new ArrayList<>(32);
                        path2.add(new MoveToNode(10.59f, 15.41f));
                        path2.add(new RelativeArcNode(2.0f, 2.0f, 0.0f, false, false, 2.83f, 0.0f));
                        path2.add(new RelativeLineNode(5.66f, -8.49f));
                        path2.add(new RelativeLineNode(-8.49f, 5.66f));
                        path2.add(new RelativeArcNode(2.0f, 2.0f, 0.0f, false, false, 0.0f, 2.83f));
                        path2.add(CloseNode.INSTANCE);
                        VectorBuilder.addPath(vector2, path2, fill3);
                        speedIcon = vector2.build();
                        IconCache.speedIcon = speedIcon;
                    }

                    long cornerColor = PositionCardKt.contentColor;
                    int limitValue = this.limit;
                    // limit 3 shows formatLabel("3x"); limit 0 shows offLabel.
                    String limitText = limitValue > 0 ? KotlinHelpers.formatLabel(limitValue + "x") : offLabel;
                    String limitTitle = labels.leverageTitle;

                    List offOption = KotlinHelpers.listOfOne(new Pair(num0, offLabel));

                    // The multipliers 2, 3, 5, 10 and 20 each become a pair such as (5, "5x"),
                    // which is then joined with the single off entry keyed 0.
                    Iterable iterable = KotlinHelpers.listOfAll(new Integer[]{2, num4, num2, num3, num});

                    ArrayList multiplierOptions = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));

                    for (Number number : (Iterable<Number>) iterable) {
                        int multiplier = number.intValue();
                        multiplierOptions.add(new Pair(Integer.valueOf(multiplier), multiplier + "x"));
                    }
                    ArrayList limitOptions = ListOps.concat(multiplierOptions, offOption);
                    Integer selectedLimit = limitValue;
                    Modifier limitWeight = rowScope.weight(1.0f, true);
                    PositionCardKt.SettingRow(speedIcon, cornerColor, limitText, limitTitle, z2, limitOptions, selectedLimit, this.onLimitChange, limitWeight, v, 48);
                } else {
                    v.startReplaceGroup(-297215177);
                }
            } else {
                v.startReplaceGroup(-297215177);
            }
            // Closes the replace group opened in whichever branch ran.
            v.endGroup(false);
            v.endGroup(true);
        } else {
            v.skipToGroupEnd();
        }
        // The function returns the Unit instance; the drawing happens entirely as composer side
        // effects.
        return UnitValue.INSTANCE;
    }
}
