/*
 * Composable body that draws ComposeSupport.FastingTimerProgress from an adapter's config, a flag
 * and a size, skipping when the flags and composer report no change.
 */
package app.plan.ui;

import adapter.MultiViewAdapter;

import app.ui.compose3.ComposeSupport;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;

public final class ComposeParamsContent implements kotlin.jvm.functions.Function2 {

    public final MultiViewAdapter params;

    public final boolean flag;

    public final double size;

    public ComposeParamsContent(MultiViewAdapter params, boolean flag, double size) {
        this.params = params;
        this.flag = flag;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int validFlags = ((Number) obj2).intValue();
        if ((validFlags & 0xb) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            // The adapter's config must be a ComposeParams, or the cast throws ClassCastException.
            // The size is narrowed from double to float, so very precise values lose digits.
            ComposeSupport.FastingTimerProgress((ComposeParams) this.params.config, 8, this.flag, (float) this.size, composer, 56, 0);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
