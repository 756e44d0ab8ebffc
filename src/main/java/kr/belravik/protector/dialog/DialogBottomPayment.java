/*
 * Shows a bottom sheet where the user swipes through the cards stored for userId and pays the
 * order described by the JSON string in data. init observes those cards in the database, and each
 * emission runs getData, which appends an empty placeholder card, rebuilds the pager adapter and
 * colors the pay button by whether a real card is selected. Tapping pay opens
 * PaymentPasswordActivity with request code 30001. An OK result calls payment, which builds the
 * request fields, encrypts them, posts them, hands the outcome to MainActivity and dismisses the
 * sheet. cardPosition, list and the adapter are shared by the page listener, the click handler and
 * payment.
 */
package kr.belravik.protector.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Iterator;
import java.util.List;

import kr.belravik.protector.R;
import kr.belravik.protector.adapter.CardViewPagerAdapter;
import kr.belravik.protector.databinding.DialogBottomPaymentBinding;
import kr.belravik.protector.db.AppDatabase;
import kr.belravik.protector.db.entity.Card;
import kr.belravik.protector.lib.network.retrofit.DefaultRestClient;
import kr.belravik.protector.lib.network.retrofit.RetrofitService;
import kr.belravik.protector.ui.MainActivity;
import kr.belravik.protector.ui.PaymentPasswordActivity;
import kr.belravik.protector.utils.E777SharedPreferences;
import kr.belravik.protector.utils.Utils;
import kr.belravik.protector.utils.encryption.AES256Cipher;
import kr.belravik.protector.utils.encryption.RSAChiper;
import kr.belravik.protector.vo.CommonVO;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bottom sheet that picks a saved card from a pager and sends a payment built from the JSON in
 * data. Fields are set by the five-argument constructor, and again in onCreate when the framework
 * re-creates the sheet.
 */
public class DialogBottomPayment extends BottomSheetDialogFragment {
    private String userId;
    /**
     * Stays -1 until a card is chosen: getData sets 0 when the first entry is a real card, and
     * onPageSelected points it at the selected real card or resets it to 0 for the placeholder.
     */
    private int cardPosition = -1;
    private Context mCtx;
    private AppDatabase appDatabase;
    private List<Card> list;
    private CardViewPagerAdapter cardViewPagerAdapter;
    private E777SharedPreferences pref;
    private DialogBottomPaymentBinding binding;
    private RetrofitService retrofitService;
    /**
     * JSON text from which payment reads ptr_job_id, ordername, ordernumber, goodname, phoneno and
     * amount; it survives re-creation through onSaveInstanceState.
     */
    private String data;

    /**
     * Used when the framework re-creates the fragment; onCreate then rebuilds the other fields.
     */
    public DialogBottomPayment(){}

    public DialogBottomPayment(Context mCtx, String userId,AppDatabase appDatabase,RetrofitService retrofitService,String data){
        this.mCtx = mCtx;
        this.userId = userId;
        this.appDatabase = appDatabase;
        this.retrofitService = retrofitService;
        this.data = data;
        pref = E777SharedPreferences.getInstance(mCtx);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the framework through the no-argument constructor: the same sheet again,
        // from the user id and data kept below.
        if (mCtx == null && savedInstanceState != null) {
            mCtx = requireContext();
            userId = savedInstanceState.getString("userId");
            data = savedInstanceState.getString("data");
            // Only the two strings are saved, so the database, REST client and preferences are
            // rebuilt from the context instead of being restored.
            appDatabase = AppDatabase.getAppDatabase(mCtx);
            retrofitService = new DefaultRestClient<RetrofitService>().getClient(RetrofitService.class);
            pref = E777SharedPreferences.getInstance(mCtx);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("userId", userId);
        outState.putString("data", data);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_bottom_payment,container,false);
        binding.setDialog(this);
        init();
        return binding.getRoot();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the sheet be added even after the host has saved its state;
        // if the transaction throws IllegalStateException, the exception is printed and the sheet
        // is not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }catch (IllegalStateException e){
            System.out.println("dev DialogBottomPayment e : " + e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // An OK result reruns getData on the current list, which appends another placeholder
            // each time it runs.
            case 20000:
                if(resultCode == Activity.RESULT_OK){
                    getData();
                }

                break;
            case 30001:
                if(resultCode == Activity.RESULT_OK) {
                    try {
                        payment();
                    } catch (Exception e) {

                    }
                }
                break;
        }
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.dialog_payment:
                // #aeb0b5 is the color that getData and onPageSelected set while the placeholder
                // is selected, so a click then does nothing; only a ColorDrawable background can
                // be compared this way.
                if (binding.dialogPayment.getBackground() instanceof ColorDrawable) {
                    int color = ((ColorDrawable) binding.dialogPayment.getBackground()).getColor();
                    if(Color.parseColor("#aeb0b5") == color) return;
                }
                // A card with empty card data cannot be charged, so a toast is shown instead of
                // asking for the password.
                if(TextUtils.isEmpty(list.get(cardPosition).getCardData())){
                    Utils.toastShowing(mCtx,getString(R.string.payment_error));
                    return;
                }
                // The password screen gets the selected card's company, number, email and payment
                // password; its OK result comes back through request 30001 and starts payment.
                Intent i =new Intent(mCtx, PaymentPasswordActivity.class);
                i.putExtra("type","payment");
                i.putExtra("bankName",list.get(cardPosition).getCardCompany());
                i.putExtra("bankNumber",list.get(cardPosition).getCardNumber());
                i.putExtra("email",list.get(cardPosition).getCardEmail());
                i.putExtra("paymentPassword",list.get(cardPosition).getPaymentPassword());
                startActivityForResult(i,30001);
                break;
            case R.id.dialog_payment_cancel:
                dismiss();
                break;

        }
    }

    private void init(){
        // Back closes the sheet directly and consumes the key; other keys fall through to default
        // handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // observe(this, ...) ties the subscription to this fragment's lifecycle, so onChanged runs
        // for each change to the user's card rows while the fragment is active.
        appDatabase
                .cardDao()
                .getLiveAll(userId)
                .observe(this, new Observer<List<Card>>() {
                    @Override
                    public void onChanged(@Nullable List<Card> card) {
                        if(list!= null && list.size() !=0){
                            list.clear();
                        }

                        if(cardViewPagerAdapter != null){
                            cardViewPagerAdapter = null;
                        }
                        // getData then appends a placeholder to this list, so the pager always has
                        // at least one page.
                        list = card;
                        getData();
                    }
                });
    }

    private void getData(){
        // Placeholder with id 0; it sits after the real cards in the list, and id 0 is how the
        // code recognizes "no card selected".
        Card temp = new Card();
        temp.setId(0);
        list.add(temp);
        // With no real cards the placeholder is at index 0, so the button turns gray and
        // cardPosition is left unchanged; otherwise the first real card is selected.
        if(list.get(0).getId() == 0){
            binding.dialogPayment.setBackgroundColor(Color.parseColor("#aeb0b5"));
        }else{
            binding.dialogPayment.setBackgroundColor(Color.parseColor("#bc8877"));
            cardPosition = 0;
        }
        cardViewPagerAdapter = new CardViewPagerAdapter(
                mCtx,
                appDatabase,
                list,
                userId,
                getActivity());

        binding.dialogPaymentCardList.setAdapter(cardViewPagerAdapter);
        binding.dialogPaymentCardList.addOnPageChangeListener(onPageChangeListener);
        binding.dialogPaymentCardList.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int pageWidth = binding.dialogPaymentCardList.getMeasuredWidth() - binding.dialogPaymentCardList.getPaddingLeft() - binding.dialogPaymentCardList.getPaddingRight();
                int paddingLeft = binding.dialogPaymentCardList.getPaddingLeft();
                // Offset of the page from the padded left edge, measured in page widths: with a
                // measured width of 1080 and padding of 135 per side, pageWidth is 810, and a page
                // at left 945 with scroll 0 gives (945-135)/810 = 1.0.
                float transformPos = (float) (page.getLeft() - (binding.dialogPaymentCardList.getScrollX() + paddingLeft)) / pageWidth;
                // Pages more than one width away are faded to 0.3 and shrunk vertically to 80%,
                // while the current and adjacent pages stay at full size.
                if (transformPos < -1) { // [-Infinity,-1)
                    page.setAlpha(0.3f);
                    page.setScaleY(0.8f);
                } else if (transformPos <= 1) { // [-1,1]
                    page.setAlpha(1);
                    page.setScaleY(1f);
                } else { // (1,+Infinity]
                    page.setAlpha(0.3f);
                    page.setScaleY(0.8f);
                }
            }
        });

        // Together with the side padding, this lets the neighboring cards show at the edges.
        binding.dialogPaymentCardList.setClipToPadding(false);
        // 45 dp converted to pixels: density 3.0 gives 135 px of padding per side and a gap of 67
        // px between pages.
        int pageMargin = (int) (45 * getResources().getDisplayMetrics().density);
        binding.dialogPaymentCardList.setPadding(pageMargin, 0, pageMargin, 0);
        binding.dialogPaymentCardList.setPageMargin(pageMargin / 2);
    }

    private void payment() {
        Activity activity = getActivity();
        try {
            // Throws if data is not valid JSON or lacks a key read by get; the outer catch then
            // hides the progress, shows a toast and dismisses.
            JSONObject obj = new JSONObject(data);

            String encryptionPrefix = Utils.encryptionPrefix(pref);
            JSONObject serverParams = new JSONObject();
            serverParams.put("ptr_job_id", obj.get("ptr_job_id"));
            serverParams.put("ordername", obj.get("ordername"));
            serverParams.put("ordernumber", obj.get("ordernumber"));
            serverParams.put("goodname", obj.get("goodname"));
            serverParams.put("email", list.get(cardPosition).getCardEmail());
            serverParams.put("phoneno", obj.get("phoneno"));
            // The installment is zero-padded to two digits, so 3 becomes "03".
            serverParams.put("installment", String.format("%02d", cardViewPagerAdapter.getCardInstallment(cardPosition)));
            serverParams.put("amount", obj.get("amount"));
            // Only this key carries the prefix from Utils.encryptionPrefix.
            serverParams.put(encryptionPrefix + "card", list.get(cardPosition).getCardData());

            JSONObject encryptionObj = new JSONObject();
            Iterator<String> paramKeys = serverParams.keys();
            AES256Cipher aes = new AES256Cipher(userId);
            // Keys containing "card" are copied unchanged. For other keys, the newer-version
            // branch RSA-encodes only keys containing the prefix, while the older branch
            // RSA-encodes every value with the stored public key.
            while (paramKeys.hasNext()) {
                String key = paramKeys.next();
                if (!key.contains("card")) {
                    // The dots are stripped from the version name and the rest is read as an
                    // integer, so "1.6.2" gives 162 and takes this branch; a non-numeric part
                    // would throw into the outer catch.
                    if (Integer.parseInt(Utils.getAppVersion(mCtx).replace(".", "")) >= 162) {
                        encryptionObj.put(key, key.contains(Utils.encryptionPrefix(pref)) ? RSAChiper.encode(pref.getRSAPublicKey(), serverParams.getString(key)) : serverParams.getString(key));
                    } else {
                        encryptionObj.put(key, RSAChiper.encode(pref.getRSAPublicKey(), serverParams.getString(key)));
                    }
                } else {
                    encryptionObj.put(key, serverParams.getString(key));
                }
            }
            // The whole object is then encrypted with an AES256Cipher built from userId and sent
            // as a single string.
            String encryptionMsg = aes.encode(encryptionObj.toString());
            ((MainActivity) activity).progressStatus(true);
            // Both callbacks hide the progress indicator first, and every path ends in dismiss.
            retrofitService
                    .getPayment(pref.getAuthorization(), Utils.getUserAgent(mCtx),encryptionMsg)
                    .enqueue(new Callback<CommonVO>() {
                        @Override
                        public void onResponse(Call<CommonVO> call, Response<CommonVO> response){
                            ((MainActivity) activity).progressStatus(false);
                            if (response.body() != null) {
                                CommonVO vo = response.body();
                                if (vo != null) {
                                    try {
                                        if (activity instanceof MainActivity) {
                                            JSONObject object = new JSONObject();
                                            object.put("code", vo.code);
                                            // Code 200 forwards the job id, order name, card
                                            // company, card number and amount; any other code
                                            // forwards the server message, and only a MainActivity
                                            // host receives the result.
                                            if (vo.code == 200) {
                                                object.put("jobId", obj.getInt("ptr_job_id"));
                                                object.put("name", obj.getString("ordername"));
                                                object.put("bankName", list.get(cardPosition).getCardCompany());
                                                object.put("bankNumber", list.get(cardPosition).getCardNumber());
                                                object.put("amount", obj.getString("amount"));
                                            } else {
                                                object.put("msg", vo.getMessage());
                                            }
                                            ((MainActivity) activity).movePaymentResult(object);

                                        }
                                        dismiss();
                                    }catch (Exception e){
                                        Utils.toastShowing(mCtx,getString(R.string.error_msg));
                                        dismiss();
                                    }
                                }else{
                                    Utils.toastShowing(mCtx,getString(R.string.error_msg));
                                    dismiss();
                                }
                            }else{
                                Utils.toastShowing(mCtx,getString(R.string.error_msg));
                                dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<CommonVO> call, Throwable t) {
                            ((MainActivity) activity).progressStatus(false);
                            Utils.toastShowing(mCtx,getString(R.string.error_msg));
                            dismiss();
                        }
                    });
        } catch (Exception e) {
            ((MainActivity) activity).progressStatus(false);
            Utils.toastShowing(mCtx,getString(R.string.error_msg));
            dismiss();
        }

    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Ignores selections when the list is missing or empty, or when the position is
            // negative.
            if(list == null || list.size()==0 || list.size() < position || position < 0)
                return;

            // Placeholder selected: the button turns gray and cardPosition resets to 0, so payment
            // is blocked by the color check in onClick rather than by cardPosition.
            if(list.get(position).getId() == 0){
                binding.dialogPayment.setBackgroundColor(Color.parseColor("#aeb0b5"));
                cardPosition = 0;
            }else{
                binding.dialogPayment.setBackgroundColor(Color.parseColor("#bc8877"));
                cardPosition = position;
                cardViewPagerAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };
}
