/*
 * Gson target for the app family endpoint. Its list is read from the key "result is ", trailing
 * space included, so the JSON key must match exactly.
 */
package amin.com.ahkam_e_islam.entity.appsfamily;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppsFamilyResponse {

    @SerializedName("result is ")
    @Expose
    private List<ResultIs> resultIs = null;

    public List<ResultIs> getResultIs() {
        return resultIs;
    }

    public void setResultIs(List<ResultIs> resultIs) {
        this.resultIs = resultIs;
    }

}
