package io.legado.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two references of the same FrameLayout type, so swapping the constructor arguments
 * compiles but swaps their roles.
 */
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

}
