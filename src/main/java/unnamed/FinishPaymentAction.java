/*
 * Callback that closes the payment checkout screen, reporting a cancelled result (0) for variant 0
 * and a successful result (-1) for any other variant.
 */
package unnamed;

import android.app.Activity;

import com.melvivo.app.ui.wallet.PaymentCheckoutActivity;

public final class FinishPaymentAction implements SessionCallback {
    public final byte variant;
    public final PaymentCheckoutActivity activity;

    public FinishPaymentAction(PaymentCheckoutActivity paymentCheckoutActivity, byte b) {
        this.variant = b;
        this.activity = paymentCheckoutActivity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (this.variant) {
            case 0:
                int count = PaymentCheckoutActivity.launchCount;
                // setResult must come before finish so the launching screen receives this result
                // code.
                activity.setResult(0);
                activity.finish();
                return Unit.INSTANCE;
            default:
                int count2 = PaymentCheckoutActivity.launchCount;
                activity.setResult(-1);
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
