/*
 * Builds the my-page screen. It binds the layout and toggles the views that depend on sign-in from
 * pref.authorization. It fetches user info and store counts through userViewModel and
 * storeViewModel. Each tap goes to a web view URL, the card list screen or a dialog. init builds
 * the list of sign-in-gated views, runs loginCheck and then registers the LiveData observers in
 * getLiveData, and loginCheck runs again whenever the web view request returns. The observers
 * store the user's name, id and phone in pref and fill in the figures, defaultValue zeroes them
 * when signed out or after a user error, and onClick ignores taps on gated items until that state
 * allows them.
 */
package kr.belravik.protector.ui

import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import java.util.Calendar
import java.util.Locale
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ActivityMyPageBinding
import kr.belravik.protector.utils.Utils
import org.json.JSONObject

class MyPageActivity : BaseActivity() {

    lateinit var binding: ActivityMyPageBinding
    /**
     * Views whose isEnabled mirrors whether pref.authorization is non-empty. Several onClick
     * branches return early when their view is disabled, so a new gated item needs its view listed
     * here too.
     */
    private lateinit var loginCheckTextView: List<TextView>
    /**
     * Holds the checkGuid value copied from the user info response. "Y" sends the register tap
     * straight to the register URL. Any other value goes to the agreement URL first, including the
     * initial "N" before user info arrives.
     */
    private var checkGuid = "N"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_page)
        // Giving the layout this activity lets its click bindings call onClick.
        binding.activity = this
        init()
        saveNestedScrollViewEvent(binding.myPageScroll)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning from the web view may have changed the stored authorization, so the sign-in
        // state is applied again. Other request codes leave the screen as it is.
        if (requestCode == Constants.WEB_VIEW_RESULT) {
            loginCheck()
        }
    }

    override fun onResume() {
        super.onResume()
        // The cutoff comes from a fresh Calendar with only year, month, day, hour and minute set,
        // so its seconds and milliseconds carry over from the current instant. This runs on every
        // resume, so the note section appears once the cutoff has passed, without the activity
        // being recreated.
        val currentDateTime = Calendar.getInstance()
        val endDateTime = Calendar.getInstance().apply {
            set(2023, Calendar.OCTOBER, 20, 17, 0)
        }

        if (currentDateTime.after(endDateTime)) {
            binding.myPageNoteTitle.visibility = View.VISIBLE
            binding.myPageNoteLayout.visibility = View.VISIBLE
        } else {
            binding.myPageNoteTitle.visibility = View.GONE
            binding.myPageNoteLayout.visibility = View.GONE
        }
    }

    /**
     * Taps are dispatched from the layout by view id, and ids not listed here do nothing. Gated
     * branches check either their own view's isEnabled, which loginCheck sets, or the visibility
     * of the account overlay.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.my_page_account_info -> {
                // The account overlay is visible unless user info reports checkVirtual "Y". While
                // it shows, the account info, withdraw and withdraw history taps do nothing.
                if (binding.myPageAccountDisable.visibility == View.VISIBLE) {
                    return
                }
                moveWebView(Constants.ACCOUNT_INFO_URL)
            }
            R.id.my_page_account_register -> {
                if (checkGuid == "Y") {
                    moveWebView(Constants.ACCOUNT_REGISTER_URL)
                } else {
                    moveWebView(Constants.ACCOUNT_REGISTER_AGREE_URL)
                }
            }
            R.id.my_page_account_withdraw -> {
                if (binding.myPageAccountDisable.visibility == View.VISIBLE) {
                    return
                }
                moveWebView(Constants.ACCOUNT_WITHDRAW_URL)
            }
            R.id.my_page_account_withdraw_history -> {
                if (binding.myPageAccountDisable.visibility == View.VISIBLE) {
                    return
                }
                moveWebView(Constants.ACCOUNT_WITHDRAW_HISTORY_URL)
            }
            R.id.my_page_alarm -> {
                moveWebView(Constants.ALARM_URL)
            }
            R.id.my_page_block_user_layout -> {
                if (!binding.myPageBlockUser.isEnabled) {
                    return
                }
                moveWebView(Constants.BLOCK_USER_LIST_URL)
            }
            R.id.my_page_cart -> {
                // A signed-out user sends an empty authorization. The observer is added only on
                // the first tap. Without the hasObservers check, each tap would stack another
                // observer, and one response would open the web view several times. Later taps
                // reuse the existing observer, which receives each new response.
                storeViewModel.getStoreBasketApi(pref.authorization ?: "", "sso/basket")

                if (!storeViewModel.storeBasket.hasObservers()) storeViewModel.storeBasket.observe(this) {
                    if (it.data != null) {
                        moveWebView(it.data!!.url!!)
                    } else {
                        Utils.showAlertDialog(mCtx, "one", it.message, null, null)
                    }
                }
            }
            R.id.my_page_company_layout -> {
                moveWebView(Constants.COMPANY_URL)
            }
            R.id.my_page_edit -> {
                moveWebView(Constants.USER_EDIT_URL)
            }
            R.id.my_page_event -> {
                moveWebView(Constants.EVENT_URL)
            }
            R.id.my_page_login -> {
                moveWebView(Constants.USER_LOGIN_URL)
            }
            R.id.my_page_note_layout -> {
                if (!binding.myPageNote.isEnabled) {
                    return
                }
                moveWebView(Constants.NOTE_URL)
            }
            R.id.my_page_notice_layout -> {
                moveWebView(Constants.NOTICE_URL)
            }
            R.id.my_page_patient_list -> {
                moveWebView(Constants.PATIENT_LIST_URL)
            }
            R.id.my_page_payment_card -> {
                startActivity(Intent(mCtx, CardListActivity::class.java))
            }
            R.id.my_page_point -> {
                setCommonDialog("one", getString(R.string.dialog_common_point_title), getString(R.string.dialog_common_point_content))
            }
            R.id.my_page_policies_layout -> {
                moveWebView(Constants.POLICIES_LIST_URL)
            }
            R.id.my_page_question_layout -> {
                moveWebView(Constants.QA_URL)
            }
            R.id.my_page_receipt_accident_layout -> {
                moveWebView(Constants.ACCIDENT_RECEIPT_URL)
            }
            R.id.my_page_receipt_app_layout -> {
                if (!binding.myPageReceiptApp.isEnabled) {
                    return
                }
                moveWebView(Constants.OPINION_RECEIPT_URL)
            }
            R.id.my_page_scrapbook -> {
                moveWebView(Constants.SCRAP_BOOK_URL)
            }
            R.id.my_page_service_care_layout -> {
                if (!binding.myPageServiceCare.isEnabled) {
                    return
                }
                moveWebView(Constants.CARE_LIST_URL)
            }
            R.id.my_page_service_companion_layout -> {
                if (!binding.myPageServiceCompanion.isEnabled) {
                    return
                }
                moveWebView(Constants.COMPANION_LIST_URL)
            }
            R.id.my_page_service_funeral_product_join_layout -> {
                if (!binding.myPageServiceFuneralProductJoin.isEnabled) {
                    return
                }
            }
            R.id.my_page_service_housekeeper_layout -> {
                if (!binding.myPageServiceHousekeeper.isEnabled) {
                    return
                }
                moveWebView(Constants.HOUSEKEEPER_LIST_URL)
            }
            R.id.my_page_service_order_layout -> {
                if (!binding.myPageServiceOrder.isEnabled) {
                    return
                }
                // Same single-observer pattern as the cart branch, using the order endpoint and
                // the storeOrder LiveData.
                storeViewModel.getStoreOrderApi(pref.authorization ?: "", "sso/order")

                if (!storeViewModel.storeOrder.hasObservers()) storeViewModel.storeOrder.observe(this) {
                    if (it.data != null) {
                        moveWebView(it.data!!.url!!)
                    } else {
                        Utils.showAlertDialog(mCtx, "one", it.message, null, null)
                    }
                }
            }
            R.id.my_page_service_payment_layout -> {
                if (!binding.myPageServicePayment.isEnabled) {
                    return
                }
                moveWebView(Constants.PAYMENT_LIST_URL)
            }
            R.id.my_page_service_payment_refund_layout -> {
                if (!binding.myPageServicePaymentRefund.isEnabled) {
                    return
                }
                moveWebView(Constants.PAYMENT_REFUND_URL)
            }
            R.id.my_page_write_community_layout -> {
                if (!binding.myPageWriteCommunity.isEnabled) {
                    return
                }
                moveWebView(Constants.WRITE_COMMUNITY_URL)
            }
            R.id.my_page_write_review_layout -> {
                if (!binding.myPageWriteReview.isEnabled) {
                    return
                }
                moveWebView(Constants.WRITE_CARE_REVIEW_URL)
            }
            R.id.my_page_write_store_layout -> {
                if (!binding.myPageWriteStore.isEnabled) {
                    return
                }
                // The store review URL is built by Utils.getStoreUrl from pref and the catalog
                // path, not taken from Constants.
                moveWebView(
                        Utils.getStoreUrl(
                                pref,
                                "https://portal.example/mypage/mygdreview_catalog"
                        )
                )
            }
        }
    }

    private fun init() {
        binding.apply {
            commonData(commonFooter = commonFooter, footerPosition = 3)
            // Inserts the version returned by Utils.getAppVersion into the version string
            // resource.
            myPageAppVersion.text = String.format(getString(R.string.my_page_app_version), Utils.getAppVersion(mCtx))
            // Must be assigned before loginCheck below, which iterates over it. Reading this
            // lateinit list any earlier would throw.
            loginCheckTextView = listOf(
                    myPagePatientList,
                    myPagePaymentCard,
                    myPageScrapbook,
                    myPageServiceCare,
                    myPageServiceCareCount,
                    myPageServicePayment,
                    myPageServicePaymentCount,
                    myPageServiceCompanion,
                    myPageServiceCompanionCount,
                    myPageServiceHousekeeper,
                    myPageServiceHousekeeperCount,
                    myPageServiceOrder,
                    myPageServiceOrderCount,
                    myPageServicePaymentRefund,
                    myPageServicePaymentRefundCount,
                    myPageServiceFuneralProductJoin,
                    myPageServiceFuneralProductJoinCount,
                    myPageNote,
                    myPageWriteCommunity,
                    myPageWriteReview,
                    myPageWriteStore,
                    myPageBlockUser,
                    myPageReceiptApp)
        }
        // The requests start before the observers are registered. LiveData still hands each
        // observer its latest value once the activity is active.
        loginCheck()
        getLiveData()
        setBuildTypeText()
    }

    private fun loginCheck() {
        for (item in loginCheckTextView) {
            // TextUtils.isEmpty treats null and "" alike, so a missing token disables every gated
            // view.
            item.isEnabled = !TextUtils.isEmpty(pref.authorization)
        }
        if (TextUtils.isEmpty(pref.authorization)) {
            //로그인 전
            binding.myPageNotLoginBg.visibility = View.VISIBLE
            binding.myPageNoLoginLayout.visibility = View.VISIBLE
            binding.myPagePoint.visibility = View.GONE
            binding.myPageLoginLayout.visibility = View.GONE
            defaultValue()
        } else {
            //로그인 후
            binding.myPageNotLoginBg.visibility = View.GONE
            binding.myPageNoLoginLayout.visibility = View.GONE
            binding.myPagePoint.visibility = View.VISIBLE
            binding.myPageLoginLayout.visibility = View.VISIBLE

            // The user info request feeds the userInfo observer, which also stores pref.userId.
            // The count key below uses whatever pref.userId holds at this point.
            pref.authorization?.let { userViewModel.getUserInfoApi(it) }
            // The store-count key is the MD5 of "belravik" followed by the user id. For example,
            // user id 42 hashes "belravik42". An empty user id produces an empty key, and then
            // no count request is made.
            val data = if (TextUtils.isEmpty(pref.userId)) "" else Utils.md5Encryption("belravik${pref.userId}")
            if (!TextUtils.isEmpty(data)) {
                storeViewModel.getStoreCountInfo(data)
            }
        }
    }

    override fun getLiveData() {
        super.getLiveData()

        // Each emission overwrites the cached name, id and phone in pref and then renders the
        // header from those values. The name and phone shown are therefore the ones just stored.
        userViewModel.userInfo.observe(this) {
            pref.userName = it.name
            pref.userId = it.id.toString()
            pref.userPhone = it.phone

            binding.myPageName.text = String.format(getString(R.string.my_page_name), pref.userName)
            // Formats the phone number for the country of the device's default locale.
            binding.myPagePhone.text = PhoneNumberUtils.formatNumber(pref.userPhone, Locale.getDefault().country)
            binding.myPageBankBook.text = Utils.getDecimalFormat(it.amount)
            binding.myPagePointCount.text = String.format(getString(R.string.my_page_point_count), Utils.getDecimalFormat(it.point))
            binding.myPageServiceCareCount.text = String.format(getString(R.string.my_page_service_count), it.careCount)
            binding.myPageServicePaymentCount.text = String.format(getString(R.string.my_page_service_count), it.paymentCount)
            binding.myPageServiceHousekeeperCount.text = String.format(getString(R.string.my_page_service_count), it.housekeeperCount)
            binding.myPageServiceCompanionCount.text = String.format(getString(R.string.my_page_service_count), it.companionCount)
            binding.myPageServicePaymentRefundCount.text = String.format(getString(R.string.my_page_service_count), it.paymentRefundCount)
            binding.myPageServiceFuneralProductJoinCount.text = String.format(getString(R.string.my_page_service_count), it.funeralServiceCount)
            binding.myPageAlarm.isSelected = it.newAlarm

            // checkVirtual "Y" hides the overlay and unlocks the account taps. Any other value
            // keeps the overlay over the account area.
            binding.myPageAccountDisable.visibility = if (it.checkVirtual == "Y") View.GONE else View.VISIBLE
            checkGuid = it.checkGuid

            // Match the disabled overlay to the size of the account area once it is laid out
            binding.myPageAccountAble.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so it sizes the overlay once.
                    // Each user info emission adds a new listener.
                    binding.myPageAccountAble.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val layoutParams: ViewGroup.LayoutParams = binding.myPageAccountDisable.layoutParams
                    layoutParams.height = binding.myPageAccountAble.height
                    layoutParams.width = binding.myPageAccountAble.width

                    // Reassigning layoutParams makes the view lay out again with the copied width
                    // and height.
                    binding.myPageAccountDisable.layoutParams = layoutParams
                }
            })

            // Hides the spinner once user info has been rendered, even if progressBar has not yet
            // reported false.
            binding.myPageProgress.visibility = View.GONE
        }

        storeViewModel.storeCountInfo.observe(this) {
            // The payload is converted by gson into a JSONObject so the counts can be read by key.
            // getInt throws if cart_count or order_count is missing or not numeric.
            val data = JSONObject(gson.toJson(it.data))
            val count = data.getInt("cart_count")

            // Counts below 10 use the cart02 shape and others use cart01. Zero hides the badge,
            // and anything above 99 shows "99+". For example, 7 gives cart02 with "7", and 150
            // gives cart01 with "99+".
            binding.myPageCartCount.setBackgroundResource(if (count < 10) R.drawable.shape_my_page_cart02 else R.drawable.shape_my_page_cart01)
            binding.myPageCartCount.visibility = if (count == 0) View.GONE else View.VISIBLE
            binding.myPageCartCount.text = if (count > 99) "99+" else count.toString()
            binding.myPageServiceOrderCount.text = String.format(getString(R.string.my_page_service_count), data.getInt("order_count"))

        }
        userViewModel.errorMessage.observe(this) {
            // A user info error resets the figures even while signed in, and leaves the name and
            // phone as they were.
            defaultValue()
        }

        userViewModel.progressBar.observe(this) {
            // bringToFront draws the spinner above sibling views while it is visible.
            binding.myPageProgress.visibility = if (it) View.VISIBLE else View.GONE

            if (it) {
                binding.myPageProgress.bringToFront()
            }
        }
    }

    private fun defaultValue() {
        // Resets the figures (bank book, points, service counters) and hides the cart badge. Name
        // and phone are left as they are: their layout is hidden while signed out.
        binding.myPageBankBook.setText(R.string.layout_zero)
        binding.myPageCartCount.visibility = View.GONE
        binding.myPagePointCount.text = String.format(getString(R.string.my_page_point_count), 0)
        binding.myPageServiceCareCount.text = String.format(getString(R.string.my_page_service_count), 0)
        binding.myPageServicePaymentCount.text = String.format(getString(R.string.my_page_service_count), 0)
        binding.myPageServiceHousekeeperCount.text = String.format(getString(R.string.my_page_service_count), 0)
        binding.myPageServiceCompanionCount.text = String.format(getString(R.string.my_page_service_count), 0)
        // The order count is reset here as well, although in the signed-in state it comes from
        // storeCountInfo rather than from user info.
        binding.myPageServiceOrderCount.text = String.format(getString(R.string.my_page_service_count), 0)
        binding.myPageServicePaymentRefundCount.text = String.format(getString(R.string.my_page_service_count), 0)
        binding.myPageServiceFuneralProductJoinCount.text = String.format(getString(R.string.my_page_service_count), 0)
    }

    /**
     * 빌드 타입에 따라서 BuildTypeText의 값과 visibility를 세팅한다.
     */
    private fun setBuildTypeText() {
        // Any server type other than "REAL" shows its name in the build label.
        if (BuildConfig.SERVER_TYPE != "REAL") {
            // bringToFront keeps the label drawn above sibling views.
            binding.textBuildType.apply {
                text = BuildConfig.SERVER_TYPE
                visibility = View.VISIBLE
                bringToFront()
            }
        }
    }
}
