/*
 * Process-wide holder of the current Account and Country. Both are loaded from ProfileMangerCache
 * when the instance is created, and each setter writes its value back through the cache so memory
 * and the stored JSON match. A separate Facebook-login flag lives in its own private
 * SharedPreferences file, and clear() leaves that flag untouched.
 */
package io.fruitful.dorsal.domain.login;

import android.content.Context;
import android.content.SharedPreferences;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;

public class ProfileManager {

  private static ProfileManager instance;

  public static String DEFAULT_SHARED_PREF = "dorsal2";

  public static String IS_FACEBOOK_LOGIN = "isFBLogin";

  private SharedPreferences sharedPreferences;

  private ProfileMangerCache profileMangerCache;

  private Account account;
  private Country country;

  public ProfileManager() {
    sharedPreferences = App.getInstance()
        .getSharedPreferences(ProfileManager.DEFAULT_SHARED_PREF, Context.MODE_PRIVATE);
    profileMangerCache = new ProfileMangerCache();
    this.account = profileMangerCache.getStoredAccount();
    this.country = profileMangerCache.getStoredCountry();
  }

  /**
   * Creates the single instance lazily on the first call. The constructor calls App.getInstance(),
   * so that must already return the application before this is first used.
   */
  public static ProfileManager getInstance() {
    if (instance == null) {
      instance = new ProfileManager();
    }

    return instance;
  }

  public void setCurrentAccount(Account account) {
    this.account = account;
    profileMangerCache.save(account);
  }

  public Account getAccount() {
    return account;
  }

  public void setCurrentCountry(Country country) {
    this.country = country;
    profileMangerCache.save(country);
  }

  public boolean hasCountry() {
    return country != null;
  }

  public Country getCountry() {
    return country;
  }

  public void clear() {
    profileMangerCache.clear();
    country = null;
    account = null;
  }

  /**
   * Compares the country name with "Réunion", ignoring case. It returns false when no country is
   * set.
   */
  public boolean isReunion() {
    if (country == null) return false;
    return country.getName().equalsIgnoreCase("Réunion") ? true : false;
  }

  public boolean getIsFbLogin() {
    return sharedPreferences.getBoolean(IS_FACEBOOK_LOGIN, false);
  }

  public void setIsFbLogin(Boolean isFbLogin) {
    // commit() writes synchronously on the calling thread, so the flag is on disk once this
    // returns.
    sharedPreferences.edit().putBoolean(IS_FACEBOOK_LOGIN, isFbLogin).commit();
  }

  public void removeIsFbLogin() {
    sharedPreferences.edit().remove(IS_FACEBOOK_LOGIN).commit();
  }
}
