/*
 * Declares an empty package-private interface for the salah timing presenter.
 */
package amin.com.ahkam_e_islam.presenter.navigationactivity;

interface ISalahTimingPres {
}
