/*
 * Lists the report properties for one type, lets the user pick one or type another, and posts the
 * choice on the default EventBus. source loads the list on the io scheduler, and transformer
 * appends a blank ReportProperty as the free-entry row. onAfterSourceChanged preselects the entry
 * matching selectedProperty. finish sends the first selected entry's name together with the type
 * in a ReportPropertyEvent.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.data.entity.ReportProperty;
import io.fruitful.dorsal.data.eventbus.ReportPropertyEvent;
import io.fruitful.dorsal.domain.MasterDataManager;
import io.fruitful.dorsal.presentation.component.recyclerview.OnItemClickListener;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentCollectionViewModel;
import io.fruitful.dorsal.ui.adapter.SelectPropertyAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SelectReportPropertyViewModel
        extends FragmentCollectionViewModel<List<ReportProperty>, ReportProperty> {
    /**
     * Chooses which property list is loaded and is passed back in the posted event.
     */
    private int type;
    private String selectedProperty;

    public SelectReportPropertyViewModel(int type, String selectedProperty) {
        this.type = type;
        this.selectedProperty = selectedProperty;
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        RecyclerAdapter<ReportProperty> adapter = new SelectPropertyAdapter();
        adapter.addBinding(56, this);
        // A click only requests focus on the row's view; it does not change the selection here.
        adapter.setOnItemClickListener((OnItemClickListener<ReportProperty>) (view, itemType, pos) -> {
            view.requestFocus();
        });
        return adapter;
    }

    @Override
    protected Observable<List<ReportProperty>> source() {
        return MasterDataManager.getInstance().getPropertyList(type).subscribeOn(Schedulers.io());
    }

    @Override
    protected Func1<List<ReportProperty>, List<ReportProperty>> transformer() {
        return list -> {
            // The loaded list is copied so that appending the blank row leaves the source's list
            // unchanged.
            List<ReportProperty> result = new ArrayList<>();
            result.addAll(list);
            // last item is for enter other type.
            result.add(new ReportProperty());
            return result;
        };
    }

    @Override
    protected void onAfterSourceChanged(List<ReportProperty> data) {
        super.onAfterSourceChanged(data);
        // Matching ignores case. With loaded names A and B plus the blank row, "b" selects index
        // 1. "Custom" matches nothing, so the last row gets that name and is selected. An empty
        // value selects nothing.
        int index = findSelectedProperty(data, selectedProperty);
        if (index < 0 && !TextUtils.isEmpty(selectedProperty)) {
            index = data.size() - 1;
            data.get(index).setPropertyName(selectedProperty);
        }
        if (index >= 0) {
            getAdapter().setSelected(index);
        }
    }

    public void finish() {
        // Only the first selected object is used; with nothing selected, no event is posted.
        List<ReportProperty> result = getAdapter().getSelectedObject();
        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        EventBus.getDefault().post(new ReportPropertyEvent(type,
                (result.get(0).getPropertyName())));
    }

    private int findSelectedProperty(List<ReportProperty> data, String temptProperty) {
        if (CollectionUtils.isEmpty(data)) {
            return -1;
        }
        if (TextUtils.isEmpty(temptProperty)) {
            return -1;
        }
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (temptProperty.equalsIgnoreCase(data.get(i).getPropertyName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * When the free-entry row gains focus, the last adapter position is selected, which is the row
     * that transformer appends.
     */
    private Action1<Boolean> itemOtherFocusChanged = (focused) -> {
        if (focused) {
            adapter.setSelected(adapter.getItemCount() - 1);
        }
    };

    public Action1<Boolean> getItemOtherFocusChanged() {
        return this.itemOtherFocusChanged;
    }
}
