// Stand-in for AndroidX's PermissionChecker: hands on to the framework; 0 means granted.
package permissions;

import android.content.Context;
import android.os.Process;

public class PermissionChecker {
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
