/*
 * Answers an action on a target by invoking the result function with true or false.
 */
package app.binding.feature.core.api.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ActionCallback {

    void respond(ActionMarker target, Function1<? super Boolean, Unit> result);
}
