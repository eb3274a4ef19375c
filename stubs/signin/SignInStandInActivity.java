// Stand-in for Google sign-in's account picker: it returns a signed-in local account at once.
package signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra(SignInStandIn.EXTRA_ACCOUNT, "local"));
        finish();
    }
}
