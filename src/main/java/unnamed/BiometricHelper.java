package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

/**
 * Helper class for biometric operations.
 */
public abstract class BiometricHelper {

    /**
     * Retrieves the BiometricManager system service.
     *
     * @param context the context to query
     * @return the BiometricManager instance
     */
    public static BiometricManager getBiometricManager(Context context) {
        // BiometricManager needs API 29. The result can be null where the service is absent, so
        // callers must check it.
        return context.getSystemService(BiometricManager.class);
    }

    /**
     * Delegates to the BiometricManager's canAuthenticate method to check authentication availability.
     *
     * @param biometricManager the BiometricManager instance
     * @return an integer indicating the biometric state
     */
    public static int getAuthenticatorStatus(BiometricManager biometricManager) {
        // Returns one of BiometricManager's BIOMETRIC_* codes. A null manager throws
        // NullPointerException.
        return biometricManager.canAuthenticate();
    }
}
