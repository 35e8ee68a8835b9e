package com.beltetro.simulasiskbpenyuluhanpertanian.Kelas;

import java.util.List;

/**
 * The last quiz, kept for the answer key: the package name and its questions in the order shown.
 */
public class SharedVariable {

    public static String activePaketSoal;
    public static List<Quiz> lastActiveQuiz;
}
