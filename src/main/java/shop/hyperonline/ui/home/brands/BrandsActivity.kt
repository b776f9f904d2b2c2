/*
 * Lists every brand the view model loads and turns a tap into a search on the product list. Each
 * new brand list replaces the grid's adapter and layout manager. The activity itself is the
 * adapter's click listener, and the loading flag shows or hides the shared loading indicator.
 */
package shop.hyperonline.ui.home.brands

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.brands.BrandsViewModel
import app.model.Brand
import app.shop.ui.BaseActivity
import app.shop.ui.MessageHost
import app.ui.binding.BrandsBinding
import home.BrandsAdapter
import network.ImageLoader
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.hyperonline.ui.productlist.ProductListActivity

/**
 * All brands in a three-column grid; a tap opens the product list of that brand.
 */
class BrandsActivity : BaseActivity(), BrandsAdapter.BrandClickListener {

    val viewModel: BrandsViewModel by viewModel()
    lateinit var binding: BrandsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrandsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { finish() }

        // A null value counts as not loading.
        viewModel.loading.observe(this) { MessageHost.MessageHostDefaults.showLoading(this, it == true) }
        viewModel.brands.observe(this) { brands ->
            with(binding.brandList) {
                visibility = View.VISIBLE
                // A new adapter is built for each emitted list, with the ImageLoader taken from
                // Koin.
                adapter = BrandsAdapter(brands, get<ImageLoader>(), this@BrandsActivity)
                layoutManager = GridLayoutManager(this@BrandsActivity, 3, GridLayoutManager.VERTICAL, false)
            }
        }
    }

    /** The brand's products: the text after "?" in its link is the search path. */
    override fun onBrandClick(brand: Brand) {
        val intent = Intent(this, ProductListActivity::class.java)
        intent.putExtra("title", brand.title)
        // For a link "list?brand=3" the parts are "list" and "brand=3", so the path is "brand=3".
        // A link without "?" gives no path extra, and only the text up to a second "?" is kept.
        val parts = brand.branch_link.split("?")
        if (parts.size > 1) intent.putExtra("path", parts[1])
        startActivity(intent)
    }

    companion object {
        @JvmField val CLASS_INIT = 0
    }
}
