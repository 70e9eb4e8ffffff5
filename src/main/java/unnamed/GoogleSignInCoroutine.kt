/*
 * Obtains an AccountConfig using the repository's client id. It first tries authRepository.signIn.
 * If that call throws, it uses the Google Sign-In SDK's silent sign-in and exchanges the returned
 * ID token through signInWithIdToken. The variant decides whether a missing client id throws or
 * returns null. It also sets the flag passed to signIn.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.tasks.await

class GoogleSignInCoroutine(
    private val variant: Byte,
    private val authRepository: AuthRepository,
    private val activity: Activity
) {

    suspend fun create(): AccountConfig? {
        val appId = authRepository.clientId()
        // With a blank client id, variant 0 throws IllegalStateException through error() and every
        // other variant returns null.
        if (appId.isBlank()) {
            if (variant == 0.toByte()) {
                error("Google Sign-In is not configured")
            }
            return null
        }

        val silentResult = runCatching {
            authRepository.signIn(activity, appId, variant != 0.toByte())
        }
        if (silentResult.isSuccess) {
            // A successful call can still yield null, and that null is returned without trying the
            // fallback.
            return silentResult.getOrNull()
        }

        // Fall back to Google Sign-In SDK silent sign-in.
        if (variant == 0.toByte()) {
            val client = GoogleSignIn.getClient(activity, authRepository.signInOptions())
            // Any exception from the SDK task or from signInWithIdToken is caught here and turned
            // into a null result.
            return runCatching {
                val account: GoogleSignInAccount = client.silentSignIn().await()
                // A missing or whitespace-only token trims to an empty string, so null is returned
                // and signInWithIdToken is never called.
                val credential = account.idToken?.trim().orEmpty()
                if (credential.isBlank()) {
                    null
                } else {
                    authRepository.signInWithIdToken(credential, true)
                }
            }.getOrNull()
        }

        // Variants other than 0 reach this point and run the same silent-sign-in and token
        // exchange as variant 0.
        return runCatching {
            val account: GoogleSignInAccount =
                GoogleSignIn.getClient(activity, authRepository.signInOptions()).silentSignIn().await()
            val credential = account.idToken?.trim().orEmpty()
            if (credential.isBlank()) {
                null
            } else {
                authRepository.signInWithIdToken(credential, true)
            }
        }.getOrNull()
    }
}
