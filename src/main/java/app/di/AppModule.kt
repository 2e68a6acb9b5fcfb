package app.di

import com.dalrivo.technologies.Draleto.refactor.core.services.Noti

/**
 * What the application component offers besides its providers: it is an ApplicationComponent and
 * it injects the notification receiver, which is built by the system and not by the component.
 */
interface AppModule : ApplicationComponent {
    fun injectNotificationDependencies(noti: Noti)
}
