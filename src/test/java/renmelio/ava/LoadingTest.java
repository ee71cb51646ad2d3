/*
 * Checks, on a dedicated-server host, that loading the mod fills the Forge registries with its
 * items, blocks, sounds, block entities, containers and hostile mobs, and attaches its player and
 * level capabilities. One test loads the sound class again through an isolated class loader under
 * the Turkish locale, to show its registry names do not change. Another runs the example host's
 * main with stdin emptied and stdout captured. The tests that swap global state (default locale,
 * System.in, System.out) restore it in finally blocks, so later tests see the normal values.
 */
package renmelio.ava;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import host.ExampleHost;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import renmelio.ava.entities.AVAEntities;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.cap.WorldData;

/**
 * The mod as the host loads it: its registries are filled and its capabilities attached.
 */
class LoadingTest
{
	/**
	 * The host is loaded when each test instance is built, before any test body runs, so the
	 * registries and capabilities are in place when the assertions read them.
	 */
	private final ExampleHost host = ExampleHost.load(Dist.DEDICATED_SERVER);

	/**
	 * Every lookup below uses the "ava" namespace; for example ava("c4") gives ava:c4.
	 */
	private static ResourceLocation ava(String name)
	{
		return new ResourceLocation("ava", name);
	}

	@Test
	void registriesAreFilled() throws IllegalAccessException
	{
		// Each name is passed as the assertion message, so a failure names the missing entry.
		for (String item : new String[] {"p226", "m4a1_sumire", "mosin_nagant", "m24_fleur_de_lys", "gm94", "field_knife", "m67", "regular_rifle_magazine", "c4", "parachute", "eu_standard_helmet"})
			assertNotNull(ForgeRegistries.ITEMS.getValue(ava(item)), item);
		// Each block must also have an item under the same name, and that item must be a
		// BlockItem.
		for (String block : new String[] {"gun_crafting_table", "gun_colouring_table", "attack_damage_boost_block", "health_boost_block", "explosive_barrel", "ammo_kit_supplier", "void_water_block"})
		{
			assertNotNull(ForgeRegistries.BLOCKS.getValue(ava(block)), block);
			assertTrue(ForgeRegistries.ITEMS.getValue(ava(block)) instanceof BlockItem, block);
		}
		// Reflection over the public fields of AVASounds checks only the static, non-final ones.
		// Each must hold the very object the registry returns for its own registry name
		// (assertSame, not equality). A matching field whose value is not a SoundEvent would fail
		// the cast.
		for (Field field : AVASounds.class.getFields())
			if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()))
				assertSame(field.get(null), ForgeRegistries.SOUND_EVENTS.getValue(((SoundEvent) field.get(null)).getRegistryName()), field.getName());
		for (String type : new String[] {"gun_crafting_table_te", "gun_colouring_table_te", "boost_te", "explosive_barrel"})
			assertNotNull(ForgeRegistries.BLOCK_ENTITIES.getValue(ava(type)), type);
		for (String type : new String[] {"gun_crafting_table_container", "gun_colouring_table_container", "weapon_chest_container"})
			assertNotNull(ForgeRegistries.CONTAINERS.getValue(ava(type)), type);
		// The count is fixed at 10, so adding or removing a hostile means changing this number,
		// here and in MobsTest.
		assertEquals(10, AVAEntities.ALL_HOSTILES.size());
		for (EntityType<?> type : AVAEntities.ALL_HOSTILES)
		{
			assertSame(type, ForgeRegistries.ENTITIES.getValue(type.getRegistryName()));
			// Each hostile must have an entry in DefaultAttributes.SUPPLIERS, keyed by the same
			// type object.
			assertNotNull(DefaultAttributes.SUPPLIERS.get(type), type.getRegistryName().toString());
		}
	}

	@Test
	void soundNamesAreTheSameUnderATurkishLocale() throws Exception
	{
		// A fresh class loader initialises the sounds again, this time under the Turkish locale.
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR"));
		// The test's classpath is rebuilt as URLs. assertDoesNotThrow wraps the checked
		// MalformedURLException so the conversion can run inside the lambda.
		URL[] path = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator)).map(entry -> assertDoesNotThrow(() -> new File(entry).toURI().toURL())).toArray(URL[]::new);
		// With a null parent only the bootstrap loader is consulted, so AVASounds and its
		// dependencies are loaded and initialised anew here rather than shared with the test's
		// loader. Try-with-resources closes the loader.
		try (URLClassLoader loader = new URLClassLoader(path, null))
		{
			// The value is read by reflection because its class comes from the other loader and
			// cannot be cast to this test's SoundEvent.
			Object sound = Class.forName(AVASounds.class.getName(), true, loader).getField("NIGHT_VISION_ACTIVATE").get(null);
			assertEquals("ava:night_vision_activate", sound.getClass().getMethod("getRegistryName").invoke(sound).toString());
		}
		finally
		{
			// The previous default is restored even if an assertion failed, so later tests do not
			// run under the Turkish locale.
			Locale.setDefault(locale);
		}
	}

	@Test
	void playersAndLevelsGetTheirCapabilities()
	{
		// The capability must already be attached when the host adds the player, without any tick
		// in between.
		ServerPlayer player = host.addPlayer("Loaded");
		assertNotNull(PlayerAction.getCap(player));
		assertNotNull(WorldData.getCap(host.overworld()));
	}

	@Test
	void exampleNamesTheModOfModsToml() throws IOException
	{
		// Both streams are saved first, so the finally block can put them back.
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so everything main prints reaches the buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		// An empty stdin means any read in main hits end of stream at once instead of blocking the
		// test.
		System.setIn(new ByteArrayInputStream(new byte[0]));
		try
		{
			ExampleHost.main(new String[0]);
		}
		finally
		{
			// The streams are restored before the assertion, so a failure message goes to the real
			// console.
			System.setOut(out);
			System.setIn(in);
		}
		// trim drops the trailing line separator, so main must print exactly this one line.
		assertEquals("Mod ava loaded", printed.toString().trim());
	}
}
