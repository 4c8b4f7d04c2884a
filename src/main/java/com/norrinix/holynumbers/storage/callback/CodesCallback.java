/*
 * Turns the result of a Parse find query for Code objects into a single emission: the list on
 * success, or the ParseException as the error.
 */
package com.norrinix.holynumbers.storage.callback;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.norrinix.holynumbers.data.parse.Code;

import io.reactivex.SingleEmitter;

import java.util.List;

public final class CodesCallback implements FindCallback<Code> {
  private final SingleEmitter callback;

  public CodesCallback(SingleEmitter callback) {
    this.callback = callback;
  }

  @Override
  public final void done(List<Code> codes, ParseException e) {
    if (e == null) {
      this.callback.onSuccess(codes);
    } else {
      this.callback.onError(e);
    }
  }
}
