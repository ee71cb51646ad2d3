package renmelio.ava.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

import renmelio.ava.entities.smart.SidedSmartAIEntity;
import renmelio.ava.entities.throwables.HandGrenadeEntity;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.items.init.MeleeWeapons;
import renmelio.ava.items.init.MiscItems;
import renmelio.ava.items.init.Pistols;
import renmelio.ava.items.init.Projectiles;
import renmelio.ava.items.init.Rifles;
import renmelio.ava.items.init.Snipers;
import renmelio.ava.items.init.SubmachineGuns;
import renmelio.ava.items.miscs.IClassification;
import renmelio.ava.items.miscs.Recipe;
import renmelio.ava.misc.config.AVAServerConfig;
import renmelio.ava.util.AVACommonUtil;

/**
 * Weapon helpers shared by both sides: classifications and their item lists, skins, draw state,
 * sounds, sides and team spawns.
 */
public class AVAWeaponUtil
{
    /**
     * A skin of the master gun, built with the plain gun class.
     */
    public static Item createSkinnedNormal(String skin, Item master, Recipe recipe)
    {
        return createSkinned(skin, master, recipe, AVAItemGun::new);
    }

    /**
     * The skin takes the master's Properties marked skinned, so it shares every stat and joins the
     * master's sub guns. Its registry name is "<master>_<skin>", e.g. "m4a1_sumire".
     */
    public static Item createSkinned(String skin, Item master, Recipe recipe, BiFunction<AVAItemGun.Properties, Recipe, ? extends AVAItemGun> factory)
    {
        AVAItemGun gun = (AVAItemGun) master;
        // The master must be an AVAItemGun with its registry name set. For example, "m24" with the
        // skin "fleur_de_lys" gives "m24_fleur_de_lys".
        return factory.apply(gun.getProperties().skinned(gun), recipe).setRegistryName(master.getRegistryName().m_135815_() + "_" + skin);
    }

    /**
     * A gun is drawing while its "draw" counter is below its draw speed, and only while the server
     * asks for a drawing delay; without it the counter never moves.
     */
    public static boolean isWeaponDrawing(ItemStack stack)
    {
        // A non-gun is false at once. With the config off, initTags is never reached.
        return stack.m_41720_() instanceof AVAItemGun gun && AVAServerConfig.WEAPON_DRAWING_DELAY.get() && gun.initTags(stack).m_128451_("draw") < gun.getDrawSpeed();
    }

    public static void playAttenuableSoundToClientMoving(SoundEvent sound, LivingEntity entity)
    {
        playAttenuableSoundToClientMoving(sound, entity, 1.0F, 1.0F);
    }

    /**
     * The sound follows the entity as it moves and fades with distance for every listener.
     */
    public static void playAttenuableSoundToClientMoving(SoundEvent sound, LivingEntity entity, float volume, float pitch)
    {
        // A null player sends the sound to every listener, the entity's own player included.
        entity.f_19853_.playSound(null, entity, sound, SoundSource.PLAYERS, volume, pitch);
    }

    public static void message(Player player, TextComponent message, ChatFormatting colour)
    {
        message.m_6270_(Style.f_131099_.m_131157_(colour));
        player.m_6352_(message, player.m_142081_());
    }

    /**
     * Same side means allied as the entities themselves tell it (scoreboard teams, or the smart
     * mobs' sides).
     */
    public static boolean isSameSide(LivingEntity entity, LivingEntity other)
    {
        // Checked both ways, so either entity's rule is enough.
        return entity.isAlliedTo(other) || other.isAlliedTo(entity);
    }

    /**
     * Turns the smart mobs of the hurt player's side within 16 blocks on the attacker.
     */
    public static void warnNearbySmarts(Player attacked, LivingEntity attacker)
    {
        for (SidedSmartAIEntity smart : attacked.f_19853_.m_45976_(SidedSmartAIEntity.class, attacked.m_142469_().m_82400_(16.0D)))
        {
            // The attacker itself is skipped, even when it is a smart mob of the same side.
            if (smart != attacker && isSameSide(smart, attacked))
                smart.m_6710_(attacker);
        }
    }

    /**
     * Places the player at the spawn of their team's colour, at a random free spot within its
     * radius (tries spots, then the point itself), facing its yaw and pitch. On a respawn, without
     * the spawn restriction, a player with a respawn point of their own keeps it. True when moved.
     */
    public static boolean setEntityPosByTeamSpawn(Player player, int tries, boolean respawn)
    {
        Team team = player.getTeam();
        // With no team or no spawn, the player is left where they are.
        if (team == null)
            return false;
        PositionWithRotation spawn = AVACommonUtil.cap(player.f_19853_).getTeamSpawn(team.m_7414_());
        if (spawn == null)
            return false;
        // Only a ServerPlayer can keep its own respawn point here; any other player goes on to the
        // team spawn.
        if (respawn && !AVAServerConfig.SPAWN_RESTRICTION.get() && player instanceof ServerPlayer serverPlayer && serverPlayer.getRespawnPosition() != null)
            return false;
        Vec3 pos = spawn.pos;
        // With a radius below 1, or with 0 tries, the spawn point itself is used.
        for (int i = 0; i < tries && spawn.radius >= 1; i++)
        {
            // The distance is uniform along the radius, so chosen spots gather near the centre.
            double angle = AVACommonUtil.RAND.nextDouble() * Math.PI * 2.0D, distance = AVACommonUtil.RAND.nextDouble() * spawn.radius;
            Vec3 spot = pos.add(Math.cos(angle) * distance, 0.0D, Math.sin(angle) * distance);
            // The spot keeps the spawn's height, and only the feet block and the block above it
            // are checked.
            BlockPos feet = new BlockPos(spot.f_82479_, spot.f_82480_, spot.f_82481_);
            if (player.f_19853_.m_8055_(feet).m_60795_() && player.f_19853_.m_8055_(feet.above()).m_60795_())
            {
                pos = spot;
                break;
            }
        }
        // The player is moved even when every try failed; the spawn point itself is used then.
        player.moveTo(pos.f_82479_, pos.f_82480_, pos.f_82481_, spawn.yaw, spawn.pitch);
        return true;
    }

    public static double getAffectingRadiusForEntity(HandGrenadeEntity entity)
    {
        return entity.getRadius();
    }

    public static Vec3 getEyePositionFor(Player player)
    {
        return player.getEyePosition();
    }

    /**
     * The horizontal angle from where origin faces to target, in degrees within -180..180;
     * positive is to the right.
     */
    public static float getRelativeDegreesHorizontal(Entity origin, Vec3 target)
    {
        // atan2 of the z offset over the x offset, less 90, turns the world angle into yaw, where
        // 0 faces +z. For a target straight at +z, atan2 gives 90 and the yaw is 0.
        float yaw = (float) Math.toDegrees(Math.atan2(target.f_82481_ - origin.m_20189_(), target.f_82479_ - origin.m_20185_())) - 90.0F;
        // Java's % keeps the sign, so the value lies within -360..360 before it is folded.
        float relative = (yaw - origin.m_146908_()) % 360.0F;
        // Folds the value into -180..180, with exactly 180 mapped to -180.
        return relative >= 180.0F ? relative - 360.0F : relative < -180.0F ? relative + 360.0F : relative;
    }

    /**
     * The weapon chests' lists: the weapons whose classification takes that preset slot.
     */
    public static List<Item> getMainWeapons()
    {
        return getWeapons(0);
    }

    public static List<Item> getSecondaryWeapons()
    {
        return getWeapons(1);
    }

    public static List<Item> getMeleeWeapons()
    {
        return getWeapons(2);
    }

    public static List<Item> getProjectileWeapons()
    {
        return getWeapons(3);
    }

    public static List<Item> getSpecialWeapons()
    {
        return getWeapons(4);
    }

    private static List<Item> getWeapons(int slot)
    {
        List<Item> weapons = new ArrayList<>();
        for (Classification classification : Classification.values())
        {
            // Every class with this slot is scanned. An item is kept only under its own class, so
            // classes that share a list, such as PISTOL and PISTOL_AUTO, add each item once.
            if (classification.slot == slot)
            {
                for (Item item : classification.list.get())
                {
                    if (item instanceof IClassification weapon && weapon.getClassification() == classification)
                        weapons.add(item);
                }
            }
        }
        return weapons;
    }

    /**
     * Each class has its preset slot (0 primary, 1 secondary, 2 melee, 3 projectile, 4 special)
     * and the list of the crafting tab it shows in. The lists are looked up only when used, so
     * this enum never starts the init classes' loading.
     */
    public enum Classification
    {
        PISTOL(1, () -> Pistols.ITEM_PISTOLS),
        PISTOL_AUTO(1, () -> Pistols.ITEM_PISTOLS),
        RIFLE(0, () -> Rifles.ITEM_RIFLES),
        SUB_MACHINEGUN(0, () -> SubmachineGuns.ITEM_SUBMACHINE_GUNS),
        /**
         * Shotguns are listed in the submachine gun tab.
         */
        SHOTGUN(0, () -> SubmachineGuns.ITEM_SUBMACHINE_GUNS),
        SNIPER(0, () -> Snipers.ITEM_SNIPERS),
        SEMI_SNIPER(0, () -> Snipers.ITEM_SNIPERS),
        MELEE_WEAPON(2, () -> MeleeWeapons.ITEM_MELEE_WEAPONS),
        PROJECTILE(3, () -> Projectiles.ITEM_PROJECTILES),
        /**
         * Special weapons are listed in MiscItems' list.
         */
        SPECIAL_WEAPON(4, () -> MiscItems.ITEM_MISCS);

        /**
         * The default item of each preset slot, as in CompetitiveModeClient.DEFAULT_PRESET.
         */
        private static final String[] DEFAULTS = new String[] { "mp5k", "p226", "field_knife", "m18_grey", "binocular" };
        /**
         * Indexes DEFAULTS; must stay within 0..4.
         */
        private final int slot;
        private final Supplier<List<Item>> list;

        Classification(int slot, Supplier<List<Item>> list)
        {
            this.slot = slot;
            this.list = list;
        }

        /**
         * Puts the weapon in its tab's list; a skinned gun stays out, only its master is listed.
         */
        public Classification addToList(Item item)
        {
            // Non-guns are always added.
            if (!(item instanceof AVAItemGun gun) || gun.isMaster())
                this.list.get().add(item);
            return this;
        }

        /**
         * The player may use the item only when it is of this class and held in the main hand.
         */
        public boolean validate(Player player, Item item)
        {
            // The class must match exactly, and an item held in the offhand fails.
            return item instanceof IClassification weapon && weapon.getClassification() == this && player.m_21205_().m_41720_() == item;
        }

        public boolean isSniper()
        {
            return this == SNIPER || this == SEMI_SNIPER;
        }

        public int getSlot()
        {
            return this.slot;
        }

        public String getDefaultFor()
        {
            // Indexed by the zero-based slot.
            return DEFAULTS[this.slot];
        }

        /**
         * Zero-based slot.
         */
        public static Classification fromSlot(int slot)
        {
            // Returns the first class in declaration order: slot 1 gives PISTOL and slot 0 gives
            // RIFLE. A slot outside 0..4 throws NoSuchElementException.
            return Arrays.stream(values()).filter(classification -> classification.slot == slot).findFirst().orElseThrow();
        }

        /**
         * One-based slot, as CompetitiveModeClient.SLOTS holds it.
         */
        public static String getDefaultFor(int slot)
        {
            // getDefaultFor(1) is "mp5k". A slot of 0 or above 5 throws
            // ArrayIndexOutOfBoundsException.
            return DEFAULTS[slot - 1];
        }
    }
}
