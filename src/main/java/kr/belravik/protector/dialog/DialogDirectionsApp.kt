/*
 * Offers a bottom sheet for choosing a navigation app and records the choice as a type string,
 * which the caller reads through getType after dismissal. Tapping a row sets "kakaoNavi" or
 * "naverMap" and closes the sheet. The close icon closes it and leaves the type empty.
 */
package kr.belravik.protector.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kr.belravik.protector.R

class DialogDirectionsApp() : BottomSheetDialogFragment() {

    /**
     * The context argument is ignored; mCtx comes from requireContext and throws if read while
     * detached.
     */
    constructor(mCtx: Context) : this()

    // The host activity, also when the framework re-creates the sheet through the no-argument constructor
    val mCtx: Context get() = requireContext()

    private var type: String = ""

    fun getType() = type

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_directions_app, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        type = "" // each showing starts with no choice, so closing it chooses nothing

        view?.findViewById<TextView>(R.id.dialog_directions_app_kakao_navi)?.setOnClickListener {
            type = "kakaoNavi"
            // type is assigned before dismissing, so the choice is already stored whenever the
            // dismissal is handled.
            dialog!!.dismiss()
            dismiss() }
        view?.findViewById<TextView>(R.id.dialog_directions_app_naver_map)?.setOnClickListener {
            type = "naverMap"
            dialog!!.dismiss()
            dismiss()
        }

        view?.findViewById<AppCompatImageView>(R.id.dialog_directions_app_close)?.setOnClickListener {
            dialog!!.dismiss()
            dismiss()
        }
    }
}
