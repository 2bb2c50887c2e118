// Stand-in for AndroidX's ActivityCompat permission request: hands on to the framework.
package compat;

import android.app.Activity;

public class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
