/*
 * Declares a package-private contract with one void method taking latitude, longitude and time as
 * longs.
 */
package amin.com.ahkam_e_islam.model.navigationmodel;

interface ISalahTimingModel {
    public void getSalahTiming(long latitude, long longitude, long time);

}
