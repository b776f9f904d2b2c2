/*
 * Shows a two-pane browser: a side list of sections and a list of categories, both filled by
 * observing CategoryViewModel's LiveData. onViewCreated builds the view binding by hand, then
 * routes categoriesData to showSections and sectionsData to showCategories, and each emission
 * replaces the matching adapter. A section click asks the view model for that section's
 * subcategories and moves the single selection highlight. A category click opens
 * ProductListActivity, while the edit action toggles one selected category and requests its
 * subcategories from the API. The binding and adapters are lateinit and only set after
 * onViewCreated or the first emission, so the click handlers check isInitialized before using
 * them.
 */
package shop.hyperonline.ui.category

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.m_2
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.emoji2.text.l_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model.Category
import app.shop.ui.BaseFragment
import shop.hyperonline.ui.home.search.SearchActivity
import app.ui.binding.FragmentCategoryBinding
import io.reactivex.functions.Action
import network.ImageLoader
import category.CategoriesObserver
import category.CategoryAdapter
import category.CategorySelectionObserver
import category.CategoryViewModel
import category.SearchFocusListener
import category.SectionAdapter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.hyperonline.R
import shop.hyperonline.ui.productlist.ProductListActivity

class CategoryFragment : BaseFragment(), SectionAdapter.SectionClickListener,
    CategoryAdapter.OnCategoryActionListener {

    /**
     * Koin's viewModel() returns a lazy delegate, so the view model is only created the first time
     * getViewModel reads it.
     */
    private val viewModelLazy: Lazy<CategoryViewModel> = viewModel()
    lateinit var binding: FragmentCategoryBinding
    lateinit var sectionAdapter: SectionAdapter
    lateinit var categoryAdapter: CategoryAdapter
    /**
     * Holds the section list's scroll state. onPause saves it and onResume reapplies it, so coming
     * back from another screen keeps the list where it was.
     */
    var recyclerViewState: Parcelable? = null


    override fun onPause() {
        super.onPause()
        // A null result leaves any state saved earlier in place instead of overwriting it.
        if (binding.sectionRv.layoutManager?.onSaveInstanceState() != null) {
            recyclerViewState = binding.sectionRv.layoutManager?.onSaveInstanceState()!!
        }
    }

    override fun onResume() {
        super.onResume()
        binding.searchEt.clearFocus()
        val viewModel = getViewModel()
        // Categories are only requested while no value has arrived yet, so resuming after a
        // successful load does not fetch them again.
        if (viewModel.categoriesData.value == null) {
            viewModel.loadCategories()
        }
        // On the first resume nothing has been saved yet, so nothing is restored.
        if (recyclerViewState != null) {
            val layoutManager = binding.sectionRv.layoutManager
            layoutManager?.onRestoreInstanceState(recyclerViewState)
        }
    }

    override fun onCategoryClick(category: Category, position: Int) {
        if (::categoryAdapter.isInitialized) {
            val intent = Intent(requireActivity(), ProductListActivity::class.java)
            // Only the part after the first "?" goes into the "path" extra; for example
            // "list?cat=5" gives "cat=5". If the link is null or has no "?", only the title is
            // sent.
            val path = category.catogory_link?.split("?")
            if (path != null && path.size > 1) {
                intent.putExtra("path", path[1])
            }
            intent.putExtra("title", category.title)
            startActivity(intent)
        }
    }

    override fun onCategoryEdit(category: Category, position: Int) {
        // An unselected category becomes the single selection (or clears it, see below); a
        // category that is already selected is simply cleared in the else branch.
        if (!category.isSelected) {
            // Deselect the previously selected category
            val previousId = categoryAdapter.selectedPosition
            // A selectedPosition of -1 (RecyclerView.NO_POSITION) means nothing is selected, and
            // the branches below write -1 back to mean the same.
            if (previousId != RecyclerView.NO_POSITION) {
                val previousCategory = categoryAdapter.categories[previousId]
                categoryAdapter.categories[previousId] =
                    previousCategory.copy(isSelected = false)
                categoryAdapter.notifyItemChanged(categoryAdapter.selectedPosition)
            }
            // Clicking the selected position again clears the selection, any other position gets selected
            if (categoryAdapter.selectedPosition == position) {
                val previousCategory = categoryAdapter.categories[position]
                categoryAdapter.categories[position] =
                    previousCategory.copy(isSelected = false)
                categoryAdapter.notifyItemChanged(categoryAdapter.selectedPosition)
                categoryAdapter.selectedPosition = -1
            } else {
                val previousCategory = categoryAdapter.categories[position]
                // isShowProgressbar is true only when the category has no children yet, for
                // example when childrens is null or empty, so that row can show progress while its
                // subcategories load.
                categoryAdapter.categories[position] = previousCategory.copy(
                    isSelected = true,
                    isShowProgressbar = category.childrens.isNullOrEmpty()
                )
                categoryAdapter.selectedPosition = position
                categoryAdapter.notifyItemChanged(position)
            }

            // Load the subcategories of the clicked category
            val viewModel = getViewModel()
            val id = category.id
            // The doFinally action resets loading whether the request completes, fails or is
            // disposed.
            viewModel.loading.value = true
            val subCategories = l_2.e(viewModel.apiService.getSubCategory(id))
            val onFinally = Action { viewModel.loading.value = false }
            val disposables = viewModel.disposables
            // The results go to CategoriesObserver together with the view model's disposables.
            val observer = CategoriesObserver(viewModel, disposables)
            subCategories.doFinally(onFinally).subscribe(observer)
            // Because LiveData hands its current value to a new active observer, resetting to null
            // first means the observer added next starts from null rather than from the previous
            // category's subcategories.
            viewModel.subCategoriesData.value = null
            // CategorySelectionObserver receives this fragment and the clicked position.
            viewModel.subCategoriesData.observe(viewLifecycleOwner, CategorySelectionObserver(this, position))
        } else {
            // Deselect the clicked category
            val previousCategory = categoryAdapter.categories[position]
            categoryAdapter.categories[position] =
                previousCategory.copy(isSelected = false)
            categoryAdapter.notifyItemChanged(position)
            categoryAdapter.selectedPosition = -1
        }

    }

    /**
     * Looks up each required child view in turn. missingId always holds the ID currently being
     * looked up, so the first lookup that fails is the one named in the exception. The root is
     * passed twice, as the binding root and as the coordinator layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = view as CoordinatorLayout
        var missingId = R.id.category_rv
        val categoryRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.category_rv)
        if (categoryRv != null) {
            missingId = R.id.home_toolbar
            val homeToolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.home_toolbar)
            if (homeToolbar != null) {
                missingId = R.id.main_lil
                val mainLil = ViewBindings.findChildViewById<LinearLayout>(view, R.id.main_lil)
                if (mainLil != null) {
                    missingId = R.id.search_et
                    val searchEt = ViewBindings.findChildViewById<EditText>(view, R.id.search_et)
                    if (searchEt != null) {
                        missingId = R.id.section_rv
                        val sectionRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.section_rv)
                        if (sectionRv != null) {
                            val binding = FragmentCategoryBinding(root, root, categoryRv, homeToolbar, mainLil, searchEt, sectionRv)
                            this.binding = binding
                            val searchView = binding.searchEt
                            searchView.clearFocus()
                            // Tapping the field opens SearchActivity instead of searching inside
                            // this screen.
                            searchView.setOnClickListener { startActivity(Intent(requireContext(), SearchActivity::class.java)) }
                            val focusChangeListener = SearchFocusListener(this)
                            searchView.onFocusChangeListener = focusChangeListener
                            val viewModel: CategoryViewModel = getViewModel()
                            // categoriesData drives the section list and sectionsData drives the
                            // category list.
                            viewModel.categoriesData.observe(viewLifecycleOwner) { showSections(binding, it) }
                            viewModel.sectionsData.observe(viewLifecycleOwner) { showCategories(binding, it) }
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before showCategories has created an
     * adapter.
     */
    fun requireCategoryAdapter(): CategoryAdapter = categoryAdapter

    /** The sections in the side list, the first one selected (as handlers.ClickHandler kind 3). */
    fun showSections(binding: FragmentCategoryBinding, sections: List<Category>) {
        // Each emission builds a new adapter, so the selection always resets to the first section.
        sectionAdapter = SectionAdapter(sections, get<ImageLoader>(), this)
        binding.sectionRv.adapter = sectionAdapter
        binding.sectionRv.layoutManager = LinearLayoutManager(requireContext())
        sectionAdapter.selectedPosition = 0
        // Requires at least one section, because index 0 is read and marked selected.
        sectionAdapter.sections[0] = sectionAdapter.sections[0].copy(isSelected = true)
        sectionAdapter.notifyItemChanged(0)
    }

    /** The categories of the selected section; none clears the list (as app.observers.ResultHandler kind 2). */
    fun showCategories(binding: FragmentCategoryBinding, categories: List<Category>?) {
        // A null or empty list empties the existing adapter in place. If no adapter exists yet,
        // nothing happens.
        if (categories.isNullOrEmpty()) {
            if (::categoryAdapter.isInitialized) {
                categoryAdapter.categories.clear()
                categoryAdapter.notifyDataSetChanged()
            }
        } else {
            // A new adapter starts with fresh selection state for the new categories.
            categoryAdapter = CategoryAdapter(categories, get<ImageLoader>(), this)
            binding.categoryRv.adapter = categoryAdapter
            binding.categoryRv.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    fun getViewModel(): CategoryViewModel {
        return viewModelLazy.value
    }

    /**
     * Requests the section's subcategories, then moves the highlight. For example, with section 0
     * selected, clicking 3 unselects item 0, selects item 3 and sets selectedPosition to 3.
     * Clicking the selected item clears it and then selects it again, so it stays selected.
     */
    override fun onSectionClick(section: Category, position: Int) {
        if (::sectionAdapter.isInitialized) {
            getViewModel().loadSubCategories(
                section.id
            )
            // Update the selected position and notify the adapter
            val previousSection = sectionAdapter.sections[sectionAdapter.selectedPosition]
            sectionAdapter.sections[sectionAdapter.selectedPosition] =
                previousSection.copy(isSelected = false)
            sectionAdapter.notifyItemChanged(sectionAdapter.selectedPosition)
            val clickedSection = sectionAdapter.sections[position]
            sectionAdapter.sections[position] =
                clickedSection.copy(isSelected = true)
            sectionAdapter.selectedPosition = position
            sectionAdapter.notifyItemChanged(position)
            // After the smooth scroll starts, scrollToPositionWithOffset places the clicked
            // section 8 pixels from the top of the list.
            binding.sectionRv.smoothScrollToPosition(position)
            (binding.sectionRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                position,
                8
            )
        }
    }

    companion object {
        @JvmField val r0 = 0
        const val REQUEST_CODE = 0
    }
}
