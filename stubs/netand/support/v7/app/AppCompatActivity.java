// Stand-in for the renamed support library's AppCompatActivity: a framework Activity.
package netand.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
