/*
 * Shows the direction properties from MasterDataManager as a selectable list and marks the entry
 * whose name matches the given property, ignoring case. A non-empty name that matches no entry is
 * written onto the last entry, which is then selected. finish() posts a ReportDirectionEvent
 * carrying the constructor's type and the selected entry's name.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.data.entity.ReportProperty;
import io.fruitful.dorsal.data.eventbus.ReportDirectionEvent;
import io.fruitful.dorsal.domain.MasterDataManager;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.component.recyclerview.SimpleRecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentCollectionViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DirectionViewModel extends FragmentCollectionViewModel<List<ReportProperty>, ReportProperty> {
    private int type;

    private String selectedProperty;

    public DirectionViewModel(int type, String property) {
        this.type = type;
        this.selectedProperty = property;
    }


    @Override
    protected RecyclerAdapter createAdapter() {
        return new SimpleRecyclerAdapter<>(R.layout.item_direction);
    }

    @Override
    protected Observable<List<ReportProperty>> source() {
        return MasterDataManager.getInstance()
                .getDirectionProperty()
                .subscribeOn(Schedulers.io());
    }

    @Override
    protected Func1<List<ReportProperty>, List<ReportProperty>> transformer() {
        // Returns a new ArrayList holding the same elements, so the list itself is separate from
        // the source's list but the ReportProperty objects are shared.
        return list -> {
            List<ReportProperty> listData = new ArrayList<>();
            listData.addAll(list);

            return listData;
        };
    }

    @Override
    protected void onAfterSourceChanged(List<ReportProperty> data) {
        super.onAfterSourceChanged(data);
        int selectedPosition = findSelectedProperty(data, selectedProperty);
        // Example: entries [North, South, Other] with "NE" given: no match, so entry 2 is renamed
        // "NE" and selected. An empty name or an empty list selects nothing.
        if (selectedPosition < 0 && !TextUtils.isEmpty(selectedProperty) && !CollectionUtils.isEmpty(data)) {
            // Unknown property name: show it on the last entry
            selectedPosition = data.size() - 1;
            ReportProperty otherProperty = data.get(selectedPosition);
            otherProperty.setPropertyName(selectedProperty);
        }
        if (selectedPosition >= 0) {
            getAdapter().setSelected(selectedPosition);
        }
    }

    private int findSelectedProperty(List<ReportProperty> properties, String propertyName) {
        if (CollectionUtils.isEmpty(properties)) {
            return -1;
        }
        if (TextUtils.isEmpty(propertyName)) {
            return -1;
        }
        int len = properties.size();
        for (int i = 0; i < len; ++i) {
            // The first match wins; an entry with a null name never matches.
            if (propertyName.equalsIgnoreCase(properties.get(i).getPropertyName())) {
                return i;
            }
        }
        return -1;
    }

    public void finish() {
        // Only the first selected object is used. When nothing is selected, no event is posted.
        List<ReportProperty> selectedObject = getAdapter().getSelectedObject();
        if (CollectionUtils.isEmpty(selectedObject)) {
            return;
        }
        ReportProperty property = selectedObject.get(0);
        EventBus.getDefault()
                .post(new ReportDirectionEvent(type, property.getPropertyName()));
    }
}
