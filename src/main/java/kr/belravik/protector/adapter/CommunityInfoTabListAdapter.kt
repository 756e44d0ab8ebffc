/*
 * Renders info category tabs, one per entry in data, each showing the category name. Which tab
 * looks chosen comes entirely from each entry's flag. The adapter only reads the flag, so callers
 * change flags and notify the adapter to move the selection.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kr.belravik.protector.R
import kr.belravik.protector.data.model.CommunityMainListModel
import kr.belravik.protector.databinding.ItemCommunityInfoTabBinding

class CommunityInfoTabListAdapter(val mCtx : Context, val data : ArrayList<CommunityMainListModel.InfoTagList>) : RecyclerView.Adapter<CommunityInfoTabListAdapter.CommunityInfoTabListHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityInfoTabListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community_info_tab, parent, false)
        return CommunityInfoTabListHolder(view)
    }

    override fun onBindViewHolder(holder: CommunityInfoTabListHolder, position: Int) {
        val mInfo = data[position]

        holder.binding!!.itemCommunityInfoTab.text = mInfo.categoryName
        // The selected state lets state-list backgrounds or text colours in the item layout mark
        // the flagged tab.
        holder.binding!!.itemCommunityInfoTab.isSelected = mInfo.flag
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CommunityInfoTabListHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var binding = DataBindingUtil.bind<ItemCommunityInfoTabBinding>(itemView)
    }
}
