/*
 * Lists the selectable area icons, each pairing a normal drawable with a white variant. forIndex
 * turns a stored position back into a constant by its ordinal, which is the number
 * IconsRow.getIconId produces.
 */
package nl.zenrivex.inliteapp.domain.model;

import nl.zenrivex.inliteapp.R;

public enum Icon {
    BBQ(R.drawable.bbq, R.drawable.bbq_white),
    TREES(R.drawable.bomen, R.drawable.bomen_white),
    HOUSE(R.drawable.huis, R.drawable.huis_white),
    TERRACE(R.drawable.terras, R.drawable.terras_white),
    HEDGE(R.drawable.haag, R.drawable.haag_white),
    PATH(R.drawable.pad, R.drawable.pad_white),
    PORCH(R.drawable.veranda, R.drawable.veranda_white),
    SWIMMING_POOL(R.drawable.zwembad, R.drawable.zwembad_white),
    LAKE(R.drawable.vijver, R.drawable.vijver_white),
    STAIR(R.drawable.trap, R.drawable.trap_white),
    LOUNGE(R.drawable.lounge, R.drawable.lounge_white),
    LAWN(R.drawable.grasveld, R.drawable.grasveld_white),
    GARAGE(R.drawable.garage, R.drawable.garage_white),
    TREE_BUSH(R.drawable.bomen_struiken, R.drawable.bomen_struiken_white),
    PLANTS(R.drawable.beplanting, R.drawable.beplanting_white),
    DRIVEWAY(R.drawable.oprit, R.drawable.oprit_white),
    FENCE(R.drawable.schutting_muur, R.drawable.schutting_muur_white),
    LIGHT(R.drawable.light_bulb_light_zone, R.drawable.light_bulb_light_zone_white);

    /**
     * values() returns a fresh array on each call, so it is cached once for forIndex.
     */
    private static final Icon[] ICONS = Icon.values();

    private final int resource;
    private final int whiteResource;

    Icon(int resource, int whiteResource) {
        this.resource = resource;
        this.whiteResource = whiteResource;
    }

    /**
     * Any index outside 0..17, negative ones included, falls back to LIGHT. Since the lookup goes
     * by declaration order, reordering the constants changes which icon an index yields.
     */
    public static Icon forIndex(int index) {
        try {
            return ICONS[index];
        } catch (ArrayIndexOutOfBoundsException e) {
            return LIGHT;
        }
    }

    public int getResource() {
        return resource;
    }

    public int getWhiteResource() {
        return whiteResource;
    }

}
