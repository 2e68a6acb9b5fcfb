/*
 * Shows, in a full-screen bottom sheet, the uploaded products that an activity-scoped view model
 * publishes, and opens a food description dialog when loadProductInfo is called through
 * ShippedProductItemListener. onViewCreated turns the progress group on and starts observing. Each
 * emission either refills the shared products list and attaches the adapter, or shows the empty
 * text. The adapter holds that same list and calls back through listObservers and this listener.
 * loadProductInfo fetches the full Food through the plan view model and passes it to
 * showFoodDescription.
 */
package app.bottomsheet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlanBinding
import app.compose.util.observeLiveData
import app.helpers2.DraletoHelpers
import app.ui.actions2.ViewUtils
import app.uploads.ui.ShippedProductItemListener
import app.uploads.ui.ShippedProductsAdapter
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.UploadedProduct

class ProductUploadFragment    : InjectedBottomSheet(), ShippedProductItemListener {

        private var binding: PlanBinding? = null
        /**
         * Obtained with activityViewModels, so this fragment observes the same instance as its
         * host activity and any other fragment scoped to that activity.
         */
        private val viewModel: DependencyViewModel by activityViewModels()
        /**
         * Handed to the adapter by reference. setupObservers clears and refills this same instance
         * rather than replacing it, so the adapter reads the new contents.
         */
        val products = mutableListOf<UploadedProduct>()
        /**
         * Hides the progress group once the reported position equals the product count. For
         * example, with three products a call with 3 hides it, and calls with 0 to 2 leave it
         * visible.
         */
        val listObservers:(Int) -> Unit ={
            pos ->
            if (pos==products.size){
                ViewUtils.setVisible(binding!!.progressLayout.groupProgressBarDefault,false)
            }
        }
        /**
         * Built on the first read of value, which happens on the first non-empty emission, so
         * viewLifecycleOwner is only read after the view exists.
         */
        private val adapter:Lazy<ShippedProductsAdapter> = lazy{
            ShippedProductsAdapter(products,viewLifecycleOwner,listObservers, this)
        }
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A DialogFragment's style must be set before its dialog is created, which is why this
            // happens in onCreate.
            setStyle(DialogFragment.STYLE_NORMAL,R.style.BottomSheetDialogFullscreen2)

        }


        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // attachToRoot is false because the returned root is attached by the fragment
            // framework, not here.
            val rootView = inflater.inflate(R.layout.plan_recyclerview, container, false)
            binding = PlanBinding.bind(rootView)
            return binding!!.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The progress group stays visible until an emission reaches setupObservers or
            // listObservers receives the last position.
            ViewUtils.setVisible(binding!!.progressLayout.groupProgressBarDefault,true)
            setupObservers()
        }

        override fun setupViews() {

        }

        override fun setupObservers() {
            // Bound to viewLifecycleOwner, so this observer stops when the view is destroyed and a
            // fresh one is registered on the next onViewCreated.
            viewModel.myData.observe(viewLifecycleOwner){list->
                if (list.isNotEmpty()) {
                    ViewUtils.setVisible(binding!!.emptyText, false)
                    ViewUtils.setVisible(binding!!.recyclerView, true)
                    products.clear()
                    products.addAll(list)
                    with(binding!!.recyclerView) {
                        // The layout manager and adapter are reassigned on every non-empty
                        // emission, but the adapter is the same lazy instance each time.
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = this@ProductUploadFragment.adapter.value
                        ViewUtils.setVisible(binding!!.progressLayout.groupProgressBarDefault,false)
                    }
                }else{
                    // An empty list shows only the empty text and hides both the list and the
                    // progress group.
                    ViewUtils.setVisible(binding!!.emptyText, true)
                    ViewUtils.setVisible(binding!!.recyclerView, false)
                    ViewUtils.setVisible(binding!!.progressLayout.groupProgressBarDefault,false)
                }
            }
        }

        override fun setupListeners() {


        }

    override fun loadProductInfo(product: UploadedProduct) {
        // favoriteID takes precedence over objectID. If both are empty, nothing is fetched or
        // shown.
        if (product.favoriteID.isNotEmpty()) {
            if (ViewUtils.isFragmentReady(this, this)) {
                // Favorite lookups also need the user id, so mUserViewModel must be non-null here.
                mPlanViewmodel.fetchFavoriteProduct(
                    mUserViewModel!!.userID,
                    product.favoriteID,
                    false
                )
                    .observeLiveData(viewLifecycleOwner) { response ->
                        when (response) {
                            is Response.Success -> {
                                try {
                                    // A Success whose data is not a Food throws
                                    // ClassCastException, which the catch below logs instead of
                                    // crashing.
                                    val product = response.data as Food
                                    showFoodDescription(product)
                                } catch (e: Exception) {
                                    Log.e("ERROR_FETCHING_SHIPPED_PRODUCT", "FAIL", e)
                                }
                            }

                            is Response.Error -> {
                                Log.e("ERROR_FETCHING_SHIPPED_PRODUCT", "FAIL", response.failure)
                            }
                        }
                    }
            }
        }else if (product.objectID.isNotEmpty()){
            if (ViewUtils.isFragmentReady(this, this)) {
                // Catalog products are fetched by objectID alone, with the same false flag as the
                // favorite path, and their results are handled identically.
                mPlanViewmodel.fetchProduct(
                    product.objectID,
                    false
                )
                    .observeLiveData(viewLifecycleOwner) { response ->
                        when (response) {
                            is Response.Success -> {
                                try {
                                    val product = response.data as Food
                                    showFoodDescription(product)
                                } catch (e: Exception) {
                                    Log.e("ERROR_FETCHING_SHIPPED_PRODUCT", "FAIL", e)
                                }
                            }

                            is Response.Error -> {
                                Log.e("ERROR_FETCHING_SHIPPED_PRODUCT", "FAIL", response.failure)
                            }
                        }
                    }
            }
        }
    }

    private fun showFoodDescription(item: Food) {
            // The Food is put into the new fragment's arguments as a Serializable under MEAL_ITEM.
            // The fragment is shown on parentFragmentManager, not this sheet's child manager.
            DraletoHelpers.createFoodFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MEAL_ITEM", item)
                }
            }.show(parentFragmentManager, "TAG_FOOD_DESCRIPTION")
        }
}
