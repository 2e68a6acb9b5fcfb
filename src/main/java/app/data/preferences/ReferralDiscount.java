package app.data.preferences;

/**
 * The discount a referral earns: it runs for one day from the moment the user activated it.
 */
public final class ReferralDiscount {
    /** How long the reward lasts from its activation: one day. */
    public static final long DURATION_MILLIS = 86_400_000L;

    private final Long activatedAt;

    public ReferralDiscount(Long activatedAt) {
        this.activatedAt = activatedAt;
    }

    /** When the reward was activated (epoch millis), or null when it never was. */
    public Long getActivatedAt() {
        return activatedAt;
    }

    /** Whether the reward still runs now: activated less than a day ago. */
    public boolean isActive() {
        if (activatedAt == null) return false;
        long now = System.currentTimeMillis();
        return now >= activatedAt && now < activatedAt + DURATION_MILLIS;
    }
}
