// Stand-in of the host (Minecraft 1.17.1 / Forge): one producer of generated files.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

public interface DataProvider
{
    void run(HashCache cache) throws IOException;

    String getName();

    /** Writes a JSON value (Map, List, String, Number or Boolean) pretty printed, as the game's Gson does. */
    static void save(HashCache cache, Object json, Path path) throws IOException
    {
        // Always rewrites the file here; the game skips the write when the content's hash matches
        // the cache and the file already exists.
        StringBuilder out = new StringBuilder();
        write(out, json, "");
        Files.createDirectories(path.getParent());
        Files.writeString(path, out, StandardCharsets.UTF_8);
        cache.putNew(path);
    }

    private static void write(StringBuilder out, Object json, String indent)
    {
        if (json instanceof Map<?, ?> map)
        {
            out.append('{');
            String sep = "\n";
            for (Map.Entry<?, ?> entry : map.entrySet())
            {
                out.append(sep).append(indent).append("  ");
                write(out, String.valueOf(entry.getKey()), "");
                out.append(": ");
                write(out, entry.getValue(), indent + "  ");
                sep = ",\n";
            }
            out.append(map.isEmpty() ? "}" : "\n" + indent + "}");
        }
        else if (json instanceof List<?> list)
        {
            out.append('[');
            String sep = "\n";
            for (Object element : list)
            {
                out.append(sep).append(indent).append("  ");
                write(out, element, indent + "  ");
                sep = ",\n";
            }
            out.append(list.isEmpty() ? "]" : "\n" + indent + "]");
        }
        else if (json instanceof String text)
        {
            out.append('"');
            for (char c : text.toCharArray())
            {
                int escape = "\"\\\t\b\n\r\f".indexOf(c);
                if (escape >= 0)
                {
                    out.append('\\').append("\"\\tbnrf".charAt(escape));
                }
                else if (c < 0x20 || c == '\u2028' || c == '\u2029')
                {
                    out.append(String.format("\\u%04x", (int) c));
                }
                else
                {
                    out.append(c);
                }
            }
            out.append('"');
        }
        else
        {
            out.append(json);
        }
    }
}
