/*
 * Offers navigation through ARouter lookup: moving to an indexed item with its state, going back,
 * and resolving a route request in the Kotlin suspend style.
 */
package app.media.navigation;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import app.model.item.ItemState;
import app.feature.page.Navigator.RouteRequest;

/**
 * Navigation provider exposed through ARouter.
 */
public interface NavigationProvider extends IProvider {
    void navigate(int index, ItemState state);

    void navigateBack();

    Object resolveRoute(RouteRequest request, Continuation<? super ItemState> continuation);

}
