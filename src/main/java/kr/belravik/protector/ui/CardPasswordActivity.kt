package kr.belravik.protector.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import kr.belravik.protector.BuildConfig.SERVER_TYPE
import kr.belravik.protector.R
import kr.belravik.protector.adapter.CardPasswordPinListAdapter
import kr.belravik.protector.databinding.ActivityCardPasswordBinding
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.recyclerview.RecyclerItemClickListener
import kr.belravik.protector.utils.socket.EventGatheringSocketManager
import kr.belravik.protector.utils.socket.SocketEnums

class CardPasswordActivity : BaseActivity() {

  private lateinit var binding: ActivityCardPasswordBinding // 바인딩 객체
  private var type: String? = null                          // 타입변수(등록, 변경, 결제)
  private lateinit var vibrator: Vibrator

  private lateinit var cardPasswordPinListAdapter: CardPasswordPinListAdapter
  private lateinit var cardPasswordPin: Array<AppCompatImageView>  // 비밀번호 입력값 체크하는 이미지 배열
  private var password: String = ""                                // 비밀번호
  private var passwordCheck: String = ""                           // 변경 or 결제시 기존 비밀번호 확인 / 등록시 비밀번호 재확인

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    /** 바인딩 설정 */
    binding = DataBindingUtil.setContentView(this, R.layout.activity_card_password)
    binding.activity = this

    /** 초기화 */
    init()
  }

  /**
   * 클릭이벤트
   */
  fun onClick(v: View) {
    when (v.id) {
      R.id.card_password_back -> finish()
    }
  }

  /**
   * 초기화
   */
  private fun init() {

    // 바이브레이션 초기화
    vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /** 타입 데이터(등록, 변경, 결제) 받기 */
    type = intent.getStringExtra("type")
    if (type == "register") {
      EventGatheringSocketManager.sendPageCode(prefUserId, SocketEnums.PageCode.PASSWORD_REGISTER)
    } else if (type == "changePassword") {
      EventGatheringSocketManager.sendPageCode(prefUserId, SocketEnums.PageCode.PASSWORD_EDIT)
    }

    /** 변경, 결제의 경우 결제전 비밀번호 확인 */
    if (type == "changePassword" || type == "payment") {
      passwordCheck = intent.getStringExtra("passwordCheck") ?: ""
    }

    /** 기본타이틀 설정 */
    initDefaultTitle()

    /** 카드 비밀번호 컨트롤하는 이미지 세팅 */
    this.cardPasswordPin = arrayOf(
        binding.cardPasswordPin01,
        binding.cardPasswordPin02,
        binding.cardPasswordPin03,
        binding.cardPasswordPin04,
        binding.cardPasswordPin05
    )

    /** 키패드 리스트 설정 */
    getData()

    /** 상단 빌드타입 버전 텍스트 */
    setBuildTypeText()
  }

  /**
   * 기본텍스트 설정 메서드
   */
  private fun initDefaultTitle() {
    // 타이틀 및 컨텐츠 설정
    binding.cardPasswordTitle.text = when (type) {
      "register" -> getString(R.string.card_password_register_title)
      "changePassword" -> getString(R.string.card_password_change_password_title)
      else -> getString(R.string.card_password_payment_title)
    }
    binding.cardPasswordContent.text = when (type) {
      "register" -> getString(R.string.card_password_register_sub_title)
      "changePassword" -> getString(R.string.card_password_change_password_sub_title)
      else -> getString(R.string.card_password_payment_sub_title)
    }
  }

  /**
   * 카드 비밀번호 컨트롤하는 이미지 뷰 셋팅 메서드
   */
  private fun setCardPasswordPin(position: Int, flag: Boolean) {
    val res = if (flag) {
      R.drawable.icon_pin_check
    } else {
      R.drawable.icon_pin_check_dis
    }
    val drawable = AppCompatDrawableManager.get().getDrawable(mCtx, res)
    cardPasswordPin[position].setImageDrawable(drawable)
  }

  /**
   * 키패드 리스트 데이터 가져오는 메서드
   */
  private fun getData() {

    /** 0~10 까지 숫자를 랜덤하게 섞고 마지막에 삭제 버튼(11) 추가 */
    val pinArr = (0..10).toMutableList().shuffled() as ArrayList<Int>
    pinArr.add(11)

    /** 어댑터 생성 및 세팅 */
    this@CardPasswordActivity.cardPasswordPinListAdapter = CardPasswordPinListAdapter(mCtx, pinArr)
    binding.cardPasswordPinList.adapter = this@CardPasswordActivity.cardPasswordPinListAdapter
    binding.cardPasswordPinList.addOnItemTouchListener(
        RecyclerItemClickListener(mCtx, binding.cardPasswordPinList, RecyclerItemClickListener.OnItemClickListener { _, position ->
          // 10 이 아닐경우 패스워드 세팅 시작 (10은 빈 문자열, 11은 삭제 버튼)
          if (pinArr[position] != 10) {

            // 뒤로가기
            if (pinArr[position] == 11) {
              // 패스워드가 비어있거나, 패스워드 길이가 6 이면서 패스워드 확인 값이 비어있으면 무시
              if (password.isEmpty() || (password.length == 6 && passwordCheck.isEmpty())) {
                return@OnItemClickListener
              }

              vibrator.vibrate(10)

              // 패스워드 길이가 6보다 작을경우 패스워드 cut 아닐경우 패스워드 확인에서 cut
              if (password.length < 6) {
                password = password.substring(0, password.length - 1)
              } else {
                passwordCheck = passwordCheck.substring(0, passwordCheck.length - 1)
              }

              // 표시되어있는 이미지 뷰 플래그 false 변경
              setCardPasswordPin((if (password.length == 6) passwordCheck else password).length, false)

              EventGatheringSocketManager.sendPageCode(prefUserId, SocketEnums.PageCode.PASSWORD_CHECK)
              return@OnItemClickListener
            }

            // 나머지 숫자패드 눌렀을 때 진동 설정 및 뷰 설정
            vibrator.vibrate(10)

            // 패스워드 길이가 6이 아닐경우 패스워드에 추가, 그외의 경우 패스워드 확인에 추가
            if (password.length != 6) {
              password += pinArr[position]
            } else {
              passwordCheck += pinArr[position]
            }

            // 패스워드 길이가 6이고, 패스워드 확인 길이가 0일경우
            // 즉, 등록의 경우는 패스워드 등록 끝나고 패스워드확인을 눌러야 하고
            if (password.length == 6 && passwordCheck.isEmpty()) {
              // 타이틀 텍스트 및 뷰 초기화
              binding.cardPasswordTitle.text = getString(R.string.card_password_check_title)
              binding.cardPasswordContent.text = getString(R.string.card_password_check_sub_title)
              (0 until this@CardPasswordActivity.cardPasswordPin.size).forEach setCardPasswordPinTag@{
                setCardPasswordPin(it, false)
              }

              EventGatheringSocketManager.sendPageCode(prefUserId, SocketEnums.PageCode.PASSWORD_CHECK)

              // 패스워드 길이가 6 이고, 패스워드 확인 길이가 6 또는 변경 or 결제중일 경우
            } else if (password.length == 6 && (passwordCheck.length == 6 || (type == "changePassword" || type == "payment"))) {

              // 패스워드와 패스워드확인 값이 일치하지 않으면
              if (password != passwordCheck && Utils.md5Encryption(password) != passwordCheck) {
                // 에러 출력
                Utils.toastShowing(mCtx, getString(R.string.card_password_error))

                // 등록의 경우 패스워드 확인칸 초기화
                if (type == "register") {
                  passwordCheck = ""

                  // 변경, 결제의 경우 패스워드 칸 초기화
                } else {
                  password = ""
                }

                // 표시되어있는 이미지 뷰 플래그 false 변경
                (0 until this@CardPasswordActivity.cardPasswordPin.size).forEach setCardPasswordPinTag@{
                  setCardPasswordPin(it, false)
                }

                // 패스워드 일치
              } else {

                // 등록의 경우 카드 등록 콜백 보내기
                if (type == "register") {

                  val intent = Intent()
                  intent.putExtra("cardPassword", password)
                  setResult(Activity.RESULT_OK, intent)

                  finish()

                  // 변경의 경우 카드 등록창으로 넘어가기
                } else if (type == "changePassword") {
                  // 등록 타입으로 변경
                  type = "register"

                  // 패스워드 빈 문자열로 초기화
                  password = ""
                  passwordCheck = ""

                  // 표시되어있는 이미지 뷰 플래그 false 변경
                  (0 until this@CardPasswordActivity.cardPasswordPin.size).forEach setCardPasswordPinTag@{
                    setCardPasswordPin(it, false)
                  }

                  EventGatheringSocketManager.sendPageCode(prefUserId, SocketEnums.PageCode.CARD_REGISTER)

                  //카드 등록 화면 만들기 위해 기본 타이틀 재설정
                  initDefaultTitle()

                  // 결제의 경우 콜백 보내기
                } else {
                  setResult(Activity.RESULT_OK)
                  finish()
                }
              }
            } else {
              // 표시되어있지 않은 이미지 뷰 플래그 true 변경
              setCardPasswordPin((if (password.length == 6) passwordCheck else password).length - 1, true)
            }
          }
        })
    )
  }

  /**
   * 상단 빌드 타입 별 텍스트 설정
   */
  private fun setBuildTypeText() {
    // 릴리즈가 아닐경우 적용
    if (SERVER_TYPE != "REAL") {
      binding.textBuildType.text = SERVER_TYPE
      binding.textBuildType.visibility = View.VISIBLE
      binding.textBuildType.bringToFront()
    }
  }
}
