/*
 * Dagger module that carries report data and builds the report view models. Four constructors each
 * fill only some of the fields: a zone for the list, a report with its id and media for the
 * details, or an id alone for messages. Any field left unset stays null or 0, and it reaches the
 * view model or provider unchanged.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.SharkMediaUpload;
import io.fruitful.dorsal.domain.MessageManager;
import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.ui.viewmodel.MessageViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportDetailViewModel;
import io.fruitful.dorsal.ui.viewmodel.ReportListViewModel;

import java.util.ArrayList;

import javax.inject.Named;

/**
 * Provide objects used for reports
 */

@Module
public class ReportModule {

    /**
     * These are set only by the constructors and never change afterwards.
     */
    private CountryStateZone countryStateZone;
    private Report report;
    private ArrayList<SharkMediaUpload> medias;
    /**
     * This defaults to 0 unless one of the two id-taking constructors is used.
     */
    private int reportId;

    public ReportModule() {
    }

    public ReportModule(CountryStateZone countryStateZone) {
        this.countryStateZone = countryStateZone;
    }

    public ReportModule(Report report, int reportId, ArrayList<SharkMediaUpload> medias) {
        this.report = report;
        this.medias = medias;
        this.reportId = reportId;
    }

    public ReportModule(int reportId) {
        this.reportId = reportId;
    }

    @Provides
    CountryStateZone provideCountryStateZone(){
        return countryStateZone;
    }

    @Provides
    Report provideReport() {
        return report;
    }

    /**
     * The view model providers below construct their own ReportManager and do not use this
     * binding.
     */
    @Provides
    ReportManager provideReportManager(Api api) {
        return new ReportManager(api);
    }

    /**
     * This uses the application context, unlike the detail view model, which takes the activity
     * context. The list view model receives countryStateZone directly, even when it is null.
     */
    @Provides
    ReportListViewModel provideReportListViewModel(@Named("applicationContext") Context context, Api api){
        return new ReportListViewModel(context, new ReportManager(api), countryStateZone);
    }

    @Provides
    ReportDetailViewModel provideReportDetailViewModel(@Named("activityContext") Context context, Api api){
        return new ReportDetailViewModel(context, new ReportManager(api), report, reportId, medias);
    }

    @Provides
    MessageViewModel provideMessageViewModel(Api api){
        return new MessageViewModel(new MessageManager(api), reportId);
    }
}
