/*
 * Maps a numeric product id to a product category: ids 1, 3 and 6 all give SMART_HUB, and any id
 * not listed, including negative ones, gives UNKNOWN.
 */
package nl.zenrivex.inliteapp.domain.model;

public enum ProductType {
    SMART_HUB,
    SMART_MOVE,
    SMART_EXTENDER,
    SMART_LIGHT,
    SMART_BRIDGE,
    UNKNOWN;

    public static ProductType forProductId(int productId) {
        switch (productId) {
            case 1:
            case 3:
            case 6:
                return SMART_HUB;

            case 2:
                return SMART_MOVE;

            case 5:
                return SMART_EXTENDER;

            case 22:
                return SMART_LIGHT;

            case 23:
                return SMART_BRIDGE;

            default:
                return UNKNOWN;
        }
    }
}
