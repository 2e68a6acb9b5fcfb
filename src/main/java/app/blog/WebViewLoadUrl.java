/*
 * Coroutine block that loads url into the given WebView and does nothing else; create copies
 * webView and url into a fresh instance per run, and invoke runs it straight through with Unit.
 */
package app.blog;

import android.webkit.WebView;

public final class WebViewLoadUrl extends Vj.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final WebView webView;

    public final String url;

    /**
     * Arguments arrive as (webView, url, continuation), the same order create passes them in.
     */
    public WebViewLoadUrl(WebView webView, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.webView = webView;
        this.url = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new WebViewLoadUrl(this.webView, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebViewLoadUrl webViewLoadUrl = (WebViewLoadUrl) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        return webViewLoadUrl.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(obj);
        WebView webView = this.webView;
        // A null WebView yields null instead of Unit, and no load happens.
        if (webView == null) {
            return null;
        }
        webView.loadUrl(this.url);
        return kotlin.Unit.INSTANCE;
    }
}
