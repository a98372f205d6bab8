/*
 * One pillar record from the five pillars endpoint. Its SerializedName annotations map the
 * snake_case JSON keys for ID, heading and description onto camelCase String fields.
 */
package amin.com.ahkam_e_islam.entity.fivepillars;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FivePillarsOfIslam {

    /**
     * The JSON key is set by this annotation, not by the field name. Renaming the Java field keeps
     * parsing intact, but editing the annotation value stops the field from filling. Expose only
     * has an effect when Gson is built to exclude unexposed fields.
     */
    @SerializedName("islam_pillar_id")
    @Expose
    private String islamPillarId;
    @SerializedName("islam_pillar_heading")
    @Expose
    private String islamPillarHeading;
    @SerializedName("islam_pillar_description")
    @Expose
    private String islamPillarDescription;

    public String getIslamPillarId() {
        return islamPillarId;
    }

    public void setIslamPillarId(String islamPillarId) {
        this.islamPillarId = islamPillarId;
    }

    public String getIslamPillarHeading() {
        return islamPillarHeading;
    }

    public void setIslamPillarHeading(String islamPillarHeading) {
        this.islamPillarHeading = islamPillarHeading;
    }

    public String getIslamPillarDescription() {
        return islamPillarDescription;
    }

    public void setIslamPillarDescription(String islamPillarDescription) {
        this.islamPillarDescription = islamPillarDescription;
    }

}
