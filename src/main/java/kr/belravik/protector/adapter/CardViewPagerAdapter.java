/*
 * Pager adapter that turns each Card in a list into a swipeable page. A card with id 0 shows an
 * add-card panel that opens the registration screen. Any other card shows its company, number and
 * email on a background chosen by a substring of the company name. Each page also has an
 * installment picker, whose choice is stored per position and read back through
 * getCardInstallment, and a delete button that asks for confirmation before running DeleteCardTask
 * on the card's id. Pages are created in instantiateItem and removed in destroyItem, and the page
 * view itself serves as the page key.
 */
package kr.belravik.protector.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import kr.belravik.protector.R;
import kr.belravik.protector.db.AppDatabase;
import kr.belravik.protector.db.entity.Card;
import kr.belravik.protector.network.DeleteCardTask;
import kr.belravik.protector.ui.CardRegisterActivity;

public class CardViewPagerAdapter extends PagerAdapter {
    private Context mCtx;
    private AppDatabase appDatabase;
    private List<Card> mList;
    /**
     * Installment choice of each page, by position. It is 0 for the first dialog choice and
     * otherwise the choice index plus one.
     */
    private final SparseIntArray installment = new SparseIntArray();
    private String userId;
    /**
     * Installment labels from resources, reloaded each time a page is built. The dialog index
     * selects the label directly, and the stored value maps back to it.
     */
    private String[] cardInstallmentInfo;
    /**
     * The delete-confirmation dialog most recently created on any page. It is one adapter-wide
     * field, so a second confirmation cannot open while one is showing.
     */
    private AlertDialog dialog;
    /**
     * Activity that starts the registration screen, so the result comes back to it under request
     * code 20000.
     */
    private Activity activity;
    /**
     * The card list is stored as passed, with no copy made here. getCount and the pages read it
     * directly.
     */
    public CardViewPagerAdapter(Context mContext, AppDatabase database, List<Card> list, String uid, Activity activity) {
        this.mCtx = mContext;
        this.appDatabase = database;
        this.mList = list;
        this.userId = uid;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        final Card item = mList.get(position);
        cardInstallmentInfo = mCtx.getResources().getStringArray(R.array.card_installment);
        if (mCtx != null) {
            LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = inflater.inflate(R.layout.item_card_view_pager, container, false);
            final RelativeLayout cardLayout = view.findViewById(R.id.card_layout);
            RelativeLayout cardPlusLayout = view.findViewById(R.id.card_plus);
            final RelativeLayout installmentLayout = view.findViewById(R.id.card_installment_layout);
            RelativeLayout deleteLayout = view.findViewById(R.id.card_delete);
            final TextView companyView = view.findViewById(R.id.card_company);
            final TextView numberView = view.findViewById(R.id.card_number);
            final TextView emailView = view.findViewById(R.id.card_email);
            final TextView cardInstallment = view.findViewById(R.id.card_installment);
            // Id 0 marks the placeholder entry: only the add-card panel is shown, and the card
            // fields stay unset.
            if (item.getId() == 0) {
                cardLayout.setVisibility(View.GONE);
                cardPlusLayout.setVisibility(View.VISIBLE);
            } else {
                cardLayout.setVisibility(View.VISIBLE);
                cardPlusLayout.setVisibility(View.GONE);
                companyView.setText(item.getCardCompany());
                numberView.setText(item.getCardNumber());
                emailView.setText(item.getCardEmail());
                // The checks run in order and the first matching substring wins. A name that
                // matches none keeps the layout's default backgrounds and text colors.
                if (item.getCardCompany().contains("BC")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_bc_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_bc_dropdown_bg);
                } else if (item.getCardCompany().contains("국민")) {
                    // Only this branch and the next one switch the three text views to dark gray
                    // #333333.
                    companyView.setTextColor(Color.parseColor("#333333"));
                    numberView.setTextColor(Color.parseColor("#333333"));
                    emailView.setTextColor(Color.parseColor("#333333"));
                    cardLayout.setBackgroundResource(R.drawable.payment_kb_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_kb_dropdown_bg);
                } else if (item.getCardCompany().contains("카카오")) {
                    companyView.setTextColor(Color.parseColor("#333333"));
                    numberView.setTextColor(Color.parseColor("#333333"));
                    emailView.setTextColor(Color.parseColor("#333333"));
                    cardLayout.setBackgroundResource(R.drawable.payment_kakao_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_kakao_dropdown_bg);
                } else if (item.getCardCompany().contains("수협")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_sh_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_sh_dropdown_bg);
                } else if (item.getCardCompany().contains("전북")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_jeonbuk_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_jeonbuk_dropdown_bg);
                } else if (item.getCardCompany().contains("제주")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_jeju_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_jeju_dropdown_bg);
                } else if (item.getCardCompany().contains("광주")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_gwangju_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_gwangju_dropdown_bg);
                } else if (item.getCardCompany().contains("하나")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_hana_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_hana_dropdown_bg);
                } else if (item.getCardCompany().contains("삼성")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_samsung_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_samsung_dropdown_bg);
                } else if (item.getCardCompany().contains("신한")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_shinhan_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_shinhan_dropdown_bg);
                } else if (item.getCardCompany().contains("현대")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_hyundai_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_hyundai_dropdown_bg);
                } else if (item.getCardCompany().contains("롯데")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_lotte_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_lotte_dropdown_bg);
                } else if (item.getCardCompany().contains("NH")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_nh_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_nh_dropdown_bg);
                } else if (item.getCardCompany().contains("씨티")) {
                    cardLayout.setBackgroundResource(R.drawable.payment_citi_card_bg);
                    installmentLayout.setBackgroundResource(R.drawable.payment_citi_dropdown_bg);
                }
            }
            // A page built again shows its card's choice; an untouched page shows entry 0.
            cardInstallment.setText(cardInstallmentInfo[installment.get(position) == 0 ? 0 : installment.get(position) - 1]);
            installmentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder
                            = new AlertDialog.Builder(mCtx);
                    builder.setTitle(mCtx.getString(R.string.card_installment_info));
                    // Preselects the stored choice by reversing the encoding: stored 0 selects
                    // index 0, and stored k selects index k-1.
                    builder.setSingleChoiceItems(cardInstallmentInfo, (installment.get(position) == 0) ? 0 : installment.get(position) - 1,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Index 0 is stored as 0, and any other index i is stored as
                                    // i+1. For example, index 2 stores 3, and getCardInstallment
                                    // then reports 3. Index 1 stores 2, so a stored 1 never
                                    // occurs.
                                    installment.put(position, (i == 0) ? 0 : i + 1);
                                    // The label is taken from the tapped index, so it matches what
                                    // the reverse mapping shows when the page is rebuilt.
                                    cardInstallment.setText(cardInstallmentInfo[i]);
                                    dialogInterface.dismiss();
                                }
                            });
                    builder.show();
                }
            });
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores the tap while a confirmation from any page is still on screen.
                    if(dialog!=null && dialog.isShowing()){
                        return;
                    }
                    AlertDialog.Builder builder
                            = new AlertDialog.Builder(mCtx);
                    builder.setTitle(mCtx.getString(R.string.noti_title));
                    builder.setMessage(mCtx.getString(R.string.card_delete))
                            .setCancelable(false)
                            .setPositiveButton(mCtx.getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            try {
                                                // get() waits for the task to finish before the
                                                // click handler returns. Any exception it throws is
                                                // caught and ignored. The page and mList are not
                                                // updated here.
                                                new DeleteCardTask(appDatabase.cardDao()).execute(item.getId()).get();
                                            } catch (Exception e) {

                                            }
                                        }
                                    })
                            .setNegativeButton(mCtx.getString(R.string.cancel),
                                    null);
                    dialog = builder.create();
                    // Together with setCancelable(false), this means only the two buttons can
                    // close the dialog.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            });
            cardPlusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mCtx, CardRegisterActivity.class);
                    intent.putExtra("userId", userId);
                    // The hosting activity receives the registration result tagged with request
                    // code 20000, and userId travels in the "userId" extra.
                    activity.startActivityForResult(intent, 20000);
                }
            });
        }
        // The same view is added to the container and returned as the page key. isViewFromObject
        // and destroyItem both depend on this identity.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast works because the key from instantiateItem is the page view itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Counts every list entry, including the id-0 add-card entry if one is present.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Installment value of the page at position, using the encoding described above.
     */
    public int getCardInstallment(int position) {
        // A position that was never chosen returns 0, the same value as choosing the first entry.
        return installment.get(position);
    }
}
