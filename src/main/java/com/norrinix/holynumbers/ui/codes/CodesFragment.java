/*
 * Lists the codes of one category page by page, checks the ones the user has marked as favorites,
 * and saves favorite toggles through ParseRepository. onCreate fetches the favorites first and
 * then requests page 0. Later pages come from the Paginate callbacks set up in onCreateView, which
 * fire as the list nears its end. Results arrive on the main thread and are appended to a
 * CodesAdapter that survives view recreation. The loading, endReached and page fields are shared
 * by those callbacks and the requests, and every subscription is kept in disposables so onDestroy
 * can drop pending results.
 */
package com.norrinix.holynumbers.ui.codes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.fragment.BaseFragment;
import com.norrinix.holynumbers.mapper.CodeMapper;
import com.norrinix.holynumbers.mapper.ParseCodeWriter;
import com.norrinix.holynumbers.model.CodeItem;
import com.norrinix.holynumbers.storage.callback.ParseRepository;
import com.norrinix.holynumbers.ui.auth.AuthActivity;
import com.norrinix.holynumbers.ui.favorites.FavoriteClickListener;
import com.norrinix.holynumbers.util.CodeListener;
import com.norrinix.holynumbers.util.LoginRequiredDialogFactory;
import com.norrinix.holynumbers.util.ResultCallback;
import com.norrinix.holynumbers.utils.exception.NotLogInException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CodesFragment extends BaseFragment implements FavoriteClickListener {

    public static final String TAG = CodesFragment.class.getSimpleName();

    @BindView(R.id.progress_loading_categories)
    ProgressBar mProgressLoading;
    @BindView(R.id.recycler_codes)
    RecyclerView mRecycler;
    /**
     * Set once a page returns fewer than pageSize items, after which Paginate stops asking for
     * more.
     */
    private boolean endReached;
    /**
     * True from a page request until its result arrives. Paginate asks for no pages while it is
     * set, and onCreateView uses it to decide whether the loader shows.
     */
    private boolean loading;
    /**
     * Zero-based; loadPage turns it into an offset of page * 25.
     */
    private int page = 0;
    private int categoryId;
    private CodeListener listener;
    private CodesAdapter adapter;
    /**
     * Stays null if the favorites never load, and then no row comes pre-checked.
     */
    private List<CodeItem> favoriteCodes;
    // Requests still running; their results are dropped once the fragment is destroyed.
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CodesFragment() {
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    private void showLoading() {
        mProgressLoading.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
    }

    private void hideLoading() {
        mProgressLoading.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Requests pageSize codes starting at offset page * pageSize and checks every item whose id
     * matches a favorite before the list reaches the adapter. For example, page 2 asks for 25
     * codes from offset 50.
     */
    private void loadPage(int page) {
        loading = true;
        int pageSize = 25;
        ParseRepository.getCodes(categoryId, pageSize, page * pageSize)
                .map(CodeMapper::toItems)
                .flatMap(items -> {
                    // Every item is compared with every favorite; a 25-item page against 10
                    // favorites makes 250 id comparisons. A match only ever sets an item checked.
                    if (favoriteCodes != null)
                        for (CodeItem item : items) {
                            for (CodeItem favorite : favoriteCodes) {
                                if (favorite.getId().equals(item.getId())) {
                                    item.setSelected(true);
                                }
                            }
                        }
                    return io.reactivex.Single.just(items);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CodeItem>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The next load asks for this page again.
                        CodesFragment.this.page = page - 1;
                        loading = false;
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(List<CodeItem> codes) {
                        // A short page ends paging. A page of 25 items leaves endReached false,
                        // while 24 or 0 items set it. A full last page therefore costs one extra
                        // request that comes back empty.
                        endReached = codes.size() < pageSize;
                        loading = false;
                        hideLoading();
                        // Items are appended, so pages must arrive in order. The loading flag
                        // keeps Paginate from starting another request until this one ends.
                        adapter.addCodes(codes);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CodeListener, and it receives row taps through the
        // adapter.
        if (context instanceof CodeListener) {
            listener = (CodeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement CodeListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this argument, categoryId stays 0 and that value is passed to getCodes.
        if (getArguments() != null && getArguments().containsKey("BUNDLE_CATEGORY_ID")) {
            timber.log.Timber.i("Contains key");
            categoryId = getArguments().getInt("BUNDLE_CATEGORY_ID");
        }

        // The first page loads once the favorites are known, so its rows come checked. The results
        // use the adapter and bound views, which only exist after onCreateView.
        loading = true;
        loadFavoriteCodes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_codes, container, false);

        ButterKnife.bind(this, view);
        // The loader stays up until the first page's onSuccess calls hideLoading. A recreated view
        // keeps the adapter and the codes already loaded.
        if (loading) showLoading(); else hideLoading();

        // Set the adapter
        Context context = view.getContext();
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with a null list and gets its own list on the first addCodes call.
        if (adapter == null) adapter = new CodesAdapter(null, listener, this);
        mRecycler.setAdapter(adapter);

        com.paginate.Paginate.Callbacks cb = new com.paginate.Paginate.Callbacks() {

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return endReached;
            }

            @Override
            public void onLoadMore() {
                // page is incremented before the call, so it holds the last requested index, or
                // one less after that request failed.
                page++;
                loadPage(page);
            }

        };

        com.paginate.recycler.RecyclerPaginate.Builder paginationBuilder = com.paginate.Paginate.with(mRecycler, cb);
        // onLoadMore fires once the list is scrolled to within 25 items of its end, which is the
        // size of one page.
        paginationBuilder.setLoadingTriggerThreshold(25);
        paginationBuilder.build();
        return view;
    }

    /**
     * The category id travels in the arguments bundle, so it survives fragment recreation and is
     * read back in onCreate.
     */
    public static CodesFragment newInstance(int categoryId) {
        CodesFragment fragment = new CodesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_CATEGORY_ID", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The first callback dismisses the dialog and runs logInUser. The second opens AuthActivity.
     */
    private void showLoginDialog() {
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
    }

    // Carga los códigos que ha marcado el usuario como favoritos
    private void loadFavoriteCodes() {
        // favoriteCodes stays null until this succeeds. Errors are only printed. Either way the
        // first page is loaded next.
        ParseRepository.getFavorites()
                .map(CodeMapper::toSelectedItems)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<CodeItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(List<CodeItem> codes) {
                        favoriteCodes = codes;
                        loadPage(page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loadPage(page);
                    }
                });
    }

    /**
     * Shows the loader during the Facebook login. On success the host activity is recreated so the
     * screen is rebuilt; on failure the loader is only hidden again.
     */
    private void logInUser() {
        showLoading();
        ParseRepository.logInWithFacebook(getActivity(), new ResultCallback() {

            @Override
            public void onSuccess(Object object) {
                getActivity().recreate();
            }

            @Override
            public void onError(Exception e) {
                hideLoading();
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onFavoriteClick(CodeItem code) {
        // code.isSelected() already holds the new checkbox state. On an error the row takes back
        // its old state, and a NotLogInException also prompts the login dialog.
        ParseRepository.setFavorite(ParseCodeWriter.toParseCode(code), code.isSelected())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // Success needs no change, because the item and its checkbox already show the
                    // new state.
                    @Override
                    public void onSuccess(Boolean isFavorite) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        code.setSelected(!code.isSelected());
                        // All rows are rebound so the checkbox shows the restored state. bind
                        // mutes the favorites listener, so this rebind sends no new save.
                        adapter.notifyDataSetChanged();
                        if (e instanceof NotLogInException) {
                            showLoginDialog();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every pending request held in disposables, so none of their callbacks reaches
        // the adapter or the views after destruction.
        disposables.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the fragment's own reference to the host once it is detached.
        listener = null;
    }
}
