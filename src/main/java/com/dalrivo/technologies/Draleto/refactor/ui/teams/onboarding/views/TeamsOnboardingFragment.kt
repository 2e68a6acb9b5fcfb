/*
 * Shows a three-page onboarding carousel. onCreateView checks that every required child view
 * exists and builds a binding from them. onViewCreated then fills the parallel titles and
 * imageResIds lists, choosing the drawable set by the user's language, and copies them into the
 * pager's adapter. The order matters: viewpagerAdapter is a lateinit field that throws if read
 * before it is assigned, and updateParams reads it. A click on fourthView moves the pager forward
 * one page until the last title.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views

import app.ui.picker.MultiTypeAdapter
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import bindings.CrashReportManager
import com.dalrivo.technologies.Draleto.R
import me.relex.circleindicator.CircleIndicator3
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import viewmodel.TeamsViewModel

class TeamsOnboardingFragment : BaseFragment() {
        /**
         * Holds the views found in onCreateView. Every later method reads it with !!, so it must
         * be set before onViewCreated runs.
         */
        var binding: CrashReportManager? = null
        private val viewModel: TeamsViewModel by viewModels()

        private lateinit var viewpagerAdapter: MultiTypeAdapter
        /**
         * Parallel to imageResIds: index i of both lists describes the same page, so entries must
         * be added together through addPage.
         */
        val titles: ArrayList<String> = ArrayList()
        private val imageResIds: ArrayList<Int> = ArrayList()

        /**
         * Appends to both lists in one call, so their sizes stay equal.
         */
        fun addPage(
            @DrawableRes imageResId: Int,
            title: String
        ) {
            titles.add(title)
            imageResIds.add(imageResId)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val view = inflater.inflate(R.layout.fragment_onboarding_teams, container, false)
            // Tracks the id of the view being looked up, reported if it is missing
            var missingId = 2131362948
            // Each lookup runs only if the previous one found its view. The first miss leaves
            // missingId on that id and falls through to the exception below.
            val contentLayout = ViewBindingUtils.findChildViewById(view, 2131362948) as ConstraintLayout?
            if (contentLayout != null) {
                missingId = 2131363879
                if ((ViewBindingUtils.findChildViewById(view, 2131363879) as ImageView?) != null) {
                    missingId = 2131364069
                    val indicator = ViewBindingUtils.findChildViewById(view, 2131364069) as CircleIndicator3?
                    if (indicator != null) {
                        missingId = 2131364079
                        val imageView = ViewBindingUtils.findChildViewById(view, 2131364079) as ImageView?
                        if (imageView != null) {
                            missingId = 2131365890
                            val textView = ViewBindingUtils.findChildViewById(view, 2131365890) as TextView?
                            if (textView != null) {
                                missingId = 2131366011
                                if ((ViewBindingUtils.findChildViewById(view, 2131366011) as TextView?) != null) {
                                    missingId = 2131366149
                                    val secondTextView = ViewBindingUtils.findChildViewById(view, 2131366149) as TextView?
                                    if (secondTextView != null) {
                                        missingId = 2131367034
                                        val pager = ViewBindingUtils.findChildViewById(view, 2131367034) as ViewPager2?
                                        if (pager != null) {
                                            // This is reached only when all eight lookups
                                            // succeeded. The binding keeps the root plus six
                                            // children; two lookups only confirm that a view is
                                            // present.
                                            val root = view as ConstraintLayout
                                            binding = CrashReportManager(root, contentLayout, indicator, imageView, textView,
                                                secondTextView, pager)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id of the first missing view into a readable name for the
            // message, so this method never returns without a full binding.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
        ) {
            super.onViewCreated(view, savedInstanceState)
            // Pads the root by the system bar insets so content is not drawn under the bars.
            // Returning the insets unconsumed lets child views receive them too.
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root as ConstraintLayout) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }

            // onViewCreated runs again when the view is recreated, but the fragment keeps its
            // lists. Without clearing, the pager would grow from three pages to six.
            titles.clear()
            imageResIds.clear()
            // The value is uppercased, so "en" and "En" both become "EN" and pick the _eng
            // drawables. A null user model or language falls to the else branch. Titles come from
            // the same strings in both branches.
            val language = mUserViewModel?.language?.uppercase()
            if (language == "EN") {
            addPage(R.drawable.onboarding_create_team_eng, getString(R.string.onboarding_main_slide1_title))
                addPage(R.drawable.onboarding_invite_team_eng, getString(R.string.onboarding_main_slide2_title))
                addPage(R.drawable.onboarding_unlock_benefits_eng, getString(R.string.onboarding_main_slide3_title))
            } else {
                addPage(R.drawable.onboarding_create_team, getString(R.string.onboarding_main_slide1_title))
                addPage(R.drawable.onboarding_invite_team, getString(R.string.onboarding_main_slide2_title))
                addPage(R.drawable.onboarding_unlock_benefits, getString(R.string.onboarding_main_slide3_title))
            }
            // The adapter is created before setupViews because updateParams writes into it.
            viewpagerAdapter = MultiTypeAdapter(requireContext())
            (binding!!.seventhView as ViewPager2).adapter = viewpagerAdapter

            setupViews()
            setupListeners()
        }

        /**
         * Runs after the adapter is attached, so the pager and its page count are ready.
         */
        override fun setupListeners() {
            (binding!!.seventhView as ViewPager2).registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {},
            )

            (binding!!.fourthView as ImageView).setOnClickListener {
                val pager = binding!!.seventhView as ViewPager2
                val currentItem = pager.currentItem
                // With three titles the valid indexes are 0 to 2. From page 1 a tap moves to page
                // 2; on page 2 it does nothing.
                if (currentItem < titles.size - 1) {
                    pager.currentItem = currentItem + 1
                }
            }
        }

        /**
         * Copies the collected pages into the adapter and links the indicator to the pager.
         */
        override fun setupViews() {
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root as ConstraintLayout) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }

            updateParams(imageResIds, titles)

            (binding!!.thirdView as CircleIndicator3).setViewPager(binding!!.seventhView as ViewPager2)
        }

        private fun updateParams(
            images: ArrayList<Int>,
            titles: ArrayList<String>
        ) {
            // The titles parameter shadows the field of the same name. The adapter's own lists are
            // cleared and refilled in place rather than replaced, and notifyDataSetChanged makes
            // the pager rebind every page.
            val titleList = viewpagerAdapter.titles as ArrayList<String>
            val imageList = viewpagerAdapter.images as ArrayList<Int>
            titleList.clear()
            imageList.clear()

            titleList.addAll(titles)
            imageList.addAll(images)
            viewpagerAdapter.notifyDataSetChanged()
        }

        override fun setupObservers() {
        }

    }
