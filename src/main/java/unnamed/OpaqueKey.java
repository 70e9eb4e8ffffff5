package unnamed;

/**
 * An opaque key that wraps a string; two keys are equal when their strings are equal.
 */
public final class OpaqueKey {
    public final String key;

    /**
     * A null key makes equals and hashCode throw NullPointerException, because both call methods
     * on it.
     */
    public OpaqueKey(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ||
               obj instanceof OpaqueKey &&
               this.key.equals(((OpaqueKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndClose(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
