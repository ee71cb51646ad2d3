// Stand-in of the host (Minecraft 1.17.1 / Forge): the record of the files a data run wrote.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

public class HashCache
{
    private final Set<Path> written = new LinkedHashSet<>();

    /** putNew: remembers a file written in this run. */
    public void putNew(Path path)
    {
        written.add(path);
    }
}
