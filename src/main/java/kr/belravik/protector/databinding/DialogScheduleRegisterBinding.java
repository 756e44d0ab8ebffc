/*
 * Gives typed access to the views of the dialog_schedule_register layout: four TextViews and an
 * AppCompatImageView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_schedule_register, and both bind overloads end in ViewDataBinding.bind with the
 * same id. Each path therefore yields an instance whose view fields are set once by the
 * constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package kr.belravik.protector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.belravik.protector.R;

public abstract class DialogScheduleRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogScheduleRegisterCare;

  @NonNull
  public final AppCompatImageView dialogScheduleRegisterClose;

  @NonNull
  public final TextView dialogScheduleRegisterEtc;

  @NonNull
  public final TextView dialogScheduleRegisterHospital;

  @NonNull
  public final TextView dialogScheduleRegisterMedicine;

  protected DialogScheduleRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogScheduleRegisterCare,
      AppCompatImageView dialogScheduleRegisterClose, TextView dialogScheduleRegisterEtc,
      TextView dialogScheduleRegisterHospital, TextView dialogScheduleRegisterMedicine) {
    // The base class keeps the root and the component. The five view references are then stored as
    // final fields that are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogScheduleRegisterCare = dialogScheduleRegisterCare;
    this.dialogScheduleRegisterClose = dialogScheduleRegisterClose;
    this.dialogScheduleRegisterEtc = dialogScheduleRegisterEtc;
    this.dialogScheduleRegisterHospital = dialogScheduleRegisterHospital;
    this.dialogScheduleRegisterMedicine = dialogScheduleRegisterMedicine;
  }

  @NonNull
  public static DialogScheduleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only lends its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScheduleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScheduleRegisterBinding>inflateInternal(inflater, R.layout.dialog_schedule_register, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScheduleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScheduleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogScheduleRegisterBinding>inflateInternal(inflater, R.layout.dialog_schedule_register, null, false, component);
  }

  public static DialogScheduleRegisterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScheduleRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view has to come from
    // dialog_schedule_register.
    return (DialogScheduleRegisterBinding)bind(component, view, R.layout.dialog_schedule_register);
  }
}
