/*
 * Parcelable list item that holds a date label, a date string, a count and a checked flag. The
 * item can be passed between Android components. The label field is reachable under two accessor
 * names.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FragmentDateList implements Parcelable {


    /**
     * Also read and written through getPatternName and setPatternName, which touch this same
     * field.
     */
    private String datenName;
    private int num;
    private boolean isCheck;
    private String date;

    /**
     * Constructors that omit num or isCheck leave them at 0 and false.
     */
    public FragmentDateList(String datenName,String date) {
        this.datenName = datenName;
        this.date = date;
    }


    public FragmentDateList(String datenName,int num,String date) {
        this.datenName = datenName;
        this.num = num;
        this.date = date;
    }

    public FragmentDateList(String datenName,String date, boolean isCheck) {
        this.isCheck = isCheck;
        this.datenName = datenName;
        this.date = date;
    }

    /**
     * Must read in the exact order writeToParcel writes: string, int, byte, string. Changing one
     * side alone would shift every later field.
     */
    public FragmentDateList(Parcel in) {
        datenName = in.readString();
        num = in.readInt();
        // The boolean travels as a byte; any nonzero value reads back as true.
        isCheck = in.readByte() != 0;
        date = in.readString();
    }

    public static final Creator<FragmentDateList> CREATOR = new Creator<FragmentDateList>() {
        @Override
        public FragmentDateList createFromParcel(Parcel in) {
            return new FragmentDateList(in);
        }

        @Override
        public FragmentDateList[] newArray(int size) {
            return new FragmentDateList[size];
        }
    };

    public static Creator<FragmentDateList> getCREATOR() {
        return CREATOR;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPatternName(String patternName) {
        this.datenName = patternName;
    }

    public String getPatternName() {
        return datenName;
    }

    public String getDatenName() {
        return datenName;
    }

    public void setDatenName(String datenName) {
        this.datenName = datenName;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // The label says FragmentSetList, and some fields have no comma between them. For example,
        // label Mon, date 3-1 and num 0 print as FragmentSetList{datenName='Mon'date='3-1'num='0',
        // isCheck=false}.
        return "FragmentSetList{" +
                "datenName='" + datenName + '\''+
                "date='" + date + '\''+
                "num='" + num + '\''+
                ", isCheck=" + isCheck +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(datenName);
        dest.writeInt(num);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(date);
    }
}
