package io.fruitful.dorsal.domain.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.fruitful.dorsal.App;

/**
 * Holds the X-Auth-Token of the signed-in user. The token lives in memory and in the "dorsal2"
 * preferences file, so it survives restarts.
 */
public class AccessTokenManager {

  private static final String ACCESS_TOKEN_KEY = "io.fruitful.AccessTokenManager.token";

  private static AccessTokenManager instance;

  private SharedPreferences sharedPreferences;

  private String token;

  /**
   * Requires App.getInstance() to be ready. The stored token is read once, here.
   */
  private AccessTokenManager() {
    sharedPreferences = App.getInstance()
        .getSharedPreferences(ProfileManager.DEFAULT_SHARED_PREF, Context.MODE_PRIVATE);
    token = sharedPreferences.getString(ACCESS_TOKEN_KEY, null);
  }

  public static AccessTokenManager getInstance() {
    if (instance == null) {
      instance = new AccessTokenManager();
    }
    return instance;
  }

  /**
   * A null or empty token counts as no token.
   */
  public boolean hasToken() {
    return !TextUtils.isEmpty(token);
  }

  public String getToken() {
    return token;
  }

  public void setCurrentAccessToken(String token) {
    this.token = token;
    sharedPreferences.edit().putString(ACCESS_TOKEN_KEY, token).apply();
  }

  /**
   * Forgets the token in memory and in storage; ProfileManager keeps its own data.
   */
  public void clear() {
    token = null;
    sharedPreferences.edit().remove(ACCESS_TOKEN_KEY).apply();
  }
}
