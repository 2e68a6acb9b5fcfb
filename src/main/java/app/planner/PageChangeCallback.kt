package app.planner

import androidx.viewpager2.widget.ViewPager2

/**
 * The pager page-change callback the plan screen's listeners extend (PlanPageChangeListener,
 * PageChangeDispatcher): ViewPager2's own OnPageChangeCallback, so they can be registered on the
 * days and weeks pagers with registerOnPageChangeCallback.
 */
typealias PageChangeCallback = ViewPager2.OnPageChangeCallback
