/*
 * Implements the empty presenter interface and holds one SalahTimingModel field, which stays null
 * until something assigns it.
 */
package amin.com.ahkam_e_islam.presenter.navigationactivity;

import amin.com.ahkam_e_islam.model.navigationmodel.SalahTimingModel;

public class SalahtimingPres implements ISalahTimingPres {
    SalahTimingModel salahTimingModel;
}
