package app.blog;

import android.webkit.WebView;

/**
 * Behaves the same as WebViewLoadUrl: it loads the URL unless the web view is null, and then
 * returns null.
 */
public final class WebViewLoadUrlSuspend extends Vj.i_2 implements ck.n_2 {

    public final WebView webView;

    public final String url;

    public WebViewLoadUrlSuspend(WebView webView, String str, Tj.e_2 continuation) {
        super(2, continuation);
        this.webView = webView;
        this.url = str;
    }

    @Override
    public final Tj.e_2 create(Object obj, Tj.e_2 continuation) {
        // Each start copies the view and URL into a new instance paired with the given
        // continuation.
        return new WebViewLoadUrlSuspend(this.webView, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebViewLoadUrlSuspend webViewLoadUrlSuspend = (WebViewLoadUrlSuspend) create((wl.B_2) obj, (Tj.e_2) obj2);
        return webViewLoadUrlSuspend.invokeSuspend(Pj.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uj.a_2 coroutineSingletons = Uj.a_2.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        WebView webView = this.webView;
        if (webView == null) {
            return null;
        }
        webView.loadUrl(this.url);
        return Pj.D_2.a;
    }
}
