// Stand-in for the card payment gateway behind pg/easy/request (billing): it takes the checked
// order and card and answers unpaid. Only code among the tests can switch it to paid.
package stub;

import java.util.UUID;

public final class Billing {

    private static volatile boolean paid;

    private Billing() {
    }

    /** Tests only: makes later charges answer paid (true) or unpaid (false, the default). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The approval number of the charge, or null when the gateway did not approve it. */
    static String charge(String orderNumber, long amount, String cardNumber, String installment) {
        return paid ? "PG" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase() : null;
    }
}
