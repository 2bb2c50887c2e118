// Stand-in for the UMP consent SDK's component graph (not rebuilt): one per Application.
package consent;

import android.content.Context;

import components.TaskExecutor;
import delegates.DrawerToggleDelegate;
import options.FormOptions;

public class ComponentProvider {
    static ComponentProvider instance;

    public final Context context;
    public final TaskExecutor executor = new TaskExecutor();
    public final ComponentHolder appComponentHolder;
    public final ComponentHolder formLoaderHolder;
    // Form building parts are not rebuilt and stay null.
    public DrawerToggleDelegate delegate;
    public FormOptions formOptions;
    public ComponentHolder sharedHolder, loaderHolder, presenterHolder;

    public ComponentProvider(Context context) {
        this.context = context;
        appComponentHolder = new ComponentHolder(new AppComponent(this));
        formLoaderHolder = new ComponentHolder(new FormLoader(this));
    }

    // A new Application (as in each Robolectric test) gets a fresh provider.
    public static synchronized ComponentProvider from(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ComponentProvider(app);
        }
        return instance;
    }
}
