/*
 * Gson target for the five pillars endpoint. The list is read from the key "five pillars of
 * islam", and nothing here limits it to five entries.
 */
package amin.com.ahkam_e_islam.entity.fivepillars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FivePillarsResponse {

    @SerializedName("five pillars of islam")
    @Expose
    private List<FivePillarsOfIslam> fivePillarsOfIslam = null;

    public List<FivePillarsOfIslam> getFivePillarsOfIslam() {
        return fivePillarsOfIslam;
    }

    public void setFivePillarsOfIslam(List<FivePillarsOfIslam> fivePillarsOfIslam) {
        this.fivePillarsOfIslam = fivePillarsOfIslam;
    }

}
