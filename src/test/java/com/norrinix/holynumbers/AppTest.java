package com.norrinix.holynumbers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.Parse;
import com.parse.ParseUser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests: the app runs against the local Parse server of stubs/parse-server, whose
 * address comes from the parse.server property that the build sets.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Each test starts a new Application, which initialises Parse again. */
    @After
    public void resetParse() throws Exception {
        // Runs what a last tap left queued, such as ButterKnife re-enabling its click listeners.
        shadowOf(Looper.getMainLooper()).idle();
        // The queue of "eventually" requests was never started here and can't be destroyed.
        Field queue = Parse.class.getDeclaredField("eventuallyQueue");
        queue.setAccessible(true);
        queue.set(null, null);
        Method destroy = Parse.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(null);
    }

    /** Runs the main looper until the condition holds, for results that come from the network. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Calls the server's REST API with the master key. */
    public static JSONObject server(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(System.getProperty("parse.server") + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", "YOUR_PARSE_APPLICATION_ID");
        connection.setRequestProperty("X-Parse-Master-Key", "localMasterKey");
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400
                ? connection.getInputStream() : connection.getErrorStream();
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
        }
    }

    /** Makes a verified user on the server and logs it in; its password is "secret1". */
    public static ParseUser logInNewUser() throws Exception {
        String name = "u" + UUID.randomUUID().toString().substring(0, 8);
        String id = server("POST", "users", "{\"username\":\"" + name + "\",\"password\":\"secret1\","
                + "\"email\":\"" + name + "@example.com\"}").getString("objectId");
        server("PUT", "users/" + id, "{\"emailVerified\":true}");
        return ParseUser.logIn(name, "secret1");
    }
}
