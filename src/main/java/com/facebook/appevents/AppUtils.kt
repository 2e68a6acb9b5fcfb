/*
 * Collects unrelated helpers behind one abstract class: abstract get, lazy-set and compare-and-set
 * hooks on hb node fields that subclasses implement, and a companion of static functions. The
 * static helpers cover Vorbis comment parsing (parseCommentHeader calls checkVorbisHeader before
 * reading any field), unsigned decimal parsing, stream reading, floating-point bit checks,
 * reflection accessibility, Kotlin type capture, and access and authentication tokens built from
 * login bundles. persistEvent and persistEvents share one piece of state, the AppUtils class lock,
 * which keeps each load-merge-save of stored events whole. The Compose functions must run inside a
 * composition: discountOfferScreen picks one of the three offer cards by offer type, and
 * mealPlanButton, when enabled, composes mealPlanLoadingBanner inside its box. These composables
 * open groups on the composer and close them before registering a restart lambda, so the order of
 * composer calls within them matters.
 */
package com.facebook.appevents

import app.ui.compose2.ComposeSettingsCallback as N0
import Eh.X
import app.ui.compose2.PlanActionHandler as d1_2
import Fg.M_2
import Fg.a0_2
import Fg.d0_2
import Kh.A_2
import Kh.z_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import P0.I2_2
import P0.l4_2
import Pj.v_2
import Qj.J_2
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import R1.Y_2
import androidx.compose.ui.text.MultiParagraph
import Re.n0_2
import androidx.compose.runtime.ProvidableCompositionLocal
import T0.b0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import app.recipe.detail.ViewAction as L
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.util.LongSparseArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import app.layout.LayoutWeightElement
import platform.AndroidCompositionLocals_androidKt
import androidx.health.platform.client.proto.V_2
import androidx.health.platform.client.proto.y_2
import androidx.health.connect.client.impl.converters.datatype.RECORDS_CLASS_NAME_MAP
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import viewmodels.ViewModelKt
import c0.K_2
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import e0.I_2
import app.sync.Sentinel as h6
import hl.H_2
import hl.O_2
import hl.Q_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.nio.charset.Charset
import java.util.Date
import androidx.compose.ui.text.style.TextDecoration
import java.util.Locale
import java.util.concurrent.ExecutionException
import app.coach.CoachViewModel as f0_2
import support.F_2
import app.pushnotification.sheet.HomeViewModel as a1_2
import m8.W_2
import coachui.FeedbackMessage as w_2
import mk.z0_2
import app.paywall2.PaywallViewModel as Z0_2
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import p0.g0_2
import androidx.compose.ui.layout.MeasurePolicy
import p0.j0_2
import app.planner2.PlannerViewModel as c5_2
import kotlinx.coroutines.CoroutineScope as B_2
import com.facebook.appevents.readings.PurchaseStateFlow as c0_2
import com.facebook.appevents.readings.OfferStateFlow as u0_2
import T0.*
import h1.*
import R1.*
import m9.*
import hb.*
import hl.members.*
import c0.*
import l5.*
import p0.*
import o1.*
import sk.members.*
import com.facebook.appevents.readings.*
import contentcapture.*
import support.steps.*
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.vorbis.VorbisComment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.Composer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import androidx.compose.ui.platform.LocalDensity

/**
 * The class body only declares abstract hooks that read, lazily set and compare-and-set fields of
 * hb.m_2 and hb.n_2 objects; subclasses supply the behaviour, and nothing in the companion below
 * calls them.
 */
public abstract class AppUtils {

  public abstract fun lazySetNext(node: hb.m_2, value: hb.m_2?)

  public abstract fun lazySetThread(node: hb.m_2, value: Thread?)

  public abstract fun casListeners(node: hb.n_2, cmp: hb.c_2?, `val`: hb.c_2?): Boolean

  /**
   * Unlike the other compare-and-set hooks, cmp and val are untyped Any?, so any object can be
   * passed as the expected and the new value.
   */
  public abstract fun casValue(node: hb.n_2, cmp: Any?, `val`: Any?): Boolean

  public abstract fun casWaiters(node: hb.n_2, cmp: hb.m_2?, `val`: hb.m_2?): Boolean

  public abstract fun getListeners(node: hb.n_2): hb.c_2?

  public abstract fun getWaiters(node: hb.n_2): hb.m_2?

  public companion object {
    @JvmField
    public var cachedStrings: Array<String?>? = null

    // Picks one of two lookups on the layout result for the character at offset. When the text is
    // non-empty and paragraph.d reports the same value for offset and for the offset just before
    // or just after it, the answer comes from layoutResult.a(offset); otherwise, and always for
    // empty text, from layoutResult.i(offset). Example: in a one-line text "ab", offset 0 has no
    // left neighbour but paragraph.d(1) equals paragraph.d(0), so a(0) is used.
    @JvmStatic
    public fun getBoundaryAwareOffset(layoutResult: TextLayoutResult, offset: Int): androidx.compose.ui.text.style.ResolvedTextDirection {
      val text: TextLayoutInput = layoutResult.a
      // With empty text the neighbour lookups are skipped entirely and the method falls straight
      // through to layoutResult.i.
      if (text.a.e.length != 0) {
        val paragraph: MultiParagraph = layoutResult.b
        val line = paragraph.d(offset)
        // The offset != 0 and offset != length guards keep the neighbour offsets inside 0..length,
        // so offset - 1 is never -1 and offset + 1 never passes the text length.
        if ((offset != 0 && line == paragraph.d(offset - 1)) ||
          (offset != text.a.e.length && line == paragraph.d(offset + 1))
        ) {
          return layoutResult.a(offset)
        }
      }
      return layoutResult.i(offset)
    }

    // Counts how many unsigned right shifts by one it takes to reach zero, which equals the
    // position of the highest set bit plus one. Example: 5 (binary 101) gives 3 and 8 (binary
    // 1000) gives 4. Zero and every negative input return 0, because the loop condition n > 0 is
    // false before the first shift.
    @JvmStatic
    public fun bitLength(n: Int): Int {
      var n: Int = n
      var w = 0
      while (n > 0) {
        w++
        n = n ushr 1
      }
      return w
    }

    // Returns false as soon as any reflective member behind the callable exists and is not
    // accessible. A member that comes back null is skipped, so a callable with no backing members
    // counts as accessible. A kind that matches no branch and is not a KFunction throws
    // UnsupportedOperationException.
    @JvmStatic
    public fun isCallableAccessible(callable: kotlin.reflect.KCallable<*>): Boolean {
      // A KMutableProperty is cast to KProperty here. This branch must therefore stay ahead of the KProperty branch,
      // or a KMutableProperty would take that branch and its setter would never be checked.
      if (callable is kotlin.reflect.KMutableProperty<*>) {
        val property = callable as kotlin.reflect.KProperty<*>
        // ek.a_2.x is handed the property and ek.a_2.y a function; each result is checked the same
        // way, and a null result is treated as nothing to check rather than as inaccessible.
        val field: AccessibleObject? = ek.a_2.x(property)
        if (field != null && !field.isAccessible) {
          return false
        }
        val getter: AccessibleObject? = ek.a_2.y(property.getter)
        if (getter != null && !getter.isAccessible) {
          return false
        }
        // callable is still the KMutableProperty here, so its setter is reached without a further
        // cast; the getter is taken from the KProperty view cast above.
        val setter: AccessibleObject? = ek.a_2.y(callable.setter)
        if (setter != null && !setter.isAccessible) {
          return false
        }
      } else if (callable is kotlin.reflect.KProperty<*>) {
        val field: AccessibleObject? = ek.a_2.x(callable)
        if (field != null && !field.isAccessible) {
          return false
        }
        val getter: AccessibleObject? = ek.a_2.y(callable.getter)
        if (getter != null && !getter.isAccessible) {
          return false
        }
      } else if (callable is kotlin.reflect.KProperty.Getter<*>) {
        val field: AccessibleObject? = ek.a_2.x(callable.property)
        if (field != null && !field.isAccessible) {
          return false
        }
        // A getter is also a KFunction, so the same object is cast to reach ek.a_2.y; the field of
        // its owning property is checked before the method.
        val method: AccessibleObject? = ek.a_2.y(callable as kotlin.reflect.KFunction<*>)
        if (method != null && !method.isAccessible) {
          return false
        }
      } else if (callable is kotlin.reflect.KMutableProperty.Setter<*>) {
        val field: AccessibleObject? = ek.a_2.x(callable.property)
        if (field != null && !field.isAccessible) {
          return false
        }
        val method: AccessibleObject? = ek.a_2.y(callable as kotlin.reflect.KFunction<*>)
        if (method != null && !method.isAccessible) {
          return false
        }
      } else {
        // Only a plain KFunction gets past this guard; a callable of any other kind, for example a
        // custom KCallable implementation, ends in the exception.
        if (callable !is kotlin.reflect.KFunction<*>) {
          throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
        }
        val method: AccessibleObject? = ek.a_2.y(callable)
        if (method != null && !method.isAccessible) {
          return false
        }
        // Besides the method itself, two members reached through z0_2.a(callable) are checked: the
        // one from n().b() if it is an AccessibleObject, and the one from l().b() only if it is a
        // Constructor. A null from any step, or a member of another kind, is dropped by the safe
        // calls and casts and does not fail the check.
        val caller = z0_2.a(callable)
        val callerMember: Member? = caller?.n()?.b()
        val accessibleMember = callerMember as? AccessibleObject
        if (accessibleMember != null && !accessibleMember.isAccessible) {
          return false
        }
        val defaultCaller = z0_2.a(callable)
        val defaultMember: Member? = defaultCaller?.l()?.b()
        val constructor = defaultMember as? Constructor<*>
        if (constructor != null && !constructor.isAccessible) {
          return false
        }
      }
      return true
    }

    // Math.getExponent returns 1024 only for NaN and the infinities and at most 1023 for every
    // finite double, so this is true for all finite values, zero and subnormals included (they
    // report -1023), and false only for NaN and positive or negative infinity.
    @JvmStatic
    public fun isNormal(value: Double): Boolean {
      return Math.getExponent(value) <= 1023
    }

    // 2 is the value of KeyEvent.FLAG_SOFT_KEYBOARD. Kotlin's infix and binds tighter than ==, so
    // the mask is applied before the comparison and other flags set on the event do not change the
    // result.
    @JvmStatic
    public fun isSoftKeyboardEvent(event: KeyEvent): Boolean {
      return event.flags and 2 == 2
    }

    // Turns raw KEY=value strings into metadata entries. Each string is split at the first = only,
    // so "TITLE=a=b" becomes key TITLE with value "a=b". A string with no = is logged and dropped.
    // A METADATA_BLOCK_PICTURE entry is Base64-decoded and parsed as a PictureFrame, any other key
    // becomes a VorbisComment. Returns null rather than an empty E8.c_2 when no entry survived,
    // including for an empty input list.
    @JvmStatic
    public fun parseVorbisComments(comments: List<String>): E8.c_2? {
      val entries = ArrayList<Any>()
      var i = 0
      val m = comments.size
      while (i < m) {
        val `val`: String = comments[i]
        val strings: kotlin.collections.List<String> = `val`.split("=", ignoreCase = false, limit = 2)
        if (strings.size != 2) {
          val text = `val`
          Log.w("VorbisUtil", if (text.isNotEmpty()) "Failed to parse Vorbis comment: $text" else "Failed to parse Vorbis comment: ")
        } else {
          // The key match is exact and case-sensitive; the same key in another case is stored as
          // an ordinary VorbisComment holding the Base64 text.
          if ((strings[0] == "METADATA_BLOCK_PICTURE"))
          {
            try {
              val pictureBytes = Base64.decode(strings[1], 0)
              entries.add(PictureFrame.fromPictureBlock(androidx.media3.common.util.ParsableByteArray(pictureBytes)))
            } catch (e: RuntimeException) {
              m9.a_2.K(e, "VorbisUtil", "Failed to parse vorbis picture")
            }
          } else {
            entries.add(VorbisComment(strings[0], strings[1]))
          }
        }
        i++
      }
      return if (entries.isEmpty()) null else E8.c_2(entries)
    }

    // Merges every key of eventsToPersist into the collection returned by g_2.b0() and writes the
    // result back through g_2.g0. The load, merge and save run while holding the AppUtils class
    // lock, the same lock persistEvent takes, so two calls cannot both load the old contents and
    // then overwrite each other's additions. When O7.a_2.b returns true for this class nothing is
    // done, and any Throwable is handed to O7.a_2.a instead of reaching the caller.
    @JvmStatic
    public fun persistEvents(eventsToPersist: com.bumptech.glide.f_2) {
      synchronized(AppUtils::class.java) {
        if (O7.a_2.b(AppUtils::class.java)) return
        try {
          val previouslyPersistedEvents = g_2.b0()
          for (accessTokenAppId in eventsToPersist.e() as Set<b_2>) {
            // A key with no events raises IllegalStateException, which the catch below takes;
            // g_2.g0 is then never reached, so nothing from this batch is saved, not even keys
            // merged earlier in the loop.
            val events = eventsToPersist.b(accessTokenAppId) ?: throw IllegalStateException("Required value was null.")
            previouslyPersistedEvents.a(accessTokenAppId, events.b())
          }
          g_2.g0(previouslyPersistedEvents)
        } catch (var5: Throwable) {
          O7.a_2.a(AppUtils::class.java, var5)
        }
      }
    }

    // Single-key form of persistEvents with the same lock, early exit and Throwable handling. Each
    // call loads and rewrites the whole stored collection, so saving n keys one at a time costs n
    // load-save cycles where persistEvents needs one.
    @JvmStatic
    public fun persistEvent(accessTokenAppId: b_2, events: r_2) {
      synchronized(AppUtils::class.java) {
        if (O7.a_2.b(AppUtils::class.java)) return
        try {
          val previouslyPersistedEvents = g_2.b0()
          previouslyPersistedEvents.a(accessTokenAppId, events.b())
          g_2.g0(previouslyPersistedEvents)
        } catch (var4: Throwable) {
          O7.a_2.a(AppUtils::class.java, var4)
        }
      }
    }

    // Reads input to its end through copyStream. available() is only an estimate, so it just sets
    // the starting capacity, never below 8192, and the ByteArrayOutputStream grows past it when
    // more bytes arrive. The stream is left open for the caller to close.
    @JvmStatic
    public fun readAllBytes(input: InputStream): kotlin.ByteArray {
      val bos = ByteArrayOutputStream(Math.max(8192, input.available()))
      copyStream(input, bos)
      return bos.toByteArray()
    }

    // Reads, in order: an optional type-3 check, a value from readLittleEndianUnsignedInt() whose readString() result is not kept,
    // the comment count, each comment, then an optional framing bit. It throws W_2 on a bad
    // header, an impossible count, or a clear framing bit.
    @JvmStatic
    @Throws(W_2::class)
    public fun parseCommentHeader(
                                  header: androidx.media3.common.util.ParsableByteArray,
    hasMetadataHeader: Boolean,
    hasFramingBit: Boolean,
    ): pj.j_2 {
      // With hasMetadataHeader set, checkVorbisHeader runs with quiet false, so a wrong packet
      // type or signature throws W_2 before any field of the header is read.
      if (hasMetadataHeader) {
        checkVorbisHeader(3, header, false)
      }
      header.readString(
      header.readLittleEndianUnsignedInt().toInt(),
      com.google.common.base.Charsets.UTF_8)
      // commentsLen is a Long, so a count beyond Int range fails the check below, because bytesLeft() / 4
      // is at most 536870911. This happens before toInt() is reached.
      val commentsLen: Long = header.readLittleEndianUnsignedInt()
      // every comment carries at least a four byte length field
      if (commentsLen > header.bytesLeft().toLong() / 4) {
        throw W_2.a("comment count exceeds header size: $commentsLen", null)
      }
      // Example: with 40 bytes left after the count, at most 10 comments pass the check above; the
      // array is sized from the count and the loop fills every slot in order.
      val comments: kotlin.Array<String?> = kotlin.arrayOfNulls<String>(commentsLen.toInt())
      var i = 0
      while (i < commentsLen) {
        comments[i] = header.readString(header.readLittleEndianUnsignedInt().toInt(), com.google.common.base.Charsets.UTF_8)
        i++
      }
      // Only bit 0 of the framing byte is tested, so 0x01 and 0xFF pass while 0x00 and 0x02 throw.
      // Without hasFramingBit that byte is not read at all.
      if (hasFramingBit && (header.readUnsignedByte() and 1) == 0) {
        throw W_2.a("framing bit expected to be set", null)
      }
      return pj.j_2(comments)
    }

    // Builds a y_2 message naming the record type of the given class. The class must be a key of
    // RECORDS_CLASS_NAME_MAP; any other class throws UnsupportedOperationException after the
    // builder is created but before anything is written into it.
    @JvmStatic
    public fun toProtoType(dimension: kotlin.reflect.KClass<*>): y_2 {
      val builder: V_2 = y_2.t()
      val dimensionString = RECORDS_CLASS_NAME_MAP.get(dimension) as String?
        ?: throw UnsupportedOperationException("Not supported yet: " + dimension)
      // builder.d() is called before y_2.q stores the name into builder.e, and builder.a() then
      // produces the finished y_2.
      builder.d()
      y_2.q(builder.e as y_2, dimensionString)
      return builder.a() as y_2
    }

    // Wraps the runtime class's simple name, without its package, in Dd.d_2; two classes with the
    // same simple name in different packages therefore produce the same name.
    @JvmStatic
    public fun describeClass(instance: Any): Dd.d_2 {
      val name: String = instance.javaClass.simpleName
      return Dd.d_2(name)
    }

    // Parses a base-10 unsigned 32-bit value and returns null for anything it cannot represent:
    // empty text, a lone "+", any leading sign other than "+", any non-digit, or a value above
    // 4294967295. The result wraps the raw int bits, so values above Int.MAX_VALUE arrive inside
    // v_2 as negative ints.
    @JvmStatic
    public fun parseUnsignedInt(string: String): v_2? {
      b4.b_2.C(10)
      val len = string.length
      if (len != 0) {
        var accum = 0
        val firstChar = string[0]
        var i: Int
        // Only characters with codes below '0' count as a sign here; letters and other higher
        // characters fall through to Character.digit, which rejects them inside the loop.
        if (firstChar.code.compareTo(48) < 0) {
          i = 1
          if (len == 1 || firstChar != '+') return null
        } else {
          i = 0
        }
        // quick limit for unsigned overflow; replaced by the exact limit once exceeded
        var limit: Int = 119304647
        while (i < len) {
          val digit = Character.digit(string[i].code, 10)
          if (digit < 0) {
            return null
          }
          // Before each multiply accum is compared with limit. The first time it is above, limit
          // becomes 4294967295 / 10 = 429496729 and accum is checked again; once limit holds that
          // exact value, being above it means accum * 10 cannot fit in 32 unsigned bits, so null
          // is returned at once.
          if (java.lang.Integer.compareUnsigned(accum, limit) > 0) {
            if (limit != 119304647) return null
            limit = java.lang.Integer.divideUnsigned(-1, 10)
            if (java.lang.Integer.compareUnsigned(accum, limit) > 0) {
              return null
            }
          }
          val shifted = accum * 10
          accum = digit + shifted
          // Adding a digit can still wrap even when accum * 10 fits, and an unsigned sum smaller
          // than shifted reveals it. Example "4294967296": after nine digits accum is 429496729,
          // equal to the exact limit, shifted is 4294967290, and adding 6 wraps to 0, which is
          // below shifted, so null; with a final 5 instead the sum 4294967295 is kept.
          if (java.lang.Integer.compareUnsigned(accum, shifted) < 0) {
            return null
          }
          i += 1
        }
        return v_2(accum)
      }
      return null
    }

    // 64-bit twin of parseUnsignedInt, with the same sign and digit rules and null on any failure.
    // The largest accepted text is "18446744073709551615", returned as raw long bits, so values
    // above Long.MAX_VALUE arrive as negative longs inside Pj.x_2.
    @JvmStatic
    public fun parseUnsignedLong(string: String): Pj.x_2? {
      b4.b_2.C(10)
      val len = string.length
      if (len != 0) {
        var i = 0
        val firstChar = string[0]
        if (firstChar.code.compareTo(48) < 0) {
          i = 1
          if (len == 1 || firstChar != '+') return null
        }
        val radix = 10L
        var accum = 0L
        // quick limit for unsigned overflow; replaced by the exact limit once exceeded
        var limit: Long = 512409557603043100L
        while (i < len) {
          val digit = Character.digit(string[i].code, 10)
          if (digit < 0) {
            return null
          }
          if (java.lang.Long.compareUnsigned(accum, limit) > 0) {
            if (limit != 512409557603043100L) return null
            // The exact limit is 18446744073709551615 / 10 = 1844674407370955161; after the switch
            // any accum above it returns null before multiplying, just as in the int version.
            limit = java.lang.Long.divideUnsigned(-1L, radix)
            if (java.lang.Long.compareUnsigned(accum, limit) > 0) {
              return null
            }
          }
          val prev = accum * radix
          // The mask leaves a digit of 0..9 unchanged; as in the int version, an unsigned sum
          // below prev means the addition wrapped past 64 bits.
          accum = (digit.toLong() and 0xffffffffL) + prev
          if (java.lang.Long.compareUnsigned(accum, prev) < 0) {
            return null
          }
          i += 1
        }
        return Pj.x_2(accum)
      }
      return null
    }

    // header.bytesLeft() must be at least 7: one for the type plus six for the characters of "vorbis".
    // With quiet set, every failure returns false instead of throwing W_2.
    @JvmStatic
    @Throws(W_2::class)
    public fun checkVorbisHeader(
                                 expectedType: Int,
    header: androidx.media3.common.util.ParsableByteArray,
    quiet: Boolean,
    ): Boolean {
      if (header.bytesLeft() < 7) {
        if (quiet) {
          return false
        } else {
          throw W_2.a("too short header: ${header.bytesLeft()}", null)
        }
      }
      // The type is compared before the signature, so the readUnsignedByte() calls must keep this order.
      if (header.readUnsignedByte() != expectedType) {
        if (quiet) {
          return false
        } else {
          // The expected type appears in hexadecimal in the message, so type 3 reads "expected
          // header type 3" and type 16 reads "expected header type 10".
          val t: String = Integer.toHexString(expectedType)
          throw W_2.a(
          if (t.isNotEmpty()) "expected header type $t" else "expected header type ",
          null)
        }
      }
      // The six comparisons are the character codes of "vorbis" in order. && stops at the first
      // mismatch, so the remaining readUnsignedByte() calls are skipped on failure.
      if (!(
        header.readUnsignedByte() == 118 &&
        header.readUnsignedByte() == 111 &&
        header.readUnsignedByte() == 114 &&
        header.readUnsignedByte() == 98 &&
        header.readUnsignedByte() == 105 &&
        header.readUnsignedByte() == 115)) {
        // Failures do not rewind header: a wrong type leaves one byte consumed and a signature
        // mismatch up to seven, so a caller that tries another parse after a quiet false has to
        // reset the position itself.
        if (quiet) {
          return false
        } else {
          throw W_2.a("expected characters 'vorbis'", null)
        }
      }
      return true
    }

    // An exhausted iterator yields the shared Qj.v_2.d without building a J_2, so size and step
    // are not looked at on that path. Otherwise J_2 receives size, step, the source iterator and
    // partialWindows, and P9.b_2.K turns it into the returned iterator.
    @JvmStatic
    public fun windowedIterator(iterator: Iterator<*>, size: Int, step: Int, partialWindows: Boolean): Iterator<*> {
      if (!iterator.hasNext()) {
        return Qj.v_2.d
      }
      return P9.b_2.K(J_2(size, step, iterator, partialWindows, null))
    }

    // For an hl.t_2, pairs each type argument with the type parameter at the same index and
    // replaces the argument with the result of createCapturedIfNeeded. Pairing stops at the
    // shorter array, so 3 arguments against 2 parameters leave the third argument out of the new
    // hl.t_2. Any other Q_2 is handed to Uk.d_2(jfun, 0) instead.
    @JvmStatic
    public fun substituteTypes(jfun: Q_2): Q_2 {
      if (jfun is hl.t_2) {
        val typeArguments: Array<O_2> = jfun.c
        val typeParameters: Array<sk.Q_2> = jfun.b
        val size = Math.min(typeArguments.size, typeParameters.size)
        val zip = ArrayList<Pair<Any?, Any?>>(size)
        for (i in 0 until size) {
          zip.add(Pair(typeArguments[i], typeParameters[i]))
        }
        val capturedArguments = ArrayList<O_2>(Qj.q_2.g0(zip, 10))
        for (pair in zip) {
          capturedArguments.add(createCapturedIfNeeded(pair.first as O_2, pair.second as sk.Q_2))
        }
        return hl.t_2(typeParameters, capturedArguments.toTypedArray<O_2>(), true)
      }
      return Uk.d_2(jfun, 0)
    }

    // Composes the yearly discount card. The regular product is the entry of products with storeID
    // "P1Y_ab_testing" and the discounted one has storeID "P1Y_fourty_percent_offer"; both lookups
    // end in !!, so products must be non-null and hold both ids, or composing throws
    // NullPointerException. From the pair it derives the percentage title, the struck-through
    // regular price, the discounted price, a savings badge and a line with userName, or an empty
    // string when userName is null.
    @JvmStatic
    public fun fortyPercentAnnualDiscountCard(
      products: ArrayList<*>?,
      offer: app.pricing.ProductPriceState?,
      userName: String?,
      parentComposer: T0.n_2,
      changed: Int,
    ) {
      val composer = parentComposer as T0.s_2
      composer.k0(-1305938756)
      val modifier = h1.o_2.d
      val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
      composer.i0(-396076518)
      // Each remembered value here follows one pattern: it is recomputed only when an input
      // reports a change through composer.g, or when the slot still holds Composer.Empty on first
      // composition; otherwise the value from composer.U() is reused. Every i0 is closed by the
      // next r(false).
      val regularInvalid = composer.g(products) or composer.g(offer)
      var regularRemembered = composer.U()
      val empty = Composer.Empty
      var discountedProduct: Any? = null
      if (regularInvalid || regularRemembered === empty) {
        var regularProduct: ProductBillingClient? = null
        if (products != null) {
          for (product in products) {
            // The search stops at the first match, so when several products share the storeID only
            // the earliest counts; each element is cast, so an entry that is not a
            // ProductBillingClient throws ClassCastException.
            if ((product as ProductBillingClient).storeID == "P1Y_ab_testing") {
              regularProduct = product
              break
            }
          }
        }
        regularRemembered = T0.t_2.B(regularProduct!!)
        composer.t0(regularRemembered)
      }
      val regularState: State<Any?> = regularRemembered as b0_2
      composer.r(false)
      composer.i0(-396068785)
      val discountedInvalid = composer.g(products) or composer.g(offer)
      var discountedRemembered = composer.U()
      if (discountedInvalid || discountedRemembered === empty) {
        if (products != null) {
          for (product in products) {
            if ((product as ProductBillingClient).storeID == "P1Y_fourty_percent_offer") {
              discountedProduct = product
              break
            }
          }
        }
        discountedRemembered = T0.t_2.B(discountedProduct!!)
        composer.t0(discountedRemembered)
      }
      val discountedState: State<Any?> = discountedRemembered as b0_2
      composer.r(false)
      val discountedValue = discountedState.value as ProductBillingClient?
      val regularValue = regularState.value as ProductBillingClient?
      composer.i0(-396060548)
      // The percentage is keyed on the two selected products rather than on products or offer, so
      // it is rebuilt only when one of those two reports a change.
      val percentInvalid = composer.g(discountedValue) or composer.g(regularValue)
      var percentRemembered = composer.U()
      if (percentInvalid || percentRemembered === empty) {
        // Example: a regular priceDouble of 50.0 and a discounted one of 30.0 give (1 - 30.0 /
        // 50.0) * 100 = 40.0, which ek.a_2.J converts into the text placed before the percent
        // sign.
        percentRemembered = T0.t_2.B(
          "${ek.a_2.J((1 - (discountedState.value as ProductBillingClient).priceDouble / (regularState.value as ProductBillingClient).priceDouble) * 100)}%"
        )
        composer.t0(percentRemembered)
      }
      val percentState: State<Any?> = percentRemembered as b0_2
      composer.r(false)
      val discountedValue1 = discountedState.value as ProductBillingClient?
      val regularValue1 = regularState.value as ProductBillingClient?
      composer.i0(-396051964)
      val savingsInvalid = composer.g(discountedValue1) or composer.g(regularValue1)
      var savingsRemembered = composer.U()
      if (savingsInvalid || savingsRemembered === empty) {
        // Each price goes through ek.a_2.J before the subtraction, and the difference follows the
        // regular product's currency symbol; prices 50.0 and 30.0 give that symbol followed by
        // J(50.0) - J(30.0).
        val savings = ek.a_2.J((regularState.value as ProductBillingClient).priceDouble) -
          ek.a_2.J((discountedState.value as ProductBillingClient).priceDouble)
        savingsRemembered = T0.t_2.B((regularState.value as ProductBillingClient).priceCurrencySymbol + savings)
        composer.t0(savingsRemembered)
      }
      val savingsState: State<Any?> = savingsRemembered as b0_2
      composer.r(false)
      val innerPadding = 8f
      val borderWidth = 1f
      val cardColor = md.c_2.o(composer, 2131100979)
      val borderColor = md.c_2.o(composer, 2131100972)
      // The percentage string from percentState is the only format argument of string resource
      // 2132021089, which becomes the card title.
      val title = y7.c_2.M(2132021089, arrayOf<Any?>(percentState.value as String?), composer)
      val columnArrangement = p0.i_2.c
      val columnPolicy: MeasurePolicy = p0.r_2.a(columnArrangement, h1.c_2.p, composer, 0)
      val keyHash = java.lang.Long.hashCode(composer.T)
      val localMap: CompositionLocalMap = composer.m()
      val materialized: h1.r_2 = h1.a_2.c(composer, modifier)
      val cornerRadius = 16f
      val nodeFactory = G1.j_2.b
      // Every nested layout in this method repeats this sequence: m0 opens the node, then on the
      // inserting path (composer.S) the node is created through nodeFactory, otherwise w0 is
      // called; after that the measure policy, local map, key hash and modifier are set in that
      // order, the key hash only when inserting or when the stored value differs.
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      val setMeasurePolicy = G1.j_2.f
      T0.t_2.G(composer, setMeasurePolicy, columnPolicy)
      val setLocalMap = G1.j_2.e
      T0.t_2.G(composer, setLocalMap, localMap)
      val setCompositeKeyHash = G1.j_2.g
      if (composer.S || composer.U() != keyHash) {
        Vc.z0_2.n(keyHash, composer, keyHash, setCompositeKeyHash)
      }
      val setModifier = G1.j_2.d
      T0.t_2.G(composer, setModifier, materialized)
      val verticalSpace = 50f
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, verticalSpace))
      val horizontalPadding = 20f
      // The card modifier applies horizontal padding of 20, then the card color background clipped
      // to a rounded shape of radius 16, then inner padding of 8, so the background sits inside
      // the side margins and the content inside the background.
      val cardModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.k(
        androidx.compose.foundation.a_2.b(
          androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2),
          cardColor,
          x0.f_2.b(cornerRadius)
        ),
        innerPadding
      )
      val topStart = h1.c_2.d
      val cardPolicy: MeasurePolicy = p0.m_2.d(topStart, false)
      val keyHash1 = java.lang.Long.hashCode(composer.T)
      val localMap1: CompositionLocalMap = composer.m()
      val materialized1: h1.r_2 = h1.a_2.c(composer, cardModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, cardPolicy)
      T0.t_2.G(composer, setLocalMap, localMap1)
      if (composer.S || composer.U() != keyHash1) {
        Vc.z0_2.n(keyHash1, composer, keyHash1, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized1)
      composer.i0(-106129901)
      val colorsChanged = composer.f(cardColor) or composer.f(borderColor)
      var borderRemembered = composer.U()
      if (colorsChanged || borderRemembered === empty) {
        // The border drawer is remembered against the two colors only; its last argument is 2
        // here, 0 in monthlyDiscountCard and 1 in sevenDaysFreeExtendedCard.
        borderRemembered = z_2(cornerRadius, cardColor, innerPadding, innerPadding, borderColor, borderWidth, 2)
        composer.t0(borderRemembered)
      }
      val drawBorder = borderRemembered as ck.k_2
      composer.r(false)
      val borderedModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.k(androidx.compose.ui.draw.a_2.a(modifier, drawBorder), 24f)
      val borderedPolicy: MeasurePolicy = p0.m_2.d(topStart, false)
      val keyHash2 = java.lang.Long.hashCode(composer.T)
      val localMap2: CompositionLocalMap = composer.m()
      val materialized2: h1.r_2 = h1.a_2.c(composer, borderedModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, borderedPolicy)
      T0.t_2.G(composer, setLocalMap, localMap2)
      if (composer.S || composer.U() != keyHash2) {
        Vc.z0_2.n(keyHash2, composer, keyHash2, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized2)
      val contentModifier: h1.r_2 = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
      val contentPolicy: MeasurePolicy = p0.r_2.a(columnArrangement, h1.c_2.q, composer, 48)
      val keyHash3 = java.lang.Long.hashCode(composer.T)
      val localMap3: CompositionLocalMap = composer.m()
      val materialized3: h1.r_2 = h1.a_2.c(composer, contentModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, contentPolicy)
      T0.t_2.G(composer, setLocalMap, localMap3)
      if (composer.S || composer.U() != keyHash3) {
        Vc.z0_2.n(keyHash3, composer, keyHash3, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized3)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, 13f))
      val imageSize = 100f
      val imageModifier: h1.r_2 = androidx.compose.foundation.layout.c_2.p(modifier, imageSize)
      com.bumptech.glide.c_2.b(y1.c_2.i0(2131232541, composer, 0), "", imageModifier, null, null, 0.0f, null, composer, 440, 120)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, horizontalPadding))
      val titleModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
      val textStyleLocal: ProvidableCompositionLocal<*> = l4_2.a
      y0.Y_2.b(
        title, titleModifier,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(30), null, gb.f_2.d(app.navigation.J_2.l(2131296287)),
          b4.b_2.T(-1), null, 3, 0L, null, null, 16744284), null, 0, false, 0, 0, null, null, composer, 48, 1016
      )
      composer.i0(-2018918506)
      val dividerSpace = 10f
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, dividerSpace))
      // I2_2.c draws the divider on a modifier built from 230 with thickness borderWidth, and two
      // spacers of dividerSpace sit above and below it.
      I2_2.c(androidx.compose.foundation.layout.c_2.t(modifier, 230f), borderWidth, md.c_2.o(composer, 2131100978), composer, 54, 0)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, dividerSpace))
      val priceHorizontalPadding = 40f
      val regularPriceModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(modifier, priceHorizontalPadding, 0.0f, 2)
      // The regular price text joins the product's price, "/" and string 2132022017 through
      // unnamed.e_2.k and is drawn with TextDecoration.LineThrough; the discounted price below is
      // joined the same way and set at size 18.
      y0.Y_2.b(
        unnamed.e_2.k((regularState.value as ProductBillingClient).price, "/", context.getString(2132022017)),
        regularPriceModifier,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131100480), b4.b_2.T(16), null, gb.f_2.d(app.navigation.J_2.l(2131296287)), 0L,
          TextDecoration.LineThrough, 3, 0L, null, null, 16740316), null, 0, false, 0, 0, null, null, composer, 48, 1016
      )
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, 2f))
      val discountedPriceModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(modifier, priceHorizontalPadding, 0.0f, 2)
      y0.Y_2.b(
        unnamed.e_2.k((discountedState.value as ProductBillingClient).price, "/", context.getString(2132022017)),
        discountedPriceModifier,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(18), null, gb.f_2.d(app.navigation.J_2.l(2131296287)), 0L,
          null, 3, 0L, null, null, 16744412), null, 0, false, 0, 0, null, null, composer, 48, 1016
      )
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, horizontalPadding))
      val badgeModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.l(
        androidx.compose.foundation.a_2.b(modifier, md.c_2.o(composer, 2131100481), x0.f_2.b(imageSize)),
        12f,
        4f
      )
      val badgePolicy: MeasurePolicy = p0.m_2.d(topStart, false)
      val keyHash4 = java.lang.Long.hashCode(composer.T)
      val localMap4: CompositionLocalMap = composer.m()
      val materialized4: h1.r_2 = h1.a_2.c(composer, badgeModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, badgePolicy)
      T0.t_2.G(composer, setLocalMap, localMap4)
      if (composer.S || composer.U() != keyHash4) {
        Vc.z0_2.n(keyHash4, composer, keyHash4, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized4)
      y0.Y_2.b(
        y7.c_2.M(2132020859, arrayOf<Any?>(savingsState.value as String?), composer), null,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(16), null, gb.f_2.d(app.navigation.J_2.l(2131296287)), 0L,
          null, 3, 0L, null, null, 16744412), null, 0, false, 1, 0, null, null, composer, 1572864, 954
      )
      com.google.android.gms.internal.mlkit_common.a_2.r(composer, true, modifier, horizontalPadding, composer)
      y0.Y_2.b(
        y7.c_2.M(2132019481, arrayOf<Any?>(userName ?: ""), composer), null,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131100973), b4.b_2.T(14), null, gb.f_2.d(app.navigation.J_2.l(2131296286)), 0L,
          null, 3, 0L, null, null, 16744412), null, 0, false, 0, 0, null, null, composer, 0, 1018
      )
      Vc.z0_2.q(modifier, innerPadding, composer, false, true)
      // These r(true) calls close groups opened earlier in this method, innermost first; a nested
      // layout added or removed above must keep them in step.
      composer.r(true)
      composer.r(true)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, verticalSpace))
      composer.r(true)
      val restartScope: ScopeUpdateScope? = composer.w()
      if (restartScope != null) {
        // The restart lambda captures products, offer, userName and changed so this card can be
        // composed again with the same inputs; its trailing argument is 1 here and 0 in
        // monthlyDiscountCard.
        restartScope.d = A_2(modifier, products, offer, userName, changed, 1)
      }
    }

    // Monthly counterpart of the yearly card. The regular product must have storeID
    // "P1M_free_trial" and is taken with !!, so a missing one throws, while the
    // "P1M_fifty_percent_offer" product may be absent and is then null. Both prices are followed
    // by the lowercased month label from string 2132019680 instead of the yearly suffix.
    @JvmStatic
    public fun monthlyDiscountCard(
      products: ArrayList<*>?,
      offer: app.pricing.ProductPriceState?,
      userName: String?,
      parentComposer: T0.n_2,
      changed: Int,
    ) {
      val composer = parentComposer as T0.s_2
      composer.k0(815716235)
      val modifier = h1.o_2.d
      val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
      composer.i0(-1855406322)
      val regularInvalid = composer.g(products) or composer.g(offer)
      var regularRemembered = composer.U()
      val empty = Composer.Empty
      if (regularInvalid || regularRemembered === empty) {
        var regularProduct: ProductBillingClient? = null
        if (products != null) {
          for (product in products) {
            if ((product as ProductBillingClient).storeID == "P1M_free_trial") {
              regularProduct = product
              break
            }
          }
        }
        regularRemembered = T0.t_2.B(regularProduct!!)
        composer.t0(regularRemembered)
      }
      val regularState: State<Any?> = regularRemembered as b0_2
      composer.r(false)
      composer.i0(-1855398560)
      val discountedInvalid = composer.g(products) or composer.g(offer)
      var discountedRemembered = composer.U()
      if (discountedInvalid || discountedRemembered === empty) {
        var discountedProduct: ProductBillingClient? = null
        if (products != null) {
          for (product in products) {
            if ((product as ProductBillingClient).storeID == "P1M_fifty_percent_offer") {
              discountedProduct = product
              break
            }
          }
        }
        discountedRemembered = T0.t_2.B(discountedProduct)
        composer.t0(discountedRemembered)
      }
      val discountedState: State<Any?> = discountedRemembered as b0_2
      composer.r(false)
      val discountedValue = discountedState.value as ProductBillingClient?
      val regularValue = regularState.value as ProductBillingClient?
      composer.i0(-1855390372)
      val percentInvalid = composer.g(discountedValue) or composer.g(regularValue)
      var percentRemembered = composer.U()
      if (percentInvalid || percentRemembered === empty) {
        // A missing discounted product counts as price 0.0, so the argument becomes 100.0; with
        // regular 10.0 and discounted 5.0 it is (1 - 0.5) * 100 = 50.0.
        val discounted = discountedState.value as ProductBillingClient?
        percentRemembered = T0.t_2.B(
          "${ek.a_2.J((1 - (discounted?.priceDouble ?: 0.0) / (regularState.value as ProductBillingClient).priceDouble) * 100)}%"
        )
        composer.t0(percentRemembered)
      }
      val percentState: State<Any?> = percentRemembered as b0_2
      composer.r(false)
      val discountedValue1 = discountedState.value as ProductBillingClient?
      val regularValue1 = regularState.value as ProductBillingClient?
      composer.i0(-1855381355)
      val savingsInvalid = composer.g(discountedValue1) or composer.g(regularValue1)
      var savingsRemembered = composer.U()
      if (savingsInvalid || savingsRemembered === empty) {
        // Savings are shown per year: J of each monthly price is multiplied by 12 before
        // subtracting, so monthly prices 10.0 and 5.0 give J(10.0) * 12 - J(5.0) * 12 after the
        // currency symbol.
        val regularYearly = ek.a_2.J((regularState.value as ProductBillingClient).priceDouble) * 12
        val discounted = discountedState.value as ProductBillingClient?
        val savings = regularYearly - (if (discounted != null) ek.a_2.J(discounted.priceDouble) * 12 else 1)
        savingsRemembered = T0.t_2.B((regularState.value as ProductBillingClient).priceCurrencySymbol + savings)
        composer.t0(savingsRemembered)
      }
      val savingsState: State<Any?> = savingsRemembered as b0_2
      composer.r(false)
      val cornerRadius = 16f
      val borderWidth = 1f
      val cardColor = md.c_2.o(composer, 2131100979)
      val borderColor = md.c_2.o(composer, 2131100972)
      val title = y7.c_2.M(2132018619, arrayOf<Any?>(percentState.value as String?), composer)
      val columnArrangement = p0.i_2.c
      val columnPolicy: MeasurePolicy = p0.r_2.a(columnArrangement, h1.c_2.p, composer, 0)
      val innerPadding = 8f
      val keyHash = java.lang.Long.hashCode(composer.T)
      val localMap: CompositionLocalMap = composer.m()
      val materialized: h1.r_2 = h1.a_2.c(composer, modifier)
      val nodeFactory = G1.j_2.b
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      val setMeasurePolicy = G1.j_2.f
      T0.t_2.G(composer, setMeasurePolicy, columnPolicy)
      val setLocalMap = G1.j_2.e
      T0.t_2.G(composer, setLocalMap, localMap)
      val setCompositeKeyHash = G1.j_2.g
      if (composer.S || composer.U() != keyHash) {
        Vc.z0_2.n(keyHash, composer, keyHash, setCompositeKeyHash)
      }
      val setModifier = G1.j_2.d
      T0.t_2.G(composer, setModifier, materialized)
      val verticalSpace = 50f
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, verticalSpace))
      val horizontalPadding = 20f
      val cardModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.k(
        androidx.compose.foundation.a_2.b(
          androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2),
          cardColor,
          x0.f_2.b(cornerRadius)
        ),
        innerPadding
      )
      val topStart = h1.c_2.d
      val cardPolicy: MeasurePolicy = p0.m_2.d(topStart, false)
      val keyHash1 = java.lang.Long.hashCode(composer.T)
      val localMap1: CompositionLocalMap = composer.m()
      val materialized1: h1.r_2 = h1.a_2.c(composer, cardModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, cardPolicy)
      T0.t_2.G(composer, setLocalMap, localMap1)
      if (composer.S || composer.U() != keyHash1) {
        Vc.z0_2.n(keyHash1, composer, keyHash1, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized1)
      composer.i0(-817948730)
      val colorsChanged = composer.f(cardColor) or composer.f(borderColor)
      var borderRemembered = composer.U()
      if (colorsChanged || borderRemembered === empty) {
        borderRemembered = z_2(cornerRadius, cardColor, innerPadding, innerPadding, borderColor, borderWidth, 0)
        composer.t0(borderRemembered)
      }
      val drawBorder = borderRemembered as ck.k_2
      composer.r(false)
      val borderedModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.k(androidx.compose.ui.draw.a_2.a(modifier, drawBorder), 24f)
      val borderedPolicy: MeasurePolicy = p0.m_2.d(topStart, false)
      val keyHash2 = java.lang.Long.hashCode(composer.T)
      val localMap2: CompositionLocalMap = composer.m()
      val materialized2: h1.r_2 = h1.a_2.c(composer, borderedModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, borderedPolicy)
      T0.t_2.G(composer, setLocalMap, localMap2)
      if (composer.S || composer.U() != keyHash2) {
        Vc.z0_2.n(keyHash2, composer, keyHash2, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized2)
      val contentModifier: h1.r_2 = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
      val contentPolicy: MeasurePolicy = p0.r_2.a(columnArrangement, h1.c_2.q, composer, 48)
      val keyHash3 = java.lang.Long.hashCode(composer.T)
      val localMap3: CompositionLocalMap = composer.m()
      val materialized3: h1.r_2 = h1.a_2.c(composer, contentModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, contentPolicy)
      T0.t_2.G(composer, setLocalMap, localMap3)
      if (composer.S || composer.U() != keyHash3) {
        Vc.z0_2.n(keyHash3, composer, keyHash3, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized3)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, 13f))
      val imageSize = 100f
      val imageModifier: h1.r_2 = androidx.compose.foundation.layout.c_2.p(modifier, imageSize)
      com.bumptech.glide.c_2.b(y1.c_2.i0(2131232541, composer, 0), "", imageModifier, null, null, 0.0f, null, composer, 440, 120)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, horizontalPadding))
      val titleModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(modifier, horizontalPadding, 0.0f, 2)
      val textStyleLocal: ProvidableCompositionLocal<*> = l4_2.a
      y0.Y_2.b(
        title, titleModifier,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(30), null, gb.f_2.d(app.navigation.J_2.l(2131296287)),
          b4.b_2.T(-1), null, 3, 0L, null, null, 16744284), null, 0, false, 0, 0, null, null, composer, 48, 1016
      )
      composer.i0(1511079917)
      val dividerSpace = 10f
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, dividerSpace))
      I2_2.c(androidx.compose.foundation.layout.c_2.t(modifier, 230f), borderWidth, md.c_2.o(composer, 2131100978), composer, 54, 0)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, dividerSpace))
      val priceHorizontalPadding = 40f
      val regularPriceModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(modifier, priceHorizontalPadding, 0.0f, 2)
      val regularPrice = (regularState.value as ProductBillingClient).price
      val monthLabel = y7.c_2.N(composer, 2132019680)
      val locale = Locale.ROOT
      // Lowercasing with Locale.ROOT gives the same label on every device language, so
      // locale-specific case rules, such as the Turkish dotted and dotless i, do not change it.
      val monthLabelLower = monthLabel.lowercase(locale)
      y0.Y_2.b(
        regularPrice + "/" + monthLabelLower, regularPriceModifier,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131100480), b4.b_2.T(16), null, gb.f_2.d(app.navigation.J_2.l(2131296287)), 0L,
          TextDecoration.LineThrough, 3, 0L, null, null, 16740316), null, 0, false, 0, 0, null, null, composer, 48, 1016
      )
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, 2f))
      val discountedPriceModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(modifier, priceHorizontalPadding, 0.0f, 2)
      val discounted = discountedState.value as ProductBillingClient?
      val discountedPrice = discounted?.price
      // With no discounted product, discountedPrice is null and unnamed.e_2.k receives that null
      // as its first part.
      val monthLabelLower1 = y7.c_2.N(composer, 2132019680).lowercase(locale)
      y0.Y_2.b(
        unnamed.e_2.k(discountedPrice, "/", monthLabelLower1), discountedPriceModifier,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(18), null, gb.f_2.d(app.navigation.J_2.l(2131296287)), 0L,
          null, 3, 0L, null, null, 16744412), null, 0, false, 0, 0, null, null, composer, 48, 1016
      )
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, horizontalPadding))
      val badgeModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.l(
        androidx.compose.foundation.a_2.b(modifier, md.c_2.o(composer, 2131100481), x0.f_2.b(imageSize)),
        12f,
        4f
      )
      val badgePolicy: MeasurePolicy = p0.m_2.d(topStart, false)
      val keyHash4 = java.lang.Long.hashCode(composer.T)
      val localMap4: CompositionLocalMap = composer.m()
      val materialized4: h1.r_2 = h1.a_2.c(composer, badgeModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, badgePolicy)
      T0.t_2.G(composer, setLocalMap, localMap4)
      if (composer.S || composer.U() != keyHash4) {
        Vc.z0_2.n(keyHash4, composer, keyHash4, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized4)
      y0.Y_2.b(
        y7.c_2.M(2132020859, arrayOf<Any?>(savingsState.value as String?), composer), null,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(16), null, gb.f_2.d(app.navigation.J_2.l(2131296287)), 0L,
          null, 3, 0L, null, null, 16744412), null, 0, false, 1, 0, null, null, composer, 1572864, 954
      )
      com.google.android.gms.internal.mlkit_common.a_2.r(composer, true, modifier, horizontalPadding, composer)
      y0.Y_2.b(
        y7.c_2.M(2132019481, arrayOf<Any?>(userName ?: ""), composer), null,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131100973), b4.b_2.T(16), null, gb.f_2.d(app.navigation.J_2.l(2131296286)), 0L,
          null, 3, 0L, null, null, 16744412), null, 0, false, 0, 0, null, null, composer, 0, 1018
      )
      Vc.z0_2.q(modifier, innerPadding, composer, false, true)
      composer.r(true)
      composer.r(true)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(modifier, verticalSpace))
      composer.r(true)
      val restartScope: ScopeUpdateScope? = composer.w()
      if (restartScope != null) {
        // Same restart capture as the yearly card, with 0 as the trailing argument.
        restartScope.d = A_2(modifier, products, offer, userName, changed, 0)
      }
    }

    // Composes the seven-day card: a rounded card with a border, holding an image, title string
    // 2132020998 and body string 2132019485. Unlike the two discount cards it reads no product and
    // no price, so it never throws for missing products.
    @JvmStatic
    public fun sevenDaysFreeExtendedCard(
      modifier: h1.r_2?,
      products: ArrayList<*>?,
      offer: app.pricing.ProductPriceState?,
      userName: String?,
      parentComposer: T0.n_2,
      changed: Int,
    ) {
      val composer = parentComposer as T0.s_2
      composer.k0(-1235590617)
      val baseModifier = h1.o_2.d
      val cornerRadius = 16f
      val innerPadding = 8f
      val borderWidth = 1f
      val cardColor = md.c_2.o(composer, 2131100979)
      val borderColor = md.c_2.o(composer, 2131100972)
      val title = y7.c_2.N(composer, 2132020998)
      val horizontalPadding = 20f
      val cardModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.k(
        androidx.compose.foundation.a_2.b(
          androidx.compose.foundation.layout.b_2.m(baseModifier, horizontalPadding, 0.0f, 2),
          cardColor,
          x0.f_2.b(cornerRadius)
        ),
        innerPadding
      )
      val topStart = h1.c_2.d
      val cardPolicy: MeasurePolicy = p0.m_2.d(topStart, false)
      val keyHash = java.lang.Long.hashCode(composer.T)
      val localMap: CompositionLocalMap = composer.m()
      val materialized: h1.r_2 = h1.a_2.c(composer, cardModifier)
      val nodeFactory = G1.j_2.b
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      val setMeasurePolicy = G1.j_2.f
      T0.t_2.G(composer, setMeasurePolicy, cardPolicy)
      val setLocalMap = G1.j_2.e
      T0.t_2.G(composer, setLocalMap, localMap)
      val setCompositeKeyHash = G1.j_2.g
      if (composer.S || composer.U() != keyHash) {
        Vc.z0_2.n(keyHash, composer, keyHash, setCompositeKeyHash)
      }
      val setModifier = G1.j_2.d
      T0.t_2.G(composer, setModifier, materialized)
      composer.i0(-1321186745)
      val colorsChanged = composer.f(cardColor) or composer.f(borderColor)
      var borderRemembered = composer.U()
      if (colorsChanged || borderRemembered === Composer.Empty) {
        borderRemembered = z_2(cornerRadius, cardColor, innerPadding, innerPadding, borderColor, borderWidth, 1)
        composer.t0(borderRemembered)
      }
      val drawBorder = borderRemembered as ck.k_2
      composer.r(false)
      val borderedModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.k(androidx.compose.ui.draw.a_2.a(baseModifier, drawBorder), 24f)
      val borderedPolicy: MeasurePolicy = p0.m_2.d(topStart, false)
      val keyHash1 = java.lang.Long.hashCode(composer.T)
      val localMap1: CompositionLocalMap = composer.m()
      val materialized1: h1.r_2 = h1.a_2.c(composer, borderedModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, borderedPolicy)
      T0.t_2.G(composer, setLocalMap, localMap1)
      if (composer.S || composer.U() != keyHash1) {
        Vc.z0_2.n(keyHash1, composer, keyHash1, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized1)
      val contentModifier: h1.r_2 = androidx.compose.foundation.layout.c_2.f(baseModifier, 1.0f)
      val centerHorizontally = h1.c_2.q
      val contentPolicy: MeasurePolicy = p0.r_2.a(p0.i_2.c, centerHorizontally, composer, 48)
      val keyHash2 = java.lang.Long.hashCode(composer.T)
      val localMap2: CompositionLocalMap = composer.m()
      val materialized2: h1.r_2 = h1.a_2.c(composer, contentModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, contentPolicy)
      T0.t_2.G(composer, setLocalMap, localMap2)
      if (composer.S || composer.U() != keyHash2) {
        Vc.z0_2.n(keyHash2, composer, keyHash2, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized2)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(baseModifier, 13f))
      val imageModifier: h1.r_2 = androidx.compose.foundation.layout.c_2.p(baseModifier, 100f)
      com.bumptech.glide.c_2.b(y1.c_2.i0(2131232541, composer, 0), "", imageModifier, null, null, 0.0f, null, composer, 440, 120)
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(baseModifier, horizontalPadding))
      val titleModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(baseModifier, 40f, 0.0f, 2)
      val textStyleLocal: ProvidableCompositionLocal<*> = l4_2.a
      y0.Y_2.b(
        title, titleModifier,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(30), null, gb.f_2.d(app.navigation.J_2.l(2131296287)),
          b4.b_2.T(-1), null, 3, 0L, null, null, 16744284), null, 0, false, 0, 0, null, null, composer, 48, 1016
      )
      composer.i0(622995306)
      // cornerRadius, 16, is reused here as the height of the spacer between the title and the
      // body text.
      p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(baseModifier, cornerRadius))
      y0.Y_2.b(
        y7.c_2.N(composer, 2132019485), null,
        Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(16), null, gb.f_2.d(app.navigation.J_2.l(2131296286)), 0L,
          null, 3, 0L, null, null, 16744412), null, 0, false, 0, 0, null, null, composer, 0, 1018
      )
      Vc.z0_2.q(baseModifier, 12f, composer, false, true)
      val restartScope: ScopeUpdateScope? = F_2.g(composer, true, true)
      if (restartScope != null) {
        restartScope.d = app.compose.lambda.ComposeActionLambda(baseModifier, products, offer, userName, changed, 1)
      }
    }

    // Composes content wrapped by every distinct decorator in wrappers. A wrapper is kept in list
    // order only when seen.a returns true for it, and the chain is built from the last kept
    // wrapper inwards, so the first one ends up outermost: for [A, B] the result is
    // l5.j_2(l5.j_2(content, B), A). With no wrappers content is composed as it is.
    @JvmStatic
    public fun wrapContent(content: androidx.navigation3.runtime.NavEntry<*>, wrappers: ArrayList<*>, parentComposer: T0.n_2, changed: Int) {
      val composer = parentComposer as T0.s_2
      composer.k0(1675783089)
      // dirty folds per-argument flags into changed, 4 or 2 for content and 32 or 16 for wrappers
      // depending on composer.i; composer.Z then decides between composing and calling c0.
      val dirty = (if (composer.i(content)) 4 else 2) or changed or (if (composer.i(wrappers)) 32 else 16)
      if (composer.Z(dirty and 1, (dirty and 0x13) != 18)) {
        val seen = K_2<Any?>(wrappers.size)
        val distinctWrappers = ArrayList<Any?>(wrappers.size)
        val size = wrappers.size
        for (i in 0 until size) {
          val wrapper = wrappers.get(i)
          if (seen.a(wrapper)) {
            distinctWrappers.add(wrapper)
          }
        }
        var wrapped: androidx.navigation3.runtime.NavEntry<*>
        if (!distinctWrappers.isEmpty()) {
          val iterator = distinctWrappers.listIterator(distinctWrappers.size)
          wrapped = content
          // wrap from the last wrapper outwards
          while (iterator.hasPrevious()) {
            // Each kept element is cast to NavEntryDecorator, so any other object in wrappers
            // throws ClassCastException here.
            val wrapper = iterator.previous() as androidx.navigation3.runtime.NavEntryDecorator<*>
            wrapped = l5.j_2(wrapped, wrapper)
          }
        } else {
          wrapped = content
        }
        wrapped.a(composer)
      } else {
        composer.c0()
      }
      val restartScope: ScopeUpdateScope? = composer.w()
      if (restartScope != null) {
        restartScope.d = D0.r_2(content, wrappers, changed, 29)
      }
    }

    // Lays out a full-width column, padded 16 on both sides, holding the like and dislike buttons
    // from coachui.FeedbackButtons.row. The M_2 placement callback is remembered against the
    // current density and rebuilt only when the density changes. Both click handlers capture the
    // message and the view model; the dislike handler also captures context.
    @JvmStatic
    public fun likeAndDislikeSection(likeAndDislike: w_2, draletoCoachViewModel: f0_2, parentComposer: T0.n_2, changed: Int) {
      val composer = parentComposer as T0.s_2
      composer.k0(-698548950)
      val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
      val density = composer.k(LocalDensity) as androidx.compose.ui.unit.Density
      val modifier = h1.o_2.d
      val paddedModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(
        androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), 16f, 0.0f, 2
      )
      composer.i0(-1548429738)
      val densityChanged = composer.g(density)
      var placedRemembered = composer.U()
      if (densityChanged || placedRemembered === Composer.Empty) {
        placedRemembered = M_2(density, 5)
        composer.t0(placedRemembered)
      }
      val onPlaced = placedRemembered as ck.k_2
      composer.r(false)
      // The placement callback is attached to the padded modifier, so it observes the column after
      // the 16 horizontal padding is applied.
      val columnModifier: h1.r_2 = androidx.compose.ui.layout.a_2.e(paddedModifier, onPlaced)
      val columnPolicy: MeasurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
      val keyHash = java.lang.Long.hashCode(composer.T)
      val localMap: CompositionLocalMap = composer.m()
      val materialized: h1.r_2 = h1.a_2.c(composer, columnModifier)
      val nodeFactory = G1.j_2.b
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, G1.j_2.f, columnPolicy)
      T0.t_2.G(composer, G1.j_2.e, localMap)
      val setCompositeKeyHash = G1.j_2.g
      if (composer.S || composer.U() != keyHash) {
        Vc.z0_2.n(keyHash, composer, keyHash, setCompositeKeyHash)
      }
      T0.t_2.G(composer, G1.j_2.d, materialized)
      val onLike = app.sync.ClickActionRunner(likeAndDislike, draletoCoachViewModel, 15)
      val onDislike = L(likeAndDislike, draletoCoachViewModel, context, 15)
      coachui.FeedbackButtons.row(likeAndDislike.c, likeAndDislike.d, onLike, onDislike, composer, 0)
      val restartScope: ScopeUpdateScope? = F_2.h(modifier, 15f, composer, true)
      if (restartScope != null) {
        restartScope.d = le.a_2(likeAndDislike, draletoCoachViewModel, changed, 12)
      }
    }

    // Composes the discount offer screen: a top bar with a back arrow, a column with a header, a
    // subtitle and one card chosen by the current offer type, a primary and a secondary button,
    // and a loading indicator while isLoading is true. The a1_2 and Z0_2 view models are only
    // obtained when the hosting View's context gives a ComponentActivity; otherwise both holders
    // stay null, every state derived from them is null and no card is shown.
    @JvmStatic
    public fun discountOfferScreen(
      modifier: h1.r_2,
      onBackClick: ck.a_2,
      onSecondaryClick: ck.a_2,
      onDismiss: ck.a_2,
      parentComposer: T0.n_2,
      changed: Int,
    ) {
      val composer = parentComposer as T0.s_2
      composer.k0(-1817566887)
      // dirty gets 32 or 16 for onBackClick and 256 or 128 for onSecondaryClick; later (dirty and
      // 0x70) == 32 and (dirty and 0x380) == 256 read those bits back to decide whether the
      // remembered click wrappers must be rebuilt.
      val dirty = changed or (if (composer.i(onBackClick)) 32 else 16) or (if (composer.i(onSecondaryClick)) 256 else 128)
      val contentModifier: h1.r_2
      // On the skipping path nothing is emitted and contentModifier keeps the modifier argument;
      // on the composing path it is h1.o_2.d, and that value is what the restart lambda receives.
      if ((dirty and 0x2d1) == 144 && composer.J()) {
        composer.c0()
        contentModifier = modifier
      } else {
        contentModifier = h1.o_2.d
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val activity: androidx.activity.ComponentActivity? = oe.b0_2.g(composer.k(AndroidCompositionLocals_androidKt.f) as View, "getContext(...)")
        // The view models are written into holder objects, field d, rather than plain locals, so
        // the effects and click handlers created below read them through the same references.
        val sharedViewModelRef = kotlin.jvm.internal.A_2(0)
        val billingViewModelRef: kotlin.jvm.internal.A_2 = u7.w_2.j(-2110417731, composer)
        if (activity != null) {
          val sharedViewModel: ViewModel = ViewModelKt.viewModel(
            a1_2::class.java, activity, null,
            u7.w_2.f(composer, 1890788296, activity, composer, 1729797275), activity.defaultViewModelCreationExtras, composer, 36936,
            0
          )
          composer.r(false)
          composer.r(false)
          sharedViewModelRef.d = sharedViewModel
          val billingViewModel: ViewModel = ViewModelKt.viewModel(
            Z0_2::class.java, activity, null,
            u7.w_2.f(composer, 1890788296, activity, composer, 1729797275), activity.defaultViewModelCreationExtras, composer, 36936,
            0
          )
          composer.r(false)
          composer.r(false)
          billingViewModelRef.d = billingViewModel
        }
        composer.r(false)
        val billingViewModel = billingViewModelRef.d as Z0_2?
        val offerFlow: u0_2? = billingViewModel?.y0
        composer.i0(-2110410515)
        // Each flow becomes a State only when the view model exists; without an activity
        // offerState and eventState stay null and the reads below fall back to null.
        val offerState: State<Any?>? = if (offerFlow == null) null else T0.t_2.p(offerFlow, composer, 8)
        var loadingRemembered = oe.b0_2.i(composer, false, -2110409249)
        val empty = Composer.Empty
        if (loadingRemembered === empty) {
          loadingRemembered = T0.t_2.B(false)
          composer.t0(loadingRemembered)
        }
        val isLoading = loadingRemembered as b0_2
        var pendingRemembered = oe.b0_2.i(composer, false, -2110407002)
        if (pendingRemembered === empty) {
          val viewModel = billingViewModelRef.d as Z0_2?
          pendingRemembered = T0.t_2.B(viewModel?.z)
          composer.t0(pendingRemembered)
        }
        val pendingValueState = pendingRemembered as b0_2
        composer.r(false)
        val nameViewModel = billingViewModelRef.d as Z0_2?
        val userName = nameViewModel?.e()
        val currentOffer = if (offerState != null) offerState.value as app.pricing.ProductPriceState? else null
        composer.i0(-2110400262)
        val offerChanged = composer.g(currentOffer)
        var offerTypeRemembered = composer.U()
        // The offer type is derived from the current offer with the context and recomputed only
        // when currentOffer reports a change; it selects the card and is passed to both effects
        // and to the primary button handler.
        if (offerChanged || offerTypeRemembered === empty) {
          val offer = offerState?.value as app.pricing.ProductPriceState?
          val offerType: app.paywall.OfferType? = offer?.b(context)
          offerTypeRemembered = T0.t_2.B(offerType)
          composer.t0(offerTypeRemembered)
        }
        val offerTypeState = offerTypeRemembered as b0_2
        var textRemembered = oe.b0_2.i(composer, false, -2110395460)
        if (textRemembered === empty) {
          textRemembered = T0.t_2.B("")
          composer.t0(textRemembered)
        }
        val textState = textRemembered as b0_2
        composer.r(false)
        val eventViewModel = billingViewModelRef.d as Z0_2?
        val eventFlow: c0_2? = eventViewModel?.b0
        composer.i0(-2110392627)
        val eventState: State<Any?>? = if (eventFlow == null) null else T0.t_2.p(eventFlow, composer, 8)
        composer.r(false)
        var scopeRemembered = composer.U()
        if (scopeRemembered === empty) {
          scopeRemembered = T0.t_2.r(composer)
          composer.t0(scopeRemembered)
        }
        val coroutineScope = scopeRemembered as B_2
        val unit = Unit
        // The first effect gets the constant Unit as its key and the second the current event, so
        // the second receives a new key whenever eventState's value changes; it is handed the
        // loading, pending, text and offer-type states together with both view model holders.
        T0.t_2.g(composer, Kh.B_2(offerTypeState, null, billingViewModelRef), unit)
        val event = if (eventState != null) eventState.value as h6? else null
        T0.t_2.g(
          composer,
          Kh.D_2(eventState, isLoading, pendingValueState, textState, offerTypeState, null, context, billingViewModelRef, sharedViewModelRef),
          event
        )
        val boxPolicy: MeasurePolicy = p0.m_2.d(h1.c_2.d, false)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val localMap: CompositionLocalMap = composer.m()
        val materialized: h1.r_2 = h1.a_2.c(composer, contentModifier)
        val nodeFactory = G1.j_2.b
        composer.m0()
        if (composer.S) {
          composer.l(nodeFactory)
        } else {
          composer.w0()
        }
        val setMeasurePolicy = G1.j_2.f
        T0.t_2.G(composer, setMeasurePolicy, boxPolicy)
        val setLocalMap = G1.j_2.e
        T0.t_2.G(composer, setLocalMap, localMap)
        val setCompositeKeyHash = G1.j_2.g
        if (composer.S || composer.U() != keyHash) {
          Vc.z0_2.n(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        val setModifier = G1.j_2.d
        T0.t_2.G(composer, setModifier, materialized)
        composer.i0(-1873711201)
        // The indicator b4.b_2.c sits in the same box as the column and before it, and is emitted
        // only while isLoading is true.
        if (isLoading.value as Boolean) {
          b4.b_2.c(null, null, composer, 0, 15)
        }
        composer.r(false)
        val columnArrangement = p0.i_2.c
        val startAlignment = h1.c_2.p
        val columnPolicy: MeasurePolicy = p0.r_2.a(columnArrangement, startAlignment, composer, 0)
        val keyHash1 = java.lang.Long.hashCode(composer.T)
        val localMap1: CompositionLocalMap = composer.m()
        val materialized1: h1.r_2 = h1.a_2.c(composer, contentModifier)
        composer.m0()
        if (composer.S) {
          composer.l(nodeFactory)
        } else {
          composer.w0()
        }
        T0.t_2.G(composer, setMeasurePolicy, columnPolicy)
        T0.t_2.G(composer, setLocalMap, localMap1)
        if (composer.S || composer.U() != keyHash1) {
          Vc.z0_2.n(keyHash1, composer, keyHash1, setCompositeKeyHash)
        }
        T0.t_2.G(composer, setModifier, materialized1)
        val columnScope = p0.u_2.a
        val navigationIcon = toolbar.NavigationIcon.ARROW
        val actionIcon = toolbar.ActionIcon.EMPTY
        composer.i0(1442775307)
        val backClickChanged = (dirty and 0x70) == 32
        var backRemembered = composer.U()
        if (backClickChanged || backRemembered === empty) {
          backRemembered = X(16, onBackClick)
          composer.t0(backRemembered)
        }
        val onBack = backRemembered as ck.a_2
        composer.r(false)
        C7.m_2.a(navigationIcon, actionIcon, onBack, null, "", 0.0f, 0.0f, 0, 0L, composer, 196662, 980)
        val scrollModifier: h1.r_2 = com.bumptech.glide.d_2.q0(columnScope.c(contentModifier, 1.0f, true), com.bumptech.glide.d_2.j0(composer))
        val scrollPolicy: MeasurePolicy = p0.r_2.a(columnArrangement, startAlignment, composer, 0)
        val keyHash2 = java.lang.Long.hashCode(composer.T)
        val localMap2: CompositionLocalMap = composer.m()
        val materialized2: h1.r_2 = h1.a_2.c(composer, scrollModifier)
        composer.m0()
        if (composer.S) {
          composer.l(nodeFactory)
        } else {
          composer.w0()
        }
        T0.t_2.G(composer, setMeasurePolicy, scrollPolicy)
        T0.t_2.G(composer, setLocalMap, localMap2)
        if (composer.S || composer.U() != keyHash2) {
          Vc.z0_2.n(keyHash2, composer, keyHash2, setCompositeKeyHash)
        }
        T0.t_2.G(composer, setModifier, materialized2)
        val headerModifier: h1.r_2 = oe.b0_2.h(contentModifier, 5f, composer, contentModifier, 1.0f)
        val header = y7.c_2.N(composer, 2132019503)
        val textStyleLocal: ProvidableCompositionLocal<*> = l4_2.a
        y0.Y_2.b(
          header, headerModifier,
          Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(22), null, gb.f_2.d(app.navigation.J_2.l(2131296287)),
            0L, null, 3, 0L, null, null, 16744412), null, 0, false, 0, 0, null, null, composer, 48, 1016
        )
        val smallSpace = 10f
        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(contentModifier, smallSpace))
        val subtitleModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(contentModifier, 40f, 0.0f, 2)
        y0.Y_2.b(
          y7.c_2.N(composer, 2132019504), subtitleModifier,
          Y_2.a(composer.k(textStyleLocal) as Y_2, md.c_2.o(composer, 2131099815), b4.b_2.T(16), null, null, 0L, null, 3, 0L, null,
            null, 16744444), null, 0, false, 0, 0, null, null, composer, 48, 1016
        )
        p0.d_2.d(composer, columnScope.c(contentModifier, 1.0f, true))
        // Exactly one branch runs: each known offer type opens its own group and composes its
        // card, and an unknown or null type opens and closes an empty group.
        if (offerTypeState.value as app.paywall.OfferType? == app.paywall.OfferType.FOURTY_PERCENT_ANUALL_DISCOUNT) {
          composer.i0(437245115)
          val viewModel = billingViewModelRef.d as Z0_2?
          val data: LiveData<*>? = viewModel?.R
          val products = if (data != null) data.value as ArrayList<*>? else null
          // Products come from the current value of LiveData R, read during this composition, and
          // 576 is passed as changed to every card.
          fortyPercentAnnualDiscountCard(products, if (offerState != null) offerState.value as app.pricing.ProductPriceState? else null, userName, composer, 576)
          composer.r(false)
        } else if (offerTypeState.value as app.paywall.OfferType? == app.paywall.OfferType.MONTLY_DISCOUNT) {
          composer.i0(437626880)
          val viewModel = billingViewModelRef.d as Z0_2?
          val data: LiveData<*>? = viewModel?.R
          val products = if (data != null) data.value as ArrayList<*>? else null
          monthlyDiscountCard(products, if (offerState != null) offerState.value as app.pricing.ProductPriceState? else null, userName, composer, 576)
          composer.r(false)
        } else if (offerTypeState.value as app.paywall.OfferType? == app.paywall.OfferType.SEVEN_DAYS_FREE_EXTENDED) {
          composer.i0(438017883)
          // Only the seven-day card gets its own weighted spacers, one before and one after, in
          // addition to the spacers around the whole branch.
          p0.d_2.d(composer, columnScope.c(contentModifier, 1.0f, true))
          val viewModel = billingViewModelRef.d as Z0_2?
          val data: LiveData<*>? = viewModel?.R
          val products = if (data != null) data.value as ArrayList<*>? else null
          sevenDaysFreeExtendedCard(null, products, if (offerState != null) offerState.value as app.pricing.ProductPriceState? else null, userName, composer, 576)
          p0.d_2.d(composer, columnScope.c(contentModifier, 1.0f, true))
          composer.r(false)
        } else {
          composer.i0(438399400)
          composer.r(false)
        }
        p0.d_2.d(composer, columnScope.c(contentModifier, 1.0f, true))
        composer.r(true)
        val buttonPadding = 20f
        // The primary button's handler Eh.V_2 captures the billing holder, the offer type state,
        // the activity, the coroutine scope, the context and isLoading, so it works on the offer
        // shown at the moment of the click.
        Zd.r_2.J(
          androidx.compose.foundation.layout.b_2.m(contentModifier, buttonPadding, 0.0f, 2), false, y7.c_2.N(composer, 2132019478), null,
          0L, null, false, 0, 0.0f, Eh.V_2(billingViewModelRef, offerTypeState, activity, coroutineScope, context, isLoading), composer, 6, 506
        )
        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(contentModifier, smallSpace))
        val secondaryModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(contentModifier, buttonPadding, 0.0f, 2)
        val secondaryText = y7.c_2.N(composer, 2132020722)
        val secondaryColor = md.c_2.o(composer, 2131100970)
        composer.i0(1442942763)
        val secondaryClickChanged = (dirty and 0x380) == 256
        var secondaryRemembered = composer.U()
        if (secondaryClickChanged || secondaryRemembered === empty) {
          secondaryRemembered = X(17, onSecondaryClick)
          composer.t0(secondaryRemembered)
        }
        val onSecondary = secondaryRemembered as ck.a_2
        composer.r(false)
        Zd.r_2.J(secondaryModifier, false, secondaryText, null, secondaryColor, null, false, 2131099815, 0.0f, onSecondary, composer, 6, 362)
        Vc.z0_2.q(contentModifier, 15f, composer, true, true)
      }
      val restartScope: ScopeUpdateScope? = composer.w()
      if (restartScope != null) {
        restartScope.d = Kh.y_2(contentModifier, onBackClick, onSecondaryClick, onDismiss, changed, 0)
      }
    }

    // Composes a rounded gradient banner with a Lottie animation and typed status messages.
    // isPlaying starts true and isFinished false, both remembered once; the animation, the typing
    // callbacks and the final block all read or receive these two states. With changed 0 and
    // composer.J() true the banner is skipped.
    @JvmStatic
    public fun mealPlanLoadingBanner(parentComposer: T0.n_2, changed: Int) {
      val composer = parentComposer as T0.s_2
      composer.k0(-93288314)
      if (changed == 0 && composer.J()) {
        composer.c0()
      } else {
        composer.i0(-1046528945)
        var playingRemembered = composer.U()
        val empty = Composer.Empty
        if (playingRemembered === empty) {
          playingRemembered = T0.t_2.B(true)
          composer.t0(playingRemembered)
        }
        val isPlaying = playingRemembered as b0_2
        var finishedRemembered = oe.b0_2.i(composer, false, -1046527024)
        if (finishedRemembered === empty) {
          finishedRemembered = T0.t_2.B(false)
          composer.t0(finishedRemembered)
        }
        val isFinished = finishedRemembered as b0_2
        composer.r(false)
        // The animation resource, and on API 31 and later the alpha of the gradient, both depend
        // on a.a_2.i0(composer).
        val animationRes = if (a.a_2.i0(composer)) 2131951655 else 2131951654
        val composition: LottieCompositionResult = Zd.r_2.q0(LottieCompositionSpec.RawRes(animationRes), composer)
        val progress: LottieAnimationState = Ra.b_2.t(composition.value as LottieComposition?, isPlaying.value as Boolean, 1, composer, 924)
        composer.i0(-1046513405)
        val sdkInt = Build.VERSION.SDK_INT
        val colorAlpha: Float
        // On API 31 and later the gradient is slightly translucent, 0.9 or 0.97 depending on
        // a.a_2.i0; below 31 it is opaque at 1.0.
        if (sdkInt >= 31) {
          if (a.a_2.i0(composer)) {
            colorAlpha = 0.9f
          } else {
            colorAlpha = 0.97f
          }
        } else {
          colorAlpha = 1.0f
        }
        composer.r(false)
        val progressKey: Float = (progress.value as Number).toFloat()
        composer.i0(-1046508278)
        val progressChanged = composer.g(progress)
        var effectRemembered = composer.U()
        // The progress effect d0_2 is remembered against progress and passed to T0.t_2.g with the
        // current progress value as its key.
        if (progressChanged || effectRemembered === empty) {
          effectRemembered = d0_2(progress, isPlaying, null)
          composer.t0(effectRemembered)
        }
        val progressEffect = effectRemembered as ck.n_2
        composer.r(false)
        T0.t_2.g(composer, progressEffect, progressKey)
        composer.i0(-1046502459)
        val modifier = h1.o_2.d
        var bannerModifier: h1.r_2 = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
        // older devices get a plain two-color background instead of the blur
        if (sdkInt < 31) {
          bannerModifier = bannerModifier.f0(n0_2.n(0.6f, md.c_2.o(composer, 2131100350), md.c_2.o(composer, 2131100351), x0.f_2.b(10f)))
        }
        composer.r(false)
        val colorStops = arrayOf(
          Pair(0.0f, o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100339), colorAlpha))),
          Pair(0.5f, o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100341), colorAlpha))),
          Pair(1.0f, o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100339), colorAlpha)))
        )
        // offsets packed as two floats in one long
        val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
        // For the end offset 1000 goes in the high 32 bits and 0 in the low 32 bits, while start
        // packs 0 in both, so the gradient runs along the first coordinate from 0 to 1000 with the
        // second fixed at 0.
        val endX = java.lang.Float.floatToRawIntBits(1000.0f).toLong()
        val rowModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(
          androidx.compose.foundation.a_2.a(
            bannerModifier,
            mf.T_2.c(colorStops, start, (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL) or (endX shl 32)),
            x0.f_2.b(10f),
            4
          ),
          0.0f,
          20f,
          1
        )
        val centerVertically = h1.c_2.n
        val rowPolicy: MeasurePolicy = g0_2.a(p0.i_2.a, centerVertically, composer, 48)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val localMap: CompositionLocalMap = composer.m()
        val materialized: h1.r_2 = h1.a_2.c(composer, rowModifier)
        val nodeFactory = G1.j_2.b
        composer.m0()
        if (composer.S) {
          composer.l(nodeFactory)
        } else {
          composer.w0()
        }
        T0.t_2.G(composer, G1.j_2.f, rowPolicy)
        T0.t_2.G(composer, G1.j_2.e, localMap)
        val setCompositeKeyHash = G1.j_2.g
        if (composer.S || composer.U() != keyHash) {
          Vc.z0_2.n(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        T0.t_2.G(composer, G1.j_2.d, materialized)
        val sideSpace = 14f
        p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.t(modifier, sideSpace))
        val animationModifier: h1.r_2 = androidx.compose.foundation.layout.c_2.p(modifier, 24f)
        val compositionValue = composition.value as LottieComposition?
        composer.i0(-1906996283)
        val progressChanged1 = composer.g(progress)
        var providerRemembered = composer.U()
        if (progressChanged1 || providerRemembered === empty) {
          providerRemembered = Fg.b0_2(progress, 0)
          composer.t0(providerRemembered)
        }
        val progressProvider = providerRemembered as ck.a_2
        composer.r(false)
        Wl.e_2.m(
          compositionValue, progressProvider, animationModifier, false, false, false, false, null, false, null, null, false, null, false, composer, 392,
          0, 131064
        )
        // The first message comes through oe.b0_2.n, which also receives a modifier of 8f and the
        // composer; the other three come straight from string resources. The list and maxLines 4
        // are passed to the typing composable below.
        val messages = arrayOf(
          oe.b0_2.n(modifier, 8f, composer, 2132019549, composer),
          y7.c_2.N(composer, 2132019550),
          y7.c_2.N(composer, 2132019551),
          y7.c_2.N(composer, 2132019552)
        )
        val messageList = Qj.p_2.Z(*messages)
        val baseStyle = composer.k(l4_2.a) as Y_2
        val fontSize = b4.b_2.T(16)
        val messageStyle = Y_2.a(baseStyle, md.c_2.o(composer, 2131101165), fontSize, null, null, 0L, null, 0, 0L, null, null, 16777212)
        val maxLines: Int = 4
        composer.i0(-1906968227)
        var typedRemembered = composer.U()
        // The typing callbacks are stored once on first composition with no keys, so they keep
        // referring to the same isPlaying and isFinished states for as long as this slot lives.
        if (typedRemembered === empty) {
          typedRemembered = D0.i_2(isPlaying, 20)
          composer.t0(typedRemembered)
        }
        val onMessageTyped = typedRemembered as ck.a_2
        var allTypedRemembered = oe.b0_2.i(composer, false, -1906965660)
        if (allTypedRemembered === empty) {
          allTypedRemembered = Fg.c0_2(isPlaying, isFinished, 0)
          composer.t0(allTypedRemembered)
        }
        val onAllTyped = allTypedRemembered as ck.a_2
        composer.r(false)
        com.bumptech.glide.c_2.c(messageList, messageStyle, 300L, 0L, 45L, 280L, true, maxLines, onMessageTyped, onAllTyped, composer, 907766784, 54, 130)
        p0.d_2.d(composer, j0_2.a(modifier, 1.0f))
        // The last block receives isFinished.value as its first argument and Fg.K_2.b as its
        // content.
        androidx.compose.animation.b_2.b(
          isFinished.value as Boolean, null, I_2.d(f0.e_2.s<Float>(200, 0, null, 6), 2), null,
          null, Fg.K_2.b, composer, 1575942, 26
        )
        oe.b0_2.r(modifier, sideSpace, composer, true)
      }
      val restartScope: ScopeUpdateScope? = composer.w()
      if (restartScope != null) {
        restartScope.d = Al.B_2(changed, 7)
      }
    }

    // Composes the meal plan entry: a clickable box padded 20 by 10 that on API 31 and later adds
    // a blurred layer with an animated border of eight colors, and then the loading banner. The
    // preference "mealPlanButtonEnabled" must be true; otherwise the method registers a restart
    // lambda and returns without emitting any layout.
    @JvmStatic
    public fun mealPlanButton(listener: Dg.u_2, parentComposer: T0.n_2, changed: Int) {
      val composer = parentComposer as T0.s_2
      composer.k0(585052433)
      val dirty = (if (composer.i(listener)) 4 else 2) or changed
      if ((dirty and 0xb) == 2 && composer.J()) {
        composer.c0()
      } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        composer.i0(-1462271965)
        val remembered = composer.U()
        val empty = Composer.Empty
        // The preferences holder is produced by Yd.h_2.e only while the slot is empty; later
        // compositions use the object already stored.
        val preferencesState: State<Any?> = (if (remembered === empty) Yd.h_2.e(context, composer) else remembered) as b0_2
        composer.r(false)
        // With "canShowDraletoMealPlanCompleteAnimation" set, the border colors are fully opaque.
        // Otherwise alpha is 0.7 or 0.5, depending on a.a_2.i0.
        val canShowCompleteAnimation = (preferencesState.value as Yd.h_2).a.getBoolean("canShowDraletoMealPlanCompleteAnimation", false)
        val borderWidth = 1f
        composer.i0(-1462262409)
        val colorAlpha: Float
        if (canShowCompleteAnimation) {
          colorAlpha = 1.0f
        } else {
          composer.i0(-1462260720)
          val darkTheme = a.a_2.i0(composer)
          composer.r(false)
          if (darkTheme) {
            colorAlpha = 0.7f
          } else {
            colorAlpha = 0.5f
          }
        }
        composer.r(false)
        // On the disabled path the restart lambda is a0_2 with trailing argument 0 instead of 1,
        // and the return skips all layout below.
        if (!(preferencesState.value as Yd.h_2).a.getBoolean("mealPlanButtonEnabled", false)) {
          val restartScope: ScopeUpdateScope? = composer.w()
          if (restartScope != null) {
            restartScope.d = a0_2(listener, changed, 0)
            return
          }
          return
        }
        val modifier = h1.o_2.d
        composer.i0(-1462255408)
        // (dirty and 0xe) == 4 only when composer.i reported listener as changed, so the Ae.a_2
        // click wrapper is rebuilt just then.
        val listenerChanged = (dirty and 0xe) == 4
        var clickRemembered = composer.U()
        if (listenerChanged || clickRemembered === empty) {
          clickRemembered = Ae.a_2(listener, 23)
          composer.t0(clickRemembered)
        }
        val onClick = clickRemembered as ck.a_2
        composer.r(false)
        val clickableModifier: h1.r_2 = app.ui.actions2.I_2.l(modifier, onClick)
        val verticalPadding = 10f
        val boxModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.l(clickableModifier, 20f, verticalPadding)
        val topStart = h1.c_2.d
        val boxPolicy: MeasurePolicy = p0.m_2.d(topStart, false)
        val keyHash = java.lang.Long.hashCode(composer.T)
        val localMap: CompositionLocalMap = composer.m()
        val materialized: h1.r_2 = h1.a_2.c(composer, boxModifier)
        val nodeFactory = G1.j_2.b
        composer.m0()
        if (composer.S) {
          composer.l(nodeFactory)
        } else {
          composer.w0()
        }
        val setMeasurePolicy = G1.j_2.f
        T0.t_2.G(composer, setMeasurePolicy, boxPolicy)
        val setLocalMap = G1.j_2.e
        T0.t_2.G(composer, setLocalMap, localMap)
        val setCompositeKeyHash = G1.j_2.g
        if (composer.S || composer.U() != keyHash) {
          Vc.z0_2.n(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        val setModifier = G1.j_2.d
        T0.t_2.G(composer, setModifier, materialized)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        composer.i0(-1993976819)
        // Below API 31 no blur layer or animated border is composed, and the banner is placed in
        // the box directly.
        if (Build.VERSION.SDK_INT >= 31) {
          val blurModifier: h1.r_2 = Zd.V_2.x(boxScope.b(modifier), verticalPadding)
          val blurPolicy: MeasurePolicy = p0.m_2.d(topStart, false)
          val keyHash1 = java.lang.Long.hashCode(composer.T)
          val localMap1: CompositionLocalMap = composer.m()
          val materialized1: h1.r_2 = h1.a_2.c(composer, blurModifier)
          composer.m0()
          if (composer.S) {
            composer.l(nodeFactory)
          } else {
            composer.w0()
          }
          T0.t_2.G(composer, setMeasurePolicy, blurPolicy)
          T0.t_2.G(composer, setLocalMap, localMap1)
          if (composer.S || composer.U() != keyHash1) {
            Vc.z0_2.n(keyHash1, composer, keyHash1, setCompositeKeyHash)
          }
          T0.t_2.G(composer, setModifier, materialized1)
          val borderModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.k(boxScope.b(modifier), borderWidth)
          val shape: androidx.compose.foundation.shape.RoundedCornerShape = x0.f_2.b(5f)
          // Eight colors in a repeating order all share colorAlpha; AnimatedBorderSurface receives
          // them as one o1.Q_2 list together with 4000.
          val borderColors = arrayOf(
            o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100336), colorAlpha)),
            o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100334), colorAlpha)),
            o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100335), colorAlpha)),
            o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100336), colorAlpha)),
            o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100333), colorAlpha)),
            o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100336), colorAlpha)),
            o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100335), colorAlpha)),
            o1.q_2(o1.q_2.c(md.c_2.o(composer, 2131100334), colorAlpha))
          )
          val colorList = Qj.p_2.Z(*borderColors)
          Q7.AppHelpers.AnimatedBorderSurface(borderModifier, shape, 0.0f, o1.Q_2(colorList), 4000, false, Fg.K_2.a, composer, 1597440, 36)
          // This r(true) closes the blur box opened inside the API check, which is why it stays
          // inside the if.
          composer.r(true)
        }
        composer.r(false)
        // The banner is composed inside the outer box on every API level, with changed 0.
        mealPlanLoadingBanner(composer, 0)
        composer.r(true)
      }
      val restartScope: ScopeUpdateScope? = composer.w()
      if (restartScope != null) {
        restartScope.d = a0_2(listener, changed, 1)
      }
    }

    // Composes the plan screen's top bar: a title, a weighted spacer that pushes the settings icon
    // to the end, and the settings icon. composeParams.planViewModel must be non-null, as it is
    // read with !!. When showSettingsState, collected from planViewModel.x2 with false as its
    // starting value, is true, an AppTheme block composing app.animation3.L(composeParams, user,
    // 0) follows the row.
    @JvmStatic
    public fun planTopBar(composeParams: ComposeParams, user: User?, parentComposer: T0.n_2, changed: Int) {
      val composer = parentComposer as T0.s_2
      composer.k0(-1886513891)
      val planViewModel: c5_2 = composeParams.planViewModel!!
      val showSettingsState: b0_2 = C7.m_2.o0(planViewModel.x2, false, composer, 56)
      val modifier = h1.o_2.d
      val horizontalArrangement = p0.i_2.a
      val outerPolicy: MeasurePolicy = g0_2.a(horizontalArrangement, h1.c_2.m, composer, 0)
      val keyHash = java.lang.Long.hashCode(composer.T)
      val localMap: CompositionLocalMap = composer.m()
      val materialized: h1.r_2 = h1.a_2.c(composer, modifier)
      val nodeFactory = G1.j_2.b
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      val setMeasurePolicy = G1.j_2.f
      T0.t_2.G(composer, setMeasurePolicy, outerPolicy)
      val setLocalMap = G1.j_2.e
      T0.t_2.G(composer, setLocalMap, localMap)
      val setCompositeKeyHash = G1.j_2.g
      if (composer.S || composer.U() != keyHash) {
        Vc.z0_2.n(keyHash, composer, keyHash, setCompositeKeyHash)
      }
      val setModifier = G1.j_2.d
      T0.t_2.G(composer, setModifier, materialized)
      val innerModifier: h1.r_2 = androidx.compose.foundation.layout.b_2.m(modifier, 20f, 0.0f, 2)
      val innerPolicy: MeasurePolicy = g0_2.a(horizontalArrangement, h1.c_2.n, composer, 48)
      val keyHash1 = java.lang.Long.hashCode(composer.T)
      val localMap1: CompositionLocalMap = composer.m()
      val materialized1: h1.r_2 = h1.a_2.c(composer, innerModifier)
      composer.m0()
      if (composer.S) {
        composer.l(nodeFactory)
      } else {
        composer.w0()
      }
      T0.t_2.G(composer, setMeasurePolicy, innerPolicy)
      T0.t_2.G(composer, setLocalMap, localMap1)
      if (composer.S || composer.U() != keyHash1) {
        Vc.z0_2.n(keyHash1, composer, keyHash1, setCompositeKeyHash)
      }
      T0.t_2.G(composer, setModifier, materialized1)
      val titleModifier: h1.r_2 = A1.v_2.g(modifier, d1_2(composeParams, 14))
      l4_2.b(
        y7.c_2.N(composer, 2132021057), titleModifier, 0L, b4.b_2.T(20), null, gb.f_2.d(app.navigation.J_2.l(2131296279)), 0L, null, null,
        0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261996
      )
      val spacerModifier: h1.r_2 = A1.v_2.g(modifier, d1_2(composeParams, 15))
      if (!(1.0f > 0.0)) {
        q0.a_2.a("invalid weight; must be greater than zero")
      }
      // LayoutWeightElement(1.0f, true) gives the spacer all leftover width of the row, so the
      // settings icon lands at its end.
      p0.d_2.d(composer, spacerModifier.f0(LayoutWeightElement(1.0f, true)))
      // The settings icon's modifier combines A1.v_2.g with N0 and the ProfileSettingsAction click
      // handler, and both capture showSettingsState.
      val settingsModifier: h1.r_2 = app.ui.actions2.I_2.l(
        A1.v_2.g(modifier, N0(composeParams, showSettingsState, 7)),
        app.ui.compose2.ProfileSettingsAction(composeParams, showSettingsState, 16)
      )
      com.bumptech.glide.c_2.b(y1.c_2.i0(2131232821, composer, 0), "settings", settingsModifier, null, null, 0.0f, null, composer, 56, 120)
      composer.r(true)
      composer.r(true)
      if (showSettingsState.value as Boolean) {
        println("TESTTTTTTTTT")
        app.theme.AppTheme(false, b1.d_2.e(-107791948, app.animation3.L(composeParams, user, 0), composer), composer, 48)
      }
      val restartScope: ScopeUpdateScope? = composer.w()
      if (restartScope != null) {
        restartScope.d = Sf.p_2(composeParams, user, changed, 7)
      }
    }

    // Bridges an hb.u_2 future to a suspending call. A future that is already done returns
    // m_2.O(future) at once, and an ExecutionException is rethrown as its cause, so callers see
    // the original exception rather than the wrapper. Otherwise a wl.m_2 built around the
    // continuation is set up with s(), the I.j_2 listener is registered to run on hb.p_2.INSTANCE,
    // A1.J_2(future, 1) is handed to u, and r() supplies the return value.
    @JvmStatic
    public fun await(future: hb.u_2, continuation: Vj.c_2): Any? {
      try {
        if (future.isDone) {
          return m_2.O(future)
        }
      } catch (e: ExecutionException) {
        throw e.cause!!
      }
      val cancellable = wl.m_2(1, g_2.T(continuation))
      cancellable.s()
      future.d(I.j_2(future, cancellable, 5), hb.p_2.INSTANCE)
      cancellable.u(A1.J_2(future, 1))
      return cancellable.r()
    }

    // Accepts 0 through 2147483647 inclusive, the non-negative int range: -1 and 2147483648 throw
    // Pl.d_2 with the value after "Invalid DNS TTL: ", while 0 and 2147483647 pass.
    @JvmStatic
    public fun checkTtl(ttl: Long) {
      if (ttl < 0L || ttl > 2147483647L) {
        throw Pl.d_2(de.a_2.m(ttl, "Invalid DNS TTL: "), 0)
      }
    }

    // Settles the NavType for a value read from XML. A null navType yields expectedNavType, the
    // very same instance is returned as it is, and any other instance throws
    // XmlPullParserException naming valueType, foundType and value.data. The comparison is by
    // reference (!==), so a distinct but equal NavType object also throws.
    @JvmStatic
    @Throws(XmlPullParserException::class)
    public fun checkNavType(
      value: TypedValue,
      navType: androidx.navigation.NavType<*>?,
      expectedNavType: androidx.navigation.NavType<*>,
      valueType: String?,
      foundType: String?,
    ): androidx.navigation.NavType<*> {
      if (navType != null && navType !== expectedNavType) {
        throw XmlPullParserException(
          unnamed.e_2.n("Type is ", valueType, " but found ", foundType, ": ").append(value.data).toString()
        )
      }
      if (navType == null) {
        return expectedNavType
      }
      return navType
    }

    // Both size and step must be positive. When they differ, e.g. size 0 and step 3, the message
    // comes from A1.p_2.m with both values; when they are equal, e.g. both 0, it comes from
    // w.t_2.c with size alone.
    @JvmStatic
    public fun checkWindowSizeStep(size: Int, step: Int) {
      if (size <= 0 || step <= 0) {
        val message = if (size != step) {
          A1.p_2.m("Both size ", size, step, " and step ", " must be greater than zero.")
        } else {
          w.t_2.c(size, "size ", " must be greater than zero.")
        }
        throw IllegalArgumentException(message.toString())
      }
    }

    // Copies input to output in 8192-byte chunks until read returns a negative value at end of
    // stream. A read of 0 bytes writes nothing and the loop continues. Neither stream is closed,
    // and an IOException from read stops the copy, leaving what was already written in output.
    @JvmStatic
    @Throws(IOException::class)
    public fun copyStream(input: InputStream, output: ByteArrayOutputStream) {
      val buffer = ByteArray(8192)
      var read = input.read(buffer)
      while (read >= 0) {
        output.write(buffer, 0, read)
        read = input.read(buffer)
      }
    }

    // An empty requirement list maps to the shared Nk.h_2.b instance instead of a new object;
    // otherwise the list table.e is passed to a new Nk.h_2.
    @JvmStatic
    public fun createVersionRequirementTable(table: ProtoBuf.VersionRequirementTable): Nk.h_2 {
      if (table.e.size == 0) {
        return Nk.h_2.b
      }
      val requirements = table.e
      return Nk.h_2(requirements)
    }

    // Builds an access token from the extras of a native login. The access token and the user id
    // must both be present and non-empty, otherwise null is returned. Permissions may be null and
    // are passed on as they are, the declined and expired lists are null, the source is
    // FACEBOOK_APPLICATION_SERVICE and the refresh time is the current Date().
    @JvmStatic
    public fun createAccessTokenFromNativeLogin(bundle: Bundle, applicationId: String): com.facebook.a_2? {
      val source = com.facebook.g_2.FACEBOOK_APPLICATION_SERVICE
      // Both expiry dates are read through com.facebook.internal.J_2.m with Date(0L) as the third
      // argument.
      val expires = com.facebook.internal.J_2.m(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0L))
      val permissions: ArrayList<String>? = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
      val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
      val dataAccessExpirationTime = com.facebook.internal.J_2.m(
        bundle,
        "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0L)
      )
      if (token != null && token.length != 0) {
        val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
        if (userId != null && userId.length != 0) {
          val graphDomain = bundle.getString("graph_domain")
          return com.facebook.a_2(
            token, applicationId, userId, permissions, null, null, source, expires, Date(),
            dataAccessExpirationTime, graphDomain
          )
        }
      }
      return null
    }

    // Builds an access token from a web login result bundle. A missing access_token gives null,
    // and so does a token for which com.facebook.internal.J_2.A returns true. granted_scopes,
    // denied_scopes and expired_scopes are split on commas when present and non-empty, and
    // granted_scopes replaces the permissions argument. Otherwise signed_request must be present
    // and carry a user id, or com.facebook.t_2 is thrown.
    @JvmStatic
    public fun createAccessTokenFromWebBundle(
      permissions: Collection<String>?,
      bundle: Bundle,
      source: com.facebook.g_2?,
      applicationId: String,
    ): com.facebook.a_2? {
      var grantedPermissions = permissions
      // Unlike the native flow, expires_in is read with the current Date() as the third argument,
      // while the data access expiry still uses Date(0L).
      val expires = com.facebook.internal.J_2.m(bundle, "expires_in", Date())
      val token = bundle.getString("access_token")
      if (token != null) {
        val dataAccessExpirationTime = com.facebook.internal.J_2.m(bundle, "data_access_expiration_time", Date(0L))
        val grantedScopes = bundle.getString("granted_scopes")
        if (grantedScopes != null && grantedScopes.length > 0) {
          val scopes = (tl.p_2.q1(grantedScopes, arrayOf(","), 0, 6) as Collection<String>).toTypedArray()
          grantedPermissions = Qj.p_2.V(*scopes)
        }
        val deniedScopes = bundle.getString("denied_scopes")
        val deniedPermissions: ArrayList<String>?
        if (deniedScopes != null && deniedScopes.length > 0) {
          val scopes = (tl.p_2.q1(deniedScopes, arrayOf(","), 0, 6) as Collection<String>).toTypedArray()
          deniedPermissions = Qj.p_2.V(*scopes)
        } else {
          deniedPermissions = null
        }
        val expiredScopes = bundle.getString("expired_scopes")
        val expiredPermissions: ArrayList<String>?
        if (expiredScopes != null && expiredScopes.length > 0) {
          val scopes = (tl.p_2.q1(expiredScopes, arrayOf(","), 0, 6) as Collection<String>).toTypedArray()
          expiredPermissions = Qj.p_2.V(*scopes)
        } else {
          expiredPermissions = null
        }
        if (!com.facebook.internal.J_2.A(token)) {
          val graphDomain = bundle.getString("graph_domain")
          val signedRequest = bundle.getString("signed_request")
          if (signedRequest == null || signedRequest.length == 0) {
            throw com.facebook.t_2("Authorization response does not contain the signed_request")
          }
          var userId: String? = null
          try {
            // signed_request must split into exactly two dot-separated parts; the second is
            // Base64-decoded with flags 0, read as UTF-8 JSON and its user_id taken. Any other
            // number of parts leaves userId null and leads to the exception below.
            val parts = (tl.p_2.q1(signedRequest, arrayOf("."), 0, 6) as Collection<String>).toTypedArray()
            if (parts.size == 2) {
              val data = Base64.decode(parts[1], 0)
              val charset: Charset = Charsets.UTF_8
              val payload = String(data, charset)
              userId = JSONObject(payload).getString("user_id")
            }
          } catch (e: UnsupportedEncodingException) {
            // reported below as a missing user id
          } catch (e: JSONException) {
            // reported below as a missing user id
          }
          if (userId != null) {
            return com.facebook.a_2(
              token, applicationId, userId, grantedPermissions, deniedPermissions, expiredPermissions, source, expires,
              Date(), dataAccessExpirationTime, graphDomain
            )
          }
          throw com.facebook.t_2("Failed to retrieve user_id from signed_request")
        }
      }
      return null
    }

    // Returns null unless both id_token and expectedNonce are non-empty. Any Exception from the
    // com.facebook.h_2 constructor is rethrown as com.facebook.t_2 with the same message and the
    // original as cause.
    @JvmStatic
    public fun createAuthenticationTokenFromWebBundle(bundle: Bundle, expectedNonce: String?): com.facebook.h_2? {
      val idToken = bundle.getString("id_token")
      if (idToken != null && idToken.length != 0 && expectedNonce != null && expectedNonce.length != 0) {
        try {
          return com.facebook.h_2(idToken, expectedNonce)
        } catch (e: Exception) {
          throw com.facebook.t_2(e.message, e)
        }
      }
      return null
    }

    // Returns typeProjection unchanged when there is no type parameter or the projection is
    // INVARIANT. When the parameter's I() equals the projection's a(), the projection is wrapped
    // in hl.F_2, lazily through the gl.k_2.e storage manager when c() is true and directly from
    // b() otherwise. Any other pairing builds a captured type from the Uk.c_2 constructor with
    // attributes H_2.Companion.f and wraps that.
    @JvmStatic
    public fun createCapturedIfNeeded(typeProjection: O_2, typeParameter: sk.Q_2?): O_2 {
      if (typeParameter != null && typeProjection.a() != hl.a0_2.INVARIANT) {
        if (typeParameter.I() == typeProjection.a()) {
          if (typeProjection.c()) {
            val storageManager: gl.b_2 = gl.k_2.e
            val computation = O3.g_2(typeProjection, 10)
            val lazyType = hl.y_2(storageManager, computation)
            return hl.F_2(lazyType)
          }
          val type = typeProjection.b()
          return hl.F_2(type)
        }
        val constructor = Uk.c_2(typeProjection)
        H_2.Companion.e.javaClass
        val attributes: H_2 = H_2.Companion.f
        val capturedType = Uk.a_2(typeProjection, constructor, false, attributes)
        return hl.F_2(capturedType)
      }
      return typeProjection
    }

    // Delivers translated text to virtual views. For each entry the response, its value from
    // i4.h_2.k, the text, the node found for the id, the node's a and the action stored under
    // O1.j_2.k must all be non-null; the action's b callback then receives the text as an
    // AnnotatedString. A null anywhere skips only that entry.
    @JvmStatic
    public fun onVirtualViewTranslationResponses(delegate: j1.d_2, response: LongSparseArray<*>) {
      val size = response.size()
      for (i in 0 until size) {
        val virtualViewId = response.keyAt(i)
        val translationResponse = response.get(virtualViewId) as ViewTranslationResponse?
        if (translationResponse != null) {
          val value: TranslationResponseValue? = i4.h_2.k(translationResponse)
          if (value != null) {
            val text = value.text
            if (text != null) {
              // The long key is narrowed with toInt, so only its low 32 bits select the node.
              val node = delegate.d().b(virtualViewId.toInt()) as O1.p_2?
              if (node != null) {
                val semanticsNode = node.a
                if (semanticsNode != null) {
                  val actionKey: O1.w_2 = O1.j_2.k
                  val action = semanticsNode.d.d.g(actionKey) as O1.a_2?
                  if (action != null) {
                    val callback = action.b as ck.k_2?
                    if (callback != null) {
                      callback.invoke(AnnotatedString(text.toString()))
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Returns the 53-bit significand of x as a long: the 52 stored fraction bits plus the implicit
    // leading bit of a normal value. gb.f_2.v receives isNormal(x), which is false only for NaN
    // and the infinities. Example: 1.0 has exponent 0 and fraction 0, giving 0x10000000000000,
    // that is 2^52; 0.0 reports exponent -1023 and gives 0.
    @JvmStatic
    public fun significandBits(x: Double): Long {
      gb.f_2.v("not a normal value", isNormal(x))
      val e: Int = Math.getExponent(x)
      val b: Long = java.lang.Double.doubleToRawLongBits(x)
      // The mask keeps the low 52 bits, dropping the sign bit and the 11 exponent bits.
      var result = b and 0xfffffffffffffL
      // Math.getExponent reports -1023 for zero and subnormals although their scale is that of
      // exponent -1022; shifting left by one makes result × 2^(e − 52) equal x for both kinds, as
      // the implicit bit does for normal values.
      if (e == -1023) {
        result = // subnormal, so leading digit is 0
        result shl 1
      } else {
        result = result or 0x10000000000000L // normal, so leading digit is 1
      }
      return result
    }
  }
}
