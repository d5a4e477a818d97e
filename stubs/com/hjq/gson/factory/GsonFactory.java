// Stand-in for com.hjq.gson.factory.GsonFactory (not served here): hands out GsonBuilders and holds the
// app-wide Gson instance.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory {

    private static volatile Gson sGson;

    private GsonFactory() {
    }

    public static GsonBuilder newGsonBuilder() {
        return new GsonBuilder();
    }

    public static void setSingletonGson(Gson gson) {
        sGson = gson;
    }

    // Built from newGsonBuilder() if none was set.
    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = newGsonBuilder().create();
                }
            }
        }
        return sGson;
    }
}
