/*
 * Holds one question row as read by DBAdapter.getAllSoal and is not changed after construction.
 */
package com.beltetro.simulasiskbpenyuluhanpertanian.Kelas;

/**
 * One question of a package table: the question, its four options and the right letter (A-D).
 */
public class Quiz {

    private String soal, jawaban_a, jawaban_b, jawaban_c, jawaban_d, jawaban_benar;

    /**
     * The argument order must match SOAL_COLUMNS, because getAllSoal passes cursor columns by
     * position; jawaban_benar is kept exactly as seeded.
     */
    public Quiz(String soal, String jawaban_a, String jawaban_b, String jawaban_c, String jawaban_d,
                String jawaban_benar) {
        this.soal = soal;
        this.jawaban_a = jawaban_a;
        this.jawaban_b = jawaban_b;
        this.jawaban_c = jawaban_c;
        this.jawaban_d = jawaban_d;
        this.jawaban_benar = jawaban_benar;
    }

    public String getSoal() {
        return soal;
    }

    public String getJawaban_a() {
        return jawaban_a;
    }

    public String getJawaban_b() {
        return jawaban_b;
    }

    public String getJawaban_c() {
        return jawaban_c;
    }

    public String getJawaban_d() {
        return jawaban_d;
    }

    public String getJawaban_benar() {
        return jawaban_benar;
    }
}
