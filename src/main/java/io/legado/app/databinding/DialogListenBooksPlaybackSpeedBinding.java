/*
 * Holds typed references to the views of the R.layout.dialog_listen_books_playback_speed layout: a
 * LinearLayout root, one NiftySlider and two LanguageTextViews. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and either builds the binding
 * or throws an exception naming the first id it could not find.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.litao.slider.NiftySlider;

import io.legado.app.ui.widget.text.LanguageTextView;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class DialogListenBooksPlaybackSpeedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NiftySlider playbackSpeedView;

    @NonNull
    public final LanguageTextView closeBtn;

    @NonNull
    public final LanguageTextView titleTv;

    /**
     * Arguments are stored by position, whatever the parameter names say: the second becomes
     * closeBtn, the third playbackSpeedView and the fourth titleTv, so callers must pass views in
     * that order.
     */
    public DialogListenBooksPlaybackSpeedBinding(
            @NonNull LinearLayout rootView,
            @NonNull LanguageTextView titleText,
            @NonNull NiftySlider speedSlider,
            @NonNull LanguageTextView valueText
    ) {
        this.rootView = rootView;
        this.closeBtn = titleText;
        this.playbackSpeedView = speedSlider;
        this.titleTv = valueText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListenBooksPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, so bind receives the right view; when attachToParent is true, parent must be
        // non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_listen_books_playback_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListenBooksPlaybackSpeedBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup, so after a break the id names the view that
        // was missing. For example, if close_btn is found but playback_speed_view is not, id still
        // holds R.id.playback_speed_view when the message is built.
        missingId: {
            id = R.id.close_btn;
            LanguageTextView view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            id = R.id.playback_speed_view;
            NiftySlider view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            id = R.id.title_tv;
            LanguageTextView view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is
            // thrown instead of the missing-view exception.
            return new DialogListenBooksPlaybackSpeedBinding((LinearLayout) rootView, view0, view1, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
