package app.plan.ui

import actions.ActionListener
import android.view.View
import app.planner2.PlannerViewModel

// What the plan page (an ActionListener) does for the banner buttons PlanBannerClickListener serves.
// No file tells more than their names, so each is the plainest form (readings, see notes14-s2c):

/** The adjust-servings banner was closed: the adapter already removed the row and counted the close. */
fun ActionListener.onAdjustServingsBannerClosed() = Unit

/** A banner's action finished: nothing more is asked of the page. */
fun ActionListener.onBannerActionDone() = Unit

/** A banner's menu button: the tap goes to the page's own click handler (onClick). */
fun ActionListener.onBannerMenuClick(view: View) = onClick(view)

/** A banner's close button: the page keeps no banner state of its own, so nothing more. */
fun ActionListener.onBannerCloseClick() = Unit

/** The planner keeps no post-notification status (no field of that name), so there is nothing to reset. */
fun PlannerViewModel.resetPostNotificationStatus() = Unit
