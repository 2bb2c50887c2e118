/*
 * Serves MainActivity as status listener, tab labeller and form-request handler. A status of 3
 * from remoteConfig refreshes the menu. A form request returns early if the app component reports
 * ready. Otherwise it takes the cached form from the loader, builds a presenter from the
 * provider's holders, and loads it with success and error callbacks that both receive LogHelper
 * kind 1.
 */
package app.listeners;

import com.veltavo.black.wallpaper.activity.MainActivity;

import adapters.CallbackAdapter;
import components.ComponentFactory;
import consent.AppComponent;
import consent.ComponentHolder;
import consent.ComponentProvider;
import consent.FormFailure;
import consent.FormInfo;
import consent.FormLoader;
import consent.FormPresenter;
import consent.FormSource;
import consent.ThreadChecker;
import delegates.DrawerToggleDelegate;
import events.FormRequestListener;
import events.StatusListener;
import factories.ProviderFactory;
import handlers.ResultHandler;
import options.FormOptions;
import tabs.TabConfigurationStrategy;

import com.google.android.material.tabs.Tab;

public final class MainActivityCallbacks implements StatusListener, FormRequestListener, TabConfigurationStrategy {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged() {
        MainActivity activity = this.activity;
        // Only status 3 triggers a menu refresh; any other value leaves the menu as it is.
        if (activity.remoteConfig.getStatus() == 3) {
            activity.updateMenuVisibility();
        }
    }

    @Override
    public void onConfigureTab(Tab tab, int position) {
        // Each tab shows the title at its position.
        tab.setText(this.activity.tabTitles[position]);
    }

    @Override
    public void onFormRequested() {
        MainActivity activity = this.activity;
        // Kind 1 makes the helper log failures as warnings instead of dropping them.
        LogHelper helper = new LogHelper(1);
        ComponentProvider componentProvider = ComponentProvider.from(activity);
        // Nothing to present when the component already reports it is ready
        if (((AppComponent) ((ComponentHolder) componentProvider.appComponentHolder).get()).isReady()) {
            return;
        }
        FormLoader formLoader = (FormLoader) ((ComponentHolder) ComponentProvider.from(activity).formLoaderHolder).get();
        ThreadChecker.checkMainThread();
        CallbackAdapter showCallback = new CallbackAdapter(21, activity, helper);
        ResultHandler errorHandler = new ResultHandler(3, helper);
        ThreadChecker.checkMainThread();
        FormInfo formInfo = (FormInfo) formLoader.cachedForm.get();
        // With no cached form, the error handler gets a FormFailure with code 3 and nothing is
        // presented.
        if (formInfo == null) {
            errorHandler.deliver(new FormFailure(3, "No available form can be built.").toError());
            return;
        }
        FormSource formSource = (FormSource) formLoader.builderHolder.get();
        ComponentProvider componentProvider2 = formSource.provider;
        DrawerToggleDelegate drawerToggleDelegate = (DrawerToggleDelegate) componentProvider2.delegate;
        Object providerFactory = new ProviderFactory(15, drawerToggleDelegate);
        ComponentHolder providerHolder = ComponentHolder.of(providerFactory);
        ComponentHolder sharedHolder = (ComponentHolder) componentProvider2.sharedHolder;
        ComponentHolder loaderHolder = (ComponentHolder) componentProvider2.loaderHolder;
        DrawerToggleDelegate formDelegate = new DrawerToggleDelegate(11, formInfo);
        ResultHandler presenterHandler = new ResultHandler(4, false);
        ComponentHolder presenterHolder = (ComponentHolder) componentProvider2.presenterHolder;
        // presenterHandler is handed to loaderFactory before it holds a value and is filled in
        // below, which lets the two factories refer to each other. The assignment has to happen
        // before load is called.
        ComponentFactory loaderFactory = new ComponentFactory(drawerToggleDelegate, providerHolder, loaderHolder, (FormOptions) componentProvider2.formOptions, presenterHandler, sharedHolder, 7);
        CallbackAdapter presenterCallback = new CallbackAdapter(22, providerHolder, loaderFactory);
        Object formPresenterHolder = ComponentHolder.of(new ComponentFactory(drawerToggleDelegate, presenterHolder, providerHolder, sharedHolder, formDelegate, presenterCallback, 6));
        // The holder is assigned only once; if a value is already present, an
        // IllegalStateException is thrown instead of replacing it.
        if (((ComponentHolder) presenterHandler.value) != null) {
            throw new IllegalStateException();
        }
        presenterHandler.value = (ComponentHolder) formPresenterHolder;
        ((FormPresenter) presenterHandler.get()).load(showCallback, errorHandler);
    }
}
