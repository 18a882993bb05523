package runtime.resources.core.drawable;

/** Names one drawable by its resource id. */
public abstract class BaseDrawableProvider {
    public abstract int getDrawableId();
}
