package app.common.utils;

/**
 * A container for an object that should expire after some time.
 *
 * @param <T> the type of value stored here.
 */
public class ExpiringValue<T> {
    private T value;
    private long timestamp;
    private long ttl;

    public ExpiringValue(long ttl) {
        if (ttl <= 0) {
            this.ttl = 0;
        } else {
            this.ttl = ttl;
        }
    }

    /**
     * Get the value within this class. If the value is older than the TTL
     * specified at creation time, null is returned.
     *
     * @return value
     */
    public final T get() {
        if (isExpired()) {
            value = null;
            return null;
        }
        return value;
    }

    /**
     * Set the value for this expiring value. The TTL is relative to the last
     * time this method was called.
     *
     * @param value the value
     */
    public final void set(T value) {
        this.value = value;
        this.timestamp = System.currentTimeMillis();
    }

    public boolean isExpired() {
        if (ttl == 0) {
            // Never expires
            return false;
        }
        long elapsed = Math.abs(System.currentTimeMillis() - timestamp);
        return elapsed > ttl;
    }

    /**
     * Get the stored value; if it has expired, it is also unset.
     *
     * @return the stored value, or null if not set.
     */
    public final T take() {
        if (isExpired()) {
            final T tmp = value;
            value = null;
            return tmp;
        }
        return value;
    }
}
