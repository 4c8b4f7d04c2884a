/*
 * Sets up process-wide services once, when the application process starts. onCreate starts the
 * Mobile Ads SDK with an app ID taken from string resources, then configures Parse, then the
 * default font, then AppCompat vector support. Parse gets a custom HTTP client, its typed
 * subclasses and a server address before it is initialized. The current installation is saved and
 * the Facebook utilities are set up only after that.
 */
package com.norrinix.holynumbers;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.parse.Parse;
import com.parse.ParseFacebookUtils;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.norrinix.holynumbers.data.parse.Category;
import com.norrinix.holynumbers.data.parse.Code;
import com.norrinix.holynumbers.data.parse.UserCode;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public class HolyNumbersApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    MobileAds.initialize(this, this.getString(R.string.admob_id));
    initParse();
    initCalligraphy();
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  private void initCalligraphy() {
    ViewPump.Builder builder = ViewPump.builder();
    builder.addInterceptor(new CalligraphyInterceptor(
        new CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/Rubik-Regular.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build()));
    ViewPump.init(builder.build());
  }

  private void initParse() {
    ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
            .allEnabledTlsVersions()
            .allEnabledCipherSuites()
            .build();

    // Every Parse request uses this OkHttp builder, so connects, writes and reads each give up
    // after 10 seconds. Only the single modern TLS spec, widened to all enabled versions and
    // cipher suites, is offered.
    OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectionSpecs(Collections.singletonList(spec));

    // Subclasses are registered before Parse.initialize so that queries on these classes return
    // the typed objects.
    ParseObject.registerSubclass(Code.class);
    ParseObject.registerSubclass(Category.class);
    ParseObject.registerSubclass(UserCode.class);

    Parse.Configuration.Builder builder = new Parse.Configuration.Builder(getApplicationContext());
    builder.clientBuilder(okHttpClient);
    builder.applicationId("YOUR_PARSE_APPLICATION_ID");
    // The server URL comes from the parse.server system property, with a fixed fallback when the
    // property is unset.
    builder.server(System.getProperty("parse.server", "https://backend.example/parse/"));
    Parse.initialize(builder.build());
    ParseInstallation.getCurrentInstallation().saveInBackground();
    ParseFacebookUtils.initialize(this);
    FacebookSdk.sdkInitialize(this);
  }
}
