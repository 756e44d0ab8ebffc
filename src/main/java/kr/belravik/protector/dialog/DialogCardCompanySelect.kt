/*
 * Shows a bottom sheet listing the card company names from a string array resource and records
 * which row the user tapped. A tap stores the row index and dismisses the sheet, and the caller
 * reads the index afterwards through getSelectCardPosition. The close icon dismisses without
 * touching the stored index.
 */
package kr.belravik.protector.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kr.belravik.protector.R
import kr.belravik.protector.adapter.CardCompanySelectListAdapter
import kr.belravik.protector.utils.recyclerview.RecyclerItemClickListener

class DialogCardCompanySelect() : BottomSheetDialogFragment() {

    /**
     * The context argument is discarded; mCtx resolves through requireContext, which throws when
     * the sheet is not attached.
     */
    constructor(mCtx: Context) : this()

    // The host activity, also when the framework re-creates the sheet through the no-argument constructor
    val mCtx: Context get() = requireContext()

    private lateinit var cardList: Array<String>
    /**
     * Starts at 0 and is not reset between showings, so a sheet closed with the icon reports 0 or
     * the last tapped row.
     */
    private var selectCardPosition: Int = 0

    fun getSelectCardPosition(): Int = selectCardPosition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_card_company_select, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Loaded here because the context is only reachable once the fragment is attached.
        cardList = mCtx.resources.getStringArray(R.array.card_company)

        val recyclerView = view?.findViewById<RecyclerView>(R.id.dialog_card_company_select_list)
        val adapter = CardCompanySelectListAdapter(mCtx, cardList)

        recyclerView?.adapter = adapter

        // The listener receives the tapped row index, which is stored only when the list is
        // non-empty and the index is not negative.
        recyclerView?.addOnItemTouchListener(RecyclerItemClickListener(mCtx, recyclerView,
            RecyclerItemClickListener.OnItemClickListener { _, position ->
                if(cardList.isNotEmpty()) {
                    if(cardList.size >= position && position >= 0) {
                        selectCardPosition = position
                        dialog!!.dismiss()
                    }
                }
            }))

        view?.findViewById<AppCompatImageView>(R.id.dialog_card_company_select_close)?.setOnClickListener {
            dismiss()
        }
    }
}
