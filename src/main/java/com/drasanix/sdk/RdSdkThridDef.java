package com.drasanix.sdk;

/**
 * Keys of the third-party services and the addresses of the policy pages. Replace each
 * placeholder with the value from the service's console.
 */
public class RdSdkThridDef {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String UMENG_APP_ID = "YOUR_UMENG_APP_ID";
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    public static final String PRIVACY_POLICY_URL = "https://example.com/privacy_policy.html";
    public static final String USER_AGREEMENT_URL = "https://example.com/user_agreement.html";
}
