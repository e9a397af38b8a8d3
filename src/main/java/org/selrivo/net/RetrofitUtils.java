/*
 * Builds Retrofit services on NetConfiguration.server_api_url and runs their calls asynchronously.
 * Every outcome becomes a Message posted to the caller's Handler. Success and failure both end in
 * send, so each enqueued call yields exactly one message. The message is tagged with the caller's
 * type, which lets one handler tell several requests apart.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {

    /**
     * Builds a new Retrofit on every call and adds no converter factory, so the service methods
     * must declare Call<ResponseBody>, as CallUtils does.
     */
    public static <T> T createApi(Context context, Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetConfiguration.server_api_url)
                .build();
        return retrofit.create(service);
    }

    /**
     * Sends the call and hands the reply to handler as a Message whose data holds "type" (the
     * caller's request id), "state" (NetConfiguration.NET_RESULT_OK, or NET_RESULT_ERROR_SERVER
     * when the request fails) and "content" (the reply's text).
     */
    public static void Request(Context context, final int type, Call<ResponseBody> call,
                               final Handler handler) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A reply such as HTTP 500 becomes an IOException, so it takes the same error
                    // path as a connection failure.
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code());
                    // string() reads the whole body and closes it; an I/O error while reading also
                    // ends in the catch.
                    send(handler, type, NetConfiguration.NET_RESULT_OK, response.body().string());
                } catch (IOException e) {
                    // Forwarding to onFailure means the handler receives an error message here
                    // exactly as it would for a network failure.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                send(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, null);
            }
        });
    }

    private static void send(Handler handler, int type, int state, String content) {
        // obtainMessage takes a pooled Message that is already targeted at handler; on the error
        // path content is null.
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("type", type);
        data.putInt("state", state);
        data.putString("content", content);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
