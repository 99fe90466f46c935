// Stand-in for ShareSDK (Mob, not served here): the account a platform stored after signing in.
// No sign-in ever completes here, so every value is null.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
