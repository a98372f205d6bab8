/*
 * Declares the Retrofit endpoints the app calls. Each method returns a Call that sends nothing
 * until it is executed or enqueued. The JSON body is then turned into the named response class by
 * the converter the Retrofit instance was built with.
 */
package amin.com.ahkam_e_islam.api;

import amin.com.ahkam_e_islam.entity.appsfamily.AppsFamilyResponse;
import amin.com.ahkam_e_islam.entity.babynames.BabyBoyNamesResponse;
import amin.com.ahkam_e_islam.entity.babynames.BabyGirlNamesResponse;
import amin.com.ahkam_e_islam.entity.fivepillars.FivePillarsResponse;
import amin.com.ahkam_e_islam.entity.namesallah.NamesAllah99POJO;
import amin.com.ahkam_e_islam.entity.salahtimingnew.SalahTimeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APISrviceInterface {
   /**
    * The path segment comes from cityName, so a cityName of "london" requests "london.json".
    * AppKey is sent as the key query parameter.
    */
   @GET("{cityName}.json")
    Call<SalahTimeResponse> SALAH_TIME_RESPONSE_CALL(@Path("cityName") String cityName, @Query("key") String AppKey);
    @GET("five_pillars.php")
    Call<FivePillarsResponse> FIVE_PILLARS_RESPONSE_CALL();
    @GET("baby_names_boy.php")
    Call<BabyBoyNamesResponse> BABY_BOYS_NAMES_RESPONSE_CALL();
    @GET("baby_names_girl.php")
    Call<BabyGirlNamesResponse> BABY_GIRLS_NAMES_RESPONSE_CALL();
    @GET("get_99_names_allah.php")
    Call<NamesAllah99POJO> NAMES_ALLAH_99_POJO_CALL();
     @GET("app_family_data.php")
    Call<AppsFamilyResponse> APPS_FAMILY_RESPONSE_CALL();
}
