/*
 * Gson-mapped wrapper whose masjidData array becomes a list of MasjidDatum. The list stays null
 * when the key is absent from the JSON.
 */
package amin.com.ahkam_e_islam.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasjidDataJson {

    @SerializedName("masjidData")
    @Expose
    private List<MasjidDatum> masjidData = null;

    public List<MasjidDatum> getMasjidData() {
        return masjidData;
    }

    public void setMasjidData(List<MasjidDatum> masjidData) {
        this.masjidData = masjidData;
    }

}
