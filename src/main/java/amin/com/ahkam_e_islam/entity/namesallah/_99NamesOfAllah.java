/*
 * One name record from the names endpoint, with an ID, the Arabic and English forms, and a short
 * and a detailed meaning. Each value is mapped as a String from its snake_case JSON key.
 */
package amin.com.ahkam_e_islam.entity.namesallah;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class name begins with an underscore because a Java identifier cannot start with the digit
 * 9.
 */
public class _99NamesOfAllah {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("short_meaning")
    @Expose
    private String shortMeaning;
    /**
     * Stored as an ordinary Java String, so Arabic script is kept as the Unicode text decoded from
     * the response.
     */
    @SerializedName("arabic_name")
    @Expose
    private String arabicName;
    @SerializedName("english_name")
    @Expose
    private String englishName;
    /**
     * The short and detailed meanings are separate keys; neither field is derived from the other.
     */
    @SerializedName("detail_meaning")
    @Expose
    private String detailMeaning;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortMeaning() {
        return shortMeaning;
    }

    public void setShortMeaning(String shortMeaning) {
        this.shortMeaning = shortMeaning;
    }

    public String getArabicName() {
        return arabicName;
    }

    public void setArabicName(String arabicName) {
        this.arabicName = arabicName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getDetailMeaning() {
        return detailMeaning;
    }

    public void setDetailMeaning(String detailMeaning) {
        this.detailMeaning = detailMeaning;
    }

}
