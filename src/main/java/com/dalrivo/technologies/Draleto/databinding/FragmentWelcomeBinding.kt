/*
 * Binds the welcome layout. bind looks up seven child views in a fixed order and, if all are
 * found, builds the binding with the ConstraintLayout root in both rootView and container. The
 * three-argument inflate is the only one here: it creates the tree, attaches it when asked, then
 * delegates to bind. @JvmStatic exposes both factories as static methods to Java callers.
 */
package com.dalrivo.technologies.Draleto.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dalrivo.technologies.Draleto.R

/**
 * View binding for layout/fragment_welcome.xml (the welcome screen, WelcomeFragment): the root, which
 * is also the container the click handlers disable, and the views WelcomeFragment and its handlers
 * in app/observers reach by id.
 */
class FragmentWelcomeBinding(
    val rootView: ConstraintLayout,
    val container: ConstraintLayout,
    val headerLayout: ConstraintLayout,
    val languageEs: TextView,
    val languageEn: TextView,
    val logoView: ImageView,
    val titleText: TextView,
    val button: Button,
    val subtitleText: TextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWelcomeBinding {
            val root = inflater.inflate(R.layout.fragment_welcome, parent, false)
            // Unlike the Java bindings, a null parent with attachToParent true is skipped rather
            // than throwing, and the view comes back unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Looks up every view by id; the first one missing throws with its resource name. */
        @JvmStatic
        fun bind(rootView: View): FragmentWelcomeBinding {
            // id is set before each lookup, so when one fails the throw below reports exactly the
            // id that was missing.
            var id = R.id.headerLayout
            run {
                // return@run leaves only the run block, not bind, so a missing view falls through
                // to the throw; the full set returns from bind directly below.
                val headerLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: return@run
                id = R.id.languageEs
                val languageEs = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.languageEn
                val languageEn = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.logoView
                val logoView = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
                id = R.id.titleText
                val titleText = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                id = R.id.button
                val button = ViewBindings.findChildViewById<Button>(rootView, id) ?: return@run
                id = R.id.subtitleText
                val subtitleText = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
                // container is not looked up: the root fills both the rootView and container
                // slots, and the cast throws ClassCastException if the root is not a
                // ConstraintLayout.
                val root = rootView as ConstraintLayout
                return FragmentWelcomeBinding(root, root, headerLayout, languageEs, languageEn, logoView, titleText, button, subtitleText)
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
