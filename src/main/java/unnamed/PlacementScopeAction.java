/*
 * Places a layout node's placeable at a fixed offset, taking the placement scope from the node's
 * parent when it can and otherwise from the measure scope. invoke returns Unit so the action can
 * run as a function with no arguments.
 */
package unnamed;

public final class PlacementScopeAction extends FunctionBase implements SessionCallback {
   public final LayoutOwner owner;
   public final LayoutScope scope;
   public final long offset;

   public PlacementScopeAction(LayoutOwner owner, LayoutScope scope, long offset) {
      super(0);
      this.owner = owner;
      this.scope = scope;
      this.offset = offset;
   }

   @Override
   public final Object invoke() {
      LayoutState state = owner.layoutState;
      boolean isRoot = LayoutConstraintsState1.isRootNode(state.node);
      PlacementScope parentScope = null;
      // A node that is neither root nor attached reaches its scope through the parent's delegate,
      // while any other node uses the parent's own placement scope. Either path can leave
      // parentScope null.
      if (!isRoot && !state.isAttached) {
         Coordinator parent = state.getLayoutNode().parent;
         if (parent != null) {
            PlaceableNode delegate = parent.getDelegate();
            if (delegate != null) {
               parentScope = delegate.placementScope;
            }
         }
      } else {
         PlaceableNode parent = state.getLayoutNode().parent;
         if (parent != null) {
            parentScope = parent.placementScope;
         }
      }

      // fall back to the measure scope's placement scope when no parent scope is available
      PlacementScope actualScope = parentScope == null ? ((MeasureScope)scope).getPlacementScope() : parentScope;
      MeasuredPlaceable placeable = state.getLayoutNode().getPlaceable();
      PlacementScope.place(actualScope, placeable, offset);
      return Unit.INSTANCE;
   }
}
