/*
 * Card registration screen that checks the typed card fields, encrypts the card details with an
 * RSA public key and saves a masked card record to the local database. Clicks on the next button
 * run validationCheck, which fetches the public key when preferences hold none and then calls
 * makeCardData. makeCardData rejects a duplicate card, fills the cardData field and opens
 * CardPasswordActivity. Its result arrives in onActivityResult, which hashes the payment password,
 * inserts the card and finishes. The cardData field is shared state, so the password result must
 * not be handled before makeCardData has set it.
 */
package kr.belravik.protector.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.databinding.ActivityCardRegisterBinding
import kr.belravik.protector.dialog.DialogCardCompanySelect
import kr.belravik.protector.db.entity.Card
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.encryption.RSAChiper
import org.json.JSONObject

/**
 * 카드 등록 화면
 */
class CardRegisterActivity : BaseActivity() {

    /**
     * Set in onCreate before init runs, because the text watcher and the scroll listener both read
     * views through it.
     */
    private lateinit var binding: ActivityCardRegisterBinding
    // 선택한 카드사
    private var cardSelectPosition = 0
    // 등록할 카드 정보 저장
    private lateinit var cardData: Card

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_register)
        // Hands this activity to the layout's activity variable.
        binding.activity = this
        // Must come after the binding exists, since init registers listeners on the bound views.
        init()
    }

    /**
     * Dispatches the back, card company and next buttons by view id.
     */
    fun onClick(v: View) {
        when(v.id) {
            R.id.card_register_back -> { finish() }
            R.id.card_register_company -> {
                val companyDialog = DialogCardCompanySelect(mCtx)
                companyDialog.show(supportFragmentManager, companyDialog.tag)
                // Runs the pending show transaction right away so the sheet's dialog has been
                // created before the dismiss listener is set on it.
                supportFragmentManager.executePendingTransactions()
                companyDialog.dialog!!.setOnDismissListener {
                    companyDialog.onDismiss(it) // the sheet's own handling too, which this listener replaces
                    // Index 0 counts as no company chosen in validationCheck, and the same
                    // card_company array is read again in makeCardData.
                    cardSelectPosition = companyDialog.getSelectCardPosition()
                    binding.cardRegisterCompany.text = resources.getStringArray(R.array.card_company)[cardSelectPosition]
                }
            }
            R.id.card_register_next -> { validationCheck() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the password screen is handled; any other result leaves
        // this screen open.
        if (requestCode == Constants.CARD_PASSWORD && resultCode == RESULT_OK) {

            try {
                // 결제 비밀번호 설정후 카드등록 완료
                val password = data!!.getStringExtra("cardPassword")
                // A missing password extra is hashed as an empty string.
                cardData.paymentPassword = Utils.md5Encryption(password ?: "")
                var dbResult = 0L
                // Blocks until insertCard has finished on the IO dispatcher, so dbResult holds the
                // id it returned.
                runBlocking {
                    dbResult = insertCard()!!
                }
                // 저장 결과 확인
                if (dbResult > 0) {
                    // A positive id is treated as a saved row.
                    setResult(RESULT_OK)
                    Utils.toastShowing(mCtx, getString(R.string.card_password_register_success_msg))

                } else {
                    setResult(RESULT_CANCELED)
                }

                finish()
            } catch (e: Exception) {
                Utils.toastShowing(mCtx, getString(R.string.error_msg))
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    // 입력 리스너 및 스크롤 헤더 설정
    private fun init() {
        // All four fields share one watcher, which tells them apart by Editable identity.
        binding.cardRegisterNumber.addTextChangedListener(textWatcher)
        binding.cardRegisterExpireDate.addTextChangedListener(textWatcher)
        binding.cardRegisterCvc.addTextChangedListener(textWatcher)
        binding.cardRegisterPassword.addTextChangedListener(textWatcher)

        // Shows the header title and line once the scroll offset reaches the subtitle's bottom
        // edge; for example, with a subtitle bottom of 120, scrollY 130 shows them and 100 hides
        // them.
        binding.cardRegisterScroll.viewTreeObserver.addOnScrollChangedListener {
            val scrollPos: Int = binding.cardRegisterScroll.scrollY
            val subTitleHeight: Int = binding.cardRegisterSubTitle.bottom

            val visible = scrollPos >= subTitleHeight
            binding.cardRegisterHeaderTitle.visibility = if(visible) View.VISIBLE else View.GONE
            binding.cardRegisterHeaderLine.visibility = if(visible) View.VISIBLE else View.GONE
        }

        super.getLiveData()
        setBuildTypeText()
    }

    // 입력 길이가 채워지면 다음 입력칸으로 이동
    private val textWatcher: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        // Focus moves only when a field reaches exactly its set length: 20 for the number, 4 for
        // the expiry, 3 for the CVC; 2 password digits close the keyboard.
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            if (s === binding.cardRegisterNumber.editableText && s.length == 20) {
                binding.cardRegisterEmail.requestFocus()
            } else if(s === binding.cardRegisterExpireDate.editableText && s.length == 4) {
                binding.cardRegisterCvc.requestFocus()
            } else if(s === binding.cardRegisterCvc.editableText && s.length == 3) {
                binding.cardRegisterPassword.requestFocus()
            } else if(s === binding.cardRegisterPassword.editableText && s.length == 2) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.cardRegisterPassword.windowToken, 0)
            }
        }
    }

    // 카드 입력 에러
    private fun editTextError(error_et: EditText, error_text: String, clear_flag: Boolean) {
        // Callers pass true for format errors, clearing the field, and false for empty or short
        // input, keeping what was typed.
        if (clear_flag) error_et.setText(null)
        error_et.requestFocus()
        Utils.toastShowing(mCtx, error_text)
    }

    // 카드의 유효기간이 이번 달이거나 그 이후인지 체크
    // return : true 이번 달 이후인 경우 (유효기간 달의 말일까지 사용 가능)
    // return : false 과거이거나 월이 잘못된 경우
    private fun expireDateCheck(): Boolean {
        // The expiry is read as MMYY; validationCheck has already made sure it has at least four
        // characters.
        val expire = binding.cardRegisterExpireDate.text.toString()
        val expireYear = expire.substring(2, 4)
        val expireMonth = expire.substring(0, 2)

        // 1~12 밖의 월은 예외처리
        if (expireMonth.toInt() !in 1..12) return false

        val dateFormat = SimpleDateFormat("yyMM")
        val date = dateFormat.format(Date())

        // Both sides become YYMM integers, so a later year always compares greater, and the
        // current month passes because the check uses >=.
        return (expireYear + expireMonth).toInt() >= date.toInt()
    }

    // 빈 값, 카드사 선택 비어 있으면 예외처리
    // 카드등록/ 조회시 사용되는 api 파라미터 값을 얻기위한 RSA 알고리즘 비대칭키 값
    private fun validationCheck() {
        // Checks run in screen order, and the first failure shows its message and stops the rest.
        if (cardSelectPosition == 0) { Utils.toastShowing(mCtx, getString(R.string.card_register_company_error)); return }
        if (TextUtils.isEmpty(binding.cardRegisterNumber.text) || binding.cardRegisterNumber.text.length < 10) { editTextError(binding.cardRegisterNumber, getString(R.string.card_register_number_empty_error), false); return }
        if (TextUtils.isEmpty(binding.cardRegisterEmail.text)) { editTextError(binding.cardRegisterEmail, getString(R.string.card_register_email_empty_error), false); return }
        if (!Utils.emailRegex(binding.cardRegisterEmail.text.toString().trim())) { editTextError(binding.cardRegisterEmail, getString(R.string.card_register_email_regex_error), true); return }
        if (TextUtils.isEmpty(binding.cardRegisterExpireDate.text) || binding.cardRegisterExpireDate.text.length < 4) { editTextError(binding.cardRegisterExpireDate, getString(R.string.card_register_expire_date_empty_error), false); return }
        if (!expireDateCheck()) { editTextError(binding.cardRegisterExpireDate, getString(R.string.card_register_expire_date_regex_error), true); return }
        if (TextUtils.isEmpty(binding.cardRegisterCvc.text) || binding.cardRegisterCvc.text.length < 3) { editTextError(binding.cardRegisterCvc, getString(R.string.card_register_cvc_empty_error), false); return }
        if (TextUtils.isEmpty(binding.cardRegisterPassword.text) || binding.cardRegisterPassword.text.length < 2) { editTextError(binding.cardRegisterPassword, getString(R.string.card_register_password_error), false); return }

        // An empty stored key means it must be fetched first; otherwise the card data is built
        // right away.
        if (TextUtils.isEmpty(pref.rsaPublicKey)) { getRSAPublicKey() }
        else { makeCardData() }
    }

    // 비대칭키 값 발급 후 카드 데이터 생성
    private fun getRSAPublicKey() {
        commonViewModel.getRSAPublicKeyApi(pref) { isSuccess ->
            if (isSuccess) {
                // makeCardData then reads pref.rsaPublicKey, so this branch relies on the API call
                // having stored the key.
                makeCardData()
            } else {
                Utils.toastShowing(mCtx, getString(R.string.error_msg))
            }
        }
    }

    // 카드 입력 정보를 이용해 카드 데이터 생성
    // 현재 카드 등록한 카드가 중복인지 체크
    private fun makeCardData() {
        val cardNumber = binding.cardRegisterNumber.text.toString()
        val cardYear = binding.cardRegisterExpireDate.text.toString().substring(2, 4)
        val cardMonth = binding.cardRegisterExpireDate.text.toString().substring(0, 2)
        // Keeps the middle digits: a 16-digit number "1234567812345678" gives "56781234" and the
        // mask "****56781234****". Validation demands at least 10 digits, so the range is never
        // empty.
        val cardMask = cardNumber.substring(4, cardNumber.length-4)

        // 마스킹 카드번호
        val maskCardNumber = "****${cardMask}****"
        // 카드사 선택 값
        val cardCompany = resources.getStringArray(R.array.card_company)[cardSelectPosition]

        // 암호화할 카드 정보 JSON 데이터 생성
        val mainObject = JSONObject()
        mainObject.put("cardno", cardNumber)
        // "27" becomes "2027", while expdt reorders the MMYY input to YYMM, so "0327" gives
        // "2703".
        mainObject.put("expyear", "20$cardYear")
        mainObject.put("expmon", cardMonth)
        mainObject.put("expdt", "$cardYear$cardMonth")

        // This local value shadows the cardData field; the encrypted string is stored in the
        // Card's own cardData property.
        val cardData = RSAChiper.encode(pref.rsaPublicKey, mainObject.toString())

        var registerCardCount = 0
        // 사용자가 이미 등록된 카드중에 같은 카드사와 카드번호를 등록한 경우 예외처리
        runBlocking { registerCardCount = selectCard(cardCompany, Utils.md5Encryption(cardNumber))!! }

        if (registerCardCount > 0) {
            // On a duplicate, only the number field is cleared and the flow stops before the
            // password screen.
            binding.cardRegisterNumber.setText(null)
            binding.cardRegisterNumber.requestFocus()

            Utils.toastShowing(mCtx, getString(R.string.card_register_conflict_error))
            return
        }

        // Card 저장 객체 생성
        this.cardData = Card()
        this.cardData.userId = pref.userId
        this.cardData.cardCompany = cardCompany
        this.cardData.cardNumber = maskCardNumber
        this.cardData.cardNumberEncrytion = Utils.md5Encryption(cardNumber)
        this.cardData.cardData = cardData
        this.cardData.cardEmail = binding.cardRegisterEmail.text.toString().trim()

        val passwordIntent = Intent(mCtx, CardPasswordActivity::class.java)
        passwordIntent.putExtra("type", "register") // 등록 구분자
        // The chosen password comes back to onActivityResult under the CARD_PASSWORD request code.
        startActivityForResult(passwordIntent, Constants.CARD_PASSWORD)
    }

    // 디비에서 카드 데이터 조회
    private suspend fun selectCard(cardCompany: String, cardNumberEncryption: String): Int? {
        // Runs the DAO count query on the IO dispatcher for the current user, company and hashed
        // number.
        return CoroutineScope(Dispatchers.IO).async {
            return@async appDatabase!!.cardDao().selectCard(pref.userId, cardCompany, cardNumberEncryption)
        }.await()
    }

    // 카드 디비에 저장하고 저장된 위치값 반환
    private suspend fun insertCard(): Long?  = CoroutineScope(Dispatchers.IO).async {
        // Saves the Card built in makeCardData; onActivityResult treats the returned id as success
        // only when it is positive.
        return@async appDatabase!!.cardDao().insert(this@CardRegisterActivity.cardData)
    }.await()

    // 빌드 타입 테스트 뷰 (REAL 이 아닌 경우 표시)
    private fun setBuildTypeText() {
        // The label appears for any server type other than "REAL" and stays hidden otherwise.
        if (BuildConfig.SERVER_TYPE != "REAL") {
            binding.textBuildType.let {
                it.text = BuildConfig.SERVER_TYPE
                it.visibility = View.VISIBLE
                // Draws the label above its sibling views so other layout content does not hide
                // it.
                it.bringToFront()
            }
        }
    }

}
