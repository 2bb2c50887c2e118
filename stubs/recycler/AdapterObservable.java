// Stand-in for RecyclerView's adapter observable: its Runnables run on every adapter change.
package recycler;

import android.database.Observable;

public class AdapterObservable extends Observable<Runnable> {

    public void notifyChanged() {
        // A copy, so an observer may register or unregister while this runs
        for (Runnable observer : mObservers.toArray(new Runnable[0])) {
            observer.run();
        }
    }
}
