/*
 * Tests the mod's guns on a dedicated-server host. Each test arms new players 50 blocks apart in x
 * and sends them fire, reload, aim and firing messages through send(). It then ticks the server
 * and reads the held gun's ammo, ticks, reload and draw tags, the player capability, target health
 * and the recorded sounds. The player counter, SOUNDS and the server settings are shared, so tests
 * that change the drawing delay or the refund type change them again before they finish.
 */
package renmelio.ava;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import host.ExampleHost;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.*;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.misc.packets.*;

/**
 * Guns on the server, driven by the messages the client sends (through the mod's channel, with
 * the test's player as the sending client's player).
 */
class GunsTest
{
    /**
     * Loaded once for the dedicated-server side and shared by every test.
     */
    static final ExampleHost HOST = ExampleHost.load(Dist.DEDICATED_SERVER);
    /**
     * A metal block used for a player's footing and for the launchers' wall.
     */
    static final BlockState SOLID = new Block(BlockBehaviour.Properties.m_60939_(Material.METAL)).defaultBlockState();
    /**
     * Every sound played at an entity, by registry name, in the order heard. Only the launcher
     * test reads and clears it.
     */
    static final List<ResourceLocation> SOUNDS = new ArrayList<>();
    /**
     * Counts the players armed so far; each new one is placed 50 blocks further along x.
     */
    static int players;

    static
    {
        // Registering the class rather than an instance subscribes its static onSound to Forge's
        // event bus when GunsTest first loads.
        MinecraftForge.EVENT_BUS.register(GunsTest.class);
    }

    @SubscribeEvent
    public static void onSound(PlaySoundAtEntityEvent event)
    {
        // Records only the name and leaves the event as it is.
        SOUNDS.add(event.getSound().getRegistryName());
    }

    /** A player far from the others, holding the gun drawn with the given rounds. */
    static ServerPlayer armed(Item item, int ammo)
    {
        // The name uses the count before the increment and x uses it after, so the first call
        // makes gunner0 at x 50 and the second gunner1 at x 100.
        ServerPlayer player = HOST.addPlayer("gunner" + players);
        player.setPos(50 * ++players, 64, 0);
        ItemStack stack = new ItemStack(item);
        AVAItemGun gun = (AVAItemGun) item;
        // Both calls write into the stack's tag: the given rounds, and a draw value equal to the
        // gun's draw speed so the gun counts as fully drawn.
        gun.initTags(stack).m_128405_("ammo", ammo);
        gun.initTags(stack).m_128405_("draw", gun.getDrawSpeed());
        // The stack's other value is kept in step as maximum ammo minus rounds, e.g. 15 - 15 = 0
        // for a full P226.
        stack.m_41721_(gun.getMaxAmmo(stack) - ammo);
        // Put at index 0, which the tests then read back as the held stack through tag().
        player.m_150109_().m_6836_(0, stack);
        return player;
    }

    /** As armed, standing still on a block after a tick. */
    static ServerPlayer standing(Item item, int ammo)
    {
        ServerPlayer player = armed(item, ammo);
        // A solid block at y 63 under the player's x and z 0, where armed placed it.
        HOST.overworld().setBlock(new BlockPos(player.m_20185_(), 63, 0), SOLID, 3);
        // One tick runs with the block in place before the caller fires.
        HOST.tick(1);
        return player;
    }

    static LivingEntity target(double x, double y, double z)
    {
        // A grey prisoner entity serves as a living target and is added to the world at the given
        // point.
        LivingEntity target = new SidedSmartAIEntity(AVAEntities.GREY_PRISONER, HOST.overworld(), false, null);
        target.setPos(x, y, z);
        HOST.overworld().m_7967_(target);
        return target;
    }

    static void send(ServerPlayer player, Object message)
    {
        // localPlayer names the sender for this one message only and is set back to null
        // afterwards, so no later message is taken as this player's.
        SimpleChannel.localPlayer = player;
        AVAPackets.INSTANCE.sendToServer(message);
        SimpleChannel.localPlayer = null;
    }

    static int tag(ServerPlayer player, String key)
    {
        // Reads one of the held gun's int tags, such as ammo, ticks or reload.
        return player.m_21205_().m_41783_().m_128451_(key);
    }

    @Test
    void fire()
    {
        ServerPlayer player = armed(Pistols.P226, 15);
        LivingEntity target = new SidedSmartAIEntity(AVAEntities.GREY_PRISONER, HOST.overworld(), false, null);
        // Four blocks ahead at the player's height, in line with the first shot.
        target.setPos(player.m_20185_(), 64, 4);
        HOST.overworld().m_7967_(target);
        // One shot spends one round and sets a 3-tick cooldown.
        send(player, new AttemptToFireMessage());
        assertEquals(14, tag(player, "ammo"));
        assertEquals(3, tag(player, "ticks"));
        send(player, new AttemptToFireMessage());
        assertEquals(14, tag(player, "ammo"), "inside the cooldown");
        // The bullet reaches the target within the next tick.
        HOST.tick(1);
        assertTrue(target.getHealth() < target.getMaxHealth());
        target.discard();

        // Three ticks let the cooldown run out before the next shot.
        HOST.tick(3);
        player.m_150110_().f_35937_ = true;
        send(player, new AttemptToFireMessage());
        assertEquals(3, tag(player, "ticks"));
        assertEquals(14, tag(player, "ammo"), "creative spends nothing");
        player.m_150110_().f_35937_ = false;

        // With an empty gun and a magazine at index 1, trying to fire starts a reload instead.
        ServerPlayer empty = armed(Pistols.P226, 0);
        empty.m_150109_().m_6836_(1, new ItemStack(Magazines.REGULAR_PISTOL_MAGAZINE));
        send(empty, new AttemptToFireMessage());
        assertEquals(1, tag(empty, "reload"));
    }

    @Test
    void reload()
    {
        ServerPlayer player = armed(Pistols.P226, 0);
        player.m_150109_().m_6836_(1, new ItemStack(Magazines.REGULAR_PISTOL_MAGAZINE, 2));
        // 33 ticks cover one pistol reload. One of the two full magazines goes in, giving 15
        // rounds and leaving 1.
        send(player, AttemptToReloadMessage.create());
        HOST.tick(33);
        assertEquals(15, tag(player, "ammo"));
        assertEquals(1, player.m_150109_().m_8020_(1).m_41613_());

        ServerPlayer part = armed(Pistols.P226, 0);
        ItemStack used = new ItemStack(Magazines.REGULAR_PISTOL_MAGAZINE);
        // With 10 set on it, the magazine loads 5 rounds: the pistol's 15 less that 10.
        used.m_41721_(10);
        part.m_150109_().m_6836_(1, used);
        send(part, AttemptToReloadMessage.create());
        HOST.tick(33);
        assertEquals(5, tag(part, "ammo"));

        ServerPlayer kit = armed(Pistols.P226, 0);
        // An ammo kit in place of a magazine also fills the gun to 15.
        kit.m_150109_().m_6836_(1, new ItemStack(MiscItems.AMMO_KIT));
        send(kit, AttemptToReloadMessage.create());
        HOST.tick(33);
        assertEquals(15, tag(kit, "ammo"));

        ServerPlayer none = armed(Pistols.P226, 0);
        // With nothing to load, the reload tag is still 0 straight away.
        send(none, AttemptToReloadMessage.create());
        assertEquals(0, tag(none, "reload"));
    }

    @Test
    void drawAndAim()
    {
        ServerPlayer player = armed(Pistols.P226, 15);
        // Draw 0 marks the gun as just drawn, so the shot is refused.
        player.m_21205_().m_41783_().m_128405_("draw", 0);
        send(player, new AttemptToFireMessage());
        assertEquals(15, tag(player, "ammo"), "still drawing");
        // 17 ticks finish the draw, and the next shot takes the gun from 15 rounds to 14.
        HOST.tick(17);
        send(player, new AttemptToFireMessage());
        assertEquals(14, tag(player, "ammo"));

        player.m_21205_().m_41783_().m_128405_("draw", 0);
        // With the drawing delay off, a gun at draw 0 fires once the 3-tick cooldown has passed.
        // The delay is switched back on before the assertion, so a failure cannot leave it off.
        AVAServerConfig.WEAPON_DRAWING_DELAY.set(false);
        HOST.tick(3);
        send(player, new AttemptToFireMessage());
        AVAServerConfig.WEAPON_DRAWING_DELAY.set(true);
        assertEquals(13, tag(player, "ammo"), "no drawing delay asked");
        // Draw is set back to 17, the value at which the earlier shot went off, for the aiming
        // checks.
        player.m_21205_().m_41783_().m_128405_("draw", 17);

        // Aiming stays on until a reload starts, and the reload turns it off.
        send(player, new AimMessage(true, true));
        assertTrue(PlayerAction.getCap(player).isAiming());
        player.m_150109_().m_6836_(1, new ItemStack(Magazines.REGULAR_PISTOL_MAGAZINE));
        send(player, AttemptToReloadMessage.create());
        assertFalse(PlayerAction.getCap(player).isAiming());
        // A firing message sets the capability's firing flag.
        send(player, new FiringMessage(true, true));
        assertTrue(PlayerAction.getCap(player).isFiring());
    }

    @Test
    void skinsAndLists()
    {
        // The sumire skin is registered under ava:m4a1_sumire, is listed among the M4A1's sub guns
        // and points back to it as its master.
        Item skin = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", "m4a1_sumire"));
        assertSame(Rifles.M4A1_SUMIRE, skin);
        assertTrue(((AVAItemGun) Rifles.M4A1).getSubGuns().contains(skin));
        assertSame(Rifles.M4A1, ((AVAItemGun) skin).getMaster());
        for (List<Item> list : List.of(Pistols.ITEM_PISTOLS, Rifles.ITEM_RIFLES, SubmachineGuns.ITEM_SUBMACHINE_GUNS, Snipers.ITEM_SNIPERS, Projectiles.ITEM_PROJECTILES, MeleeWeapons.ITEM_MELEE_WEAPONS))
        {
            // Every list must be non-empty and free of duplicates, which the set size checks. It
            // must also hold no gun that is not a master, so skins stay out of the lists.
            assertFalse(list.isEmpty());
            assertEquals(list.size(), new HashSet<>(list).size());
            list.forEach(item -> assertTrue(!(item instanceof AVAItemGun gun) || gun.isMaster(), item::toString));
        }
        // Spot checks that one gun from each of three lists is where the other tests expect it.
        assertTrue(Rifles.ITEM_RIFLES.contains(Rifles.M4A1));
        assertTrue(SubmachineGuns.ITEM_SUBMACHINE_GUNS.contains(SubmachineGuns.REMINGTON870));
        assertTrue(Snipers.ITEM_SNIPERS.contains(Snipers.MOSIN_NAGANT));
    }

    @Test
    void shotgunAndLooseRounds()
    {
        ServerPlayer player = armed(SubmachineGuns.REMINGTON870, 7);
        // One Remington870 shot spends a single round yet leaves 8 bullet entities in the box
        // around the player.
        send(player, new AttemptToFireMessage());
        assertEquals(6, tag(player, "ammo"));
        assertEquals(8, HOST.overworld().m_45976_(BulletEntity.class, player.m_142469_().m_82400_(3)).size());

        ServerPlayer python = armed(Pistols.PYTHON357, 0);
        // Ten loose pistol rounds fill the Python's six over 70 ticks, leaving 10 - 6 = 4 in the
        // stack.
        python.m_150109_().m_6836_(1, new ItemStack(Magazines.PISTOL_AMMO, 10));
        send(python, AttemptToReloadMessage.create());
        HOST.tick(70);
        assertEquals(6, tag(python, "ammo"));
        assertEquals(4, python.m_150109_().m_8020_(1).m_41613_());
    }

    @Test
    void serverGivesBackSpread()
    {
        // fresh fires once to capture the spread of a single shot; player is the one measured.
        ServerPlayer fresh = standing(Rifles.M4A1, 30), player = standing(Rifles.M4A1, 30);
        IPlayerAction cap = PlayerAction.getCap(player);
        send(fresh, new AttemptToFireMessage());
        float first = PlayerAction.getCap(fresh).getSpread();
        // Linear refund is set only after fresh's shot.
        HOST.runCommand("setRecoilRefundType linear");
        // Six shots 2 ticks apart push the spread past a single shot's.
        for (int i = 0; i < 6; i++)
        {
            send(player, new AttemptToFireMessage());
            HOST.tick(2);
        }
        assertTrue(cap.getSpread() > first);
        // After firing stops, 60 ticks of linear refund bring the spread down to none. One more
        // shot then gives exactly the single-shot value.
        send(player, new FiringMessage(false, true));
        HOST.tick(60);
        send(player, new AttemptToFireMessage());
        assertEquals(first, cap.getSpread());
        // With refund set to none, 60 idle ticks leave that value unchanged.
        HOST.runCommand("setRecoilRefundType none");
        send(player, new FiringMessage(false, true));
        HOST.tick(60);
        assertEquals(first, cap.getSpread());
        // Leaves the world on exponential refund for the tests that follow.
        HOST.runCommand("setRecoilRefundType exponential");
    }

    @Test
    void steadyFirstShotHitsStraightAhead()
    {
        ServerPlayer player = standing(Rifles.M4A1, 30);
        send(player, new AttemptToFireMessage());
        // 6 blocks ahead, its top 0.0148 above the eyes (0.14 degrees): within the first shot's
        // spread (0.11) of the line, under the lift of the shot's recoil (0.28). Added after the
        // shot, it is scanned before it falls.
        LivingEntity target = target(player.m_20185_(), player.getEyePosition().f_82480_ + 0.0148D - 1.8D, 6);
        HOST.tick(1);
        assertTrue(target.getHealth() < target.getMaxHealth());
    }

    @Test
    void snipersHitHardAndBoltSlowly()
    {
        float[] lost = new float[2];
        Item[] guns = {Rifles.M4A1, Snipers.MOSIN_NAGANT};
        // The same aimed shot at 4 blocks is fired from an M4A1 and from a Mosin at fresh targets.
        // The Mosin must take more health, and the M4A1 must take some.
        for (int i = 0; i < 2; i++)
        {
            ServerPlayer player = standing(guns[i], 5);
            send(player, new AimMessage(true, true));
            LivingEntity target = target(player.m_20185_(), 64, 4);
            send(player, new AttemptToFireMessage());
            HOST.tick(1);
            lost[i] = target.getMaxHealth() - target.getHealth();
            target.discard();
        }
        assertTrue(lost[1] > lost[0] && lost[0] > 0.0F);

        // After an M24 shot, a second try 18 ticks later is refused and one a tick after that
        // fires. So the bolt finishes after 18 ticks and by 19.
        ServerPlayer m24 = armed(Snipers.M24, 5);
        send(m24, new AttemptToFireMessage());
        HOST.tick(18);
        send(m24, new AttemptToFireMessage());
        assertEquals(4, tag(m24, "ammo"), "still working the bolt");
        HOST.tick(1);
        send(m24, new AttemptToFireMessage());
        assertEquals(3, tag(m24, "ammo"));
    }

    @Test
    void mosinLoadsLooseSniperRounds()
    {
        ServerPlayer mosin = armed(Snipers.MOSIN_NAGANT, 0);
        // Three loose sniper rounds load in 20 ticks, leaving the stack at index 1 empty.
        mosin.m_150109_().m_6836_(1, new ItemStack(Magazines.SNIPER_AMMO, 3));
        send(mosin, AttemptToReloadMessage.create());
        HOST.tick(20);
        assertEquals(3, tag(mosin, "ammo"));
        assertTrue(mosin.m_150109_().m_8020_(1).m_41619_());

        ServerPlayer magazine = armed(Snipers.MOSIN_NAGANT, 0);
        // The Mosin refuses a small sniper magazine, so no reload starts.
        magazine.m_150109_().m_6836_(1, new ItemStack(Magazines.SMALL_SNIPER_MAGAZINE));
        send(magazine, AttemptToReloadMessage.create());
        assertEquals(0, tag(magazine, "reload"));

        ServerPlayer m24 = armed(Snipers.M24, 0);
        // The M24 accepts that same kind of magazine and holds 5 rounds after 25 ticks.
        m24.m_150109_().m_6836_(1, new ItemStack(Magazines.SMALL_SNIPER_MAGAZINE));
        send(m24, AttemptToReloadMessage.create());
        HOST.tick(25);
        assertEquals(5, tag(m24, "ammo"), "the M24 keeps its magazine");
    }

    @Test
    void launchersBurstWhereTheyHit()
    {
        for (Item launcher : List.of(SpecialWeapons.GM94, SpecialWeapons.M202))
        {
            ServerPlayer player = armed(launcher, 2);
            double x = player.m_20185_();
            // A wall three blocks high at z 6, which the rocket bursts against.
            for (int y = 64; y <= 66; y++)
                HOST.overworld().setBlock(new BlockPos(x, y, 6), SOLID, 3);
            // beside stands 2 blocks off in x, one block short of the wall; far stands 20 off in
            // x, level with it.
            LivingEntity beside = target(x + 2, 64, 5), far = target(x + 20, 64, 6);
            // Cleared before each shot, so after the loop SOUNDS holds only the second launcher's
            // sounds, the M202's.
            SOUNDS.clear();
            send(player, new AttemptToFireMessage());
            assertEquals(1, tag(player, "ammo"));
            // Five ticks let the rocket reach the wall. The burst hurts beside but not far.
            HOST.tick(5);
            assertTrue(beside.getHealth() < beside.getMaxHealth());
            assertEquals(far.getMaxHealth(), far.getHealth());
        }
        // Checks the travel and explosion sounds by name.
        assertTrue(SOUNDS.containsAll(List.of(new ResourceLocation("ava", "rocket_travel"), new ResourceLocation("ava", "rocket_explode"))));
    }
}
