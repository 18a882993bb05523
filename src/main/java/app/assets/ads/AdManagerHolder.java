package app.assets.ads;

/** The amount paid so far this month, shared by every QuotaManager (in cents). */
public class AdManagerHolder {
    public static AdManagerHolder instance = new AdManagerHolder();

    private int count;

    public synchronized int getCount() {
        return count;
    }

    public synchronized void add(int amount) {
        count += amount;
    }
}
