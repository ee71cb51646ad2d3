/*
 * Exercises the mod's blocks and tables on a client-dist host, driving the server side directly.
 * Players are added to one shared overworld at separate x positions, and blocks are placed with
 * setBlock. Messages are sent by pointing SimpleChannel.localPlayer at the sender before
 * sendToServer. The tests craft and paint guns through messages, let boost blocks work over timed
 * ticks and round-trip their saved tag, and check void water, the ammo kit supplier, the explosive
 * barrel and the screens the tables open. The level, the name counter and the channel's local
 * player are static state shared by all tests.
 */
package renmelio.ava.blocks.crafting_table;

import static org.junit.jupiter.api.Assertions.*;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;

import renmelio.ava.blocks.AVABlocks;
import renmelio.ava.blocks.boost_block.BoostTileEntity;
import renmelio.ava.blocks.colouring_table.GunColouringGUI;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.*;
import renmelio.ava.items.miscs.*;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.packets.*;

/** The blocks and tables, on the client dist: the client's player is paired with a server player. */
class BlocksTest
{
	/**
	 * Loaded once for the class. Every test shares this level, which is why each one uses its own
	 * x range for players and blocks.
	 */
	static final ExampleHost HOST = ExampleHost.load(Dist.CLIENT);
	static final ServerLevel LEVEL = HOST.overworld();
	/**
	 * Numbers player names p0, p1 and so on; it is only ever incremented, so names stay unique
	 * across tests.
	 */
	static int n;

	static ServerPlayer player(int x)
	{
		ServerPlayer p = HOST.addPlayer("p" + n++);
		// A block placed at the same x and at y 63 lies directly under this position, which is how
		// the boost test puts a block under a player.
		p.setPos(x, 64, 0);
		return p;
	}

	static BlockPos place(Block block, int x, int y)
	{
		BlockPos pos = new BlockPos(x, y, 0);
		// Flag 3 is the usual setBlock combination of 1 (notify neighbours) and 2 (send to
		// clients).
		LEVEL.setBlock(pos, block.defaultBlockState(), 3);
		return pos;
	}

	static void give(ServerPlayer p, Recipe recipe)
	{
		// Each ingredient is added as one stack of recipe.getCount(i), exactly what one craft
		// takes, so a successful craft leaves none of it.
		recipe.getIngredients().forEach(i -> p.m_150109_().m_36054_(new ItemStack(i, recipe.getCount(i))));
	}

	static void send(ServerPlayer p, Object msg)
	{
		// The channel takes localPlayer as the sender, so it is set before every send. Otherwise
		// the message would be handled for whichever player was set last.
		SimpleChannel.localPlayer = p;
		AVAPackets.INSTANCE.sendToServer(msg);
	}

	/** Server ticks only: the client tick polls the mouse, which needs a window. */
	static void tick(int n)
	{
		for (int i = 0; i < n; i++)
			HOST.server().tickServer(() -> true);
	}

	static ItemStack gun(Item item, int ammo)
	{
		ItemStack stack = new ItemStack(item);
		((AVAItemGun) item).initTags(stack).m_128405_("ammo", ammo);
		return stack;
	}

	@Test
	void crafting()
	{
		ServerPlayer p = player(100);
		BlockPos pos = place(AVABlocks.GUN_CRAFTING_TABLE, 100, 64);
		// Uses the table's m_6227_ with a null hit result; the assertion after it expects the
		// player's menu to be the crafting container.
		AVABlocks.GUN_CRAFTING_TABLE.m_6227_(LEVEL.m_8055_(pos), LEVEL, pos, p, InteractionHand.MAIN_HAND, null);
		assertTrue(p.containerMenu instanceof GunCraftingTableContainer);
		// 12 and 3 of the two ingredients are used up completely by one P226 craft, as the next
		// assertion shows.
		p.m_150109_().m_36054_(new ItemStack(Items.f_42416_, 12));
		p.m_150109_().m_36054_(new ItemStack(Items.f_42749_, 3));
		send(p, new CraftMessage(Pistols.P226, true));
		assertEquals(0, p.m_150109_().countItem(Items.f_42416_) + p.m_150109_().countItem(Items.f_42749_));
		assertEquals(1, p.m_150109_().countItem(Pistols.P226));
		// One short of the first ingredient (11 instead of 12): the craft is refused and nothing
		// is taken, so 11 remain and there is still only one P226.
		p.m_150109_().m_36054_(new ItemStack(Items.f_42416_, 11));
		p.m_150109_().m_36054_(new ItemStack(Items.f_42749_, 3));
		send(p, new CraftMessage(Pistols.P226, true));
		assertEquals(11, p.m_150109_().countItem(Items.f_42416_));
		assertEquals(1, p.m_150109_().countItem(Pistols.P226));
		Ammo mag = (Ammo) ((AVAItemGun) Pistols.P226).getMagazineType(p.m_21205_());
		give(p, mag.getRecipe());
		// With false the message crafts the gun's magazine instead of the gun, using the magazine
		// recipe given just before.
		send(p, new CraftMessage(Pistols.P226, false));
		// The expected count comes from addToInventory called with the recipe's result count.
		assertEquals(mag.addToInventory(p, mag.getRecipe().getResultCount(), true).m_41613_(), p.m_150109_().countItem(mag));
	}

	@Test
	void craftingGivesRecipeCountDropsWhatDoesNotFit()
	{
		ServerPlayer p = player(240);
		// No table is opened for this player, yet the craft message is still handled.
		give(p, ((IHasRecipe) Magazines.PISTOL_AMMO).getRecipe());
		send(p, new CraftMessage(Magazines.PISTOL_AMMO, true));
		// One craft of pistol ammo yields 16.
		assertEquals(16, p.m_150109_().countItem(Magazines.PISTOL_AMMO));
		ServerPlayer full = player(260);
		// The slots hold 13 and 4 of the ingredients, one more of each than a P226 takes, and
		// slots 2 to 35 are filled with 64-stacks. After the craft, slots 0 and 1 each keep one
		// item, so no slot is free for the gun.
		full.m_150109_().m_6836_(0, new ItemStack(Items.f_42416_, 13));
		full.m_150109_().m_6836_(1, new ItemStack(Items.f_42749_, 4));
		for (int slot = 2; slot < 36; slot++)
			full.m_150109_().m_6836_(slot, new ItemStack(Items.f_42403_, 64));
		send(full, new CraftMessage(Pistols.P226, true));
		assertEquals(1, full.m_150109_().countItem(Items.f_42416_));
		// The gun that did not fit must lie as an ItemEntity within the player's box grown by 1
		// block.
		assertTrue(LEVEL.m_45976_(ItemEntity.class, full.m_142469_().m_82400_(1.0D)).stream().anyMatch(e -> e.getItem().m_41720_() == Pistols.P226));
	}

	@Test
	void colouring()
	{
		ServerPlayer p = player(120);
		// The base gun sits in slot 0 with 17 rounds, which painting must carry over.
		p.m_150109_().m_6836_(0, gun(Rifles.M4A1, 17));
		AVAItemGun skin = (AVAItemGun) Rifles.M4A1_SUMIRE;
		give(p, skin.getRecipe());
		send(p, new PaintMessage((AVAItemGun) Rifles.M4A1, skin));
		ItemStack painted = p.m_150109_().m_8020_(0);
		// Painting swaps the item in place to the skin, keeps the ammo tag at 17, and uses up
		// every skin ingredient.
		assertSame(skin, painted.m_41720_());
		assertEquals(17, painted.m_41783_().m_128451_("ammo"));
		skin.getRecipe().getIngredients().forEach(i -> assertEquals(0, p.m_150109_().countItem(i)));
		p.m_150109_().m_6836_(1, gun(Pistols.P226, 5));
		// The M4A1 skin is requested for a P226, so the pistol in slot 1 stays as it was.
		send(p, new PaintMessage((AVAItemGun) Pistols.P226, skin));
		assertSame(Pistols.P226, p.m_150109_().m_8020_(1).m_41720_());
	}

	@Test
	void boostAndVoidWater()
	{
		ServerPlayer a = player(140), h = player(160);
		// The attack boost takes one from this field, 30 to 29 after the first tick. The
		// health-boost player gets the same start value, but the test does not check it
		// afterwards.
		a.f_36078_ = 30;
		h.f_36078_ = 30;
		BlockPos pos = place(AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK, 140, 63);
		place(AVABlocks.HEALTH_BOOST_BLOCK, 160, 63);
		// Boost blocks at y 63 are under both players. After one tick each boost is 1, and the
		// attack player has received a message.
		tick(1);
		assertEquals(1, PlayerAction.getCap(a).getAttackDamageBoost());
		assertEquals(29, a.f_36078_);
		assertFalse(a.receivedMessages.isEmpty());
		assertEquals(1, PlayerAction.getCap(h).getHealthBoost());
		// The boost stays at 1 through 24 more ticks and rises to 2 on the 26th tick overall, 25
		// ticks after the first.
		tick(24);
		assertEquals(1, PlayerAction.getCap(a).getAttackDamageBoost());
		tick(1);
		assertEquals(2, PlayerAction.getCap(a).getAttackDamageBoost());
		// The block entity's state is saved, loaded into a fresh BoostTileEntity, and saved again.
		// Its "count" is 1 here, and the two tags must be equal.
		CompoundTag saved = LEVEL.m_7702_(pos).m_6945_(new CompoundTag());
		BoostTileEntity loaded = new BoostTileEntity(pos, LEVEL.m_8055_(pos));
		loaded.m_142466_(saved);
		assertEquals(1, saved.m_128451_("count"));
		assertEquals(saved, loaded.m_6945_(new CompoundTag()));
		// With the boost already at 20, it is not raised by 30 more ticks over the block.
		PlayerAction.getCap(a).setAttackDamageBoost(20);
		tick(30);
		assertEquals(20, PlayerAction.getCap(a).getAttackDamageBoost());

		ServerPlayer dies = player(180), creative = player(181);
		creative.setGameMode(GameType.CREATIVE);
		// One tick over the void water kills the survival player, while the creative player stays
		// alive.
		place(AVABlocks.VOID_WATER_BLOCK, 180, 64);
		tick(1);
		assertFalse(dies.m_6084_());
		assertTrue(creative.m_6084_());
	}

	@Test
	void supplierAndBarrel()
	{
		ServerPlayer p = player(200);
		// An empty M4A1 goes into the selected slot, so the supplier's refill can be measured from
		// zero.
		p.m_150109_().m_6836_(p.m_150109_().selected, gun(Rifles.M4A1, 0));
		send(p, new InteractionCompletionMessage(place(AVABlocks.AMMO_KIT_SUPPLIER, 200, 65)));
		ItemStack stack = p.m_21205_();
		// The refill sets the ammo tag to the gun's getMaxAmmo for that stack.
		assertEquals(((AVAItemGun) Rifles.M4A1).getMaxAmmo(stack), stack.m_41783_().m_128451_("ammo"));
		BlockPos pos = place(AVABlocks.EXPLOSIVE_BARREL, 220, 64);
		// A projectile hit with a null projectile and the hit at the block's centre; afterwards
		// something other than the barrel must occupy the position.
		LEVEL.m_8055_(pos).onProjectileHit(LEVEL, LEVEL.m_8055_(pos), new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false), null);
		assertNotSame(AVABlocks.EXPLOSIVE_BARREL, LEVEL.m_8055_(pos).m_60734_());
	}

	@Test
	void screens()
	{
		Minecraft mc = Minecraft.m_91087_();
		ServerPlayer p = player(0);
		// Set before the tables are used, so the screens they open act for this server player.
		SimpleChannel.localPlayer = p;
		BlockPos pos = place(AVABlocks.GUN_COLOURING_TABLE, 0, 66);
		AVABlocks.GUN_COLOURING_TABLE.m_6227_(LEVEL.m_8055_(pos), LEVEL, pos, p, InteractionHand.MAIN_HAND, null);
		assertTrue(mc.f_91080_ instanceof GunColouringGUI);
		pos = place(AVABlocks.GUN_CRAFTING_TABLE, 0, 67);
		AVABlocks.GUN_CRAFTING_TABLE.m_6227_(LEVEL.m_8055_(pos), LEVEL, pos, p, InteractionHand.MAIN_HAND, null);
		GunCraftingGUI gui = (GunCraftingGUI) mc.f_91080_;
		// Tabs 0 to 4 list only items with a recipe and never a gun that is not a master. For
		// example, tab 1 lists the M4A1 but not its M4A1_SUMIRE skin.
		for (int tab = 0; tab < 5; tab++)
			gui.getItemListFromTab(tab).forEach(i -> assertTrue(i instanceof IHasRecipe && !(i instanceof AVAItemGun g && !g.isMaster())));
		assertTrue(gui.getItemListFromTab(1).contains(Rifles.M4A1) && !gui.getItemListFromTab(1).contains(Rifles.M4A1_SUMIRE));
		Recipe recipe = ((IHasRecipe) Snipers.MOSIN_NAGANT).getRecipe();
		// The ingredients go to both the client's player and the server player p; the craft's
		// result is checked on p.
		recipe.getIngredients().forEach(i -> mc.f_91074_.m_150109_().m_36054_(new ItemStack(i, recipe.getCount(i))));
		give(p, recipe);
		// The screen is drawn once before its widget list f_169369_ is searched for the first
		// CraftButton, which is then pressed.
		gui.m_6305_(new com.mojang.blaze3d.vertex.PoseStack(), 0, 0, 0);
		gui.f_169369_.stream().filter(w -> w instanceof GunCraftingGUI.CraftButton).findFirst().map(w -> (GunCraftingGUI.CraftButton) w).get().m_5691_();
		assertEquals(1, p.m_150109_().countItem(Snipers.MOSIN_NAGANT));
	}
}
