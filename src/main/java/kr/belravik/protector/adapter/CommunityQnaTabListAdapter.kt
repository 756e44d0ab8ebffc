/*
 * Renders question category tabs, where the flagged entry is shown bold and selected, with an
 * underline sized to its tag text. Text and state are set at bind time. The tag's width is only
 * known after layout, so a one-shot global layout listener resizes the underline once the tag has
 * been measured.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kr.belravik.protector.R
import kr.belravik.protector.data.model.CommunityMainListModel
import kr.belravik.protector.databinding.ItemCommunityQnaTabBinding

class CommunityQnaTabListAdapter(val mCtx : Context, val data : ArrayList<CommunityMainListModel.QnaTagList>) : RecyclerView.Adapter<CommunityQnaTabListAdapter.CommunityQnaTabListHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityQnaTabListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community_qna_tab, parent, false)
        return CommunityQnaTabListHolder(view)
    }

    override fun onBindViewHolder(holder: CommunityQnaTabListHolder, position: Int) {
        holder.binding!!.itemCommunityQnaTabTag.text = data[position].categoryName
        // A null typeface keeps the default font family and only switches the style between bold
        // and normal.
        holder.binding!!.itemCommunityQnaTabTag.setTypeface(null, if(data[position].flag) Typeface.BOLD else Typeface.NORMAL)
        holder.binding!!.itemCommunityQnaTab.isSelected = data[position].flag

        // Once laid out, size the underline to the tag's width
        holder.binding!!.itemCommunityQnaTabTag.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removing the listener first makes it run only once per registration instead of
                // on every later layout pass.
                holder.binding!!.itemCommunityQnaTabTag.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val layoutParams = holder.binding!!.itemCommunityQnaTabLine.layoutParams
                // Pins the line to its current measured height, so the new params change only its
                // width.
                layoutParams.height = holder.binding!!.itemCommunityQnaTabLine.height
                // The underline is 10 px wider than the tag; for example, a 120 px tag gives a 130
                // px line.
                layoutParams.width = holder.binding!!.itemCommunityQnaTabTag.width+10
                holder.binding!!.itemCommunityQnaTabLine.layoutParams = layoutParams
            }
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CommunityQnaTabListHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var binding = DataBindingUtil.bind<ItemCommunityQnaTabBinding>(itemView)
    }
}
