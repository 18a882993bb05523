package app.imageloader;

/** The bitmap callback as the ad views import it: the same as ImageLoader2's. */
public interface LoadCallback extends ImageLoader2.LoadCallback {
}
