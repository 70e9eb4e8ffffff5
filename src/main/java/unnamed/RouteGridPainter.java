/*
 * Draws an animated route map on a canvas split into 44 columns by 16 rows. It draws a grid of
 * dots, then curved lines from one start cell to each route cell, which grow with progress and
 * fade near the end, and then a pulsing marker at the start. Every position is a cell center
 * packed as two float bit patterns in one long, with x in the high half. The progress and pulse
 * states are read on each invocation, so every redraw uses their current values.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.Iterator;
import java.util.List;

public final class RouteGridPainter implements ActivityAction {
   public final long markerColor;
   public final long dotColor;
   public final long lineColor;
   /**
    * Progress drives how far each line has grown and, above 0.85, how faded all lines are.
    */
   public final FloatAnimation progress;
   /**
    * Pulse drives the marker halo's size and alpha.
    */
   public final FloatAnimation pulse;

   public RouteGridPainter(long markerColor, long dotColor, long lineColor, FloatAnimation progress, FloatAnimation pulse) {
      super();
      this.markerColor = markerColor;
      this.dotColor = dotColor;
      this.lineColor = lineColor;
      this.progress = progress;
      this.pulse = pulse;
   }

   @Override
   public final Object invoke(Object receiver) {
      ScopeCalls scope = (ScopeCalls)receiver;
      // The size packs width in the high 32 bits and height in the low 32 bits; for example, 440
      // by 160 gives 10 by 10 cells and a dot radius of 2.1.
      float cellWidth = Float.intBitsToFloat((int)(scope.getSize() >> 32)) / 44.0F;
      float cellHeight = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L)) / 16.0F;
      float radius = Math.min(cellWidth, cellHeight) * 0.21F;
      Iterator rows = RouteScreens.dotRows.iterator();
      int row = 0;

      while (rows.hasNext()) {
         Object rowItem = rows.next();
         int nextRow = row + 1;
         // The row counter turns negative only after int overflow, which is treated as an error.
         if (row < 0) {
            TextUtils2.throwIndexOverflow();
            throw null;
         }

         Iterator ranges = ((List)rowItem).iterator();

         while (ranges.hasNext()) {
            // Each range lists inclusive columns: if first is greater than last, nothing is drawn,
            // and the break before the increment stops the loop at last without stepping past it.
            IntProgression range = (CellRange)ranges.next();
            int column = range.first;
            int last = range.last;
            if (column <= last) {
               while (true) {
                  long center = RouteScreens.packCellCenter(cellWidth, cellHeight, column, row);
                  ScopeCalls.drawCircle(scope, this.dotColor, radius, center, null, 120);
                  if (column == last) {
                     break;
                  }

                  ++column;
               }
            }
         }

         row = nextRow;
      }

      Pair start = RouteScreens.startCell;
      long startCenter = RouteScreens.packCellCenter(cellWidth, cellHeight, ((Number)start.first).intValue(), ((Number)start.second).intValue());
      PathMeasure measure = new PathMeasure();
      Iterator cells = RouteScreens.routeCells.iterator();
      int index = 0;
      float[] position = null;
      float[] tangent = null;

      while (cells.hasNext()) {
         Object cellItem = cells.next();
         int nextIndex = index + 1;
         if (index < 0) {
            TextUtils2.throwIndexOverflow();
            throw null;
         }

         Pair cell = (Pair)cellItem;
         long end = RouteScreens.packCellCenter(cellWidth, cellHeight, ((Number)cell.first).intValue(), ((Number)cell.second).intValue());
         int startXBits = (int)(startCenter >> 32);
         float startX = Float.intBitsToFloat(startXBits);
         int endXBits = (int)(end >> 32);
         float midX = (Float.intBitsToFloat(endXBits) + startX) / 2.0F;
         int startYBits = (int)(startCenter & 4294967295L);
         float startY = Float.intBitsToFloat(startYBits);
         int endYBits = (int)(end & 4294967295L);
         // Control point sits above the higher of both ends
         float controlY = Math.min(startY, Float.intBitsToFloat(endYBits))
               - Float.intBitsToFloat((int)(scope.getSize() & 4294967295L)) * 0.22F;
         // The control point is packed the same way as cell centers so it can be unpacked with the
         // same shifts.
         long control = (long)Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(controlY) & 4294967295L;
         Path path = Paths.create().path;
         path.moveTo(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(startYBits));
         path.quadTo(Float.intBitsToFloat((int)(control >> 32)), Float.intBitsToFloat((int)(control & 4294967295L)),
               Float.intBitsToFloat(endXBits), Float.intBitsToFloat(endYBits));
         FloatAnimation progress = this.progress;
         float progressValue = ((Number)progress.state.getValue()).floatValue();
         MutableValue progressState = progress.state;
         float drawn = IntRangeFactory.clamp((progressValue - (float)index * 0.12F) / 0.4F, 0.0F, 1.0F);
         float fade;
         // Over the last 0.15 of progress the fade falls linearly from 1 to 0; at 0.925 it is 0.5.
         if (((Number)progressState.getValue()).floatValue() > 0.85F) {
            fade = 1.0F - (((Number)progressState.getValue()).floatValue() - 0.85F) / 0.15F;
         } else {
            fade = 1.0F;
         }

         if (!(drawn <= 0.0F)) {
            measure.setPath(path, false);
            PathWrapper segment = Paths.create();
            // With startWithMoveTo set to true, the first drawn fraction of the curve is copied
            // into a fresh path.
            measure.getSegment(0.0F, measure.getLength() * drawn, segment.path, true);
            long lineColor = this.lineColor;
            ScopeCalls.drawPath(scope, segment, ColorDefaults.withAlpha(0.75F * fade, lineColor), new StrokeStyle(scope.toPx(1.4F), 0.0F, 0, 0, null, 30), 52);
            // A finished line gets a halo at 3.2 times the radius and quarter alpha, plus a solid
            // dot at 1.6 times the radius at its end.
            if (drawn >= 1.0F) {
               ScopeCalls.drawCircle(scope, ColorDefaults.withAlpha(0.25F * fade, lineColor), 3.2F * radius, end, null, 120);
               ScopeCalls.drawCircle(scope, ColorDefaults.withAlpha(fade, lineColor), 1.6F * radius, end, null, 120);
            } else {
               float headRadius = radius * 1.4F;
               float distance = measure.getLength() * drawn;
               // The two arrays are allocated on first use and reused for every later line.
               if (position == null) {
                  position = new float[2];
               }

               if (tangent == null) {
                  tangent = new float[2];
               }

               long head;
               if (measure.getPosTan(distance, position, tangent)) {
                  float headX = position[0];
                  float headY = position[1];
                  head = (long)Float.floatToRawIntBits(headX) << 32 | Float.floatToRawIntBits(headY) & 4294967295L;
               } else {
                  // Unspecified position
                  head = 9205357640488583168L;
               }

               ScopeCalls.drawCircle(scope, lineColor, headRadius, head, null, 120);
            }
         }

         index = nextIndex;
      }

      FloatAnimation pulse = this.pulse;
      // At pulse 0 the halo is twice the radius at alpha 0.55; at pulse 1 it is eight times the
      // radius at alpha 0.
      float pulseAlpha = (1.0F - ((Number)pulse.state.getValue()).floatValue()) * 0.55F;
      long markerColor = this.markerColor;
      ScopeCalls.drawCircle(scope, ColorDefaults.withAlpha(pulseAlpha, markerColor), (((Number)pulse.state.getValue()).floatValue() * 6.0F + 2.0F) * radius, startCenter, null, 120);
      // The solid marker is drawn last so it sits on top of its halo and the lines.
      ScopeCalls.drawCircle(scope, markerColor, radius * 2.1F, startCenter, null, 120);
      return Unit.INSTANCE;
   }
}
