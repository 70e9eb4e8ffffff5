/*
 * Implements MetadataProvider with fixed results: an empty extras map, zero size and count, and a
 * flush that does nothing. The stored kind byte is read but changes no result.
 */
package unnamed;

import java.util.Map;

public final class StubMetadata implements MetadataProvider {
    public final byte kind;

    public StubMetadata(byte kind) {
        this.kind = kind;
    }

    private final void ensureInit() {
    }

    private final void ensureReady() {
    }

    @Override
    public final Map getExtras() {
        byte kind = this.kind;
        return Maps.EMPTY;
    }

    @Override
    public final void flush() {
        byte kind = this.kind;
    }

    @Override
    public final int size() {
        byte kind = this.kind;
        return 0;
    }

    @Override
    public final int count() {
        byte kind = this.kind;
        return 0;
    }
}
