/*
 * Holds the fixed int ids of the bindable properties and layout variables, numbered 0 to 89 with
 * no gaps, 90 in all. Data binding code passes one of these ids to say which property changed or
 * which variable to set. A binding and the class it observes therefore agree only while both read
 * the same number.
 */
package io.fruitful.dorsal;

/**
 * Ids of the bindable properties and layout variables, as DataBinderMapperImpl's InnerBrLookup lists
 * them: 0 is _all, the rest follow in alphabetical order. The bindings and view models use these
 * numbers as literals, so they must not be renumbered.
 */
public class BR {
  /**
   * Id 0 stands for every property at once: a change notified with it makes a binding re-read all
   * of its values rather than one.
   */
  public static final int _all = 0;

  /**
   * Names sort by character code, so capital letters come before small ones: adVisible ('V')
   * precedes adapter ('a').
   */
  public static final int adVisible = 1;

  public static final int adapter = 2;

  public static final int allowReceiveNotification = 3;

  public static final int aroundMyFavouriteLocations = 4;

  public static final int aroundMyGps = 5;

  public static final int avatar = 6;

  public static final int bait = 7;

  public static final int bfdbPresentEmpty = 8;

  public static final int billingViewModel = 9;

  public static final int buttonDoneEnabled = 10;

  public static final int buttonSubscribeVisible = 11;

  public static final int comment = 12;

  public static final int commentEmpty = 13;

  public static final int coverPhoto = 14;

  public static final int directionHeaded = 15;

  public static final int directionHeadedEmpty = 16;

  public static final int distance = 17;

  public static final int distanceFromShore = 18;

  public static final int distanceFromShoreEmpty = 19;

  public static final int dolphinFin = 20;

  public static final int email = 21;

  public static final int emptyViewMode = 22;

  public static final int expiredDate = 23;

  public static final int finMovementCurve = 24;

  public static final int finMovementStraight = 25;

  public static final int gpsOff = 26;

  public static final int hasExtra = 27;

  public static final int headerDecoration = 28;

  public static final int image = 29;

  /**
   * inLoginFacebookInProgress precedes inLoginProgress because 'F' sorts below 'P'.
   */
  public static final int inLoginFacebookInProgress = 30;

  public static final int inLoginProgress = 31;

  public static final int inProgress = 32;

  /**
   * isNotifyAll follows inProgress because 's' sorts after 'n'.
   */
  public static final int isNotifyAll = 33;

  public static final int isNotifyNearbyGps = 34;

  public static final int isNotifySelectedLocations = 35;

  /**
   * item (36) precedes itemPosition (37), since a name that is a prefix of another sorts first.
   */
  public static final int item = 36;

  public static final int itemPosition = 37;

  public static final int languageEnglish = 38;

  public static final int languageFrench = 39;

  public static final int lifeguardInformed = 40;

  public static final int locationEmpty = 41;

  public static final int locationText = 42;

  public static final int logged = 43;

  public static final int loginViewModel = 44;

  public static final int lpInformedEmpty = 45;

  public static final int maxSeekBar = 46;

  public static final int mediaVisible = 47;

  public static final int name = 48;

  public static final int networking = 49;

  public static final int notifyAllAlert = 50;

  public static final int numberOfShark = 51;

  public static final int numberOfSharkEmpty = 52;

  public static final int officialOnly = 53;

  public static final int onChangePassword = 54;

  public static final int onRefresh = 55;

  public static final int parent = 56;

  public static final int refreshing = 57;

  public static final int report = 58;

  public static final int reportLocation = 59;

  public static final int reportTime = 60;

  public static final int savedEnable = 61;

  public static final int searchViewModel = 62;

  public static final int seekBarProgress = 63;

  public static final int sendable = 64;

  public static final int sharkFin = 65;

  public static final int sharkLength = 66;

  public static final int sharkLengthEmpty = 67;

  public static final int showOfficialReportOnly = 68;

  public static final int showProgress = 69;

  public static final int showUnreadMessage = 70;

  public static final int showUnreadNumber = 71;

  public static final int signupViewModel = 72;

  public static final int stateOfTheSeaContent = 73;

  public static final int stateOfTheSeaEmpty = 74;

  public static final int subscribed = 75;

  public static final int subscribedVisible = 76;

  public static final int subscriptionVisible = 77;

  /**
   * tailFinLR precedes tailFinUD because 'L' sorts before 'U'.
   */
  public static final int tailFinLR = 78;

  public static final int tailFinUD = 79;

  public static final int title = 80;

  public static final int typeOfEncounter = 81;

  public static final int typeOfEncounterEmpty = 82;

  public static final int typeOfShark = 83;

  public static final int typeOfSharkEmpty = 84;

  public static final int unreadMessageCount = 85;

  public static final int uploadProgress = 86;

  /**
   * vm comes after uploadProgress because 'v' sorts after 'u'.
   */
  public static final int vm = 87;

  public static final int weatherCondition = 88;

  /**
   * Inserting a name into the alphabetical order would move every later id. For example, a name
   * placed between weatherCondition and weatherConditionEmpty would push weatherConditionEmpty
   * from 89 to 90.
   */
  public static final int weatherConditionEmpty = 89;
}
