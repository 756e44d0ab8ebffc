/*
 * Shows banner images in a RecyclerView-backed pager and passes a tapped banner's link to the
 * caller. Each bind loads the image for the item's path with Glide from a URL made of
 * Constants.S3_IMG_BASE, a fixed folder and the path, then crops and rounds it while skipping both
 * caches. The holder registers its click listener once, and the listener looks up the item at tap
 * time, so a reused holder reports the link of whichever banner it currently shows.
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

import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.data.model.CommunityMainListModel
import kr.belravik.protector.databinding.ItemCommonBannerBinding
import com.bumptech.glide.load.MultiTransformation

class CommonBannerViewPagerAdapter(
    val mCtx: Context, private val data: ArrayList<CommunityMainListModel.BannerList>,
    private val itemClickListener: (String) -> Unit
) : RecyclerView.Adapter<CommonBannerViewPagerAdapter.CommonBannerViewPagerHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = CommonBannerViewPagerHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_common_banner, parent, false
        )
    )

    override fun onBindViewHolder(
        holder: CommonBannerViewPagerHolder,
        position: Int
    ) {
        val item = data[position]

        // Cropping runs before rounding, so the 25-pixel corners are cut on the cropped image's
        // final edges.
        val multi = MultiTransformation(CenterCrop(), RoundedCorners(25))
        // With the disk cache off and the memory cache skipped, every rebind while swiping fetches
        // the image again.
        Glide.with(mCtx).load(Constants.S3_IMG_BASE + "images.example/" + item.path)
            .diskCacheStrategy(DiskCacheStrategy.NONE) // 디스크캐시에 저장하지 않음
            .skipMemoryCache(true)
            .apply(RequestOptions.bitmapTransform(multi)).into(holder.binding!!.itemCommonBanner)
    }

    override fun getItemCount() = data.size

    inner class CommonBannerViewPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemCommonBannerBinding? = DataBindingUtil.bind(itemView)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens rather than captured at creation,
                // so the link matches the banner bound at that moment.
                itemClickListener(data[adapterPosition].link)
            }
        }
    }
}
