package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the card payment gateway (a billing service) that the server hands card payments
 * to. Plain stand-in: every bill stays unpaid unless a test's own call marks it paid (setPaid) or
 * failed (setFailed); only a paid bill lets the order or membership behind it go through. Once the
 * user is back from its page, it reports an unpaid bill as not paid (failed).
 */
public final class PaymentGateway {
    private static final Map<String, String> bills = new ConcurrentHashMap<>(); // bill no -> "unpaid"|"paid"|"failed"
    private static final List<String> opened = new ArrayList<>();

    private PaymentGateway() {}

    /** For tests: the bill (order or sales order number) is paid. */
    public static void setPaid(String billNo) { bills.put(billNo, "paid"); }

    /** For tests: the payment of the bill failed. */
    public static void setFailed(String billNo) { bills.put(billNo, "failed"); }

    /** For tests: the bill numbers sent to the gateway so far, oldest first. */
    public static synchronized List<String> openedBills() { return new ArrayList<>(opened); }

    static synchronized void reset() { bills.clear(); opened.clear(); }

    /** Opens a bill and gives the page the app's web view posts to (payment_gateway_data). */
    static synchronized JsonObject open(String billNo, double amount, String currency) {
        bills.putIfAbsent(billNo, "unpaid");
        opened.add(billNo);
        return StubServer.o("url", "@/gateway/pay", "data", "bill_no=" + billNo + "&amount=" + StubServer.money(amount) + "&currency=" + currency);
    }

    static String status(String billNo) { return bills.getOrDefault(billNo, "unpaid"); }

    /** The gateway's answer for a bill the user came back from: paid only where a test set it, else not paid. */
    static String answer(String billNo) {
        bills.computeIfPresent(billNo, (k, v) -> v.equals("paid") ? v : "failed");
        return status(billNo);
    }

    /** The gateway's page: shows the bill and its state; paying happens only through setPaid. */
    static StubServer.Res page(StubServer.Req r) {
        String bill = r.s("bill_no");
        String html = "<html><body><h3>Payment gateway (stand-in)</h3><p>Bill " + bill + ": " + r.s("currency") + " "
                + r.s("amount") + "</p><p>Status: " + status(bill) + "</p></body></html>";
        return new StubServer.Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
