// Stand-in for the UMP consent SDK's ConsentInformation (not rebuilt): status kept in SharedPreferences.
package consent;

import android.content.SharedPreferences;

import requests.ResultHolder;

public class AppComponent {
    public final Object lock = new Object();
    public boolean updateRequested;
    public ResultHolder params;
    public final ComponentProvider provider;
    // File "consent", key "status"
    public final SharedPreferences prefs;

    public AppComponent(ComponentProvider provider) {
        this.provider = provider;
        prefs = provider.context.getSharedPreferences("consent", 0);
    }

    // 0 while no status has been recorded
    public int getStatus() {
        return prefs.getInt("status", 0);
    }

    public boolean canShowAds() {
        int status = getStatus();
        return status == 1 || status == 3;
    }

    public boolean isReady() {
        return canShowAds();
    }
}
