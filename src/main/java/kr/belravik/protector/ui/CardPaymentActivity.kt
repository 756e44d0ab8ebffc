/*
 * Shows a pending charge, read from a JSON string in the starting intent, and lets the user pick
 * one of their stored cards from a swipeable pager before paying. Card rows come from a live
 * database query keyed by the user id; each emission replaces cardList and rebuilds the pager
 * adapter, whose page-selected callback stores the chosen index in cardPaymentPosition. Pressing
 * pay first opens a password screen. On RESULT_OK the view model's easy payment call runs, and its
 * observed result is packed into a JSON string that is returned to the caller through setResult
 * before the activity finishes.
 */
package kr.belravik.protector.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.adapter.CardPaymentViewPager
import kr.belravik.protector.databinding.ActivityCardPaymentBinding
import kr.belravik.protector.db.entity.Card
import kr.belravik.protector.utils.Utils
import org.json.JSONObject

class CardPaymentActivity : BaseActivity() {
    private lateinit var binding: ActivityCardPaymentBinding
    private var cardPaymentViewPager: CardPaymentViewPager? = null
    /**
     * Parsed once in init from the jsonData extra. Fields read here are id, good_name and amount,
     * plus payment_id, payment_method or order_name depending on type.
     */
    private var jObj: JSONObject? = null
    /**
     * Chooses the title labels and the shape of the result JSON; the values tested are "care",
     * "payment" and "donghaeng".
     */
    private var type: String? = null
    private var cardList: MutableList<Card> = ArrayList()
    /**
     * Starts at -1 and is set only by the pager callback. It indexes both cardList and the
     * adapter's cardInstallment, so both must stay in step with the same list.
     */
    private var cardPaymentPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_payment)
        binding.activity = this
        init()
    }

    /**
     * Routes by view id: back closes the screen, either register view opens card registration, and
     * pay asks for a password first.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.card_payment_back -> finish()
            R.id.card_payment, R.id.card_payment_register01, R.id.card_payment_register02 -> {
                if (v.id == R.id.card_payment) {
                    var intent = Intent(mCtx, CardPasswordActivity::class.java)
                    intent.putExtra("type", "payment")
                    // Passes the selected card's stored payment password to the password screen
                    // under the key passwordCheck.
                    intent.putExtra("passwordCheck", cardList[cardPaymentPosition].paymentPassword)
                    // Request code CARD_PASSWORD is matched in onActivityResult. The payment runs only if
                    // that screen returns RESULT_OK.
                    startActivityForResult(intent, Constants.CARD_PASSWORD)
                } else startActivity(Intent(mCtx, CardRegisterActivity::class.java))
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == Constants.CARD_PASSWORD && resultCode == Activity.RESULT_OK){
            // Uses the installment that the selected card's page shows.
            commonViewModel.easyPaymentApi(pref, type!!, jObj!!, cardList[cardPaymentPosition], cardPaymentViewPager!!.cardInstallment[cardPaymentPosition])
        }

    }

    private fun init() {
        val jsonData = intent.getStringExtra("jsonData")
        type = intent.getStringExtra("type")
        jObj = JSONObject(jsonData)
        binding.cardPaymentServiceNumberTitle.setText(if (type == "care") R.string.card_payment_care_number else R.string.card_payment_payment_number)
        binding.cardPaymentServicePlaceTitle.setText(if (type == "care") R.string.card_payment_care_place else R.string.card_payment_payment_place)
        // Pads the id to ten digits, so id 42 is shown as 0000000042.
        binding.cardPaymentServiceNumber.text = getString(R.string.card_payment_service_number_text, String.format("%010d", jObj!!.getInt("id")))
        binding.cardPaymentServicePlace.text = jObj!!.getString("good_name")
        // getInt means the amount must be a JSON number here, while the success result later reads
        // the same field with getString.
        binding.cardPaymentTotalAmount.text = getString(R.string.card_payment_total_amount_text, Utils.getDecimalFormat(jObj!!.getInt("amount")))
        getLiveData()
        setBuildTypeText()
    }

    override fun getLiveData() {
        // The observer runs again on every change to this user's card rows, so the pager is
        // rebuilt from the newest list each time.
        appDatabase!!.cardDao().getLiveAll(pref.userId).observe(this) { cards ->
            if (cardList.isNotEmpty()) cardList.clear()
            if (cardPaymentViewPager != null) cardPaymentViewPager = null
            cardList = cards
            val listSize = cardList.size
            binding.cardPaymentSubTitle.text = getString(R.string.card_payment_sub_title, listSize.toString())
            // With no cards the pay button is disabled, so onClick never indexes an empty
            // cardList.
            if (listSize == 0) {
                binding.cardPaymentRegister01.visibility = View.VISIBLE
                binding.cardPaymentRegister02.visibility = View.GONE
                binding.cardPaymentViewPager.visibility = View.GONE
                binding.cardPayment.isEnabled = false
            } else {
                binding.cardPaymentRegister01.visibility = View.GONE
                binding.cardPaymentRegister02.visibility = View.VISIBLE
                binding.cardPaymentViewPager.visibility = View.VISIBLE
                binding.cardPayment.isEnabled = true
                // Reading this property runs its getter, which builds a new adapter over the
                // current cardList.
                data
            }
        }

        // The result always carries code. On 200 with type "care", code, jobId, name, bankName,
        // bankNumber and amount are set from the job JSON and the selected card. For "payment",
        // payment_method is added whatever the code is.
        commonViewModel.easyPayment.observe(this) {
            val json = JSONObject()
            json.put("code", it.code)
            if (it.code == 200) {
                if (type == "payment") json.put("payment_id", jObj!!.getString("payment_id"))
                else if (type == "care" || type == "donghaeng") {
                    json.put("jobId", jObj!!.getInt("id"))
                        .put("name", jObj!!.getString("order_name"))
                        .put("bankName", cardList[cardPaymentPosition].cardCompany)
                        .put("bankNumber", cardList[cardPaymentPosition].cardNumber)
                        .put("amount", jObj!!.getString("amount"))
                }
                else json.put("data", it.data.resultUrl).put("msg", it.message)
            } else json.put("msg", it.message)
            if (type == "payment") json.put("payment_method", jObj!!.getString("payment_method"))

            val intent = Intent()
            intent.putExtra("type", type)
            intent.putExtra("jsonObject", json.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Shows the progress view while the view model reports work in progress, and raises it
        // above the other views.
        commonViewModel.progressBar.observe(this) { isProgress: Boolean ->
            binding.cardPaymentProgress.visibility = if (isProgress) View.VISIBLE else View.GONE
            if (isProgress) binding.cardPaymentProgress.bringToFront()
        }
    }


    /**
     * A getter used for its side effects. Each read sets a fresh adapter and registers one more
     * page-change callback on the same ViewPager2.
     */
    private val data: Unit
        get() {
            cardPaymentViewPager = CardPaymentViewPager(mCtx, cardList)
            binding.cardPaymentViewPager.adapter = cardPaymentViewPager
            // Keeps up to three pages on each side of the current one attached, so the scaled
            // neighbours stay drawn.
            binding.cardPaymentViewPager.offscreenPageLimit = 3

            val compositePageTransformer = CompositePageTransformer()
            compositePageTransformer.addTransformer(MarginPageTransformer(8))
            // Shrinks side pages vertically. At position 0 the scale is 1.0, at ±0.5 it is 0.9,
            // and at ±1 it is 0.8.
            compositePageTransformer.addTransformer { page: View, position: Float ->
                val r = (1 - Math.abs(position))
                page.scaleY = 0.8f + r * 0.2f
            }

            binding.cardPaymentViewPager.setPageTransformer(compositePageTransformer)
            binding.cardPaymentViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    cardPaymentPosition = position
                }
            })
        }

    private fun setBuildTypeText() {
        // Labels every build whose server type is not "REAL".
        if (BuildConfig.SERVER_TYPE != "REAL") {
            val textBuildType = binding.textBuildType
            textBuildType.text = BuildConfig.SERVER_TYPE
            textBuildType.visibility = View.VISIBLE
            textBuildType.bringToFront()
        }
    }
}
