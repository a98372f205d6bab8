/*
 * Gson target for the names endpoint. The JSON key "99_names_of_allah" starts with a digit, which
 * a Java identifier cannot do, so the field carries a leading underscore.
 */
package amin.com.ahkam_e_islam.entity.namesallah;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NamesAllah99POJO {

    @SerializedName("99_names_of_allah")
    @Expose
    private List<_99NamesOfAllah> _99NamesOfAllah = null;

    public List<_99NamesOfAllah> get99NamesOfAllah() {
        return _99NamesOfAllah;
    }

    public void set99NamesOfAllah(List<_99NamesOfAllah> _99NamesOfAllah) {
        this._99NamesOfAllah = _99NamesOfAllah;
    }

}
