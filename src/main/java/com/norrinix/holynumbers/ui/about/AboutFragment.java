/*
 * Shows four buttons, each of which builds an address and hands it to whichever app handles
 * ACTION_VIEW for it. Three buttons read their address from string resources. The rate button
 * builds a store address from the app's own package name. If no app takes market: links, it falls
 * back to the web listing. Every button goes through openPage, so the only difference between them
 * is the address.
 */
package com.norrinix.holynumbers.ui.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.fragment.BaseFragment;

/**
 * About screen whose four buttons open the app's pages.
 */
public class AboutFragment extends BaseFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public String getTitle() {
        return AboutFragment.class.getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. ButterKnife.bind must run after inflation so that it sees the views of this
        // layout.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onClickFbk() {
        openPage(getString(R.string.about_facebook_url));
    }

    void onClickRate() {
        final String appPackageName = getActivity().getPackageName();
        // Without a store app for market:, the same listing opens as a web page.
        try {
            openPage("market://details?id=" + appPackageName);
        } catch (ActivityNotFoundException e) {
            openPage("https://play.google.com/store/apps/details?id=" + appPackageName);
        }
    }

    void onClickTwitter() {
        openPage(getString(R.string.about_twitter_url));
    }

    void onClickWeb() {
        openPage(getString(R.string.about_web_url));
    }

    private void openPage(String url) {
        // startActivity throws ActivityNotFoundException when nothing handles the intent. Only
        // onClickRate catches it, so the other three buttons need an app that takes https links.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
