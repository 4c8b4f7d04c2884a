/*
 * Wraps Parse queries and saves in RxJava Singles, or in a callback for login. Each Single starts
 * its Parse call only when subscribed, and completes from a callback object or lambda that calls
 * onSuccess or onError on the emitter. Reads of categories and codes prefer the local cache. The
 * current user's own codes prefer the network. Favorites live as a list field on the current
 * ParseUser, so reading and changing them both require a logged-in user.
 */
package com.norrinix.holynumbers.storage.callback;

import android.app.Activity;

import com.parse.ParseFacebookUtils;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.norrinix.holynumbers.data.parse.Category;
import com.norrinix.holynumbers.data.parse.Code;
import com.norrinix.holynumbers.data.parse.UserCode;
import com.norrinix.holynumbers.util.FacebookLogin;
import com.norrinix.holynumbers.util.ResultCallback;
import com.norrinix.holynumbers.utils.exception.NotLogInException;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ParseRepository {

  public static Single<List<Category>> getCategories() {
    return Single
        .create(emitter -> {
          ParseQuery query = ParseQuery.getQuery("Category");
          query.orderByAscending("nombre");
          // CACHE_ELSE_NETWORK returns a cached result when one exists and queries the server only
          // otherwise.
          query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
          query.findInBackground(new CategoriesCallback(emitter));
        });
  }

  public static Single<List<Code>> getCodes(int categoryId, int pageSize, int skip) {
    return Single
        .create(emitter -> {
          ParseQuery query = ParseQuery.getQuery("Code");
          query.setLimit(pageSize);
          // skip counts matching codes to pass over, so pageSize 20 with skip 40 returns the 41st
          // to 60th codes of the category.
          query.setSkip(skip);
          query.whereEqualTo("id_categoria", categoryId);

          query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
          query.findInBackground(new CodesCallback(emitter));
        });
  }

  public static Single<List<UserCode>> getUserCodes(ParseUser user) {
    return Single
        .create(emitter -> {
          String userId = user.getObjectId();
          ParseQuery<ParseUser> innerQuery = ParseUser.getQuery();
          // The inner query selects the one user with this objectId. The outer query keeps
          // UserCode rows whose owner points to that user, network first with the cache as
          // fallback.
          innerQuery.whereEqualTo("objectId", userId);

          ParseQuery query = ParseQuery.getQuery("UserCode");
          query.setCachePolicy(ParseQuery.CachePolicy.NETWORK_ELSE_CACHE);
          query.whereMatchesQuery("owner", innerQuery);
          query.findInBackground(new UserCodesCallback(emitter));
        });
  }

  // Adds the code to or removes it from the current user's favorites and saves the user.
  public static Single<Boolean> setFavorite(Code code, boolean isFavorite) {
    return Single
        .create(emitter -> {
          if (ParseUser.getCurrentUser() == null) {
            emitter.onError(new NotLogInException());
            return;
          }

          // A missing favorites field reads as null, so the list then starts empty.
          List<Code> favorites = (List<Code>) ParseUser.getCurrentUser().get("favorites");
          if (favorites == null) {
            favorites = new ArrayList<>();
          }

          if (isFavorite) {
            boolean canAdd = true;
            // Codes are compared by objectId rather than by reference, so a separately fetched
            // copy of a code already present is not added a second time.
            for (Code parseCode : favorites) {
              if (parseCode.getObjectId().equals(code.getObjectId())) {
                canAdd = false;
              }
            }
            if (canAdd) {
              favorites.add(code);
            }
          } else {
            // Removing through the iterator allows removal during the walk, and every entry with
            // the matching objectId is removed.
            Iterator<Code> iterator = favorites.iterator();
            while (iterator.hasNext()) {
              Code parseCode = iterator.next();
              if (parseCode.getObjectId().equals(code.getObjectId())) {
                iterator.remove();
              }
            }
          }

          ParseUser.getCurrentUser().put("favorites", favorites);
          // The Single succeeds with true only after the user save completes; a save error is
          // passed to onError.
          ParseUser.getCurrentUser().saveInBackground(e -> {
            if (e == null) {
              emitter.onSuccess(true);
            } else {
              emitter.onError(e);
            }
          });
        });

  }

  public static Single<Boolean> deleteCode(UserCode userCode) {
    return Single
        .create(emitter -> {
          userCode.deleteInBackground(e -> {
            // Deletion never signals onError: the result is true when the delete succeeded and
            // false when it failed.
            emitter.onSuccess(e == null);
          });
        });
  }

  public static Single<List<Code>> getCodesByNumber(String text) {
    return Single.create(emitter -> {
      ParseQuery query = ParseQuery.getQuery("Code");
      // whereMatches treats text as a regular expression with the case-insensitive flag. For
      // example, "12" matches any numero containing 12.
      query.whereMatches("numero", text, "i");
      query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
      query.findInBackground(new CodesByNumberCallback(emitter));
    });
  }

  public static Single<List<Code>> searchCodes(String column,String text) {
    return Single.create(emitter -> {
      ParseQuery query = ParseQuery.getQuery("Code");
      // Only the search text is lowercased; the stored value in the chosen column is compared as
      // it is.
      query.whereContains(column, text.toLowerCase());

      query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
      query.findInBackground(new CodesByTextCallback(emitter));
    });
  }

  public static void logInWithFacebook(Activity activity, ResultCallback callback) {
    // Four outcomes are possible. An error is passed on and logged, and a null user is reported as
    // "cancelled". A new user has the Facebook profile loaded, and FacebookLogin reports the
    // result to the callback. A returning user succeeds with an empty string.
    ParseFacebookUtils.logInWithReadPermissionsInBackground(activity, Arrays.asList("public_profile", "email"), (user, err) -> {
      if (err != null) {
        callback.onError(err);
        timber.log.Timber.e(err.getMessage());
      } else if (user == null) {
        callback.onError(new Exception("cancelled"));
      } else if (user.isNew()) {
        timber.log.Timber.i("New user");
        FacebookLogin facebookLogin = new FacebookLogin();
        facebookLogin.loadProfile(callback);
      } else {
        callback.onSuccess("");
        timber.log.Timber.i("User logged with fbk");
      }
    });
  }

  public static Single<List<Code>> getFavorites() {
    return Single
        .create(emitter -> {
          // Without a logged-in user, the emitter gets NotLogInException and nothing is queried.
          if (ParseUser.getCurrentUser() == null) {
            emitter.onError(new NotLogInException());
            return;
          }
          ParseQuery<ParseUser> parseQuery = ParseQuery.getQuery(ParseUser.class);
          parseQuery.whereEqualTo("objectId", ParseUser.getCurrentUser().getObjectId());
          // include makes the query return the full favorite Code objects along with the user, not
          // just pointers to them.
          parseQuery.include("favorites");
          parseQuery.getFirstInBackground(new FavoritesCallback(emitter));
        });
  }

  public static Single<Boolean> saveCode(UserCode code) {
    return Single
        .create(emitter -> {
          // The Single succeeds with true once the save completes, or fails with the save's
          // exception.
          code.saveInBackground(e -> {
            if (e != null) {
              emitter.onError(e);
            } else {
              emitter.onSuccess(true);
            }
          });
        });
  }

}
