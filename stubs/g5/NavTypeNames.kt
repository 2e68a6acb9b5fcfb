// Names the minifier left for androidx.navigation's NavType factories (package g5), for util/AppUtils.kt's
// fromArgType: O_2 ... S_2 make the parcelable, serializable and enum types for a class the code loaded
// by name.
@file:Suppress("UNCHECKED_CAST")

package g5

import android.os.Parcelable
import androidx.navigation.NavType
import java.io.Serializable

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
