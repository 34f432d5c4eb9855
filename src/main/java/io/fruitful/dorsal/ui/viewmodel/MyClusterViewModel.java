package io.fruitful.dorsal.ui.viewmodel;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import io.fruitful.dorsal.common.utils.CollectionUtils;
import io.fruitful.dorsal.common.utils.MediaHelper;
import io.fruitful.dorsal.data.entity.Report;
import io.fruitful.dorsal.data.entity.SharkMedia;

/**
 * ViewModel for use with GoogleMap and clustering. Contains basic data to be used as a marker.
 */
public class MyClusterViewModel implements ClusterItem {
    private final LatLng mPosition;
    private String mTitle;
    private String mSnippet;
    private Report mReport;

    public MyClusterViewModel(double lat, double lng, String title, String snippet, Report report) {
        mPosition = new LatLng(lat, lng);
        mTitle = title;
        mSnippet = snippet;
        mReport = report;
    }

    public String getReportInfo() {
        return mReport.getState() + " - " + mReport.getZone() + " - " + mReport.getLocation();
    }

    public String getFormattedReportTime() {
        return mReport.getFormattedReportTime();
    }

    public long getReportTime() {
        return mReport.getReportTime();
    }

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

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }

    public Report getReport() {
        return mReport;
    }
}
