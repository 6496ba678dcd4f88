// Stand-in for the support library's ActionBar: forwards the called members to the framework's.
package android.support.v7.app;

public class ActionBar
{
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar)
    {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp)
    {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome)
    {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }
}
