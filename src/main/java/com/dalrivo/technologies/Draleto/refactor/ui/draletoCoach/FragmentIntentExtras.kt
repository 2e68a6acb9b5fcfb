package com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach

import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * An extra of the host activity's intent (not of the fragment's arguments), read once on first
 * use: the value under [key] when it is a [clazz], else null (absent or of another type), as
 * JavaUtils.getSerializableExtra reads it. The activity must be attached at first use.
 */
fun <T : Serializable> Fragment.lazyIntent(key: String, clazz: Class<T>): Lazy<T?> =
    lazy { JavaUtils.getSerializableExtra(requireActivity().intent, key, clazz) }
