/*
 * A List that can also return a separate list holding its underlying elements.
 */
package unnamed;

import java.util.List;

public interface UnderlyingList extends List {
    public abstract List getUnderlyingElements();
}
