/*
 * View binding for the quick menu widget layout, giving typed access to its root RelativeLayout
 * and thirteen TextViews. inflate creates the view tree and hands it to bind. bind looks each view
 * up by id in a fixed order and only builds the object when all thirteen are found. The first
 * missing view stops the lookups and ends in a NullPointerException naming that id, so a partly
 * filled binding is never returned.
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.belravik.protector.R;

public final class QuickMenuWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the view it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView quickMenuWidgetAccompany;

  @NonNull
  public final TextView quickMenuWidgetCare;

  @NonNull
  public final TextView quickMenuWidgetDomicliary;

  @NonNull
  public final TextView quickMenuWidgetFuneral;

  @NonNull
  public final TextView quickMenuWidgetHospital;

  @NonNull
  public final TextView quickMenuWidgetHousekeeper;

  @NonNull
  public final TextView quickMenuWidgetMedicine;

  @NonNull
  public final TextView quickMenuWidgetNursinghome;

  @NonNull
  public final TextView quickMenuWidgetObituary;

  @NonNull
  public final TextView quickMenuWidgetPayment;

  @NonNull
  public final TextView quickMenuWidgetQuestion;

  @NonNull
  public final TextView quickMenuWidgetStore;

  @NonNull
  public final TextView widgetTitle;

  /**
   * Private, so bind is the only way an instance is created, and only after all views have been
   * found.
   */
  private QuickMenuWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView quickMenuWidgetAccompany, @NonNull TextView quickMenuWidgetCare,
      @NonNull TextView quickMenuWidgetDomicliary, @NonNull TextView quickMenuWidgetFuneral,
      @NonNull TextView quickMenuWidgetHospital, @NonNull TextView quickMenuWidgetHousekeeper,
      @NonNull TextView quickMenuWidgetMedicine, @NonNull TextView quickMenuWidgetNursinghome,
      @NonNull TextView quickMenuWidgetObituary, @NonNull TextView quickMenuWidgetPayment,
      @NonNull TextView quickMenuWidgetQuestion, @NonNull TextView quickMenuWidgetStore,
      @NonNull TextView widgetTitle) {
    this.rootView = rootView;
    this.quickMenuWidgetAccompany = quickMenuWidgetAccompany;
    this.quickMenuWidgetCare = quickMenuWidgetCare;
    this.quickMenuWidgetDomicliary = quickMenuWidgetDomicliary;
    this.quickMenuWidgetFuneral = quickMenuWidgetFuneral;
    this.quickMenuWidgetHospital = quickMenuWidgetHospital;
    this.quickMenuWidgetHousekeeper = quickMenuWidgetHousekeeper;
    this.quickMenuWidgetMedicine = quickMenuWidgetMedicine;
    this.quickMenuWidgetNursinghome = quickMenuWidgetNursinghome;
    this.quickMenuWidgetObituary = quickMenuWidgetObituary;
    this.quickMenuWidgetPayment = quickMenuWidgetPayment;
    this.quickMenuWidgetQuestion = quickMenuWidgetQuestion;
    this.quickMenuWidgetStore = quickMenuWidgetStore;
    this.widgetTitle = widgetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickMenuWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickMenuWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true; a non-null parent still
    // supplies the layout parameters, and the view is added by hand below.
    View root = inflater.inflate(R.layout.quick_menu_widget, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view is only reported after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static QuickMenuWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.quick_menu_widget_accompany;
      // The search covers the views beneath rootView; a null result means no view with this id was
      // found there.
      TextView quickMenuWidgetAccompany = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetAccompany == null) {
        break missingId;
      }

      // Each later lookup runs only if every earlier one succeeded.
      id = R.id.quick_menu_widget_care;
      TextView quickMenuWidgetCare = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetCare == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_domicliary;
      TextView quickMenuWidgetDomicliary = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetDomicliary == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_funeral;
      TextView quickMenuWidgetFuneral = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetFuneral == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_hospital;
      TextView quickMenuWidgetHospital = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetHospital == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_housekeeper;
      TextView quickMenuWidgetHousekeeper = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetHousekeeper == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_medicine;
      TextView quickMenuWidgetMedicine = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetMedicine == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_nursinghome;
      TextView quickMenuWidgetNursinghome = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetNursinghome == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_obituary;
      TextView quickMenuWidgetObituary = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetObituary == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_payment;
      TextView quickMenuWidgetPayment = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetPayment == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_question;
      TextView quickMenuWidgetQuestion = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetQuestion == null) {
        break missingId;
      }

      id = R.id.quick_menu_widget_store;
      TextView quickMenuWidgetStore = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuWidgetStore == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirteen views were found.
      id = R.id.widget_title;
      TextView widgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new QuickMenuWidgetBinding((RelativeLayout) rootView, quickMenuWidgetAccompany,
          quickMenuWidgetCare, quickMenuWidgetDomicliary, quickMenuWidgetFuneral,
          quickMenuWidgetHospital, quickMenuWidgetHousekeeper, quickMenuWidgetMedicine,
          quickMenuWidgetNursinghome, quickMenuWidgetObituary, quickMenuWidgetPayment,
          quickMenuWidgetQuestion, quickMenuWidgetStore, widgetTitle);
    }
    // For example, if the care view is absent, the accompany lookup passes and id holds
    // quick_menu_widget_care when the block breaks. Its resource name then goes into the message,
    // and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
