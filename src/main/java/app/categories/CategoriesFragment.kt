/*
 * Shows a searchable list of category names from a string-array resource inside a bottom-sheet
 * styled dialog fragment. onViewCreated builds the RecyclerView adapter first. setupViews then
 * fills it with the full list, and setupListeners wires the search field. Every keystroke reaches
 * filterCategories through SearchTextWatcher, and the Enter key runs the same filter while also
 * hiding the keyboard. All view access goes through the nullable binding with !!, so each of these
 * calls throws if binding is null.
 */
package app.categories

import app.text.normalizeText
import app.ui.actions2.ViewUtils
import app.ui.picker.MultiTypeAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrivo.technologies.Draleto.R
import widget.CategoriesBinding

class CategoriesFragment : BaseFragment2() {

    /**
     * Assigned in onViewCreated before setupViews runs; setupViews calls updateItems on it, which
     * would throw if that order were swapped.
     */
    lateinit var rvCategoriesAdapter : MultiTypeAdapter
    var binding: CategoriesBinding? = null

    /**
     * Loaded on first access, which needs the fragment's resources, so it is first read in
     * setupViews; it also backs the empty-query case.
     */
    private val categories : List<String> by lazy {
        getResources().getStringArray(R.array.categories_array).toList()
    }
    val searchWatcher = SearchTextWatcher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = R.style.AppBottomSheetDialogTheme
        // setStyle only takes effect before the dialog is created, hence it is called here in
        // onCreate.
        setStyle(STYLE_NORMAL, style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoriesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configuración del RecyclerView
        rvCategoriesAdapter = MultiTypeAdapter(binding!!.root.context, this)
        val linearLayoutManager = LinearLayoutManager(binding!!.root.context)
        binding!!.categoriesList.layoutManager = linearLayoutManager
        binding!!.categoriesList.adapter = rvCategoriesAdapter
        // Otros setups
        setupViews()
        setupListeners()
    }

    override fun setupViews(){
        // Show or hide clear button based on search input
        ViewUtils.setVisible(binding!!.clearButton, !binding!!.searchInput.text.isNullOrEmpty())
        rvCategoriesAdapter.updateItems(categories)
    }

    override fun setupListeners() {
        binding!!.searchInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP){
                binding!!.searchInput.isCursorVisible = true
                v.performClick()
            }
            // Returning false lets the EditText still handle the touch itself, so focus and cursor
            // placement work as usual.
            false
        }

        binding!!.searchInput.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER){
                binding!!.searchInput.isCursorVisible = false
                ViewUtils.hideKeyboard(this)
                filterCategories(true)
                return@setOnKeyListener true
            }
            false
        }

        binding!!.searchInput.addTextChangedListener(searchWatcher)

        binding!!.clearButton.setOnClickListener {
            // Setting the text to null fires SearchTextWatcher, which refilters with an empty
            // query and so restores the full list.
            binding!!.searchInput.text = null
            ViewUtils.setVisible(binding!!.clearButton, false)
            binding!!.searchInput.isCursorVisible = true
            ViewUtils.hideKeyboard(this)
        }
    }

    override fun setupObservers() {
    }

    fun filterCategories(clearFocus : Boolean){
        val currentQuery = binding!!.searchInput.text?.toString()
        val filteredItems = ArrayList<String>()
        if (currentQuery.isNullOrEmpty()) {
            filteredItems.addAll(categories)
        } else {
            val searchQuery = currentQuery.lowercase()
            val filteredIds = ArrayList<String>()
            // Both sides are lowercased, trimmed and passed through normalizeText with the same
            // arguments, then matched as a substring, so case and surrounding spaces of either
            // string do not matter.
            val temp =  categories.filter {
                it.lowercase().trim().normalizeText(7, false).contains(searchQuery.trim().normalizeText(7, false))
            }
            filteredIds.addAll(temp)
            filteredItems.addAll(filteredIds)
        }
        rvCategoriesAdapter.updateItems(filteredItems)
        // Only the Enter path passes true; while typing, the keyboard and cursor stay as they are.
        if (clearFocus){
            binding!!.searchInput.isCursorVisible = false
            ViewUtils.hideKeyboard(this)
        }
    }


    /**
     * Refilters on every text change with clearFocus false, so the keyboard stays open while
     * typing; the other two callbacks do nothing.
     */
    class SearchTextWatcher(private val categoryFragment: CategoriesFragment) : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            categoryFragment.filterCategories(clearFocus = false)
        }

        override fun afterTextChanged(p0: Editable?) {
        }
    }

}
