/*
 * Gson-mapped wrapper whose timeWithSalah array becomes a list of TimeWithSalah entries. The list
 * is null when that key is missing.
 */
package amin.com.ahkam_e_islam.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalahTiming {

    @SerializedName("timeWithSalah")
    @Expose
    private List<TimeWithSalah> timeWithSalah = null;

    public List<TimeWithSalah> getTimeWithSalah() {
        return timeWithSalah;
    }

    public void setTimeWithSalah(List<TimeWithSalah> timeWithSalah) {
        this.timeWithSalah = timeWithSalah;
    }

}
