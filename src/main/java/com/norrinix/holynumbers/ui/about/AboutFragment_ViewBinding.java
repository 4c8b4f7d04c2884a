/*
 * Looks up four required buttons in the fragment's view and routes each one's click to its
 * matching handler on the fragment, through a listener that ignores rapid repeat taps. The
 * constructor does all lookups and wiring; unbind detaches every listener and drops the stored
 * views and target, and can succeed only once.
 */
package com.norrinix.holynumbers.ui.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinix.holynumbers.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * The fragment gets no field for this button; the view is kept here only so unbind can remove
   * its listener.
   */
  private View fbkButton;

  private View rateButton;

  private View twitterButton;

  private View webButton;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the handler in the message, so a layout
    // missing any button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.button_fbk, "method 'onClickFbk'");
    fbkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFbk();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_rate, "method 'onClickRate'");
    rateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRate();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_twitter, "method 'onClickTwitter'");
    twitterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_web, "method 'onClickWeb'");
    webButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeb();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fbkButton.setOnClickListener(null);
    fbkButton = null;
    rateButton.setOnClickListener(null);
    rateButton = null;
    twitterButton.setOnClickListener(null);
    twitterButton = null;
    webButton.setOnClickListener(null);
    webButton = null;
  }
}
