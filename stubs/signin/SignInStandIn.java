// Stand-in for Google sign-in, which can't be had here. Its sign-in screen (SignInStandInActivity)
// answers at once with a signed-in local account, through the caller's startActivityForResult.
package signin;

import android.content.Context;
import android.content.Intent;

public class SignInStandIn {

    static final String EXTRA_ACCOUNT = "signin.ACCOUNT";
    private static final String PREF = "signin_standin";
    private static final String KEY_ACCOUNT = "account";

    /**
     * The account signed in before, or null when none is.
     */
    public static String getSignedInAccount(Context context) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(KEY_ACCOUNT, null);
    }

    public static Intent getSignInIntent(Context context) {
        return new Intent(context, SignInStandInActivity.class);
    }

    /**
     * Reads the account from the sign-in screen's result and keeps it signed in; null when the
     * result holds none.
     */
    public static String getSignedInAccountFromIntent(Context context, Intent data) {
        String account = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (account != null) {
            context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putString(KEY_ACCOUNT, account).apply();
        }
        return account;
    }
}
