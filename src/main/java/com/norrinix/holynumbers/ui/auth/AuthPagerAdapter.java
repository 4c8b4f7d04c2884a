/*
 * Supplies the two auth pages to a ViewPager. Position 0 yields a new login fragment and position
 * 1 a new sign-up fragment, each titled from a string resource read once in the constructor.
 */
package com.norrinix.holynumbers.ui.auth;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.auth.login.LogInFragment;
import com.norrinix.holynumbers.ui.auth.signup.SignUpFragment;

public class AuthPagerAdapter extends FragmentPagerAdapter {

  /**
   * getCount and the size of the titles array both come from this, so adding a page also needs a
   * title entry and a getItem case.
   */
  private static int PAGE_COUNT = 2;
  private String tabTitles[] = new String[PAGE_COUNT];
  private Context context;

  public AuthPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
    tabTitles[0] = context.getString(R.string.text_tab_login);
    tabTitles[1] = this.context.getString(R.string.text_tab_signup);
  }

  @Override
  public int getCount() {
    return PAGE_COUNT;
  }

  @Override
  public Fragment getItem(int position) {

    switch (position) {

      case 0:
        return LogInFragment.newInstance();
      case 1:
        return SignUpFragment.newInstance();
    }
    // Any position other than 0 or 1 falls back to a login page.
    return LogInFragment.newInstance();
  }


  @Override
  public CharSequence getPageTitle(int position) {
    // Unlike getItem, a position outside 0..1 throws ArrayIndexOutOfBoundsException here.
    return tabTitles[position];
  }

}
