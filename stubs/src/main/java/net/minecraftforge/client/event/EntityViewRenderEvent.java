// Stand-in of the host (Minecraft 1.17.1 / Forge): fired on the Forge bus while the view is set up.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class EntityViewRenderEvent extends Event
{
    /**
     * Partial ticks are dropped here; the real event keeps them.
     */
    public EntityViewRenderEvent(double renderPartialTicks)
    {
    }

    // The fog colour, which handlers may change.
    public static class FogColors extends EntityViewRenderEvent
    {
        private float red;
        private float green;
        private float blue;

        public FogColors(double renderPartialTicks, float red, float green, float blue)
        {
            super(renderPartialTicks);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getRed()
        {
            return red;
        }

        public void setRed(float red)
        {
            this.red = red;
        }

        public float getGreen()
        {
            return green;
        }

        public void setGreen(float green)
        {
            this.green = green;
        }

        public float getBlue()
        {
            return blue;
        }

        public void setBlue(float blue)
        {
            this.blue = blue;
        }
    }
}
