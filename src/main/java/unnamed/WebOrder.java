package unnamed;

import java.time.Instant;

/** A web purchase: pending until paid, then claimed once its certificate is installed. */
public final class WebOrder {
    public final String orderId;
    /** Proves the purchase; shown to the buyer as the recovery code. */
    public final String claimSecret;
    public final String plan;
    public final String amountDisplay;
    public final Instant createdAt;
    public final String payUrl;
    public final boolean claimed;
    public final String provider;

    public WebOrder(String orderId, String claimSecret, String plan, String amountDisplay, Instant createdAt,
            String payUrl, boolean claimed, String provider) {
        this.orderId = orderId;
        this.claimSecret = claimSecret;
        this.plan = plan;
        this.amountDisplay = amountDisplay;
        this.createdAt = createdAt;
        this.payUrl = payUrl;
        this.claimed = claimed;
        this.provider = provider;
    }
}
