// Stand-in for the minifier's outline of Updater.set for an Int value (Vc.z0_2): n(hash, composer,
// hash, block) is the changed branch of Updater(composer).set(hash, block), as each node's composite key
// hash is set: the callers test inserting / rememberedValue() themselves (if (S || U() != hash)), so n only
// remembers the hash and applies it (composeutil.ComposeShortcuts.applyCompoundHash); a second
// rememberedValue() would read the slot after the hash.
// i(modifier, height, composer, id, composer) is a spacer of that height followed by the string
// resource id (composeutil.ComposeShortcuts.spacerThenString). q(modifier, height, composer, first, second)
// is a spacer of that height, then the end of two groups, each a layout node where its flag is set (a
// reading of its callers: each opened the groups it closes, and support.F_2.g closes the next ones).
package Vc;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class z0_2 {
    private z0_2() {
    }

    /** composer.updateRememberedValue(hash); composer.apply(value, block) */
    public static void n(int hash, Composer composer, int value, Function2 block) {
        composeutil.ComposeShortcuts.applyCompoundHash(hash, composer, value, block);
    }

    /** A spacer height dp high on modifier, then the string resource id. */
    public static String i(androidx.compose.ui.Modifier modifier, float height, Composer composer, int id,
            Composer stringComposer) {
        return composeutil.ComposeShortcuts.spacerThenString(modifier, height, composer, id, stringComposer);
    }

    /** Spacer(modifier.height(height)), then two groups ended (a layout node where its flag is set). */
    public static void q(androidx.compose.ui.Modifier modifier, float height, Composer composer, boolean firstIsNode,
            boolean secondIsNode) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(
                androidx.compose.foundation.layout.c_2.h(modifier, height), composer, 0);
        runtime.ComposerCallsKt.end(composer, firstIsNode);
        runtime.ComposerCallsKt.end(composer, secondIsNode);
    }
}
