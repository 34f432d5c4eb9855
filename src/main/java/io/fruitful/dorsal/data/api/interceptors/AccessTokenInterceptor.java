/*
 * Adds request headers to each call passing through this OkHttp interceptor: a Locale header of
 * "fr" or "en" taken from the app language for the stored Context, and an X-Auth-Token header when
 * the token singleton holds a non-empty token. The original request is rebuilt with these headers
 * and handed on down the chain.
 */
package io.fruitful.dorsal.data.api.interceptors;

import android.content.Context;
import android.text.TextUtils;

import io.fruitful.dorsal.common.LocaleHelper;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.domain.login.AccessTokenManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor to perform access token on currently storage
 */
public class AccessTokenInterceptor implements Interceptor {

    private Context mContext;

    public AccessTokenInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Any language other than exactly "fr" maps to "en". For example, "de" sends Locale: en.
        final String currentLocale = isFrench() ? "fr" : "en";
        HLog.d("okhttp", "Locale: " + currentLocale);
        // Re-applying the original method and body keeps a POST payload intact in the rebuilt
        // request. addHeader appends rather than replaces.
        Request.Builder builder = originalRequest.newBuilder()
                .addHeader("Locale", currentLocale)
                .method(originalRequest.method(), originalRequest.body());

        // The token is read anew on every request, so a login or logout applies from the next
        // call. A null or empty token sends no auth header.
        String currentToken = AccessTokenManager.getInstance().getToken();
        if (!TextUtils.isEmpty(currentToken)) {
            // Only a placeholder is logged, never the token value.
            HLog.d("okhttp", "X-Auth-Token: <set>");
            builder = builder.addHeader("X-Auth-Token", currentToken);
        }

        return chain.proceed(builder.build());
    }

    private boolean isFrench() {
        // The comparison is case-sensitive, so "FR" counts as English.
        return LocaleHelper.getLanguage(mContext).equals("fr");
    }
}
