/*
 * Contract for objects that report a visible rectangle and a visibility flag for a given Context.
 */
package app.screen.insets;

import android.content.Context;
import android.graphics.Rect;

import java.lang.reflect.InvocationTargetException;

public interface ViewRectProvider {

    abstract Rect getVisibleRect(Context context);

    boolean isVisible(Context context) throws IllegalAccessException, InvocationTargetException;
}
