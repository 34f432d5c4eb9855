/*
 * Shows reports in a RecyclerView. Each row shows the report's state, zone and location joined by
 * hyphens, along with its time, and forwards taps on the row to a listener. setReportList swaps in
 * the caller's list wholesale and does not notify the RecyclerView, so the caller must call a
 * notify method afterwards.
 */
package io.fruitful.dorsal.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.DateTimeUtils;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.ui.view.MyOnItemClickReportListener;

import java.util.ArrayList;

public class ReportMapAdapter extends RecyclerView.Adapter<ReportMapAdapter.ReportHolder> {

    private MyOnItemClickReportListener myOnItemClickReportListener;
    /**
     * Starts empty, so the adapter shows zero rows before any list is set.
     */
    private ArrayList<Report> reportList = new ArrayList<>();

    public void setMyOnItemClickReportListener(
            MyOnItemClickReportListener myOnItemClickReportListener
    ) {
        this.myOnItemClickReportListener = myOnItemClickReportListener;
    }

    public void setReportList(ArrayList<Report> reportList) {
        // Keeps the caller's list itself, so later changes to it appear on the next bind.
        this.reportList = reportList;
    }

    @Override
    public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ReportHolder(v);
    }

    @Override
    public void onBindViewHolder(ReportHolder holder, final int position) {
        // State A, zone B and location C give the text "A-B-C"; a null part is shown as the text
        // "null" by string concatenation.
        holder.tv_info_report.setText(
                reportList.get(position).getState()
                        + "-"
                        + reportList.get(position).getZone()
                        + "-"
                        + reportList.get(position).getLocation());

        // Prefers the preformatted report time when it is non-empty (TextUtils.isEmpty treats null
        // as empty) and otherwise formats the raw report time.
        holder.tv_time_report.setText(
                !TextUtils.isEmpty(reportList.get(position).getFormattedReportTime()) ?
                        DateTimeUtils.getFormattedReportTime(
                                reportList.get(position).getFormattedReportTime())
                        :
                        DateTimeUtils.getFormattedTime(reportList.get(position).getReportTime())
        );
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The listener is called without a null
                // check, so it must be set before any row is tapped.
                myOnItemClickReportListener.onClick(reportList.get(position));
            }
        });
    }

    public void getFormatTime(Report report) {

    }

    @Override
    public int getItemCount() {
        // A null list passed to setReportList yields zero rows instead of failing.
        return reportList == null ? 0 : reportList.size();
    }

    public static class ReportHolder extends RecyclerView.ViewHolder {

        public TextView tv_info_report;
        public TextView tv_time_report;
        public ImageView iv_thumb_report;

        public ReportHolder(View v) {
            super(v);
            tv_info_report = (TextView) v.findViewById(R.id.tv_info_report);
            tv_time_report = (TextView) v.findViewById(R.id.tv_time_report);
        }
    }
}
