/*
 * Feeds a list of countries to a spinner and also acts as its selection listener, so one object
 * serves as both the spinner's adapter and its listener. getView reuses recycled rows through a
 * holder kept in the view's tag, and the holder draws the flag with Picasso and the name as text.
 * Selection maps the position back to a list entry and hands it to the callback.
 */
package com.belrelix.second.phone.secondphone.tariff

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.databinding.ItemTariffSpinnerBinding

import com.squareup.picasso.Picasso

class TariffSpinnerAdapter(
    context: Context,
    val list: List<TariffCountryModel>,
    private val onItemSelected: (TariffCountryModel?) -> Unit
) : BaseAdapter(), AdapterView.OnItemSelectedListener {

    private val inflater = LayoutInflater.from(context)

    data class TariffHolder(
        val binding: ItemTariffSpinnerBinding
    ) {
        fun bindTo(item: TariffCountryModel) {
            with(binding) {
                // A flagResId of 0 means no flag; the image is cleared so a reused row does not
                // keep the previous country's flag.
                if (item.flagResId != 0) {
                    Picasso.get().load(item.flagResId).into(itemTariffImg)
                } else {
                    itemTariffImg.setImageDrawable(null)
                }
                itemTariffText.text = item.displayName
            }
        }
    }

    //AdapterView.OnItemSelectedListener area
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // getOrNull turns an out-of-range position into null, so the callback must accept null.
        onItemSelected(list.getOrNull(position))
    }

    /**
     * Losing the selection does not notify the callback.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}


    //Adapter area
    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    /**
     * Item ids are just positions, so they are not stable if the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val model = getItem(position) as TariffCountryModel
        val holder: TariffHolder
        val view = if (convertView != null) {
            // Relies on every recycled view having been inflated below, where its tag is set to a
            // TariffHolder.
            holder = convertView.tag as TariffHolder
            convertView
        } else {
            val resultView = inflater.inflate(R.layout.item_tariff_spinner, parent, false)
            holder = TariffHolder(ItemTariffSpinnerBinding.bind(resultView))
            resultView.tag = holder

            resultView
        }

        holder.bindTo(model)

        return view
    }
}
