/*
 * Backs the notification settings screen by editing one AccountSetting in memory: the push option,
 * the alert distance and the favourite addresses. It sends that setting to the server through
 * SettingManager. The list shows the setting's favourite addresses followed by one trailing null
 * entry. Tapping the last row posts a SwitchFragmentEvent, and addFavouriteAddress inserts new
 * addresses ahead of that row. A delete goes to the server first and only then removes the row and
 * the setting entry at the same index. Bindable getters derive checkbox, seek bar and label state
 * from the setting, and each setter notifies the properties that depend on it.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.databinding.Bindable;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.AccountSetting;
import io.fruitful.dorsal.data.entity.AccountSetting.PushNotificationOption;
import io.fruitful.dorsal.data.entity.Address;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.domain.SettingManager;
import io.fruitful.dorsal.domain.SettingPreferenceManager;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentRequestCollectionViewModel;
import io.fruitful.dorsal.ui.adapter.NotificationLocationAdapter;
import io.fruitful.navigator.Navigator;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationViewModel
    extends FragmentRequestCollectionViewModel<Address> {

  private Context context;
  /**
   * Package-private so NotificationViewModel$NavigatorBinder can assign it; the constructor leaves
   * it null, so it must be bound before submitSetting runs.
   */
  Navigator navigator;
  private SettingManager settingManager;
  /**
   * The single setting object that every getter and setter reads and changes; submitSetting sends
   * this same object.
   */
  private AccountSetting accountSetting;

  public NotificationViewModel(final Context context,
      SettingManager settingManager,
      AccountSetting settings) {
    this.context = context;
    this.settingManager = settingManager;
    this.accountSetting = settings;
  }

  @Override
  protected RecyclerAdapter createAdapter() {
    adapter = new NotificationLocationAdapter();
    adapter.setOnItemClickListener(
        ((view, o, integer) -> {
          // Only a tap on index getCollectionItemCount() - 1 opens location selection; taps on any
          // other row do nothing.
          if (integer == adapter.getCollectionItemCount() - 1) {
            gotoSelectLocation();
          }
        }));
    ((NotificationLocationAdapter)adapter).setOnDeleteClickListener(
        i -> {
          // Adapter position i is used directly as an index into the setting's addresses. This
          // holds because source() copies them in order, and adding or deleting changes both lists
          // at the same index.
          deleteAddress(i, accountSetting.getAddresses().get(i).getId());
        });
    return adapter;
  }

  private void gotoSelectLocation() {
    EventBus.getDefault()
        .post(new SwitchFragmentEvent(5, 6));
  }

  public void addFavouriteAddress(Address address) {
    ArrayList<Address> addresses = accountSetting.getAddresses();
    if (addresses == null) {
      addresses = new ArrayList<>();
    }
    // Duplicates are found with Address.equals and rejected with a toast, which leaves both lists
    // untouched.
    if (addresses.contains(address)) {
      Toast.makeText(context, R.string.already_added_favourite_address, Toast.LENGTH_SHORT).show();
      return;
    }
    // The address is appended to the setting's list and inserted into the adapter just before the
    // last row, so both lists keep the same order. For example, with items [a, b, null] and a
    // count of 3, c lands at index 2 in both.
    addresses.add(address);
    accountSetting.setFavouriteAddresses(addresses);
    adapter.getItems().add(adapter.getCollectionItemCount() - 1, address);
    adapter.notifyDataSetChanged();
  }

  private void deleteAddress(int position, int idAddress){
    // Nothing is removed locally until the server call succeeds. takeUntil(preDestroy()) drops the
    // result once the view model is torn down. The progress dialog opens on subscribe and closes
    // on both completion and error.
    settingManager.removeFavouriteAddress(idAddress)
        .takeUntil(preDestroy())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> DialogUtils.showProgress(context))
        .doOnTerminate(DialogUtils::hideProgress)
        .subscribe(response -> {
          // An error response leaves the adapter and the setting's addresses unchanged.
          if (response.hasError()) {
            ErrorHandler.handle(context, response.getError());
            return;
          }
          // Removes the same index from the adapter and from the setting's list, then writes that
          // list back, which keeps the two aligned for the delete listener.
          adapter.getItems().remove(position);
          adapter.notifyDataSetChanged();
          accountSetting.getAddresses().remove(position);
          accountSetting.setFavouriteAddresses(accountSetting.getAddresses());
        }, error -> {
          ErrorHandler.handle(context, error);
        });
  }

  @Override
  protected Observable<ResponseList<Address>> source() {
    // Builds the list locally without a network call: a copy of the favourite addresses (none when
    // that list is null or empty) plus a trailing null row. An empty setting therefore still
    // yields one row, and each subscription re-emits this same ResponseList.
    ResponseList<Address> result = new ResponseList<>();
    ArrayList<Address> data = new ArrayList<>();
    if(!CollectionUtils.isEmpty(accountSetting.getAddresses())){
      data.addAll(accountSetting.getAddresses());
    }
    data.add(null);
    result.setData(data);
    return Observable.defer(() -> Observable.just(result));
  }
  
  public void submitSetting() {
    // Sends the whole edited setting. Every outcome ends by going back, but the
    // completed-notification flag is saved only on success or on a thrown error, not on an error
    // response.
    settingManager.updateSettings(accountSetting)
        .takeUntil(preDestroy())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(() -> DialogUtils.showProgress(context))
        .doOnTerminate(DialogUtils::hideProgress)
        .subscribe(
          response -> {
            if (response.hasError()) {
              ErrorHandler.handle(context, response.getError());
              navigator.goBack(true);
              return;
            }
            SettingPreferenceManager.getInstance().saveCompletedNotificationSetting(true);
            navigator.goBack(true);
          }, e-> {
            ErrorHandler.handle(context, e);
            SettingPreferenceManager.getInstance().saveCompletedNotificationSetting(true);
            navigator.goBack(true);
        });
  }

  @Bindable
  public int getMaxSeekBar() {
    // The seek bar runs from 0 to size - 1, one step per entry of
    // SettingManager.NOTIFICATION_DISTANCE, so progress is a list index rather than a distance.
    // For example, a three-entry list gives a maximum of 2.
    return SettingManager.NOTIFICATION_DISTANCE.size() - 1;
  }

  @Bindable
  public int getSeekBarProgress() {
    return accountSetting != null ? distanceToProgress(accountSetting.getDistance()) : 0;
  }

  private int distanceToProgress(int distance) {
    // indexOf returns -1 when the stored distance is not an entry of the list.
    return SettingManager.NOTIFICATION_DISTANCE.indexOf(distance);
  }

  private int progressToDistance(int progress) {
    // progress must lie between 0 and size - 1, otherwise get throws IndexOutOfBoundsException.
    return SettingManager.NOTIFICATION_DISTANCE.get(progress);
  }

  public void onNextProgressValue(int progress) {
    if (accountSetting == null) return;
    accountSetting.setDistance(progressToDistance(progress));
    // Only the distance label is refreshed here; getSeekBarProgress is not notified again.
    notifyPropertyChanged(BR.distance);
  }

  @Bindable
  public boolean getIsNotifyAll() {
    return accountSetting.getPushNotificationOption()
        .equals(PushNotificationOption.ALL.toString());
  }

  /**
   * Only ever moves the option to ALL. True selects it, false while the option is ALL re-applies
   * ALL, and false with any other option changes and notifies nothing.
   */
  public void setIsNotifyAll(boolean allNotify) {
    if (allNotify || accountSetting.getPushNotificationOption()
        .equals(PushNotificationOption.ALL.toString())) {
      accountSetting.setPushNotificationOption(PushNotificationOption.ALL.toString());
      notifyPropertyChanged(BR.isNotifyNearbyGps);
      notifyPropertyChanged(BR.isNotifySelectedLocations);
      notifyPropertyChanged(BR.isNotifyAll);
    }
  }

  @Bindable
  public boolean getIsNotifySelectedLocations() {
    // Checked for FAVORITE or BOTH; the non-short-circuit | runs both comparisons but gives the
    // same result as ||.
    return accountSetting.getPushNotificationOption()
        .equals(PushNotificationOption.FAVORITE.toString())
        | accountSetting.getPushNotificationOption()
        .equals(PushNotificationOption.BOTH.toString());
  }

  /**
   * True turns GPS into BOTH and any other option into FAVORITE. False turns BOTH into GPS and
   * leaves other options as they were. All three checkbox properties are notified because one
   * option feeds them all.
   */
  public void setIsNotifySelectedLocations(boolean notifySelectedLocation) {
    if (notifySelectedLocation) {
      if(accountSetting.getPushNotificationOption().equals(PushNotificationOption.GPS.toString())){
        accountSetting.setPushNotificationOption(PushNotificationOption.BOTH.toString());
      }else{
        accountSetting.setPushNotificationOption(PushNotificationOption.FAVORITE.toString());
      }
    } else {
      if(accountSetting.getPushNotificationOption().equals(PushNotificationOption.BOTH.toString())){
        accountSetting.setPushNotificationOption(PushNotificationOption.GPS.toString());
      }

      if(accountSetting.getPushNotificationOption().equals(PushNotificationOption.FAVORITE.toString())){
        accountSetting.setPushNotificationOption(PushNotificationOption.FAVORITE.toString());
      }
    }
    notifyPropertyChanged(BR.isNotifyAll);
    notifyPropertyChanged(BR.isNotifyNearbyGps);
    notifyPropertyChanged(BR.isNotifySelectedLocations);
  }

  @Bindable
  public boolean getIsNotifyNearbyGps() {
    // Checked for GPS or BOTH, which mirrors getIsNotifySelectedLocations.
    return accountSetting.getPushNotificationOption()
        .equals(PushNotificationOption.GPS.toString())
        | accountSetting.getPushNotificationOption()
        .equals(PushNotificationOption.BOTH.toString());
  }

  /**
   * Mirror of setIsNotifySelectedLocations: true turns FAVORITE into BOTH and any other option
   * into GPS, while false turns BOTH into FAVORITE and leaves other options unchanged.
   */
  public void setIsNotifyNearbyGps(boolean notifyNearbyGps) {
    if (notifyNearbyGps) {
      if(accountSetting.getPushNotificationOption().equals(PushNotificationOption.FAVORITE.toString())){
        accountSetting.setPushNotificationOption(PushNotificationOption.BOTH.toString());
      }else{
        accountSetting.setPushNotificationOption(PushNotificationOption.GPS.toString());
      }
    } else {
      if(accountSetting.getPushNotificationOption().equals(PushNotificationOption.BOTH.toString())){
        accountSetting.setPushNotificationOption(PushNotificationOption.FAVORITE.toString());
      }

      if(accountSetting.getPushNotificationOption().equals(PushNotificationOption.GPS.toString())){
        accountSetting.setPushNotificationOption(PushNotificationOption.GPS.toString());
      }
    }
    notifyPropertyChanged(BR.isNotifyAll);
    notifyPropertyChanged(BR.isNotifyNearbyGps);
    notifyPropertyChanged(BR.isNotifySelectedLocations);
  }

  @Bindable
  public String getDistance() {
    // Falls back to 5000 when there is no setting. Integer division truncates, so 5000 gives "5km"
    // and 2500 gives "2km".
    int distance = accountSetting != null ? accountSetting.getDistance() : 5000;
    return (distance / 1000) + "km";
  }
}
