/*
 * Dispatches a tick to listeners chosen by item: tick calls each registered IListener whose
 * getItem() is the stack's m_41720_() item. The only listener, C4Listener, counts consecutive
 * calls with the left mouse held in a static TIMER. It plays C4_SET on the first such call and
 * sends a C4SetMessage to the server when the count reaches 64, then starts over.
 */
package renmelio.ava.items.miscs;

import com.google.common.collect.ImmutableSet;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import renmelio.ava.items.init.MiscItems;
import renmelio.ava.misc.AVASounds;
import renmelio.ava.misc.packets.AVAPackets;
import renmelio.ava.misc.packets.C4SetMessage;
import renmelio.ava.util.AVAClientUtil;

public class ClientItemListeners
{
    private static final ImmutableSet<IListener> LISTENERS = ImmutableSet.of(new C4Listener());

    public static void tick(Minecraft minecraft, Player player, ItemStack stack)
    {
        LISTENERS.forEach(listener ->
        {
            if (listener.getItem() == stack.m_41720_())
                listener.tick(minecraft, player, stack);
        });
    }

    public static class C4Listener implements IListener
    {
        /**
         * Static, so one count shared by all calls rather than one per stack or player; releasing
         * the button sets it back to 0.
         */
        public static int TIMER = 0;

        @Override
        public void tick(Minecraft minecraft, Player player, ItemStack stack)
        {
            if (AVAClientUtil.leftMouseDown(minecraft))
                TIMER++;
            else
                TIMER = 0;

            if (TIMER == 1)
                player.f_19853_.m_6269_(player, player, AVASounds.C4_SET, SoundSource.PLAYERS, 1F, 1F);
            // After this reset the next held call makes TIMER 1 again and replays the sound, so a
            // continuous hold sends one message every 64 calls.
            if (TIMER >= 64)
            {
                TIMER = 0;
                AVAPackets.INSTANCE.sendToServer(new C4SetMessage());
            }
        }

        @Override
        public Item getItem()
        {
            return MiscItems.C4;
        }
    }
}
