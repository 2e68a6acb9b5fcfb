/*
 * Composes an image prompt inside a constraint scope, placing each element by a reference from
 * PermissionPromptConstraints. It shows a clickable, clipped 80f image loaded from imageSource, an
 * optional add button and an optional loading indicator. The image request uses the composition's
 * local Context, while the click action gets the constructor's context and params. The scope
 * counter b is read before the children and compared after them. onDone runs only when that
 * counter has changed.
 */
package app.ui.compose2

import android.content.Context
import platform.AndroidCompositionLocals_androidKt
import app.settings.SettingsCallbacks
import app.state.ImageSourceState
import app.ui.components.LoadingIndicator
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import T0.*

class PermissionPromptContent(
    val columnScope: k2.p_2,
    val onDone: ck.a_2,
    val imageSource: String?,
    val state: ImageSourceState,
    val isDisabled: Boolean,
    val showDivider: Boolean,
    val context: Context,
    val params: ComposeParams,
    val callbacks: SettingsCallbacks,
    val requestPermissionLauncher: androidx.activity.result.ActivityResultLauncher<String>,
) : ck.n_2 {
    override fun invoke(
        o1: Any?,
        o2: Any?,
    ): Any? {
        val composer = o1 as T0.n_2
        // c0() replaces the content only when the flag bits under 0xb equal 2 and J() is true;
        // flags 3, for example, give 1 after the xor and are drawn.
        if ((((o2 as Number).toInt() and 0xb) xor 2) == 0 && (composer as T0.s_2).J()) {
            (composer as T0.s_2).c0()
        } else {
            val scope = columnScope
            // scope.b is saved here so the check at the end can tell whether composing the
            // children changed it.
            val helpersHashCode = scope.b
            scope.e()
            val composerImpl = composer as T0.s_2
            composerImpl.i0(1339209711)
            // Three references are taken from the child scope in order, for the image, the add
            // button and the loading indicator.
            val childScope = scope.d().d as k2.p_2
            val imageRef = childScope.c()
            val addRef = childScope.c()
            val loadingRef = childScope.c()
            val localContext = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            val requestBuilder = w6.h_2(localContext)
            val source = imageSource
            // An empty source falls back to the "image not found" drawable
            requestBuilder.c = if (source != null) {
                if (source.length == 0) R.drawable.imagenotfound else source
            } else {
                null
            }
            requestBuilder.c(true)
            val imageRequest = requestBuilder.b()
            // The imagenotfound painter is passed to the image call as well, alongside a request
            // that may itself point at that drawable.
            val painter = y1.c_2.i0(R.drawable.imagenotfound, composerImpl, 0)
            val contentDescription = y7.c_2.N(composerImpl, R.string.cd_placeholder_blurred_food)
            val contentScale = E1.j_2.a
            val modifier = h1.o_2.d
            val imageModifier = k2.p_2.a(modifier, imageRef, PermissionPromptConstraints.image)
            val params = this.params
            val context = this.context
            // Modifier order: constraint placement, then the click handler, then size 80f, then
            // clipping to x0.f_2.a.
            val clippedModifier = a.a_2.D(
                androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.a_2.f(
                        imageModifier,
                        null,
                        ImageClickAction(source, context, params, 0),
                        15,
                    ),
                    80f,
                ),
                x0.f_2.a,
            )
            val callbacks = this.callbacks
            // Two ImageStateCallback instances, kinds 0 and 1, share the same callbacks object.
            m6.n_2.b(
                imageRequest,
                contentDescription,
                clippedModifier,
                painter,
                null,
                ImageStateCallback(callbacks, 0),
                ImageStateCallback(callbacks, 1),
                contentScale,
                composerImpl,
                4104,
                64112,
            )
            composerImpl.i0(-1203676263)
            // The add button appears only for editable state when isDisabled is false; it is
            // 22.86f in size and its click goes to AddButtonClickAction with the permission
            // launcher.
            if (state.canEdit && !isDisabled) {
                val alignment = h1.c_2.l
                val addModifier = k2.p_2.a(modifier, addRef, PermissionPromptConstraints.addButton)
                val launcher = requestPermissionLauncher
                val sizedModifier = androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.a_2.f(addModifier, null, AddButtonClickAction(launcher, 0), 15),
                    22.86f,
                )
                com.bumptech.glide.c_2.b(
                    y1.c_2.i0(R.drawable.add_circle, composerImpl, 0),
                    "add",
                    sizedModifier,
                    alignment,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    3128,
                    112,
                )
            }
            // Three i0 calls and three r(false) calls appear: this one and the next two follow, in
            // turn, the i0 before the add button, the one before the loading indicator and the one
            // at the start.
            composerImpl.r(false)
            composerImpl.i0(-1203655027)
            // The 30f LoadingIndicator is shown only when showDivider is true.
            if (showDivider) {
                LoadingIndicator.show(
                    k2.p_2.a(
                        androidx.compose.foundation.layout.c_2.p(modifier, 30f),
                        loadingRef,
                        PermissionPromptConstraints.loading,
                    ),
                    composerImpl,
                    0,
                )
            }
            composerImpl.r(false)
            composerImpl.r(false)
            // onDone runs only if scope.b now differs from the value saved before the children
            // were composed.
            if (scope.b != helpersHashCode) {
                onDone.invoke()
            }
        }
        return Unit
    }
}
