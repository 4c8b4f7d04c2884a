/*
 * Shows a confirmation after email verification, using the username from the launching intent's
 * data URI in the message. Its button opens the auth screen when no Parse user is signed in and
 * otherwise closes the screen.
 */
package com.norrinix.holynumbers.ui.auth;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseUser;
import com.norrinix.holynumbers.R;

public class EmailVerifiedActivity extends AppCompatActivity {

    @BindView(R.id.text_verified)
    TextView mTextVerified;

    @OnClick(R.id.button_verified)
    void onClickVerified() {
        // A signed-out user is sent on to log in; a signed-in one returns to the screen
        // underneath.
        if(ParseUser.getCurrentUser() == null)
            startActivity(AuthActivity.createIntent(this));
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verified);
        ButterKnife.bind(this);

        // Without a URI or a username query parameter, the layout's default text stays.
        Uri data = getIntent().getData();
        if(data != null) {
            String username = data.getQueryParameter("username");
            if(username != null) {
                mTextVerified.setText(getString(R.string.email_verified, username));
            }
        }
    }
}
