package app.cache.session.lifecycle;

/** One ready ad queued for its placement's task: its index, the entry it belongs to, its rank and whether it is spent. */
public class Slot {
    /** Answers true once the queued ad may be dropped. */
    public interface Verdict {
        boolean apply();
    }

    private final int index;
    private final MediaDescriptor row;
    private int position;
    private Verdict verdict;

    public Slot(int index, MediaDescriptor row) {
        this.index = index;
        this.row = row;
    }

    public int getIndex() {
        return index;
    }

    public MediaDescriptor getRow() {
        return row;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Verdict getFlag() {
        return verdict;
    }

    public void setVerdict(Verdict verdict) {
        this.verdict = verdict;
    }
}
