/*
 * An abstract StateHandler that leaves three AdItem hooks, for hiding a view, messaging and
 * opening, to subclasses.
 */
package app.state.handler;

import ad.overlay.AdItem;

public abstract class SimpleStateHandler extends StateHandler {


    public abstract void onHideView(AdItem item);

    public abstract void onMessage(AdItem item);

    public abstract void onOpen(AdItem item);

}
