/*
 * Coroutine block that first hides the web view in the fragment's binding, then loads url into a
 * separately supplied WebView; create copies the three fields into a fresh instance for each run
 * and invoke runs it straight through with Unit.
 */
package app.blog;

import android.webkit.WebView;

import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment;

import app.ui.actions2.ViewUtils;
import widget.CategoriesBinding;

/** Hides the fragment's web view, then loads the URL into the given web view. */
public final class LoadUrlCoroutine extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final BlogFragment fragment;

    public final WebView view;

    public final String url;

    /**
     * Parameter order (continuation, webView, fragment, url) differs from the field order, and
     * create must follow it.
     */
    public LoadUrlCoroutine(kotlin.coroutines.Continuation continuation, WebView webView, BlogFragment blogFragment, String str) {
        super(2, continuation);
        this.fragment = blogFragment;
        this.view = webView;
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        WebView webView = this.view;
        String str = this.url;
        return new LoadUrlCoroutine(continuation, webView, this.fragment, str);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadUrlCoroutine loadUrlCoroutine = (LoadUrlCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        return loadUrlCoroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        BlogFragment blogFragment = this.fragment;
        CategoriesBinding categoriesBinding = blogFragment.binding;
        // A null binding or binding web view only skips the hiding step; the load below still
        // proceeds.
        if (categoriesBinding != null && categoriesBinding.webView != null) {
            ViewUtils.setVisible(categoriesBinding.webView, false);
        }
        WebView webView = this.view;
        // Returns null rather than Unit when no WebView was given; the hiding above has already
        // happened by then.
        if (webView == null) {
            return null;
        }
        webView.loadUrl(this.url);
        return kotlin.Unit.INSTANCE;
    }
}
