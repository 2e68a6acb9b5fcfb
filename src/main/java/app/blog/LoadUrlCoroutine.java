package app.blog;

import android.webkit.WebView;

import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogFragment;

import app.ui.actions2.ViewUtils;
import widget.CategoriesBinding;

/** Hides the fragment's web view, then loads the URL into the given web view. */
public final class LoadUrlCoroutine extends Vj.i_2 implements ck.n_2 {

    public final BlogFragment fragment;

    public final WebView view;

    public final String url;

    public LoadUrlCoroutine(Tj.e_2 continuation, WebView webView, BlogFragment blogFragment, String str) {
        super(2, continuation);
        this.fragment = blogFragment;
        this.view = webView;
        this.url = str;
    }

    @Override
    public final Tj.e_2 create(Object obj, Tj.e_2 continuation) {
        WebView webView = this.view;
        String str = this.url;
        // Carries the same view, fragment and URL into the new instance. Only the continuation
        // differs.
        return new LoadUrlCoroutine(continuation, webView, this.fragment, str);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadUrlCoroutine loadUrlCoroutine = (LoadUrlCoroutine) create((wl.B_2) obj, (Tj.e_2) obj2);
        return loadUrlCoroutine.invokeSuspend(Pj.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uj.a_2 coroutineSingletons = Uj.a_2.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        BlogFragment blogFragment = this.fragment;
        CategoriesBinding categoriesBinding = blogFragment.binding;
        // Hiding the fragment's web view does not depend on the passed view. It happens even when
        // that view is null.
        if (categoriesBinding != null && categoriesBinding.webView != null) {
            ViewUtils.setVisible(categoriesBinding.webView, false);
        }
        WebView webView = this.view;
        // A null view skips loading and returns null rather than the unit value.
        if (webView == null) {
            return null;
        }
        // The URL is passed on as given and is not checked here.
        webView.loadUrl(this.url);
        return Pj.D_2.a;
    }
}
