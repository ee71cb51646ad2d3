/*
 * Tests the mod's equipment on a host loaded for the client side. Each test lays its own metal
 * floor at x 0, 100 and so on up to 1000 (the tooltip test needs none) and stands the shared
 * player ME on it. ME then acts through messages sent to the server, through the item's own use
 * call or through direct setters, and the server is ticked. The checks read health, stack counts,
 * the player and world capabilities, and attributes. The host, the level and ME are static and
 * shared, so at() resets ME's position and motion, and most counts and healths are compared with
 * values read earlier in the same test.
 */
package renmelio.ava;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import host.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import renmelio.ava.competitive_mode.CompetitiveModeClient;
import renmelio.ava.entities.objects.c4.C4Entity;
import renmelio.ava.entities.objects.kits.AmmoKitEntity;
import renmelio.ava.entities.objects.kits.FirstAidKitEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.entities.throwables.SmokeGrenadeEntity;
import renmelio.ava.items.init.*;
import renmelio.ava.items.miscs.weapon_chest.WeaponChestContainer;
import renmelio.ava.misc.AVAWeaponUtil;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.misc.packets.*;
import renmelio.ava.util.AVAClientUtil;

/**
 * Issue 6 through the loaded mod: the client's player (ME) acts by the messages its client sends,
 * each check on its own floor far from the others.
 */
class EquipmentTest
{
    /**
     * Loaded once for the whole class, on the client side, which lets the tests read the client's
     * own player capability and press the chest menu's button.
     */
    static final ExampleHost HOST = ExampleHost.load(Dist.CLIENT);
    static final ServerLevel LEVEL = HOST.overworld();
    /**
     * Read once when the class loads. at(), hold() and count() all act on this player, and every
     * message from send() is handled as coming from it.
     */
    static final ServerPlayer ME = SimpleChannel.localPlayer;
    /**
     * A fresh metal block used only as ground; the tests rely on nothing but its solidity.
     */
    static final BlockState FLOOR = new Block(BlockBehaviour.Properties.m_60939_(Material.METAL)).defaultBlockState();

    // A floor under x0-12..x0+12, z-12..30 at y 63, with ME on it at (x0, 64, 0) looking along +z.
    static void at(int x0)
    {
        // x0 ± 12 gives a strip 25 blocks wide and 43 blocks long in z, room for the targets the
        // tests place up to 20 ahead. Flag 3 updates neighbours and clients as the blocks change.
        for (int x = x0 - 12; x <= x0 + 12; x++)
            for (int z = -12; z <= 30; z++)
                LEVEL.setBlock(new BlockPos(x, 63, z), FLOOR, 3);
        // Reset on every call, because ME keeps the position and motion left by whichever test ran
        // before.
        ME.setPos(x0, 64, 0);
        ME.setDeltaMovement(Vec3.ZERO);
    }

    /**
     * Replaces whatever ME holds. The tests use the returned stack as the one in hand, for example
     * watching two M67s drop to one after a throw.
     */
    static ItemStack hold(Item item, int count)
    {
        ItemStack stack = new ItemStack(item, count);
        ME.setItemSlot(EquipmentSlot.MAINHAND, stack);
        return stack;
    }

    /**
     * Adds a named player through the host at floor height. Every call in this class uses a name
     * of its own, since all the tests share one level.
     */
    static ServerPlayer target(String name, double x, double z)
    {
        ServerPlayer player = HOST.addPlayer(name);
        player.setPos(x, 64, z);
        return player;
    }

    // A player on the floor at (x, 64, 20) wearing the given pieces.
    static ServerPlayer wearing(String name, double x, Item... pieces)
    {
        // Each piece goes into the slot its armour item reports, so passing fewer than four pieces
        // leaves the other slots empty. The three-piece sneaker and the bare player depend on
        // this. A piece that is not an ArmorItem fails the cast.
        ServerPlayer player = target(name, x, 20);
        for (Item piece : pieces)
            player.setItemSlot(((ArmorItem) piece).m_40402_(), new ItemStack(piece));
        return player;
    }

    static boolean hurt(LivingEntity entity)
    {
        // Any lost health counts, so assertFalse on this means no harm at all, as long as the
        // entity started at full health.
        return entity.getHealth() < entity.getMaxHealth();
    }

    // Server ticks only: the client's own tick polls the mouse, which needs a window.
    static void tick(int n)
    {
        // The supplier always reports time to spare.
        for (int i = 0; i < n; i++)
            HOST.server().tickServer(() -> true);
    }

    static void send(Object message)
    {
        // The assertions placed right after send expect the message to be handled before the call
        // returns.
        AVAPackets.INSTANCE.sendToServer(message);
    }

    static <T extends Entity> T find(Class<T> type, int x0)
    {
        // Searches 30 blocks either side of x0, heights 0 to 128 and z from -30 to 60. Floors are
        // 100 apart, so the box never reaches another test's entities. get(0) throws when nothing
        // matches, so a bare call also asserts that one exists.
        return LEVEL.m_45976_(type, new AABB(x0 - 30, 0, -30, x0 + 30, 128, 60)).get(0);
    }

    static int count(Item item)
    {
        // Totals every one of ME's stacks holding the item. Tests compare the result with an
        // earlier reading, because ME keeps items left by other tests.
        return ME.m_150109_().items.stream().filter(stack -> stack.m_41720_() == item).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void fieldKnifeHitsInReachAtMidpoint()
    {
        at(0);
        hold(MeleeWeapons.FIELD_KNIFE, 1);
        // near is 2 blocks ahead and far is 6, both in the direction at() has ME facing.
        ServerPlayer near = target("near", 0, 2), far = target("far", 0, 6);
        send(new MouseActionMessage(true, true));
        // After 3 ticks the blow has not landed, and by tick 10 it has. So the hit comes on some
        // tick from 4 to 10, and it reaches 2 blocks but not 6.
        tick(3);
        assertFalse(hurt(near));
        tick(7);
        assertTrue(hurt(near));
        assertFalse(hurt(far));
    }

    @Test
    void binocularMarksForUAVWithCooldown()
    {
        at(100);
        hold(SpecialWeapons.BINOCULAR, 1);
        ServerPlayer spotted = target("spotted", 100, 20);
        // The two mouse messages differ only in their first flag. Together they mark the player
        // standing 20 blocks ahead.
        send(new MouseActionMessage(false, true));
        send(new MouseActionMessage(true, true));
        tick(1);
        // The mark appears both in the world data's UAV map and in the client-side check.
        assertTrue(WorldData.getCap(LEVEL).getUAVS().containsKey(spotted.m_142081_()));
        assertTrue(AVAClientUtil.isCaughtByUAV(spotted));
        // The map is cleared and the binocular used again at once. Nothing is added, so the second
        // use still falls inside the cooldown one tick later.
        WorldData.getCap(LEVEL).getUAVS().clear();
        send(new MouseActionMessage(true, true));
        tick(1);
        assertTrue(WorldData.getCap(LEVEL).getUAVS().isEmpty());
    }

    @Test
    void c4PlantedThenGoesOff()
    {
        at(200);
        hold(MiscItems.C4, 2);
        ServerPlayer victim = target("victim", 203, 0);
        // What C4Listener sends after 64 held ticks.
        send(new C4SetMessage());
        // Planting spends one of the two C4.
        assertEquals(1, ME.m_21205_().m_41613_());
        // Throws unless a C4 entity now exists near x 200.
        find(C4Entity.class, 200);
        // ME moves 25 blocks along z before the fuse runs, and its health is read afterwards to
        // show the blast did not touch it.
        ME.setPos(200, 64, 25);
        float health = ME.getHealth();
        // The victim, 3 blocks from where ME planted, is still whole two ticks before the fuse
        // ends and hurt three ticks later. So the blast falls between FUSE - 2 and FUSE + 1 ticks.
        tick(C4Entity.FUSE - 2);
        assertFalse(hurt(victim));
        tick(3);
        assertTrue(hurt(victim));
        assertEquals(health, ME.getHealth());
    }

    @Test
    void grenadesExplodeWithinRadiusAndSmoke()
    {
        at(300);
        ItemStack stack = hold(Projectiles.M67, 2);
        // A press followed by a release throws one of the two grenades.
        send(new MouseActionMessage(true, true));
        send(new MouseActionMessage(true, false));
        assertEquals(1, stack.m_41613_());
        // 30 ticks give the grenade time to land, and find takes the first one in the box.
        tick(30);
        HandGrenadeEntity grenade = find(HandGrenadeEntity.class, 300);
        assertTrue(grenade.isLanded());
        // ME steps aside so that only the two placed players show the blast: near is 3 blocks from
        // the grenade and far is 9 blocks the other way.
        ME.setPos(290, 64, -10);
        ServerPlayer near = target("g_near", grenade.m_20185_() + 3, grenade.m_20189_());
        ServerPlayer far = target("g_far", grenade.m_20185_() - 9, grenade.m_20189_());
        // After 35 more ticks the blast has reached 3 blocks but not 9.
        tick(35);
        assertTrue(hurt(near));
        assertFalse(hurt(far));
        ME.setPos(300, 64, 0);
        // The same spot is used for a smoke grenade. Its release message has a different first
        // flag from the M67's, and 40 ticks later the smoke must be landed with its fade started.
        hold(Projectiles.M18_GREY, 1);
        send(new MouseActionMessage(true, true));
        send(new MouseActionMessage(false, false));
        tick(40);
        SmokeGrenadeEntity smoke = find(SmokeGrenadeEntity.class, 300);
        assertTrue(smoke.isLanded() && smoke.fadeAnimation > 0);
    }

    @Test
    void parachuteOpensForAllAndClosesOnLanding()
    {
        at(400);
        hold(MiscItems.PARACHUTE, 1);
        // ME starts 26 blocks above the floor and falls for one tick. Then the parachute is used
        // directly, with no message.
        ME.setPos(400, 90, 0);
        float health = ME.getHealth();
        tick(1);
        MiscItems.PARACHUTE.m_7203_(LEVEL, ME, InteractionHand.MAIN_HAND);
        assertTrue(PlayerAction.getCap(ME).getUsingParachute());
        // The local client player's capability must agree, which shows the open state reached the
        // client.
        assertTrue(PlayerAction.getCap(Minecraft.m_91087_().f_91074_).getUsingParachute());
        // After five ticks to settle, a single tick's drop must be at most 0.15 blocks; the 1.0E-9
        // absorbs rounding in the doubles.
        tick(5);
        double y = ME.m_20186_();
        tick(1);
        assertTrue(y - ME.m_20186_() <= 0.15D + 1.0E-9D);
        // 200 ticks at 0.15 blocks a tick cover 30 blocks, more than the 26 down to the floor. So
        // ME has landed and the parachute has closed on both sides.
        tick(200);
        assertFalse(PlayerAction.getCap(ME).getUsingParachute());
        assertFalse(PlayerAction.getCap(Minecraft.m_91087_().f_91074_).getUsingParachute());
        // Landing under the parachute cost no health.
        assertEquals(health, ME.getHealth());
    }

    @Test
    void weaponChestListsAndGives()
    {
        at(500);
        ItemStack chest = hold(MiscItems.WEAPON_CHEST_MAIN, 1);
        // The chest is used directly on the server, and the menu it opens is expected to be ME's
        // open container.
        chest.m_41720_().m_7203_(LEVEL, ME, InteractionHand.MAIN_HAND);
        WeaponChestContainer menu = (WeaponChestContainer) ME.containerMenu;
        assertFalse(menu.getWeapons().isEmpty());
        // The menu offers exactly the main weapons list, in the same order.
        assertEquals(AVAWeaponUtil.getMainWeapons(), menu.getWeapons());
        Item picked = menu.getWeapons().get(0);
        int before = count(picked);
        // What the screen's first button does.
        Minecraft.m_91087_().gameMode.handleInventoryButtonClick(menu.containerId, 0);
        // The first listed weapon is given once, and the chest stack is used up.
        assertEquals(before + 1, count(picked));
        assertEquals(0, chest.m_41613_());
    }

    @Test
    void presetGivesSevenItemsAndParachuteByConfig()
    {
        at(600);
        // The seven default preset names, each with the mod's namespace in front.
        String[] ids = new String[7];
        for (int i = 0; i < 7; i++)
            ids[i] = "ava:" + CompetitiveModeClient.DEFAULT_PRESET[i];
        int parachutes = count(MiscItems.PARACHUTE);
        // The parachute option is switched off before the knife count is read, so this first
        // preset runs without parachutes.
        AVAServerConfig.PRESET_WITH_PARACHUTE.set(false);
        int knives = count(MeleeWeapons.FIELD_KNIFE);
        send(new PresetMessage(ids[0], ids[1], ids[2], ids[3], ids[4], ids[5], ids[6]));
        // Each id doubles as the failure message, so a missing item names itself.
        for (String id : ids)
            assertTrue(count(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))) > 0, id);
        // The field knife count rises by exactly one, and no parachute is added.
        assertEquals(knives + 1, count(MeleeWeapons.FIELD_KNIFE));
        assertEquals(parachutes, count(MiscItems.PARACHUTE));
        // Once switched on, the same preset adds one parachute. The option is left on for later
        // tests.
        AVAServerConfig.PRESET_WITH_PARACHUTE.set(true);
        send(new PresetMessage(ids[0], ids[1], ids[2], ids[3], ids[4], ids[5], ids[6]));
        assertEquals(parachutes + 1, count(MiscItems.PARACHUTE));
    }

    @Test
    void kitsGiveAmmoAndHealth()
    {
        at(700);
        // The held P226 decides which magazine the ammo kit hands out.
        hold(Pistols.P226, 1);
        int magazines = count(Magazines.REGULAR_PISTOL_MAGAZINE);
        // The kit is placed where ME stands, so one tick gives a single regular pistol magazine
        // and removes the kit.
        AmmoKitEntity ammo = new AmmoKitEntity(LEVEL, 700, 64, 0);
        LEVEL.m_7967_(ammo);
        tick(1);
        assertEquals(magazines + 1, count(Magazines.REGULAR_PISTOL_MAGAZINE));
        assertTrue(ammo.isRemoved());
        // Health is lowered to 5 so that any healing from the first-aid kit shows.
        ME.setHealth(5);
        LEVEL.m_7967_(new FirstAidKitEntity(LEVEL, 700, 64, 0));
        tick(1);
        assertTrue(ME.getHealth() > 5);
    }

    @Test
    void armourTooltipListsFullSetFeatures()
    {
        List<Component> tooltip = new ArrayList<>();
        // The tooltip is built for a stack of boots with no flag. The test then compares the
        // strings of all eight lines, in order.
        MiscItems.NRF_STANDARD_BOOTS.m_7373_(new ItemStack(MiscItems.NRF_STANDARD_BOOTS), LEVEL, tooltip, null);
        assertEquals(List.of("ava.armour.full_equipped", "ava.armour.sneak_speed_boost", "ava.armour.uav_warning", "ava.armour.night_vision", "ava.armour.knockback_resistance", "ava.armour.hurt_indicator", "ava.armour.projectile_indicator", "ava.armour.bio_indicator"), tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void fullSetSneaksFasterOnGroundOnly()
    {
        at(800);
        // full wears all four pieces; three has no boots and stands 3 blocks away.
        ServerPlayer full = wearing("sneak_full", 800, MiscItems.EU_STANDARD_HELMET, MiscItems.EU_STANDARD_KEVLAR, MiscItems.EU_STANDARD_TROUSERS, MiscItems.EU_STANDARD_BOOTS);
        ServerPlayer three = wearing("sneak_three", 803, MiscItems.EU_STANDARD_HELMET, MiscItems.EU_STANDARD_KEVLAR, MiscItems.EU_STANDARD_TROUSERS);
        full.setShiftKeyDown(true);
        three.setShiftKeyDown(true);
        tick(2);
        // 0.175 is 1.75 times the player's base speed of 0.1, while the three-piece player stays
        // at 0.1.
        assertEquals(0.175D, full.getAttributeValue(Attributes.f_22279_), 1.0E-6D);
        assertEquals(0.1D, three.getAttributeValue(Attributes.f_22279_), 1.0E-6D);
        // Letting go of sneak removes the boost within one tick.
        full.setShiftKeyDown(false);
        tick(1);
        assertEquals(0.1D, full.getAttributeValue(Attributes.f_22279_), 1.0E-6D);
        // Sneaking again 26 blocks up, off the floor, gives no boost two ticks later.
        full.setShiftKeyDown(true);
        full.setPos(800, 90, 20);
        tick(2);
        assertEquals(0.1D, full.getAttributeValue(Attributes.f_22279_), 1.0E-6D);
    }

    @Test
    void fullSetResistsKnockbackAndDamage()
    {
        at(900);
        ServerPlayer armoured = wearing("armoured", 900, MiscItems.EU_STANDARD_HELMET, MiscItems.EU_STANDARD_KEVLAR, MiscItems.EU_STANDARD_TROUSERS, MiscItems.EU_STANDARD_BOOTS);
        // Called with no pieces, so this player wears nothing.
        ServerPlayer bare = wearing("bare", 903);
        tick(1);
        assertTrue(armoured.getAttributeValue(Attributes.f_22278_) > 0.0D);
        // Both players take 8 generic damage. The bare one drops from 20 to 12; the armoured one
        // loses 8 × 0.56 = 4.48, which leaves 15.52.
        armoured.m_6469_(new DamageSource("generic"), 8.0F);
        bare.m_6469_(new DamageSource("generic"), 8.0F);
        assertEquals(12.0F, bare.getHealth());
        // 15 armour points take min(20, max(15 / 5, 15 - 8 / 2)) / 25 = 44% off the 8.
        assertEquals(15.52F, armoured.getHealth(), 1.0E-4F);
    }

    @Test
    void sprintingWithGunRuns()
    {
        at(1000);
        ItemStack gun = hold(Rifles.M4A1, 1);
        // After this call with true, the gun's run tag counts up within two ticks.
        ME.m_6858_(true);
        tick(2);
        assertTrue(gun.m_41783_().m_128451_("run") > 0);
        // Called with false, the run tag is back to zero one tick later.
        ME.m_6858_(false);
        tick(1);
        assertEquals(0, gun.m_41783_().m_128451_("run"));
    }
}
