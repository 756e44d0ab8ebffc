/*
 * Shows guide-book entries as a list that never ends, each item a rounded thumbnail and a category
 * name. RecyclerView asks for positions up to Integer.MAX_VALUE, and onBindViewHolder maps each
 * position back into data by remainder, so the same entries cycle forever; data must not be empty.
 * Alternating top margins stagger neighbouring items.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.data.model.CommunityMainListModel
import kr.belravik.protector.databinding.ItemCommunityGuideBookBinding
import com.bumptech.glide.load.MultiTransformation

class CommunityGuideBookListAdapter(val mCtx : Context, val data : ArrayList<CommunityMainListModel.GuideBook>) : RecyclerView.Adapter<CommunityGuideBookListAdapter.CommunityGuideBookListHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityGuideBookListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community_guide_book, parent, false)
        return CommunityGuideBookListHolder(view)
    }

    override fun onBindViewHolder(holder: CommunityGuideBookListHolder, position: Int) {
        // Center-crop runs first and then rounds the corners with a 25 px radius, so the rounding
        // applies to the cropped frame.
        val transformation = MultiTransformation(CenterCrop(), RoundedCorners(25))

        // With 3 guide books, position 7 maps to index 7 % 3 = 1, so the entries repeat every
        // data.size positions.
        val mGuideBook = data[position%data.size]

        // Disk and memory caches are both bypassed, so each bind downloads the thumbnail again.
        Glide.with(mCtx)
            .load(Constants.S3_IMG_BASE + "img.example/"+mGuideBook.thumbnail)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(holder.binding!!.itemCommunityGuideBookThumbnail)

        holder.binding!!.itemCommunityGuideBookTitle.text = mGuideBook.categoryName

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Even positions sit 50 px lower than odd ones: position 4 gets 50 and position 5 gets 0.
        // The new params replace those from the layout file, so width and height become
        // wrap_content.
        if(position%2 == 0){
            layoutParams.topMargin = 50
        } else {
            layoutParams.topMargin = 0
        }

        holder.binding!!.itemCommunityGuideBookLayout.layoutParams = layoutParams
    }

    // Endless list; items repeat through position % data.size
    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    inner class CommunityGuideBookListHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var binding = DataBindingUtil.bind<ItemCommunityGuideBookBinding>(itemView)
    }
}
