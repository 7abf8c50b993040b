package com.alrorel.utils;

public final class BackStackUtils {
    public static void popToFirstEntry(androidx.appcompat.app.e_2 activity) {
        androidx.fragment.app.i_2 fragmentManager = activity.o();
        // Nothing happens unless fragmentManager.b() exceeds 1.
        if (fragmentManager.b() > 1) {
            fragmentManager.b(fragmentManager.b(1).a(), 1);
        }
    }
}
