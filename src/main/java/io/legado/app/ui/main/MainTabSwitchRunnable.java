/*
 * Switches the main activity's view pager to a stored page when run, packaged as a Runnable so the
 * switch can be queued and run later.
 */
package io.legado.app.ui.main;

public final class MainTabSwitchRunnable implements Runnable {
    public final MainActivity activity;
    public final int position;

    public MainTabSwitchRunnable(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int count = MainActivity.count;
        // Passing false jumps straight to the page with no scroll animation.
        this.activity.getBinding().viewPager.setCurrentItem(this.position, false);
    }
}
