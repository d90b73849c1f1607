package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import de.oblazo.strichliste.ui.NonSwipableViewPager;

/**
 * Binds a ConstraintLayout root with twenty-two required views, including a Toolbar, a TabLayout
 * and a NonSwipableViewPager. An instance exists only after every lookup succeeds, so no field is
 * null.
 */
public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final IconicsImageView iconView;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final ConstraintLayout nestedLayout;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NonSwipableViewPager typeViewPager;

  /**
   * Arguments are positional, and many share a type: six LinearLayouts, three dividers, two
   * RelativeLayouts and two Buttons. A swap among them compiles but binds the wrong view, so this
   * order must match the call at the end of bind.
   */
  private TabbedPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull LinearLayout thirdLinearLayout,
      @NonNull IconicsImageView iconView, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull LinearLayout fourthLinearLayout, @NonNull LinearLayout fifthLinearLayout,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull ConstraintLayout nestedLayout, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull EditText editText, @NonNull SwitchCompat switchCompat,
      @NonNull TextView labelView, @NonNull LinearLayout sixthLinearLayout,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull NonSwipableViewPager viewPager) {
    this.rootView = rootView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.iconView = iconView;
    this.secondRelativeLayout = secondRelativeLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.nestedLayout = nestedLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
    this.switchCompat = switchCompat;
    this.labelView = labelView;
    this.sixthLinearLayout = sixthLinearLayout;
    this.autoCompleteTextView = autoCompleteTextView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.typeViewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This binding has only the three-argument inflate. The inflater never attaches, so bind always
   * receives the inflated root, and attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558459, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in ascending id order and stop at the first absent view. With 2131361958 and
   * 2131362533 both missing, the message names 2131361958.
   */
  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = 2131361907;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = 2131361908;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131361958;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = 2131361962;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = 2131361963;
      IconicsImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // RecyclerToolbarBinding and TransactionFormBinding reuse ids from this file. Each lookup
      // searches only below its own root, so the ids do not collide.
      id = 2131361970;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = 2131361973;
      LinearLayout fourthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearLayout == null) {
        break missingId;
      }

      id = 2131361990;
      LinearLayout fifthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLinearLayout == null) {
        break missingId;
      }

      // The three dividers are typed as plain View, so any view class with these ids passes.
      id = 2131362041;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131362042;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131362043;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = 2131362109;
      ConstraintLayout nestedLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = 2131362110;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362111;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362112;
      // The EditText field also accepts subclasses such as AutoCompleteTextView. The field below
      // requires AutoCompleteTextView exactly or a subclass, and a plain EditText there throws
      // ClassCastException.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131362113;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = 2131362114;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131362195;
      LinearLayout sixthLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLinearLayout == null) {
        break missingId;
      }

      id = 2131362196;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = 2131362197;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362509;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362533;
      NonSwipableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two lookups. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new TabbedPagerBinding((ConstraintLayout) rootView, firstRelativeLayout,
          firstLinearLayout, secondLinearLayout, thirdLinearLayout, iconView, secondRelativeLayout,
          fourthLinearLayout, fifthLinearLayout, firstDivider, secondDivider, thirdDivider,
          nestedLayout, firstButton, secondButton, editText, switchCompat, labelView,
          sixthLinearLayout, autoCompleteTextView, tabLayout, toolbar, viewPager);
    }
    // The message uses the "package:type/entry" resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
