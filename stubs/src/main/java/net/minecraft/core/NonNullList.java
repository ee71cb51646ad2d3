// Stand-in of the host (Minecraft 1.17.1 / Forge): a list that holds no nulls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Nulls are not rejected here.
 */
public class NonNullList<E> extends ArrayList<E>
{
    public static <E> NonNullList<E> create()
    {
        return new NonNullList<>();
    }

    /** withSize: n copies of the fill value. */
    public static <E> NonNullList<E> m_122780_(int size, E fill)
    {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Collections.nCopies(size, fill));
        return list;
    }
}
