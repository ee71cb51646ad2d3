// Stand-in of the host (Minecraft 1.17.1 / Forge): writes one language file, assets/<modid>/lang/<locale>.json.
package net.minecraftforge.common.data;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.HashCache;

public abstract class LanguageProvider implements DataProvider
{
    private final Map<String, String> data = new TreeMap<>();
    private final DataGenerator gen;
    private final String modid;
    private final String locale;

    public LanguageProvider(DataGenerator gen, String modid, String locale)
    {
        this.gen = gen;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    @Override
    public void run(HashCache cache) throws IOException
    {
        addTranslations();
        if (!data.isEmpty())
        {
            DataProvider.save(cache, data, gen.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json"));
        }
    }

    @Override
    public String getName()
    {
        return "Languages: " + locale;
    }

    public void add(String key, String value)
    {
        if (data.put(key, value) != null)
        {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }
}
