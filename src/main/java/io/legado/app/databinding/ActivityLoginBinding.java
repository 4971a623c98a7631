/*
 * View binding for the login screen. inflate builds the activity_login layout, and bind finds
 * seven required descendants by id and passes them with the ConstraintLayout root to the
 * constructor, which stores each one in a public field. If a lookup comes back null, bind stops
 * and throws an exception naming the missing id.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.legado.app.ui.widget.CommonTitleBar;
import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvGLogin;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final CommonTitleBar commonTitleBar;
    @NonNull
    public final LanguageTextView tvGLogout;
    @NonNull
    public final View dividerView;

    /**
     * The parameter names are generic, and only the argument order in bind matches them to fields.
     * The views found under tv_des, tv_glogin, tv_glogout and tv_privacy arrive as titleText,
     * subtitleText, actionText and footerText, and are stored in tvDes, tvGLogin, tvGLogout and
     * tvPrivacy. The three plain TextView parameters share a type, so swapping two of them would
     * still compile.
     */
    public ActivityLoginBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CommonTitleBar titleBar,
            @NonNull LottieAnimationView animationView,
            @NonNull View dividerView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LanguageTextView actionText,
            @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.tvDes = titleText;
        this.tvGLogin = subtitleText;
        this.tvPrivacy = footerText;
        this.lottieView = animationView;
        this.commonTitleBar = titleBar;
        this.tvGLogout = actionText;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, so the caller receives a detached root and has to
        // attach it.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so breaking out of this block leaves it on the first
        // missing view. The exception message is built from that id.
        missingId: {
            id = R.id.common_title_bar;
            CommonTitleBar view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.lottie_view;
            LottieAnimationView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.divider_view;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            id = R.id.tv_des;
            TextView view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            id = R.id.tv_glogin;
            TextView view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            id = R.id.tv_glogout;
            LanguageTextView view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            id = R.id.tv_privacy;
            TextView view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            // The cast assumes the root element of activity_login is a ConstraintLayout; the seven
            // views follow the lookup order above.
            return new ActivityLoginBinding((ConstraintLayout) rootView, view0, view1, view2, view3, view4, view5, view6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
