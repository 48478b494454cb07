/*
 * Maps two-letter country codes to one coordinate pair per country; the map is built once when the
 * class loads and is read-only afterwards. Lookups are exact, case-sensitive matches on HashMap
 * keys, so a lower-case or unlisted code gives null from get and callers need their own fallback.
 * The first number of each pair is the latitude and the second the longitude, in decimal degrees:
 * the southern countries AU, NZ and ZA have negative first values.
 */
package nl.zenrivex.inliteapp.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nl.zenrivex.inliteapp.domain.model.LatLng;

/**
 * ISO 3166-1 alpha-2 country codes with the country's geographic centre, the fallback location
 * when no location fix is available.
 */
public class CountryCodes {

    /**
     * Read-only view: put or remove on it throws UnsupportedOperationException, so entries can
     * only change here in the static block.
     */
    public static final Map<String, LatLng> COUNTRY_ISOS;

    static {
        // Filled through a local map and wrapped only after the last put, so the public field
        // never shows a half-built table.
        Map<String, LatLng> map = new HashMap<>();
        // Entries are listed alphabetically for reading only; HashMap iteration does not keep that
        // order.
        map.put("AD", new LatLng(42.546245, 1.601554));
        map.put("AL", new LatLng(41.153332, 20.168331));
        map.put("AT", new LatLng(47.516231, 14.550072));
        map.put("AU", new LatLng(-25.274398, 133.775136));
        map.put("BA", new LatLng(43.915886, 17.679076));
        map.put("BE", new LatLng(50.503887, 4.469936));
        map.put("BG", new LatLng(42.733883, 25.48583));
        map.put("BY", new LatLng(53.709807, 27.953389));
        map.put("CA", new LatLng(56.130366, -106.346771));
        map.put("CH", new LatLng(46.818188, 8.227512));
        map.put("CY", new LatLng(35.126413, 33.429859));
        map.put("CZ", new LatLng(49.817492, 15.472962));
        map.put("DE", new LatLng(51.165691, 10.451526));
        map.put("DK", new LatLng(56.26392, 9.501785));
        map.put("EE", new LatLng(58.595272, 25.013607));
        map.put("ES", new LatLng(40.463667, -3.74922));
        map.put("FI", new LatLng(61.92411, 25.748151));
        map.put("FO", new LatLng(61.892635, -6.911806));
        map.put("FR", new LatLng(46.227638, 2.213749));
        map.put("GB", new LatLng(55.378051, -3.435973));
        map.put("GI", new LatLng(36.137741, -5.345374));
        map.put("GR", new LatLng(39.074208, 21.824312));
        map.put("HR", new LatLng(45.1, 15.2));
        map.put("HU", new LatLng(47.162494, 19.503304));
        map.put("IE", new LatLng(53.41291, -8.24389));
        map.put("IS", new LatLng(64.963051, -19.020835));
        map.put("IT", new LatLng(41.87194, 12.56738));
        map.put("LI", new LatLng(47.166, 9.555373));
        map.put("LT", new LatLng(55.169438, 23.881275));
        map.put("LU", new LatLng(49.815273, 6.129583));
        map.put("LV", new LatLng(56.879635, 24.603189));
        map.put("MC", new LatLng(43.750298, 7.412841));
        map.put("MD", new LatLng(47.411631, 28.369885));
        map.put("ME", new LatLng(42.708678, 19.37439));
        map.put("MK", new LatLng(41.608635, 21.745275));
        map.put("MT", new LatLng(35.937496, 14.375416));
        map.put("NL", new LatLng(52.132633, 5.291266));
        map.put("NO", new LatLng(60.472024, 8.468946));
        map.put("NZ", new LatLng(-40.900557, 174.885971));
        map.put("PL", new LatLng(51.919438, 19.145136));
        map.put("PT", new LatLng(39.399872, -8.224454));
        map.put("RO", new LatLng(45.943161, 24.96676));
        map.put("RS", new LatLng(44.016521, 21.005859));
        map.put("RU", new LatLng(61.52401, 105.318756));
        map.put("SE", new LatLng(60.128161, 18.643501));
        map.put("SI", new LatLng(46.151241, 14.995463));
        map.put("SK", new LatLng(48.669026, 19.699024));
        map.put("SM", new LatLng(43.94236, 12.457777));
        map.put("TR", new LatLng(38.963745, 35.243322));
        map.put("UA", new LatLng(48.379433, 31.16558));
        map.put("US", new LatLng(37.09024, -95.712891));
        map.put("VA", new LatLng(41.902916, 12.453389));
        map.put("XK", new LatLng(42.602636, 20.902977));
        map.put("ZA", new LatLng(-30.559482, 22.937506));
        // The 54 codes are all distinct, so no put overwrites an earlier one and the map holds 54
        // entries.
        COUNTRY_ISOS = Collections.unmodifiableMap(map);
    }
}
