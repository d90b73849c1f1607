/*
 * Inflates the statistics layout and exposes its RecyclerView and Toolbar as typed fields. Both
 * inflate overloads funnel into bind, which looks up each child under the root in turn and either
 * builds the binding or throws, naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import de.oblazo.strichliste.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView and a Toolbar. An
 * instance exists only after both lookups succeed, so neither field is ever null.
 */
public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView statisticsRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private ActivityStatisticsBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView statisticsRecycler,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.statisticsRecycler = statisticsRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the same ConstraintLayout that bind received, cast once.
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no LayoutParams, so the caller must supply
   * them when adding the view.
   */
  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return the parent instead of the inflated root, so the
    // view is added by hand. Passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a view has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups stop at the first missing view. The labelled block sends every failure to the single
    // throw below.
    missingId: {
      id = R.id.statistics_recycler;
      // findChildViewById searches the root's descendants, and its generic return type is inferred
      // from the variable, so no explicit cast appears.
      RecyclerView statisticsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to ConstraintLayout here.
      return new ActivityStatisticsBinding((ConstraintLayout) rootView, statisticsRecycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is thrown rather than returning null, so
    // callers never hold a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
