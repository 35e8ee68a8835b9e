package com.beltetro.simulasiskbpenyuluhanpertanian.Kelas;

/**
 * A question package of master_soal: its name and the table that holds its questions.
 */
public class MasterSoal {

    private String nama_paket, nama_tabel;

    public MasterSoal(String nama_paket, String nama_tabel) {
        this.nama_paket = nama_paket;
        this.nama_tabel = nama_tabel;
    }

    public String getNama_paket() {
        return nama_paket;
    }

    public String getNama_tabel() {
        return nama_tabel;
    }
}
