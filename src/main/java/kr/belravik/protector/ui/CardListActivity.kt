/*
 * Lists the user's saved cards from a live card query and lets the user enter an edit mode, pick
 * one card, then change its payment password or delete it. Each query emission replaces cardList
 * and builds a fresh adapter, carrying the edit mode across. Row taps keep at most one card
 * flagged through isFlag, and the bottom buttons act on the first flagged card. A password change
 * goes to CardPasswordActivity and is saved in onActivityResult. Database writes run on the IO
 * dispatcher while the main thread waits on runBlocking.
 */
package kr.belravik.protector.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kr.belravik.protector.BuildConfig
import kr.belravik.protector.Constants
import kr.belravik.protector.R
import kr.belravik.protector.adapter.CardListAdapter
import kr.belravik.protector.databinding.ActivityCardListBinding
import kr.belravik.protector.db.entity.Card
import kr.belravik.protector.utils.Utils
import kr.belravik.protector.utils.recyclerview.RecyclerItemClickListener
import kr.belravik.protector.utils.socket.EventGatheringSocketManager
import kr.belravik.protector.utils.socket.SocketEnums

class CardListActivity : BaseActivity() {

    private lateinit var binding: ActivityCardListBinding

    /**
     * Null until the first non-empty list arrives, and replaced on every emission, so click
     * handlers must tolerate null.
     */
    private var cardListAdapter: CardListAdapter? = null

    /**
     * Replaced wholesale by each query emission; the isFlag values on its entries are the only
     * record of which card is selected.
     */
    var cardList = mutableListOf<Card>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_list)
        binding.activity = this
        init()
    }

    /**
     * Handles all buttons on this screen by view id.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.card_list_back -> finish()

            R.id.card_list_edit -> {
                if (cardListAdapter != null) {
                    // The current edit state is read from the button label, not from a field, so
                    // the label text itself is the mode; setting that text anywhere else flips the
                    // mode.
                    val isEdit = binding.cardListEdit.text == getString(R.string.card_list_edit)
                    if (isEdit) {
                        binding.cardListEdit.text = getString(R.string.card_list_edit_complete)
                        binding.cardListBottomRegister.visibility = View.GONE
                        binding.cardListBottomEdit.visibility = View.VISIBLE
                        cardListAdapter!!.checkBoxFlag = true
                        EventGatheringSocketManager.sendPageCode(
                            prefUserId,
                            SocketEnums.PageCode.CARD_EDIT_LIST
                        )
                    } else {
                        binding.cardListEdit.text = getString(R.string.card_list_edit)
                        binding.cardListBottomRegister.visibility = View.VISIBLE
                        binding.cardListBottomEdit.visibility = View.GONE
                        cardListAdapter!!.checkBoxFlag = false
                    }
                    // Clears the selection whenever the mode toggles, so a card picked earlier is
                    // not acted on later; only the first flagged entry is cleared, which suffices
                    // while the tap handler keeps at most one flagged.
                    val checkIndex = cardList.withIndex().filter { (_, item) -> item.isFlag }
                    if (checkIndex.isNotEmpty()) {
                        val index = checkIndex[0].index
                        cardList[index].isFlag = false
                    }
                    cardListAdapter!!.notifyDataSetChanged()
                }
            }

            R.id.card_list_bottom_change_password -> {
                // With no card selected this does nothing; the stored password goes along as
                // "passwordCheck" for the next screen to use.
                val checkIndex = cardList.withIndex().filter { (_, item) -> item.isFlag }
                if (checkIndex.isNotEmpty()) {
                    val index = checkIndex[0].index
                    val intent = Intent(mCtx, CardPasswordActivity::class.java)
                    intent.putExtra("type", "changePassword")
                    intent.putExtra("passwordCheck", cardList[index].paymentPassword)
                    startActivityForResult(intent, Constants.CARD_PASSWORD)
                }
            }

            R.id.card_list_bottom_delete -> {
                val checkIndex = cardList.withIndex().filter { (_, item) -> item.isFlag }
                if (checkIndex.isNotEmpty()) {
                    val index = checkIndex[0].index
                    val view = LayoutInflater.from(mCtx).inflate(R.layout.dialog_card_list_delete, null)
                    val dialog = AlertDialog.Builder(mCtx)
                        .setView(view)
                        .show()
                    val cardCompany = cardList[index].cardCompany
                    // The dialog views are looked up only after show(), which is when the dialog's
                    // content is in place.
                    Utils.settingCardColor(cardCompany, dialog.findViewById(R.id.dialog_card_list_border)!!, dialog.findViewById(R.id.dialog_card_list_img)!!)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.findViewById<TextView>(R.id.dialog_card_list_company)!!.text = cardList[index].cardCompany
                    dialog.findViewById<TextView>(R.id.dialog_card_list_number)!!.text = Utils.divideCardNumber(cardList[index].cardNumber)

                    dialog.findViewById<AppCompatImageView>(R.id.dialog_card_list_delete_close)!!.setOnClickListener { dialog.dismiss() }
                    dialog.findViewById<TextView>(R.id.dialog_card_list_delete)!!.setOnClickListener {
                        var deleteCount = 0
                        // Blocks the main thread until the IO delete returns its count; the list
                        // itself is refreshed by the live query observer, not here.
                        runBlocking {
                            deleteCount =
                                deleteCard(
                                    cardList[index].id
                                )
                        }
                        Utils.toastShowing(
                            mCtx,
                            if (deleteCount > 0) getString(R.string.card_list_delete_success_msg) else getString(
                                R.string.card_list_delete_fail_msg
                            )
                        )
                        dialog.dismiss()
                    }
                } else Utils.toastShowing(mCtx, getString(R.string.card_list_delete_error_msg))
            }

            // The bottom register button and the empty-state register button open the same screen.
            R.id.card_list_bottom_register, R.id.card_list_register -> {
                startActivity(Intent(mCtx, CardRegisterActivity::class.java))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the password screen is handled; other results leave the
        // card untouched.
        if (requestCode == Constants.CARD_PASSWORD && resultCode == RESULT_OK) {
            // Any exception here, including a null data intent, is swallowed, so no toast is shown
            // in that case.
            try {
                val cardPassword = data!!.getStringExtra("cardPassword")
                // The selection is read again at result time, so this relies on the card staying
                // flagged while the password screen was open.
                val checkIndex = cardList.withIndex().filter { (_, item) -> item.isFlag }
                if (checkIndex.isNotEmpty()) {
                    val index = checkIndex[0].index
                    // The new password is stored as its MD5 hash, and a missing extra is passed on
                    // as an empty string.
                    runBlocking { updateCard(index, Utils.md5Encryption(cardPassword ?: "")) }
                    Utils.toastShowing(mCtx, getString(R.string.card_list_change_password_success_msg))
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun init() {
        // Shows the compact header once the scroll passes the subtitle; with a subtitle bottom of
        // 300 px, scrollY 320 shows it and scrollY 299 hides it.
        binding.cardListScroll.viewTreeObserver.addOnScrollChangedListener {
            val height = binding.cardListSubTitle.bottom
            val scrollY = binding.cardListScroll.scrollY
            val isHeaderVisible = scrollY >= height
            binding.cardListHeader.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
            binding.cardListHeaderLine.visibility = if (isHeaderVisible) View.VISIBLE else View.GONE
        }

        binding.cardList.addOnItemTouchListener(
            RecyclerItemClickListener(
                mCtx,
                binding.cardList,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // Taps count only in edit mode. For example, with card 2 flagged, tapping card
                    // 5 clears and redraws 2 and flags 5; tapping 5 again clears it, leaving
                    // nothing selected.
                    override fun onItemClick(view: View, i: Int) {
                        val adapter = cardListAdapter ?: return
                        if (!adapter.checkBoxFlag) return
                        val checkIndex = cardList.withIndex().filter { (_, item) -> item.isFlag }
                        if (checkIndex.isNotEmpty()) {
                            val index = checkIndex[0].index
                            if (index == i) {
                                cardList[i].isFlag = false
                            } else {
                                cardList[index].isFlag = false
                                cardListAdapter!!.notifyItemChanged(index)
                                cardList[i].isFlag = true
                            }
                        } else cardList[i].isFlag = true

                        cardListAdapter!!.notifyItemChanged(i)

                        // The change-password and delete buttons are enabled exactly when some
                        // card is selected after the tap.
                        val findCheck = cardList.withIndex().filter { (_, item) -> item.isFlag }
                        binding.cardListBottomChangePassword.isEnabled = findCheck.isNotEmpty()
                        binding.cardListBottomDelete.isEnabled = findCheck.isNotEmpty()
                    }
                }
            ))

        getLiveData()

        setBuildTypeText()
    }

    /**
     * The observer runs on every change to the user's cards, including changes made by this
     * screen's own update and delete.
     */
    override fun getLiveData() {
        appDatabase!!.cardDao()
            .getLiveAll(pref.userId)
            .observe(
                this,
                Observer { list ->
                    if (cardList.isNotEmpty()) cardList.clear()
                    // The old adapter's edit state is kept so that a refresh, such as the one
                    // after a delete, leaves the user in edit mode.
                    val checkFlag: Boolean
                    if (cardListAdapter != null) {
                        checkFlag = cardListAdapter!!.checkBoxFlag
                        cardListAdapter = null
                    } else {
                        checkFlag = false
                    }

                    // The new list object becomes cardList and is handed to the adapter in
                    // getData, so both share the same entries.
                    cardList = list
                    binding.cardListHeaderCount.text = list.size.toString()
                    binding.cardListTitle.text =
                        Utils.textToHtml(String.format(getString(R.string.card_list_title), list.size))
                    if (list.isNotEmpty()) {
                        binding.cardListEdit.visibility = View.VISIBLE
                        binding.cardListRegister.visibility = View.GONE
                        binding.cardListEmpty.visibility = View.GONE
                        binding.cardListBottomLayout.visibility = View.VISIBLE
                        binding.cardListBottomRegister.visibility = if (checkFlag) View.GONE else View.VISIBLE
                        binding.cardListBottomEdit.visibility = if (checkFlag) View.VISIBLE else View.GONE
                        getData(checkFlag)
                    } else {
                        // With no cards, the edit label is reset and no adapter is built, so
                        // cardListAdapter stays null and row taps are ignored.
                        binding.cardListEdit.text = getString(R.string.card_list_edit)
                        binding.cardListEdit.visibility = View.GONE
                        binding.cardListRegister.visibility = View.VISIBLE
                        binding.cardListEmpty.visibility = View.VISIBLE
                        binding.cardListBottomLayout.visibility = View.GONE
                    }
                })
    }

    private fun setBuildTypeText() {
        // Every server type other than "REAL" shows its name on screen, raised above other views.
        if (BuildConfig.SERVER_TYPE == "REAL") return
        binding.textBuildType.text = BuildConfig.SERVER_TYPE
        binding.textBuildType.visibility = View.VISIBLE
        binding.textBuildType.bringToFront()
    }

    /**
     * A new adapter is built each time rather than updating the existing one; checkFlag sets
     * whether checkboxes show.
     */
    private fun getData(checkFlag: Boolean) {
        cardListAdapter = CardListAdapter(mCtx, cardList, checkFlag)
        binding.cardList.adapter = cardListAdapter
    }

    /**
     * The row is matched by user id and the card's cardData, not by its id, and cardList is read
     * on the IO thread.
     */
    private suspend fun updateCard(index: Int, paymentPassword: String) {
        CoroutineScope(Dispatchers.IO)
            .async {
                appDatabase!!.cardDao().updateCard(pref.userId, cardList[index].cardData, paymentPassword)
            }.await()
    }

    /**
     * Returns the DAO's delete result, which the caller treats as the number of rows removed.
     */
    private suspend fun deleteCard(id: Int) =
        CoroutineScope(Dispatchers.IO)
            .async { appDatabase!!.cardDao().deleteById(id) }.await()
}
