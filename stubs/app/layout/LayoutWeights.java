// The weight modifier of Row and Column children as compiled code builds it (package app.layout):
// foundation-layout's LayoutWeightElement, which Kotlin source outside the library cannot construct
// (the class is internal there, public in the bytecode), so Java builds it here.
package app.layout;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

public final class LayoutWeights {
    private LayoutWeights() {
    }

    /** LayoutWeightElement(weight, fill): what Modifier.weight(weight, fill) adds in a Row or Column. */
    public static Modifier element(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }
}
