/*
 * Abstracts message behavior per type, so generic code can create, compare, hash, size, merge,
 * parse, freeze and serialize LiteMessage instances without knowing their fields.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    int computeHashCode(LiteMessage t);

    boolean equals(LiteMessage t, LiteMessage t2);

    int getSerializedSize(LiteMessage t);

    boolean isInitialized(Object t);

    void makeImmutable(Object t);

    void mergeFrom(Object t, Object t2);

    void mergeFrom(Object t, FieldReader fieldReader, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    LiteMessage newInstance();

    void writeTo(Object t, FieldWriter fieldWriter) throws IOException;
}
