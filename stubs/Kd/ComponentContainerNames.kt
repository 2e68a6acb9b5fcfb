// Firebase's ComponentContainer as the decompiled component factories cast it (Kd.q0_2), with f
// its setOf(Qualified).
package Kd

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

/** com.google.firebase.components.ComponentContainer */
typealias q0_2 = ComponentContainer

/** ComponentContainer.setOf(qualified) */
fun <T> ComponentContainer.f(qualified: Qualified<T>): Set<T> = setOf(qualified)
