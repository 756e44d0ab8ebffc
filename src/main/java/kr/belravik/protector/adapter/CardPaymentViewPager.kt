/*
 * Shows each saved card as a page of a RecyclerView-backed pager, with its company, number, email
 * and a page counter. onCreateViewHolder inflates the page layout and the holder binds it through
 * data binding; onBindViewHolder then fills the text, gives the page a fresh installment spinner
 * and picks background and text colours from the company name. The spinner's listener writes the
 * chosen row into cardInstallment, one slot per card in data's order, so callers can read each
 * card's installment choice from that array. The array is sized once from data.size when the
 * adapter is built, so it matches the list only while the list keeps that size.
 */
package kr.belravik.protector.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import kr.belravik.protector.R
import kr.belravik.protector.databinding.ItemCardPaymentViewPagerBinding
import kr.belravik.protector.db.entity.Card
import kr.belravik.protector.utils.Utils

/**
 * Takes the cards as a read-only List; mCtx supplies the resources for the spinner's string array
 * and for its ArrayAdapter.
 */
class CardPaymentViewPager(
    val mCtx: Context, private val data: List<Card>
) : RecyclerView.Adapter<CardPaymentViewPager.CardPaymentViewPagerHolder>() {

    /**
     * Kept per card: the spinner position within card_installment that each card's page shows.
     */
    val cardInstallment = IntArray(data.size)

    /**
     * Inflates without attaching to parent because RecyclerView adds the view itself; every page
     * uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = CardPaymentViewPagerHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_card_payment_view_pager, parent, false
        )
    )

    override fun onBindViewHolder(
        holder: CardPaymentViewPagerHolder,
        position: Int
    ) {
        // position indexes data directly, so it runs from 0 to data.size - 1, the range
        // getItemCount reports.
        val item = data[position]

        holder.binding!!.itemCardPaymentCompany.text = item.cardCompany
        holder.binding!!.itemCardPaymentNumber.text = Utils.divideCardNumber(item.cardNumber)
        holder.binding!!.itemCardPaymentEmail.text = item.cardEmail
        // The page counter is one-based: the first of three cards shows 1/3 and the last shows
        // 3/3.
        holder.binding!!.itemCardPaymentPage.text = "${position + 1}/${data.size}"

        // A new adapter is built on every bind, which resets the spinner's rows to the
        // card_installment entries and its selection to the first row.
        ArrayAdapter(
            mCtx, R.layout.spinner_card_payment, mCtx.resources.getStringArray(R.array.card_installment)
        ).also { adapter ->
            adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
            holder.binding!!.itemCardPaymentInstallment.adapter = adapter
        }
        // Spinner also reports its initial selection once laid out, so a rebound page's entry
        // follows its spinner back to the first row.
        holder.binding!!.itemCardPaymentInstallment.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The listener's position parameter shadows the bound page position, so this is
                // the spinner row; the card's slot is found with indexOf, which picks the first
                // card in data equal to item.
                cardInstallment[data.indexOf(item)] = position
            }

            // Leaving the slot untouched keeps the last row chosen for this card.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        // A reused page starts again from the layout's white text.
        holder.binding!!.itemCardPaymentCompany.setTextColor(Color.WHITE)
        holder.binding!!.itemCardPaymentNumber.setTextColor(Color.WHITE)
        holder.binding!!.itemCardPaymentEmail.setTextColor(Color.WHITE)
        // The first branch whose substring appears in cardCompany wins, so the order of the checks
        // decides which style applies when a name matches more than one; a company matching none
        // sets no background here, so the view keeps whatever backgrounds it already had.
        when {
            item.cardCompany.contains("BC") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_bc_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_bc_dropdown_bg)
            }
            // Only this branch and the 카카오 one switch the three text views to dark grey; every
            // other branch keeps the white set just above.
            item.cardCompany.contains("국민") -> {
                holder.binding!!.itemCardPaymentCompany.setTextColor(Color.parseColor("#333333"))
                holder.binding!!.itemCardPaymentNumber.setTextColor(Color.parseColor("#333333"))
                holder.binding!!.itemCardPaymentEmail.setTextColor(Color.parseColor("#333333"))

                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_kb_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_kb_dropdown_bg)
            }
            item.cardCompany.contains("카카오") -> {
                holder.binding!!.itemCardPaymentCompany.setTextColor(Color.parseColor("#333333"))
                holder.binding!!.itemCardPaymentNumber.setTextColor(Color.parseColor("#333333"))
                holder.binding!!.itemCardPaymentEmail.setTextColor(Color.parseColor("#333333"))

                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_kakao_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_kakao_dropdown_bg)
            }
            item.cardCompany.contains("수협") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_sh_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_sh_dropdown_bg)
            }
            item.cardCompany.contains("전북") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_jeonbuk_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_jeonbuk_dropdown_bg)
            }
            item.cardCompany.contains("제주") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_jeju_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_jeju_dropdown_bg)
            }
            item.cardCompany.contains("광주") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_gwangju_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_gwangju_dropdown_bg)
            }
            item.cardCompany.contains("하나") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_hana_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_hana_dropdown_bg)
            }
            item.cardCompany.contains("삼성") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_samsung_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_samsung_dropdown_bg)
            }
            item.cardCompany.contains("신한") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_shinhan_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_shinhan_dropdown_bg)
            }
            item.cardCompany.contains("현대") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_hyundai_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_hyundai_dropdown_bg)
            }
            item.cardCompany.contains("롯데") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_lotte_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_lotte_dropdown_bg)
            }
            item.cardCompany.contains("NH") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_nh_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_nh_dropdown_bg)
            }
            item.cardCompany.contains("씨티") -> {
                holder.binding!!.itemCardPaymentLayout.setBackgroundResource(R.drawable.payment_citi_card_bg)

                holder.binding!!.itemCardPaymentInstallmentLayout.setBackgroundResource(R.drawable.payment_citi_dropdown_bg)
            }
        }
    }

    /**
     * Sets both the page count and the range of position passed to onBindViewHolder.
     */
    override fun getItemCount() = data.size

    /**
     * DataBindingUtil.bind attaches the generated binding to the inflated view once per holder;
     * onBindViewHolder reads it with !! on each access.
     */
    inner class CardPaymentViewPagerHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var binding: ItemCardPaymentViewPagerBinding? = DataBindingUtil.bind(itemView)
    }
}
