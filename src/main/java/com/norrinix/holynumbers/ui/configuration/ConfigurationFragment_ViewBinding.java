/*
 * Wires ConfigurationFragment to the views of its inflated layout. It looks up the three switches,
 * the log-out row and the log-out button by id and stores them in the fragment's package-visible
 * fields. It then routes each switch's checked changes and the button's clicks to the fragment's
 * handler methods. The constructor does all the wiring at once; unbind reverses it, clearing the
 * fragment's fields and detaching every listener, and may run only once per instance.
 */
package com.norrinix.holynumbers.ui.configuration;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class ConfigurationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ConfigurationFragment target;

  /**
   * These views are kept so unbind can still reach them to detach listeners after it has nulled
   * the fragment's own fields.
   */
  private View viewActivateSound;

  private View viewActivateVibrate;

  private View viewCompleteNumber;

  private View viewLogOutButton;

  public ConfigurationFragment_ViewBinding(final ConfigurationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from the layout, and castView likewise reports when the view is not a SwitchCompat.
    view = Utils.findRequiredView(source, R.id.switch_configuration_activate_sound, "field 'switchActivateSound' and method 'onCheckedChangeActivateSound'");
    target.switchActivateSound = Utils.castView(view, R.id.switch_configuration_activate_sound, "field 'switchActivateSound'", SwitchCompat.class);
    viewActivateSound = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChangeActivateSound(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_configuration_activate_vibrate, "field 'switchActivateVibrate' and method 'onCheckedChangeActivateVibrate'");
    target.switchActivateVibrate = Utils.castView(view, R.id.switch_configuration_activate_vibrate, "field 'switchActivateVibrate'", SwitchCompat.class);
    viewActivateVibrate = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChangeActivateVibrate(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_configuration_complete_number, "field 'switchCompleteNumber' and method 'onCheckedChangeCompleteNumber'");
    target.switchCompleteNumber = Utils.castView(view, R.id.switch_configuration_complete_number, "field 'switchCompleteNumber'", SwitchCompat.class);
    viewCompleteNumber = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChangeCompleteNumber(isChecked);
      }
    });
    // The row is only stored for visibility changes; the click handler is attached to the separate
    // button_log_out view.
    target.viewLogout = Utils.findRequiredView(source, R.id.layout_logout, "field 'viewLogout'");
    view = Utils.findRequiredView(source, R.id.button_log_out, "method 'onClickLogOut'");
    viewLogOutButton = view;
    // DebouncingOnClickListener guards against rapid repeated taps, so a quick double tap does not
    // open two log-out dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogOut();
      }
    });
  }

  @Override
  public void unbind() {
    ConfigurationFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchActivateSound = null;
    target.switchActivateVibrate = null;
    target.switchCompleteNumber = null;
    target.viewLogout = null;

    ((CompoundButton) viewActivateSound).setOnCheckedChangeListener(null);
    viewActivateSound = null;
    ((CompoundButton) viewActivateVibrate).setOnCheckedChangeListener(null);
    viewActivateVibrate = null;
    ((CompoundButton) viewCompleteNumber).setOnCheckedChangeListener(null);
    viewCompleteNumber = null;
    viewLogOutButton.setOnClickListener(null);
    viewLogOutButton = null;
  }
}
