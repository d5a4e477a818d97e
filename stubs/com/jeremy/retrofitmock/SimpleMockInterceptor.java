// Stand-in for com.jeremy.retrofitmock.SimpleMockInterceptor (not served here): an OkHttp interceptor
// that answers from a mock only when one is configured. The callers configure nothing but the on/off
// flag (no mock is declared on any service), so every request goes on to the network.
package com.jeremy.retrofitmock;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class SimpleMockInterceptor implements Interceptor {

    public SimpleMockInterceptor(boolean enable) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
