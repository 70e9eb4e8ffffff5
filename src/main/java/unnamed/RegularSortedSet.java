/*
 * Immutable sorted set backed by an ImmutableList kept in the order of comparator h, with lookups
 * done by binary search. The navigation methods turn search results into list indexes through
 * floorIndex and ceilingIndex, and subSetRange slices the same list. containsAll and equals walk
 * both collections in step when x62.p accepts the comparator and the other collection, and fall
 * back to per-element checks otherwise. Iteration and array methods hand off to the backing list.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class RegularSortedSet extends ImmutableSortedSetBase {
    public final transient ImmutableList elements;

    /**
     * Shared empty instance that uses natural ordering.
     */
    public static final RegularSortedSet EMPTY;

    static {
        UnmodifiableListIterator emptyIterator = ImmutableList.f;
        EMPTY = new RegularSortedSet(ImmutableListHolder.i, NaturalOrdering.f);
    }

    public RegularSortedSet(ImmutableList elements, Comparator comparator) {
        super(comparator);
        this.elements = elements;
    }

    @Override
    public final Object first() {
        if (!isEmpty()) {
            return elements.get(0);
        }
        // On an empty set, n31.n() is called before the null return; last does the same.
        n31.n();
        return null;
    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            ImmutableList elements = this.elements;
            return elements.get(elements.size() - 1);
        }
        n31.n();
        return null;
    }

    @Override
    public final int size() {
        return elements.size();
    }

    @Override
    public final boolean contains(Object o) {
        // Null is never reported as contained, and a ClassCastException from the comparator counts
        // as absent. The binary search assumes the elements are sorted by h.
        if (o != null) {
            try {
                if (Collections.binarySearch(elements, o, h) >= 0) {
                    return true;
                }
            } catch (ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // A SortedSetView argument is replaced by the result of its b() before the comparison.
        if (collection instanceof SortedSetView) {
            collection = ((SortedSetView) collection).b();
        }
        Collection collection2 = (Collection) collection;
        Comparator comparator = this.h;
        // Both sides sorted the same way: walk them together instead of searching each element.
        if (x62.p(comparator, collection2) && collection.size() > 1) {
            UnmodifiableListIterator elementIterator = elements.listIterator(0);
            Iterator iterator = collection.iterator();
            // If this set is empty while the other collection has more than one element, the
            // result is false.
            if (elementIterator.hasNext()) {
                Object otherElement = iterator.next();
                Object elementValue = elementIterator.next();
                try {
                    while (true) {
                        // An own element smaller than the current other element is skipped, a
                        // match moves on to the next other element, and a larger own element means
                        // that other element is missing. For [1,3,5] against [3,5]: 1 is skipped,
                        // 3 and 5 match, so the result is true. Against [2,3], 3 exceeds 2, so the
                        // result is false.
                        int comparison = comparator.compare(elementValue, otherElement);
                        if (comparison < 0) {
                            if (elementIterator.hasNext()) {
                                elementValue = elementIterator.next();
                                continue;
                            }
                            return false;
                        }
                        if (comparison != 0) {
                            return false;
                        }
                        if (!iterator.hasNext()) {
                            return true;
                        }
                        otherElement = iterator.next();
                    }
                } catch (NullPointerException | ClassCastException e) {
                }
            }
            return false;
        }
        // Collections of one element, or collections that x62.p rejects, use the inherited check.
        return super.containsAll(collection);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Set)) {
            return false;
        }
        Set set = (Set) o;
        ImmutableList elements = this.elements;
        // Different sizes rule out equality before any comparison, and two empty sets are equal.
        if (elements.size() != set.size()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        Collection collection = (Collection) set;
        Comparator comparator = this.h;
        if (!x62.p(comparator, collection)) {
            return containsAll(set);
        }
        // With equal sizes and the same ordering, the sets are compared position by position. A
        // null or a comparator mismatch at any position gives false, as does a ClassCastException
        // or running out of elements.
        Iterator iterator = set.iterator();
        try {
            UnmodifiableListIterator elementIterator = elements.listIterator(0);
            while (elementIterator.hasNext()) {
                Object elementValue = elementIterator.next();
                Object otherValue = iterator.next();
                if (otherValue == null || comparator.compare(elementValue, otherValue) != 0) {
                    return false;
                }
            }
            return true;
        } catch (ClassCastException | NoSuchElementException e) {
            return false;
        }
    }

    @Override
    public final Object lower(Object o) {
        int index = floorIndex(o, false) - 1;
        if (index == -1) {
            return null;
        }
        return elements.get(index);
    }

    @Override
    public final Object floor(Object o) {
        int index = floorIndex(o, true) - 1;
        if (index == -1) {
            return null;
        }
        return elements.get(index);
    }

    @Override
    public final Object ceiling(Object o) {
        int index = ceilingIndex(o, true);
        ImmutableList elements = this.elements;
        if (index == elements.size()) {
            return null;
        }
        return elements.get(index);
    }

    @Override
    public final Object higher(Object o) {
        int index = ceilingIndex(o, false);
        ImmutableList elements = this.elements;
        if (index == elements.size()) {
            return null;
        }
        return elements.get(index);
    }

    /**
     * Returns how many elements are at most o when inclusive, or less than o otherwise. For
     * [10,20,30] with o 20 that gives 2 or 1, and with o 25 both modes give 2. Callers subtract
     * one to get the element's index, and -1 means no element. A null o throws
     * NullPointerException from getClass.
     */
    public final int floorIndex(Object o, boolean inclusive) {
        o.getClass();
        int binarySearch = Collections.binarySearch(elements, o, h);
        if (binarySearch >= 0) {
            return inclusive ? binarySearch + 1 : binarySearch;
        }
        return ~binarySearch;
    }

    /**
     * Returns the index of the first element that is at least o when inclusive, or greater than o
     * otherwise. For [10,20,30], o 20 gives 1 or 2, and o 30 exclusive gives 3, which equals size
     * and which callers read as no element.
     */
    public final int ceilingIndex(Object o, boolean inclusive) {
        o.getClass();
        int binarySearch = Collections.binarySearch(elements, o, h);
        if (binarySearch >= 0) {
            if (inclusive) {
                return binarySearch;
            }
            binarySearch++;
        } else {
            binarySearch = ~binarySearch;
        }
        return binarySearch;
    }

    @Override
    public final ImmutableListIteratorType h() {
        return elements.listIterator(0);
    }

    @Override
    public final Object[] i() {
        return elements.i();
    }

    @Override
    public final Iterator iterator() {
        return elements.listIterator(0);
    }

    @Override
    public final int d() {
        return elements.d();
    }

    @Override
    public final int c(Object[] array) {
        return elements.c(array);
    }

    @Override
    public final int f() {
        return elements.f();
    }

    @Override
    public final ImmutableList l() {
        return elements;
    }

    /**
     * The full range returns this set, an empty or reversed range returns ImmutableSortedSetBase.p
     * for the same comparator, and any other range wraps elements.subList with the same
     * comparator.
     */
    public final RegularSortedSet subSetRange(int fromIndex, int toIndex) {
        ImmutableList elements = this.elements;
        if (fromIndex == 0 && toIndex == elements.size()) {
            return this;
        }
        Comparator comparator = this.h;
        if (fromIndex < toIndex) {
            return new RegularSortedSet(elements.subList(fromIndex, toIndex), comparator);
        }
        return ImmutableSortedSetBase.p(comparator);
    }

    @Override
    public final Iterator descendingIterator() {
        return elements.j().listIterator(0);
    }
}
