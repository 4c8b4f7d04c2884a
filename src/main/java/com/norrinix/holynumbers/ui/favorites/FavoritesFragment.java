/*
 * Lists the signed-in user's favorite codes and lets the user open one as an exercise or toggle
 * its favorite mark. Both requests run on an io thread through ParseRepository and deliver on the
 * main thread, and each subscription is added to disposables, which onDestroyView clears before
 * unbinding views. A NotLogInException from either request opens a login dialog. One of its
 * buttons tries the repository's login and then reloads, and the other opens AuthActivity. Without
 * a current user, the empty image is shown in place of the list.
 */
package com.norrinix.holynumbers.ui.favorites;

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
import butterknife.Unbinder;

import com.parse.ParseUser;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.fragment.BaseFragment;
import com.norrinix.holynumbers.mapper.CodeMapper;
import com.norrinix.holynumbers.mapper.ParseCodeWriter;
import com.norrinix.holynumbers.model.CodeItem;
import com.norrinix.holynumbers.storage.callback.ParseRepository;
import com.norrinix.holynumbers.ui.codes.CodesAdapter;
import com.norrinix.holynumbers.ui.auth.AuthActivity;
import com.norrinix.holynumbers.ui.exercise.ExerciseActivity;
import com.norrinix.holynumbers.util.CodeListener;
import com.norrinix.holynumbers.util.LoginRequiredDialogFactory;
import com.norrinix.holynumbers.util.ResultCallback;
import com.norrinix.holynumbers.utils.exception.NotLogInException;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FavoritesFragment extends BaseFragment implements CodeListener, FavoriteClickListener {

    /**
     * Set in onCreateView and released in onDestroyView; it is null before the first view exists.
     */
    private Unbinder unbinder;
    /**
     * Rebuilt on each successful load; onFavoriteClick removes items from it.
     */
    private CodesAdapter adapter;
    // Requests still running; their results are dropped once the view is destroyed.
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.recycler_favorite_codes)
    RecyclerView recyclerView;
    @BindView(R.id.image_favorites)
    ImageView imageView;
    @BindView(R.id.progress_loading_favorites)
    ProgressBar progressBar;

    @Override
    public void onCodeLoaded(CodeItem code) {
        // Opens the exercise, passing the item's getNumber value as the exercise code.
        startActivity(ExerciseActivity.newIntent(getContext(), code.getName(), code.getNumber()));
    }

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        // Binding must come before loadFavorites, because its callbacks touch progressBar and
        // recyclerView.
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Runs on every view creation, so returning to this fragment reloads the list.
        loadFavorites();

        return view;
    }

    private void loadFavorites() {
        showLoading(true);
        ParseRepository.getFavorites()
                .map(CodeMapper::toSelectedItems)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CodeItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that onDestroyView can cancel it, which stops callbacks from
                        // reaching released views.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<CodeItem> parseCodes) {
                        showLoading(false);
                        showFavorites(parseCodes);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is hidden on any error. Only a NotLogInException gets a
                        // dialog, and other errors leave the list as it was.
                        showLoading(false);
                        e.printStackTrace();
                        if (e instanceof NotLogInException) {
                            showLoginDialog();
                        }
                    }
                });
    }

    /**
     * An empty list keeps the current visibility, so the empty image stays if it was showing, but
     * the adapter is still replaced. The fragment serves as both of the adapter's listeners.
     */
    public void showFavorites(List<CodeItem> codes) {
        if (!codes.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
        adapter = new CodesAdapter(codes, this, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFavoriteClick(CodeItem codeItem) {
        // Sends the item's current selected flag as the new favorite value, after converting the
        // item with ParseCodeWriter.
        ParseRepository.setFavorite(ParseCodeWriter.toParseCode(codeItem), codeItem.isSelected())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Boolean favorite) {
                        // An item that was unmarked disappears from the favorites list
                        if (!codeItem.isSelected() && favorite) {
                            adapter.removeCode(codeItem);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof NotLogInException) {
                            showLoginDialog();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear cancels pending requests but leaves the composite usable, because a later
        // onCreateView subscribes again.
        disposables.clear();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public String getTitle() {
        return FavoritesFragment.class.getSimpleName();
    }

    private void showLoading(final boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showLoginDialog() {
        // The first listener retries login and reloads; the second sends the user to AuthActivity.
        LoginRequiredDialogFactory.createLoginRequiredDialog(getContext(), (dialog, which) -> {
            dialog.dismiss();
            refreshFavorites();
        }, (dialog, which) -> {
            dialog.dismiss();
            startActivity(AuthActivity.createIntent(getContext()));
        }).show();
    }

    /**
     * Reloads when a user is now signed in. Otherwise it hides the list and shows the empty image.
     */
    private void updateEmptyState() {
        if (ParseUser.getCurrentUser() != null) {
            loadFavorites();
        } else {
            recyclerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshFavorites() {
        showLoading(true);
        // Both outcomes end the same way, because updateEmptyState checks the current user itself
        // instead of using the login result.
        ParseRepository.logInWithFacebook(getActivity(), new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                showLoading(false);
                updateEmptyState();

            }

            @Override
            public void onError(Exception e) {
                showLoading(false);
                updateEmptyState();
            }
        });
    }
}
