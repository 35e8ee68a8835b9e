package cn.pedant.SweetAlert;

/**
 * Stand-in for the SweetAlert dialog library, which no registry here serves. The app only
 * declares fields of this type, so the class is all there is.
 */
public class SweetAlertDialog {
}
