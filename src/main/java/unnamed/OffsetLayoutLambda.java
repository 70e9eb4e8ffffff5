/*
 * Builds a layout result whose size is the measured content size plus fixed horizontal and
 * vertical extras, fitted to the packed constraints. The result is delegated to the layout scope
 * along with the caller's placement block. Invoke takes width, height and placement, in that
 * order. Both kind branches do the same work, so kind does not change the result.
 */
package unnamed;

public final class OffsetLayoutLambda extends FunctionBase implements Lambda2 {
   public final byte kind;
   public final PaddedLayout layout;
   public final long constraints;
   public final int horizontal;
   public final int vertical;

   public OffsetLayoutLambda(PaddedLayout layout, long constraints, int horizontal, int vertical, byte kind) {
      // The arity of 3 matches the three arguments that invoke receives.
      super(3);
      this.kind = kind;
      this.layout = layout;
      this.constraints = constraints;
      this.horizontal = horizontal;
      this.vertical = vertical;
   }

   @Override
   public final Object invoke(Object width, Object height, Object placement) {
      byte kind = this.kind;
      EmptyLines lines = EmptyLines.INSTANCE;
      int vertical = this.vertical;
      int horizontal = this.horizontal;
      long constraints = this.constraints;
      PaddedLayout layout = this.layout;
      switch (kind) {
         case 0: {
            int widthValue = ((Number)width).intValue();
            int heightValue = ((Number)height).intValue();
            ActivityAction placementBlock = (ActivityAction)placement;
            // For example, content 100 wide with horizontal 16 asks for 116, which constrainWidth
            // then fits against the constraints; height is handled the same way with vertical.
            int constrainedWidth = ConstraintsHelper.constrainWidth(widthValue + horizontal, constraints);
            int constrainedHeight = ConstraintsHelper.constrainHeight(heightValue + vertical, constraints);
            // EmptyLines.INSTANCE is passed as the fourth layout argument, and the placement block
            // from the caller is forwarded unchanged.
            return layout.scope.layout(constrainedWidth, constrainedHeight, lines, placementBlock);
         }
         default: {
            int widthValue = ((Number)width).intValue();
            int heightValue = ((Number)height).intValue();
            ActivityAction placementBlock = (ActivityAction)placement;
            int constrainedWidth = ConstraintsHelper.constrainWidth(widthValue + horizontal, constraints);
            int constrainedHeight = ConstraintsHelper.constrainHeight(heightValue + vertical, constraints);
            return layout.scope.layout(constrainedWidth, constrainedHeight, lines, placementBlock);
         }
      }
   }
}
