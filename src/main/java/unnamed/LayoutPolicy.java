/*
 * Measures child nodes and picks a container size under one of several fixed sizing rules,
 * selected by a kind byte set at construction. measure switches on that byte, measures children
 * against the incoming constraints when the rule needs them, and passes the width, height, an
 * empty alignment map and a placement action to the scope's layout call. The numbered rules size
 * to the largest child, to the minimum or maximum constraints, or to bounded maxima. Any other
 * kind wraps children into rows, and placeLine closes each row and accumulates per-row items,
 * heights and top edges plus the widest row.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutPolicy implements LayoutMeasurer {
    /**
     * Picks the branch of measure: values 0 through 8 select the numbered rules, and any other
     * value, including a negative byte, selects the wrapping branch.
     */
    public final byte kind;

    // Closes the current line: stores its items and offsets and resets the line counters.
    public static final void placeLine(ArrayList items, IntHolder mainSize, LayoutScope scope, ArrayList lineItems, ArrayList mainSizes, IntHolder mainOffset, ArrayList crossSizes, IntHolder lineOffset, IntHolder crossOffset) {
        // A gap of roundToPx(12f) goes above every row except the first, which an empty items list
        // identifies. With a density giving 12, a first row 20 high starts at 0 and leaves the
        // total at 20; a second row 30 high then starts at 32 and brings the total to 62.
        if (!items.isEmpty()) {
            mainSize.value = scope.roundToPx(12.0f) + mainSize.value;
        }
        // At the flow call site mainOffset carries the row height and crossOffset the row width,
        // so these lines store the row, its height and its top edge, then advance the running
        // height.
        items.add(CollectionUtils.toList(lineItems));
        mainSizes.add(Integer.valueOf(mainOffset.value));
        crossSizes.add(Integer.valueOf(mainSize.value));
        mainSize.value = mainOffset.value + mainSize.value;
        // lineOffset keeps the widest row so far, which becomes the container width; the width and
        // height counters return to 0 so the next row starts empty.
        lineOffset.value = Math.max(lineOffset.value, crossOffset.value);
        lineItems.clear();
        crossOffset.value = 0;
        mainOffset.value = 0;
    }

    public LayoutPolicy(byte kind) {
        this.kind = kind;
    }

    @Override
    public final LayoutResult measure(final LayoutScope $this$Layout, final List measurables, final long constraints) {
        byte b = this.kind;
        EmptyAlignmentMap axis = EmptyAlignmentMap.INSTANCE;
        switch (b) {
            // Sizes to the largest child in each axis; with no children the maxima would stay 0,
            // so the minimum constraints are used instead.
            case 0:
                final ArrayList list = new ArrayList(measurables.size());
                int size = measurables.size();
                int found = 0;
                int found1 = 0;
                for (int i = 0; i < size; i++) {
                    PlaceableItem placeable = ((MeasurableNode) measurables.get(i)).measureWith(constraints);
                    found = Math.max(found, placeable.width);
                    found1 = Math.max(found1, placeable.height);
                    list.add(placeable);
                }
                if (measurables.isEmpty()) {
                    found = ConstraintBits.minWidth(constraints);
                    found1 = ConstraintBits.minHeight(constraints);
                }
                return $this$Layout.layout(found, found1, axis, new PlaceAllAction(list, (byte) 0));
            // Zero children give a 0 by 0 layout and one child gives exactly that child's size;
            // two or more size to the largest child like rule 0, with no minimum fallback because
            // the list cannot be empty here.
            case 1:
                switch (measurables.size()) {
                    case 0:
                        return $this$Layout.layout(0, 0, axis, IndexedLambda.ENTRY_1);
                    case 1:
                        final PlaceableItem childPlaceable = ((MeasurableNode) measurables.get(0)).measureWith(constraints);
                        return $this$Layout.layout(childPlaceable.width, childPlaceable.height, axis, new PlaceSingleAction(childPlaceable, (byte) 0));
                    default:
                        final ArrayList list2 = new ArrayList(measurables.size());
                        int size2 = measurables.size();
                        int width = 0;
                        int height = 0;
                        for (int i1 = 0; i1 < size2; i1++) {
                            PlaceableItem placeable2 = ((MeasurableNode) measurables.get(i1)).measureWith(constraints);
                            width = Math.max(width, placeable2.width);
                            height = Math.max(height, placeable2.height);
                            list2.add(placeable2);
                        }
                        return $this$Layout.layout(width, height, axis, new PlaceAllAction(list2, (byte) 1));
                }
            // Measures every child but ignores their sizes and takes the maximum constraints.
            case 2:
                final ArrayList list3 = new ArrayList(measurables.size());
                int size3 = measurables.size();
                for (int i2 = 0; i2 < size3; i2++) {
                    list3.add(((MeasurableNode) measurables.get(i2)).measureWith(constraints));
                }
                return $this$Layout.layout(ConstraintBits.maxWidth(constraints), ConstraintBits.maxHeight(constraints), axis, new PlaceAllAction(list3, (byte) 3));
            // Rules 3, 4 and 6 measure no children and take the minimum constraints, differing
            // only in the placement action; rule 5 takes the maximum constraints.
            case 3:
                return $this$Layout.layout(ConstraintBits.minWidth(constraints), ConstraintBits.minHeight(constraints), axis, new PlacementLambda((byte) 3));
            case 4:
                return $this$Layout.layout(ConstraintBits.minWidth(constraints), ConstraintBits.minHeight(constraints), axis, IndexedLambda.ENTRY_20);
            case 5:
                final int maxWidth = ConstraintBits.maxWidth(constraints);
                final int maxHeight = ConstraintBits.maxHeight(constraints);
                return $this$Layout.layout(maxWidth, maxHeight, axis, EmptyPlacements.maxSizePlacement);
            case 6:
                return $this$Layout.layout(ConstraintBits.minWidth(constraints), ConstraintBits.minHeight(constraints), axis, EmptyPlacements.minSizePlacement);
            // Same as rule 0 except that an empty list yields 0 by 0 rather than the minimum
            // constraints.
            case 7:
                final ArrayList list4 = new ArrayList(measurables.size());
                int size4 = measurables.size();
                int width2 = 0;
                int height2 = 0;
                for (int i3 = 0; i3 < size4; i3++) {
                    PlaceableItem placeable3 = ((MeasurableNode) measurables.get(i3)).measureWith(constraints);
                    width2 = Math.max(width2, placeable3.width);
                    height2 = Math.max(height2, placeable3.height);
                    list4.add(placeable3);
                }
                return $this$Layout.layout(width2, height2, axis, new PlaceAllAction(list4, (byte) 5));
            // Each axis takes its maximum only when it is bounded and 0 otherwise, so an unbounded
            // width yields width 0.
            case 8:
                return $this$Layout.layout(ConstraintBits.hasBoundedWidth(constraints) ? ConstraintBits.maxWidth(constraints) : 0, ConstraintBits.hasBoundedHeight(constraints) ? ConstraintBits.maxHeight(constraints) : 0, axis, PlacementSingletons.boundedPlacement);
            default:
                // Flow layout: children are wrapped into lines that fit the maximum width.
                final ArrayList placeables2 = new ArrayList();
                final ArrayList lineHeights = new ArrayList();
                final ArrayList itemXOffsets = new ArrayList();
                IntHolder maxWidth2 = new IntHolder();
                IntHolder lineOffsetY = new IntHolder();
                ArrayList lineItems = new ArrayList();
                IntHolder lineLengthX = new IntHolder();
                IntHolder lineLengthY = new IntHolder();
                int size5 = measurables.size();
                for (int i = 0; i < size5; i++) {
                    PlaceableItem placeable4 = ((MeasurableNode) measurables.get(i)).measureWith(constraints);
                    // A row is closed only when it already has items, so a child wider than the
                    // maximum still gets placed, alone on its row. With maximum 100 and a gap of
                    // 8, widths 40 and 40 share a row (40 + 8 + 40 = 88), and a third of 30 starts
                    // a new row because 88 + 8 + 30 = 126.
                    if (!lineItems.isEmpty()) {
                        int lineWidth = lineLengthX.value;
                        if ($this$Layout.roundToPx(8.0f) + lineWidth + placeable4.width > ConstraintBits.maxWidth(constraints)) {
                            placeLine(placeables2, lineOffsetY, $this$Layout, lineItems, lineHeights, lineLengthY, itemXOffsets, maxWidth2, lineLengthX);
                        }
                    }
                    // The roundToPx(8f) gap is added only between items, never before the first
                    // item of a row.
                    if (!lineItems.isEmpty()) {
                        int lineWidth = lineLengthX.value;
                        lineLengthX.value = $this$Layout.roundToPx(8.0f) + lineWidth;
                    }
                    lineItems.add(placeable4);
                    lineLengthX.value = lineLengthX.value + placeable4.width;
                    lineLengthY.value = Math.max(lineLengthY.value, placeable4.height);
                }
                // Closes the last row; with no children nothing is stored and both totals stay 0.
                if (!lineItems.isEmpty()) {
                    placeLine(placeables2, lineOffsetY, $this$Layout, lineItems, lineHeights, lineLengthY, itemXOffsets, maxWidth2, lineLengthX);
                }
                // Only the minimum constraints are applied to the widest row and the total height
                // here.
                final int maxWidth3 = Math.max(maxWidth2.value, ConstraintBits.minWidth(constraints));
                final int maxHeight3 = Math.max(lineOffsetY.value, ConstraintBits.minHeight(constraints));
                return $this$Layout.layout(maxWidth3, maxHeight3, axis, new FlowPlacement(placeables2, $this$Layout, maxWidth3, itemXOffsets));
        }
    }

    /**
     * Shared instances for kinds 0 through 8, each fixing one numbered rule of measure.
     */
    public static final LayoutPolicy rowKind = new LayoutPolicy((byte) 0);
    public static final LayoutPolicy boxKind = new LayoutPolicy((byte) 1);
    public static final LayoutPolicy columnKind = new LayoutPolicy((byte) 2);
    public static final LayoutPolicy fillKind = new LayoutPolicy((byte) 3);
    public static final LayoutPolicy stackKind = new LayoutPolicy((byte) 4);
    public static final LayoutPolicy wrapKind = new LayoutPolicy((byte) 5);
    public static final LayoutPolicy spaceKind = new LayoutPolicy((byte) 6);
    public static final LayoutPolicy gridKind = new LayoutPolicy((byte) 7);
    public static final LayoutPolicy flowKind = new LayoutPolicy((byte) 8);
}
