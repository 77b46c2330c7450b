package com.garrora.newstylemods.yandexmod;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Fetches one JSON document with a Volley GET and hands it, or the error's message, to the caller
 * on the main thread.
 */
public class DataServshatostudioice {

    public interface OnDataResponse {
        void onResponse(JSONObject response);

        void onError(String error);
    }

    Context context;
    /**
     * One queue per instance; each new instance starts its own on its first fetch.
     */
    RequestQueue queue;

    public DataServshatostudioice(Context context) {
        this.context = context;
    }

    public void getData(String url, final OnDataResponse onDataResponse) {
        // The queue is made on the first request only, so instances that never fetch start no threads.
        if (queue == null) {
            // The application context keeps the queue from holding on to an activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onDataResponse.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onDataResponse.onError(error.getMessage());
            }
        });
        // Returns at once; one of the two callbacks runs later on the main thread.
        queue.add(jsonObjectRequest);
    }
}
