/*
 * Immutable pair of an IntentChooser and a ViewTarget session that can be passed wherever a
 * TaskHandler.Completion is expected.
 */
package app.activityresult;

public final class SessionBinding implements TaskHandler.Completion {
    public final IntentChooser owner;
    public final ViewTarget session;

    public SessionBinding(IntentChooser owner, ViewTarget session) {
        this.owner = owner;
        this.session = session;
    }
}
