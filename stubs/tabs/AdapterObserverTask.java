// Stand-in for TabLayoutMediator's adapter observer: runs on each pager adapter change.
package tabs;

public class AdapterObserverTask implements Runnable {

    public final int kind;
    public final Object target;

    public AdapterObserverTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The tabs are rebuilt from the mediator's adapter
                ((TabLayoutMediator) target).populateTabsFromPagerAdapter();
                break;
        }
    }
}
