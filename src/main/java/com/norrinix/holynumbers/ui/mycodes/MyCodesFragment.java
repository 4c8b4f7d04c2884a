/*
 * Shows the signed-in Parse user's saved codes and lets them add, open and delete codes.
 * refreshCodes runs on view creation and on every resume: without a current user it shows the
 * placeholder image; otherwise loadUserCodes fetches the codes on an I/O thread and showCodes
 * builds a fresh CodesAdapter on the main thread. Saving reloads the whole list, while deletion
 * goes through a confirmation dialog and DeleteCodeObserver, which edits the adapter directly.
 * Every subscription is collected in disposables and cleared when the view is destroyed.
 */
package com.norrinix.holynumbers.ui.mycodes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.parse.ParseUser;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.fragment.BaseFragment;
import com.norrinix.holynumbers.mapper.ParseUserCodeWriter;
import com.norrinix.holynumbers.mapper.UserCodeMapper;
import com.norrinix.holynumbers.model.CodeItem;
import com.norrinix.holynumbers.storage.callback.ParseRepository;
import com.norrinix.holynumbers.ui.auth.AuthActivity;
import com.norrinix.holynumbers.ui.codes.CodesAdapter;
import com.norrinix.holynumbers.ui.dialogs.CardInputDialog;
import com.norrinix.holynumbers.ui.dialogs.CardTextDialog;
import com.norrinix.holynumbers.ui.exercise.ExerciseActivity;
import com.norrinix.holynumbers.util.CodeListener;
import com.norrinix.holynumbers.util.LoginRequiredDialogFactory;
import com.norrinix.holynumbers.util.ResultCallback;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class MyCodesFragment extends BaseFragment implements CodeListener, CodeDeleteListener {

    /**
     * Also returned by getTitle, so the title is the class's simple name.
     */
    private static final String TAG = MyCodesFragment.class.getSimpleName();

    @BindView(R.id.progress_loading_log_in)
    ProgressBar mProgressLoading;
    @BindView(R.id.layout_add_code)
    View mViewAddCode;
    @BindView(R.id.recycler_user_codes)
    RecyclerView recyclerViewUserCodes;
    @BindView(R.id.image_my_codes)
    ImageView imageView;

    /**
     * screen and deleteListener are set to this fragment only after refreshCodes in onCreateView.
     * That still works because results are delivered on the main thread through observeOn, which
     * runs them after onCreateView has returned.
     */
    private CodeListener screen;
    private CodeDeleteListener deleteListener;
    /**
     * Replaced on every successful load; package-visible so DeleteCodeObserver can remove rows and
     * read the item count.
     */
    CodesAdapter adapter;
    // Requests still running; their results are dropped once the view is destroyed.
    final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A non-empty list shows the list and hides the image. An empty list leaves the visibility of
     * both as it was, so a signed-in user with no codes keeps whatever was showing before.
     */
    private void showCodes(List<CodeItem> codes) {
        if (!codes.isEmpty()) {
            recyclerViewUserCodes.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }

        recyclerViewUserCodes.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CodesAdapter(codes, screen, deleteListener);
        recyclerViewUserCodes.setAdapter(adapter);
    }

    // Says that a request to the server failed.
    void showError() {
        // The add-code layout serves as the snackbar's anchor view.
        Snackbar.make(mViewAddCode, R.string.error_try_again, Snackbar.LENGTH_SHORT).show();
    }

    private void showLoading(boolean show) {
        mProgressLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Converts the item to a Parse object owned by the current user; this is reached only after
     * onClickAddCode has found a signed-in user.
     */
    private void saveCode(CodeItem code) {
        ParseRepository.saveCode(ParseUserCodeWriter.toParseUserCode(code, ParseUser.getCurrentUser()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // The whole list is reloaded rather than the new item appended. On error
                        // a message says the code was not saved.
                        loadUserCodes();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showError();
                    }
                });
    }

    private void refreshCodes() {
        // Also called after a login attempt, success or failure, so the screen follows whatever
        // user Parse now reports.
        if (ParseUser.getCurrentUser() != null) {
            loadUserCodes();
        } else {
            recyclerViewUserCodes.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void loadUserCodes() {
        // A failed load hides the progress bar too and says so.
        showLoading(true);

        // The mapping from Parse objects to CodeItem values is applied before the result reaches
        // the main thread.
        ParseRepository.getUserCodes(ParseUser.getCurrentUser())
                .map(UserCodeMapper::toItems)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CodeItem>>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                        showLoading(false);
                        showError();
                    }

                    @Override
                    public void onSuccess(List<CodeItem> codes) {
                        showLoading(false);
                        showCodes(codes);
                    }
                });
    }

    public static MyCodesFragment newInstance() {
        return new MyCodesFragment();
    }

    @OnClick(R.id.fab_add_code)
    void onClickAddCode() {
        // Without a signed-in user, a dialog offers two paths: its first callback starts a
        // Facebook login here, and its second opens AuthActivity. With a user, the add dialog
        // opens directly.
        if (ParseUser.getCurrentUser() == null) {
            LoginRequiredDialogFactory.createLoginRequiredDialog(getContext(), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                    logInUser();
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                    startActivity(AuthActivity.createIntent(getContext()));
                }
            }).show();
        } else {
            showAddCodeDialog();
        }
    }

    private void logInUser() {
        showLoading(true);

        // Both outcomes hide the spinner and call refreshCodes, which shows codes only if a user
        // is now signed in.
        ParseRepository.logInWithFacebook(getActivity(), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                showLoading(false);
                refreshCodes();
            }

            @Override
            public void onError(Exception error) {
                showLoading(false);
                refreshCodes();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_codes, container, false);
        ButterKnife.bind(this, view);

        refreshCodes();

        screen = this;
        deleteListener = this;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes every pending request so none touches the destroyed views, and, unlike
        // dispose, it leaves the container usable for the next view.
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume lets the list follow a sign-in made in AuthActivity.
        refreshCodes();
    }

    @SuppressLint("InflateParams")
    private void showAddCodeDialog() {
        CardInputDialog.CardInputBuilder builder = new CardInputDialog.CardInputBuilder(getContext());
        builder.setHeaderImage(R.drawable.ic_add_db);
        builder.setNameHint(getString(R.string.hint_dialog_name));
        builder.setNumberHint(getString(R.string.hint_dialog_number));

        builder.setListener((name, number) -> {
            // A name needs at least 3 characters and a number at least 2: "Peace" with "7" is
            // rejected with a snackbar, while "Peace" with "71" is saved.
            if (name.length() > 2 && number.length() > 1) {
                saveCode(CodeItem.create(name, number));
            } else {
                Snackbar.make(mViewAddCode, R.string.error_must_write_name_and_code, Snackbar.LENGTH_SHORT).show();
            }
        });

        Dialog dialog = builder.build();
        // Back presses and outside touches do not close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onCodeLoaded(CodeItem codeItem) {
        startActivity(ExerciseActivity.newIntent(getContext(), codeItem.getName(), codeItem.getNumber()));
    }

    @Override
    public void deleteCode(CodeItem codeItem) {
        CardTextDialog.CardTextBuilder builder = new CardTextDialog.CardTextBuilder(getContext());
        builder.setHeaderImage(R.drawable.ic_delete);
        builder.setText(getString(R.string.dialog_delete_code));
        // The delete request starts only when the confirmation listener fires; DeleteCodeObserver
        // then updates the adapter or shows the error on the main thread.
        builder.setListener(() -> ParseRepository.deleteCode(
                ParseUserCodeWriter.toParseUserCode(codeItem, ParseUser.getCurrentUser()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DeleteCodeObserver(this, codeItem)));

        Dialog dialog = builder.build();
        // Back presses and outside touches do not dismiss the confirmation.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public String getTitle() {
        return TAG;
    }
}
