/*
 * Shows the order list screen: initData starts the view model's load, attaches a vertical list
 * with an OrderAdapter, and pushes each list the view model posts into that adapter; the title
 * bar's left icon closes the screen.
 */
package io.legado.app.ui.pay.order

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityOrderBinding

class OrderActivity : VMBaseActivity<ActivityOrderBinding, OrderViewModel>() {
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityOrderBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModels<OrderViewModel>()
    val adapter = OrderAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        // The load runs in the background, so results arrive later through the observer below.
        viewModel.init()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.orders.observe(this) { orders ->
            adapter.setItems(orders)
        }

        binding.commonTitleBar.leftIcon.setOnClickListener {
            finish()
        }
    }
}
