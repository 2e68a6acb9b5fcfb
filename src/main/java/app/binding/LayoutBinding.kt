/*
 * Gathers many unrelated behaviours in one class, whose kind value, fixed by the constructor,
 * decides what the two untyped slots primary and secondary hold and so which methods may be
 * called. Each method casts those slots to the types it needs, so calling a method on an instance
 * built for another kind fails with a ClassCastException or NullPointerException. The companion's
 * bind, bindToolbar and inflate look up required child views and throw when one is missing, and
 * quote builds an escaped string table. Instance methods cover text cursor movement, stack trace
 * trimming, request headers, an HTTP loop with retries, operation state, track lookup and surface
 * callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.binding

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import app.rive.runtime.kotlin.RiveAnimationView
import com.dalrivo.technologies.Draleto.R
import app.ui.actions2.FoodSynonymReplacer as WordsLoader
import app.sync.UserRepository as UserDataSource
import T0.N0
import values.ValueHolder
import Xl.P1_2
import Xl.Y0_2
import Sl.r0
import N.b
import N.f
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.concurrent.CancellationException
import com.google.common.util.concurrent.FutureCallback
import okio.Buffer
import okio.ByteString
import okio.Options
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import androidx.camera.core.processing.TargetUtils

/**
 * One type stands in for every interface listed here; only the methods matching the kind chosen at
 * construction can work on a given instance.
 */
class LayoutBinding : Lb.a_2, FutureCallback<Any?>, Sa.c_2, T1.b_2, U0.K_2, U8.q_2, Operation {
    /**
     * Set once by each constructor; onFailure and onSuccess branch on it (10, 14 or anything
     * else), and the other methods rely on it only through the slot contents it implies.
     */
    val kind: Int
    /**
     * Untyped slot whose content depends on kind, for example a CharSequence for the cursor
     * methods, a File for getCacheFile or a MutableLiveData for kind 28.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Generic form used for any kind not covered below; the caller must make primary and secondary
     * match what the methods for that kind cast them to.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary first and primary second; flag is accepted but not stored.
     */
    constructor(secondary: Any?, primary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 12: loadSynonyms later casts primary to the user source and secondary to the Context.
     */
    constructor(userSource: UserDataSource?, context: Context) {
        kind = 12
        primary = userSource
        secondary = context
    }

    /**
     * Kind 9: e() reads the strategy array from primary and falls back to the cd.a_2 stored in
     * secondary.
     */
    constructor(strategies: Array<Lb.a_2>?) {
        kind = 9
        primary = strategies
        secondary = cd.a_2(11)
    }

    /**
     * Builds the slot contents for the kinds that need no arguments; unknown kinds get an Ia.s_2
     * in primary and null in secondary.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                primary = b1.a_2(0)
                secondary = ValueHolder(11)
            }

            25 -> {
                primary = hc.e_2(24)
                secondary = c0.u_2(16)
            }

            28 -> {
                // Both slots must be filled before setState runs, because setState casts primary
                // and secondary; the first state posted is IN_PROGRESS.
                val mutableLiveData = MutableLiveData<Any?>()
                primary = mutableLiveData
                secondary = SettableFuture.create<Any?>()
                setState(Operation.IN_PROGRESS)
            }

            // Kind 29 leaves both slots null.
            29 -> {

            }

            else -> {
                primary = Ia.s_2(0)
                secondary = null
            }
        }
    }

    /**
     * Kind 15: compute fills the Ia.s_2 in primary and resolve returns the value kept in
     * secondary.
     */
    constructor(a: B6.H_2?) {
        kind = 15
        primary = Ia.s_2(0)
        secondary = a
    }

    /**
     * Kind 0: only the button and text view are kept; the ConstraintLayout argument is not stored.
     */
    constructor(
        constraintLayout: ConstraintLayout?,
        appCompatButton: AppCompatButton?,
        textView: TextView?
    ) {
        kind = 0
        primary = appCompatButton
        secondary = textView
    }

    /**
     * Kind 21: performRequest uses primary as the stack that executes requests and secondary as
     * the pool passed on while reading bodies.
     */
    constructor(stack: ed.b_2?) {
        kind = 21
        val pool = T6.a_2()
        primary = stack
        secondary = pool
    }

    /**
     * Kind 22: primary starts null so getCacheFile creates the File on first use.
     */
    constructor(context: Context?) {
        kind = 22
        secondary = context
        primary = null
    }

    /**
     * Kind 17: buildHeaders casts primary to String, so the name must not be null when it is
     * called.
     */
    constructor(name: String?) {
        kind = 17
        secondary = null
        primary = name
    }

    constructor(source: V8.m_2?) {
        kind = 26
        secondary = source
        primary = m9.u_2.l(null)
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View): LayoutBinding {
            // All three views must be present, each lookup throwing with the resource name if not,
            // but only the root and the image view are stored (kind 6).
            val id = R.id.clButton
            val cardView =
                gb.f_2.U(rootView, id) as CardView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            rootView.resources.getResourceName(
                                id
                            )
                        }"
                    )
            val id2 = R.id.ivImage
            val imageView =
                gb.f_2.U(rootView, id2) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            rootView.resources.getResourceName(
                                id2
                            )
                        }"
                    )
            val id3 = R.id.tvDescription
            val textView =
                gb.f_2.U(rootView, id3) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            rootView.resources.getResourceName(
                                id3
                            )
                        }"
                    )
            return LayoutBinding(rootView as ConstraintLayout, imageView, 6)
        }

        @JvmStatic
        fun bindToolbar(rootView: View): LayoutBinding {
            // The root itself must be a Toolbar, since the cast on return has no fallback.
            val id = R.id.toolbarBurger
            val navIcon = gb.f_2.U(rootView, id) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        rootView.resources.getResourceName(
                            id
                        )
                    }"
                )
            return LayoutBinding(rootView as Toolbar, navIcon, 8)
        }

        @JvmStatic
        fun inflate(
            inflater: LayoutInflater,
            parent: ViewGroup?,
        ): LayoutBinding {
            // attachToRoot is false, so the returned root is not yet added to parent and the
            // caller must add it.
            val root = inflater.inflate(R.layout.loading_view_anim, parent, false)
            val id = R.id.hippoSearch
            val view = gb.f_2.U(root, id) as RiveAnimationView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(
                            id
                        )
                    }"
                )
            return LayoutBinding(root as ConstraintLayout, view, 3)
        }

        @JvmStatic
        fun quote(vararg strings: String): LayoutBinding {
            return try {
                // One ByteString per input string, in the same order, for Options.of.
                val result = arrayOfNulls<ByteString>(strings.size)
                val writer = Buffer()
                val escapes: Array<String?> = N6.b_2.h
                var start: Int
                var i: Int = 0
                val length: Int = strings.size
                while (i < length) {
                    val s: String = strings[i]
                    writer.writeByte('"'.code)
                    start = 0
                    val size = s.length
                    var j = 0
                    while (j < size) {
                        val c: Char = s[j]
                        var replacement: String?
                        if (c.code < 128) {
                            replacement = escapes[c.code]
                            if (replacement == null) {
                                j++
                                continue
                            }
                        } else if (c.code == 8232) {
                            replacement = "\\u2028"
                        } else if (c.code == 8233) {
                            replacement = "\\u2029"
                        } else {
                            j++
                            continue
                        }
                        // Skipped when two escaped characters are adjacent, since the pending run
                        // is then empty.
                        if (start < j) {
                            writer.r0(start, j, s)
                        }
                        start = j + 1
                        writer.writeUtf8(replacement)
                        j++
                    }
                    if (start < size) {
                        writer.r0(start, size, s)
                    }
                    writer.writeByte('"'.code)
                    // Discards the opening quote byte, so each stored ByteString is the escaped
                    // text followed by the closing quote only.
                    writer.readByte()
                    // Reading the whole size leaves the shared Buffer empty, so the next string
                    // starts from a clean buffer.
                    result[i] = writer.readByteString(writer.size)
                    i++
                }

                // The strings are cloned so later changes to the caller's array do not reach the
                // stored copy.
                @Suppress("UNCHECKED_CAST")
                LayoutBinding(strings.clone(), Options.of(*(result as Array<ByteString>)), 11)
            } catch (e: IOException) {
                // Any IOException from the buffer operations is rethrown as an AssertionError
                // instead of being returned to the caller.
                throw AssertionError(e)
            }
        }
    }

    /**
     * Uses the whole text as context, left to right, with Paint.CURSOR_AFTER; the result is
     * returned only when a further valid position also exists after it, else -1.
     */
    override fun E(offset: Int): Int {
        val charSequence = primary as CharSequence
        val end = charSequence.length
        val textPaint = secondary as TextPaint
        val cursor = textPaint.getTextRunCursor(charSequence, 0, end, false, offset, 0)
        return if (cursor != -1
            && (secondary as TextPaint).getTextRunCursor(
                charSequence,
                0,
                charSequence.length,
                false,
                cursor,
                0
            ) != -1
        ) {
            cursor
        }
        else -1
    }

    /**
     * Same as E but with Paint.CURSOR_BEFORE, so it moves toward the start and needs a valid
     * position before the result as well.
     */
    override fun F(offset: Int): Int {
        val charSequence = primary as CharSequence
        val end = charSequence.length
        val textPaint = secondary as TextPaint
        val cursor = textPaint.getTextRunCursor(charSequence, 0, end, false, offset, 2)
        return if (cursor != -1
            && (secondary as TextPaint).getTextRunCursor(
                charSequence,
                0,
                charSequence.length,
                false,
                cursor,
                2
            ) != -1
        ) {
            cursor
        }
        else -1
    }

    /**
     * Unlike F, returns the CURSOR_BEFORE result directly, including -1, without checking the next
     * position.
     */
    override fun R(offset: Int): Int {
        val charSequence = primary as CharSequence
        val end = charSequence.length
        val textPaint = secondary as TextPaint
        val cursor = textPaint.getTextRunCursor(charSequence, 0, end, false, offset, 2)
        return cursor
    }

    /**
     * Unlike E, returns the CURSOR_AFTER result directly, including -1.
     */
    override fun T(offset: Int): Int {
        val charSequence = primary as CharSequence
        val end = charSequence.length
        val textPaint = secondary as TextPaint
        val cursor = textPaint.getTextRunCursor(charSequence, 0, end, false, offset, 0)
        return cursor
    }

    /**
     * The parser from U8.p_2 is paired with the list kept in secondary, the same list that h()
     * uses.
     */
    override fun a(first: HlsMultivariantPlaylist?, second: HlsMediaPlaylist?): androidx.media3.exoplayer.upstream.ParsingLoadable.Parser<*> {
        val parser = U8.p_2(first, second)
        @Suppress("UNCHECKED_CAST")
        return Observer3(parser, secondary as List<Any?>)
    }

    override fun b(ingredientPosition: Int?): List<Any?> {
        // The wrapped source is always asked with null, not with ingredientPosition.
        val meals: List<Any?> = (primary as U0.K_2).b(null)

        val source = secondary as N0
        val mealPosition = source.parent

        // A negative parent position returns the wrapped list unchanged; otherwise the items from
        // Zd.r_2.d0 are combined with it through Qj.o_2.c1.
        if (mealPosition < 0) {
            return meals
        }

        val groupValue = source.parent(mealPosition)

        @Suppress("UNCHECKED_CAST")
        val ingredients = Zd.r_2.d0(source, ingredientPosition, mealPosition, groupValue) as Collection<Any?>

        return Qj.o_2.c1(ingredients, meals)
    }

    /**
     * Arrays of up to 1024 frames are returned as they are.
     */
    override fun e(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        var trimmed = elements
        if (trimmed.size <= 1024) {
            return trimmed
        }
        @Suppress("UNCHECKED_CAST")
        val strategies = (primary as Array<Lb.a_2>)
        for (i in 0 until 1) {
            val strategy = strategies[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.e(elements)
        }
        // If the strategy still leaves more than 1024 frames, the cd.a_2 in secondary handles the
        // result.
        if (trimmed.size > 1024) {
            return (secondary as cd.a_2).e(trimmed)
        }
        return trimmed
    }

    /** The header's image view, kept by [bind] (kind 6); the results screen closes with it. */
    val closeButton: Any?
        get() = secondary

    fun buildHeaders(): Qb.c_2 {
        @Suppress("UNCHECKED_CAST")
        val unmodifiableMap: Map<Any?, Any?> = if (secondary as HashMap<Any?, Any?>? == null)
            Collections.emptyMap()
        else
            Collections.unmodifiableMap(HashMap(secondary as HashMap<Any?, Any?>))
        return Qb.c_2(primary as String, unmodifiableMap)
    }

    fun getCacheFile(): File {
        // The File is made once from the Context's cache directory and reused; only the path is
        // created here, not the directory on disk.
        if (primary as File? == null) {
            primary = File(
                (secondary as Context).cacheDir,
                "volley"
            )
        }
        return primary as File
    }

    /**
     * Wraps the parser from primary's h() with the list kept in secondary, like a().
     */
    override fun h(): androidx.media3.exoplayer.upstream.ParsingLoadable.Parser<*> {
        @Suppress("UNCHECKED_CAST")
        return Observer3((primary as cd.a_2).h(), secondary as List<Any?>)
    }

    fun resolve(params: Ia.s_2?): Any? {
        // Casting a null secondary to the non-null B6.H_2 throws, so the kind-15 constructor must
        // receive a value.
        return secondary as B6.H_2
    }

    fun compute(
        first: Float,
        second: Float,
        from: Any?,
        to: Any?,
        third: Float,
        fourth: Float,
        fifth: Float
    ): Any? {
        // The same Ia.s_2 in primary is overwritten on every call, so values from a previous call
        // are not kept.
        val params = primary as Ia.s_2
        params.a = first
        params.b = second
        params.f = from
        params.g = to
        params.c = third
        params.d = fourth
        params.e = fifth
        return resolve(params)
    }

    fun addItem(item: Y0_2?) {
        @Suppress("UNCHECKED_CAST")
        val stack = secondary as ArrayList<Any?>?
        if (stack != null) {
            val top = support.F_2.m(stack, 1) as P1_2
            if (top.a.size > 0) {
                top.a.add(item)
                return
            }
            top.b.add(item)
            return
        }
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<Any?>).add(item)
    }

    fun loadSynonyms(): List<Any?> {
        try {
            println("synonyms words start")
            // runBlocking holds the calling thread until the user lookup returns; a missing user
            // or missing words gives an empty list.
            val model = kotlinx.coroutines.runBlocking { (primary as UserDataSource).getCurrentUser() } ?: return ArrayList()
            val words = WordsLoader(secondary as Context, model.country, model.databaseLanguage).words
                ?: return ArrayList()
            // Each food adds one pair per synonym, so a food with two synonyms gives two pairs
            // that share the food's name.
            val pairs = ArrayList<Any?>()
            val iterator = words.results.iterator()
            while (iterator.hasNext()) {
                for (foods in iterator.next().word) {
                    for (food in foods.synonyms) {
                        val name = foods.name
                        val synonymName = food.name
                        pairs.add(Pair(name, synonymName))
                    }
                }
            }
            println("synonyms words finish size -> " + pairs.size)
            return Qj.o_2.x0(pairs)
        } catch (e: Exception) {
            // Any exception, including a failed cast, gives an empty list rather than reaching the
            // caller.
            return ArrayList()
        }
    }

    fun performRequest(request: S6.l): S6.g_2 {
        // Taken once before the loop, so the logged lifetime includes the earlier attempts and
        // retries.
        val requestStart = SystemClock.elapsedRealtime()
        // Repeats until a response is returned or an exception escapes; each pass through the
        // catch block is one retry.
        while (true) {
            var response: ed.HttpStackResponse? = null
            var responseContents: ByteArray? = null
            try {
                // Conditional headers taken from the cached entry
                val cacheEntry = request.cacheEntry
                val headers: Map<String, String>
                if (cacheEntry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val conditionalHeaders = HashMap<String, String>()
                    val etag = cacheEntry.b
                    if (etag != null) {
                        conditionalHeaders["If-None-Match"] = etag
                    }
                    val lastModified = cacheEntry.d
                    // A lastModified of 0 or less leaves out If-Modified-Since; otherwise the date
                    // is formatted in GMT with English names, as HTTP dates require.
                    if (lastModified > 0L) {
                        val locale = Locale.US
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        conditionalHeaders["If-Modified-Since"] = format.format(Date(lastModified))
                    }
                    headers = conditionalHeaders
                }
                val executed = (primary as ed.b_2).m(request, headers)
                response = executed
                val statusCode = executed.a
                val responseHeaders = Collections.unmodifiableList(executed.b)
                // A 304 returns at once through md.c_2.d0 with the response headers and no body
                // read.
                if (statusCode == 304) {
                    SystemClock.elapsedRealtime()
                    return md.c_2.d0(request, responseHeaders)
                }
                val content = executed.d as InputStream?
                val bytes: ByteArray
                // The body is read before the status check, so error responses also have contents;
                // a missing stream counts as an empty body.
                if (content != null) {
                    bytes = md.c_2.g0(content, executed.c, secondary as T6.a_2)
                    responseContents = bytes
                } else {
                    bytes = ByteArray(0)
                    responseContents = bytes
                }
                val requestLifetime = SystemClock.elapsedRealtime() - requestStart
                // Logged when S6.u_2.a is set or the request has taken more than 3000 ms.
                if (S6.u_2.a || requestLifetime > 3000L) {
                    val size: Any = if (responseContents != null) bytes.size else "null"
                    S6.u_2.b(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request,
                        requestLifetime,
                        size,
                        statusCode,
                        (request.retryPolicy as S6.DefaultRetryPolicy).c
                    )
                }
                // Non-2xx codes throw here so that the catch block below decides between retrying
                // and failing.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                SystemClock.elapsedRealtime()
                return S6.g_2(bytes, false, responseHeaders)
            } catch (e: IOException) {
                val retryInfo: Observer3
                // Timeouts are always retried under the "socket" tag, whatever the response state.
                if (e is SocketTimeoutException) {
                    retryInfo = Observer3("socket", S6.a_2())
                } else {
                    if (e is MalformedURLException) {
                        throw RuntimeException("Bad URL " + request.url, e)
                    }
                    // response is non-null only when the stack returned, so this branch handles
                    // HTTP errors and failures while reading the body.
                    if (response != null) {
                        val statusCode = response.a
                        S6.u_2.c("Unexpected response code %d for %s", statusCode, request.url)
                        if (responseContents != null) {
                            val responseHeaders = Collections.unmodifiableList(response.b)
                            SystemClock.elapsedRealtime()
                            if (responseHeaders != null) {
                                if (responseHeaders.isEmpty()) {
                                    Collections.emptyMap<String, String>()
                                } else {
                                    val headerMap = TreeMap<String, String?>(String.CASE_INSENSITIVE_ORDER)
                                    @Suppress("UNCHECKED_CAST")
                                    for (header in responseHeaders as List<S6.e_2>) {
                                        headerMap[header.a] = header.b
                                    }
                                }
                            }
                            if (responseHeaders != null) {
                                Collections.unmodifiableList(responseHeaders)
                            }
                            // 401 and 403 retry as "auth"; other 4xx fail with S6.d_2; 5xx retry
                            // as "server" only if the request allows retrying server errors;
                            // anything else fails with S6.a_2.
                            if (statusCode != 401 && statusCode != 403) {
                                if (statusCode >= 400 && statusCode <= 499) {
                                    throw S6.d_2()
                                }
                                if (statusCode < 500 || statusCode > 599 || !request.shouldRetryServerErrors()) {
                                    throw S6.a_2()
                                }
                                retryInfo = Observer3("server", S6.a_2())
                            } else {
                                retryInfo = Observer3("auth", S6.a_2())
                            }
                        } else {
                            // Reached when the stack returned but reading the body threw, so no
                            // contents were kept.
                            retryInfo = Observer3("network", S6.a_2())
                        }
                    } else {
                        // No response at all: fails with S6.h_2 unless the request allows retrying
                        // connection errors.
                        if (!request.shouldRetryConnectionErrors()) {
                            throw S6.h_2(e)
                        }
                        retryInfo = Observer3("connection", S6.h_2())
                    }
                }
                // Let the retry policy decide whether another attempt is made
                val tag = retryInfo.first as String
                val retryPolicy = request.retryPolicy
                val timeoutMs = request.timeoutMs
                try {
                    val error = retryInfo.second as S6.r_2
                    val policy = retryPolicy as S6.DefaultRetryPolicy
                    // Increments the policy's counter and doubles its b value, for example 2500
                    // becomes 5000; once the counter exceeds 1 the error is thrown, so a counter
                    // starting at 0 allows one retry.
                    val attempt = ++policy.c
                    val timeout = policy.b
                    policy.b = timeout + (timeout * 1.0f).toInt()
                    if (attempt > 1) {
                        throw error
                    }
                } catch (giveUp: S6.r_2) {
                    // The marker records timeoutMs as read before the policy was updated.
                    request.addMarker(tag + "-timeout-giveup [timeout=" + timeoutMs + "]")
                    throw giveUp
                }
                request.addMarker(tag + "-retry [timeout=" + timeoutMs + "]")
            }
        }
    }

    /**
     * Kinds 10 and 14 differ only in the log tag; both read the target from primary's f and treat
     * a cancelled target 2 apart from other errors.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            10 -> {
                val target = (primary as N.k_2).f
                if (target == 2 && error is CancellationException) {
                    y1.c_2.D("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    y1.c_2.L0(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetUtils.getHumanReadableName(target),
                        error
                    )
                }
            }

            14 -> {
                val target = (primary as N.k_2).f
                if (target == 2 && error is CancellationException) {
                    y1.c_2.D("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    y1.c_2.L0(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetUtils.getHumanReadableName(target),
                        error
                    )
                }
            }

            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> {
                // Kind 10 passes the output to the node held by the NodeHolder in secondary; kind
                // 14 does the same through a ValueHolder.
                val output = result as N.l
                ((secondary as NodeHolder).node as N.d_2).b(output)
            }

            14 -> {
                val output = result as N.l
                ((secondary as ValueHolder).value as N.m_2).b(output)
            }

            else -> {
                // Any other kind checks the SurfaceRequest result code through
                // com.bumptech.glide.d_2.N before the texture is released.
                com.bumptech.glide.d_2.N(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as androidx.camera.core.SurfaceRequest.Result).resultCode != 3
                )
                y1.c_2.D("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (primary as SurfaceTexture).release()
                val view = (secondary as W.q_2).d
                if (view.j != null) {
                    view.j = null
                }
            }
        }
    }

    /** The operation's states (kind 28): [setState] posts each one. */
    @Suppress("UNCHECKED_CAST")
    override fun getState(): LiveData<Operation.State> = primary as LiveData<Operation.State>

    /** Completes with the SUCCESS state, or fails with the FAILURE state's throwable (kind 28). */
    @Suppress("UNCHECKED_CAST")
    override fun getResult(): ListenableFuture<Operation.State.SUCCESS> =
        secondary as ListenableFuture<Operation.State.SUCCESS>

    fun setState(state: Operation.State?) {
        @Suppress("UNCHECKED_CAST")
        (primary as MutableLiveData<Any?>).postValue(state)
        val isSuccess = state is Operation.State.SUCCESS
        val future = secondary as SettableFuture<Any?>
        // A SUCCESS state completes the future with that state. A FAILURE state fails it with its
        // throwable. Other states are only posted.
        if (isSuccess) {
            future.set(state as Operation.State.SUCCESS)
            return
        }
        if (state is Operation.State.FAILURE) {
            future.setException(state.throwable)
        }
    }

    fun trackForType(type: Int): androidx.media3.extractor.TrackOutput {
        var index = 0
        while (true) {
            // Searches primary in order, so the first equal type wins; primary and secondary must
            // be parallel arrays of the same length. For types [1, 2] and type 2, index 1 selects
            // the second SampleQueue.
            val types = primary as IntArray
            if (index >= types.size) {
                break
            }
            if (type == types[index]) {
                @Suppress("UNCHECKED_CAST")
                return (secondary as Array<androidx.media3.exoplayer.source.SampleQueue>)[index]
            }
            index++
        }
        Log.e("BaseMediaChunkOutput", StringBuilder(36).append("Unmatched track of type: ").append(type).toString())
        // An unmatched type is logged, and a new DiscardingTrackOutput is returned instead of null.
        return androidx.media3.extractor.DiscardingTrackOutput()
    }

    fun addProperty(annotation: Annotation) {
        // The map is created on first use and keyed by the annotation's class, so a second
        // annotation of the same type replaces the first.
        if (secondary as HashMap<*, *>? == null) {
            secondary = HashMap<Any?, Any?>()
        }
        @Suppress("UNCHECKED_CAST")
        (secondary as HashMap<Any?, Any?>)[annotation.annotationClass.java] = annotation
    }

    override fun zza(): Any {
        // Takes d from the value produced by primary's zza and pairs it with secondary's zza
        // value, which must be an Ra.i_2.
        val context = ((primary as Sa.c_2).zza() as Ra.e_2).d
        val value = (secondary as Sa.c_2).zza()
        return Ra.h_2(context, value as Ra.i_2)
    }
}
