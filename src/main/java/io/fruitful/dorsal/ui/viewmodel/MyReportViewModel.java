/*
 * Lists the signed-in user's reports page by page: each page is fetched through ReportManager on
 * the io scheduler, reordered by transformer, and handed to the paging base class. After the
 * source changes it posts the total number of loaded reports, and tapping a report posts a
 * SwitchFragmentEvent carrying that report. Between onStart and onStop it is registered on
 * EventBus, so a ReportDeletedEvent or UpdateReportEvent reloads the list only while the screen is
 * started.
 */
package io.fruitful.dorsal.ui.viewmodel;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.params.ReportListByUserParam;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.eventbus.MyReportCountingEvent;
import io.fruitful.dorsal.data.eventbus.ReportDeletedEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.data.eventbus.UpdateReportEvent;
import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.component.recyclerview.OnItemClickListener;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimplePagingRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentRequestPagingViewModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyReportViewModel extends FragmentRequestPagingViewModel<Report> {

  private ReportManager reportManager;

  @Inject
  public MyReportViewModel(ReportManager reportManager) {
    this.reportManager = reportManager;
  }

  @Override
  protected Observable<ResponseList<Report>> sourceOfPage(int page) {
    // The account id is read again on every page request, so ProfileManager must hold an account
    // whenever a page is loaded.
    ReportListByUserParam param =
        new ReportListByUserParam(
            ProfileManager.getInstance().getAccount().getId(), getPageSize(), page);
    return reportManager.getReportListByUser(param).subscribeOn(Schedulers.io());
  }

  @Override
  protected Func1<ResponseList<Report>, List<Report>> transformer() {
    return reponse -> {
      List<Report> result = reponse.getData();
      // Sorting and then reversing puts each page in descending order of Report's natural
      // ordering. The order holds within one page, not across pages, and the list returned by
      // getData is reordered in place.
      Collections.sort(result);
      Collections.reverse(result);
      return result;
    };
  }

  @Override
  protected void onAfterSourceChanged(List<Report> items) {
    // Counts every item held by the adapter, meaning all pages loaded so far, not only the items
    // passed in.
    EventBus.getDefault().post(new MyReportCountingEvent(getAdapter().getItems().size()));
  }

  @Override
  protected RecyclerAdapter createAdapter() {
    RecyclerAdapter adapter = new SimplePagingRecyclerAdapter(R.layout.item_report_profile);
    adapter.setOnItemClickListener(
        (OnItemClickListener<Report>) (view, o, integer) -> {
          EventBus.getDefault().post(new SwitchFragmentEvent(2, o));
        });

    return adapter;
  }

  @Override
  public void onStart(BaseFragment fragment) {
    super.onStart(fragment);
    // Registering here and unregistering in onStop keeps both onEvent handlers active only while
    // the fragment is started.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop(BaseFragment fragment) {
    EventBus.getDefault().unregister(this);
    super.onStop(fragment);
  }

  public void onEvent(ReportDeletedEvent event) {
    refresh();
  }

  public void onEvent(UpdateReportEvent event) {
    refresh();
  }
}
