package app.blog;

import android.webkit.WebView;

/**
 * Coroutine body that loads a URL into a web view. When the view is null it does nothing and
 * returns null.
 */
public final class WebViewLoadUrl extends Vj.i_2 implements ck.n_2 {

    public final WebView webView;

    public final String url;

    public WebViewLoadUrl(WebView webView, String str, Tj.e_2 continuation) {
        super(2, continuation);
        this.webView = webView;
        this.url = str;
    }

    @Override
    public final Tj.e_2 create(Object obj, Tj.e_2 continuation) {
        return new WebViewLoadUrl(this.webView, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebViewLoadUrl webViewLoadUrl = (WebViewLoadUrl) create((wl.B_2) obj, (Tj.e_2) obj2);
        return webViewLoadUrl.invokeSuspend(Pj.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uj.a_2 coroutineSingletons = Uj.a_2.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        WebView webView = this.webView;
        if (webView == null) {
            return null;
        }
        // Reached only when the view is non-null. The URL itself is not validated.
        webView.loadUrl(this.url);
        return Pj.D_2.a;
    }
}
