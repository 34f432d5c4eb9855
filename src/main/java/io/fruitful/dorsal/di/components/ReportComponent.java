/*
 * Dagger component for the report screens, filling the injected fields of the message, report
 * detail, report list and report map fragments from ReportModule, ActivityModule, SearchModule,
 * BillingModule and ApplicationComponent. It also exposes CountryStateZone and Report through
 * provision methods, so code holding the component can fetch those objects without injection.
 */
package io.fruitful.dorsal.di.components;

import dagger.Component;

import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.di.modules.ActivityModule;
import io.fruitful.dorsal.di.modules.BillingModule;
import io.fruitful.dorsal.di.modules.ReportModule;
import io.fruitful.dorsal.di.modules.SearchModule;
import io.fruitful.dorsal.ui.fragment.MessageFragment;
import io.fruitful.dorsal.ui.fragment.ReportDetailFragment;
import io.fruitful.dorsal.ui.fragment.ReportListFragment;
import io.fruitful.dorsal.ui.fragment.ReportMapFragment;

@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        ReportModule.class, ActivityModule.class, SearchModule.class, BillingModule.class
    }
)
public interface ReportComponent {
  void inject(MessageFragment messageFragment);

  void inject(ReportDetailFragment reportDetailFragment);

  void inject(ReportListFragment reportListFragment);

  void inject(ReportMapFragment reportMapFragment);

  CountryStateZone countryStateZone();

  Report report();
}
