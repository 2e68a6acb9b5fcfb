/*
 * Builds the same ordinal-to-label table as RecipeSortSwitchMap, with the same writes in the same
 * order, but as a separate array. Each slot has its own try block, so a missing enum constant only
 * leaves that slot at 0. At least 16 RecipeSortFilter constants are needed, since index 15 is
 * written and only NoSuchFieldError is caught.
 */
package recipes.adapter;

import app.locale.RecipeSortFilter;

// Maps sort order ordinals to switch case labels.
public abstract class RecipeSortSwitchMapAlt {
    /**
     * Indexed by RecipeSortFilter ordinal. Labels start at 1, so an entry still 0 matches no case.
     */
    public static final int[] $SwitchMap$sorting$RecipeSortOrder;

    static {
        // Sized to the enum's constant count, so any constants past 16 keep label 0.
        int[] iArr = new int[RecipeSortFilter.values().length];
        try {
            // Touching FromHigherToLowerCalories is the only thing that can raise the caught
            // error. The slot index is hard-coded, not taken from that constant.
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[8] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[9] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[10] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[11] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[12] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[13] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            // Ordinal 15 gets label 15 and ordinal 14 gets 16, the reverse of the pattern ordinal
            // + 1 used for ordinals 0-13.
            iArr[15] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[14] = 16;
        } catch (NoSuchFieldError unused) {
        }
        // Published once, after every slot has been tried.
        $SwitchMap$sorting$RecipeSortOrder = iArr;
    }
}
