package nl.zenrivex.inliteapp.utils;

/**
 * Argument keys shared by fragments and the code that creates them.
 */
public class Attributes {

    /**
     * The fragment argument representing the section number for a fragment.
     */
    public static final String ARG_SECTION_NUMBER = "section_number";
}
