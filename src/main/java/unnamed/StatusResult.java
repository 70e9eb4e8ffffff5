/*
 * Result that hands back the Status given at construction; kind is stored alongside it, but
 * getStatus ignores it.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class StatusResult implements Result {
    public final byte kind;
    public final Status status;

    public StatusResult(Status status, byte kind) {
        this.kind = kind;
        this.status = status;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        return this.status;
    }
}
