package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is a ConstraintLayout, and drawerItem refers to that same root object.
 */
public final class ControlBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout drawerItem;

  @NonNull
  public final ImageButton drawerItemDeleteButton;

  @NonNull
  public final ImageButton drawerItemEditButton;

  @NonNull
  public final ImageButton drawerItemMoveItem;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView drawerSharedListBadge;

  @NonNull
  public final ImageView materialDrawerIcon;

  @NonNull
  public final TextView materialDrawerName;

  private ControlBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton,
      @NonNull Barrier barrier, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.drawerItem = barLayout;
    this.drawerItemDeleteButton = firstButton;
    this.drawerItemEditButton = secondButton;
    this.drawerItemMoveItem = thirdButton;
    this.barrier = barrier;
    this.drawerSharedListBadge = firstImage;
    this.materialDrawerIcon = secondImage;
    this.materialDrawerName = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558465, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlBarBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Taken from the root directly rather than looked up, since findChildViewById searches only
      // below the root. This cast precedes every lookup, so a wrong root type fails before any
      // missing view is reported.
      ConstraintLayout barLayout = (ConstraintLayout) rootView;

      id = 2131362053;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362054;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362055;
      ImageButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The Barrier is as required as any visible view; a layout without it fails to bind.
      id = 2131362057;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131362058;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131362214;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131362215;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast again here; rootView and drawerItem always end up as the same view.
      return new ControlBarBinding((ConstraintLayout) rootView, barLayout, firstButton, secondButton,
          thirdButton, barrier, firstImage, secondImage, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
