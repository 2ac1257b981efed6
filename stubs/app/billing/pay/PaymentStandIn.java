package app.billing.pay;

// Stand-in for the payment (billing) service, which can't be had: asked whether an order is
// paid, it answers unpaid. Only a test may put a paying one in its place.
public interface PaymentStandIn {
    PaymentStandIn UNPAID = orderNo -> false;

    boolean isPaid(String orderNo);
}
