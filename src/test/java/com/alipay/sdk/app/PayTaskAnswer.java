package com.alipay.sdk.app;

/**
 * Lets a test make the Alipay stand-in answer paid (9000), as the real service would after a
 * payment; the app itself can never set it.
 */
public final class PayTaskAnswer {

    private PayTaskAnswer() {
    }

    public static void paid(boolean paid) {
        PayTask.paidForTests = paid;
    }
}
