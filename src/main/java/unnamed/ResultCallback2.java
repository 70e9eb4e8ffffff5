/*
 * Single-method callback interface that receives an API Result through onResult.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public interface ResultCallback2 {
    public void onResult(Result result);
}
