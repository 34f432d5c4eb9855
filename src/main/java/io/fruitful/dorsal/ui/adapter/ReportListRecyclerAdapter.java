/*
 * Displays a paged list of reports below a header that holds a title and a subscription button.
 * The title and the button's visibility are observable fields owned by the caller and bound into
 * the header, so changing them updates the header without a rebind. Taps on the button are
 * throttled and then forwarded to the caller's listener.
 */
package io.fruitful.dorsal.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.jakewharton.rxbinding.view.RxView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DimensionCalculator;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.databinding.HeaderReportListBinding;
import io.fruitful.dorsal.presentation.component.recyclerview.PagingRecyclerAdapter;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class ReportListRecyclerAdapter extends PagingRecyclerAdapter<Report> {

    public interface OnSubscriptionButtonClickListener {
        void onClick();
    }

    /**
     * These are the caller's instances; the header binding observes the same objects, so the
     * caller updates the header by setting them.
     */
    private ObservableField<String> title;
    private ObservableField<Boolean> subscriptionVisible;
    private OnSubscriptionButtonClickListener onSubscriptionClickListener;

    public ReportListRecyclerAdapter(
            ObservableField<String> title,
            ObservableField<Boolean> subscriptionVisible,
            OnSubscriptionButtonClickListener onSubscriptionClickListener
    ) {
        super(true, false);
        this.title = title;
        this.subscriptionVisible = subscriptionVisible;
        this.onSubscriptionClickListener = onSubscriptionClickListener;
    }

    @Override
    public View getPagingItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.item_report, parent, false);
    }

    @Override
    public View getHeaderView(LayoutInflater inflater, ViewGroup parent) {
        HeaderReportListBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.header_report_list, parent, false);
        binding.setTitle(title);
        binding.setSubscriptionVisible(subscriptionVisible);
        // throttleFirst lets the first tap through and drops further taps for 2000 ms, timed on
        // the main thread, so a quick double tap produces one onClick.
        RxView.clicks(binding.btnSubscription)
                .throttleFirst(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe((ignored) -> {
            if (onSubscriptionClickListener != null) {
                onSubscriptionClickListener.onClick();
            }
        });
        View root = binding.getRoot();
        // The header is a third of the screen height whatever the parent's size; for example, a
        // 1920 px screen gives a 640 px header.
        int height = DimensionCalculator.getInstance(parent.getContext()).getScreenHeight();
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height / 3));
        return root;
    }

}
