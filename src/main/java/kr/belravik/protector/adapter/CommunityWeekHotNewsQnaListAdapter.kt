/*
 * Fills a RecyclerView with ranked question rows, one row per QnaList item in data.
 * onCreateViewHolder inflates item_community_question and the holder binds it once through data
 * binding. onBindViewHolder then writes the rank, title, creation date and a views-and-comments
 * line into that binding, building the formatted text from string resources through mCtx.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import kr.belravik.protector.R
import kr.belravik.protector.data.model.CommunityMainListModel
import kr.belravik.protector.databinding.ItemCommunityQuestionBinding

class CommunityWeekHotNewsQnaListAdapter(val mCtx: Context, val data: ArrayList<CommunityMainListModel.QnaList>) : RecyclerView.Adapter<CommunityWeekHotNewsQnaListAdapter.CommunityWeekHotNewsQnaListHolder>() {
    inner class CommunityWeekHotNewsQnaListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The bind code dereferences this binding with !!, so the inflated layout has to be a
         * data-binding layout.
         */
        var binding: ItemCommunityQuestionBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onBindViewHolder(holder: CommunityWeekHotNewsQnaListHolder, position: Int) {
        // getItemCount returns data.size, so position stays below data.size here and the modulo
        // selects data[position] itself.
        val item = data[position % data.size]
        // The rank is one-based: position 0 is passed to the string resource as "1", and position
        // 4 as "5".
        holder.binding!!.itemCommunityQuestionRank.text = mCtx.getString(R.string.community_week_hot_news_rank_text, (position + 1).toString())
        holder.binding!!.itemCommunityQuestionTitle.text = item.title
        holder.binding!!.itemCommunityQuestionDate.text = item.createdAt
        // Views and comment count are turned into strings and passed as the two format arguments,
        // in that order.
        holder.binding!!.itemCommunityQuestionCount.text = mCtx.getString(R.string.community_question_count, item.views.toString(), item.commentsCount.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityWeekHotNewsQnaListHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_community_question, parent, false)
        return CommunityWeekHotNewsQnaListHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
