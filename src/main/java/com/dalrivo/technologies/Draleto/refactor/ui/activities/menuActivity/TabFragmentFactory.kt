package com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * Fragment factory of the main screen. The tab destinations of the nav graph name their fragment
 * classes; a tab whose class is not part of this build (its sources are still left out) gets a
 * [MissingTabFragment] that says so, instead of stopping the whole screen. Every other class is
 * built as the default factory builds it.
 */
class TabFragmentFactory : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val available = try {
            FragmentFactory.loadFragmentClass(classLoader, className)
            true
        } catch (e: Fragment.InstantiationException) {
            if (e.cause !is ClassNotFoundException) throw e
            false
        }
        if (available) {
            return super.instantiate(classLoader, className)
        }
        Log.w("MenuActivity", "tab fragment $className is not in this build")
        return MissingTabFragment().apply {
            arguments = Bundle().apply { putString(MissingTabFragment.ARG_CLASS_NAME, className) }
        }
    }
}

/**
 * Stands in the tab host for a tab whose fragment class is not in this build: shows which screen
 * is missing.
 */
class MissingTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val className = arguments?.getString(ARG_CLASS_NAME).orEmpty()
        return TextView(inflater.context).apply {
            text = "${className.substringAfterLast('.')} is not part of this build"
            gravity = Gravity.CENTER
            setTypeface(typeface, Typeface.ITALIC)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        const val ARG_CLASS_NAME = "className"
    }
}
