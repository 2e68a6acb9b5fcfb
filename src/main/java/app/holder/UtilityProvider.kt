/*
 * Collects unrelated helpers behind one integer selector, mostly as companion statics. The
 * companion picks media load fallbacks and retry delays from the failing exception, hashes strings
 * to MD5 hex, validates event names against a length limit, a pattern and a shared cache of
 * accepted names, and builds a recipe filter fragment and a coach chat intent with their extras.
 * Instance methods supply fixed strings, zero durations, new concurrent maps, animation vector
 * choices and media data sources opened from a ParcelFileDescriptor. Only zza reads the selector.
 */
package app.holder

import android.content.Context
import android.content.Intent
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import app.common.AppUtils
import app.recipes.coroutines.AvailableRecipesFragment
import app.util2.ComponentInstance
import chat.ChatSource
import chat.ChatSubSource
import com.facebook.e_2
import com.facebook.t_2
import measurementflags.ConfigFlags as zzpc
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzqg
import measurementflags.FeatureFlags as zzqm
import com.google.android.gms.internal.measurement.zzrq
import com.google.gson.internal.ObjectConstructor
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import encoding.ByteEncoder
import androidx.compose.animation.core.AnimationVector
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import picker.DurationBasedSpec
import androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException
import androidx.media3.datasource.DataSourceException
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.exoplayer.upstream.Loader.UnexpectedLoaderException
import video.MediaInitializer
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.ConcurrentSkipListMap
import java.util.regex.Matcher
import java.util.regex.Pattern

class UtilityProvider(val selector: Int) : DefaultValueSupplier, ComponentFactory<Any>, e_2, ObjectConstructor<Any>, DurationBasedSpec, MediaInitializer {

    companion object{

        /**
         * Thirteen shared instances for selectors 0 to 12; only zza tells them apart, and 12 goes
         * to its else branch.
         */
        @JvmField
        val provider0 = UtilityProvider(0)
        @JvmField
        val provider1 = UtilityProvider(1)
        @JvmField
        val provider2 = UtilityProvider(2)
        @JvmField
        val provider3 = UtilityProvider(3)
        @JvmField
        val provider4 = UtilityProvider(4)
        @JvmField
        val provider5 = UtilityProvider(5)
        @JvmField
        val provider6 = UtilityProvider(6)
        @JvmField
        val provider7 = UtilityProvider(7)
        @JvmField
        val provider8 = UtilityProvider(8)
        @JvmField
        val provider9 = UtilityProvider(9)
        @JvmField
        val provider10 = UtilityProvider(10)
        @JvmField
        val provider11 = UtilityProvider(11)
        @JvmField
        val provider12 = UtilityProvider(12)

        @JvmStatic
        fun getRetryPolicy(networkBackoff: FallbackOptions, loadErrorInfo: LoadErrorInfo): FallbackSelection? {
            // The cast accepts null; a null or non-HTTP exception skips the status check and
            // returns null.
            val exception = loadErrorInfo.exception as IOException?
            if (exception is InvalidResponseCodeException) {
                val statusCode = exception.responseCode
                // Only these HTTP statuses allow a fallback; a 502, for example, returns null and
                // leaves the decision to the caller.
                if (statusCode == 403 || statusCode == 404 || statusCode == 410 ||
                    statusCode == 416 || statusCode == 500 || statusCode == 503
                ) {
                    // Fallback type 1 is preferred, excluded for 300000 ms (five minutes); type 2
                    // is tried only when 1 is unavailable, for 60000 ms. If neither is available,
                    // control falls through to null.
                    if (networkBackoff.isFallbackAvailable(1)
                    ) {
                        return FallbackSelection(
                            1, 300000
                        )
                    } else if (networkBackoff.isFallbackAvailable(2)
                    ) {
                        return FallbackSelection(
                            2, 60000
                        )
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun md5Hash(key: String?): String {
            var digestMd5: MessageDigest
            try {
                digestMd5 = MessageDigest.getInstance("MD5")
                // A null key fails this cast and the exception escapes, since only the two checked
                // exceptions below are caught.
                val bytes = (key as String).toByteArray(charset("UTF-8"))
                digestMd5.update(bytes, 0, bytes.size)
                val bytes_digest = digestMd5.digest()
                return ByteEncoder.toHex(bytes_digest)
            } catch (e: NoSuchAlgorithmException) {
                // Failures do not throw: a missing algorithm returns "0" and an unsupported
                // charset returns "1".
                return "0"
            } catch (e: UnsupportedEncodingException) {
                return "1"
            }
        }

        @JvmStatic
        fun newFilterFragment(from: Boolean, filterDataSelected: FilterData?, isFromMyRecipes: Boolean): AvailableRecipesFragment{
            val args = AppUtils.makeBundle(
                "IS_FROM_FAVOURITE_VIEW",
                "IS_FROM_MY_RECIPES_VIEW",
                from,
                isFromMyRecipes
            )
            args.putSerializable("FILTER_DATA_SELECTED", filterDataSelected)
            // CUSTOM_FILTER_DATA is always false from this factory, and a null filterDataSelected
            // is stored as-is.
            args.putBoolean("CUSTOM_FILTER_DATA", false)
            val availableRecipe = AvailableRecipesFragment()
            availableRecipe.arguments = args
            return availableRecipe
        }

        @JvmStatic
        fun newCoachIntent(
            context: Context,
            source: ChatSource?,
            subSource: ChatSubSource? = null,
            isInsights: CreateChatAndReplyRequest? = null,
            customChatId: Long? = null
        ): Intent {
            val intent = Intent(context, DraletoCoachActivity::class.java)
            // ARGS_SOURCE is written even when source is null, while the three optional extras are
            // added only when non-null, so a reader sees the key missing rather than a null value.
            intent.putExtra("ARGS_SOURCE", source)
            subSource?.let {
                intent.putExtra("ARGS_SUB_SOURCE", it)
            }
            isInsights?.let {
                intent.putExtra("ARGS_IS_INSIGHTS", it)
            }
            customChatId?.let {
                intent.putExtra("ARGS_CUSTOM_CHAT_ID", it)
            }
            return intent
        }
        /**
         * The first character must be a letter, digit or underscore; later ones may also be spaces
         * or hyphens, so "add_to cart-1" matches while " add" and "-add" do not.
         */
        private val VALIDATION_EVENT_NAME_REGEX: Pattern =
            Pattern.compile("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$")

        private const val MAX_EVENT_NAME_LENGTH = 40

        @JvmStatic
        fun validateEventName(event: String?) {
            // Null, empty, or longer than 40 characters fails before the pattern is tried, so
            // exactly 40 passes; a null name is shown as "<None Provided>" in the message.
            if (event == null || event.isEmpty() || event.length > MAX_EVENT_NAME_LENGTH) {
                throw t_2(
                    String.format(
                        Locale.ROOT,
                        "Identifier '%s' must be less than %d characters",
                        event ?: "<None Provided>",
                        MAX_EVENT_NAME_LENGTH
                    )
                )
            }
            // Names already in this shared collection skip the pattern match entirely.
            val validatedEventNames = com.facebook.appevents.e_2.i
            val alreadyValidated: Boolean
            // The lookup and the later add each take the lock on their own, so the lock is not
            // held during the pattern match.
            synchronized(
                validatedEventNames
            ) { alreadyValidated = validatedEventNames.contains(event) }
            if (!alreadyValidated) {
                val matcher: Matcher = VALIDATION_EVENT_NAME_REGEX.matcher(event)
                if (!matcher.matches()) {
                    throw t_2(
                        String.format(
                            "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                            event
                        )
                    )
                }
                // Only names that pass are cached, so a rejected name is checked again on every
                // call.
                synchronized(validatedEventNames) { validatedEventNames.add(event) }
            }
        }

        @JvmStatic
        fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long {
            // A null cause matches none of the is checks, and isPositionOutOfRange(null) returns
            // false, so it reaches the delay formula.
            val cause = loadErrorInfo.exception as IOException?
            return if ((cause is ParserException
                        || cause is FileNotFoundException
                        || cause is CleartextNotPermittedException
                        || cause is UnexpectedLoaderException)
            ) {
                -9223372036854775807L
            } else if (isPositionOutOfRange(cause)) {
                -9223372036854775807L
            } else {
                // The delay grows by one second per earlier error and caps at five seconds:
                // errorCount 1 gives 0, 3 gives 2000, 7 gives min(6000, 5000) = 5000.
                Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000).toLong()
            }
        }

        // Walks the cause chain looking for a data source error with reason 2008.
        private fun isPositionOutOfRange(exception: IOException?): Boolean {
            var throwable: Throwable? = exception
            while (throwable != null) {
                // Every link in the chain is checked, so a wrapped error is found however deep it
                // sits; the loop ends at the first null cause.
                if (throwable is DataSourceException && throwable.reason == 2008) {
                    return true
                }
                throwable = throwable.cause
            }
            return false
        }
    }
    /**
     * Ignores both the container and the selector; each call returns a new ComponentInstance.
     */
    override fun create(tasks: ComponentContainer): Any {
        return ComponentInstance()
    }

    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, parcelFileDescriptor: Any) {
        // Anything other than a ParcelFileDescriptor throws ClassCastException; the descriptor is
        // not closed here, so it stays the caller's to close.
        extractor.setDataSource((parcelFileDescriptor as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * e and f return fixed strings that do not depend on the selector.
     */
    override fun e(): String {
        return "fb_extend_sso_token"
    }

    override fun f(): String {
        return "oauth/access_token"
    }

    override fun initRetriever(metadataRetriever: MediaMetadataRetriever, parcelFileDescriptor: Any) {
        // Same cast rule as initExtractor: it must be a ParcelFileDescriptor, and it is not closed
        // here.
        metadataRetriever.setDataSource((parcelFileDescriptor as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Only 7 maps to 6; every other count, including 0 and negatives, maps to 3.
     */
    fun mapRetryCount(newRetryCount: Int): Int {
        return when(newRetryCount){
            7-> 6
            else -> 3
        }
    }

    override fun delayMillis(): Int {
        return 0
    }

    override fun selectByThreshold(playTimeNanos: Long, initialValue: AnimationVector, duration: AnimationVector, immediate: AnimationVector): AnimationVector {
        // 0 * 1000000L is 0, so only a negative play time gives the initial value; zero and later
        // times return the duration vector, and immediate is never used.
        return if (playTimeNanos < 0 * 1000000L){
            initialValue
        }else {
            duration
        }
    }

    override fun durationMillis(): Int {
        return 0
    }

    override fun construct(): Any {
        // A new sorted concurrent map per call; with no comparator, its keys must be mutually
        // comparable.
        return ConcurrentSkipListMap<Any?, Any?>()
    }

    override fun selectFallback(playTimeNanos: Long, id: AnimationVector, byteBuffer: AnimationVector, immediate: AnimationVector): AnimationVector {
        // Always returns the last argument, whatever the play time.
        return immediate
    }

    override fun zza(): Any {
        // Branches ending in toInt give an Int and the rest are boxed as Any; branch 11 constructs
        // a new zzpl before calling zza, while the others call statics.
        return when(selector){
            0 -> zzpc.zzS()
            1 -> zzpc.zzah()
            2 -> zzpc.zzag()
            3 -> zzpc.zzt().toInt()
            4 -> zzqm.zzb()
            5 -> zzpc.zzad()
            6 -> zzpc.zzaa()
            7 -> zzpc.zzZ()
            8 -> zzpc.zzB().toInt()
            9 -> zzrq.zza()
            10 -> zzpc.zzam().toInt()
            11 -> zzpl().zza()
            else -> zzqg.zza()
        }
    }
}
