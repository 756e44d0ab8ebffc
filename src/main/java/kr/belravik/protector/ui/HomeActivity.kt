/*
 * Builds the home screen in onCreate, starts the home list request, and redraws banners, the
 * service banner, the popup and the location dialog each time homeList emits. Taps go through
 * onClick to moveWebView, moveUrl or the introduce video; the video's result in onActivityResult
 * clears that type's first-video flag in pref and opens the page. checkIntent reads incoming links
 * both at creation and on onNewIntent. pref is the state shared by all these paths: authorization,
 * the first-video flags, the popup close date and the location agreement.
 */
package kr.belravik.protector.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide

import java.util.Date

import kr.belravik.protector.BuildConfig
import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.adapter.HomeBannerViewPagerAdapter
import kr.belravik.protector.data.model.HomeListModel
import kr.belravik.protector.databinding.ActivityHomeBinding
import kr.belravik.protector.databinding.DialogLocationServiceBinding
import kr.belravik.protector.databinding.DialogMainBinding
import kr.belravik.protector.service.AccompanySocketService
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.collapse
import kr.belravik.protector.utils.expand

/**
 * Home screen: top banners, service banner and popup from GET main-top-image, the service tiles
 * and clause links (web pages), company info, and the links that push, widget and accompany
 * notifications bring in.
 */
class HomeActivity : BaseActivity() {

    /**
     * Set in onCreate before init. quickMenuShortcuts reads it lazily, so the map must not be
     * built before setContentView.
     */
    private lateinit var binding: ActivityHomeBinding

    /**
     * Service page that each introduce video type leads to once the video has been shown.
     */
    private val serviceUrls by lazy {
        mapOf(
            "care" to Constants.CARE_MAIN_URL,
            "companion" to Constants.COMPANION_MAIN_URL,
            "payment" to Constants.PAYMENT_MAIN_URL,
            "manageMedicine" to Constants.MANAGE_MEDICINE_URL
        )
    }

    /**
     * QuickMenuWidget actions and the shortcut each one stands for. A click on the shortcut runs
     * BaseActivity's shortcut handling, sign-in gating included.
     */
    private val quickMenuShortcuts by lazy {
        // Built on first use in checkIntent, which runs after binding and the footer views exist.
        binding.commonFooter.shortcutsLayout.run {
            mapOf(
                "quick_care" to shortcutsCare,
                "quick_accompany" to shortcutsCompanion,
                "quick_payment" to shortcutsPayment,
                "quick_housekeeper" to shortcutsHousekeeper,
                "quick_store" to shortcutsStore,
                "quick_hospital" to shortcutsFindHospital,
                "quick_medicine" to shortcutsManageMedicine,
                "quick_nursinghome" to shortcutsFindNursinghome,
                "quick_domicliary" to shortcutsFindDomicliary,
                "quick_question" to shortcutsQuestion,
                "quick_funeral" to shortcutsFindFuneral,
                "quick_obituary" to shortcutsFuneralObituary
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Set before init so the layout already holds this activity when the header and footer are
        // prepared.
        binding.activity = this
        init()

        saveNestedScrollViewEvent(binding.homeScroll)

        // Runs after init, so a widget action can click a footer shortcut that is already wired.
        checkIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls see the new link, not the one
        // that first created the activity.
        setIntent(intent)
        checkIntent(intent)
    }

    fun onClick(v: View) {
        when (v.id) {
            // Each tile passes its own flag. For example, home_care with isFirstCareServiceVideo
            // true starts IntroduceVideoActivity with type "care"; with false it opens
            // CARE_MAIN_URL.
            R.id.home_care -> moveServicePage("care", pref.isFirstCareServiceVideo)
            R.id.home_payment -> moveServicePage("payment", pref.isFirstPaymentServiceVideo)
            R.id.home_companion -> moveServicePage("companion", pref.isFirstCompanionServiceVideo)
            R.id.home_manage_medicine -> moveServicePage("manageMedicine", pref.isFirstManageMedicineVideo)
            R.id.home_housekeeper -> moveWebView(Constants.HOUSEKEEPER_URL)
            // The store opens its sso link, the same way as the store shortcut.
            R.id.home_store -> binding.commonFooter.shortcutsLayout.shortcutsStore.performClick()
            // Before the list arrives, or when it has no service banner, the tap does nothing.
            R.id.home_svc_banner -> homeViewModel.homeList.value?.svcBanner?.let { moveBanner(it.contentType, it.link) }
            R.id.home_find_hospital -> moveWebView(Constants.FIND_HOSPITAL_URL)
            R.id.home_find_nursinghome -> moveWebView(Constants.FIND_NURSINGHOME_URL)
            R.id.home_find_domicliary -> moveWebView(Constants.FIND_DOMICLIARY_MAIN_URL)
            R.id.home_funeral -> moveWebView(Constants.FUNERAL_URL)
            R.id.home_clause_agree_content -> moveWebView(Constants.CLAUSE_AGREE_URL)
            R.id.home_clause_user_content -> moveWebView(Constants.CLAUSE_USER_URL)
            R.id.home_clause_location_content -> moveWebView(Constants.CLAUSE_LOCATION_URL)
            R.id.home_company_info -> {
                // A visible block collapses. Otherwise it expands, and homeScroll is passed along
                // with it.
                if (binding.homeCompanyInfoLayout.visibility == View.VISIBLE) binding.homeCompanyInfoLayout.collapse()
                else binding.homeCompanyInfoLayout.expand(binding.homeScroll)
            }
            else -> Unit
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            Constants.WEB_VIEW_RESULT -> {
                // The user may have signed in inside the web view, so the login button is shown
                // only while authorization is still empty.
                binding.commonHeader.login.visibility = if (TextUtils.isEmpty(pref.authorization)) View.VISIBLE else View.GONE
            }
            // The introduce video was shown: it is not shown again, and its service page opens.
            Constants.INTRODUCE_VIDEO -> if (resultCode == Activity.RESULT_OK) {
                // A missing result or type becomes "", which matches no branch and no URL, so
                // nothing opens.
                val type = data?.getStringExtra("type") ?: ""
                when (type) {
                    "care" -> pref.isFirstCareServiceVideo = false
                    "payment" -> pref.isFirstPaymentServiceVideo = false
                    "companion" -> pref.isFirstCompanionServiceVideo = false
                    "manageMedicine" -> pref.isFirstManageMedicineVideo = false
                }
                serviceUrls[type]?.let { moveWebView(it) }
            }
        }
    }

    private fun init() {
        headerGradient(binding.headerToolBar)
        commonData(binding.commonHeader, binding.commonFooter, 0)

        getLiveData()
        // A null authorization is sent as an empty string.
        homeViewModel.getHomeBannerListApi(pref.authorization ?: "")

        setBuildTypeText()
    }

    override fun getLiveData() {
        super.getLiveData()

        homeViewModel.homeList.observe(this) {
            getBannerData(it.top)
            it.svcBanner?.let { svcBanner ->
                Glide.with(mCtx).load(Constants.IMG_PATH + svcBanner.path).into(binding.homeSvcBanner)
            }
            it.popup?.let { popup -> showMainPopup(popup) }

            // The web pages read the agreement through the bridge's getLocation.
            pref.locationAgree = it.locationAgree
            // The dialog appears only for signed-in users whose agreement is 0, and this is
            // checked again on each emission.
            if (!TextUtils.isEmpty(pref.authorization) && it.locationAgree == 0) showLocationServiceDialog()
        }

        // Only code 200 marks the agreement. Any other code leaves pref as it was.
        userViewModel.userLocationClause.observe(this) { code ->
            if (code == 200) pref.locationAgree = 1
        }
    }

    /**
     * The first tap on a tile that has an introduce video plays it (the page opens on its result);
     * later taps open the page.
     */
    private fun moveServicePage(type: String, isFirstVideo: Boolean) {
        if (isFirstVideo) {
            val intent = Intent(mCtx, IntroduceVideoActivity::class.java)
            intent.putExtra("type", type)
            startActivityForResult(intent, Constants.INTRODUCE_VIDEO)
        } else serviceUrls[type]?.let { moveWebView(it) }
    }

    private fun moveBanner(contentType: String, link: String) {
        // "video" plays the link in the landscape player. Every other type goes to moveUrl.
        if (contentType == "video") {
            val intent = Intent(mCtx, LandScapeVideoActivity::class.java)
            intent.putExtra("link", link)
            startActivity(intent)
        } else moveUrl(link)
    }

    private fun getBannerData(data: ArrayList<HomeListModel.Banner>?) {
        // The adapter folds positions with % data.size, so an empty list shows no pager.
        if (data.isNullOrEmpty()) {
            binding.homeBannerViewPager.visibility = View.GONE
            binding.homeBannerPage.visibility = View.GONE
            return
        }
        binding.homeBannerViewPager.visibility = View.VISIBLE
        binding.homeBannerPage.visibility = View.VISIBLE

        binding.homeBannerViewPager.adapter = HomeBannerViewPagerAdapter(mCtx, data) {
            moveBanner(it.contentType, it.link)
        }
        // With 3 banners the label starts at "1 / 3". At position 4 it reads 4 % 3 + 1 = 2, giving
        // "2 / 3".
        binding.homeBannerPage.text = "1 / ${data.size}"
        binding.homeBannerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.homeBannerPage.text = "${position % data.size + 1} / ${data.size}"
            }
        })
    }

    private fun showMainPopup(popup: HomeListModel.Popup) {
        // "Close for today" keeps today's date, so the popup stays hidden until the date changes.
        val today = Utils.getDateFormat("yyyy-MM-dd", Date().time)
        // Returns before any dialog is built when today's date was already saved.
        if (pref.popupTodayClose == today) return

        val dialogBinding = DialogMainBinding.inflate(LayoutInflater.from(mCtx))
        val dialog = AlertDialog.Builder(mCtx)
            .setView(dialogBinding.root)
            .show()
        // A transparent window lets the dialog layout's own shape show instead of the default
        // background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        Glide.with(mCtx).load(Constants.IMG_PATH + popup.img).into(dialogBinding.dialogMainImg)
        dialogBinding.dialogMainImg.setOnClickListener {
            // The dialog closes first, and the link opens only when it is non-empty.
            dialog.dismiss()
            if (!TextUtils.isEmpty(popup.link)) moveUrl(popup.link)
        }
        dialogBinding.dialogMainClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.dialogMainTodayClose.setOnClickListener {
            pref.popupTodayClose = today
            dialog.dismiss()
        }
    }

    private fun showLocationServiceDialog() {
        val dialogBinding = DialogLocationServiceBinding.inflate(LayoutInflater.from(mCtx))
        val dialog = AlertDialog.Builder(mCtx)
            .setView(dialogBinding.root)
            .show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.dialogLocationServiceClause.setOnClickListener { moveWebView(Constants.CLAUSE_LOCATION_URL) }
        dialogBinding.dialogLocationServiceClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.dialogLocationServiceBtn.setOnClickListener {
            // The request is sent and the dialog closes without waiting. pref is updated in the
            // userLocationClause observer once code 200 arrives.
            userViewModel.userLocationClauseApi(pref)
            dialog.dismiss()
        }
    }

    /**
     * Push (extra "url"), widget (quick_* with widget=quickMenu), accompany notification and
     * custom-scheme links, then any dynamic link.
     */
    private fun checkIntent(intent: Intent?) {
        if (intent == null) return

        val url = intent.getStringExtra("url")
        // Only one branch runs, in this order: a non-empty url, then a widget action, then an
        // accompany tap, then a VIEW intent with data. checkDynamicLink runs after any of them.
        if (!TextUtils.isEmpty(url)) {
            moveUrl(url)
        } else if (intent.getStringExtra("widget") == "quickMenu") {
            // An action not in the map finds no shortcut, so nothing is clicked.
            quickMenuShortcuts[intent.action]?.performClick()
        } else if (intent.action == AccompanySocketService.ACTION_PUSH_CLICK) {
            moveWebView(Constants.COMPANION_MAIN_URL)
        } else if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            moveCustomScheme(intent.data!!)
        }

        checkDynamicLink()
    }

    private fun setBuildTypeText() {
        // Any server type other than "REAL" is printed on screen and drawn above the other views.
        if (BuildConfig.SERVER_TYPE != "REAL") {
            binding.textBuildType.text = BuildConfig.SERVER_TYPE
            binding.textBuildType.visibility = View.VISIBLE
            binding.textBuildType.bringToFront()
        }
    }
}
