// Stand-in of the host (Minecraft 1.17.1 / Forge): the client's options.
package net.minecraft.client;

public class Options
{
    /**
     * This stays empty, unlike the game's, which holds every key binding.
     */
    public KeyMapping[] keyMappings = new KeyMapping[0];
    // bobView
    public boolean f_92080_ = true;
    private CameraType cameraType = CameraType.FIRST_PERSON;

    // getCameraType
    public CameraType m_92176_()
    {
        return cameraType;
    }
}
