/*
 * Holds one tasbih name in three forms, English, Hindi and Arabic, as independent mutable strings.
 * The only constructor leaves all three null, so each must be filled through its setter before it
 * is read.
 */
package amin.com.ahkam_e_islam.entity.tasbih;

public class TasbihNamesData {
    String tasbihNameEnglish;
    String tasbihNameHindi;
    String tasbihNameArabic;

    public TasbihNamesData() {
    }

    public String getTasbihNameEnglish() {
        return tasbihNameEnglish;
    }

    public void setTasbihNameEnglish(String tasbihNameEnglish) {
        this.tasbihNameEnglish = tasbihNameEnglish;
    }

    public String getTasbihNameHindi() {
        return tasbihNameHindi;
    }

    public void setTasbihNameHindi(String tasbihNameHindi) {
        this.tasbihNameHindi = tasbihNameHindi;
    }

    public String getTasbihNameArabic() {
        return tasbihNameArabic;
    }

    public void setTasbihNameArabic(String tasbihNameArabic) {
        this.tasbihNameArabic = tasbihNameArabic;
    }
}
