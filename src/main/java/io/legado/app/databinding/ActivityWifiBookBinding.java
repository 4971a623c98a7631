/*
 * Binds the activity_wifi_book layout: a LinearLayout root holding a TitleBar and three TextViews.
 * inflate creates the view tree and passes its root to bind. bind looks up the four children in
 * declaration order and builds the binding only when all of them are present. If one is missing,
 * the lookups stop there and a NullPointerException names that view's resource id.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

public final class ActivityWifiBookBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The constructor is private, so these public final fields are always filled from bind's
     * checked lookups.
     */
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCopyAddress;
    @NonNull
    public final TextView tvWifiSetting;

    private ActivityWifiBookBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvAddress, @NonNull TextView tvCopyAddress, @NonNull TextView tvWifiSetting) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvCopyAddress = tvCopyAddress;
        this.tvWifiSetting = tvWifiSetting;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWifiBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWifiBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wifi_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiBookBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order and break at the first miss. If tv_copy_address is
            // absent, for instance, tv_wifi_setting is never searched and the error names
            // tv_copy_address.
            id = R.id.title_bar;
            TitleBar view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.tv_copy_address;
            TextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.tv_wifi_setting;
            TextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            // view0 through view3 map in order to titleBar, tvAddress, tvCopyAddress and
            // tvWifiSetting, the constructor's parameter order.
            return new ActivityWifiBookBinding((LinearLayout) rootView, view0, view1, view2, view3);
        }
        // id is always assigned before each lookup, so on this path it identifies the failed one.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
