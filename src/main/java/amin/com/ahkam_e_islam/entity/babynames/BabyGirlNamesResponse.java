/*
 * Gson target for the girl names endpoint. The list is read from the key "baby girls name",
 * although the field and its accessors are named babyName.
 */
package amin.com.ahkam_e_islam.entity.babynames;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BabyGirlNamesResponse {

    @SerializedName("baby girls name")
    @Expose
    private List<BabyGirlName> babyName = null;

    public List<BabyGirlName> getBabyName() {
        return babyName;
    }

    public void setBabyName(List<BabyGirlName> babyName) {
        this.babyName = babyName;
    }

}
