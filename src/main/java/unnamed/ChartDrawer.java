/*
 * Draws a vertical timeline of three nodes in one column at x = 7 (all sizes pass through toPx),
 * with y at 9, 75 and 141. The connector lines change style with isExpanded. When collapsed, a dot
 * driven by progressState slides along the first connector. labelState drives growing, fading
 * halos around node 0 (expanded) or node 1 (collapsed). Every position is a pair of floats packed
 * into one long, and each call redraws everything from the current animation values before
 * returning UnitValue.INSTANCE.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.List;

public final class ChartDrawer implements ActivityAction {
    public final ColorBox colorScheme;
    public final boolean isExpanded;
    public final AnimationState labelState;
    public final AnimationState progressState;

    public ChartDrawer(boolean isExpanded, ColorBox colorScheme, AnimationState progressState, AnimationState labelState) {
        this.isExpanded = isExpanded;
        this.colorScheme = colorScheme;
        this.progressState = progressState;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object obj) {
        Float[] positions = new Float[3];
        PaintScope scope = (PaintScope) obj;

        // Dereferences the scope so that a null argument fails with a NullPointerException before
        // anything is drawn.
        scope.getClass();
        float startX = scope.toPx(7.0f);
        // Gap between nodes, so the node y values are 9, 9 + 66 and 9 + 2 × 66.
        float spacing = scope.toPx(66.0f);

        positions[0] = scope.toPx(9.0f);
        positions[1] = scope.toPx(9.0f) + spacing;
        positions[2] = spacing * 2.0f + scope.toPx(9.0f);
        List nodePositions = TextUtils2.listOf(positions);

        // Dash pattern of 4 on and 4 off, shared by every dashed connector below.
        float[] intervals = {scope.toPx(4.0f), scope.toPx(4.0f)};
        PathEffectWrapper dashEffect = new PathEffectWrapper(new DashPathEffect(intervals, 0.0f));

        // Offsets pack x into the high 32 bits and y into the low 32 bits.
        if (this.isExpanded) {
            long colorDisabled = PacketStatusView.colorDisabled;
            // Expanded: the first connector is dashed and runs from 8 below node 0 to 10 above
            // node 1, leaving gaps around both node circles.
            float start = ((Number) nodePositions.get(0)).floatValue() + scope.toPx(8.0f);
            long startPos = ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(start) & 4294967295L);
            float end = ((Number) nodePositions.get(1)).floatValue() - scope.toPx(10.0f);
            long endPos = ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(end) & 4294967295L);
            float strokeWidth = scope.toPx(1.5f);

            PaintScope.drawLine(scope, colorDisabled, startPos, endPos, strokeWidth, 0, dashEffect, 464);
        } else {
            long colorSurface = PacketStatusView.colorSurface;
            long colorSurfaceAlpha = ColorValue.withAlpha(0.35f, colorSurface);

            // Collapsed: a faint solid track with alpha 0.35 runs from 6 below node 0 to 10 above
            // node 1.
            float start1 = ((Number) nodePositions.get(0)).floatValue() + scope.toPx(6.0f);
            long path1Start = ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(start1) & 4294967295L);
            float end1 = ((Number) nodePositions.get(1)).floatValue() - scope.toPx(10.0f);
            long path1End = (Float.floatToRawIntBits(end1) & 4294967295L) | ((long) Float.floatToRawIntBits(startX) << 32);
            float strokeWidth1 = scope.toPx(1.5f);

            PaintScope.drawLine(scope, colorSurfaceAlpha, path1Start, path1End, strokeWidth1, 0, null, 496);

            float start2 = ((Number) nodePositions.get(0)).floatValue() + scope.toPx(6.0f);
            // The dot travels the node gap minus the 6 and 10 insets: 66 − 16 = 50. Progress 0.5
            // therefore puts it at 9 + 6 + 25 = 40.
            float availableHeight = (((Number) nodePositions.get(1)).floatValue() - ((Number) nodePositions.get(0)).floatValue()) - scope.toPx(16.0f);
            float currentProgress = ((Number) this.progressState.current.getValue()).floatValue() * availableHeight;
            float animY = start2 + currentProgress;
            // Dot alpha falls linearly from 1.0 at progress 0 to 0.1 at progress 1, and is 0.55 at
            // progress 0.5.
            float fillAlpha = (((1.0f - ((Number) this.progressState.current.getValue()).floatValue()) * 0.9f) + 0.1f);
            long colorSurfaceFill = ColorValue.withAlpha(fillAlpha, colorSurface);
            float radius = scope.toPx(2.6f);
            long fillStart = ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(animY) & 4294967295L);

            PaintScope.drawCircle(scope, colorSurfaceFill, radius, fillStart, null, 120);
        }

        long nodeColor = PacketStatusView.colorDisabled;
        // The second connector is dashed in both states and runs from 10 below node 1 to 8 above
        // node 2.
        float linkPathStartY = ((Number) nodePositions.get(1)).floatValue() + scope.toPx(10.0f);
        long linkPathStart = ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(linkPathStartY) & 4294967295L);
        float linkPathEndY = ((Number) nodePositions.get(2)).floatValue() - scope.toPx(8.0f);
        long linkPathEnd = (Float.floatToRawIntBits(linkPathEndY) & 4294967295L) | ((long) Float.floatToRawIntBits(startX) << 32);
        float strokeWidth2 = scope.toPx(1.5f);

        PaintScope.drawLine(scope, nodeColor, linkPathStart, linkPathEnd, strokeWidth2, 0, dashEffect, 464);

        // conditional color
        long colorToUse1;
        if (this.isExpanded) {
            colorToUse1 = PacketStatusView.colorOffline;
            // Expanded: a halo around node 0 grows from radius 4.5 to 14.5 as labelState goes from
            // 0 to 1, while its alpha falls from 0.5 to 0. It is drawn before the node fill so the
            // fill stays on top.
            float alpha1 = 1.0f - ((Number) this.labelState.current.getValue()).floatValue();
            float alpha2 = (alpha1 * 0.5f);
            long colorWithAlpha = ColorValue.withAlpha(alpha2, colorToUse1);
            float nodeDashRadius = scope.toPx(4.5f);
            float growth = scope.toPx(10.0f);
            float offsetX = ((Number) this.labelState.current.getValue()).floatValue() * growth + nodeDashRadius;
            float nodeStartY = ((Number) nodePositions.get(0)).floatValue();
            long nodeStartPos = ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(nodeStartY) & 4294967295L);

            PaintScope.drawCircle(scope, colorWithAlpha, offsetX, nodeStartPos, null, 120);
        } else {
            colorToUse1 = PacketStatusView.colorSurface;
        }

        // Node 0 fill, which is colorOffline when expanded and colorSurface otherwise.
        float nodeDashRadius2 = scope.toPx(4.5f);
        float nodeY = ((Number) nodePositions.get(0)).floatValue();
        PaintScope.drawCircle(scope, colorToUse1, nodeDashRadius2, ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(nodeY) & 4294967295L), null, 120);

        long color1;
        if (this.isExpanded) {
            color1 = nodeColor;
        } else {
            color1 = PacketStatusView.colorOnline;
            // Collapsed: a colorOnline halo around node 1 grows from radius 6 to 18 while its
            // alpha falls from 0.55 to 0 as labelState rises.
            float labelAnimAlpha = 1.0f - ((Number) this.labelState.current.getValue()).floatValue();
            long labelAlpha = ColorValue.withAlpha(0.55f * labelAnimAlpha, color1);

            float baseRadius = scope.toPx(6.0f);
            float growth = scope.toPx(12.0f);
            float moveX = ((Number) this.labelState.current.getValue()).floatValue() * growth + baseRadius;
            float labelY = ((Number) nodePositions.get(1)).floatValue();

            PaintScope.drawCircle(scope, labelAlpha, moveX, ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(labelY) & 4294967295L), null, 120);
        }

        // Node 1 is filled with the scheme color, then a 2-wide stroked ring of the same radius is
        // drawn over it. The ring is colorDisabled when expanded and colorOnline when collapsed.
        ColorBox colorSchemeInstance = this.colorScheme;
        long accentColor = colorSchemeInstance.value;
        float nodeAxisY = scope.toPx(6.0f);
        float accentY = ((Number) nodePositions.get(1)).floatValue();
        PaintScope.drawCircle(scope, accentColor, nodeAxisY, ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(accentY) & 4294967295L), null, 120);

        nodeAxisY = scope.toPx(6.0f);
        float ringY = ((Number) nodePositions.get(1)).floatValue();
        float thickness = scope.toPx(2.0f);
        StrokeStyle style = new StrokeStyle(thickness, 0.0f, 0, 0, null, 30);

        PaintScope.drawCircle(scope, color1, nodeAxisY, ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(ringY) & 4294967295L), style, 104);

        float offsetYFinal = scope.toPx(4.5f);
        float finalY = ((Number) nodePositions.get(2)).floatValue();

        // Node 2 is always a plain colorDisabled dot of radius 4.5.
        PaintScope.drawCircle(scope, nodeColor, offsetYFinal, ((long) Float.floatToRawIntBits(startX) << 32) | (Float.floatToRawIntBits(finalY) & 4294967295L), null, 120);

        return UnitValue.INSTANCE;
    }
}
