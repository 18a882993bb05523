package app.ads.core.lifecycle;

public interface ResultListener {
}
