/*
 * Looks up each child view of one inflated dialog layout and keeps it as a typed public field.
 * inflate creates the tree from R.layout.dialog_create_list without attaching, adds the root to
 * the parent when asked, and passes the root to bind. bind searches for each id in a fixed
 * sequence and jumps to a NullPointerException naming the first absent id. Otherwise it casts the
 * root and calls the private constructor. All fields are final, so one instance always refers to
 * the same views.
 */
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
import de.oblazo.strichliste.R;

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
public final class DialogCreateListBinding implements ViewBinding {
  /**
   * The root passed to bind after its ConstraintLayout cast; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and lookups all follow alphabetical order by name, which keeps
   * the three lists easy to compare when a view is added.
   */
  @NonNull
  public final RelativeLayout backgroundColorCircle;

  @NonNull
  public final LinearLayout backgroundColorSelector;

  @NonNull
  public final LinearLayout clickerSettings;

  @NonNull
  public final LinearLayout cloneList;

  @NonNull
  public final IconicsImageView cloneListIcon;

  @NonNull
  public final RelativeLayout colorCircle;

  @NonNull
  public final LinearLayout colorSelector;

  @NonNull
  public final LinearLayout counterGoal;

  /**
   * divider2 to divider4 are typed as View, so callers get no widget-specific methods on them.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ConstraintLayout goalSelector;

  @NonNull
  public final Button goalSelectorDown;

  @NonNull
  public final Button goalSelectorUp;

  /**
   * Declared as EditText, so code using it sees only EditText methods even if the inflated view is
   * a subclass.
   */
  @NonNull
  public final EditText goalSelectorValue;

  @NonNull
  public final SwitchCompat goalSwitch;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final LinearLayout listName;

  @NonNull
  public final AutoCompleteTextView listTitle;

  @NonNull
  public final TabLayout listTypeTabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared with the app's own NonSwipableViewPager class, so the layout must supply that class
   * or a subclass at this id.
   */
  @NonNull
  public final NonSwipableViewPager typeViewPager;

  /**
   * Arguments are positional, and many share a type: six LinearLayouts, three dividers, two
   * RelativeLayouts and two Buttons. A swap among them compiles but binds the wrong view, so this
   * order must match the call at the end of bind.
   */
  private DialogCreateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backgroundColorCircle, @NonNull LinearLayout backgroundColorSelector,
      @NonNull LinearLayout clickerSettings, @NonNull LinearLayout cloneList,
      @NonNull IconicsImageView cloneListIcon, @NonNull RelativeLayout colorCircle,
      @NonNull LinearLayout colorSelector, @NonNull LinearLayout counterGoal,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ConstraintLayout goalSelector, @NonNull Button goalSelectorDown,
      @NonNull Button goalSelectorUp, @NonNull EditText goalSelectorValue, @NonNull SwitchCompat goalSwitch,
      @NonNull TextView goalText, @NonNull LinearLayout listName,
      @NonNull AutoCompleteTextView listTitle, @NonNull TabLayout listTypeTabs,
      @NonNull Toolbar toolbar, @NonNull NonSwipableViewPager typeViewPager) {
    // Assignments only; the constructor relies on bind to pass non-null views in the declared
    // order.
    this.rootView = rootView;
    this.backgroundColorCircle = backgroundColorCircle;
    this.backgroundColorSelector = backgroundColorSelector;
    this.clickerSettings = clickerSettings;
    this.cloneList = cloneList;
    this.cloneListIcon = cloneListIcon;
    this.colorCircle = colorCircle;
    this.colorSelector = colorSelector;
    this.counterGoal = counterGoal;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.goalSelector = goalSelector;
    this.goalSelectorDown = goalSelectorDown;
    this.goalSelectorUp = goalSelectorUp;
    this.goalSelectorValue = goalSelectorValue;
    this.goalSwitch = goalSwitch;
    this.goalText = goalText;
    this.listName = listName;
    this.listTitle = listTitle;
    this.listTypeTabs = listTypeTabs;
    this.toolbar = toolbar;
    this.typeViewPager = typeViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same ConstraintLayout given at construction.
    return rootView;
  }

  /**
   * This binding has only the three-argument inflate. The inflater never attaches, so bind always
   * receives the inflated root, and attachToParent true with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static DialogCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root's layout attributes from the XML are not turned into layout
    // params, since the inflater has no parent to generate them from.
    View root = inflater.inflate(R.layout.dialog_create_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the binding is built from the same root, so getRoot returns the
    // inflated view, not the parent.
    return bind(root);
  }

  /**
   * Lookups run in ascending id order and stop at the first absent view. With R.id.clicker_settings and
   * R.id.type_view_pager both missing, the message names R.id.clicker_settings.
   */
  @NonNull
  public static DialogCreateListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Leaving this labeled block by break is the only way to reach the throw; the return at its
    // end runs only if all twenty-two checks pass.
    missingId: {
      // The first lookup. If background_color_circle is absent, the break leaves id equal to
      // R.id.background_color_circle and no other view is searched for.
      id = R.id.background_color_circle;
      RelativeLayout backgroundColorCircle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorCircle == null) {
        break missingId;
      }

      id = R.id.background_color_selector;
      LinearLayout backgroundColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorSelector == null) {
        break missingId;
      }

      id = R.id.clicker_settings;
      LinearLayout clickerSettings = ViewBindings.findChildViewById(rootView, id);
      if (clickerSettings == null) {
        break missingId;
      }

      id = R.id.clone_list;
      LinearLayout cloneList = ViewBindings.findChildViewById(rootView, id);
      if (cloneList == null) {
        break missingId;
      }

      // The icon view is typed with the Iconics library class, so a plain ImageView at this id
      // fails the cast at this assignment.
      id = R.id.clone_list_icon;
      IconicsImageView cloneListIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloneListIcon == null) {
        break missingId;
      }

      // ActivityStatisticsBinding and ActivityWidgetConfigurationBinding reuse ids from this file. Each lookup
      // searches only below its own root, so the ids do not collide.
      id = R.id.color_circle;
      // Like every lookup here, a null result only means no descendant of rootView has this id;
      // the search never matches rootView itself.
      RelativeLayout colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.color_selector;
      LinearLayout colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      id = R.id.counter_goal;
      LinearLayout counterGoal = ViewBindings.findChildViewById(rootView, id);
      if (counterGoal == null) {
        break missingId;
      }

      // The three dividers are typed as plain View, so any view class with these ids passes.
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // goal_selector and its up, down and value children are all looked up from rootView, not
      // from the goalSelector view, so their nesting in the layout does not matter to bind.
      id = R.id.goal_selector;
      ConstraintLayout goalSelector = ViewBindings.findChildViewById(rootView, id);
      if (goalSelector == null) {
        break missingId;
      }

      // The two Buttons are told apart only by id, so swapping these two assignments would still
      // compile.
      id = R.id.goal_selector_down;
      Button goalSelectorDown = ViewBindings.findChildViewById(rootView, id);
      if (goalSelectorDown == null) {
        break missingId;
      }

      id = R.id.goal_selector_up;
      Button goalSelectorUp = ViewBindings.findChildViewById(rootView, id);
      if (goalSelectorUp == null) {
        break missingId;
      }

      id = R.id.goal_selector_value;
      // The EditText field also accepts subclasses such as AutoCompleteTextView. The field below
      // requires AutoCompleteTextView exactly or a subclass, and a plain EditText there throws
      // ClassCastException.
      EditText goalSelectorValue = ViewBindings.findChildViewById(rootView, id);
      if (goalSelectorValue == null) {
        break missingId;
      }

      // SwitchCompat comes from AppCompat, so a platform Switch at this id would throw
      // ClassCastException at this assignment.
      id = R.id.goal_switch;
      SwitchCompat goalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (goalSwitch == null) {
        break missingId;
      }

      id = R.id.goal_text;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.list_name;
      LinearLayout listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      // listTitle is an AutoCompleteTextView, so a plain EditText at this id throws
      // ClassCastException here.
      id = R.id.list_title;
      AutoCompleteTextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.list_type_tabs;
      TabLayout listTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (listTypeTabs == null) {
        break missingId;
      }

      // The Toolbar type here is the AndroidX one from androidx.appcompat.widget, not
      // android.widget.Toolbar. The two are unrelated classes, so the layout must use the AndroidX
      // class.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds every local is non-null and the constructor call
      // below runs.
      id = R.id.type_view_pager;
      NonSwipableViewPager typeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (typeViewPager == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two lookups. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new DialogCreateListBinding((ConstraintLayout) rootView, backgroundColorCircle,
          backgroundColorSelector, clickerSettings, cloneList, cloneListIcon, colorCircle,
          colorSelector, counterGoal, divider2, divider3, divider4,
          goalSelector, goalSelectorDown, goalSelectorUp, goalSelectorValue, goalSwitch, goalText,
          listName, listTitle, listTypeTabs, toolbar, typeViewPager);
    }
    // The message uses the "package:type/entry" resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only R.id.toolbar absent, control breaks out after the twenty-first lookup
    // and the message ends with the resource name of toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
