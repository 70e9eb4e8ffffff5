/*
 * A linked node pairing one element f with a rest e, where e is either another o20 or a final
 * element, so a chain of n nodes holds n+1 elements. Both fields are final, and removal builds new
 * nodes instead of changing old ones. Lookup and removal walk from the outer element inward,
 * folding visits the innermost element first, and equality ignores order.
 */
package unnamed;

import java.io.Serializable;

public final class o20 implements q90, Serializable {
    public final q90 e;
    public final o90 f;

    /**
     * getClass() throws NullPointerException for a null rest; the element is stored without a
     * check.
     */
    public o20(o90 element, q90 rest) {
        rest.getClass();
        this.e = rest;
        this.f = element;
    }

    @Override
    public final boolean equals(Object that) {
        o20 current = this;
        if (this != that) {
            if (that instanceof o20) {
                o20 other = (o20) that;
                int size = 2;
                o20 otherNode = other;
                int otherSize = 2;
                while (true) {
                    q90 otherRest = otherNode.e;
                    if (otherRest instanceof o20) {
                        otherNode = (o20) otherRest;
                    } else {
                        otherNode = null;
                    }
                    if (otherNode == null) {
                        o20 node = this;
                        while (true) {
                            q90 rest = node.e;
                            if (rest instanceof o20) {
                                node = (o20) rest;
                            } else {
                                node = null;
                            }
                            if (node == null) {
                                if (otherSize == size) {
                                    // Same size: every element of this must be found in the other.
                                    boolean containsAll;
                                    while (true) {
                                        o90 element = current.f;
                                        if (!eb1.o(other.r(element.getKey()), element)) {
                                            containsAll = false;
                                            break;
                                        }
                                        q90 next = current.e;
                                        if (!(next instanceof o20)) {
                                            next.getClass();
                                            o90 last = (o90) next;
                                            containsAll = eb1.o(other.r(last.getKey()), last);
                                            break;
                                        }
                                        current = (o20) next;
                                    }
                                    if (containsAll) {
                                        return true;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            size++;
                        }
                    }
                    otherSize++;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A plain sum, so the hash does not depend on element order, matching the
        // order-insensitive equals.
        int hashCode = this.e.hashCode();
        return this.f.hashCode() + hashCode;
    }

    @Override
    public final Object k(Object initial, j01 operation) {
        // Folds the rest first and then applies operation with this node's element, so the
        // outermost element is combined last.
        return operation.invoke(this.e.k(initial, operation), this.f);
    }

    @Override
    public final q90 o(q90 context) {
        context.getClass();
        // Combining with mm0.e returns this unchanged. Otherwise the argument folds its own
        // elements onto this, starting from this.
        if (context == mm0.e) {
            return this;
        }
        return (q90) context.k(this, new p4((byte) 16));
    }

    @Override
    public final o90 r(p90 key) {
        // Checks each node's own element before moving inward, and the last rest answers when no
        // node matched. The first match from the outer end therefore wins.
        o20 current = this;
        key.getClass();
        while (true) {
            o90 element = current.f.r(key);
            if (element != null) {
                return element;
            }
            q90 next = current.e;
            if (!(next instanceof o20)) {
                return next.r(key);
            }
            current = (o20) next;
        }
    }

    @Override
    public final String toString() {
        // Folds the elements into a string starting from "" and wraps the result in square
        // brackets.
        return ei1.l(new StringBuilder("["), (String) k("", new p4((byte) 4)), ']');
    }

    @Override
    public final q90 y(p90 key) {
        key.getClass();
        o90 element = this.f;
        o90 found = element.r(key);
        q90 rest = this.e;
        if (found != null) {
            return rest;
        }
        q90 reduced = rest.y(key);
        if (reduced == rest) {
            return this;
        }
        if (reduced == mm0.e) {
            return element;
        }
        return new o20(element, reduced);
    }
}
