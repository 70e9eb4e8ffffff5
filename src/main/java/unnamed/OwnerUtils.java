/*
 * Holds a default scale built once when the class loads, and a lookup that returns a node's owner
 * or throws an illegal-state error when the node has none.
 */
package unnamed;

public abstract class OwnerUtils {
   public static final ScaleSpec defaultScale;

   static {
      defaultScale = ComposeSupport.defaultScale();
   }

   public static final Owner requireOwner(ImageKey node) {
      OwnerView owner = node.owner;
      if (owner == null) {
         throw ComposeUtilsKt.illegalState("LayoutNode should be attached to an owner");
      }
      return owner;
   }
}
