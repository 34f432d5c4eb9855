/*
 * Supplies the option lists used when filing or filtering reports. This process-wide singleton
 * must be given an Api through initialize before getPropertyList is called. getPropertyList
 * fetches master data, keeps the full list in properties and filters it with PropertyFilter.
 * Direction options never touch the network: they come from string resources, with a different set
 * in Reunion mode.
 */
package io.fruitful.dorsal.domain;

import android.content.Context;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.ReportProperty;
import io.fruitful.dorsal.domain.login.ProfileManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MasterDataManager {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static MasterDataManager sSingleton;

    private Api api;
    /**
     * Last full master-data list received; overwritten by each getPropertyList emission and set to
     * null by clear.
     */
    private List<ReportProperty> properties = new ArrayList<>();

    private static final String PROPERTY_SHARK_TYPE_NAME = "shark";
    private static final String PROPERTY_ENCOUNTER_NAME = "encounter";

    public static final int PROPERTY_SHARK_TYPE = 0;
    public static final int PROPERTY_ENCOUNTER = 1;
    public static final int PROPERTY_DIRECTION_HEADED = 2;

    /**
     * Source-only marker for int parameters that take the PROPERTY_ constants; it declares no
     * members and is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyType {
    }

    MasterDataManager() {
    }

    public static MasterDataManager getInstance() {
        if (sSingleton == null) {
            sSingleton = new MasterDataManager();
        }
        return sSingleton;
    }

    /**
     * Must run before getPropertyList; calling it again replaces the Api.
     */
    public void initialize(Api api) {
        this.api = api;
    }

    public void clear() {
        properties = null;
    }

    /**
     * Get Directions list for filtering.
     */
    public Observable<List<ReportProperty>> getDirectionProperty() {
        Context context = App.getInstance();
        List<ReportProperty> result = new ArrayList<>();
        // Reunion mode gets seven entries: not sure, seaward, to the coast and the four cardinal
        // points. Otherwise there are nine: not sure plus the eight compass points.
        if (ProfileManager.getInstance().isReunion()) {
            result.add(new ReportProperty(context.getString(R.string.not_sure)));
            result.add(new ReportProperty(context.getString(R.string.seaward)));
            result.add(new ReportProperty(context.getString(R.string.to_the_coast)));
            result.add(new ReportProperty(context.getString(R.string.north)));
            result.add(new ReportProperty(context.getString(R.string.south)));
            result.add(new ReportProperty(context.getString(R.string.east)));
            result.add(new ReportProperty(context.getString(R.string.west)));
        } else {
            result.add(new ReportProperty(context.getString(R.string.not_sure)));
            result.add(new ReportProperty(context.getString(R.string.north)));
            result.add(new ReportProperty(context.getString(R.string.north_east)));
            result.add(new ReportProperty(context.getString(R.string.north_west)));
            result.add(new ReportProperty(context.getString(R.string.east)));
            result.add(new ReportProperty(context.getString(R.string.west)));
            result.add(new ReportProperty(context.getString(R.string.south)));
            result.add(new ReportProperty(context.getString(R.string.south_east)));
            result.add(new ReportProperty(context.getString(R.string.south_west)));
        }
        return Observable.just(result);
    }


    public Observable<List<ReportProperty>> getPropertyList(@PropertyType int propertyType) {
        // Throws when the method is called, not on subscription, if initialize was skipped.
        if (api == null) {
            throw new NullPointerException("Must call MasterDataManager.getInstance().initialize first");
        }
        return api.masterData()
                .map(response -> {
                    // Caches the unfiltered data as a side effect before the filter step runs.
                    properties = response.getData();
                    return response.getData();
                })
                .map(new PropertyFilter(propertyType));
    }

    /**
     * Keeps entries whose type name matches the requested constant. PROPERTY_DIRECTION_HEADED, or
     * any other value, matches nothing and gives an empty list.
     */
    static class PropertyFilter implements Func1<List<ReportProperty>, List<ReportProperty>> {
        int propertyType;

        PropertyFilter(int propertyType) {
            this.propertyType = propertyType;
        }

        @Override
        public List<ReportProperty> call(List<ReportProperty> response) {
            List<ReportProperty> result = new ArrayList<>();
            if (CollectionUtils.isEmpty(response)) {
                return result;
            }
            for (ReportProperty property : response) {
                // && binds tighter than ||, so this reads as (shark requested and type shark) or
                // (encounter requested and type encounter). For example, with PROPERTY_ENCOUNTER
                // an entry typed Encounter is kept, one typed shark is dropped, and a null type
                // fails both tests.
                if (propertyType == PROPERTY_SHARK_TYPE && PROPERTY_SHARK_TYPE_NAME.equalsIgnoreCase(property.getPropertyType())
                        || propertyType == PROPERTY_ENCOUNTER && PROPERTY_ENCOUNTER_NAME.equalsIgnoreCase(property.getPropertyType())) {
                    result.add(property);
                }
            }
            return result;
        }
    }
}
