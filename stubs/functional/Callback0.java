// Kotlin's Function0 under the readable name a decompiled Java lambda keeps its action by
// (functional.Callback0, app/useraction/UserActionHandler.java).
package functional;

/** kotlin.jvm.functions.Function0 over Object. */
public interface Callback0 extends kotlin.jvm.functions.Function0<Object> {
}
