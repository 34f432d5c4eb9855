/*
 * Dagger module that builds a SubmitViewModel from the activity Context, an injected
 * SubmitManager, a new SearchManager over the injected Api, and the Report given at construction.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.Provides;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.domain.SearchManager;
import io.fruitful.dorsal.domain.SubmitManager;
import io.fruitful.dorsal.ui.viewmodel.SubmitViewModel;

import javax.inject.Named;

@dagger.Module
public class SubmitModule {
    private Report report;

    /**
     * With this constructor report stays null and reaches the view model as null.
     */
    public SubmitModule() {
    }

    public SubmitModule(Report report) {
        this.report = report;
    }

    @Provides
    SubmitViewModel provideSubmitViewModel(
            @Named("activityContext")Context context,
            SubmitManager manager,
            Api api
    ) {
        return new SubmitViewModel(
                context,
                manager,
                new SearchManager(api),
                report
        );
    }
}
