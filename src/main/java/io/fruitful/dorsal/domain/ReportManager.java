/*
 * Fetches report data through Api and defines time-range filters in hours. List and detail calls
 * use the signed-in endpoint when AccessTokenManager has a token, and the public endpoint
 * otherwise. The two SparseArrays map a selected option index to hours; the Reunion variant drops
 * the all-reports option.
 */
package io.fruitful.dorsal.domain;

import android.util.SparseArray;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.GetReportListParams;
import io.fruitful.dorsal.data.api.params.ReportListByUserParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.domain.login.AccessTokenManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class ReportManager {

    private Api api;

    @Inject
    public ReportManager(Api api) {
        this.api = api;
    }

    public Observable<ResponseList<Report>> getReportList(GetReportListParams param) {
        if (AccessTokenManager.getInstance().hasToken()) {
            return api.getReportList(param);
        } else {
            return api.getPublicReportList(param);
        }
    }

    public Observable<ResponseList<Report>> getReportListByUser(ReportListByUserParam param) {
        return api.getReportListByUser(param);
    }

    public Observable<ResponseList<Report>> getReportHasMessage() {
        return api.getReportHasMessage();
    }

    public Observable<Response<Report>> getReportDetail(int reportId) {
        if (AccessTokenManager.getInstance().hasToken()) {
            return api.getReportDetail(reportId);
        } else {
            Map<String, String> params = new HashMap<>();
            // The public endpoint takes string values; for example, report 42 sends id=42 together
            // with the publicKey entry.
            params.put(ID, String.valueOf(reportId));
            params.put(PUBLIC_KEY, "YOUR_PUBLIC_KEY");
            return api.getPublicReportDetail(params);
        }
    }

    public Observable<Response<Map<String, Integer>>> getUnreadMessages(List<Integer> listId) {
        return api.getUnreadMessages(listId);
    }

    public Observable<Response<Boolean>> deleteAReport(int id) {
        return api.deleteAReport(id);
    }

    /**
     * Map keys for the public detail request; as static constants they can be declared after the
     * method that uses them.
     */
    private static final String PUBLIC_KEY = "publicKey";
    private static final String ID = "id";

    //In hr
    public static final SparseArray<Integer> TIME_RANGE_ARRAY = new SparseArray<>();

    /**
     * Holds only compile-time constants, so the values are used as ReportManager.TimeRange names
     * without any instance.
     */
    public class TimeRange {
        //Reports updated in the last 12, 24, week, month hours.
        public static final int ALL_REPORT = 0;
        public static final int REPORT_LAST_12_HOURS = 12;
        public static final int REPORT_LAST_24_HOURS = 24;
        /**
         * 7 * 24 = 168 hours.
         */
        public static final int REPORT_LAST_WEEK = 7 * 24;
        /**
         * 30 * 24 = 720 hours; a month is taken as 30 days.
         */
        public static final int REPORT_LAST_MONTH = 30 * 24;
    }

    static {
        // Keys are option positions 0 to 4; for example, position 3 maps to 168 hours.
        TIME_RANGE_ARRAY.put(0, TimeRange.ALL_REPORT);
        TIME_RANGE_ARRAY.put(1, TimeRange.REPORT_LAST_12_HOURS);
        TIME_RANGE_ARRAY.put(2, TimeRange.REPORT_LAST_24_HOURS);
        TIME_RANGE_ARRAY.put(3, TimeRange.REPORT_LAST_WEEK);
        TIME_RANGE_ARRAY.put(4, TimeRange.REPORT_LAST_MONTH);
    }

    public static final SparseArray<Integer> TIME_RANGE_ARRAY_REUNION = new SparseArray<>();

    static {
        // Same ranges without ALL_REPORT, so each key shifts by one. Position 0 is 12 hours here
        // but 0 in TIME_RANGE_ARRAY, and position 3 is 720 here rather than 168.
        TIME_RANGE_ARRAY_REUNION.put(0, TimeRange.REPORT_LAST_12_HOURS);
        TIME_RANGE_ARRAY_REUNION.put(1, TimeRange.REPORT_LAST_24_HOURS);
        TIME_RANGE_ARRAY_REUNION.put(2, TimeRange.REPORT_LAST_WEEK);
        TIME_RANGE_ARRAY_REUNION.put(3, TimeRange.REPORT_LAST_MONTH);
    }
}
