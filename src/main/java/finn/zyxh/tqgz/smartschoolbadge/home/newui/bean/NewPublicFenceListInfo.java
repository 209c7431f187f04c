/*
 * Carries one public enclosure record as plain fields, read and written through matching getters
 * and setters, with only the implicit no-argument constructor. Values are stored exactly as
 * passed, with no checks or conversion. Until a setter runs, int fields read 0 and string fields
 * read null. Implementing Serializable lets Java serialization write out an instance whole.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.newui.bean;

import java.io.Serializable;

public class NewPublicFenceListInfo implements Serializable {
    /**
     * distance is held as text, not a number, so a caller must parse it before doing arithmetic or
     * numeric sorting; this class keeps it exactly as supplied.
     */
    private String distance;
    private String enclosurePublicAccount;
    private String enclosurePublicAdressName;
    private int enclosurePublicAttribute;
    /**
     * As in NewFenceListInfo, the coordinate is a single string, and its format is left to the
     * code that sets it.
     */
    private String enclosurePublicCoordinate;
    /**
     * The record id is an int, whereas enclosurePublicUserId is kept as a String, so the two
     * cannot be compared without a conversion.
     */
    private int enclosurePublicId;
    private String enclosurePublicImg;
    private String enclosurePublicLabe;
    private String enclosurePublicName;
    /**
     * Radius is stored unchecked; zero or negative values pass through the setter unchanged.
     */
    private int enclosurePublicRadius;
    private String enclosurePublicUserId;

    public String getEnclosurePublicUserId() {
        return enclosurePublicUserId;
    }

    public void setEnclosurePublicUserId(String enclosurePublicUserId) {
        this.enclosurePublicUserId = enclosurePublicUserId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setEnclosurePublicAccount(String enclosurePublicAccount) {
        this.enclosurePublicAccount = enclosurePublicAccount;
    }

    public String getEnclosurePublicAccount() {
        return enclosurePublicAccount;
    }

    public void setEnclosurePublicAdressName(String enclosurePublicAdressName) {
        this.enclosurePublicAdressName = enclosurePublicAdressName;
    }

    public String getEnclosurePublicAdressName() {
        return enclosurePublicAdressName;
    }

    public void setEnclosurePublicAttribute(int enclosurePublicAttribute) {
        this.enclosurePublicAttribute = enclosurePublicAttribute;
    }

    public int getEnclosurePublicAttribute() {
        return enclosurePublicAttribute;
    }

    public void setEnclosurePublicCoordinate(String enclosurePublicCoordinate) {
        this.enclosurePublicCoordinate = enclosurePublicCoordinate;
    }

    public String getEnclosurePublicCoordinate() {
        return enclosurePublicCoordinate;
    }

    public void setEnclosurePublicId(int enclosurePublicId) {
        this.enclosurePublicId = enclosurePublicId;
    }

    public int getEnclosurePublicId() {
        return enclosurePublicId;
    }

    public void setEnclosurePublicImg(String enclosurePublicImg) {
        this.enclosurePublicImg = enclosurePublicImg;
    }

    public String getEnclosurePublicImg() {
        return enclosurePublicImg;
    }

    public void setEnclosurePublicLabe(String enclosurePublicLabe) {
        this.enclosurePublicLabe = enclosurePublicLabe;
    }

    public String getEnclosurePublicLabe() {
        return enclosurePublicLabe;
    }

    public void setEnclosurePublicName(String enclosurePublicName) {
        this.enclosurePublicName = enclosurePublicName;
    }

    public String getEnclosurePublicName() {
        return enclosurePublicName;
    }

    public void setEnclosurePublicRadius(int enclosurePublicRadius) {
        this.enclosurePublicRadius = enclosurePublicRadius;
    }

    public int getEnclosurePublicRadius() {
        return enclosurePublicRadius;
    }
}
