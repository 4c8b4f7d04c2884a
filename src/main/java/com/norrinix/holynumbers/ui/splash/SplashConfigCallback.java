/*
 * Adapts Parse's ConfigCallback by passing the fetched config and any error, unchanged, to
 * SplashActivity.onConfigFetched, where the routing decision is made.
 */
package com.norrinix.holynumbers.ui.splash;

import com.parse.ConfigCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;

public final class SplashConfigCallback implements ConfigCallback {
  private final SplashActivity activity;

  public SplashConfigCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void done(ParseConfig config, ParseException e) {
    activity.onConfigFetched(config, e);
  }
}
