package io.fruitful.dorsal.ui.viewmodel;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.eventbus.MyMessageCountingEvent;
import io.fruitful.dorsal.data.eventbus.ReportDeletedEvent;
import io.fruitful.dorsal.data.eventbus.SwitchFragmentEvent;
import io.fruitful.dorsal.data.eventbus.UpdateReportEvent;
import io.fruitful.dorsal.domain.ReportManager;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.component.recyclerview.OnItemClickListener;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimplePagingRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentRequestPagingViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyMessageViewModel extends FragmentRequestPagingViewModel<Report> {

    private ReportManager reportManager;

    @Inject
    public MyMessageViewModel(ReportManager reportManager) {
        this.reportManager = reportManager;
    }

    @Override
    protected Observable<ResponseList<Report>> sourceOfPage(int startPosition) {
        return reportManager.getReportHasMessage()
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    List<Integer> reportIds = new ArrayList<>();
                    for (Report report : response.getData()) {
                        reportIds.add(report.getId());
                    }
                    return reportManager.getUnreadMessages(reportIds)
                            .subscribeOn(Schedulers.io())
                            .flatMap(response1 -> {
                                Map<String, Integer> messageCountDict = response1.getData();
                                for (Report report : response.getData()) {
                                    Integer unreadCount = messageCountDict.get(String.valueOf(report.getId()));
                                    if (unreadCount != null) {
                                        report.setUnreadMessageCount(unreadCount);
                                    }
                                }
                                return Observable.just(response);
                            });
                });
    }

    @Override
    protected Func1<ResponseList<Report>, List<Report>> transformer() {
        return response -> {
            ArrayList<Report> reports = response.getData();
            Collections.sort(reports);
            Collections.reverse(reports);
            return reports;
        };
    }

    @Override
    protected void onAfterSourceChanged(List<Report> items) {
        EventBus.getDefault().post(new MyMessageCountingEvent(getAdapter().getItems().size()));
    }

    public void updateUnreadMessageOfReport(List<Integer> reportId) {
        reportManager.getUnreadMessages(reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(preDestroy())
                .subscribe(response -> {
                    Map<String, Integer> messageCountDict = response.getData();
                    List<Report> reports = getAdapter().getItems();
                    for (Report report : reports) {
                        Integer unreadCount = messageCountDict.get(String.valueOf(report.getId()));
                        if (unreadCount != null) {
                            report.setUnreadMessageCount(unreadCount);
                        }
                    }
                    getAdapter().notifyDataSetChanged();
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        RecyclerAdapter<Report> adapter = new SimplePagingRecyclerAdapter<>(R.layout.item_report_profile);
        adapter.setOnItemClickListener((OnItemClickListener<Report>) (view, report, position) -> {
            adapter.getItem(position).setUnreadMessageCount(0);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new SwitchFragmentEvent(4, report));
        });
        return adapter;
    }

    @Override
    public void onStart(BaseFragment fragment) {
        super.onStart(fragment);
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
