/*
 * Hosts the main screen: a toolbar, a navigation drawer, a banner ad and a fragment container
 * whose contents are swapped through the inherited fragmentSwitcher. onCreate binds the views,
 * builds the drawer, loads the ad, shows a one-time ad-consent dialog and seeds the stack with the
 * categories list. Drawer clicks arrive in onItemClick and replace the current section. A chosen
 * category pushes its codes list, and a loaded code opens ExerciseActivity.
 */
package com.norrinix.holynumbers.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.fragment.BaseActivity;
import com.norrinix.holynumbers.ui.fragment.BaseFragment;
import com.norrinix.holynumbers.model.CategoryItem;
import com.norrinix.holynumbers.model.CodeItem;
import com.norrinix.holynumbers.storage.PreferenceStore;
import com.norrinix.holynumbers.ui.about.AboutFragment;
import com.norrinix.holynumbers.ui.categories.CategoriesFragment;
import com.norrinix.holynumbers.ui.codes.CodesFragment;
import com.norrinix.holynumbers.ui.configuration.ConfigurationFragment;
import com.norrinix.holynumbers.ui.exercise.ExerciseActivity;
import com.norrinix.holynumbers.ui.favorites.FavoritesFragment;
import com.norrinix.holynumbers.ui.mycodes.MyCodesFragment;
import com.norrinix.holynumbers.ui.search.SearchFragment;
import com.norrinix.holynumbers.util.CodeListener;
import com.norrinix.holynumbers.util.ConsentManager;

import com.mikepenz.materialdrawer.Drawer;

public class MainActivity extends BaseActivity implements CategoriesFragment.OnCategoriesListener,
        CodeListener, Drawer.OnDrawerItemClickListener {

    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTextTitleToolbar;

    /**
     * Built in initDrawer; it reads mToolbar, so it must be created after the views are bound.
     */
    MainDrawer mainDrawer;
    /**
     * Holds the flag that decides whether the ad-consent dialog is shown on start.
     */
    PreferenceStore adConsent;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * On KitKat and later the drawer layout is told to fit system windows, so its content is laid
     * out around the system bars.
     */
    private void initDrawer() {
        mainDrawer = new MainDrawer(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mainDrawer.getDrawer().getDrawerLayout().setFitsSystemWindows(true);
        }

    }

    /**
     * Builds and loads the banner request. When ConsentManager.consentStatus equals 1, the AdMob
     * extras carry "npa" set to "1", which AdMob reads as a request for non-personalized ads;
     * otherwise the extras bundle is empty.
     */
    private void initAds() {
        Bundle extras = new Bundle();
        if (ConsentManager.consentStatus == 1) {
            extras.putString("npa", "1");
        }

        com.google.android.gms.ads.AdRequest.Builder adBuilder =
                new com.google.android.gms.ads.AdRequest.Builder();
        adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        com.google.android.gms.ads.AdRequest adRequest = adBuilder.build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onCategorySelected(CategoryItem categoryItem) {
        // Opens the codes of the chosen category by its id through the back-stack variant of
        // replace, unlike the drawer sections, which use plain replace.
        fragmentSwitcher.replaceWithBackStack(CodesFragment.newInstance(categoryItem.getCategoryId()), true);
    }

    @Override
    public void onCodeLoaded(CodeItem codeItem) {
        startActivity(ExerciseActivity
                .newIntent(this, codeItem.getName(), String.valueOf(codeItem.getNumber())));
    }

    @Override
    public boolean onItemClick(View view, int i, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem drawerItem) {
        // A codes list opened from a category is popped first, by CodesFragment.TAG, before the
        // chosen section replaces the current one.
        if (fragmentSwitcher.getCurrent() instanceof CodesFragment) {
            fragmentSwitcher.popBackStack(CodesFragment.TAG);
        }

        // The identifiers are the ones MainDrawer assigns, 1 to 6; any other identifier matches no
        // case and changes nothing. For example, tapping the item with identifier 4 shows
        // FavoritesFragment.
        switch ((int) drawerItem.getIdentifier()) {
            case 1:
                fragmentSwitcher.replace(CategoriesFragment.newInstance(), true);
                break;

            case 2:
                fragmentSwitcher.replace(SearchFragment.newInstance(), true);
                break;

            case 3:
                fragmentSwitcher.replace(MyCodesFragment.newInstance(), true);
                break;

            case 4:
                fragmentSwitcher.replace(FavoritesFragment.newInstance(), true);
                break;

            case 5:
                fragmentSwitcher.replace(ConfigurationFragment.newInstance(), true);
                break;

            case 6:
                fragmentSwitcher.replace(AboutFragment.newInstance(), true);
        }

        // Returning false reports the click to the drawer library as not consumed.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before setSupportActionBar, initDrawer and initAds, which all use the
        // bound toolbar or ad view.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        initDrawer();
        // The ad is requested before any consent dialog is answered, so the first request uses
        // whatever consentStatus already holds.
        initAds();

        adConsent = new PreferenceStore(this);
        // The flag is cleared only from the OK button, so the dialog returns on every start until
        // OK is pressed; pressing it then asks ConsentManager for consent.
        if (adConsent.isFirstTimeAds()) {
            MaterialDialog.Builder dialog = new MaterialDialog.Builder(this);
            dialog.title(R.string.dialog_ads_title);
            dialog.content(getString(R.string.dialog_ads_content));
            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog materialDialog,
                                    DialogAction dialogAction) {
                    adConsent.setFirstTimeAds(false);
                    ConsentManager.requestConsent(MainActivity.this);
                }
            });
            dialog.stackingBehavior(StackingBehavior.ALWAYS);
            dialog.positiveText(getString(R.string.ok));
            dialog.build().show();
        }

        // Runs after the ad dialog is built and starts the stack with the categories list. A
        // recreated activity gets its fragments back from the saved state instead.
        if (savedInstanceState == null) {
            fragmentSwitcher.addWithBackStack(CategoriesFragment.newInstance(), true);
        } else {
            fragmentSwitcher.setCurrent((BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        }
    }
}
