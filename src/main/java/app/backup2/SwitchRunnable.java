package app.backup2;

import io.legado.app.ui.widget.anima.RotateLoading;

/**
 * Runs one fixed action on target, chosen by kind. Target must have the type that the chosen case
 * casts to, or run throws ClassCastException.
 */
public final class SwitchRunnable implements java.lang.Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 1:
                ((RotateLoading) target).refreshState();
                return;
        }
    }
}
