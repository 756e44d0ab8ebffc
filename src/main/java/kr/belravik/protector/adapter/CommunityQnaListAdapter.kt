/*
 * Lists community questions, each with a title, a creation date and a line of view and comment
 * counts. The item count is data.size, and the rank view is always hidden in this list.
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
import kr.belravik.protector.data.model.CommunityQnaListModel
import kr.belravik.protector.databinding.ItemCommunityQuestionBinding

class CommunityQnaListAdapter(val mCtx : Context, val data : ArrayList<CommunityQnaListModel.QnaList>) : RecyclerView.Adapter<CommunityQnaListAdapter.CommunityQnaListHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityQnaListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community_question, parent, false)
        return CommunityQnaListHolder(view)
    }

    override fun onBindViewHolder(holder: CommunityQnaListHolder, position: Int) {
        // Positions stay below data.size, so the remainder picks the same index as position
        // itself.
        val item = data[position%data.size]

        // The rank is hidden on every bind, so a recycled row never shows one.
        holder.binding!!.itemCommunityQuestionRank.visibility = View.GONE
        holder.binding!!.itemCommunityQuestionTitle.text = item.title
        holder.binding!!.itemCommunityQuestionDate.text = item.createdAt
        // Both counts are passed as strings into the community_question_count format resource; for
        // example, 12 views and 3 comments become "12" and "3".
        holder.binding!!.itemCommunityQuestionCount.text = mCtx.getString(R.string.community_question_count, item.views.toString(), item.commentsCount.toString())
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CommunityQnaListHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var binding = DataBindingUtil.bind<ItemCommunityQuestionBinding>(itemView)
    }
}
