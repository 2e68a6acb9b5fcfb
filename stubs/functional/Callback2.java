// Kotlin's Function2 under the readable name a decompiled Java composable lambda implements
// (functional.Callback2, app/useraction/UserActionHandler.java).
package functional;

/** kotlin.jvm.functions.Function2 over Object. */
public interface Callback2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
