/*
 * Holds ready-built Recipe constants, each made by chaining addItem calls that add an item with a
 * count onto a new Recipe. They are built once, when the class is first loaded. Registration code
 * such as SubmachineGuns.registerAll passes them in as the crafting cost of skinned weapon
 * variants, so one instance is shared by every weapon that names it.
 */
package renmelio.ava.items.init;

import net.minecraft.world.item.Items;

import renmelio.ava.items.miscs.Recipe;

public class SharedRecipes
{
	/**
	 * All fields come from one comma-separated declaration, so every one is a public static final
	 * Recipe. Each addItem call returns a Recipe, which lets the calls chain. Calls with a single
	 * argument, such as the last item of SNOWFALL or OVERRIDER, leave the count to that overload
	 * of addItem.
	 */
	public static final Recipe	FLEUR_DE_LYS		= new Recipe()
			.addItem(Items.f_42491_, 4)
			.addItem(Items.f_42494_, 2)
			.addItem(Items.f_42498_, 2)
			.addItem(Items.f_42539_, 4),

								SUMIRE				= new Recipe()
			.addItem(Items.f_42493_, 5)
			.addItem(Items.f_42535_, 2)
			.addItem(Items.f_42539_, 3),

								DREAMCATCHER		= new Recipe()
			.addItem(Items.f_42498_, 7)
			.addItem(Items.f_42539_, 7)
			.addItem(Items.f_42535_, 4),

								FULLMOON			= new Recipe()
			.addItem(Items.f_42495_, 10)
			.addItem(Items.f_42539_, 7),

								FROST				= new Recipe()
			.addItem(Items.f_42535_, 7)
			.addItem(Items.f_41981_, 2),

								SNOWFALL			= new Recipe()
			.addItem(Items.f_42535_, 5)
			.addItem(Items.f_41980_),

								AIR_WARFARE			= new Recipe()
			.addItem(Items.f_42538_, 7)
			.addItem(Items.f_42494_, 5)
			.addItem(Items.f_42535_, 3),

								KUYO_MON			= new Recipe()
			.addItem(Items.f_42495_, 7)
			.addItem(Items.f_42494_, 2)
			.addItem(Items.f_42587_, 2),

								KNUT				= new Recipe()
			.addItem(Items.f_42538_, 5)
			.addItem(Items.f_42494_, 5)
			.addItem(Items.f_42535_, 5)
			.addItem(Items.f_42452_, 4),

								OVERRIDER			= new Recipe()
			.addItem(Items.f_42417_, 5)
			.addItem(Items.f_42415_),

								XPLORER				= new Recipe()
			.addItem(Items.f_42616_, 3)
			.addItem(Items.f_42416_, 2),

								AUBE				= new Recipe()
			.addItem(Items.f_42201_, 5)
			.addItem(Items.f_41981_, 5)
			.addItem(Items.f_42498_, 5),

								BALD_EAGLE			= new Recipe()
			.addItem(Items.f_42416_, 5)
			.addItem(Items.f_42535_, 4)
			.addItem(Items.f_42491_, 4),

								BLACK_WIDOW 		= new Recipe()
			.addItem(Items.f_42415_, 1)
			.addItem(Items.f_41863_, 3)
			.addItem(Items.f_42416_, 3),

								UNIT_01				= new Recipe()
			.addItem(Items.f_42417_, 5)
			.addItem(Items.f_42493_, 4)
			.addItem(Items.f_42540_, 3),

								FROST_SNOW 			= new Recipe()
			.addItem(Items.f_42415_, 2)
			.addItem(Items.f_42417_, 7)
			.addItem(Items.f_42363_, 5);
}
