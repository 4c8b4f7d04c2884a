/*
 * Fetches the current Facebook profile with an asynchronous Graph "me" request and keeps its name
 * and email in fields. It then copies them onto the current Parse user and saves that user in the
 * background. Results reach the caller through ResultCallback: a JSON error goes to onError and
 * the save result goes to onSuccess. The fields carry data from the Graph callback to
 * saveParseUser, so the save runs only after both are set.
 */
package com.norrinix.holynumbers.util;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.parse.ParseUser;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLogin {

    private String email;
    private String name;

    public void loadProfile(final ResultCallback callback) {
        // Uses the token of the current Facebook session; the request runs only once executeAsync
        // is called below.
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {

                        try {
                            // A profile without "email" gets the placeholder address below. One
                            // without "name" skips the save and reports the error.
                            name = object.getString("name");
                            email = object.optString("email", null);
                            if (email == null) {
                                email = "noemail@facebook.com/" + name;
                            }
                            saveParseUser(callback);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError(e);
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Restricts the Graph response to email, name and a large picture.
        parameters.putString("fields", "email, name, picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void saveParseUser(final ResultCallback callback) {
        ParseUser user = ParseUser.getCurrentUser();
        // The Facebook display name becomes the Parse username.
        user.setUsername(name);
        user.setEmail(email);
        user.saveInBackground(e -> {
            if (e == null) {
                Timber.i("User saved");
                // A successful save reports an empty string as its result.
                callback.onSuccess("");
            } else {
                callback.onSuccess(e);
                Timber.e(e.getMessage());
            }
        });
    }
}
