/*
 * Mutable holder for a crypto-object slot and a BiometricPrompt callback, plus a fixed coroutine
 * scope.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricState {
    public SnapshotStore cryptoObject;
    public BiometricPrompt.AuthenticationCallback authCallback;
    public final CoroutineScope scope;

    public BiometricState(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }
}
