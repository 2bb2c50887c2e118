// Stand-in for AppCompat's ToolbarActionBar: installs a Toolbar as the activity's framework action bar.
package appcompat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {
    // The framework routes the toolbar's menu and navigation clicks itself, so this stays empty.
    public Object mMenuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback windowCallback) {
        super(install(toolbar));
        setTitle(title);
    }

    public static android.app.ActionBar install(Toolbar toolbar) {
        Context context = toolbar.getContext();
        // A themed toolbar may wrap the activity.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = (Activity) context;
        activity.setActionBar(toolbar);
        return activity.getActionBar();
    }
}
