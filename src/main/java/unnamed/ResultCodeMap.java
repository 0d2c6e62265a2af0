/*
 * Builds ordinalMap, sized to a clone of AppUtils.O, with the fixed values 1 to 7 at indexes 3, 4,
 * 2, 5, 6, 0 and 1; every other slot stays 0.
 */
package unnamed;

public abstract class ResultCodeMap 
{
public static final int[] ordinalMap;
    
    static {
        // The array needs at least seven slots; a shorter AppUtils.O makes an index throw
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not handle.
        ordinalMap = new int[((int[])AppUtils.O.clone()).length];
        try {
            // For example, ordinalMap[3] becomes 1 and ordinalMap[0] becomes 6.
            ResultCodeMap.ordinalMap[3] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            ResultCodeMap.ordinalMap[4] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            ResultCodeMap.ordinalMap[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            ResultCodeMap.ordinalMap[5] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            ResultCodeMap.ordinalMap[6] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            ResultCodeMap.ordinalMap[0] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            ResultCodeMap.ordinalMap[1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
