/*
 * Region that also carries a report count, parceled after Region's own fields.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;

public class RegionWithReports extends Region {

    /**
     * Boxed, so it can be null after unparcelling; the int constructor always sets a number.
     */
    protected Integer totalReport;

    public RegionWithReports(Parcel in) {
        super(in);
        // readValue restores either null or the count, matching writeValue in writeToParcel, and
        // must follow super(in).
        this.totalReport = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.totalReport);
    }

    public RegionWithReports(int id, String name, String image, String code, int totalReport) {
        super(id, name, image, code);
        this.totalReport = totalReport;
    }

    public static final Creator<RegionWithReports> CREATOR = new Creator<RegionWithReports>() {
        @Override
        public RegionWithReports createFromParcel(Parcel source) {
            return new RegionWithReports(source);
        }

        @Override
        public RegionWithReports[] newArray(int size) {
            return new RegionWithReports[size];
        }
    };
}
