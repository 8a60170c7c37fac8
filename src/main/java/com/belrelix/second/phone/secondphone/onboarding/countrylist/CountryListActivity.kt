/*
 * The layout is built in code: a full-size ListView with a centred ProgressBar over it. Both are
 * driven by one LiveData of Data states held by CountryListViewModel. The activity sets the state
 * to Loading itself before asking for the load, so the progress shows at once. The observer then
 * swaps it for the sorted list or a toast.
 */
package com.belrelix.second.phone.secondphone.onboarding.countrylist

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.newdata.domain.Data

/**
 * The countries where numbers can be had before registration, opened from the onboarding and demo
 * screens: a plain list of country names, loaded by CountryListViewModel.
 */
class CountryListActivity : AppCompatActivity() {

    private lateinit var viewModel: CountryListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listView = ListView(this)
        val progressBar = ProgressBar(this)
        setContentView(FrameLayout(this).apply {
            addView(listView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        viewModel = ViewModelProvider(this).get(CountryListViewModel::class.java)
        viewModel.data.observe(this, Observer { data ->
            progressBar.visibility = if (data is Data.Loading) View.VISIBLE else View.GONE
            when (data) {
                is Data.Success -> listView.adapter =
                    ArrayAdapter(this, android.R.layout.simple_list_item_1, data.data.sorted())
                is Data.Error -> Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show()
                else -> Unit
            }
        })
        // Only on a first start: after recreation the view model keeps its last state and LiveData
        // replays it to the new observer, so no second request is made.
        if (savedInstanceState == null) {
            viewModel.data.value = Data.Loading
            viewModel.loadData()
        }
    }
}
