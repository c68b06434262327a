package billing;

/** Stand-in for the carrier billing SDK's answer to an order: code is Purchase.PAID or Purchase.UNPAID. */
public interface OnPurchaseListener {
    void onBillingFinish(int code, String payCode);
}
