/*
 * Adapts a Parse get query for one user to a SingleEmitter. On success it emits that user's
 * favorites field, cast to a raw List; an exception is emitted as the error.
 */
package com.norrinix.holynumbers.storage.callback;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

import io.reactivex.SingleEmitter;

import java.util.List;

public final class FavoritesCallback implements GetCallback<ParseUser> {
  private final SingleEmitter callback;

  public FavoritesCallback(SingleEmitter callback) {
    this.callback = callback;
  }

  @Override
  public final void done(ParseUser user, ParseException e) {
    if (e == null) {
      this.callback.onSuccess((List) user.get("favorites"));
    } else {
      this.callback.onError(e);
    }
  }
}
