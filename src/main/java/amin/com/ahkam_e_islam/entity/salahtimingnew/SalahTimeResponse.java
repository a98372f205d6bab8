package amin.com.ahkam_e_islam.entity.salahtimingnew;

/**
 * Gson root of the salah time response.
 */
public class SalahTimeResponse {
}
