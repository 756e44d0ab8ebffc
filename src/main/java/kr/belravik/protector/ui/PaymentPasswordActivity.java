/*
 * Collects a six-digit payment password on a shuffled on-screen number pad, either registering a
 * new one or checking input against a passed value, and reports the outcome through setResult.
 * init reads the intent extras, styles the card preview by bank name, shuffles keys 0 to 10 onto
 * eleven buttons and attaches the key listeners, while onClick handles cancel and delete. Both
 * paths share paymentPassword, paymentPasswordCheck and registerFlag, which decide which string a
 * key press extends and which of the six dot images show as filled. In register mode the code must
 * be entered twice and a match returns it; in any other mode the MD5 of the input is compared with
 * the passed value.
 */
package kr.belravik.protector.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.belravik.protector.R;
import kr.belravik.protector.databinding.ActivityPaymentPasswordBinding;
import kr.belravik.protector.utils.Utils;
import kr.belravik.protector.vo.KeyboardVO;

public class PaymentPasswordActivity extends BaseActivity {
    private ActivityPaymentPasswordBinding binding;
    /** 키보드에 대한 리스트 */
    private List<KeyboardVO> list;
    /** 입력된 문자를 노출 해줄 이미지 리스트 */
    private ArrayList<ImageView> paymentPasswordImgList;
    /** 키보드 버튼 레이아웃 리스트 */
    private ArrayList<RelativeLayout> keyboardLayoutList;
    /** 키보드 내부 문자열 */
    private ArrayList<TextView> keyboardTxtList;
    /** 키보드 내부 이미지 */
    private ArrayList<ImageView> keyboardImgList;
    /** 등록과 결제에 대한 flag값 */
    private String type;
    /** 결제 비밀번호 */
    private String paymentPassword = "";
    /** 결제 비밀번호 체크 */
    private String paymentPasswordCheck = "";
    /** true일 때는 입력값을 paymentPasswordCheck에, false일 때는 paymentPassword에 저장 */
    private boolean registerFlag = false;
    /** 진동 */
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window setup runs before super.onCreate and only on API 23 or later, where
        // Context.getColor and the light status bar flag exist; it gives a transparent status bar
        // with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.transparent));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        super.onCreate(savedInstanceState);

        // Inflates the layout and keeps the generated binding, whose views init reads, so init
        // must run after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_password);
        binding.setActivity(this);

        init();
    }

    /** 클릭 이벤트
     * @param v
     * */
    public void onClick(View v) {
        // Only the cancel and delete views are handled here; the digit keys get their own
        // listeners in init.
        switch (v.getId()) {
            case R.id.payment_password_cancel:
                // Cancel ends the screen with RESULT_CANCELED and no password extra.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.payment_password_keyboard_delete:
                String temp = "";

                // Delete acts on whichever string is being typed: paymentPassword while
                // registerFlag is false, paymentPasswordCheck once it is true, so during the
                // confirm step the first entry can no longer be edited.
                if (!registerFlag) {
                    temp = paymentPassword;
                } else {
                    temp = paymentPasswordCheck;
                }

                // There is nothing to remove from an empty entry, and returning here also keeps
                // the dot index below from becoming -1.
                if (temp.length() == 0) {
                    return;
                }

                if (!registerFlag) {
                    paymentPassword = paymentPassword.substring(0, paymentPassword.length() - 1);

                } else {
                    paymentPasswordCheck = paymentPasswordCheck.substring(0, paymentPasswordCheck.length() - 1);
                }

                // After trimming, the new length is the index of the dot to clear; for example
                // "123" becomes "12", and dot index 2, the third dot, goes back to empty.
                if (!registerFlag) {
                    paymentPasswordImgList.get(paymentPassword.length()).setBackgroundResource(R.drawable.ico_payment_password);
                } else {
                    paymentPasswordImgList.get(paymentPasswordCheck.length()).setBackgroundResource(R.drawable.ico_payment_password);;
                }
                break;
        }
    }

    /** 화면 및 셔플된 키보드 초기화 */
    private void init() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // type sets the mode. "register" starts with an empty paymentPassword and registerFlag
        // false, so the first six digits fill paymentPassword. Any other value takes
        // paymentPassword from the intent as the value to compare against and sets registerFlag
        // true, so all input goes to paymentPasswordCheck.
        type = getIntent().getStringExtra("type");
        if (type.equals("register")) {
            paymentPassword = "";
        } else {
            paymentPassword = getIntent().getStringExtra("paymentPassword");
        }
        registerFlag = !type.equals("register");
        String bankName = getIntent().getStringExtra("bankName");
        String bankNumber = getIntent().getStringExtra("bankNumber");
        String email = getIntent().getStringExtra("email");

        // The title depends only on whether the mode is register; the card preview text comes
        // straight from the extras.
        binding.paymentPasswordTitle.setText(getString(type.equals("register") ? R.string.payment_password_register : R.string.payment_password_check));
        binding.paymentPasswordCompany.setText(bankName);
        binding.paymentPasswordNumber.setText(bankNumber);
        binding.paymentPasswordEmail.setText(email);
        // Bank styling is chosen by substring match in this order, and the first match wins. Only
        // the 국민 and 카카오 branches also set the three text views to #333333, and a name that
        // matches none keeps the layout's default background.
        if (bankName.contains("BC")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_bc_card_bg);
        } else if (bankName.contains("국민")) {
            binding.paymentPasswordCompany.setTextColor(Color.parseColor("#333333"));
            binding.paymentPasswordNumber.setTextColor(Color.parseColor("#333333"));
            binding.paymentPasswordEmail.setTextColor(Color.parseColor("#333333"));
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_kb_card_bg);
        } else if (bankName.contains("카카오")) {
            binding.paymentPasswordCompany.setTextColor(Color.parseColor("#333333"));
            binding.paymentPasswordNumber.setTextColor(Color.parseColor("#333333"));
            binding.paymentPasswordEmail.setTextColor(Color.parseColor("#333333"));
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_kakao_card_bg);
        } else if (bankName.contains("수협")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_sh_card_bg);
        } else if (bankName.contains("전북")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_jeonbuk_card_bg);
        } else if (bankName.contains("제주")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_jeju_card_bg);
        } else if (bankName.contains("광주")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_gwangju_card_bg);
        } else if (bankName.contains("하나")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_hana_card_bg);
        } else if (bankName.contains("삼성")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_samsung_card_bg);
        } else if (bankName.contains("신한")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_shinhan_card_bg);
        }  else if (bankName.contains("현대")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_hyundai_card_bg);
        }  else if (bankName.contains("롯데")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_lotte_card_bg);
        }  else if (bankName.contains("NH")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_nh_card_bg);
        } else if (bankName.contains("씨티")) {
            binding.paymentPasswordLayout.setBackgroundResource(R.drawable.payment_citi_card_bg);
        }

        // There are six dot images, one per digit, and a dot's index equals that digit's position
        // in the current entry.
        paymentPasswordImgList = new ArrayList<>();
        paymentPasswordImgList.add(binding.paymentPassword01);
        paymentPasswordImgList.add(binding.paymentPassword02);
        paymentPasswordImgList.add(binding.paymentPassword03);
        paymentPasswordImgList.add(binding.paymentPassword04);
        paymentPasswordImgList.add(binding.paymentPassword05);
        paymentPasswordImgList.add(binding.paymentPassword06);

        // There are eleven button layouts; after the shuffle, layout i shows the key at index i of
        // list.
        keyboardLayoutList = new ArrayList<>();
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout01);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout02);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout03);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout04);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout05);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout06);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout07);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout08);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout09);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout10);
        keyboardLayoutList.add(binding.paymentPasswordKeyboardLayout11);

        // Builds the keys "0" through "10" and shuffles them, so the digits sit in random
        // positions each time init runs; "10" is the blank key.
        list = new ArrayList<KeyboardVO>();
        for (int i = 0; i < 11; i++) {
            KeyboardVO vo = new KeyboardVO();
            String value = String.valueOf(i);
            vo.key = value;
            list.add(vo);
        }
        Collections.shuffle(list);

        keyboardTxtList = new ArrayList<>();
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt01);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt02);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt03);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt04);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt05);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt06);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt07);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt08);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt09);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt10);
        keyboardTxtList.add(binding.paymentPasswordKeyboardTxt11);

        keyboardImgList = new ArrayList<>();
        keyboardImgList.add(binding.paymentPasswordKeyboardImg01);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg02);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg03);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg04);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg05);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg06);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg07);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg08);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg09);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg10);
        keyboardImgList.add(binding.paymentPasswordKeyboardImg11);


        // key "10" is the blank key: show its image instead of text
        for (int i = 0; i < keyboardTxtList.size(); i++) {
            keyboardTxtList.get(i).setVisibility(list.get(i).getKey().equals("10") ? View.GONE : View.VISIBLE);
            keyboardImgList.get(i).setVisibility(list.get(i).getKey().equals("10") ? View.VISIBLE : View.GONE);
            // The blank key still gets its text set, though hidden, because the click listener
            // reads the key back from the TextView and must see "10" to ignore the press.
            keyboardTxtList.get(i).setText(list.get(i).getKey());
        }

        for (int i = 0; i < keyboardLayoutList.size(); i++) {
            // position is copied into a final local so that each anonymous listener keeps its own
            // button index.
            final int position = i;
            keyboardLayoutList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the key from the button's text, so what gets appended is the digit
                    // shown on the button, not the button's index.
                    String value = keyboardTxtList.get(position).getText().toString();
                    // The blank key does nothing: it gives no vibration, adds no digit and runs no
                    // completion check.
                    if (value.equals("10")) {
                        return;
                    } else {
                        // A 10 ms vibration gives feedback for each accepted digit.
                        vibrator.vibrate(10);
                        String temp = "";
                        if (!registerFlag) {
                            paymentPassword += value;
                            temp = paymentPassword;
                        } else {
                            paymentPasswordCheck += value;
                            temp = paymentPasswordCheck;
                        }
                        // After appending, the length minus one is the dot to fill; for example,
                        // the third digit fills index 2. The length stays between 1 and 6 because
                        // each string is either reset or switched away from once it reaches six.
                        paymentPasswordImgList.get(temp.length() - 1).setBackgroundResource(R.drawable.ico_payment_password_check);
                    }

                    // In register mode, a first entry that reaches six digits switches to the
                    // confirm step, and a confirm entry that reaches six digits is compared with
                    // the first.
                    if (type.equals("register")) {
                        if (paymentPassword.length() == 6) {
                            if (registerFlag) {
                                if (paymentPasswordCheck.length() == 6) {
                                    // A match returns the entered digits as the "paymentPassword"
                                    // extra with RESULT_OK, as typed, without the MD5 step used in
                                    // the check mode.
                                    if (paymentPasswordCheck.equals(paymentPassword)) {
                                        Intent intent = new Intent();
                                        intent.putExtra("paymentPassword", paymentPassword);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    } else {
                                        // On a mismatch only the confirm entry is cleared and the
                                        // dots emptied, so the user retypes the confirmation
                                        // against the same first entry.
                                        for (int i = 0; i < paymentPasswordImgList.size(); i++) {
                                            paymentPasswordImgList.get(i).setBackgroundResource(R.drawable.ico_payment_password);
                                        }
                                        paymentPasswordCheck = "";
                                        Utils.toastShowing(mCtx, getString(R.string.payment_password_error));
                                    }
                                }
                            } else {
                                // When the first entry reaches six digits, the dots are emptied,
                                // the prompt text changes and registerFlag is set, so the
                                // following keys fill paymentPasswordCheck.
                                for (int i = 0; i < paymentPasswordImgList.size(); i++) {
                                    paymentPasswordImgList.get(i).setBackgroundResource(R.drawable.ico_payment_password);
                                }
                                binding.paymentPasswordContent.setText(getString(R.string.payment_password_content_check));
                                registerFlag = true;
                            }
                        }
                    } else {
                        // In check mode, once six digits are typed, the value from the intent is
                        // compared as a string with Utils.md5Encryption of the input, so the
                        // caller must pass the stored value in that same form.
                        if (paymentPasswordCheck.length() == 6) {
                            if (paymentPassword.equals(Utils.md5Encryption(paymentPasswordCheck))) {
                                // Success returns RESULT_OK with no extras.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                // A wrong entry clears the input and the dots and shows an error
                                // toast, leaving the screen open for another try with the same key
                                // layout.
                                for (int i = 0; i < paymentPasswordImgList.size(); i++) {
                                    paymentPasswordImgList.get(i).setBackgroundResource(R.drawable.ico_payment_password);
                                }
                                paymentPasswordCheck = "";
                                Utils.toastShowing(mCtx, getString(R.string.payment_password_error));
                            }
                        }
                    }
                }
            });
        }
    }
}
