/*
 * Builds a static table once, at class initialization, from the ordinals of RecipeSortFilter to
 * the labels 1 through 16. Each slot is written in its own try block, so a missing enum constant
 * leaves only that slot at 0. The enum must have at least 16 constants, because index 15 is
 * written, and only NoSuchFieldError is caught.
 */
package recipes.adapter;

import app.locale.RecipeSortFilter;

// Maps sort order ordinals to switch case labels.
public abstract class RecipeSortSwitchMap {
    /**
     * Indexed by RecipeSortFilter ordinal, each entry is a case label. Labels start at 1, so an
     * entry left at 0 matches no case.
     */
    public static final int[] $SwitchMap$sorting$RecipeSortOrder;

    static {
        // The array has one slot per enum constant, so more than 16 constants leave the extra
        // slots at 0.
        int[] iArr = new int[RecipeSortFilter.values().length];
        try {
            // Each block reads the same constant, FromHigherToLowerCalories, only so that it can
            // fail. The index written is a fixed number, not that constant's ordinal.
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
            // Indices 15 and 14 are crossed: ordinal 15 gets label 15 and ordinal 14 gets label
            // 16, while ordinals 0-13 get their ordinal plus 1.
            iArr[15] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RecipeSortFilter order = RecipeSortFilter.FromHigherToLowerCalories;
            iArr[14] = 16;
        } catch (NoSuchFieldError unused) {
        }
        // The field is assigned only after every slot has been tried, so readers never see a
        // partly filled array through it.
        $SwitchMap$sorting$RecipeSortOrder = iArr;
    }
}
