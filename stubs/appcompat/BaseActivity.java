// Stand-in for AppCompat's AppCompatActivity (not rebuilt): a framework Activity with a support action bar and a back dispatcher.
package appcompat;

import android.app.Activity;
import androidx.appcompat.app.ActionBar;
import androidx.activity.OnBackPressedDispatcher;

public class BaseActivity extends Activity {
    public AppCompatDelegateImpl mDelegate;
    public OnBackPressedDispatcher mBackDispatcher = new OnBackPressedDispatcher();

    public AppCompatDelegateImpl getDelegate() {
        if (mDelegate == null) {
            mDelegate = new AppCompatDelegateImpl(this);
        }
        return mDelegate;
    }

    public ActionBar getSupportActionBar() {
        AppCompatDelegateImpl delegate = getDelegate();
        delegate.initWindowDecorActionBar();
        return delegate.mActionBar;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mBackDispatcher;
    }

    @Override
    public void onBackPressed() {
        // An enabled callback takes the press; otherwise the framework finishes the activity.
        if (mBackDispatcher.hasEnabledCallbacks()) {
            mBackDispatcher.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
