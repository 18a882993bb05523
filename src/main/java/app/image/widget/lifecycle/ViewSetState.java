package app.image.widget.lifecycle;

import android.view.View;

import java.util.List;

/** A feed item's bound views, handed to the item's callback: the root, the views that take clicks, and the others it names. */
public class ViewSetState {

    private final View view;

    private final List<View> clickViews;

    private final List<View> otherViews;

    public ViewSetState(View view, List<View> clickViews, List<View> otherViews) {
        this.view = view;
        this.clickViews = clickViews;
        this.otherViews = otherViews;
    }

    public View getView() {
        return view;
    }

    public List<View> getClickViews() {
        return clickViews;
    }

    public List<View> getOtherViews() {
        return otherViews;
    }
}
