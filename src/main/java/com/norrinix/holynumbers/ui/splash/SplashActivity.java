/*
 * Shows a splash layout, waits two seconds, then fetches the remote Parse config and picks the
 * next screen from it. If the fetch succeeds and IsNewServerAvailable is true, CloseActivity
 * opens; on any error or a false flag, MainActivity opens. Either way the splash then finishes.
 * The fetch result comes back through SplashConfigCallback, and the timer is disposed in
 * onDestroy.
 */
package com.norrinix.holynumbers.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.parse.ParseConfig;
import com.parse.ParseException;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.storage.PreferenceStore;
import com.norrinix.holynumbers.ui.close.CloseActivity;
import com.norrinix.holynumbers.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {
  io.reactivex.Observable<Long> timer;
  // Disposed in onDestroy, so a splash left before the timer fires fetches and opens nothing.
  private io.reactivex.disposables.Disposable timerSubscription;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // Built only for its constructor's effect; the instance is not kept.
    new PreferenceStore(this);
    startTimer();
  }

  private void fetchConfig() {
    ParseConfig.getInBackground(new SplashConfigCallback(this));
  }

  public void onConfigFetched(ParseConfig config, ParseException e) {
    // Sends the user to the close screen when the config announces a new server
    if (e == null && config.getBoolean("IsNewServerAvailable")) {
      startActivity(CloseActivity.createIntent(this));
    } else {
      openMainScreen();
    }
    // Finishing after either start keeps Back from returning to the splash.
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    timerSubscription.dispose();
  }

  private void openMainScreen() {
    startActivity(MainActivity.createIntent(this));
  }

  private void startTimer() {
    // Emits a single value after 2000 ms, and fetchConfig then runs on the main thread.
    timer = io.reactivex.Observable.timer(2000L, TimeUnit.MILLISECONDS);
    timerSubscription = timer.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(aLong -> fetchConfig());
  }
}
