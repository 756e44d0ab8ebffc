/*
 * Shows stored cards in a RecyclerView. Each row gets the company name, the number as split by
 * Utils.divideCardNumber, a selected state from the card's flag, and company colors from
 * Utils.settingCardColor. One checkBoxFlag shows or hides the checkbox on all rows at once.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ItemCardListBinding
import kr.belravik.protector.db.entity.Card
import kr.belravik.protector.utils.Utils

class CardListAdapter(val mCtx: Context, val data: List<Card>, checkBoxFlag: Boolean) :
    RecyclerView.Adapter<CardListAdapter.CardListHolder>() {

    /**
     * Mutable and read only in onBindViewHolder, so a change shows only on rows once they are
     * bound again.
     */
    var checkBoxFlag : Boolean = checkBoxFlag

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardListHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_card_list, parent, false)
        return CardListHolder(v)
    }

    override fun onBindViewHolder(holder: CardListHolder, position: Int) {
        val card = data[position]
        holder.binding!!.itemCardListCompany.text = card.cardCompany
        holder.binding!!.itemCardListNumber.text = Utils.divideCardNumber(card.cardNumber)
        // The card's flag marks both the checkbox and the row box as selected, which keeps the two
        // in step.
        holder.binding!!.itemCardListCheckBox.isSelected = card.isFlag
        holder.binding!!.itemCardListBox.isSelected = card.isFlag


        // Both branches set visibility because a recycled holder keeps the state of the last row
        // bound to it.
        if(checkBoxFlag){
            holder.binding!!.itemCardListCheckBox.visibility = View.VISIBLE
        } else {
            holder.binding!!.itemCardListCheckBox.visibility = View.GONE
        }

        val company = card.cardCompany
        Utils.settingCardColor(company, holder.binding!!.itemCardListBorder, holder.binding!!.itemCardListImg)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CardListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding : ItemCardListBinding? = DataBindingUtil.bind(itemView)
    }



}
