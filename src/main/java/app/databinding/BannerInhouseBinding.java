/*
 * Wraps an already inflated view whose root is itself a TextView as a view binding, with no child
 * views to look up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the view of R.layout.banner_inhouse, the app's own banner in the ad slot.
 */
public final class BannerInhouseBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BannerInhouseBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerInhouseBinding bind(@NonNull View rootView) {
    // A root of any other class throws ClassCastException at this cast.
    return new BannerInhouseBinding((TextView) rootView);
  }
}
