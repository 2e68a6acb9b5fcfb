package profile

import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment

/**
 * The profile screen's lazy initializer (`lazy(ProfileInitializer(fragment, kind))`). Kind 2 builds the
 * screen's mAdapter, which no file reads and no file describes: it gives nothing (null) (reading).
 */
class ProfileInitializer(val fragment: ProfileFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
