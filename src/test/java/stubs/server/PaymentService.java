// Test code only: the WeChat payment service's notice that a payment is paid. The server stand-in
// opens WeChat payments unpaid and never settles one (payment is billing); only a test settles one here.
package stubs.server;

public final class PaymentService {

    private PaymentService() {
    }

    /**
     * Marks the WeChat payment that the reply gave the app under this prepayid paid, and books its
     * amount as the server does on the notice: a recharge (pay/charge) to the buyer, a tip
     * (pay/reward by WeChat) to the coach. Returns false if there is no such unpaid payment.
     */
    public static boolean paid(ApiServer server, String prepayid) {
        synchronized (server.api) {
            Api.Payment p = server.api.payments.get(prepayid);
            if (p == null || p.paid) {
                return false;
            }
            p.paid = true;
            if (p.touid == null) {
                server.api.users.get(p.userid).book(p.amount, "微信充值", Api.now());
            } else {
                server.api.users.get(p.touid).book(p.amount, "收到打赏", Api.now());
            }
            return true;
        }
    }
}
