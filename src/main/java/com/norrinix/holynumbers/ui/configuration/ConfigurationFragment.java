/*
 * Settings screen that shows three on/off options and offers log-out for the current Parse user.
 * The options are stored as booleans in the private "CONFIGURATION" shared-preferences file.
 * onCreate reads the stored values into fields, onCreateView inflates the layout and binds views
 * and listeners, and onViewCreated copies the values into the switches. onViewCreated also shows
 * the log-out row only when a user is signed in. Each switch change is written straight back under
 * its own key through savePreference, while the cached fields are read only once per fragment
 * creation.
 */
package com.norrinix.holynumbers.ui.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.parse.ParseUser;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.fragment.BaseFragment;

public class ConfigurationFragment extends BaseFragment {

    @BindView(R.id.switch_configuration_activate_sound)
    SwitchCompat switchActivateSound;
    @BindView(R.id.switch_configuration_activate_vibrate)
    SwitchCompat switchActivateVibrate;
    @BindView(R.id.switch_configuration_complete_number)
    SwitchCompat switchCompleteNumber;
    @BindView(R.id.layout_logout)
    View viewLogout;

    private boolean soundActivated;
    private boolean vibrateActivated;
    private boolean completeNumberActivated;
    private SharedPreferences preferences;

    /**
     * Takes no arguments and sets no bundle, so all of the screen's state comes from preferences
     * and the Parse session.
     */
    public static ConfigurationFragment newInstance() {
        return new ConfigurationFragment();
    }

    /**
     * Returns the fully qualified class name, e.g.
     * com.norrinix.holynumbers.ui.configuration.ConfigurationFragment.
     */
    @Override
    public String getTitle() {
        return ConfigurationFragment.class.getName();
    }

    /**
     * Fires for user toggles and also when onViewCreated calls setChecked with a stored true,
     * because listeners are attached at bind time; that case writes back the value that was just
     * read.
     */
    @OnCheckedChanged(R.id.switch_configuration_activate_sound)
    public void onCheckedChangeActivateSound(boolean isChecked) {
        savePreference("SOUND_ACTIVATE", isChecked);
    }

    @OnCheckedChanged(R.id.switch_configuration_activate_vibrate)
    public void onCheckedChangeActivateVibrate(boolean isChecked) {
        savePreference("VIBRATE_ACTIVATE", isChecked);

    }

    @OnCheckedChanged(R.id.switch_configuration_complete_number)
    public void onCheckedChangeCompleteNumber(boolean isChecked) {
        savePreference("COMPLETE_NUMBER", isChecked);
    }

    @OnClick
    void onClickLogOut() {
        // With no signed-in user a tap does nothing; the row is normally already hidden in that
        // case by onViewCreated.
        if (ParseUser.getCurrentUser() != null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title(R.string.log_out);
            builder.content(R.string.log_out_content);
            builder.positiveText(R.string.log_out);
            builder.negativeText(R.string.cancel);
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Logging out and then hiding the row keeps the screen matching the check in
                    // onViewCreated without rebuilding the view.
                    ParseUser.logOut();
                    viewLogout.setVisibility(View.GONE);
                }
            });
            builder.show();
        }
    }

    //*************************************************** Life Cycle ********************************************************//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onViewCreated, which reads these three fields; a missing key yields
        // false, so on first use all switches start off.
        preferences = getActivity().getSharedPreferences("CONFIGURATION", Context.MODE_PRIVATE);
        soundActivated = preferences.getBoolean("SOUND_ACTIVATE", false);
        vibrateActivated = preferences.getBoolean("VIBRATE_ACTIVATE", false);
        completeNumberActivated = preferences.getBoolean("COMPLETE_NUMBER", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_configuration, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ButterKnife.bind in onCreateView has already attached the change listeners, so a switch
        // that moves from unchecked to a stored true calls savePreference with that same value.
        switchActivateSound.setChecked(soundActivated);
        switchActivateVibrate.setChecked(vibrateActivated);
        switchCompleteNumber.setChecked(completeNumberActivated);

        viewLogout.setVisibility(ParseUser.getCurrentUser() == null ? View.GONE : View.VISIBLE);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so
     * later reads of this file see the value but no write failure is reported here.
     */
    private void savePreference(String tag, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(tag, value);
        editor.apply();
    }

}
