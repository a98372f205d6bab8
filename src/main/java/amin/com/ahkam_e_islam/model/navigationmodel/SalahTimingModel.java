package amin.com.ahkam_e_islam.model.navigationmodel;

/**
 * Model that SalahtimingPres holds.
 */
public class SalahTimingModel {
}
