// Stand-in of the host (Minecraft 1.17.1 / Forge): a key binding: its held state and the clicks not yet consumed.
package net.minecraft.client;

public class KeyMapping
{
    private final String name;
    private boolean isDown;
    private int clickCount;

    /**
     * Key and category are dropped, unlike the game's, which keeps both.
     */
    public KeyMapping(String name, int key, String category)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean isDown()
    {
        return isDown;
    }

    // Pressing (from up to down) also counts a click, as the keyboard handler does.
    public void setDown(boolean down)
    {
        if (down && !isDown)
            clickCount++;
        isDown = down;
    }

    public boolean consumeClick()
    {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }
}
