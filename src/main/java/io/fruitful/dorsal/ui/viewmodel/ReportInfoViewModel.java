package io.fruitful.dorsal.ui.viewmodel;

import androidx.databinding.BaseObservable;

import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.SharkMedia;

/**
 * Summary of one report for the panel under the report map: location, time and the first photo
 * as a thumbnail.
 */
public class ReportInfoViewModel extends BaseObservable {

    private Report mReport;

    public ReportInfoViewModel(Report report) {
        mReport = report;
    }

    public Report getReport() {
        return mReport;
    }

    public String getReportInfo() {
        return mReport.getState() + " - " + mReport.getZone() + " - " + mReport.getLocation();
    }

    public String getFormattedReportTime() {
        return mReport.getFormattedReportTime();
    }

    /**
     * Only read when the formatted time is empty. A report without a time throws here.
     */
    public long getReportTime() {
        return mReport.getReportTime();
    }

    /**
     * The image url of the first photo, or the url built from "" when the report has no photo or
     * the photo has no media.
     */
    public String getThumbUrl() {
        String thumbPath = "";
        if (isShowPhoto()) {
            SharkMedia thumbMedia = mReport.getSharkPhotos().get(0);
            if (thumbMedia.getMedia() != null) {
                thumbPath = thumbMedia.getMedia().getFilename();
            }
        }
        return MediaHelper.imageUrl(thumbPath);
    }

    public boolean isShowPhoto() {
        return !CollectionUtils.isEmpty(mReport.getSharkPhotos());
    }
}
