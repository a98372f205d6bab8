/*
 * One girl name record mapped from JSON, holding its ID, the name and its meaning, all kept as
 * strings.
 */
package amin.com.ahkam_e_islam.entity.babynames;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BabyGirlName {

    /**
     * As with the boy record, the ID stays a String. Compared as text, "12" comes before "2", so
     * numeric ordering needs a conversion.
     */
    @SerializedName("girl_name_id")
    @Expose
    private String girlNameId;
    @SerializedName("girl_name")
    @Expose
    private String girlName;
    @SerializedName("girl_name_meaning")
    @Expose
    private String girlNameMeaning;

    public String getGirlNameId() {
        return girlNameId;
    }

    public void setGirlNameId(String girlNameId) {
        this.girlNameId = girlNameId;
    }

    public String getGirlName() {
        return girlName;
    }

    public void setGirlName(String girlName) {
        this.girlName = girlName;
    }

    public String getGirlNameMeaning() {
        return girlNameMeaning;
    }

    public void setGirlNameMeaning(String girlNameMeaning) {
        this.girlNameMeaning = girlNameMeaning;
    }

}
