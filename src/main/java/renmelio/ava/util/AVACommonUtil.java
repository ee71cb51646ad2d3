package renmelio.ava.util;

import java.util.Random;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import renmelio.ava.items.armours.CharacterArmour;
import renmelio.ava.items.guns.AVAItemGun;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.IWorldData;
import renmelio.ava.misc.cap.PlayerAction;
import renmelio.ava.misc.cap.WorldData;
import renmelio.ava.misc.commands.RecoilRefundTypeCommand.RefundType;

/**
 * Helpers shared by client and common code.
 */
public class AVACommonUtil
{
    /**
     * One unseeded generator shared by every caller, so results differ from run to run.
     */
    public static final Random RAND = new Random();

    public static IPlayerAction cap(Player player)
    {
        return PlayerAction.getCap(player);
    }

    public static IWorldData cap(Level world)
    {
        return WorldData.getCap(world);
    }

    public static ItemStack getHeldStack(LivingEntity entity)
    {
        return entity.m_21205_();
    }

    /**
     * The held gun; callers check first that the main hand holds one.
     */
    public static AVAItemGun getGun(LivingEntity entity)
    {
        // The cast throws ClassCastException when the held item is not an AVAItemGun.
        return (AVAItemGun) getHeldStack(entity).m_41720_();
    }

    /**
     * A living player, not spectating, holding a gun in the main hand.
     */
    public static boolean isAvailable(Player player)
    {
        return player.m_6084_() && !player.m_5833_() && getHeldStack(player).m_41720_() instanceof AVAItemGun;
    }

    /**
     * Every armour slot holds one of the mod's character armour pieces.
     */
    public static boolean isFullEquipped(Player player)
    {
        for (EquipmentSlot slot : new EquipmentSlot[] { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET })
        {
            if (!(player.m_6844_(slot).m_41720_() instanceof CharacterArmour))
                return false;
        }
        return true;
    }

    /**
     * On the ground and walking: the walked distance moved since the last tick.
     */
    public static boolean isMovingOnGroundClient(Player player)
    {
        return player.m_20096_() && player.f_19787_ != player.f_19867_;
    }

    /**
     * Gives back recoil, shake and spread as the world's refund type says, the same on the client
     * and the server, each tick the held gun is not firing.
     */
    public static void refundRecoil(Player player, IPlayerAction cap, float refund)
    {
        // The type comes from the world's data, not the player, so every player in a world refunds
        // alike. NONE leaves all three values untouched.
        RefundType type = cap(player.f_19853_).getRecoilRefundType();
        if (type == RefundType.NONE)
            return;
        cap.setRecoil(refunded(cap.getRecoil(), refund, type));
        cap.setShake(refunded(cap.getShake(), refund, type));
        cap.setSpread(refunded(cap.getSpread(), refund, type));
    }

    /**
     * LINEAR takes the refund off each tick; EXPONENTIAL divides by 1 + refund each tick, a
     * remainder under 0.01 counting as none.
     */
    private static float refunded(float value, float refund, RefundType type)
    {
        // Works on the magnitude so negative values also shrink toward zero. LINEAR -0.5 with
        // refund 0.2 gives -0.3; EXPONENTIAL 0.5 with refund 0.25 gives 0.4.
        float left = type == RefundType.LINEAR ? Math.max(0.0F, Math.abs(value) - refund) : Math.abs(value) / (1.0F + refund);
        // Division alone never reaches zero, so the snap is what ends EXPONENTIAL. copySign
        // restores the original sign.
        return left < 0.01F ? 0.0F : Math.copySign(left, value);
    }

    public static boolean self(LivingEntity target, Player local)
    {
        return target == local;
    }

    @FunctionalInterface
    public interface QuadConsumer<A, B, C, D>
    {
        void accept(A a, B b, C c, D d);
    }
}
