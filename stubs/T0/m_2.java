// Stand-in for Compose's Composer.Companion as the minifier left it (T0.m_2): a is Composer.Empty,
// the marker rememberedValue() returns when nothing is remembered yet.
package T0;

import androidx.compose.runtime.Composer;

public final class m_2 {
    private m_2() {
    }

    /** Composer.Empty */
    public static final Object a = Composer.Companion.getEmpty();
}
