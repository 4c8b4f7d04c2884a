/*
 * Adapts a Parse find query for UserCode objects to a SingleEmitter. A non-null ParseException is
 * emitted as the error and stops there; otherwise the list is emitted as the success value.
 */
package com.norrinix.holynumbers.storage.callback;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.norrinix.holynumbers.data.parse.UserCode;

import io.reactivex.SingleEmitter;

import java.util.List;

public final class UserCodesCallback implements FindCallback<UserCode> {
  private final SingleEmitter callback;

  public UserCodesCallback(SingleEmitter callback) {
    this.callback = callback;
  }

  @Override
  public final void done(List<UserCode> userCodes, ParseException e) {
    if (e != null) {
      this.callback.onError(e);
      return;
    }

    this.callback.onSuccess(userCodes);
  }
}
