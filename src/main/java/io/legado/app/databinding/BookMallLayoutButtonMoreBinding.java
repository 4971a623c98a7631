/*
 * Binding for a FrameLayout whose one required descendant, first_button, is itself a FrameLayout.
 * There is bind but no inflate, so the caller supplies an already inflated view.
 */
package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.legado.app.R;

public final class BookMallLayoutButtonMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout firstButton;

  public BookMallLayoutButtonMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout firstButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * id is set before the single lookup. If first_button is absent, the code breaks out and the
     * exception below names that id.
     */
    @NonNull
    public static BookMallLayoutButtonMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_button;
            FrameLayout view0 = ViewBindings.findChildViewById(rootView, id);
            if (view0 == null) {
                break missingId;
            }
            // The root passed in must itself be a FrameLayout, or this cast throws
            // ClassCastException.
            return new BookMallLayoutButtonMoreBinding((FrameLayout) rootView, view0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
