/*
 * Holds a target and an int for two roles. As a ListenerSet event, target is the event time and
 * value is passed with each listener to DefaultAnalyticsCollector.r0. As an accessibility command,
 * target is a SideSheetBehavior and value goes to its e method.
 */
package androidx.media3.exoplayer.analytics;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.util.ListenerSet;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCommand implements ListenerSet.Event, AccessibilityViewCommand {
    public final Object target;
    public final int value;

    public SideSheetCommand(Object target, int value) {
        this.target = target;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.r0((AnalyticsListener.EventTime) this.target, this.value, (AnalyticsListener) obj);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        int unusedValue = SideSheetBehavior.x;
        ((SideSheetBehavior) this.target).e(this.value);
        // Returning true reports the accessibility action as performed whatever e did.
        return true;
    }
}
