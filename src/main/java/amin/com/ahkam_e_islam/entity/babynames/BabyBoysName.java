/*
 * One boy name record mapped from JSON, holding its ID, the name and its meaning, all kept as
 * strings.
 */
package amin.com.ahkam_e_islam.entity.babynames;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BabyBoysName {

    /**
     * The ID is stored as a String, so comparing IDs is textual: "10" sorts before "9" unless the
     * caller converts them to numbers first.
     */
    @SerializedName("boy_name_id")
    @Expose
    private String boyNameId;
    @SerializedName("boy_name")
    @Expose
    private String boyName;
    @SerializedName("boy_name_meaning")
    @Expose
    private String boyNameMeaning;

    public String getBoyNameId() {
        return boyNameId;
    }

    public void setBoyNameId(String boyNameId) {
        this.boyNameId = boyNameId;
    }

    public String getBoyName() {
        return boyName;
    }

    public void setBoyName(String boyName) {
        this.boyName = boyName;
    }

    public String getBoyNameMeaning() {
        return boyNameMeaning;
    }

    public void setBoyNameMeaning(String boyNameMeaning) {
        this.boyNameMeaning = boyNameMeaning;
    }

}
