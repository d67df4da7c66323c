package backend;

import backend.StubBackend.Order;
import backend.StubBackend.Worker;

/** What the tests do to the stand-in backend that no request can: billing's "paid" and the service side's moves. */
public final class StubBackendHooks {

    private StubBackendHooks() {
    }

    /** Billing: sets an order (or its renewal) paid. */
    public static boolean markPaid(StubBackend backend, String orderId) {
        synchronized (backend) {
            Order o = backend.orders.get(orderId);
            if (o == null || !(o.orderStatus == 0 || "1".equals(o.needPay))) {
                return false;
            }
            if (o.orderStatus == 0) {
                o.orderStatus = 1;
            }
            o.needPay = "0";
            o.paidTime = StubBackend.now();
            return true;
        }
    }

    /** Moves a paid order on as the service side would (2 accepted, 3 in service, 4 done, 6/7 refund). */
    public static boolean setOrderStatus(StubBackend backend, String orderId, int status) {
        synchronized (backend) {
            Order o = backend.orders.get(orderId);
            if (o == null || o.paidTime.isEmpty() || status < 2 || status > 7 || status == 5) {
                return false;
            }
            if (status <= 4 && o.serverInfo == null) {
                Worker free = backend.workers.get(0);
                for (Worker w : backend.workers) {
                    if (backend.active(w) < backend.active(free)) {
                        free = w;
                    }
                }
                o.serverInfo = free;
                o.acceptTime = StubBackend.now();
            }
            if (status == 4) {
                o.finishedTime = StubBackend.now();
            }
            o.orderStatus = status;
            return true;
        }
    }

    /** Marks an order in service as needing a further payment (its renewal: pricePerDay × pdays). */
    public static boolean setNeedPay(StubBackend backend, String orderId, boolean needPay) {
        synchronized (backend) {
            Order o = backend.orders.get(orderId);
            if (o == null) {
                return false;
            }
            o.needPay = needPay ? "1" : "0";
            return true;
        }
    }
}
