package renmelio.ava.events.data;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import host.ExampleHost;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The example's data run: language files, block states and recipes. */
class DataTest
{
	static final String STR = "\"((?:[^\"\\\\]++|\\\\.)*+)\"";

	/** A flat JSON object of strings, or an assertion failure. */
	static Map<String, String> lang(Path file) throws Exception
	{
		String json = Files.readString(file).trim();
		Map<String, String> map = new HashMap<>();
		Matcher m = Pattern.compile(STR + "\\s*:\\s*" + STR).matcher(json);
		while (m.find())
			map.put(unescape(m.group(1)), unescape(m.group(2)));
		// Only the braces and one comma between entries are left.
		assertEquals("{" + ",".repeat(Math.max(0, map.size() - 1)) + "}", m.replaceAll("").replaceAll("\\s", ""), file.toString());
		return map;
	}

	static String unescape(String s)
	{
		Matcher m = Pattern.compile("\\\\(u([0-9a-fA-F]{4})|.)").matcher(s);
		StringBuilder b = new StringBuilder();
		while (m.find())
			m.appendReplacement(b, Matcher.quoteReplacement(m.group(2) != null ? String.valueOf((char) Integer.parseInt(m.group(2), 16)) : m.group(1).equals("n") ? "\n" : m.group(1)));
		return m.appendTail(b).toString();
	}

	static Map<String, String> files(Path dir) throws Exception
	{
		Map<String, String> map = new TreeMap<>();
		try (Stream<Path> s = Files.walk(dir))
		{
			for (Path p : s.filter(Files::isRegularFile).toList())
				map.put(dir.relativize(p).toString(), Files.readString(p));
		}
		return map;
	}

	@Test
	void dataRun() throws Exception
	{
		Path dir = Files.createTempDirectory("data1"), dir2 = Files.createTempDirectory("data2");
		ExampleHost.main(new String[] {"--data", dir.toString()});
		Path langs = dir.resolve("assets/ava/lang");
		Map<String, String> en = lang(langs.resolve("en_us.json")), ru = lang(langs.resolve("ru_ru.json"));
		lang(langs.resolve("zh_tw.json"));
		ru.keySet().forEach(k -> assertFalse(en.getOrDefault(k, "").isEmpty(), k));
		ForgeRegistries.ITEMS.forEach(i -> assertTrue(en.containsKey("item." + i.getRegistryName().toString().replace(':', '.')) || en.containsKey("block." + i.getRegistryName().toString().replace(':', '.')), i.getRegistryName().toString()));
		ForgeRegistries.ENTITIES.forEach(e -> assertTrue(en.containsKey("entity." + e.getRegistryName().toString().replace(':', '.')), e.getRegistryName().toString()));
		Matcher m = Pattern.compile("this\\.add\\(" + STR + ", " + STR + "\\)").matcher(Files.readString(Paths.get("src/main/java/renmelio/ava/events/data/LangDataProviderRURU.java")));
		int n = 0;
		for (; m.find(); n++)
			assertEquals(unescape(m.group(2)), ru.get(m.group(1)), m.group(1));
		assertEquals(n, ru.size());
		for (String b : List.of("gun_crafting_table", "gun_colouring_table", "attack_damage_boost_block", "health_boost_block", "explosive_barrel", "ammo_kit_supplier", "void_water_block"))
			assertTrue(Files.exists(dir.resolve("assets/ava/blockstates/" + b + ".json")), b);
		DataGenerator gen = new DataGenerator(dir2, List.of());
		FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(gen, new ExistingFileHelper(List.of(), Set.of(), false, null, null), true, true));
		gen.run();
		assertEquals(files(dir), files(dir2));
	}
}
