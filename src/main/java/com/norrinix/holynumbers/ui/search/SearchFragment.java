/*
 * Runs a search screen: after typing stops, a digits-only query looks codes up by number and any
 * other query searches by name through a field chosen by locale. Results are mapped to items,
 * marked selected when their id matches a favorite loaded in onCreate, and shown in the list, or
 * an image and a not-found message are shown when nothing comes back. Tapping a favorite sends the
 * item's state to the repository and reverts it on failure, offering login when the user is not
 * logged in. The host must implement CodeListener, views are bound in onCreateView, and onStart
 * subscribes to input and builds a fresh adapter that onStop's disposal does not touch.
 */
package com.norrinix.holynumbers.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.model.CodeItem;
import com.norrinix.holynumbers.storage.callback.ParseRepository;
import com.norrinix.holynumbers.mapper.CodeMapper;
import com.norrinix.holynumbers.mapper.ParseCodeWriter;
import com.norrinix.holynumbers.ui.fragment.BaseFragment;
import com.norrinix.holynumbers.util.LocaleUtil;
import com.norrinix.holynumbers.util.CodeListener;
import com.norrinix.holynumbers.util.LoginRequiredDialogFactory;
import com.norrinix.holynumbers.util.ResultCallback;
import com.norrinix.holynumbers.ui.auth.AuthActivity;
import com.norrinix.holynumbers.ui.codes.CodesAdapter;
import com.norrinix.holynumbers.ui.favorites.FavoriteClickListener;
import com.norrinix.holynumbers.utils.exception.NotLogInException;

import io.reactivex.SingleObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends BaseFragment implements FavoriteClickListener {
  private static final String TAG = SearchFragment.class.getSimpleName();

  @BindView(R.id.edit_toolbar_search) EditText mEditSearch;
  @BindView(R.id.progress_search) ProgressBar mProgressLoading;
  @BindView(R.id.image_search) ImageView mImageSearch;

  @BindView(R.id.recycler_codes) RecyclerView mRecycler;

  private CodesAdapter mAdapter;
  private CodeListener mListener;
  /**
   * Stays null until getFavorites succeeds, and stays null if it fails, so a search finishing
   * earlier marks nothing as selected.
   */
  private List<CodeItem> mSavedCodes;
  /**
   * Created in setupSearchInput on each onStart and disposed in onStop, so only one input
   * subscription is alive at a time.
   */
  private io.reactivex.disposables.Disposable mSearchSubscription;

  public static SearchFragment newInstance() {
    return new SearchFragment();
  }

  @Override public String getTitle() {
    return TAG;
  }

  /**
   * Fails fast on a host without CodeListener, because setupRecycler hands mListener to the
   * adapter.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof CodeListener) {
      mListener = (CodeListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement CodeListener");
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs once per fragment instance, so every onStart reuses the same favorites list.
    loadSavedCodes();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_search, container, false);
    // Fills the four view fields; onStart and all the show methods depend on them.
    ButterKnife.bind(this, root);
    return root;
  }

  @Override public void onStart() {
    super.onStart();
    // RxTextView emits the current text on subscribe, so with an empty field the spinner shows
    // and, 1.7 s later, the empty state is set again.
    setupSearchInput();
    showEmptyState(true);
    showLoading(false);
    // A new adapter starts with no codes, so results shown before a stop are dropped on the next
    // start.
    setupRecycler();
  }

  // onStart subscribes to the search input again.
  @Override public void onStop() {
    super.onStop();
    mSearchSubscription.dispose();
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  private void setupSearchInput() {
    // Searches after the text has stopped changing for a moment
    mSearchSubscription = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(mEditSearch)
        .map(charSequence -> mEditSearch.getText().toString())
        .distinctUntilChanged()
        .doOnNext(s -> showLoading(true))
        .distinctUntilChanged()
        .debounce(1700L, TimeUnit.MILLISECONDS)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(query -> {
          // Trimming makes "   " count as empty and turns " 123 " into "123".
          boolean emptyQuery = TextUtils.isEmpty(query.trim());
          showLoading(false);
          if (!emptyQuery) {
            // For example, "777" goes to searchByCode, while "77a" or "7 7" go to searchByName.
            if (TextUtils.isDigitsOnly(query.trim())) {
              searchByCode(query.trim());
            } else {
              searchByName(query.trim());
            }
          } else {
            showEmptyState(true);
          }
        });
  }

  @Override public void onFavoriteClick(CodeItem item) {
    // Sends the item's current selected state. On an error the item takes back its old state, and
    // NotLogInException also opens the login dialog.
    ParseRepository.setFavorite(ParseCodeWriter.toParseCode(item), item.isSelected())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<Boolean>() {
          @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

          }

          // The item already holds the state that was sent, so success needs no change.
          @Override public void onSuccess(Boolean success) {

          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
            item.setSelected(!item.isSelected());
            // Redraws every row, since this method does not know the item's position.
            mAdapter.notifyDataSetChanged();
            if (e instanceof NotLogInException) {
              showLoginDialog();
            }
          }
        });
  }

  /**
   * Fetches codes matching the number, maps them to items, marks favorites, then shows the list or
   * the not-found state on the main thread.
   */
  private void searchByCode(String code) {
    ParseRepository.getCodesByNumber(code)
        .map(CodeMapper::toItems)
        .flatMap(codeItemList -> {
          // Mark results that are already among the saved codes
          if (mSavedCodes != null) {
            for (CodeItem codeItem : codeItemList) {
              for (CodeItem savedCode : mSavedCodes) {
                // Only sets the flag; an item with no matching saved id keeps the selection
                // CodeMapper.toItems gave it.
                if (savedCode.getId().equals(codeItem.getId())) {
                  codeItem.setSelected(true);
                }
              }
            }
          }
          // This marking runs on the io scheduler set below, before the list reaches the main
          // thread.
          return io.reactivex.Single.just(codeItemList);
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<CodeItem>>() {
          @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

          }

          @Override public void onSuccess(List<CodeItem> codeItems) {
            // A null or empty list shows the search image and hides the list; otherwise the new
            // items replace the adapter's content.
            showEmptyState(codeItems == null || codeItems.isEmpty());
            if (codeItems != null && !codeItems.isEmpty()) {
              mAdapter.setCodes(codeItems);
            } else {
              showNotFound();
            }
          }

          @Override public void onError(Throwable e) {
            // A failed search shows the empty image with no message and only logs the error.
            showEmptyState(true);
            timber.log.Timber.e(e.getMessage());
          }
        });
  }

  private void searchByName(String name) {
    // Same pipeline as searchByCode, but it searches the name field given by getSearchKey.
    ParseRepository.searchCodes(getSearchKey(), name)
        .map(CodeMapper::toItems)
        .flatMap(codeItemList -> {
          // Mark results that are already among the saved codes
          if (mSavedCodes != null) {
            for (CodeItem codeItem : codeItemList) {
              for (CodeItem savedCode : mSavedCodes) {
                if (savedCode.getId().equals(codeItem.getId())) {
                  codeItem.setSelected(true);
                }
              }
            }
          }
          return io.reactivex.Single.just(codeItemList);
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<CodeItem>>() {
          @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

          }

          @Override public void onSuccess(List<CodeItem> codeItems) {
            showEmptyState(codeItems == null || codeItems.isEmpty());
            if (codeItems != null && !codeItems.isEmpty()) {
              mAdapter.setCodes(codeItems);
            } else {
              showNotFound();
            }
          }

          @Override public void onError(Throwable e) {
            showEmptyState(true);
            timber.log.Timber.e(e.getMessage());
          }
        });
  }

  private void setupRecycler() {
    mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    // Starts with no codes and routes item clicks to the host's CodeListener and favorite taps to
    // this fragment.
    mAdapter = new CodesAdapter(null, mListener, this);
    mRecycler.setAdapter(mAdapter);
  }

  private void showLoading(boolean show) {
    mProgressLoading.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  private void showEmptyState(boolean show) {
    mImageSearch.setVisibility(show ? View.VISIBLE : View.GONE);
    // The image and the list are always shown opposite to each other.
    mRecycler.setVisibility(show ? View.GONE : View.VISIBLE);
  }

  private void showNotFound() {
    // If Snackbar.make throws NullPointerException, the same message is shown as a Toast instead.
    try {
      Snackbar.make(mEditSearch, R.string.not_found_results, Snackbar.LENGTH_SHORT).show();
    } catch (NullPointerException e) {
      Toast.makeText(getContext(), R.string.not_found_results, Toast.LENGTH_SHORT).show();
    }
  }

  public String getSearchKey() {
    String key = "nameForSearch";
    // For example, language "es" gives "nombreForSearch", while "en" or any other code gives
    // "nameForSearch".
    if (LocaleUtil.getLanguageCode().equals("es")) {
      key = "nombreForSearch";
    }
    return key;
  }

  private void loadSavedCodes() {
    // Loads favorites as already-selected items; an error is only printed and mSavedCodes stays
    // null.
    ParseRepository.getFavorites()
        .map(CodeMapper::toSelectedItems)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<CodeItem>>() {
          @Override public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

          }

          @Override public void onSuccess(List<CodeItem> codeItems) {
            mSavedCodes = codeItems;
          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
          }
        });
  }

  /**
   * The first handler dismisses and calls logInUser; the second dismisses and opens AuthActivity.
   */
  private void showLoginDialog() {
    LoginRequiredDialogFactory
        .createLoginRequiredDialog(getContext(),
            (materialDialog, dialogAction) -> {
              materialDialog.dismiss();
              // Starts the Facebook login in place instead of leaving the screen.
              logInUser();
            },
            (materialDialog, dialogAction) -> {
              materialDialog.dismiss();
              startActivity(AuthActivity.createIntent(getContext()));
            })
        .show();
  }

  private void logInUser() {
    showLoading(true);
    // Success recreates the host activity, so this fragment is built again and onCreate reloads
    // the favorites for the new user; failure only hides the spinner.
    ParseRepository.logInWithFacebook(getActivity(), new ResultCallback() {
      @Override public void onSuccess(Object result) {
        getActivity().recreate();
      }

      @Override public void onError(Exception e) {
        showLoading(false);
        e.printStackTrace();
      }
    });
  }
}
