package com.beltetro.simulasiskbpenyuluhanpertanian.Kelas;

/**
 * A document of the "premium" collection. The fields are named like the document's keys, which
 * toObject fills.
 */
public class PremiumUser {

    private String whatsapp, password;
    private boolean is_active;

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getPassword() {
        return password;
    }

    public boolean getIsActive() {
        return is_active;
    }
}
