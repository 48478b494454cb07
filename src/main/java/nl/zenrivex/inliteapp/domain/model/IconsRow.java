/*
 * Holds three icons with their display names as one row, exposing each pair through getters and by
 * position via getIconId.
 */
package nl.zenrivex.inliteapp.domain.model;

public class IconsRow {

    private final Icon idIconOne;
    private final Icon idIconTwo;
    private final Icon idIconThree;
    private final String nameIconOne;
    private final String nameIconTwo;
    private final String nameIconThree;

    public IconsRow(Icon idIconOne, String nameIconOne, Icon idIconTwo, String nameIconTwo, Icon idIconThree, String nameIconThree) {
        this.idIconOne = idIconOne;
        this.nameIconOne = nameIconOne;

        this.idIconTwo = idIconTwo;
        this.nameIconTwo = nameIconTwo;

        this.idIconThree = idIconThree;
        this.nameIconThree = nameIconThree;
    }

    public String getNameIconOne() {
        return nameIconOne;
    }

    public String getNameIconTwo() {
        return nameIconTwo;
    }

    public String getNameIconThree() {
        return nameIconThree;
    }

    public Icon getIdIconOne() {
        return idIconOne;
    }

    public Icon getIdIconTwo() {
        return idIconTwo;
    }

    public Icon getIdIconThree() {
        return idIconThree;
    }

    /**
     * Returns the icon's ordinal, which Icon.forIndex maps back to the icon. Location 0 selects
     * the first icon and 1 the second; any other value, such as 2 or -1, selects the third.
     */
    public int getIconId(int itemLocation) {

        if (itemLocation == 0) {
            return this.idIconOne.ordinal();
        } else if (itemLocation == 1) {
            return this.idIconTwo.ordinal();
        } else {
            return this.idIconThree.ordinal();
        }
    }
}
