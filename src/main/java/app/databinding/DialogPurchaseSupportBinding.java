/*
 * Binds the purchase and support dialog layout to typed fields, using a table of ids rather than
 * one lookup per view. bind passes the root and IDS to BaseBinding.requireViews and gives the
 * resulting array to the constructor. The constructor casts each slot to its field's type by
 * position.
 */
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
 * (tvContent), the tiers (radioGroup, children in the order STANDARD, PLUS, ULTRA), the chosen
 * tier's name (headline) and text (productPrice), what it includes (featuresHeadline inside
 * premiumFooterItem), and the contact (btnContact) and buy (btnPurchase) buttons.
 */
public final class DialogPurchaseSupportBinding implements ViewBinding {
  /**
   * Order matters. The constructor reads views[0] through views[8] in exactly this sequence, so
   * adding, removing or reordering an id here must be mirrored there. Otherwise fields receive the
   * wrong view or throw ClassCastException.
   */
  private static final int[] IDS = {R.id.btn_contact, R.id.btn_purchase, R.id.features_headline,
      R.id.headline, R.id.premium_footer_item, R.id.product_price, R.id.radio_group,
      R.id.toolbar, R.id.tv_content};

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final TextView featuresHeadline;

  @NonNull
  public final TextView headline;

  @NonNull
  public final LinearLayout premiumFooterItem;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContent;

  /**
   * Expects views to hold at least nine entries in IDS order. A shorter array throws
   * ArrayIndexOutOfBoundsException, and a view of the wrong type throws ClassCastException.
   */
  private DialogPurchaseSupportBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.btnContact = (Button) views[0];
    this.btnPurchase = (Button) views[1];
    this.featuresHeadline = (TextView) views[2];
    this.headline = (TextView) views[3];
    this.premiumFooterItem = (LinearLayout) views[4];
    this.productPrice = (TextView) views[5];
    this.radioGroup = (RadioGroup) views[6];
    this.toolbar = (Toolbar) views[7];
    this.tvContent = (TextView) views[8];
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
    // Arguments are evaluated left to right, so the LinearLayout cast of the root runs before
    // requireViews looks up any child.
    return new DialogPurchaseSupportBinding((LinearLayout) rootView, BaseBinding.requireViews(rootView, IDS));
  }
}
