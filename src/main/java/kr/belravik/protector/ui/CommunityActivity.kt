/*
 * Builds a community screen from one main-list response: a guide book carousel, a weekly hot-news
 * block with info and question tabs, info and Q&A tab strips with their lists, and a banner pager.
 * onCreate calls init, which requests the main list and registers LiveData observers. The
 * main-list observer stores the tag lists and hot-news data, then builds each section. Tapping an
 * info or Q&A tab requests that tag's list, and the list observers rebuild the adapter and row
 * click listener. A main-thread handler reposts a runnable that auto-scrolls the guide book list
 * between onResume and onStop.
 */
package kr.belravik.protector.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kr.belravik.protector.BuildConfig
import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.adapter.CommonBannerViewPagerAdapter
import kr.belravik.protector.adapter.CommunityGuideBookListAdapter
import kr.belravik.protector.adapter.CommunityInfoListAdapter
import kr.belravik.protector.adapter.CommunityInfoTabListAdapter
import kr.belravik.protector.adapter.CommunityQnaListAdapter
import kr.belravik.protector.adapter.CommunityQnaTabListAdapter
import kr.belravik.protector.adapter.CommunityWeekHotNewsQnaListAdapter
import kr.belravik.protector.data.model.CommunityInfoListModel
import kr.belravik.protector.data.model.CommunityMainListModel
import kr.belravik.protector.data.model.CommunityQnaListModel
import kr.belravik.protector.databinding.ActivityCommunityBinding
import com.bumptech.glide.load.MultiTransformation
import kr.belravik.protector.utils.recyclerview.RecyclerItemClickListener

class CommunityActivity: BaseActivity() {

    private lateinit var binding: ActivityCommunityBinding

    /**
     * Set only by the main-list observer, so onClick checks isInitialized before the hot-news tabs
     * read it.
     */
    private lateinit var hotNewsData: CommunityMainListModel.PopularList

    private lateinit var communityGuideBookListAdapter: CommunityGuideBookListAdapter

    /**
     * Null until the question tab is first built; once non-null, the old adapter and
     * weekHotNewsQnaListListener are detached before replacements are attached.
     */
    private var communityWeekHotNewsQnaListAdapter: CommunityWeekHotNewsQnaListAdapter? = null
    private lateinit var weekHotNewsQnaListListener: RecyclerItemClickListener

    /**
     * Milliseconds between auto-scroll steps, and also the first wait after onResume or after the
     * guide book list is built.
     */
    private var delayMillis: Long = 3000

    private lateinit var infoTagList: ArrayList<CommunityMainListModel.InfoTagList>
    private lateinit var communityInfoTabListAdapter: CommunityInfoTabListAdapter

    /**
     * Replaced by each info-list response; the observer clears the previous list, which the
     * current adapter still holds, before swapping in the new one.
     */
    private var infoList: ArrayList<CommunityInfoListModel.InfoList>? = null
    private var communityInfoListAdapter: CommunityInfoListAdapter? = null
    private lateinit var infoListListener: RecyclerItemClickListener

    private lateinit var qnaTagList: ArrayList<CommunityMainListModel.QnaTagList>
    private lateinit var communityQnaTabListAdapter: CommunityQnaTabListAdapter

    private var qnaList: ArrayList<CommunityQnaListModel.QnaList>? = null
    private var communityQnaListAdapter: CommunityQnaListAdapter? = null
    private lateinit var qnaListListener: RecyclerItemClickListener
    /**
     * Index of the Q&A tab last tapped, kept so onActivityResult can reload that same tab; it
     * stays 0 until a tab is tapped.
     */
    private var qnaSelectPosition: Int = 0

    private lateinit var commonBannerViewPagerAdapter: CommonBannerViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_community)
        binding.activity = this
        init()

        saveNestedScrollViewEvent(binding.communityScroll)
    }

    /**
     * Bound to the main looper, so the runnable's scroll calls run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Center-crops the thumbnail, then rounds its corners with a radius of 25 pixels; it is used
     * only for the non-first hot-news rows.
     */
    private val multiOption = MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(25))

    /**
     * The existing callback is removed before posting, so returning to the screen restarts the
     * chain once instead of adding a second one.
     */
    override fun onResume() {
        super.onResume()
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayMillis)
    }

    /**
     * Stops the chain while the screen is hidden, because otherwise the runnable keeps reposting
     * itself.
     */
    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(runnable)
    }

    // Auto-scrolls the guide book list one item at a time
    private val runnable = object : Runnable {
        // Index last scrolled to; it persists across runs and across stop and resume.
        var count = 0

        override fun run() {
            // Wraps around: with three items, the targets go 1, 2, 3, then count resets and the
            // next target is 1 again.
            if (binding.communityGuideBookList.adapter != null && count == binding.communityGuideBookList.adapter!!.itemCount)
                count = 0

            // When there is no adapter, the fallback of -1 makes this test false, so the runnable
            // does not repost and the chain ends.
            if (count < (binding.communityGuideBookList.adapter?.itemCount ?: -1)) {
                binding.communityGuideBookList.smoothScrollToPosition(++count)
                // Reposts itself, so the list moves on every delayMillis.
                handler.postDelayed(this, delayMillis)
            }
        }
    }

    /**
     * Dispatches clicks bound through binding.activity in the layout; ids not listed here fall
     * through to the else branch and do nothing.
     */
    fun onClick(v: View) {
        when (v.id) {
            // Tapping the tab that is already selected returns early, so the hot-news rows are not
            // inflated and their images are not reloaded.
            R.id.community_week_hot_news_info -> {
                if (::hotNewsData.isInitialized) {
                    if (binding.communityWeekHotNewsInfo.isSelected)
                        return

                    binding.communityWeekHotNewsInfo.isSelected = true
                    binding.communityWeekHotNewsInfoText.setTypeface(null, Typeface.BOLD)
                    binding.communityWeekHotNewsQuestion.isSelected = false
                    binding.communityWeekHotNewsQuestionText.setTypeface(null, Typeface.NORMAL)
                    getWeekHotNewsData("info")
                }
            }

            R.id.community_week_hot_news_question -> {
                if (::hotNewsData.isInitialized) {
                    if (binding.communityWeekHotNewsQuestion.isSelected)
                        return

                    binding.communityWeekHotNewsInfo.isSelected = false
                    binding.communityWeekHotNewsInfoText.setTypeface(null, Typeface.NORMAL)
                    binding.communityWeekHotNewsQuestion.isSelected = true
                    binding.communityWeekHotNewsQuestionText.setTypeface(null, Typeface.BOLD)
                    getWeekHotNewsData("question")
                }
            }

            R.id.community_info_more -> {
                // Links to the first flagged info tag; after getInfoTabData runs, the tab handler
                // leaves exactly one tag flagged.
                val flaggedInfoTags = infoTagList.filter { it.flag }
                val infoListUrl = String.format(Constants.COMMUNITY_INFO_LIST_URL, flaggedInfoTags[0].id)
                moveWebView(infoListUrl)
            }

            R.id.community_qna_more -> {
                // 선택된 탭만 있다고 전제함. 여러개 선택될 경우, 가장 상단에 있는 탭만 링크됨.
                val flaggedQnaTags = qnaTagList.withIndex().filter { it.value.flag }
                if (flaggedQnaTags.isNotEmpty()) {
                    val id = qnaTagList[flaggedQnaTags[0].index].id
                    val qnaUrl = String.format(Constants.COMMUNITY_QNA_LIST_URL, id)
                    moveWebView(qnaUrl)
                }
            }

            // The write page opens only when moveLogin returns false.
            R.id.community_question -> {
                if (!moveLogin())
                    moveWebView(Constants.COMMUNITY_QNA_WRITE_URL)
            }

            else -> Unit
        }
    }

    /**
     * After a web view returns, the login button is refreshed, because the user may have signed in
     * or out, and the selected Q&A tab is reloaded with the current authorization.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            Constants.WEB_VIEW_RESULT -> {
                try {
                    binding.commonHeader.login.visibility = if (TextUtils.isEmpty(pref.authorization)) View.VISIBLE else View.GONE
                    // If the main list has not arrived yet, qnaTagList is uninitialized and this
                    // access throws; the catch keeps that from closing the screen.
                    communityViewModel.getCommunityQnaListApi(pref.authorization ?: "", qnaTagList[qnaSelectPosition].id)
                } catch (e: Exception) {
                    println("sjw e : $e")
                }
            }
        }
    }

    /**
     * Starts the main-list request before getLiveData registers its observers; LiveData delivers
     * the latest value to an observer added later, so the response is not lost.
     */
    private fun init() {
        headerGradient(binding.headerToolBar)
        commonData(binding.commonHeader, binding.commonFooter, 1)
        binding.communityWeekHotNewsInfo.isSelected = true
        communityViewModel.getCommunityMainListApi()

        // Hides the guide book carousel as soon as the page scrolls more than one pixel, and shows
        // it again only at the top.
        binding.communityScroll.viewTreeObserver.addOnScrollChangedListener {
            binding.communityGuideBookList.visibility = if (binding.communityScroll.scrollY > 1) View.GONE else View.VISIBLE
        }

        getLiveData()

        setBuildTypeText()

    }

    /**
     * Builds the sections on each main-list emission; the tag lists and hot-news data are assigned
     * first because getWeekHotNewsData, getInfoTabData and getQnaTabData read those fields.
     */
    override fun getLiveData() {
        super.getLiveData()

        communityViewModel.communityMainList.observe(this) {
            hotNewsData = it.popularList    // 지금 주목!
            infoTagList = it.infoTagList    // 알쓸신정
            qnaTagList = it.qnaTagList  // Q&A

            getGuideBookData(it.guideBook)  // 돌봄북
            getWeekHotNewsData("info")  // 지금 주목!
            getInfoTabData()    // 알쓸신정
            getQnaTabData() // Q&A
            getBannerListData(it.bannerList)
        }

        // Each info or Q&A response replaces the whole list, and getInfoData or getQnaData then
        // builds a new adapter around it.
        communityViewModel.communityInfoList.observe(this) {
            infoList?.clear()
            infoList = it.list
            getInfoData()
        }

        communityViewModel.communityQnaList.observe(this) {
            qnaList?.clear()
            qnaList = it.list
            getQnaData()
        }
    }

    /**
     * Shows a label with BuildConfig.SERVER_TYPE for every server type except "REAL", brought to
     * the front so other views do not cover it.
     */
    private fun setBuildTypeText() {
        if (BuildConfig.SERVER_TYPE != "REAL") {
            binding.textBuildType.text = BuildConfig.SERVER_TYPE
            binding.textBuildType.visibility = View.VISIBLE
            binding.textBuildType.bringToFront()
        }

    }

    /**
     * An empty list leaves the carousel with no adapter, so the scroll runnable stops on its first
     * run.
     */
    private fun getGuideBookData(data: ArrayList<CommunityMainListModel.GuideBook>) {
        if (data.size == 0)
            return

        communityGuideBookListAdapter = CommunityGuideBookListAdapter(mCtx, data)
        binding.communityGuideBookList.adapter = communityGuideBookListAdapter

        // The tapped position is reduced modulo data.size before indexing, so a position beyond
        // the list still maps to one of its items.
        binding.communityGuideBookList.addOnItemTouchListener(RecyclerItemClickListener(mCtx, binding.communityGuideBookList) { view: View, i: Int ->
            val pos = i % data.size
            val url = String.format(Constants.COMMUNITY_GUIDEBOOK_DETAIL_URL, data[pos].id)
            moveWebView(url)
        })

        // Only one auto-scroll chain runs, whichever of onResume and this posted first.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delayMillis)
    }

    /**
     * "info" rebuilds a plain container by inflating one view per item. Any other value shows the
     * Q&A RecyclerView, or the empty view when hotNewsData.qnaList has no items.
     */
    private fun getWeekHotNewsData(type: String) {
        if (type == "info") {
            binding.communityWeekHotNews.removeAllViews()
            binding.communityWeekHotNews.visibility = View.VISIBLE
            binding.communityWeekHotNewsQnaList.visibility = View.GONE
            binding.communityWeekHotNewsQnaListEmpty.visibility = View.GONE

            val infoList = hotNewsData.infoList
            val listSize = infoList.size
            // removeAllViews above clears the previous rows, so switching tabs does not stack
            // duplicates.
            for (i in 0 until listSize) {
                val data = infoList[i]
                val view = layoutInflater.inflate(R.layout.item_community_week_hot_news_info, null)

                // The first item uses the large "best" layout with an untransformed thumbnail and
                // a rank text from a string resource. Later items use the compact layout with
                // rounded thumbnails and a plain number, so the third item shows "3".
                if (i == 0) {
                    view.findViewById<RelativeLayout>(R.id.item_week_hot_news_info_best_layout).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.item_week_hot_news_info_layout).visibility = View.GONE
                    view.findViewById<RelativeLayout>(R.id.item_week_hot_news_info_best_layout).setOnClickListener {
                        val url = String.format(Constants.COMMUNITY_HOT_NEWS_INFO_DETAIL_URL, data.id)
                        moveWebView(url)
                    }

                    // Both caches are skipped, so the image is fetched again every time the info
                    // tab is rebuilt. The drawable is set as a background because the thumbnail
                    // view is a RelativeLayout.
                    Glide.with(mCtx)
                        .load(Constants.IMAGES_BASE + data.thumbnail)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                view.findViewById<RelativeLayout>(R.id.item_week_hot_news_info_best_thumbnail).background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })

                    view.findViewById<TextView>(R.id.item_week_hot_news_info_best_rank).text = getString(R.string.community_week_hot_news_rank_text, (i + 1).toString())
                    view.findViewById<TextView>(R.id.item_week_hot_news_info_best_content).text = data.title
                } else {
                    view.findViewById<RelativeLayout>(R.id.item_week_hot_news_info_best_layout).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.item_week_hot_news_info_layout).visibility = View.VISIBLE

                    view.findViewById<LinearLayout>(R.id.item_week_hot_news_info_layout).setOnClickListener {
                        val url = String.format(Constants.COMMUNITY_HOT_NEWS_INFO_DETAIL_URL, data.id)
                        moveWebView(url)
                    }

                    // Same load as the best item, but multiOption crops and rounds the bitmap
                    // before it becomes the row's background.
                    Glide.with(mCtx)
                        .load(Constants.IMAGES_BASE + data.thumbnail)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .apply(RequestOptions.bitmapTransform(multiOption))
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                view.findViewById<RelativeLayout>(R.id.item_week_hot_news_info_thumbnail).background = resource
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })

                    view.findViewById<TextView>(R.id.item_week_hot_news_info_rank).text = (i + 1).toString()
                    view.findViewById<TextView>(R.id.item_week_hot_news_info_content).text = data.title
                    view.findViewById<TextView>(R.id.item_week_hot_news_info_tag).text = data.categoryName
                }

                // The inflated view has no parent when it is inflated, so its layout params are
                // supplied here when it is added to the container.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                binding.communityWeekHotNews.addView(view, params)
            }
        }
        else {
            binding.communityWeekHotNews.visibility = View.GONE

            val hotNewsQnaList = hotNewsData.qnaList
            if (hotNewsQnaList.isEmpty()) {
                binding.communityWeekHotNewsQnaList.visibility = View.GONE
                binding.communityWeekHotNewsQnaListEmpty.visibility = View.VISIBLE
            }
            else {
                binding.communityWeekHotNewsQnaList.visibility = View.VISIBLE
                binding.communityWeekHotNewsQnaListEmpty.visibility = View.GONE

                // Dropping the old adapter and its touch listener before attaching new ones keeps
                // a tap from firing once for each earlier build.
                if (communityWeekHotNewsQnaListAdapter != null) {
                    communityWeekHotNewsQnaListAdapter = null
                    binding.communityWeekHotNewsQnaList.adapter = null
                    binding.communityWeekHotNewsQnaList.removeOnItemTouchListener(weekHotNewsQnaListListener)
                }

                communityWeekHotNewsQnaListAdapter = CommunityWeekHotNewsQnaListAdapter(mCtx, hotNewsQnaList)
                binding.communityWeekHotNewsQnaList.adapter = communityWeekHotNewsQnaListAdapter

                // The lambda captures hotNewsQnaList from this call, so taps resolve against the
                // list that the adapter was built with.
                weekHotNewsQnaListListener = RecyclerItemClickListener(mCtx, binding.communityWeekHotNewsQnaList) { view, position ->
                    if (hotNewsQnaList.isEmpty() || hotNewsQnaList.size < position || position < 0)
                        return@RecyclerItemClickListener

                    val item = hotNewsQnaList[position]
                    val url = String.format(Constants.COMMUNITY_QNA_DETAIL_URL, item.id)
                    moveWebView(url)
                }

                binding.communityWeekHotNewsQnaList.addOnItemTouchListener(weekHotNewsQnaListListener)
            }
        }
    }

    /**
     * Selects the first tag and requests its list before the tab adapter is attached, so that tab
     * is already flagged when the adapter first draws.
     */
    private fun getInfoTabData() {
        infoTagList[0].flag = true
        // The authorization is read at each request, so a tap after signing in sends the new one.
        val authorization = pref.authorization ?: ""
        communityViewModel.getCommunityInfoListApi(authorization, infoTagList[0].id)

        communityInfoTabListAdapter = CommunityInfoTabListAdapter(mCtx, infoTagList)
        binding.communityInfoTabList.adapter = communityInfoTabListAdapter

        // Tapping the selected tab changes nothing. Any other tab clears every flag except its
        // own, requests that tag's list and redraws the whole strip.
        binding.communityInfoTabList.addOnItemTouchListener(RecyclerItemClickListener(mCtx, binding.communityInfoTabList) { view: View, position: Int ->
            if (infoTagList.isEmpty() || infoTagList.size < position || position < 0)
                return@RecyclerItemClickListener

            // 선택된 탭과 새로 누른 탭이 같다면, return
            if (infoTagList[position].flag)
                return@RecyclerItemClickListener

            for (i in 0 until infoTagList.size) {
                infoTagList[i].flag = i == position
            }

            communityViewModel.getCommunityInfoListApi(pref.authorization ?: "", infoTagList[position].id)
            communityInfoTabListAdapter.notifyDataSetChanged()
        })
    }

    /**
     * Replaces the info adapter with one built around the list that the observer just assigned;
     * taps on a row open that item's detail URL.
     */
    private fun getInfoData() {
        if (infoList.isNullOrEmpty()) {
            // The shown list was emptied by the observer: the rows go too.
            communityInfoListAdapter?.notifyDataSetChanged()
            return
        }

        // The previous adapter and touch listener are removed first; otherwise a tap would open
        // one web view for each earlier listener.
        if (communityInfoListAdapter != null) {
            communityInfoListAdapter = null
            binding.communityInfoList.adapter = null
            binding.communityInfoList.removeOnItemTouchListener(infoListListener)
        }

        communityInfoListAdapter = CommunityInfoListAdapter(mCtx, infoList!!)
        binding.communityInfoList.adapter = communityInfoListAdapter

        // The handler reads infoList at tap time rather than capturing it, so it always indexes
        // the list that is currently shown.
        infoListListener = RecyclerItemClickListener(mCtx, binding.communityInfoList) { view, position ->
            val list = infoList
            if (list.isNullOrEmpty() || list.size < position || position < 0)
                return@RecyclerItemClickListener

            val item = list[position]
            val url = String.format(Constants.COMMUNITY_INFO_DETAIL_URL, item.id)
            moveWebView(url)
        }
        binding.communityInfoList.addOnItemTouchListener(infoListListener)
    }

    /**
     * qnaSelectPosition is 0 on the first call, so the request matches the tag that was just
     * flagged.
     */
    private fun getQnaTabData() {
        qnaTagList[0].flag = true
        communityViewModel.getCommunityQnaListApi(pref.authorization ?: "", qnaTagList[qnaSelectPosition].id)

        communityQnaTabListAdapter = CommunityQnaTabListAdapter(mCtx, qnaTagList)
        binding.communityQnaTabList.adapter = communityQnaTabListAdapter

        binding.communityQnaTabList.addOnItemTouchListener(RecyclerItemClickListener(mCtx, binding.communityQnaTabList) { view: View, position: Int ->
            if (qnaTagList.size == 0 || qnaTagList.size < position || position < 0)
                return@RecyclerItemClickListener

            // Recorded before the same-tab check, so onActivityResult reloads the tab that was
            // tapped last.
            qnaSelectPosition = position
            // 선택된 탭과 새로 누른 탭이 같다면, return
            val flaggedQnaTags = qnaTagList.withIndex().filter { it.value.flag }

            if (flaggedQnaTags.isNotEmpty()) {
                if(flaggedQnaTags[0].index == position)
                    return@RecyclerItemClickListener

                // Only the old and new tabs are redrawn with notifyItemChanged, unlike the info
                // strip, which redraws everything.
                qnaTagList[flaggedQnaTags[0].index].flag = false
                communityQnaTabListAdapter.notifyItemChanged(flaggedQnaTags[0].index)
            }

            qnaTagList[position].flag = true
            communityQnaTabListAdapter.notifyItemChanged(position)
            communityViewModel.getCommunityQnaListApi(pref.authorization ?: "", qnaTagList[position].id)
        })
    }

    /**
     * An empty or null list shows the empty view and hides the more button, because the more link
     * has no list to lead to.
     */
    private fun getQnaData() {
        if (qnaList.isNullOrEmpty()) {
            binding.communityQnaList.visibility = View.GONE
            binding.communityQnaListEmpty.visibility = View.VISIBLE
            binding.communityQnaMore.visibility = View.GONE
            return
        }

        binding.communityQnaList.visibility = View.VISIBLE
        binding.communityQnaListEmpty.visibility = View.GONE
        binding.communityQnaMore.visibility = View.VISIBLE

        // Same rebuild order as getInfoData: detach the old adapter and listener, then attach new
        // ones built around the current qnaList.
        if (communityQnaListAdapter != null) {
            communityQnaListAdapter = null
            binding.communityQnaList.adapter = null
            binding.communityQnaList.removeOnItemTouchListener(qnaListListener)
        }

        communityQnaListAdapter = CommunityQnaListAdapter(mCtx, qnaList!!)
        binding.communityQnaList.adapter = communityQnaListAdapter

        qnaListListener = RecyclerItemClickListener(mCtx, binding.communityQnaList) { view, position ->
            val list = qnaList
            if (list.isNullOrEmpty() || list.size < position || position < 0)
                return@RecyclerItemClickListener

            val item = list[position]
            val url = String.format(Constants.COMMUNITY_QNA_DETAIL_URL, item.id)
            moveWebView(url)
        }
        binding.communityQnaList.addOnItemTouchListener(qnaListListener)
    }

    /**
     * Builds one indicator view per banner and selects the indicator matching the page; banner
     * taps are passed to moveUrl.
     */
    private fun getBannerListData(data: ArrayList<CommunityMainListModel.BannerList>) {
        val listSize = data.size

        // 배너 목록이 없을 때
        if (listSize == 0) {
            binding.communityBannerViewPager.visibility = View.GONE
            return
        }
        else {
            binding.communityBannerViewPager.visibility = View.VISIBLE
        }

        commonBannerViewPagerAdapter =
            CommonBannerViewPagerAdapter(mCtx, data) {
                moveUrl(it)
            }
        binding.communityBannerViewPager.adapter = commonBannerViewPagerAdapter
        // Nested scrolling is turned off on the pager, which sits inside the community scroll
        // view.
        binding.communityBannerViewPager.isNestedScrollingEnabled = false

        // Clears every indicator and then selects the one at the new page index, relying on the
        // indicator views being added in the same order as the banners.
        binding.communityBannerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val childCount = binding.communityBannerIndicator.childCount
                for (i in 0 until childCount)
                    binding.communityBannerIndicator.getChildAt(i).isSelected = false

                binding.communityBannerIndicator.getChildAt(position).isSelected = true
            }
        })

        val viewPagerIndicatorSize = data.size

        // The first indicator starts selected, matching page 0, which the pager shows first.
        for (i in 0 until viewPagerIndicatorSize) {
            val view = layoutInflater.inflate(R.layout.item_common_view_pager_indicator, null)
            view.findViewById<AppCompatImageView>(R.id.item_common_view_pager_indicator).isSelected = i == 0 // 0 일때 init

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.communityBannerIndicator.addView(view, params)
        }
    }


}
