/*
 * Inflates layout/fragment_account and exposes its two compose views so AccountFragment can set
 * the plan row's content and the account's. Both inflate and bind lead to the same constructor,
 * and the lookup throws as soon as either view id is missing, so a partly built binding is never
 * returned.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progress.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dalrivo.technologies.Draleto.R

/** View binding for layout/fragment_account.xml: the plan row's compose view and the account's. */
class FragmentAccountBinding private constructor(
    private val rootView: LinearLayout,
    val composeView: ComposeView,
    val accountView: ComposeView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAccountBinding {
            // The root is inflated with attachToParent false, and this method adds it itself only
            // when asked; with a null parent and true, nothing is added.
            val root = inflater.inflate(R.layout.fragment_account, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Looks the compose views up by id; throws when the layout lacks one. */
        @JvmStatic
        fun bind(rootView: View): FragmentAccountBinding {
            // Both ids are searched under the root; find throws with the missing id's resource
            // name.
            val composeView = find(rootView, R.id.account_plan_compose_view)
            val accountView = find(rootView, R.id.account_compose_view)
            // The layout's root must be a LinearLayout, or this cast throws.
            return FragmentAccountBinding(rootView as LinearLayout, composeView, accountView)
        }

        private fun find(rootView: View, id: Int): ComposeView =
            ViewBindings.findChildViewById<ComposeView>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
