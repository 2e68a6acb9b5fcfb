package app.events;

/**
 * Wraps a listener so that it unregisters itself from its owner before its first delivery.
 */
public final class OnceCallback implements Callback2 {
    public final ComponentBase owner;
    public final String eventName;
    public final Callback2 delegate;

    public OnceCallback(ComponentBase owner, String eventName, Callback2 delegate) {
        this.owner = owner;
        this.eventName = eventName;
        this.delegate = delegate;
    }

    @Override
    public final void call(Object... args) {
        // Removal happens before delivery, so a delegate that fires the same event again, or
        // throws, is never delivered twice.
        owner.removeListener(eventName, this);
        delegate.call(args);
    }
}
