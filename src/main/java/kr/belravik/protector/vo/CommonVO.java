package kr.belravik.protector.vo;

/**
 * 기본 리턴 형식 of the v2 API (lib/network/retrofit/RetrofitService): code, message and data,
 * data being whatever the call returns (a string, an object).
 */
public class CommonVO {
    public int code;
    public String message;
    private Object data;

    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
