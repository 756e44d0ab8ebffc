package kr.belravik.protector.vo;

/**
 * Answer of POST v2/common/push/key; the app reads only its message.
 */
public class PushTokenVO {
    private String message;

    public String getMessage() {
        return message;
    }
}
