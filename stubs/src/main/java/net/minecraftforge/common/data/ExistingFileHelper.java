// Stand-in of the host (Minecraft 1.17.1 / Forge): tells data providers which resource files already exist; not checked here.
package net.minecraftforge.common.data;

import java.io.File;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Set;

import javax.annotation.Nullable;

public class ExistingFileHelper
{
    public ExistingFileHelper(Collection<Path> existingPacks, Set<String> existingMods, boolean enable, @Nullable String assetIndex, @Nullable File assetsDir)
    {
    }
}
