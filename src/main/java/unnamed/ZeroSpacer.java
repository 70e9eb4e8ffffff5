/*
 * Layout element that draws nothing: draw only sets the wrap scope size to zero, and one shared
 * DEFAULT instance is provided.
 */
package unnamed;

public final class ZeroSpacer
extends LayoutElement {
    public static final ZeroSpacer DEFAULT = new ZeroSpacer(0, 0, 3);

    @Override
    public final void draw(LayoutScope scope, Constraints constraints, WrapScope wrapScope, Frame frame) {
        wrapScope.setSize(0);
    }

    public ZeroSpacer(int start, int end, int mask) {
        super(start, end, mask);
    }
}
