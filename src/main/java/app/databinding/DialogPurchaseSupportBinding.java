package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import de.oblazo.strichliste.R;

/**
 * Holds the views of R.layout.dialog_purchase_support, the purchase and support dialog: the summary
 * (subtitleText), the tiers (optionGroup, children in the order STANDARD, PLUS, ULTRA), the chosen
 * tier's name (textFifteen) and text (textNine), what it includes (textSeven inside
 * summaryLayout), and the contact (buttonOne) and buy (buttonTwo) buttons.
 */
public final class DialogPurchaseSupportBinding implements ViewBinding {
  private static final int[] IDS = {R.id.btn_contact, R.id.btn_purchase, R.id.features_headline,
      R.id.headline, R.id.premium_footer_item, R.id.product_price, R.id.radio_group,
      R.id.toolbar, R.id.tv_content};

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  private DialogPurchaseSupportBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.buttonOne = (Button) views[0];
    this.buttonTwo = (Button) views[1];
    this.textSeven = (TextView) views[2];
    this.textFifteen = (TextView) views[3];
    this.summaryLayout = (LinearLayout) views[4];
    this.textNine = (TextView) views[5];
    this.optionGroup = (RadioGroup) views[6];
    this.toolbar = (Toolbar) views[7];
    this.subtitleText = (TextView) views[8];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_purchase_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseSupportBinding bind(@NonNull View rootView) {
    return new DialogPurchaseSupportBinding((LinearLayout) rootView, BaseBinding.requireViews(rootView, IDS));
  }
}
