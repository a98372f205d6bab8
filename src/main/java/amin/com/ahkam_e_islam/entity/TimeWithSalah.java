/*
 * One entry of a salah timing list. Each JSON key is copied as text into a String field, and Gson
 * does no time parsing, so time keeps whatever format the response uses.
 */
package amin.com.ahkam_e_islam.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeWithSalah {

    @SerializedName("salah")
    @Expose
    private String salah;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Filled only from a key spelled exactly "yyalah"; any other spelling leaves this field null.
     */
    @SerializedName("yyalah")
    @Expose
    private String yyalah;

    public String getSalah() {
        return salah;
    }

    public void setSalah(String salah) {
        this.salah = salah;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getYyalah() {
        return yyalah;
    }

    public void setYyalah(String yyalah) {
        this.yyalah = yyalah;
    }

}
