/*
 * Coroutine block that, when run, loads url into the WebView it was built with; invoke makes a
 * fresh copy through create with the caller's continuation and runs its body once with Unit.
 */
package app.blog;

import android.webkit.WebView;

public final class WebViewLoadUrlSuspend extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final WebView webView;

    public final String url;

    public WebViewLoadUrlSuspend(WebView webView, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.webView = webView;
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each run gets its own instance, so webView and url are carried over while the
        // continuation is the new one.
        return new WebViewLoadUrlSuspend(this.webView, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebViewLoadUrlSuspend webViewLoadUrlSuspend = (WebViewLoadUrlSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        return webViewLoadUrlSuspend.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        WebView webView = this.webView;
        // With no WebView there is nothing to load, and the result is null rather than Unit.
        if (webView == null) {
            return null;
        }
        webView.loadUrl(this.url);
        return kotlin.Unit.INSTANCE;
    }
}
