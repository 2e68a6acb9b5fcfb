// Stands in for lifecycle-viewmodel's file facade androidx.lifecycle.viewmodel.CreationExtrasKt under the
// name the minifier left: Kotlin can't name a library's file facade, so the caller imports this class.
// a() is the default builder of CreationExtras(initialExtras, builder), which the library keeps private.
package lifecycleextras;

import androidx.lifecycle.viewmodel.MutableCreationExtras;
import kotlin.Unit;

public final class CreationExtrasKt {
    private CreationExtrasKt() {
    }

    /** The default builder of CreationExtras(): it adds no entries to the extras it is given. */
    public static Unit a(MutableCreationExtras extras) {
        return Unit.INSTANCE;
    }
}
