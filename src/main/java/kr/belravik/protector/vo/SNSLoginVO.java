package kr.belravik.protector.vo;

import com.google.gson.JsonElement;

/**
 * Answer of POST v2/protector/social/{id}: on code 200 the signed-in user and the token, otherwise
 * the penalty, handed to the page as it came.
 */
public class SNSLoginVO {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private User user;
        private String access_token;
        private String token_type;
        private JsonElement penalty;

        public User getUser() {
            return user;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public JsonElement getPenalty() {
            return penalty;
        }
    }

    public static class User {
        private Integer id;
        private String phone;

        public Integer getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
