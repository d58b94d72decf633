package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Builds the app's HTTP requests. A request is a GET whose JSON body comes back as plain maps and
 * lists; a status other than 200 fails with an APIException.
 */
public class ApiWrapper {
    private static final ApiWrapper INSTANCE = new ApiWrapper();
    private final Gson gson = new Gson();

    public static ApiWrapper getInstance() {
        return INSTANCE;
    }

    public Callable<Object> commonRequest_get_object(String url) {
        // Nothing connects until the Callable is called, and it must run off the main thread
        // because Android forbids network access there.
        return () -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                int status = connection.getResponseCode();
                // Any status other than 200, including other 2xx codes and redirects that are not
                // followed, fails with that status as the code.
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new APIException(status, connection.getResponseMessage());
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // With Object.class, Gson yields maps, lists, strings, booleans and doubles,
                    // so a code of 10000 comes back as 10000.0.
                    return gson.fromJson(reader, Object.class);
                }
            } finally {
                // Disconnecting in finally releases the connection after a success, an HTTP error
                // or a parse failure alike.
                connection.disconnect();
            }
        };
    }
}
