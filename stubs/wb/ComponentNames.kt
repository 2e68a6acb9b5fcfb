// Firebase components under the names the minifier left (package wb): c_2 is ComponentContainer,
// d_2 ComponentFactory, q_2.a Qualified.unqualified.
package wb

import com.google.firebase.components.Qualified

/** com.google.firebase.components.ComponentContainer */
typealias c_2 = com.google.firebase.components.ComponentContainer

/** com.google.firebase.components.ComponentFactory */
typealias d_2<T> = com.google.firebase.components.ComponentFactory<T>

/** com.google.firebase.components.Qualified's factory */
object q_2 {
    /** Qualified.unqualified(type) */
    @JvmStatic
    fun <T> a(type: Class<T>): Qualified<T> = Qualified.unqualified(type)
}
