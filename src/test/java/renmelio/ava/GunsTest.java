package renmelio.ava;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;

import host.ExampleHost;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fmllegacy.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import renmelio.ava.entities.AVAEntities;
import renmelio.ava.entities.scanhits.BulletEntity;
import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.*;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.misc.packets.*;

/**
 * Guns on the server, driven by the messages the client sends (through the mod's channel, with
 * the test's player as the sending client's player).
 */
class GunsTest
{
    static final ExampleHost HOST = ExampleHost.load(Dist.DEDICATED_SERVER);
    static int players;

    /** A player far from the others, holding the gun drawn with the given rounds. */
    static ServerPlayer armed(Item item, int ammo)
    {
        ServerPlayer player = HOST.addPlayer("gunner" + players);
        player.setPos(50 * ++players, 64, 0);
        ItemStack stack = new ItemStack(item);
        AVAItemGun gun = (AVAItemGun) item;
        gun.initTags(stack).m_128405_("ammo", ammo);
        gun.initTags(stack).m_128405_("draw", gun.getDrawSpeed());
        stack.m_41721_(gun.getMaxAmmo(stack) - ammo);
        player.m_150109_().m_6836_(0, stack);
        return player;
    }

    static void send(ServerPlayer player, Object message)
    {
        SimpleChannel.localPlayer = player;
        AVAPackets.INSTANCE.sendToServer(message);
        SimpleChannel.localPlayer = null;
    }

    static int tag(ServerPlayer player, String key)
    {
        return player.m_21205_().m_41783_().m_128451_(key);
    }

    @Test
    void fire()
    {
        ServerPlayer player = armed(Pistols.P226, 15);
        LivingEntity target = new SidedSmartAIEntity(AVAEntities.GREY_PRISONER, HOST.overworld(), false, null);
        target.setPos(player.m_20185_(), 64, 4);
        HOST.overworld().m_7967_(target);
        send(player, new AttemptToFireMessage());
        assertEquals(14, tag(player, "ammo"));
        assertEquals(3, tag(player, "ticks"));
        send(player, new AttemptToFireMessage());
        assertEquals(14, tag(player, "ammo"), "inside the cooldown");
        HOST.tick(1);
        assertTrue(target.getHealth() < target.getMaxHealth());
        target.discard();

        HOST.tick(3);
        player.m_150110_().f_35937_ = true;
        send(player, new AttemptToFireMessage());
        assertEquals(3, tag(player, "ticks"));
        assertEquals(14, tag(player, "ammo"), "creative spends nothing");
        player.m_150110_().f_35937_ = false;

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
        send(player, AttemptToReloadMessage.create());
        HOST.tick(33);
        assertEquals(15, tag(player, "ammo"));
        assertEquals(1, player.m_150109_().m_8020_(1).m_41613_());

        ServerPlayer part = armed(Pistols.P226, 0);
        ItemStack used = new ItemStack(Magazines.REGULAR_PISTOL_MAGAZINE);
        used.m_41721_(10);
        part.m_150109_().m_6836_(1, used);
        send(part, AttemptToReloadMessage.create());
        HOST.tick(33);
        assertEquals(5, tag(part, "ammo"));

        ServerPlayer kit = armed(Pistols.P226, 0);
        kit.m_150109_().m_6836_(1, new ItemStack(MiscItems.AMMO_KIT));
        send(kit, AttemptToReloadMessage.create());
        HOST.tick(33);
        assertEquals(15, tag(kit, "ammo"));

        ServerPlayer none = armed(Pistols.P226, 0);
        send(none, AttemptToReloadMessage.create());
        assertEquals(0, tag(none, "reload"));
    }

    @Test
    void drawAndAim()
    {
        ServerPlayer player = armed(Pistols.P226, 15);
        player.m_21205_().m_41783_().m_128405_("draw", 0);
        send(player, new AttemptToFireMessage());
        assertEquals(15, tag(player, "ammo"), "still drawing");
        HOST.tick(17);
        send(player, new AttemptToFireMessage());
        assertEquals(14, tag(player, "ammo"));

        player.m_21205_().m_41783_().m_128405_("draw", 0);
        AVAServerConfig.WEAPON_DRAWING_DELAY.set(false);
        HOST.tick(3);
        send(player, new AttemptToFireMessage());
        AVAServerConfig.WEAPON_DRAWING_DELAY.set(true);
        assertEquals(13, tag(player, "ammo"), "no drawing delay asked");
        player.m_21205_().m_41783_().m_128405_("draw", 17);

        send(player, new AimMessage(true, true));
        assertTrue(PlayerAction.getCap(player).isAiming());
        player.m_150109_().m_6836_(1, new ItemStack(Magazines.REGULAR_PISTOL_MAGAZINE));
        send(player, AttemptToReloadMessage.create());
        assertFalse(PlayerAction.getCap(player).isAiming());
        send(player, new FiringMessage(true, true));
        assertTrue(PlayerAction.getCap(player).isFiring());
    }

    @Test
    void skinsAndLists()
    {
        Item skin = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ava", "m4a1_sumire"));
        assertSame(Rifles.M4A1_SUMIRE, skin);
        assertTrue(((AVAItemGun) Rifles.M4A1).getSubGuns().contains(skin));
        assertSame(Rifles.M4A1, ((AVAItemGun) skin).getMaster());
        for (List<Item> list : List.of(Pistols.ITEM_PISTOLS, Rifles.ITEM_RIFLES, SubmachineGuns.ITEM_SUBMACHINE_GUNS, Snipers.ITEM_SNIPERS, Projectiles.ITEM_PROJECTILES, MeleeWeapons.ITEM_MELEE_WEAPONS))
        {
            assertFalse(list.isEmpty());
            assertEquals(list.size(), new HashSet<>(list).size());
            list.forEach(item -> assertTrue(!(item instanceof AVAItemGun gun) || gun.isMaster(), item::toString));
        }
        assertTrue(Rifles.ITEM_RIFLES.contains(Rifles.M4A1));
        assertTrue(SubmachineGuns.ITEM_SUBMACHINE_GUNS.contains(SubmachineGuns.REMINGTON870));
        assertTrue(Snipers.ITEM_SNIPERS.contains(Snipers.MOSIN_NAGANT));
    }

    @Test
    void shotgunAndLooseRounds()
    {
        ServerPlayer player = armed(SubmachineGuns.REMINGTON870, 7);
        send(player, new AttemptToFireMessage());
        assertEquals(6, tag(player, "ammo"));
        assertEquals(8, HOST.overworld().m_45976_(BulletEntity.class, player.m_142469_().m_82400_(3)).size());

        ServerPlayer python = armed(Pistols.PYTHON357, 0);
        python.m_150109_().m_6836_(1, new ItemStack(Magazines.PISTOL_AMMO, 10));
        send(python, AttemptToReloadMessage.create());
        HOST.tick(70);
        assertEquals(6, tag(python, "ammo"));
        assertEquals(4, python.m_150109_().m_8020_(1).m_41613_());
    }
}
