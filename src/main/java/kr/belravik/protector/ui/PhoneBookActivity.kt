/*
 * Lets the user pick contacts from the device phone book and hands the picks back to the screen
 * that opened it. init reads the intent extras, loads the contacts and seeds the selected list
 * from entries that are already checked. It then wires two RecyclerViews and a search field.
 * phoneBookList holds the visible rows and selectPhoneBookList holds the picks; the two are kept
 * in step through each model's isCheckFlag and id. In "single" mode one tap ends the screen, while
 * in any other mode taps toggle picks up to maxMember and the button calls selectFinish, which
 * puts paymentId and the picks in a RESULT_OK intent.
 */
package kr.belravik.protector.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.R
import kr.belravik.protector.adapter.PhoneBookListAdapter
import kr.belravik.protector.adapter.PhoneBookSelectListAdapter
import kr.belravik.protector.data.model.PhoneBookModel
import kr.belravik.protector.databinding.ActivityPhoneBookBinding
import kr.belravik.protector.utils.HangulUtils
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.recyclerview.RecyclerItemClickListener
import kr.belravik.protector.utils.socket.EventGatheringSocketManager
import kr.belravik.protector.utils.socket.SocketEnums

class PhoneBookActivity : BaseActivity()
{
    private lateinit var binding: ActivityPhoneBookBinding
    /**
     * Passed unchanged from the launching intent to the result intent; it is 0 when the extra is
     * absent.
     */
    private var paymentId = 0

    private lateinit var phoneBookListAdapter: PhoneBookListAdapter
    private lateinit var phoneBookSelectListAdapter: PhoneBookSelectListAdapter

    /**
     * The list adapter is given this same instance, and filter refills it in place, so the list
     * view only sees changes after a notify call.
     */
    private lateinit var phoneBookList: ArrayList<PhoneBookModel>
    private lateinit var selectPhoneBookList: ArrayList<PhoneBookModel>
    private lateinit var choiceType: String

    /**
     * Overwritten in init from the isFull extra. For example, isFull false gives 8, so a ninth add
     * is refused with a toast.
     */
    private var maxMember = 9

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Activity Setting
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_book)

        // The layout binding gets this activity before init runs, because init reads and
        // configures the bound views.
        binding.setActivity(this)
        init()
    }
    /**
     * The confirm button does nothing while nothing is picked. Clearing the search text fires the
     * text watcher, which runs filter with an empty query and restores the full list.
     */
    fun onClick(v : View)
    {   when(v.id) {
            R.id.phone_book_back        -> finish()
            R.id.phone_book_btn         -> when {
                selectPhoneBookList.isEmpty()   -> return
                else                            -> selectFinish()
            }
            R.id.phone_book_search_clear -> {
                binding.phoneBookSearch.setText("")
            }
        }
    }

    /**
     *  Phone Book Item Init Setting
     */
    private fun init()
    {
        // Page Setting (default: single)
        choiceType = intent.getStringExtra("choiceType") ?: "single"
        paymentId = intent.getIntExtra("paymentId", 0)

        //최대 선택 인원 (isFull: 9명, 아니면 8명)
        maxMember  = if (intent.getBooleanExtra("isFull", true)) 9 else 8

        // The confirm button is hidden in single mode because a tap on a row already finishes the
        // screen.
        binding.phoneBookBtn.visibility = if (choiceType == "single") View.GONE else View.VISIBLE

        // Extra Data Setting
        val title = intent.getStringExtra("title") ?: "친구 추가"
        binding.phoneBookTitle.text = title

        // Only these two title values report a page code for prefUserId; any other title,
        // including the default, sends nothing.
        when (title) {
            "패밀리초대"    -> EventGatheringSocketManager.sendPageCode(prefUserId, SocketEnums.PageCode.FAMILY_INVITE)
            "결제친구추가"  -> EventGatheringSocketManager.sendPageCode(prefUserId, SocketEnums.PageCode.PAYMENT_PHONE)
        }

        // Phone Book List
        phoneBookList = Utils.getPhoneBook(mCtx, intent.getStringExtra("divideMember"))
        selectPhoneBookList = ArrayList()

        //Select Phone Book List
        for (item in phoneBookList) {
            // Entries that Utils.getPhoneBook returns with isCheckFlag set count as already
            // picked, so the screen can open with a preselection.
            if (item.isCheckFlag) selectPhoneBookList.add(item)
        }

        // This runs before the adapters exist, which is fine because emptyCheck only reads list
        // sizes and sets view visibility.
        emptyCheck()

        // N분의 1 결제에 필요한 Text 설정
        dividePaymentMemberCount()

        // Phone Book RecyclerView
        val layoutManager = LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false)
        binding.phoneBookList.layoutManager = layoutManager
        phoneBookListAdapter = PhoneBookListAdapter(phoneBookList, choiceType)
        binding.phoneBookList.adapter = phoneBookListAdapter

        // Division Phone Book RecyclerView
        phoneBookSelectListAdapter = PhoneBookSelectListAdapter(mCtx, selectPhoneBookList)
        binding.phoneBookSelectList.adapter = phoneBookSelectListAdapter
        binding.phoneBookSelectList.visibility = when {
            selectPhoneBookList.isEmpty()   -> View.GONE
            else                            -> View.VISIBLE
        }
        phoneBookSelectListAdapter.notifyDataSetChanged()

        // Phone Book RecyclerView
        binding.phoneBookList.addOnItemTouchListener( RecyclerItemClickListener(mCtx, binding.phoneBookList, RecyclerItemClickListener.OnItemClickListener
        { _, position ->
                if(phoneBookList.size == 0) return@OnItemClickListener
                // Stale or negative positions from the touch helper are ignored.
                if(phoneBookList.size<position || position<0) return@OnItemClickListener

                // The cap is only checked when the tap would add a contact; unchecking is allowed
                // even at the limit. With maxMember 9 and nine picks, tapping an unchecked row
                // shows the toast formatted with 9 and changes nothing.
                if (!phoneBookList[position].isCheckFlag) {
                    if (selectPhoneBookList.size == maxMember) {
                        Utils.toastShowing(mCtx, String.format(getString(R.string.phone_book_select_error), maxMember))
                        return@OnItemClickListener
                    }
                }
                // check 변경
                phoneBookList[position].isCheckFlag = !phoneBookList[position].isCheckFlag

                // 배열에 추가/삭제
                if (phoneBookList[position].isCheckFlag) {
                    // 추가
                    selectPhoneBookList.add(phoneBookList[position])
                } else {
                    // 삭제
                    val it = selectPhoneBookList.iterator()
                    // Picks are removed by id rather than by reference, because filter reloads the
                    // rows and the stored pick may be a different object. Every entry with a
                    // matching id is removed.
                    while(it.hasNext()) {
                        val item = it.next()
                        if (item.id == phoneBookList[position].id) {
                            it.remove()
                        }
                    }
                }

                // Single mode finishes right after the toggle and returns whatever
                // selectPhoneBookList holds at that moment.
                when (choiceType) {
                    // 송금 일 경우
                    "single" -> selectFinish()
                    // N분의 1 일 경우
                    else -> {
                        dividePaymentMemberCount()
                        phoneBookListAdapter.notifyItemChanged(position)
                        binding.phoneBookSelectList.visibility = when {
                            selectPhoneBookList.isEmpty()   -> View.GONE
                            else                            -> View.VISIBLE
                        }
                        phoneBookSelectListAdapter.notifyDataSetChanged()
                    }
                }
        }))

        // Division Phone Book RecyclerView
        binding.phoneBookSelectList.addOnItemTouchListener(
                RecyclerItemClickListener(mCtx, binding.phoneBookSelectList, RecyclerItemClickListener.OnItemClickListener
                { _, position ->
                        if (selectPhoneBookList.size == 0) return@OnItemClickListener
                        if(selectPhoneBookList.size<position || position<0) return@OnItemClickListener
                        // The id is read before removeAt, because the element is gone afterwards
                        // and the id is needed to find the matching visible rows.
                        val removedId = selectPhoneBookList[position].id
                        selectPhoneBookList.removeAt(position)

                        // A hand-kept index walks the visible rows, clears the flag on every row
                        // with the removed id and redraws only those rows. A contact that the
                        // current search hides has no row here.
                        var phoneBookIndex = 0
                        val it = phoneBookList.iterator()
                        while(it.hasNext()) {
                            if(it.next().id == removedId){
                                phoneBookList[phoneBookIndex].isCheckFlag = false
                                phoneBookListAdapter.notifyItemChanged(phoneBookIndex)
                            }
                            phoneBookIndex++
                        }

                        dividePaymentMemberCount()
                        binding.phoneBookSelectList.visibility = when {
                            selectPhoneBookList.isEmpty()   -> View.GONE
                            else                            -> View.VISIBLE
                        }
                        phoneBookSelectListAdapter.notifyDataSetChanged()
                }))

        //검색창 추가
        binding.phoneBookSearch.addTextChangedListener(textWatcherListener)
        binding.phoneBookSearch.setOnEditorActionListener(editorActionListener)

        //기본 타입 Build TEXT받아 오기
        setBuildTypeText()
    }

    /**
     * Rebuilds phoneBookList from a fresh getPhoneBook load with an empty divideMember argument. A
     * contact is kept when HangulUtils.matchString accepts its name, when its lowercased name
     * contains the query, or when its phone number contains the query. For example, the query
     * "kim" keeps a contact named "Kim Minsu" through the lowercase check. The loop that follows
     * then re-flags every row whose id is in selectPhoneBookList, so picks survive a search.
     */
    fun filter()
    {
        val searchText = binding.phoneBookSearch.text.toString().lowercase()
        var i = 0

        // The list is cleared in place rather than replaced because the list adapter holds this
        // instance.
        phoneBookList.clear()

        if(TextUtils.isEmpty(searchText)) {
            for (pb in Utils.getPhoneBook(mCtx, "")) {
                phoneBookList.add(pb)
            }
        } else {
            for (pb in Utils.getPhoneBook(mCtx, "")) {
                val nameText = pb.name
                if(HangulUtils.matchString(nameText, searchText)) {
                    phoneBookList.add(pb)
                } else if (nameText.lowercase().indexOf(searchText) > -1) {
                    phoneBookList.add(pb)
                } else if (pb.phone.indexOf(searchText) > -1) {
                    phoneBookList.add(pb)
                }
            }
        }
        //사용자가 이미 선택한 사람은 선택 처리
        while(phoneBookList.size>i) {
            for(p in selectPhoneBookList) {
                if(p.id == phoneBookList[i].id) {
                    phoneBookList[i].isCheckFlag = true
                }
            }
            i++
        }

        //리스트 업데이트
        phoneBookListAdapter.notifyDataSetChanged()

        //아이템 Empty 체크
        emptyCheck()
    }

    /**
     *  n 분의 1 결제 시 들어가는 text 추가
     */
    private fun dividePaymentMemberCount()
    {
        // The dark-gray background marks the button as having nothing to confirm.
        binding.phoneBookBtn.setBackgroundResource(when {
                selectPhoneBookList.size == 0   -> R.drawable.btn_darkgray
                else                            -> R.drawable.box_btn_cta_ac
            })
        // The label is filled with the pick count and the cap; three picks out of nine fill
        // phone_book_btn with 3 and 9.
        val btnText = String.format(getString(R.string.phone_book_btn), selectPhoneBookList.size, maxMember)
        binding.phoneBookBtn.text = btnText

        //아이템 Empty 체크
        emptyCheck()
    }

    /**
     *  아이템이 하나도 없는지 체크 후 비어 있는 이미지 표시
     */
    private fun emptyCheck()
    {
        binding.phoneBookList.visibility    = when { phoneBookList.size == 0    -> View.GONE else -> View.VISIBLE }
        binding.phoneBookEmpty.visibility   = when { phoneBookList.size == 0    -> View.VISIBLE else -> View.GONE }
        // && binds tighter than ||, so in any mode other than "single" the button hides only when
        // both lists are empty. A search that matches no one but leaves earlier picks keeps the
        // button visible.
        binding.phoneBookBtn.visibility     = when { choiceType == "single" || phoneBookList.size == 0 && selectPhoneBookList.size == 0    -> View.GONE else -> View.VISIBLE }
    }

    /**
     * This is the only path that sets RESULT_OK; phone_book_back finishes without setting a
     * result.
     */
    private fun selectFinish()
    {
        // 결제번호 및 선택 멤버 정보 전송
        val resultIntent = Intent()
        resultIntent.putExtra("paymentId", paymentId)
        resultIntent.putExtra("dividePaymentMember", selectPhoneBookList)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /********************************************
     * Listener
     ********************************************/
    private var textWatcherListener       = object : TextWatcher
    {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
        {
            // The clear button uses INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            binding.phoneBookSearchClear.visibility = when { TextUtils.isEmpty(binding.phoneBookSearch.text.toString()) -> View.INVISIBLE else -> View.VISIBLE}
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {
            // filter runs after every edit, including the setText("") call from the clear button.
            filter()
        }
    }

    private var editorActionListener     = object : TextView.OnEditorActionListener
    {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            when (actionId){
                // The Done action hides the keyboard and consumes the event; any other action
                // returns false so the default handling still applies.
                EditorInfo.IME_ACTION_DONE -> (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.phoneBookSearch.windowToken, 0)
                else -> return false
            }
            return true
        }
    }

    private fun setBuildTypeText(){
        // The label shows the server type for any build whose SERVER_TYPE is not "REAL", and
        // bringToFront draws it above the other views in its parent.
        if (BuildConfig.SERVER_TYPE != "REAL") {
            binding.textBuildType.text = BuildConfig.SERVER_TYPE
            binding.textBuildType.visibility = View.VISIBLE
            binding.textBuildType.bringToFront()
        }
    }
}
