/*
 * Process-wide setup that runs before any screen: it records itself for static lookup, initializes
 * AndroidNetworking, installs one Picasso singleton, and lends the single Volley queue through
 * which ServiceCall and BasePage send their requests.
 */
package com.norvalia;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.squareup.picasso.Picasso;

/** The application: holds the Volley request queue and sets up AndroidNetworking. */
public class AppController extends Application {
    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance returns this for the rest of the process; before onCreate it
        // returns null.
        instance = this;
        AndroidNetworking.initialize(getApplicationContext());
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // An earlier Application of this process set it (Robolectric makes one per test).
        }
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        // Built on first use from the application context, so the queue outlives any activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }
}
