// Stand-in for Twitter Kit's TweetComposer (not available here): opens the installed Twitter app's
// share screen with the tweet text, or the twitter.com web intent when the app is missing. Only the
// members this app calls.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class TweetComposer {

    private static final String TWITTER_PACKAGE_NAME = "com.twitter.android";
    private static final String WEB_INTENT = "https://twitter.com/intent/tweet?text=%s";

    private TweetComposer() {
    }

    public static class Builder {

        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * An ACTION_SEND aimed at the Twitter app when one can take it, otherwise an ACTION_VIEW of
         * the web composer with the text URL-encoded.
         */
        public Intent createIntent() {
            Intent appIntent = createTwitterIntent();
            return appIntent != null ? appIntent : createWebIntent();
        }

        public void show() {
            context.startActivity(createIntent());
        }

        private Intent createTwitterIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            if (text != null) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo info : activities) {
                if (info.activityInfo.packageName.startsWith(TWITTER_PACKAGE_NAME)) {
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    return intent;
                }
            }
            return null;
        }

        private Intent createWebIntent() {
            String url = String.format(WEB_INTENT, Uri.encode(text == null ? "" : text));
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
