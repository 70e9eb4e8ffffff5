/*
 * Exposes the groups of one regex match as a list of strings, reading from the match result on
 * every access.
 */
package unnamed;

public final class RegexGroupList extends AbstractListBase {
    public final RegexMatch matcher;

    public RegexGroupList(RegexMatch matcher) {
        super(0);
        this.matcher = matcher;
    }

    @Override
    public final int getSize() {
        RegexMatch iface = this.matcher;

        // Adds one for group 0, the whole match, so a pattern with two capturing groups yields
        // size 3.
        return iface.result.groupCount() + 1;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof String)) {
            return false;
        }
        return super.contains((String) obj);
    }

    @Override
    public final Object get(int index) {
        RegexMatch iface = this.matcher;

        String result = iface.result.group(index);

        // A group that did not take part in the match comes back as an empty string rather than
        // null.
        if (result != null) {
            return result;
        }
        return "";
    }

    @Override
    public final int indexOf(Object elem) {
        if (!(elem instanceof String)) {
            return -1;
        }

        return super.indexOf(elem);
    }

    @Override
    public final int lastIndexOf(Object elem) {
        if (!(elem instanceof String)) {
            return -1;
        }

        return super.lastIndexOf(elem);
    }
}
