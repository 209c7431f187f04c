/*
 * One option of a selection list that can travel in a Parcel, for example in an Intent.
 * writeToParcel writes id, name and tag in that order, and the Parcel constructor reads them back
 * in the same order. CREATOR is the factory Android uses to rebuild instances.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择框的一项：id、名称，tag 为 "finish" 表示末级项
 */
public class SelectInfo implements Parcelable {
    private String id;
    private String name;
    private String tag;

    public SelectInfo() {
    }

    /**
     * Reads must stay in the write order, so adding a field means changing this constructor and
     * writeToParcel together.
     */
    protected SelectInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        tag = in.readString();
    }

    public static final Creator<SelectInfo> CREATOR = new Creator<SelectInfo>() {
        @Override
        public SelectInfo createFromParcel(Parcel in) {
            return new SelectInfo(in);
        }

        @Override
        public SelectInfo[] newArray(int size) {
            return new SelectInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(tag);
    }
}
