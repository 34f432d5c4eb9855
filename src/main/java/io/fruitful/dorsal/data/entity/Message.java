/*
 * A message tied to a report by reportId, with its content, a creation time in epoch milliseconds
 * and an account. It is parceled in a fixed order that the Parcel constructor must follow.
 */
package io.fruitful.dorsal.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Message implements Parcelable {

    /**
     * hh is the 12-hour clock with no AM/PM marker, so 2 pm and 2 am both show as 02.
     */
    private static final String TIME_FORMAT_CLIENT = "dd/MM/yyyy , hh:mm";

    private int id ;
    private int reportId ;
    private String content ;
    private long createdTime ;
    private Account account ;

    public void setId(int id) {
        this.id = id;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getFormattedCreatedTime () {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; it uses the
        // device's default time zone and locale, so 0 gives 01/01/1970 , 12:00 in UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat(TIME_FORMAT_CLIENT);
        return dateFormat.format(new Date(createdTime));
    }

    public int getReportId() {
        return reportId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.reportId);
        dest.writeString(this.content);
        dest.writeLong(this.createdTime);
        // The account is nested as a Parcelable and may be null; the Parcel constructor reads it
        // with Account's class loader.
        dest.writeParcelable(this.account, flags);
    }

    public Message() {
    }

    /**
     * Must read in the same order writeToParcel writes: id, reportId, content, createdTime,
     * account.
     */
    protected Message(Parcel in) {
        this.id = in.readInt();
        this.reportId = in.readInt();
        this.content = in.readString();
        this.createdTime = in.readLong();
        this.account = in.readParcelable(Account.class.getClassLoader());
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
