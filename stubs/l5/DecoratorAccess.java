// Stands in for nothing of its own: it reads navigation3's NavEntryDecorator.decorate, which the
// library keeps module-internal (public on the JVM as getDecorate$navigation3_runtime), for the
// decorator names in NavEntryDecoratorNames.kt (l5.j_2).
package l5;

import androidx.navigation3.runtime.NavEntryDecorator;
import kotlin.jvm.functions.Function3;

public final class DecoratorAccess {
    private DecoratorAccess() {
    }

    /** NavEntryDecorator.decorate: the decorator's content, called as (entry, composer, changed). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<Object, Object, Object, Object> decorate(NavEntryDecorator<?> decorator) {
        return (Function3) decorator.getDecorate$navigation3_runtime();
    }
}
