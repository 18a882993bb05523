// Stand-in for the event-bus library under the renamed package lib.event.bus: where a subscriber is called.
package lib.event.bus;

public enum ThreadMode {
    /** On the posting thread. */
    POSTING,
    /** On the main thread: at once when posted there, else queued to it. */
    MAIN
}
