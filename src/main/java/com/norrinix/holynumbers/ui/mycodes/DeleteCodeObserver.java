package com.norrinix.holynumbers.ui.mycodes;

import android.view.View;

import com.norrinix.holynumbers.model.CodeItem;

import io.reactivex.SingleObserver;

/**
 * Removes a deleted code from the list and shows the placeholder when the list runs empty.
 */
class DeleteCodeObserver implements SingleObserver<Boolean> {

    final MyCodesFragment fragment;
    final CodeItem code;

    DeleteCodeObserver(MyCodesFragment fragment, CodeItem code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onSuccess(Boolean success) {
        // The adapter changes only when the delete reports true; otherwise a message says it failed.
        if (success) fragment.adapter.removeCode(code);
        else fragment.showError();

        // Checked even when the delete failed, so the placeholder reflects any list left empty.
        if (fragment.adapter.getItemCount() == 0) fragment.imageView.setVisibility(View.VISIBLE);
    }

    /**
     * The list stays as it was, and a message says the delete failed.
     */
    @Override
    public void onError(Throwable e) {
        fragment.showError();
    }
}
