/*
 * Shared integer code for the add-routine flow, value 10.
 */
package nl.zenrivex.inliteapp.utils;

public class ResultCodes {

    public static final int ADD_ROUTINE = 10;
}
