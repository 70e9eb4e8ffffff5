/*
 * Builds a route panel in Compose: a full-width surface column holding an animated trail canvas,
 * then a column with a zone chip, the route number and name, and three numbered steps joined by
 * short connectors, followed by an animated-visibility block and a start button that swaps its
 * arrow for a spinner while expanded. routePanel calls routeTrail, which runs two looping float
 * animations and hands them to a remembered TrailDrawer for canvas drawing. Both functions follow
 * the composer protocol of restart groups, dirty-bit skipping and remembered slots, and register
 * an update block so the composer can rerun them with the same arguments. cellCenter packs a grid
 * cell's center into one long.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public abstract class RouteScreens {
    /**
     * Constant table of 16 lists of SymbolRange. Within each list the ranges ascend without
     * overlapping, no range's first value exceeds its second, and every third argument is 1.
     */
    public static final List symbolRanges = TextUtils2.listOf(new List[]{TextUtils2.listOf(new SymbolRange[]{new SymbolRange(2, 4, 1), new SymbolRange(6, 13, 1), new SymbolRange(14, 17, 1), new SymbolRange(24, 25, 1), new SymbolRange(26, 42, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(1, 5, 1), new SymbolRange(6, 9, 1), new SymbolRange(11, 12, 1), new SymbolRange(14, 16, 1), new SymbolRange(19, 19, 1), new SymbolRange(23, 25, 1), new SymbolRange(26, 43, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(5, 13, 1), new SymbolRange(21, 21, 1), new SymbolRange(22, 26, 1), new SymbolRange(27, 41, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(6, 14, 1), new SymbolRange(21, 26, 1), new SymbolRange(27, 32, 1), new SymbolRange(33, 37, 1), new SymbolRange(39, 39, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(6, 12, 1), new SymbolRange(21, 21, 1), new SymbolRange(23, 23, 1), new SymbolRange(25, 31, 1), new SymbolRange(32, 37, 1), new SymbolRange(38, 38, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(7, 11, 1), new SymbolRange(20, 25, 1), new SymbolRange(26, 29, 1), new SymbolRange(30, 31, 1), new SymbolRange(32, 36, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(8, 10, 1), new SymbolRange(11, 11, 1), new SymbolRange(20, 25, 1), new SymbolRange(26, 28, 1), new SymbolRange(30, 32, 1), new SymbolRange(34, 35, 1), new SymbolRange(36, 36, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(10, 11, 1), new SymbolRange(20, 26, 1), new SymbolRange(27, 27, 1), new SymbolRange(31, 31, 1), new SymbolRange(34, 35, 1), new SymbolRange(37, 37, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(12, 14, 1), new SymbolRange(21, 27, 1), new SymbolRange(31, 31, 1), new SymbolRange(34, 34, 1), new SymbolRange(36, 36, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(12, 16, 1), new SymbolRange(23, 26, 1), new SymbolRange(34, 38, 1), new SymbolRange(39, 40, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(13, 17, 1), new SymbolRange(23, 26, 1), new SymbolRange(35, 36, 1), new SymbolRange(37, 38, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(13, 17, 1), new SymbolRange(23, 26, 1), new SymbolRange(27, 27, 1), new SymbolRange(36, 39, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(13, 16, 1), new SymbolRange(23, 25, 1), new SymbolRange(36, 40, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(13, 15, 1), new SymbolRange(24, 24, 1), new SymbolRange(36, 39, 1)}), TextUtils2.listOf(new SymbolRange[]{new SymbolRange(13, 14, 1), new SymbolRange(42, 42, 1)}), TextUtils2.singletonList(new SymbolRange(13, 13, 1))});
    public static final Pair defaultExpansion = new Pair(28, 5);
    public static final List sizePairs = TextUtils2.listOf(new Pair[]{new Pair(23, 2), new Pair(12, 4), new Pair(38, 4), new Pair(34, 8)});

    /**
     * Composes the whole panel. changed carries the caller's per-parameter state bits, a three-bit
     * slot per parameter starting at bits 1, 4, 7 and 10, and bit 0 forces execution. expanded
     * switches the button between its action and busy looks, contentVisible drives the animated
     * block, and clickAction goes to the button.
     */
    public static final void routePanel(RouteMetrics routeMetrics, boolean expanded, boolean contentVisible, ClickAction clickAction, Composer composer, int changed) {
        VerticalAlign centerVertically = Alignments.centerVertically;
        composer.startRestartGroup(-1903524333);
        int dirty;
        // When the caller left routeMetrics's slot at zero, the composer compares it with the
        // stored value: 4 marks it changed and 2 marks it the same. A nonzero slot is kept as
        // given.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(routeMetrics) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same rule for expanded in bits 4 and 5: 32 for changed, 16 for same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(expanded) ? 32 : 16;
        }
        // contentVisible uses bits 7 and 8: 256 for changed, 128 for same.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentVisible) ? 256 : 128;
        }
        // clickAction is checked with changedInstance, an instance comparison unlike the value
        // checks above, and lands in bits 10 and 11 as 2048 or 1024.
        int allDirty = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(clickAction) ? 2048 : 1024) : dirty;
        // 0x493 is 1171, the force bit plus each parameter's same bit. The masked value equals
        // 1170 only when all four parameters are marked same and nothing forces a run. For example
        // 2|16|128|1024 gives 1170 and allows skipping, while a changed expanded gives
        // 2|32|128|1024, masked to 1154, so the body runs.
        if (composer.shouldExecute(allDirty & 1, (allDirty & 0x493) != 1170)) {
            RouteStrings strings = StringsProvider.current(composer).route.strings;
            long tertiaryColor = Themes.current(composer).tertiary;
            WeakHashMap viewInsets = InsetsRegistry.viewInsets;
            // Top inset of the system bars, added to the panel's top spacing below.
            float topInset = LayoutUtils.asPaddingValues(Spacers.windowInsets(composer).systemBars, composer).top();
            // The animated progress starts at 0 and is created only while the slot is still EMPTY,
            // so the same instance survives recomposition.
            Object remembered = composer.rememberedValue();
            SlotMarker empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                remembered = Animatables.create(0.0F);
                composer.updateRememberedValue(remembered);
            }
            AnimatedFloat appearProgress = (AnimatedFloat) remembered;
            // The effect task is rebuilt only when the progress instance differs from the recorded
            // one, then launched with the constant UnitValue key.
            boolean progressChanged = composer.changedInstance(appearProgress);
            Object effect = composer.rememberedValue();
            if (progressChanged || effect == empty) {
                effect = new EffectTask(appearProgress, null, (byte) 4);
                composer.updateRememberedValue(effect);
            }
            ColorsHelper.launchedEffect(composer, (SuspendBlock) effect, UnitValue.INSTANCE);
            // The layer block also holds appearProgress and is rebuilt under the same condition.
            // Through layered it becomes the modifier of the inner content column.
            boolean layerInputChanged = composer.changedInstance(appearProgress);
            Object layerBlock = composer.rememberedValue();
            if (layerInputChanged || layerBlock == empty) {
                layerBlock = new LayerTransform(appearProgress, (byte) 2);
                composer.updateRememberedValue(layerBlock);
            }
            ActivityAction layerAction = (ActivityAction) layerBlock;
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier layered = androidx.compose.ui.graphics.a.a(base, layerAction);
            FillElement fillMax = androidx.compose.foundation.layout.c.c;
            long surfaceColor = Themes.current(composer).surface;
            ShapeSpec rectangle = RectangleShapeHolder.RECTANGLE;
            // The second and fourth values add 8 to the system-bar inset and 20 to
            // routeMetrics.bottom(). With a 24 inset and a bottom of 16 they are 32 and 36, and
            // the other two values are 22.
            Modifier panelModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.b(fillMax, surfaceColor, rectangle), 22.0F,
                    topInset + 8.0F, 22.0F, routeMetrics.bottom() + 20.0F);
            HorizontalAlign startAlignment = Alignments.start;
            SharedArrangement centerArrangement = Arrangements.center;
            // Each node below follows one sequence: build the measure policy, read the key hash
            // and locals, materialize the modifier, start the node, create it when inserting or
            // reuse it otherwise, then apply policy, locals, key hash and modifier. Every
            // startNode must be matched by an endGroup(true) further down, or the node tree goes
            // out of step.
            ColumnMeasure panelPolicy = Columns.measurePolicy(centerArrangement, startAlignment, composer, 6);
            int panelKey = composer.compoundKeyHash;
            CompositionRef panelLocals = composer.currentLocals();
            Modifier panelMaterialized = Modifiers.materialize(composer, panelModifier);
            NodeFactory factory = MenuNodes.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = MenuNodes.setMeasurePolicy;
            Setters.set(composer, setMeasurePolicy, panelPolicy);
            NodeSetter setLocals = MenuNodes.setLocals;
            Setters.set(composer, setLocals, panelLocals);
            NodeSetter setKeyHash = MenuNodes.setCompositeKeyHash;
            // The key hash is written only on first insertion or when the remembered value no
            // longer matches, so an unchanged node gets no write on recomposition.
            if (composer.inserting || !Flows.isSame(composer.rememberedValue(), panelKey)) {
                StringFormat.updateSlot(panelKey, composer, panelKey, setKeyHash);
            }
            NodeSetter setModifier = MenuNodes.setModifier;
            Setters.set(composer, setModifier, panelMaterialized);
            // Passing 6 puts the same-pattern 2 under routeTrail's mask 3 and leaves its force bit
            // clear, so routeTrail may skip its body.
            routeTrail(androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.c.c(base, 1.0F), 1.55F), composer, 6);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 18.0F));
            ColumnArrangement topArrangement = Arrangements.top;
            ColumnMeasure contentPolicy = Columns.measurePolicy(topArrangement, startAlignment, composer, 0);
            int contentKey = composer.compoundKeyHash;
            CompositionRef contentLocals = composer.currentLocals();
            // The content column takes layered, so the appearProgress layer transform applies to
            // everything composed inside it.
            Modifier contentMaterialized = Modifiers.materialize(composer, layered);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Setters.set(composer, setMeasurePolicy, contentPolicy);
            Setters.set(composer, setLocals, contentLocals);
            if (composer.inserting || !Flows.isSame(composer.rememberedValue(), contentKey)) {
                StringFormat.updateSlot(contentKey, composer, contentKey, setKeyHash);
            }
            Setters.set(composer, setModifier, contentMaterialized);
            // The zone chip is clipped to a circle shape over a 12 percent foreground background
            // and laid out as a vertically centered row.
            Modifier chipClip = Modifiers.clip(base, Shapes.circle());
            long foreground = Palette.foreground;
            Modifier chipModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.b(chipClip, ColorUtils.withAlpha(0.12F, foreground), rectangle),
                    8.0F, 4.0F, 11.0F, 4.0F);
            RowArrangement startArrangement = Arrangements.start;
            RowMeasure chipPolicy = Rows.measurePolicy(startArrangement, centerVertically, composer, 48);
            int chipKey = composer.compoundKeyHash;
            CompositionRef chipLocals = composer.currentLocals();
            Modifier chipMaterialized = Modifiers.materialize(composer, chipModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Setters.set(composer, setMeasurePolicy, chipPolicy);
            Setters.set(composer, setLocals, chipLocals);
            if (composer.inserting || !Flows.isSame(composer.rememberedValue(), chipKey)) {
                StringFormat.updateSlot(chipKey, composer, chipKey, setKeyHash);
            }
            Setters.set(composer, setModifier, chipMaterialized);
            // The place icon is built once and cached for later calls.
            VectorIcon placeIcon = Icons.place;
            if (placeIcon == null) {
                // The icon uses a 24 by 24 viewport and three closed subpaths, all filled with a
                // black brush. Icon.draw later receives foreground for this icon.
                VectorIconBuilder builder = new VectorIconBuilder("Outlined.Place", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.fillType;
                SolidBrush brush = new SolidBrush(ColorUtils.black);
                PathCommands path = StringFormat.startPath(12.0F, 12.0F);
                path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                path.close();
                path.moveTo(18.0F, 10.2F);
                path.curveTo(18.0F, 6.57F, 15.35F, 4.0F, 12.0F, 4.0F);
                path.reflectiveCurveToRelative(-6.0F, 2.57F, -6.0F, 6.2F);
                path.curveToRelative(0.0F, 2.34F, 1.95F, 5.44F, 6.0F, 9.14F);
                path.curveToRelative(4.05F, -3.7F, 6.0F, -6.8F, 6.0F, -9.14F);
                path.close();
                path.moveTo(12.0F, 2.0F);
                path.curveToRelative(4.2F, 0.0F, 8.0F, 3.22F, 8.0F, 8.2F);
                path.curveToRelative(0.0F, 3.32F, -2.67F, 7.25F, -8.0F, 11.8F);
                path.curveToRelative(-5.33F, -4.55F, -8.0F, -8.48F, -8.0F, -11.8F);
                path.curveTo(4.0F, 5.22F, 7.8F, 2.0F, 12.0F, 2.0F);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, brush);
                placeIcon = builder.build();
                Icons.place = placeIcon;
            }
            Modifier iconSize = androidx.compose.foundation.layout.c.j(base, 13.0F);
            // Filled with the three step strings further down, after the chip and headings are
            // composed.
            String[] steps = new String[3];
            Icon.draw(placeIcon, null, iconSize, foreground, composer, 432, 0);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 5.0F));
            Icons2.text(strings.zoneLabel, null, foreground, TextUnits.sp(11), FontWeights.Bold, null, null, 0, 0, null, composer, 27648, 0, 2018);
            StringFormat.composeSpacer(composer, true, base, 10.0F, composer);
            Icons2.text(strings.mainRouteNumber, null, Themes.current(composer).onPrimary, TextUnits.sp(24), FontWeights.SemiBold, null, null, 0, 0, null, composer, 27648, 0, 2018);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 6.0F));
            Icons2.text(strings.routeName, null, Themes.current(composer).onPrimaryVariant, TextUnits.sp(14), null, null, null, 0, 0, null, composer, 3072, 0, 2034);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 16.0F));
            steps[0] = strings.tripsLeft;
            steps[1] = strings.moving;
            steps[2] = strings.onTime;
            List stepList = TextUtils2.listOf(steps);
            // The replace group wraps the whole loop so the step rows keep their own slot range.
            // It closes right after the loop.
            composer.startReplaceGroup(-1462803463);
            Iterator iterator = stepList.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                // number is the 1-based label shown in the marker. index stays 0-based for the
                // first-step and last-step tests.
                int number = index + 1;
                if (index < 0) {
                    TextUtils2.indexOverflow();
                    throw null;
                }
                String step = (String) item;
                // Each step is a top-aligned row: a marker column with a circle and an optional
                // connector, a 12 wide spacer, then the step text.
                RowMeasure stepPolicy = Rows.measurePolicy(startArrangement, Alignments.top, composer, 48);
                int stepKey = composer.compoundKeyHash;
                CompositionRef stepLocals = composer.currentLocals();
                Modifier stepMaterialized = Modifiers.materialize(composer, base);
                NodeFactory stepFactory = MenuNodes.constructor;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(stepFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter stepSetMeasurePolicy = MenuNodes.setMeasurePolicy;
                Setters.set(composer, stepSetMeasurePolicy, stepPolicy);
                NodeSetter stepSetLocals = MenuNodes.setLocals;
                Setters.set(composer, stepSetLocals, stepLocals);
                NodeSetter stepSetKeyHash = MenuNodes.setCompositeKeyHash;
                if (composer.inserting || !Flows.isSame(composer.rememberedValue(), stepKey)) {
                    StringFormat.updateSlot(stepKey, composer, stepKey, stepSetKeyHash);
                }
                NodeSetter stepSetModifier = MenuNodes.setModifier;
                Setters.set(composer, stepSetModifier, stepMaterialized);
                ColumnMeasure markerPolicy = Columns.measurePolicy(topArrangement, Alignments.centerHorizontally, composer, 48);
                int markerKey = composer.compoundKeyHash;
                CompositionRef markerLocals = composer.currentLocals();
                Modifier markerMaterialized = Modifiers.materialize(composer, base);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(stepFactory);
                } else {
                    composer.useNode();
                }
                Setters.set(composer, stepSetMeasurePolicy, markerPolicy);
                Setters.set(composer, stepSetLocals, markerLocals);
                if (composer.inserting || !Flows.isSame(composer.rememberedValue(), markerKey)) {
                    StringFormat.updateSlot(markerKey, composer, markerKey, stepSetKeyHash);
                }
                Setters.set(composer, stepSetModifier, markerMaterialized);
                Modifier markerClip = Modifiers.clip(androidx.compose.foundation.layout.c.j(base, 28.0F), Shapes.circle());
                Modifier markerStyle;
                // Only the first step gets a solid tertiary circle. The rest get a 10 percent
                // tertiary fill with a 1 wide tertiary circle border.
                if (index == 0) {
                    markerStyle = androidx.compose.foundation.a.b(base, tertiaryColor, rectangle);
                } else {
                    markerStyle = Borders.border(androidx.compose.foundation.a.b(base, ColorUtils.withAlpha(0.1F, tertiaryColor), rectangle), 1.0F, tertiaryColor, Shapes.circle());
                }
                Modifier markerModifier = markerClip.then(markerStyle);
                BoxMeasure boxPolicy = Boxes.measurePolicy(Alignments.center, false);
                int boxKey = composer.compoundKeyHash;
                CompositionRef boxLocals = composer.currentLocals();
                Modifier boxMaterialized = Modifiers.materialize(composer, markerModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(stepFactory);
                } else {
                    composer.useNode();
                }
                Setters.set(composer, stepSetMeasurePolicy, boxPolicy);
                Setters.set(composer, stepSetLocals, boxLocals);
                if (composer.inserting || !Flows.isSame(composer.rememberedValue(), boxKey)) {
                    StringFormat.updateSlot(boxKey, composer, boxKey, stepSetKeyHash);
                }
                Setters.set(composer, stepSetModifier, boxMaterialized);
                // Picks a fixed color constant when tertiary's luminance exceeds 0.5 and white
                // otherwise. Only the first marker's number uses it; the other numbers are drawn
                // in tertiary.
                long contrastColor = ColorsHelper.luminance(tertiaryColor) > 0.5F ? ColorsHelper.color(4278461199L) : ColorUtils.white;
                String numberText = String.valueOf(number);
                long numberColor = index == 0 ? contrastColor : tertiaryColor;
                Icons2.text(numberText, null, numberColor, TextUnits.sp(13), FontWeights.SemiBold, null, null, 0, 0, null, composer, 27648, 0, 2018);
                // Closes the marker box node.
                composer.endGroup(true);
                // A connector box appears under every marker except the last: with three steps,
                // indexes 0 and 1 get one and index 2 does not. The two branches use different
                // replace-group keys so the composer keeps their slots apart.
                if (index < stepList.size() - 1) {
                    composer.startReplaceGroup(1033871317);
                    Boxes.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.n(base,
                            2.0F), 12.0F), ColorUtils.withAlpha(0.3F, tertiaryColor), rectangle), composer, 0);
                } else {
                    composer.startReplaceGroup(1023462075);
                }
                composer.endGroup(false);
                // Closes the marker column. The endGroup at the end of the iteration closes the
                // step row.
                composer.endGroup(true);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 12.0F));
                long stepColor = Themes.current(composer).onPrimary;
                long stepSize = TextUnits.sp(14);
                Icons2.text(step, androidx.compose.foundation.layout.a.o(base, 0.0F, 5.0F, 0.0F, 0.0F, 13), stepColor, stepSize, null, null,
                        null, 0, 0, null, composer, 3120, 0, 2032);
                composer.endGroup(true);
                index = number;
            }
            // Ends the loop's replace group, then closes the node enclosing the step rows.
            composer.endGroup(false);
            composer.endGroup(true);
            RouteStrings buttonStrings;
            // allDirty >> 3 & 0x70 moves contentVisible's bits 7 to 9 into bits 4 to 6 of the
            // flags passed on, so a changed value, 256, becomes 32. strings is also kept as
            // buttonStrings for the button label.
            VisibilityAnimations.animatedVisibility(contentVisible, null, androidx.compose.animation.b.c(null, 3), null, null,
                    ComposableLambdaHolder.rememberComposableLambda(-194810619, new StringsContent(buttonStrings = strings, (byte) 12), composer), composer, 0x180c06 | allDirty >> 3 & 0x70, 26);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(base, 26.0F));
            // Same luminance rule as the marker numbers, here for the button's spinner, icon and
            // label.
            long buttonContentColor = ColorsHelper.luminance(tertiaryColor) > 0.5F ? ColorsHelper.color(4278461199L) : ColorUtils.white;
            // The button gets alpha 0.85 while expanded and 1 otherwise, a 14 rounded clip and a
            // tertiary background. It is handed !expanded together with clickAction.
            Modifier buttonModifier = androidx.compose.foundation.a.f(androidx.compose.foundation.a.b(Modifiers.clip(ComposableLambdaHolder.alpha(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(base,
                    1.0F), 52.0F), expanded ? 0.85F : 1.0F), Shapes.rounded(14.0F)), tertiaryColor, rectangle), !expanded, null, clickAction, 6);
            RowMeasure buttonPolicy = Rows.measurePolicy(centerArrangement, centerVertically, composer, 54);
            int buttonKey = composer.compoundKeyHash;
            CompositionRef buttonLocals = composer.currentLocals();
            Modifier buttonMaterialized = Modifiers.materialize(composer, buttonModifier);
            NodeFactory buttonFactory = MenuNodes.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(buttonFactory);
            } else {
                composer.useNode();
            }
            Setters.set(composer, MenuNodes.setMeasurePolicy, buttonPolicy);
            Setters.set(composer, MenuNodes.setLocals, buttonLocals);
            NodeSetter buttonSetKeyHash = MenuNodes.setCompositeKeyHash;
            if (composer.inserting || !Flows.isSame(composer.rememberedValue(), buttonKey)) {
                StringFormat.updateSlot(buttonKey, composer, buttonKey, buttonSetKeyHash);
            }
            Setters.set(composer, MenuNodes.setModifier, buttonMaterialized);
            // While expanded the button shows an 18 sized circular progress and a 10 spacer;
            // otherwise it shows an arrow icon and an 8 spacer. Separate replace-group keys keep
            // the two branches in distinct slots.
            if (expanded) {
                composer.startReplaceGroup(2003764646);
                ProgressIndicators.circular(androidx.compose.foundation.layout.c.j(base, 18.0F), buttonContentColor, 2.0F, 0L, 0, composer, 390, 24);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 10.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2003932232);
                Icon.draw(LayoutUtils.arrowIcon(), null, androidx.compose.foundation.layout.c.j(base, 18.0F), buttonContentColor, composer, 432, 0);
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(base, 8.0F));
                composer.endGroup(false);
            }
            // The label is the same in both states; only the leading icon changes.
            Icons2.text(buttonStrings.startLabel, null, buttonContentColor, TextUnits.sp(15), FontWeights.SemiBold, null, null, 0, 0, null, composer, 27648, 0, 2018);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // With nothing changed and nothing forcing a run, the composer keeps the previous
            // output.
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a RoutePanelUpdate holding the original arguments and changed
        // value, so the composer can later recompose this function on its own.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RoutePanelUpdate(routeMetrics, expanded, contentVisible, clickAction, changed);
        }
    }

    /**
     * Draws the animated trail into a canvas shaped by modifier. Bit 0 of changed forces
     * execution, and bits 0 to 1 equal to 2 allow skipping.
     */
    public static final void routeTrail(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-484986481);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The track is onPrimary at 24 percent alpha, and the accent is tertiary.
            long trackColor = ColorUtils.withAlpha(0.24F, Themes.current(composer).onPrimary);
            long accentColor = Themes.current(composer).tertiary;
            long foreground = Palette.foreground;
            // Both animations share one infinite transition labelled routes.
            InfiniteTransitionHolder rememberInfiniteTransition = Closeables.rememberInfiniteTransition("routes", composer, 0);
            EasingCurve easing = Easings.standard;
            // cycle runs from 0 to 1 over 3600 ms and pulse over 1800 ms. pulse passes
            // RepeatMode.Restart explicitly, while cycle passes null with a different flag value.
            FloatAnimation cycle = Closeables.animateFloat(rememberInfiniteTransition, 0.0F, 1.0F, Modifiers.infiniteRepeatable(Modifiers.tween(3600, 0, easing, 2), null, 0L, 6), "c", composer, 29112, 0);
            FloatAnimation pulse = Closeables.animateFloat(rememberInfiniteTransition, 0.0F, 1.0F, Modifiers.infiniteRepeatable(Modifiers.tween(1800, 0, easing, 2), RepeatMode.Restart, 0L, 4), "p", composer, 29112, 0);
            // The non-short-circuit | evaluates every changed call on each pass, keeping the
            // sequence of slot comparisons the same every time.
            boolean inputsChanged = composer.changed(trackColor) | composer.changed(cycle) | composer.changed(accentColor) | composer.changed(foreground) | composer.changed(pulse);
            Object remembered = composer.rememberedValue();
            if (inputsChanged || remembered == ComposerConstants.EMPTY) {
                // A new TrailDrawer is built only when a color or an animation object differs;
                // otherwise the remembered one is reused.
                TrailDrawer trailDrawer = new TrailDrawer(foreground, trackColor, accentColor, cycle, pulse);
                composer.updateRememberedValue(trailDrawer);
                remembered = trailDrawer;
            }
            Modifiers.canvas(modifier, (ActivityAction) remembered, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a rerun with the same modifier and changed bits.
            endRestartGroup.block = new AnimatedRouteTrailUpdate(modifier, changed, (byte) 1);
        }
    }

    // Packs the center of the given grid cell as two floats: x in the high 32 bits, y in the low 32 bits.
    public static final long cellCenter(float cellWidth, float cellHeight, int column, int row) {
        // For example, width 10 and column 2 give x = 25.0, and height 8 and row 0 give y = 4.0.
        // Masking y with 0xffffffffL stops sign extension from overwriting x when y's bit pattern
        // has its top bit set, as for negative values.
        return (long) Float.floatToRawIntBits((column + 0.5F) * cellWidth) << 32
                | Float.floatToRawIntBits((row + 0.5F) * cellHeight) & 0xffffffffL;
    }
}
