/*
 * Shows phone book entries as rows of name and phone, one row per PhoneBookModel in data. A row's
 * selected state comes from the model's isCheckFlag. choiceType decides the check view's
 * visibility: "single" hides it and any other value shows it.
 */
package kr.belravik.protector.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import kr.belravik.protector.R
import kr.belravik.protector.data.model.PhoneBookModel
import kr.belravik.protector.databinding.ItemPhoneBookBinding

/**
 * choiceType can be reassigned, but rows already on screen keep the visibility from their last
 * bind until they are bound again.
 */
class PhoneBookListAdapter(val data: List<PhoneBookModel>, var choiceType: String) : RecyclerView.Adapter<PhoneBookListAdapter.PhoneBookListHolder>() {
    inner class PhoneBookListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemPhoneBookBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onBindViewHolder(holder: PhoneBookListHolder, position: Int) {
        val model = data[position]
        holder.binding!!.itemPhoneBookName.text = model.name
        holder.binding!!.itemPhoneBookPhone.text = model.phone
        // The row reflects isCheckFlag only at bind time, so a changed flag shows once that row is
        // rebound.
        holder.binding!!.itemPhoneBookLayout.isSelected = model.isCheckFlag
        holder.binding!!.itemPhoneBookCheck.visibility = if (choiceType == "single") View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneBookListHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_phone_book, parent, false)
        return PhoneBookListHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
