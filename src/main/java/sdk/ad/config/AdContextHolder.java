package sdk.ad.config;

/** How long the red-packet transit page plays its idle animation. */
public class AdContextHolder {
    private final int seconds;

    public AdContextHolder(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }
}
