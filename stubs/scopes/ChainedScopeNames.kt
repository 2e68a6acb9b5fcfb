// kotlin-reflect's ChainedMemberScope's scopes under the name the minifier left (c), as the copy of
// its flattenAndCombine in jb/AppUtils reads them. The library keeps the field private, so it is read
// by reflection on the real scope.
package scopes

import java.lang.reflect.Field
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ChainedMemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

private val scopesField: Field by lazy {
    ChainedMemberScope::class.java.getDeclaredField("scopes").apply { isAccessible = true }
}

/** ChainedMemberScope.scopes: the scopes the chained scope joins, in order. */
@Suppress("UNCHECKED_CAST")
val ChainedMemberScope.c: Array<MemberScope>
    get() = scopesField.get(this) as Array<MemberScope>
