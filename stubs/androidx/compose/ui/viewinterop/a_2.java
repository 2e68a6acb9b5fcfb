// Compose UI's AndroidView under the name the minifier left (androidx.compose.ui.viewinterop.a_2.b), called in
// compiled form (factory, modifier, update, composer, changed, defaults) by the plan pager's pages
// (app.ui.compose2.PageContentRenderer); it hands on to the library's AndroidView.
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    /** AndroidView(factory, modifier, update) in compiled form. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed,
            int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }
}
