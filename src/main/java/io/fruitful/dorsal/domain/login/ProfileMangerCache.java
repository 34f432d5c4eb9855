package io.fruitful.dorsal.domain.login;

import io.fruitful.dorsal.common.utils.GsonUtils;
import io.fruitful.dorsal.common.utils.SharedPrefsUtil;
import io.fruitful.dorsal.data.entity.Account;
import io.fruitful.dorsal.data.entity.Country;

/**
 * Stores the Account and Country as Gson JSON strings under two fixed keys through
 * SharedPrefsUtil. The getters read those strings back and parse them into the entity classes, and
 * ProfileManager's constructor uses them.
 */
public class ProfileMangerCache {

  static final String CACHED_PROFILE_KEY = "io.fruitful.ProfileManager";
  static final String CACHED_COUNTRY_KEY = "io.fruitful.ProfileManager.CachedCountry";

  public void save(Account account) {
    SharedPrefsUtil.put(CACHED_PROFILE_KEY, GsonUtils.getGson().toJson(account).toString());
  }

  public void save(Country country) {
    SharedPrefsUtil.put(CACHED_COUNTRY_KEY, GsonUtils.getGson().toJson(country).toString());
  }

  public Country getStoredCountry() {
    return GsonUtils.getGson()
        .fromJson(SharedPrefsUtil.get(CACHED_COUNTRY_KEY, ""), Country.class);
  }

  public Account getStoredAccount() {
    return GsonUtils.getGson().fromJson(SharedPrefsUtil.get(CACHED_PROFILE_KEY, ""), Account.class);
  }

  /**
   * Removes only these two keys and leaves other SharedPrefsUtil entries alone. apply() updates
   * memory at once and writes to disk in the background.
   */
  public void clear() {
    SharedPrefsUtil.getSharedPreferences().edit().remove(CACHED_COUNTRY_KEY).apply();
    SharedPrefsUtil.getSharedPreferences().edit().remove(CACHED_PROFILE_KEY).apply();
  }
}
