/*
 * Gson target for the boy names endpoint. The list comes from the key "baby boys name", spaces
 * included, and stays null if that key is absent.
 */
package amin.com.ahkam_e_islam.entity.babynames;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BabyBoyNamesResponse {

    @SerializedName("baby boys name")
    @Expose
    private List<BabyBoysName> babyBoysName = null;

    public List<BabyBoysName> getBabyBoysName() {
        return babyBoysName;
    }

    public void setBabyBoysName(List<BabyBoysName> babyBoysName) {
        this.babyBoysName = babyBoysName;
    }

}
