/*
 * A parachute that is kept, not used up, and is driven by a per-player capability flag. Using it
 * in the air sets the flag on the server and plays the opening sound. After that, the item's
 * inventory tick limits the fall speed and clears the fall distance each tick. It clears the flag
 * once the player is on the ground.
 */
package renmelio.ava.items.miscs;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import renmelio.ava.misc.AVAItemGroups;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.cap.IPlayerAction;
import renmelio.ava.misc.cap.PlayerAction;

/**
 * Opens in the air on use and is kept. While it is open the fall is held to MAX_FALL a tick and
 * does no damage; touching the ground closes it.
 */
public class ParachuteItem extends Item
{
    public static final double MAX_FALL = 0.15D;

    public ParachuteItem()
    {
        super(new Item.Properties().m_41487_(1).m_41491_(AVAItemGroups.MAIN));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand)
    {
        ItemStack stack = player.getItemInHand(hand);
        IPlayerAction cap = PlayerAction.getCap(player);
        // Using it on the ground, or while it is already open, does nothing.
        if (player.m_20096_() || cap.getUsingParachute())
            return InteractionResultHolder.pass(stack);
        // The server's change is broadcast to every client.
        if (!world.m_5776_())
        {
            cap.setIsUsingParachute(player, true);
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), AVASounds.PARACHUTE_OPEN, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        // The client returns success to swing the hand, and the server returns consume. The stack
        // is kept either way.
        return InteractionResultHolder.sidedSuccess(stack, world.m_5776_());
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected)
    {
        if (!(entity instanceof Player player) || !PlayerAction.getCap(player).getUsingParachute())
            return;
        // Landing closes the parachute. Only the server clears the flag, and the client follows
        // its broadcast.
        if (player.m_20096_())
        {
            if (!world.m_5776_())
                PlayerAction.getCap(player).setIsUsingParachute(player, false);
            return;
        }
        Vec3 motion = player.getDeltaMovement();
        // Only a downward speed faster than MAX_FALL is clamped. For example, -0.4 becomes -0.15.
        // Horizontal motion and slower or upward motion are left as they are.
        if (motion.f_82480_ < -MAX_FALL)
            player.setDeltaMovement(new Vec3(motion.f_82479_, -MAX_FALL, motion.f_82481_));
        // Resetting this every tick means landing never deals fall damage.
        player.fallDistance = 0.0F;
    }
}
