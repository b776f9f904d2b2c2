/*
 * Lists the user's orders from MiscListViewModel.sales in a vertical list. Tapping an order opens
 * OrderHistoryDetailActivity with the Sale as the "data" extra, and that activity passes it to its
 * own view model. While loading, the shared MessageHost indicator is shown.
 */
package shop.hyperonline.ui.profile.oderhistory

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.misc.MiscListViewModel
import app.model.Sale
import app.productdetail.handlers.ProductDetailClickDispatcher
import app.shop.ui.BaseActivity
import app.ui.layout.SimpleListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import sales.SaleAdapter
import shop.hyperonline.R
import app.shop.ui.MessageHost

/** Order history: the user's orders (getSales); a tap opens the order detail. */
class OrderHistoryActivity : BaseActivity(), SaleAdapter.SaleClickListener {
    lateinit var binding: SimpleListBinding
    val viewModel: MiscListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleText.setText(R.string.order_history)
        binding.backButton.setOnClickListener(ProductDetailClickDispatcher(this, 9))
        // The layout manager is set once, and each sales emission only swaps the adapter.
        binding.list.layoutManager = LinearLayoutManager(this)
        viewModel.loading.observe(this) { MessageHost.MessageHostDefaults.showLoading(this, it == true) }
        // A new adapter is built for each emission, so the whole list is replaced and the scroll
        // position starts over.
        viewModel.sales.observe(this) { sales -> binding.list.adapter = SaleAdapter(sales, this) }
    }

    override fun onSaleClick(sale: Sale) {
        // The detail screen reads this extra back with getParcelableExtra.
        startActivity(Intent(this, OrderHistoryDetailActivity::class.java).putExtra("data", sale))
    }

    companion object {
        @JvmField val FLAGS = 0
    }
}
