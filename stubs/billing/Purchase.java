package billing;

import android.content.Context;

/** Stand-in for the carrier billing SDK: no carrier can be reached here, so every order is answered unpaid. */
public class Purchase {
    public static final int PAID = 0;
    public static final int UNPAID = 1;

    public void order(Context context, String payCode, String orderId, int count, boolean needInput, OnPurchaseListener listener) {
        listener.onBillingFinish(UNPAID, payCode);
    }
}
