// kotlin.Unit under the readable name a decompiled Java lambda returns it by (core2.Done.INSTANCE,
// app/useraction/UserActionHandler.java).
package core2;

public final class Done {
    /** kotlin.Unit.INSTANCE */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Done() {
    }
}
