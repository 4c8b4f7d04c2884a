package com.norrinix.holynumbers.ui.categories;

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

import com.norrinix.holynumbers.R;
import com.norrinix.holynumbers.ui.fragment.BaseFragment;
import com.norrinix.holynumbers.mapper.CategoryMapper;
import com.norrinix.holynumbers.model.CategoryItem;
import com.norrinix.holynumbers.storage.callback.ParseRepository;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Fragment para listar la lista de categorías.
 */
public class CategoriesFragment extends BaseFragment {

    private static final String TAG = CategoriesFragment.class.getSimpleName();

    @BindView(R.id.recycler_categories)
    RecyclerView mRecycler;

    @BindView(R.id.progress_loading_categories)
    ProgressBar mProgressLoading;

    /**
     * Listener para detectar que una categoría fue presionada.
     */
    private OnCategoriesListener listener;
    private CategoriesAdapter adapter;
    // The query still running; its result is dropped once the view is destroyed.
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Crea una nueva instancia de este objeto
     * @return retorna una instancia de CategoriesFragment
     */
    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    /**
     * Muestra la pantalla de carga de información al ingresar al fragment
     * para mostrar la lista de categorías.
     */
    private void showLoading() {
        // Loading indicator and list are never visible together. showCategories swaps them back.
        mProgressLoading.setVisibility(View.VISIBLE);
        mRecycler.setVisibility(View.GONE);
    }

    /**
     * Muestra el listado de categorías una vez cargados los datos
     */
    private void showCategories() {
        mProgressLoading.setVisibility(View.GONE);
        mRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Carga las categorías y las convierte en items para el listado
     */
    private void loadCategories() {

        // Consultamos las categorías en segundo plano y recibimos el resultado en el hilo principal
        ParseRepository.getCategories()
        .map(CategoryMapper::toItems)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<CategoryItem>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<CategoryItem> items) {
                // Reveals the list, then fills it with the mapped items.
                showCategories();
                adapter.setCategories(items);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onLoadFailed();
            }
        });
    }

    private void onLoadFailed() {

    }

    @Override
    public String getTitle() {
        // The title is the class simple name.
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnCategoriesListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnCategoriesListener) {
            listener = (OnCategoriesListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCategoriesListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_categories, container, false);

        // Inyectamos las vistas
        ButterKnife.bind(this, rootView);

        // Mostramos la carga hasta que hayan cargado las categorías
        showLoading();
        // Obtenemos las categorías
        loadCategories();

        Context context = rootView.getContext();

        // Configuramos el RecyclerView
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        // onSuccess uses this adapter, so it must exist before the result is delivered, even
        // though loading starts earlier in this method. A null list counts as empty until then.
        adapter = new CategoriesAdapter(null, listener);
        mRecycler.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment stops holding the activity.
        listener = null;
    }


    /**
     * Interface para detectar los eventos del fragment
     */
    public interface OnCategoriesListener {
        /**
         * Implemented by the host activity. It receives the item the user tapped.
         */
        void onCategorySelected(CategoryItem item);
    }
}
