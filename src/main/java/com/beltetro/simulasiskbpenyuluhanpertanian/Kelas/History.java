package com.beltetro.simulasiskbpenyuluhanpertanian.Kelas;

/**
 * One saved quiz attempt: the package name, the score and the date.
 */
public class History {

    private String namaPaket, skor, waktu;

    public History(String namaPaket, String skor, String waktu) {
        this.namaPaket = namaPaket;
        this.skor = skor;
        this.waktu = waktu;
    }

    public String getNamaPaket() {
        return namaPaket;
    }

    public String getSkor() {
        return skor;
    }

    public String getWaktu() {
        return waktu;
    }
}
