/*
 * Runs a counted repetition exercise for one code. Each tap on the switcher shows the next digit,
 * or the whole code when the COMPLETE_NUMBER preference is on, and each finished repetition lowers
 * a count that starts at 45. onCreate restores saved state, binds views, starts loading an
 * interstitial ad, reads preferences and intent extras, and then draws the first frame through
 * setupToolbar, updateCounterText and setupSwitcher. counter, numberIndex and exerciseCode are
 * shared by advanceSwitcher, the tap handler and onSaveInstanceState. When the count reaches zero,
 * showFinishDialog can ring a bell, and confirming its dialog ends the activity.
 */
package com.norrinix.holynumbers.ui.exercise;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.util.DialogFactory;

public class ExerciseActivity extends AppCompatActivity {

    /**
     * Keys for the saved-state bundle. STATE_NUMBER holds the code string, and
     * STATE_COUNTER_NUMBER holds the digit position, not a count.
     */
    private final static String STATE_COUNTER = "STATE_COUNTER";
    private final static String STATE_NUMBER = "STATE_NUMBER";
    private final static String STATE_NUMBER_TEXT_SIZE = "STATE_NUMBER_TEXT_SIZE";
    private final static String STATE_COUNTER_NUMBER = "STATE_COUNTER_NUMBER";

    /**
     * Intent extra keys, written by newIntent and read back by readExtras.
     */
    private final static String BUNDLE_EXERCISE_NAME = "BUNDLE_EXERCISE_NAME";
    private final static String BUNDLE_EXERCISE_CODE = "BUNDLE_EXERCISE_CODE";

    @BindView(R.id.txt_switcher_number_exercise)
    TextSwitcher txtSwitcher;
    @BindView(R.id.txt_total_counter)
    TextView txtTotalCounter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTextTitleToolbar;

    /**
     * Repetitions still to go. It starts at 45, and reaching 0 opens the finish dialog.
     */
    private int counter;
    /**
     * Position in exerciseCode of the digit on screen. In per-digit mode it is back in 0..length-1
     * after every tap.
     */
    private int numberIndex;
    /**
     * Text size in scaled pixels for the switcher's views. The menu sets it to 30, 45 or 60, and
     * it is saved across recreation.
     */
    private int numberTextSize = 30;
    private String exerciseName;
    private String exerciseCode;
    /**
     * Read once in onCreate. When true, every tap shows the full code instead of one digit.
     */
    private boolean completeNumber;
    private SharedPreferences preferences;
    private InterstitialAd interstitialAd;

    /**
     * setupSwitcher reads the code's first character in per-digit mode, so code must be non-null
     * and, in that mode, non-empty.
     */
    public static Intent newIntent(Context context, final String name, final String code) {
        Intent intent = new Intent(context, ExerciseActivity.class);
        intent.putExtra(BUNDLE_EXERCISE_NAME, name);
        intent.putExtra(BUNDLE_EXERCISE_CODE, code);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults for a fresh start. A saved bundle replaces them after rotation or process
        // death.
        counter = 45;
        numberIndex = 0;

        if (savedInstanceState != null) {
            counter = savedInstanceState.getInt(STATE_COUNTER);
            exerciseCode = savedInstanceState.getString(STATE_NUMBER);
            numberIndex = savedInstanceState.getInt(STATE_COUNTER_NUMBER);
            // The restore runs before setupSwitcher, so the factory builds its views with the
            // saved size.
            numberTextSize = savedInstanceState.getInt(STATE_NUMBER_TEXT_SIZE);
        }

        setContentView(R.layout.activity_exercise);

        // ButterKnife.bind needs the layout to be set first, so the bound views exist.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The ad starts loading here so it may be ready when the exercise ends. showFinishDialog
        // shows it only if isLoaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_intersticial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);

        // Settings come from the private CONFIGURATION preferences file. The sound and vibration
        // flags are read again at each use.
        preferences = getSharedPreferences("CONFIGURATION", MODE_PRIVATE);
        completeNumber = preferences.getBoolean("COMPLETE_NUMBER", false);

        // Extras must be read before setupToolbar and setupSwitcher use the name and code. The
        // intent's code also replaces the value restored from the bundle.
        readExtras(getIntent());
        setupToolbar();
        updateCounterText();
        setupSwitcher();
    }

    private void readExtras(Intent intent) {
        this.exerciseCode = intent.getStringExtra(BUNDLE_EXERCISE_CODE);
        this.exerciseName = intent.getStringExtra(BUNDLE_EXERCISE_NAME);
    }

    private void setupSwitcher() {
        // The factory builds both of the switcher's TextViews at the current size.
        // onOptionsItemSelected later resizes those two children directly.
        txtSwitcher.setFactory(new NumberViewFactory(this, numberTextSize));
        Animation nextInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        Animation nextOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        txtSwitcher.setInAnimation(nextInAnimation);
        txtSwitcher.setOutAnimation(nextOutAnimation);

        // Shows the first frame without counting it; only taps change counter.
        if (completeNumber) {
            txtSwitcher.setText(exerciseCode);

        } else {
            // Uses the restored numberIndex, so after a rotation the same digit is shown again.
            final char letter = exerciseCode.charAt(numberIndex);
            txtSwitcher.setText(String.valueOf(letter));
        }
    }

    /**
     * Both flags default to false, so sound and vibration stay off until a setting turns them on.
     */
    private boolean isSoundEnabled() {
        return preferences.getBoolean("SOUND_ACTIVATE", false);
    }

    private boolean isVibrateEnabled() {
        return preferences.getBoolean("VIBRATE_ACTIVATE", false);
    }

    /**
     * The zero check is separate from the advance. As a result, the tap that lowers counter to 0
     * opens the dialog at once, and any later tap opens it again.
     */
    @OnClick(R.id.txt_switcher_number_exercise)
    public void onClickSwitcherNumber() {
        if (counter > 0) {
            advanceSwitcher();
        }

        if (counter == 0) {
            showFinishDialog();
        }
    }

    /**
     * Example with code "123" in per-digit mode. Taps move numberIndex 0→1→2 and show 2 and 3. The
     * next tap makes it 3, which equals the length, so it wraps to 0, counter drops from 45 to 44,
     * vibrate runs and 1 shows again. In complete mode every tap costs one repetition.
     */
    private void advanceSwitcher() {
        numberIndex++;

        if (completeNumber) {
            counter--;
            txtSwitcher.setText(exerciseCode);
            vibrate();
        } else {
            // A repetition counts once every digit of the code has been shown
            if (numberIndex == exerciseCode.length()) {
                numberIndex = 0;
                counter--;

                vibrate();

            }
            txtSwitcher.setText(String.valueOf(exerciseCode.charAt(numberIndex)));
        }

        txtTotalCounter.setText(String.valueOf(counter));
    }

    private void updateCounterText() {
        txtTotalCounter.setText(String.valueOf(counter));
    }

    private void setupToolbar() {
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title joins name and code as "name , code".
        mTextTitleToolbar.setText(String.format("%s , %s", exerciseName, exerciseCode));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exercise, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home acts as back. The three size items set numberTextSize and fall through to the
        // resize after the switch, while any other item goes to the superclass.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_action_text_big:
                numberTextSize = 60;
                break;
            case R.id.menu_action_text_mid:
                numberTextSize = 45;
                break;
            case R.id.menu_action_text_small:
                numberTextSize = 30;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        ((TextView)txtSwitcher.getChildAt(0)).setTextSize(numberTextSize);
        ((TextView)txtSwitcher.getChildAt(1)).setTextSize(numberTextSize);
        return true;
    }

    private void showFinishDialog() {
        if (isSoundEnabled()) {
            // A new player is created for each finish, and its completion listener releases it
            // once the bell ends.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.bell);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }

        // With an interstitial loaded, finish() comes when it closes; without one, at once.
        DialogFactory.createConfirmDialog(this, R.string.finish_exercise, R.string.close, () -> {
            if (interstitialAd.isLoaded()) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }

                    // The failure callback also calls finish, so the activity closes if the ad
                    // reports an error instead of a close.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        finish();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });
                interstitialAd.show();

            } else {
                finish();
            }
        }).show();
    }

    /**
     * A fixed 50 ms pulse for each finished repetition, given only when the setting is on.
     */
    private void vibrate() {
        if(isVibrateEnabled()) {
            Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(50);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the values onCreate restores. The text size is kept so that a recreated switcher
        // builds views at the chosen size.
        outState.putInt(STATE_COUNTER, counter);
        outState.putString(STATE_NUMBER, exerciseCode);
        outState.putInt(STATE_COUNTER_NUMBER, numberIndex);
        outState.putInt(STATE_NUMBER_TEXT_SIZE, numberTextSize);
    }

}
