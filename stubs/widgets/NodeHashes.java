// The step compiled layouts take to hand a node its composite key hash (package widgets): the hash is
// remembered at the current slot and applied to the node through the setter
// (ComposeUiNode.SetCompositeKeyHash), as Updater.set does when the value changed.
package widgets;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NodeHashes {
    private NodeHashes() {
    }

    /** Remembers hash and applies key to the current node with setter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateKeyHash(int hash, Composer composer, int key, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(key, setter);
    }
}
