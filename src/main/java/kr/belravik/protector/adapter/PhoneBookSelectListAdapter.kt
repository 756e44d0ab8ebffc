/*
 * Lists the names of chosen phone book entries, one row per PhoneBookModel in data.
 * onCreateViewHolder inflates item_phone_book_select, the holder binds it once, and
 * onBindViewHolder writes only the entry's name into that binding.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import kr.belravik.protector.R
import kr.belravik.protector.data.model.PhoneBookModel
import kr.belravik.protector.databinding.ItemPhoneBookSelectBinding

class PhoneBookSelectListAdapter(val mCtx: Context, val data: ArrayList<PhoneBookModel>) : RecyclerView.Adapter<PhoneBookSelectListAdapter.PhoneBookSelectListHolder>() {
    inner class PhoneBookSelectListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The bind code dereferences this binding with !!, so item_phone_book_select has to be a
         * data-binding layout.
         */
        var binding: ItemPhoneBookSelectBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onBindViewHolder(holder: PhoneBookSelectListHolder, position: Int) {
        // Only the name is shown; the model's other fields are not written into this row.
        holder.binding!!.itemPhoneBookSelectName.text = data[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneBookSelectListHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_phone_book_select, parent, false)
        return PhoneBookSelectListHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count follows data's current size, so list changes appear on screen once the
        // adapter is notified of them.
        return data.size
    }
}
