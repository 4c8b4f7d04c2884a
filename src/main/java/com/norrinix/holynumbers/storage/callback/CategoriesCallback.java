/*
 * Adapts a Parse find query for Category objects to an RxJava SingleEmitter. A null exception
 * emits the list as the success value; any ParseException is emitted as the error.
 */
package com.norrinix.holynumbers.storage.callback;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.norrinix.holynumbers.data.parse.Category;

import io.reactivex.SingleEmitter;

import java.util.List;

public final class CategoriesCallback implements FindCallback<Category> {
  private final SingleEmitter callback;

  public CategoriesCallback(SingleEmitter callback) {
    this.callback = callback;
  }

  @Override
  public final void done(List<Category> categories, ParseException e) {
    if (e == null) {
      this.callback.onSuccess(categories);
    } else {
      this.callback.onError(e);
    }
  }
}
