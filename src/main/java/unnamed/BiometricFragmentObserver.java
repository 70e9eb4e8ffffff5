/*
 * Reacts to biometric LiveData updates for one BiometricFragment, with kind choosing one of three
 * handlers in onChanged. For an AuthResult error it normalizes the code and tries a
 * device-credential fallback through O() below SDK 29. Otherwise it reports the error through P, Q
 * or S, depending on N() and the view model's state. A true failure flag shows a not-recognized
 * message when N() is true and sends FailureRunnable to the client executor. A true
 * negative-button flag calls J(1) and K(). Each handler that acts ends by passing its view model
 * LiveData to BiometricViewModel.h with null or false.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.ktximt.app.R;

import java.util.concurrent.Executor;

public final class BiometricFragmentObserver implements Observer {
    /** 0 handles errors, 1 handles failed attempts, any other value handles a negative button press. */
    public final byte kind;

    /**
     * Fragment whose view model X and handler W the branches read and update.
     */
    public final BiometricFragment fragment;

    public BiometricFragmentObserver(BiometricFragment biometricFragment, byte b2) {
        this.kind = b2;
        this.fragment = biometricFragment;
    }

    @Override // unnamed.Observer
    public final void onChanged(Object obj) {
        byte b2 = this.kind;
        int i = 0;
        BiometricFragment biometricFragment2 = this.fragment;
        switch (b2) {
            case 0:
                AuthResult authResult = (AuthResult) obj;
                // A null value is ignored and leaves the q LiveData untouched.
                if (authResult != null) {
                    int i2 = authResult.errorCode;
                    BiometricFragment biometricFragment3 = this.fragment;
                    CharSequence charSequence2 = authResult.errorMessage;
                    // Codes 1 to 5 and 7 to 15 pass through unchanged. Any other code, such as 0,
                    // 6 or 16, is replaced by 8 before anything reads it.
                    switch (i2) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            break;
                        default:
                            i2 = 8;
                            break;
                    }
                    Context i3 = biometricFragment3.i();
                    boolean z = false;
                    // The credential fallback is tried only below SDK 29, only for codes 7 and 9,
                    // and only when i() returns a Context.
                    if (Build.VERSION.SDK_INT < 29 && (i2 == 7 || i2 == 9) && i3 != null) {
                        KeyguardManager keyguardManager = KeyguardHelpersKt.getKeyguardManager(i3);
                        // All three must hold: a KeyguardManager exists, the device is secure, and
                        // the authenticators from X.e() allow a device credential.
                        if (keyguardManager != null && KeyguardHelpersKt.isDeviceSecure(keyguardManager) && FingerprintUtils.allowsDeviceCredential(biometricFragment3.X.e())) {
                            z = true;
                        }
                        // When the fallback is taken, z stays true and all error reporting below
                        // is skipped, though the q LiveData is still reset.
                        if (z) {
                            biometricFragment3.O();
                        }
                    }
                    if (!z) {
                        if (!this.fragment.N()) {
                            BiometricFragment biometricFragment4 = this.fragment;
                            // With N() false and no message, the text is the default error string,
                            // a space and the code, so an unknown code 6 ends up shown with 8
                            // after the default text.
                            if (charSequence2 == null) {
                                charSequence2 = biometricFragment4.l(R.string.default_error_msg) + " " + i2;
                            }
                            biometricFragment4.P(i2, charSequence2);
                        } else {
                            if (charSequence2 == null) {
                                charSequence2 = ErrorStrings.getErrorString(this.fragment.i(), i2);
                            }
                            BiometricFragment biometricFragment5 = this.fragment;
                            BiometricViewModel biometricViewModel2 = biometricFragment5.X;
                            // Code 5 calls Q only when X.j is 0 or 3, but it always calls K().
                            if (i2 == 5) {
                                byte i4 = biometricViewModel2.j;
                                if (i4 == 0 || i4 == 3) {
                                    biometricFragment5.Q(i2, charSequence2);
                                }
                                biometricFragment5.K();
                            } else {
                                if (biometricViewModel2.u) {
                                    biometricFragment5.P(i2, charSequence2);
                                } else {
                                    // S gets the message at once, then a DelayedErrorRunnable with
                                    // the same code and text is posted to handler W after the
                                    // delay chosen below.
                                    biometricFragment5.S(charSequence2);
                                    Handler handler = this.fragment.W;
                                    DelayedErrorRunnable delayedErrorRunnable = new DelayedErrorRunnable(biometricFragment5, i2, charSequence2, (byte) 1);
                                    Context i5 = this.fragment.i();
                                    int i6 = Build.VERSION.SDK_INT;
                                    // Some API 28 devices hide the fingerprint dialog at once; others keep it briefly.
                                    i = 2000;
                                    // The delay is 2000 ms, except on SDK 28, where a Build.MODEL
                                    // starting with any prefix from
                                    // hide_fingerprint_instantly_prefixes drops it to 0. The first
                                    // matching prefix ends the scan.
                                    if (i5 != null && i6 == 28 && Build.MODEL != null) {
                                        for (String str : i5.getResources().getStringArray(R.array.hide_fingerprint_instantly_prefixes)) {
                                            if (Build.MODEL.startsWith(str)) {
                                                i = 0;
                                                break;
                                            }
                                        }
                                    }
                                    handler.postDelayed(delayedErrorRunnable, i);
                                }
                                // u is set after both sub-branches, so a later non-5 error goes
                                // straight to P without the delayed path.
                                this.fragment.X.u = true;
                            }
                        }
                    }
                    // q is created on first use so h always gets an instance. Null is passed after
                    // every non-null error, whichever branch ran.
                    BiometricViewModel biometricViewModel3 = this.fragment.X;
                    MutableLiveData mutableLiveData = biometricViewModel3.q;
                    if (mutableLiveData == null) {
                        mutableLiveData = new MutableLiveData();
                        biometricViewModel3.q = mutableLiveData;
                    }
                    BiometricViewModel.h(mutableLiveData, null);
                    return;
                }
                return;
            case 1:
                // Only a true value acts; false is ignored.
                if (((Boolean) obj).booleanValue()) {
                    // The not-recognized text is shown through S only when N() returns true.
                    if (this.fragment.N()) {
                        BiometricFragment biometricFragment6 = this.fragment;
                        biometricFragment6.S(biometricFragment6.l(R.string.fingerprint_not_recognized));
                    }
                    BiometricViewModel biometricViewModel5 = this.fragment.X;
                    // FailureRunnable runs only when the view model's l flag is set; otherwise the
                    // failure is only logged. A missing executor b falls back to a new
                    // DirectExecutor.
                    if (biometricViewModel5.l) {
                        Executor executor = biometricViewModel5.b;
                        if (executor == null) {
                            executor = new DirectExecutor((byte) 1);
                        }
                        executor.execute(new FailureRunnable(this.fragment, (byte) 0));
                    } else {
                        Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
                    }
                    // s is created lazily like q, then given false after each true value.
                    BiometricViewModel biometricViewModel6 = this.fragment.X;
                    MutableLiveData mutableLiveData2 = biometricViewModel6.s;
                    if (mutableLiveData2 == null) {
                        mutableLiveData2 = new MutableLiveData();
                        biometricViewModel6.s = mutableLiveData2;
                    }
                    BiometricViewModel.h(mutableLiveData2, Boolean.FALSE);
                    return;
                }
                return;
            default:
                // A true value calls J(1), then K(), then gives false to the lazily created v
                // LiveData.
                if (((Boolean) obj).booleanValue()) {
                    biometricFragment2.J(1);
                    biometricFragment2.K();
                    BiometricViewModel biometricViewModel = biometricFragment2.X;
                    MutableLiveData mutableLiveData3 = biometricViewModel.v;
                    if (mutableLiveData3 == null) {
                        mutableLiveData3 = new MutableLiveData();
                        biometricViewModel.v = mutableLiveData3;
                    }
                    BiometricViewModel.h(mutableLiveData3, Boolean.FALSE);
                }
                return;
        }
    }
}
