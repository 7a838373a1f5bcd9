/*
 * Bridges a raw HTTP callback to a Retrofit Callback. Raw responses are parsed by the OkHttpCall
 * and delivered to onResponse; IO errors and parse failures go to onFailure.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;

import retrofit2.Callback;
import retrofit2.OkHttpCall;

public class RetrofitCallAdapterCallback implements HttpCallback {
    public final OkHttpCall  call;
    public final Callback    callback;

    public RetrofitCallAdapterCallback(OkHttpCall call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    /**
     * Errors thrown from the callback's onFailure are rethrown only if throwIfFatal treats them as
     * fatal; otherwise they are printed.
     */
    public final void notifyFailure(Throwable error) {
        try {
            this.callback.onFailure(this.call, error);
        } catch (Throwable e) {
            AnnotationUtils.throwIfFatal(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(HttpCall rawCall, IOException error) {
        this.notifyFailure(error);
    }

    @Override
    public void onResponse(HttpCall rawCall, Response rawResponse) {
        retrofit2.Response parsedResponse;
        try {
            // Parsing has its own try, so a parse error becomes one onFailure call and returns. An
            // error inside onResponse below is only printed.
            parsedResponse = this.call.parseResponse(rawResponse);
        } catch (Throwable e) {
            AnnotationUtils.throwIfFatal(e);
            this.notifyFailure(e);
            return;
        }

        try {
            this.callback.onResponse(this.call, parsedResponse);
        } catch (Throwable e) {
            AnnotationUtils.throwIfFatal(e);
            e.printStackTrace();
        }

    }
}
