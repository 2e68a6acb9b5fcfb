/*
 * Shows a loaded update description as pages in a ViewPager2, fed in two batches. The description
 * string comes from the fragment arguments and goes to the activity-scoped view model.
 * dispatchUpdate splits that view model's LiveData result into a first batch and a held-back rest.
 * The adapter gets the first batch at once, and when the user reaches the middle page of that
 * batch, onPageChanged appends the rest. listTest is the list the adapter shows, so pendingList
 * keeps its size as the trigger reference.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription

import ui.multiAdapter.MixedListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.updatedescription.support.GeneratedHiltFragment
import dagger.hilt.android.AndroidEntryPoint
import extensions.reveal
import observers.observeLiveData
import app.updatedescription.support.UpdateDescriptionViewModel
import app.dispatch5.CheckYourEmailBinding

@AndroidEntryPoint
class UpdateDescriptionFragment : GeneratedHiltFragment() {

    var binding: CheckYourEmailBinding? = null
    /**
     * Shared with the host activity rather than tied to this fragment.
     */
    private val viewModel: UpdateDescriptionViewModel by activityViewModels()
    private val description by lazy {
        arguments?.getString("description")
    }
    private val pendingList: ArrayList<Any> = arrayListOf<Any>()
    private val loadedList: ArrayList<Any> = arrayListOf<Any>()
    private val listTest = ArrayList<Any>()

    /**
     * The update notes read as documents (SwitchObserver kind 8): their titles, bodies and image
     * addresses, index by index, as the pager's adapter shows them.
     */
    val pendingItems = ArrayList<String>()
    val loadedItems = ArrayList<String>()
    val selectedItems = ArrayList<String>()
    internal lateinit var viewpagerAdapter: MixedListAdapter
    override fun setupObservers() {
        setupFailureObserver(viewModel)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val inflated = CheckYourEmailBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setupViews, since the loaded data goes straight into
        // viewpagerAdapter.setItems and reading the lateinit before assignment would throw.
        viewpagerAdapter = MixedListAdapter(requireContext())
        binding!!.pager.apply {
            adapter = viewpagerAdapter
        }
        setupObservers()
        setupViews()
        setupListeners()
    }


    override fun setupViews() {
        binding!!.loadingLayout reveal true
        // With no description argument nothing loads and the loading layout stays shown.
        description?.let {
            viewModel.loadDescription(it).observeLiveData(viewLifecycleOwner) { items ->
                dispatchUpdate(items)
            }
        }
    }

    override fun setupListeners() {
        binding!!.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageChanged(position)
            }
        })
        binding!!.closeButton.setOnClickListener { onBackPressed() }
    }

    // Shows the first part of the pages right away and keeps the rest for later
    private fun dispatchUpdate(loaded: List<UpdateDescriptionWrapper>) {
        // Indices 0..count/4 go first: with 8 items, 0..2 puts 3 in pendingList and 5 in
        // loadedList; with none, both stay empty.
        val count = loaded.size
        loaded.forEachIndexed { index, updateDescriptionWrapper ->
            if (index in 0..(count / 4)) {
                pendingList.add(updateDescriptionWrapper)
            } else {
                loadedList.add(updateDescriptionWrapper)
            }
        }
        // ViewPager2 rejects a limit below 1, so an empty result still sets 1.
        binding!!.pager.offscreenPageLimit = loaded.size.coerceAtLeast(1)
        binding!!.loadingLayout reveal false
        listTest.clear()
        listTest.addAll(pendingList)
        viewpagerAdapter.setItems(listTest)
    }

    private fun onBackPressed() {
        requireActivity().onBackPressed()
    }

    private fun onPageChanged(position: Int) {
        // With 3 pending pages the trigger is position 1; clearing loadedList afterwards makes
        // later visits to that page append nothing.
        if (position == pendingList.size / 2) {
            listTest.addAll(loadedList)
            viewpagerAdapter.setItems(listTest)
            loadedList.clear()
        }
    }
}
