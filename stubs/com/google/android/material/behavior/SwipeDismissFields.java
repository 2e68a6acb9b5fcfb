// Reads the swipe direction of Material's SwipeDismissBehavior (its package-private swipeDirection
// field: SWIPE_DIRECTION_START_TO_END, END_TO_START or ANY), which its dismiss action reads.
package com.google.android.material.behavior;

public final class SwipeDismissFields {
    private SwipeDismissFields() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
