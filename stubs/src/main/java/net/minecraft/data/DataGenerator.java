// Stand-in of the host (Minecraft 1.17.1 / Forge): runs the data providers into one output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DataGenerator
{
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder, Collection<Path> inputFolders)
    {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder()
    {
        return outputFolder;
    }

    /** addProvider */
    public void m_123914_(DataProvider provider)
    {
        providers.add(provider);
    }

    public void run() throws IOException
    {
        // Unlike the game, stale generated files are never purged after the run.
        HashCache cache = new HashCache();
        for (DataProvider provider : providers)
        {
            provider.run(cache);
        }
    }
}
