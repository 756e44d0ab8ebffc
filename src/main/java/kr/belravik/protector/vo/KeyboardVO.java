package kr.belravik.protector.vo;

/**
 * One key of PaymentPasswordActivity's shuffled keypad: "0" to "9", and "10" for the blank key.
 */
public class KeyboardVO {
    public String key;

    public String getKey() {
        return key;
    }
}
