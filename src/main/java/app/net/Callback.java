package app.net;

import java.io.IOException;

import okhttp3.Response;

// Callback for an asynchronous call: reports either a failure with an IOException or a response.
public interface Callback {
    /**
     * The call that failed is passed together with its IOException.
     */
    void onFailure(Call call, IOException e);

    /**
     * The call is passed together with its Response.
     */
    void onResponse(Call call, Response response);

}
