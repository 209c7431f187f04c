/*
 * Mutable record of thirteen fields, mostly ints plus three strings, read and written only through
 * getters and setters with no validation. In the alert list, the dateTime and did of a tapped
 * entry are the two values passed on to request that entry's location.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.bean;

/**
 * Not Serializable, unlike HelpNumberInfo, so it cannot go through standard Java serialization as
 * it stands.
 */
public class SellateqInfo {

    private int count1;
    /**
     * Kept as text; AlertFragment passes it to the presenter's location lookup without parsing it.
     */
    private String dateTime;
    /**
     * Stored as an int; AlertFragment turns it into a string by appending an empty string before
     * sending it on.
     */
    private int did;
    private int id;
    private String locacount;
    private int locationId;
    private int loginType;
    /**
     * The int fields page, size and start have no setter rules, so any value, including negatives,
     * is stored as given.
     */
    private int page;
    private String pictureLocation;
    private int size;
    private int start;
    private int type;
    private int userId;

    public String getPictureLocation() {
        return pictureLocation;
    }

    public void setPictureLocation(String pictureLocation) {
        this.pictureLocation = pictureLocation;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setCount1(int count1) {
        this.count1 = count1;
    }

    public int getCount1() {
        return count1;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getDid() {
        return did;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setLocacount(String locacount) {
        this.locacount = locacount;
    }

    public String getLocacount() {
        return locacount;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
