package amin.com.ahkam_e_islam.entity;

/**
 * One entry of the "masjidData" array.
 */
public class MasjidDatum {
}
