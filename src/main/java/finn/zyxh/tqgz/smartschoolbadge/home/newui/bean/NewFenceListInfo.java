/*
 * Holds one enclosure record as plain fields, with a no-argument constructor, two constructors
 * that fill the fields, and a getter and setter for each field. Nothing is validated or converted:
 * setters store the value as given and getters hand it back. Strings such as the coordinate and
 * the start and end times therefore stay in whatever text form the caller supplied. The class
 * implements Serializable, so Java serialization can write out an instance whole, every field
 * included.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.newui.bean;

import java.io.Serializable;

public class NewFenceListInfo implements Serializable {
    /**
     * Ints default to 0 and strings to null until set, so an instance from the no-argument
     * constructor reports 0 for every numeric field and null for every string field.
     */
    private int enclosureAttribute;
    /**
     * The coordinate is kept as a single string and never parsed here, so its format is fixed only
     * by whoever fills it.
     */
    private String enclosureCoordinate;
    private String enclosureEndTime;
    private int enclosureId;
    private String enclosureLabe;
    private String enclosureName;
    /**
     * Radius is a whole number with no range check; zero or negative values are stored unchanged.
     */
    private int enclosureRadius;
    private String enclosureStarTime;
    private int enclosureState;
    /**
     * enclosureType is set only by the ten-argument constructor or by its setter.
     */
    private int enclosureType;

    public NewFenceListInfo() {
    }

    /**
     * Sets every field except enclosureType, which keeps its default of 0. Code that reads the
     * type from an object built this way sees 0 unless setEnclosureType is called afterwards.
     */
    public NewFenceListInfo(int enclosureAttribute, String enclosureCoordinate, String enclosureEndTime, int enclosureId, String enclosureLabe, String enclosureName, int enclosureRadius, String enclosureStarTime, int enclosureState) {
        this.enclosureAttribute = enclosureAttribute;
        this.enclosureCoordinate = enclosureCoordinate;
        this.enclosureEndTime = enclosureEndTime;
        this.enclosureId = enclosureId;
        this.enclosureLabe = enclosureLabe;
        this.enclosureName = enclosureName;
        this.enclosureRadius = enclosureRadius;
        this.enclosureStarTime = enclosureStarTime;
        this.enclosureState = enclosureState;
    }

    /**
     * Takes the same arguments in the same order as the nine-argument form, with enclosureType
     * added last, so a caller can switch between the two by appending one argument.
     */
    public NewFenceListInfo(int enclosureAttribute, String enclosureCoordinate, String enclosureEndTime, int enclosureId, String enclosureLabe, String enclosureName, int enclosureRadius, String enclosureStarTime, int enclosureState, int enclosureType) {
        this.enclosureAttribute = enclosureAttribute;
        this.enclosureCoordinate = enclosureCoordinate;
        this.enclosureEndTime = enclosureEndTime;
        this.enclosureId = enclosureId;
        this.enclosureLabe = enclosureLabe;
        this.enclosureName = enclosureName;
        this.enclosureRadius = enclosureRadius;
        this.enclosureStarTime = enclosureStarTime;
        this.enclosureState = enclosureState;
        this.enclosureType = enclosureType;
    }

    public int getEnclosureType() {
        return enclosureType;
    }

    public void setEnclosureType(int enclosureType) {
        this.enclosureType = enclosureType;
    }

    public void setEnclosureAttribute(int enclosureAttribute) {
        this.enclosureAttribute = enclosureAttribute;
    }

    public int getEnclosureAttribute() {
        return enclosureAttribute;
    }

    public void setEnclosureCoordinate(String enclosureCoordinate) {
        this.enclosureCoordinate = enclosureCoordinate;
    }

    public String getEnclosureCoordinate() {
        return enclosureCoordinate;
    }

    public void setEnclosureEndTime(String enclosureEndTime) {
        this.enclosureEndTime = enclosureEndTime;
    }

    public String getEnclosureEndTime() {
        return enclosureEndTime;
    }

    public void setEnclosureId(int enclosureId) {
        this.enclosureId = enclosureId;
    }

    public int getEnclosureId() {
        return enclosureId;
    }

    public void setEnclosureLabe(String enclosureLabe) {
        this.enclosureLabe = enclosureLabe;
    }

    public String getEnclosureLabe() {
        return enclosureLabe;
    }

    public void setEnclosureName(String enclosureName) {
        this.enclosureName = enclosureName;
    }

    public String getEnclosureName() {
        return enclosureName;
    }

    public void setEnclosureRadius(int enclosureRadius) {
        this.enclosureRadius = enclosureRadius;
    }

    public int getEnclosureRadius() {
        return enclosureRadius;
    }

    public void setEnclosureStarTime(String enclosureStarTime) {
        this.enclosureStarTime = enclosureStarTime;
    }

    public String getEnclosureStarTime() {
        return enclosureStarTime;
    }

    public void setEnclosureState(int enclosureState) {
        this.enclosureState = enclosureState;
    }

    public int getEnclosureState() {
        return enclosureState;
    }
}
