/*
 * Compose content for the import flow, with the body chosen by index. Any index other than 0 draws
 * the themed background around a nested instance with index 0. Index 0 remembers a navigation back
 * stack that starts at the select-app screen, hands it to the fragment through
 * FragmentStateSetterJob, and shows ImportDataNavDisplay. The outer entry point therefore uses a
 * non-zero index, and the nesting goes exactly one level deep.
 */
package app.importData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.state.ComposeUtils;
import app.theme.ThemeKt;
import app.importdata.ui.SelectAppScreen;

import composable.ComposableLambdaFactory;
import androidx.navigation3.runtime.NavBackStack;
import navigation.Route;

import androidx.navigation3.runtime.RememberNavBackStackKt;
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment;

public final class ImportDataFlowContent implements Function2 {
    public final ImportDataFlowFragment fragment;
    public final int index;

    public ImportDataFlowContent(ImportDataFlowFragment importDataFlowFragment, int i) {
        this.index = i;
        this.fragment = importDataFlowFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // The changed bits masked with 11 equal 2 when the parameters are known to be
                // unchanged. In that case, if the composer is skipping, the whole group is skipped
                // without recomposing.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipCurrentGroup();
                        return Unit.INSTANCE;
                    }
                }
                // The initial stack holds a single entry, the SelectAppScreen singleton.
                NavBackStack rememberSerializedValue = RememberNavBackStackKt.rememberNavBackStack((Route[]) new SelectAppScreen[]{SelectAppScreen.INSTANCE}, composer, 0);
                // Because the effect is keyed on the back stack, it reruns only when a different
                // instance is remembered, not on every recomposition.
                ComposeUtils.LaunchedEffect(composer, new FragmentStateSetterJob(this.fragment, rememberSerializedValue, null), rememberSerializedValue);
                ImportDataNavDisplayKt.ImportDataNavDisplay(rememberSerializedValue, null, composer, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipCurrentGroup();
                        return Unit.INSTANCE;
                    }
                }
                // The inner content is a new index-0 instance, so the default branch cannot
                // recurse into itself.
                ThemeKt.ThemedContentWithBackground(false, ComposableLambdaFactory.composableLambda(-1644510904, new ImportDataFlowContent(this.fragment, 0), composer2), composer2, 48);
                return Unit.INSTANCE;
        }
    }
}
