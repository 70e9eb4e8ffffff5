/*
 * Forwards platform fingerprint authentication callbacks to the BiometricState held as the owner's
 * target. Errors and successes go straight to that state's scope. Failures and help messages are
 * posted as LiveData values on a view model, which is reached through a Reference and may already
 * be gone. On success, the one crypto primitive the result carries is wrapped into a CryptoHolder
 * before the AuthResult is delivered.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Every callback casts owner.target to BiometricState, so the owner must be built around one.
     */
    public final ListPair owner;

    public FingerprintAuthCallback(ListPair listPairVar) {
        super();
        owner = listPairVar;
    }

    @Override
    public final void onAuthenticationError(int i, CharSequence charSequence) {
        ((BiometricState) owner.target).scope.onError(i, charSequence);
    }

    @Override
    public final void onAuthenticationFailed() {
        // get() can return null once the reference is cleared, so each read is checked first. A
        // failure is posted only when the view model has set notifyOnFailure.
        Reference viewModelRef = ((BiometricState) owner.target).scope.viewModelRef;
        if (viewModelRef.get() != null && ((BiometricViewModel) viewModelRef.get()).notifyOnFailure) {
            BiometricViewModel viewModel = (BiometricViewModel) viewModelRef.get();
            MutableLiveData failedEvent = viewModel.authFailed;
            // The LiveData is created on first use and stored back on the view model, so later
            // events reuse the same instance.
            if (failedEvent == null) {
                failedEvent = new MutableLiveData();
                viewModel.authFailed = failedEvent;
            }
            BiometricViewModel.setLiveValue(failedEvent, Boolean.TRUE);
        }
    }

    @Override
    public final void onAuthenticationHelp(int i, CharSequence charSequence) {
        Reference viewModelRef = ((BiometricState) owner.target).scope.viewModelRef;
        if (viewModelRef.get() != null) {
            BiometricViewModel viewModel = (BiometricViewModel) viewModelRef.get();
            MutableLiveData helpMessage = viewModel.helpMessage;
            if (helpMessage == null) {
                helpMessage = new MutableLiveData();
                viewModel.helpMessage = helpMessage;
            }
            BiometricViewModel.setLiveValue(helpMessage, charSequence);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        ListPair listPair = owner;
        BiometricHolder f = fingerprintCrypto.unwrap(fingerprintCrypto.cryptoObjectOf(authenticationResult));
        listPair.getClass();
        CryptoHolder cryptoHolder = null;
        // Only one primitive is wrapped: cipher first, then signature, then mac. If f is null or
        // holds none of the three, cryptoHolder stays null and success is still reported.
        if (f != null) {
            Cipher cipher = (Cipher) f.cipher;
            if (cipher != null) {
                cryptoHolder = new CryptoHolder(cipher);
            } else {
                Signature signature = (Signature) f.signature;
                if (signature != null) {
                    cryptoHolder = new CryptoHolder(signature);
                } else {
                    Mac mac = (Mac) f.mac;
                    if (mac != null) {
                        cryptoHolder = new CryptoHolder(mac);
                    }
                }
            }
        }
        AuthResult authResult = new AuthResult(cryptoHolder, 2);
        ((BiometricState) listPair.target).scope.onSuccess(authResult);
    }
}
