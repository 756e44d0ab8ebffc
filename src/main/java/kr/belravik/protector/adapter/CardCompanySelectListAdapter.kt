/*
 * Lists card company names from a fixed string array in a RecyclerView, one
 * item_card_company_select row per entry, with the row count taken from the array size.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ItemCardCompanySelectBinding

class CardCompanySelectListAdapter(val mCtx: Context, val data: Array<String>) : RecyclerView.Adapter<CardCompanySelectListAdapter.CardCompanySelectListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardCompanySelectListHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_card_company_select, parent, false)
        return CardCompanySelectListHolder(v)
    }

    override fun onBindViewHolder(holder: CardCompanySelectListHolder, position: Int) {
        val company = data[position]
        // The !! relies on the row layout being a data-binding layout, because bind returns null
        // otherwise.
        holder.binding!!.itemCardCompanySelect.text = company
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CardCompanySelectListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder creates its binding once and reuses it for every row recycled into it.
         */
        var binding : ItemCardCompanySelectBinding? = DataBindingUtil.bind(itemView)
    }


}
