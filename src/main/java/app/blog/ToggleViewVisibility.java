/*
 * Coroutine block that swaps the fragment's visible view: it shows the binding's compose view,
 * then hides its web view, each step checked for null on its own; create makes a fresh instance
 * per run and invoke runs it at once with Unit.
 */
package app.blog;

import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment;

import app.ui.actions2.ViewUtils;
import widget.CategoriesBinding;

/** Shows the compose view and hides the web view of the fragment's binding. */
public final class ToggleViewVisibility extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final BlogFragment fragment;

    public ToggleViewVisibility(BlogFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ToggleViewVisibility(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToggleViewVisibility toggleViewVisibility = (ToggleViewVisibility) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        return toggleViewVisibility.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        BlogFragment blogFragment = this.fragment;
        CategoriesBinding categoriesBinding = blogFragment.binding;
        // The compose view is shown even when the web view is missing, since the two checks are
        // separate.
        if (categoriesBinding != null && categoriesBinding.composeView != null) {
            ViewUtils.setVisible(categoriesBinding.composeView, true);
        }
        CategoriesBinding categoriesBinding2 = blogFragment.binding;
        // binding is read again rather than reused; a missing binding or web view ends the block
        // with null instead of Unit.
        if (categoriesBinding2 == null || categoriesBinding2.webView == null) {
            return null;
        }
        ViewUtils.setVisible(categoriesBinding2.webView, false);
        return kotlin.Unit.INSTANCE;
    }
}
