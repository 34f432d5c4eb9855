package io.fruitful.dorsal.domain;

import android.content.Context;

import com.segment.analytics.kotlin.core.Configuration;
import com.segment.analytics.kotlin.core.compat.ConfigurationBuilder;
import com.segment.analytics.kotlin.core.compat.JavaAnalytics;
import com.segment.analytics.kotlin.core.utilities.InMemoryStorageProvider;

import io.fruitful.dorsal.App;

import kotlinx.serialization.json.JsonObject;

/**
 * Process-wide singleton sending screens, events and the signed-in user to Segment. Events are
 * queued and sent in the background; without network they simply stay queued, and nothing here
 * waits for or throws on a failed upload.
 */
public class SegmentManager {

    /**
     * Placeholder: put the project's Segment write key here.
     */
    private static final String SEGMENT_WRITE_KEY = "YOUR_SEGMENT_WRITE_KEY";

    /**
     * System property naming the host (host[:port][/path]) that takes Segment's settings and
     * event uploads instead of Segment's own hosts, e.g. to keep runs on this machine.
     */
    private static final String SEGMENT_HOST_PROPERTY = "dorsal.segment.host";

    private static SegmentManager sSingleton;

    private JavaAnalytics analytics;

    /**
     * Requires App.getInstance() to be ready.
     */
    SegmentManager(Context context) {
        ConfigurationBuilder builder = new ConfigurationBuilder(SEGMENT_WRITE_KEY)
                .setApplication(context);
        String host = System.getProperty(SEGMENT_HOST_PROPERTY);
        if (host != null) {
            builder.setApiHost(host).setCdnHost(host);
        }
        Configuration configuration = builder.build();
        // The core library's default storage writes under /tmp, which an app cannot use, so the
        // queue is kept in memory.
        configuration.setStorageProvider(new InMemoryStorageProvider());
        analytics = new JavaAnalytics(configuration);
    }

    public static SegmentManager getInstance() {
        if (sSingleton == null) {
            sSingleton = new SegmentManager(App.getInstance());
        }
        return sSingleton;
    }

    public void screen(String title) {
        analytics.screen(title);
    }

    public void screen(String title, JsonObject properties) {
        analytics.screen(title, properties);
    }

    public void track(String event) {
        analytics.track(event);
    }

    public void track(String event, JsonObject properties) {
        analytics.track(event, properties);
    }

    /**
     * Ties later events to this user id, with the given traits.
     */
    public void identifier(String userId, JsonObject traits) {
        analytics.identify(userId, traits);
    }
}
