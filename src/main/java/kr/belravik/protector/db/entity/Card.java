package kr.belravik.protector.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A payment card a user registered on this device. cardNumber is the masked number,
 * cardNumberEncrytion the MD5 of the full number (for the duplicate check), cardData the
 * RSA-encrypted card details sent to the payment API, paymentPassword the MD5 of the payment PIN.
 * isFlag is the selection state of the card list and is not stored.
 */
@Entity(tableName = "card")
public class Card {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userId;
    private String cardCompany;
    private String cardNumber;
    private String cardNumberEncrytion;
    private String cardData;
    private String cardEmail;
    private String paymentPassword;

    @Ignore
    private boolean isFlag;

    public Card() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCardCompany() {
        return cardCompany;
    }

    public void setCardCompany(String cardCompany) {
        this.cardCompany = cardCompany;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardNumberEncrytion() {
        return cardNumberEncrytion;
    }

    public void setCardNumberEncrytion(String cardNumberEncrytion) {
        this.cardNumberEncrytion = cardNumberEncrytion;
    }

    public String getCardData() {
        return cardData;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    public String getCardEmail() {
        return cardEmail;
    }

    public void setCardEmail(String cardEmail) {
        this.cardEmail = cardEmail;
    }

    public String getPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }

    public boolean isFlag() {
        return isFlag;
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
    }
}
