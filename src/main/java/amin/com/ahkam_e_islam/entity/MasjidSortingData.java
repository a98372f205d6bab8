/*
 * Holds one masjid's name, ID, coordinates, address, distance and salah times. Unlike the parsed
 * entity classes, it carries no Gson annotations. Its accessors only read and write public fields,
 * so callers may set the fields directly or go through the getters and setters.
 */
package amin.com.ahkam_e_islam.entity;

import java.util.List;

public class MasjidSortingData {

/**
 * Every field here is a String, including latitude, longitude and distance, so any arithmetic or
 * sorting by number needs the caller to parse them first. A null means the field was never set.
 */
public String masjidName;
public String masjidID;
public String masjidLatitude;
public String masjidLongitude;
public String masjidAddress;
public String masjidDistance;
/**
 * Uses the same TimeWithSalah element type that SalahTiming parses, so a parsed timing list can be
 * assigned here without conversion.
 */
public List<TimeWithSalah> timeWithSalahList;

    public String getMasjidName() {
        return masjidName;
    }

    public void setMasjidName(String masjidName) {
        this.masjidName = masjidName;
    }

    public String getMasjidID() {
        return masjidID;
    }

    public void setMasjidID(String masjidID) {
        this.masjidID = masjidID;
    }

    public String getMasjidLatitude() {
        return masjidLatitude;
    }

    public void setMasjidLatitude(String masjidLatitude) {
        this.masjidLatitude = masjidLatitude;
    }

    public String getMasjidLongitude() {
        return masjidLongitude;
    }

    public void setMasjidLongitude(String masjidLongitude) {
        this.masjidLongitude = masjidLongitude;
    }

    public String getMasjidAddress() {
        return masjidAddress;
    }

    public void setMasjidAddress(String masjidAddress) {
        this.masjidAddress = masjidAddress;
    }

    public String getMasjidDistance() {
        return masjidDistance;
    }

    public void setMasjidDistance(String masjidDistance) {
        this.masjidDistance = masjidDistance;
    }

    public List<TimeWithSalah> getTimeWithSalahList() {
        return timeWithSalahList;
    }

    public void setTimeWithSalahList(List<TimeWithSalah> timeWithSalahList) {
        this.timeWithSalahList = timeWithSalahList;
    }
}
