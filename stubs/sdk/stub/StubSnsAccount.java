// Stand-in support, not a vendor SDK: the account that the Kakao and Naver sign-in stand-ins
// (com.kakao.sdk.user.UserApiClient, com.nhn.android.naverlogin.OAuthLogin) answer with.
package stub;

/**
 * The signed-in account comes from the JVM system properties stub.sns.id, stub.sns.email and
 * stub.sns.name. When one is unset, sign-in fails with an error naming it.
 */
public final class StubSnsAccount {
    public final String id;
    public final String email;
    public final String name;

    private StubSnsAccount(String id, String email, String name) {
        this.id = id;
        this.email = email;
        this.name = name;
    }

    /**
     * @throws IllegalStateException when a property is unset or blank
     */
    public static StubSnsAccount current() {
        return new StubSnsAccount(property("stub.sns.id"), property("stub.sns.email"), property("stub.sns.name"));
    }

    private static String property(String key) {
        String value = System.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalStateException("SNS sign-in stand-in: no account, JVM system property " + key + " is unset");
        }
        return value;
    }
}
