/*
 * Linked node carrying a mutable int count alongside the id held by LinkedNode.
 */
package unnamed;

public final class CounterNode extends LinkedNode {
    public int count;

    public CounterNode(int count, long id) {
        super(id);
        this.count = count;
    }

    /**
     * Throws ClassCastException when handed any node that is not a CounterNode.
     */
    @Override
    public final void copyFrom(LinkedNode linkedNode) {
        this.count = ((CounterNode) linkedNode).count;
    }

    /**
     * Returns a new node with the same count under the given id and leaves this one unchanged.
     */
    @Override
    public final LinkedNode withId(long id) {
        return new CounterNode(this.count, id);
    }
}
