package category;

import static org.junit.Assert.assertEquals;

import androidx.emoji2.text.l_2;

import app.model.Category;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import shop.hyperonline.ShopServerTest;

/** The category tab's view model against the stand-in server: sections, categories, sub-categories. */
public class CategoryViewModelTest extends ShopServerTest {

    private static List<String> titles(List<Category> categories) {
        List<String> out = new ArrayList<>();
        for (Category category : categories) out.add(category.getTitle());
        return out;
    }

    @Test
    public void opensWithTheSectionsAndTheFirstSectionsCategories() {
        CategoryViewModel viewModel = new CategoryViewModel(api());
        await(() -> viewModel.sectionsData.getValue() != null);
        assertEquals(List.of("Groceries", "Dairy and drinks"), titles(viewModel.categoriesData.getValue()));
        assertEquals(List.of("Rice and grains", "Oils"), titles(viewModel.sectionsData.getValue()));
    }

    @Test
    public void aTappedSectionShowsItsCategoriesAndATappedCategoryItsSubCategories() {
        CategoryViewModel viewModel = new CategoryViewModel(api());
        await(() -> viewModel.sectionsData.getValue() != null);

        viewModel.loadSubCategories(2);
        await(() -> titles(viewModel.sectionsData.getValue()).contains("Dairy"));
        assertEquals(List.of("Dairy", "Drinks"), titles(viewModel.sectionsData.getValue()));

        // What CategoryFragment does on a category tap.
        l_2.e(viewModel.apiService.getSubCategory(20)).subscribe(new CategoriesObserver(viewModel, viewModel.disposables));
        await(() -> viewModel.subCategoriesData.getValue() != null);
        assertEquals(List.of("Milk", "Cheese"), titles(viewModel.subCategoriesData.getValue()));
    }
}
