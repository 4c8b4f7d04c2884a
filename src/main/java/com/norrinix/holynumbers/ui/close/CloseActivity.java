/*
 * Shows the activity_close screen, whose button opens this app's store listing, found by the app's
 * own package name. ButterKnife.bind in onCreate attaches the companion binding class, and that
 * class routes the button's click to onClickBtnUpdate.
 */
package com.norrinix.holynumbers.ui.close;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrinix.holynumbers.R;

public class CloseActivity extends Activity {

    /**
     * Callers start this screen with the returned explicit intent, which carries no extras.
     */
    public static Intent createIntent(Context context){
        return new Intent(context,CloseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close);

        ButterKnife.bind(this);
    }
    @OnClick()
    public void onClickBtnUpdate(){
        final String appPackageName = this.getPackageName();
        try {
            // The market scheme is tried first. If no app can handle it, startActivity throws
            // ActivityNotFoundException and the https listing URL opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        }catch (ActivityNotFoundException e){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
