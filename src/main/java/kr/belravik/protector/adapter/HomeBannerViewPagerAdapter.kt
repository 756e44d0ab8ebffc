/*
 * Supplies the home banner pager with image pages that repeat over the banner list. getItemCount
 * reports Int.MAX_VALUE. Binding and click handling both map any adapter position onto the list
 * with position % data.size, so data must hold at least one banner. Each bound page loads its
 * image with Glide, and a tap hands the banner at the wrapped position to itemClickListener.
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

import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.data.model.HomeListModel
import kr.belravik.protector.databinding.ItemHomeBannerBinding

class HomeBannerViewPagerAdapter(val mCtx: Context, private val data: ArrayList<HomeListModel.Banner>, private val itemClickListener: (item: HomeListModel.Banner) -> Unit) : RecyclerView.Adapter<HomeBannerViewPagerAdapter.HomeBannerViewPagerHolder>() {
    inner class HomeBannerViewPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemHomeBannerBinding? = DataBindingUtil.bind(itemView)

        init {
            // The listener is set once per holder but reads adapterPosition at tap time, so a
            // recycled holder reports the banner it currently shows.
            itemView.setOnClickListener { itemClickListener(data[adapterPosition % data.size]) }
        }
    }

    override fun onBindViewHolder(holder: HomeBannerViewPagerHolder, position: Int) {
        // Example: with 3 banners, position 7 gives 7 % 3 = 1, which is the second banner.
        val i = position % data.size
        val banner = data[i]
        // The URL joins Constants.S3_IMG_BASE, a fixed path segment and the banner's img. Disk and
        // memory caching are both turned off, so Glide loads the image from its source on every
        // bind.
        Glide.with(mCtx).load("${Constants.S3_IMG_BASE}img.example/${banner.img}").diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.binding!!.itemHomeBannerThumbnail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBannerViewPagerHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_home_banner, parent, false)
        return HomeBannerViewPagerHolder(view)
    }

    // Effectively endless so the banner pager can loop
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
