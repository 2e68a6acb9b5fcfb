package app.sync;

/**
 * Common base for field-less marker singletons; it declares no members of its own. The three
 * nested markers are the states of a request the paywall waits on (the special offer's discount):
 * under way, answered, failed.
 */
public abstract class Sentinel {

    /** The request is under way. */
    public static final class Loading extends Sentinel {
        public static final Loading INSTANCE = new Loading();
    }

    /** The request was answered. */
    public static final class Success extends Sentinel {
        public static final Success INSTANCE = new Success();
    }

    /** The request failed. */
    public static final class Failure extends Sentinel {
        public static final Failure INSTANCE = new Failure();
    }
}
