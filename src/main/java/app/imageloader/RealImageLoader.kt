/*
 * Runs image requests. The constructor builds a component registry of mappers, keyers, fetchers
 * and decoders, and puts an EngineInterceptor after the registry's own interceptors.
 * executeRequest merges one request with the loader's defaults and registers a lifecycle delegate.
 * It then puts the target's ImagePainter into a loading state with any placeholder, resolves the
 * size, and runs the interceptor chain on the request's interceptor dispatcher. Failures other
 * than cancellation become an ErrorResult built by the RequestService, and the lifecycle observer
 * is removed on every exit path.
 */
package app.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.Lifecycle
import app.common.toImmutableList
import app.decode.BitmapDecoderFactory
import app.diskcache.DiskCache
import app.engine.EngineInterceptor
import app.fetch.FetcherFactory
import app.fetch.HttpUriFetcherFactory
import app.imagecompose.ImagePainter
import app.imagecompose.LoadingState
import app.imageutil.ImageLoaderOptions
import app.imageutil.SystemCallbacks
import app.imageutil.awaitStarted
import app.imageutil.resolveDrawable
import app.intercept.Interceptor
import app.intercept.InterceptorChain
import app.key.FileKeyer
import app.key.UriKeyer
import app.map.TypeMapper
import app.memorycache.MemoryCache
import app.registry.ComponentRegistryBuilder
import app.request.DefaultRequestOptions
import app.request.ErrorResult
import coil.request.ImageRequest
import app.request.ImageResult
import app.request.NullRequestData
import app.request.NullRequestDataException
import app.request.RequestDelegate
import coil.request.SuccessResult
import app.service.RequestService
import app.target.Target
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl

/**
 * diskCacheLazy and callFactoryLazy are never read here; they are passed unevaluated to
 * HttpUriFetcherFactory, so evaluating them is left to that factory.
 */
class RealImageLoader(
    val context: Context,
    val defaults: DefaultRequestOptions,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    diskCacheLazy: Lazy<DiskCache?>,
    callFactoryLazy: Lazy<Call.Factory>,
    componentRegistry: ComponentRegistry,
    val options: ImageLoaderOptions,
) : ImageLoader {

    /**
     * Shared with SystemCallbacks and the EngineInterceptor, and used by executeRequest to turn a
     * thrown error into an ErrorResult.
     */
    val requestService: RequestService
    val components: ComponentRegistry
    /**
     * The chain executeRequest runs: the registry's interceptors in their builder order, followed
     * by the EngineInterceptor.
     */
    val interceptors: List<Interceptor>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> })

        // One SystemCallbacks instance is set on the service here and later handed to the
        // EngineInterceptor, so both work with the same callbacks.
        val systemCallbacks = SystemCallbacks(this)
        val service = RequestService()
        service.systemCallbacks = systemCallbacks
        requestService = service

        // Add the built-in mappers, keyers, fetchers and decoders.
        val builder = ComponentRegistryBuilder(componentRegistry)
        // Each mapper is registered against the input class it accepts; Uri gets two mappers.
        builder.addMapper(TypeMapper(2), HttpUrl::class.java)
        builder.addMapper(TypeMapper(5), String::class.java)
        builder.addMapper(TypeMapper(1), Uri::class.java)
        builder.addMapper(TypeMapper(4), Uri::class.java)
        // Int is registered by its boxed class because request data arrives as an object, never as
        // a primitive int.
        builder.addMapper(TypeMapper(3), Int::class.javaObjectType)
        builder.addMapper(TypeMapper(0), ByteArray::class.java)
        builder.keyers.add(Pair(UriKeyer(), Uri::class.java))
        builder.keyers.add(Pair(FileKeyer(options.addLastModifiedToFileKey), File::class.java))
        // The HTTP fetcher factory is added ahead of the other Uri fetcher factories and also
        // receives options.respectCacheHeaders.
        builder.addFetcherFactory(HttpUriFetcherFactory(callFactoryLazy, diskCacheLazy, options.respectCacheHeaders), Uri::class.java)
        builder.addFetcherFactory(FetcherFactory(5), File::class.java)
        builder.addFetcherFactory(FetcherFactory(0), Uri::class.java)
        builder.addFetcherFactory(FetcherFactory(3), Uri::class.java)
        builder.addFetcherFactory(FetcherFactory(6), Uri::class.java)
        builder.addFetcherFactory(FetcherFactory(4), Drawable::class.java)
        builder.addFetcherFactory(FetcherFactory(1), Bitmap::class.java)
        builder.addFetcherFactory(FetcherFactory(2), ByteBuffer::class.java)
        // The single built-in decoder factory takes its parallelism and EXIF orientation policy
        // from options.
        builder.decoderFactories.add(BitmapDecoderFactory(options.decoderParallelism, options.exifOrientationPolicy))

        // The interceptor snapshot is taken once and used both in the registry and as the head of
        // the chain, so both hold the same interceptors in the same order.
        val interceptorList = toImmutableList(builder.interceptors)
        components = ComponentRegistry(
            interceptorList,
            toImmutableList(builder.mappers),
            toImmutableList(builder.keyers),
            toImmutableList(builder.fetcherFactories),
            toImmutableList(builder.decoderFactories),
        )
        // List plus builds a new list, so the EngineInterceptor is in this chain but not in
        // components' interceptor list, and it always runs after every registry interceptor.
        interceptors = interceptorList + EngineInterceptor(this, systemCallbacks, requestService)
        AtomicBoolean(false)
    }

    /** Execute the [initialRequest]. */
    suspend fun executeRequest(initialRequest: ImageRequest, type: Int): ImageResult {

        // Create a delegate to manage this request.
        val job = coroutineContext.job
        // The lifecycle comes from initialRequest, before defaults are merged; the delegate ties
        // it to this coroutine's job.
        val lifecycle: Lifecycle = initialRequest.lifecycle
        val requestDelegate = RequestDelegate(lifecycle, job)

        // Apply this image loader's defaults to this request.
        val request = initialRequest.newBuilder().defaults(defaults).build()
        val eventListener = EventListener.NONE
        try {
            // Identity check against the NullRequestData object. The throw lands in the catch
            // below, so null data returns an ErrorResult instead of propagating.
            if (request.data === NullRequestData) {
                throw NullRequestDataException("The request's data is null.")
            }

            // Set up the request's lifecycle observers.
            lifecycle.addObserver(requestDelegate)

            // Type 0 waits until the request's lifecycle is started.
            if (type == 0) {
                awaitStarted(request.lifecycle)
            }

            // Accessing the lazy creates the memory cache; the placeholder is never taken from it.
            memoryCacheLazy.value
            val placeholderBitmap: Bitmap? = null

            // Show the placeholder while the image loads.
            val placeholder: Drawable? = resolveDrawable(request, request.placeholder)
            val target = request.target
            if (target != null) {
                // The owner is cast without a check, so a target owned by anything other than an
                // ImagePainter throws ClassCastException, which the catch turns into an
                // ErrorResult.
                val imagePainter = target.owner as ImagePainter
                val painter = if (placeholder != null) imagePainter.toPainter(placeholder) else null
                imagePainter.updateState(LoadingState(painter))
            }

            // Resolve the size of the image.
            val size = request.sizeResolver.size()

            // Fetch and decode the image.
            val result: ImageResult = withContext(request.interceptorDispatcher) {
                // The chain starts at index 0 with the merged request as both the initial and the
                // current request; the last argument is false since placeholderBitmap stays null.
                InterceptorChain(request, interceptors, 0, request, size, eventListener, placeholderBitmap != null).proceed(request)
            }

            when (result) {
                is SuccessResult -> {
                    // Success is not reported to the target or the listener.
                }
                is ErrorResult -> onError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the job ends as cancelled; every other throwable,
            // including NullRequestDataException, becomes an ErrorResult.
            if (throwable is CancellationException) {
                throw throwable
            } else {
                val result = requestService.errorResult(request, throwable)
                onError(result, request.target, eventListener)
                return result
            }
        } finally {
            // Runs on success, error and cancellation alike, so the delegate is detached from the
            // lifecycle whichever way the call ends.
            requestDelegate.lifecycle.removeObserver(requestDelegate)
        }
    }

    /**
     * Called both for an ErrorResult returned by the chain and for an error built from a caught
     * throwable, with the same target and listener.
     */
    fun onError(result: ErrorResult, target: Target?, eventListener: EventListener) {
        // Errors are not delivered to the target or the listener.
    }
}
