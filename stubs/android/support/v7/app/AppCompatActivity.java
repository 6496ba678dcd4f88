// Stand-in for the support library's AppCompatActivity (not served by any reachable registry):
// a small working replacement over the framework Activity, with only the members the app calls.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class AppCompatActivity extends Activity
{
    /** Installs the toolbar as this window's action bar, as the framework does for its own. */
    public void setSupportActionBar(Toolbar toolbar)
    {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar()
    {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    /** Called when Up (the toolbar's navigation button) is pressed; false means not handled. */
    public boolean onSupportNavigateUp()
    {
        // Always false here, unlike the library, which goes to a declared parent.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home && onSupportNavigateUp())
            return true;
        return super.onOptionsItemSelected(item);
    }
}
