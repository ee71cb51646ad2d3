/*
 * Generates the mod's data through the host's --data entry point into one temporary folder, then
 * checks the language files, the English names of every registered item and entity, and some block
 * state files. A second run posts GatherDataEvent to a fresh generator in another folder, and
 * files then compares both folders path by path, so the two runs must write the same files with
 * the same text.
 */
package renmelio.ava.events.data;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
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
	/**
	 * A JSON string literal. Group 1 keeps the text between the quotes with any backslash escape
	 * left as written. The possessive quantifiers stop backtracking on long values.
	 */
	static final String STR = "\"((?:[^\"\\\\]++|\\\\.)*+)\"";

	/** A flat JSON object of strings, or an assertion failure. */
	static Map<String, String> lang(Path file) throws Exception
	{
		String json = Files.readString(file).trim();
		Map<String, String> map = new HashMap<>();
		Matcher m = Pattern.compile(STR + "\\s*:\\s*" + STR).matcher(json);
		// A duplicate key overwrites its earlier entry, which leaves the map smaller than the
		// number of pairs, so the comma check below fails for it. An empty object gives an empty
		// map, and the check then expects "{}".
		while (m.find())
			map.put(m.group(1), m.group(2));
		// Only the braces and one comma between entries are left.
		assertEquals("{" + ",".repeat(Math.max(0, map.size() - 1)) + "}", m.replaceAll("").replaceAll("\\s", ""), file.toString());
		return map;
	}

	static Map<String, String> files(Path dir) throws Exception
	{
		// A TreeMap keyed by relative path, so equality compares the file sets and texts whatever
		// order the walk visits them in.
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
		assertFalse(ru.isEmpty());
		ru.forEach((k, v) -> assertFalse(v.isEmpty() || !en.containsKey(k), k));
		assertTrue(ru.keySet().stream().anyMatch(k -> ru.get(k).equals(en.get(k))), "an English value held as plain text");
		// A registry name such as ava:m4a1 must have the key item.ava.m4a1, or block.ava.m4a1 as
		// an alternative.
		ForgeRegistries.ITEMS.forEach(i -> assertTrue(en.containsKey("item." + i.getRegistryName().toString().replace(':', '.')) || en.containsKey("block." + i.getRegistryName().toString().replace(':', '.')), i.getRegistryName().toString()));
		ForgeRegistries.ENTITIES.forEach(e -> assertTrue(en.containsKey("entity." + e.getRegistryName().toString().replace(':', '.')), e.getRegistryName().toString()));
		for (String b : List.of("gun_crafting_table", "gun_colouring_table", "attack_damage_boost_block", "health_boost_block", "explosive_barrel", "ammo_kit_supplier", "void_water_block"))
			assertTrue(Files.exists(dir.resolve("assets/ava/blockstates/" + b + ".json")), b);
		DataGenerator gen = new DataGenerator(dir2, List.of());
		FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(gen, new ExistingFileHelper(List.of(), Set.of(), false, null, null), true, true));
		gen.run();
		assertEquals(files(dir), files(dir2));
	}
}
