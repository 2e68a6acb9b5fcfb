// Names the minifier left for androidx.navigation's NavType (package g5), for util/AppUtils.kt's
// fromArgType: T_2 is NavType, its companion's types are the one-letter values below, and O_2 ... S_2
// make the parcelable, serializable and enum types for a class the code loaded by name.
@file:Suppress("UNCHECKED_CAST")

package g5

import android.os.Parcelable
import androidx.navigation.NavType
import java.io.Serializable

/** androidx.navigation.NavType */
typealias T_2<T> = NavType<T>

/** NavType.IntType */
val NavType.Companion.b: NavType<Int> get() = NavType.IntType

/** NavType.ReferenceType */
val NavType.Companion.c: NavType<Int> get() = NavType.ReferenceType

/** NavType.IntArrayType */
val NavType.Companion.d: NavType<IntArray?> get() = NavType.IntArrayType

/** NavType.LongType */
val NavType.Companion.e: NavType<Long> get() = NavType.LongType

/** NavType.LongArrayType */
val NavType.Companion.f: NavType<LongArray?> get() = NavType.LongArrayType

/** NavType.FloatType */
val NavType.Companion.g: NavType<Float> get() = NavType.FloatType

/** NavType.FloatArrayType */
val NavType.Companion.h: NavType<FloatArray?> get() = NavType.FloatArrayType

/** NavType.BoolType */
val NavType.Companion.i: NavType<Boolean> get() = NavType.BoolType

/** NavType.BoolArrayType */
val NavType.Companion.j: NavType<BooleanArray?> get() = NavType.BoolArrayType

/** NavType.StringType */
val NavType.Companion.k: NavType<String?> get() = NavType.StringType

/** NavType.StringArrayType */
val NavType.Companion.l: NavType<Array<String>?> get() = NavType.StringArrayType

/** NavType.ParcelableArrayType(type): type must be a Parcelable class. */
fun O_2(type: Class<*>): NavType<*> = NavType.ParcelableArrayType(type as Class<Parcelable>)

/** NavType.ParcelableType(type): type must be a Parcelable class. */
fun P_2(type: Class<*>): NavType<*> = NavType.ParcelableType(type as Class<Parcelable>)

/** NavType.SerializableArrayType(type): type must be a Serializable class. */
fun Q_2(type: Class<*>): NavType<*> = NavType.SerializableArrayType(type as Class<Serializable>)

/** NavType.EnumType(type): type must be an enum class. */
fun N_2(type: Class<*>): NavType<*> = NavType.EnumType(type as Class<Enum<*>>)

/** NavType.SerializableType(type): type must be a Serializable class. */
fun S_2(type: Class<*>): NavType<*> = NavType.SerializableType(type as Class<Serializable>)

/** androidx.navigation.NavController */
typealias H_2 = androidx.navigation.NavController
