/*
 * Builds a PIN pad in a RecyclerView from a list of ints. Values 10 and 11 show images, the logo
 * and a clear icon, and other values appear as number text. Each row hides whichever of its text
 * and image views it does not use.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ItemCardPasswordPinBinding

class CardPasswordPinListAdapter(val mCtx: Context, val data: List<Int>) : RecyclerView.Adapter<CardPasswordPinListAdapter.CardPasswordPinListHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardPasswordPinListHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_card_password_pin, parent, false)
        return CardPasswordPinListHolder(v)
    }

    override fun onBindViewHolder(holder: CardPasswordPinListHolder, position: Int) {
        val pin = data[position]
        // Example: pin 7 shows the text "7" with the image gone, and pin 10 hides the text and
        // shows the logo. Negative values count as digits too, so -1 is shown as the text "-1".
        val flag = pin >= 10

        // Visibility is set on every bind because a recycled holder may last have shown the other
        // view.
        holder.binding!!.itemCardPasswordPin.visibility = if(flag) View.GONE else View.VISIBLE
        holder.binding!!.itemCardPasswordImage.visibility = if(flag) View.VISIBLE else View.GONE

        when(pin){
            10 -> {
                holder.binding!!.itemCardPasswordImage.setImageDrawable(AppCompatDrawableManager.get().getDrawable(mCtx, R.drawable.img_pw_logo))
            }
            11 -> {
                holder.binding!!.itemCardPasswordImage.setImageDrawable(AppCompatDrawableManager.get().getDrawable(mCtx, R.drawable.icon_pw_clear))
            }
            else -> {
                holder.binding!!.itemCardPasswordPin.text = pin.toString()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CardPasswordPinListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding : ItemCardPasswordPinBinding? = DataBindingUtil.bind(itemView)
    }



}
