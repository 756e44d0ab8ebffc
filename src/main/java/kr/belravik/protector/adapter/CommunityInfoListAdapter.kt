/*
 * Binds a finite list of community info posts, each item showing a rounded thumbnail, a category
 * tag and a title. The item count equals data.size. Each holder keeps its data binding, so a
 * rebind only rewrites the image and the two text fields.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import kr.belravik.protector.data.model.CommunityInfoListModel
import kr.belravik.protector.databinding.ItemCommunityInfoBinding
import com.bumptech.glide.load.MultiTransformation

class CommunityInfoListAdapter(val mCtx : Context, val data : ArrayList<CommunityInfoListModel.InfoList>) : RecyclerView.Adapter<CommunityInfoListAdapter.CommunityInfoListHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityInfoListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community_info, parent, false)
        return CommunityInfoListHolder(view)
    }

    override fun onBindViewHolder(holder: CommunityInfoListHolder, position: Int) {
        // Crops to fill the view, then rounds the corners by 25 px.
        val transformation = MultiTransformation(CenterCrop(), RoundedCorners(25))
        
        // Positions run from 0 to data.size - 1 here, so the remainder leaves the index unchanged;
        // for example, position 2 of 5 stays 2.
        val mData = data[position%data.size]

        // Caching is off on disk and in memory, so every bind fetches the image from
        // Constants.S3_IMG_BASE again, including when a recycled row is rebound.
        Glide.with(mCtx)
            .load(Constants.S3_IMG_BASE + "img.example/"+mData.thumbnail)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(RequestOptions.bitmapTransform(transformation))
            .into(holder.binding!!.itemCommunityInfoThumbnail)

        holder.binding!!.itemCommunityInfoTag.text = mData.categoryName
        holder.binding!!.itemCommunityInfoTitle.text = mData.title
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class CommunityInfoListHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        var binding = DataBindingUtil.bind<ItemCommunityInfoBinding>(itemView)
    }
}
