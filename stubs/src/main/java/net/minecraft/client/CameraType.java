// Stand-in of the host (Minecraft 1.17.1 / Forge): first or third person view.
package net.minecraft.client;

public enum CameraType
{
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

    // isFirstPerson
    public boolean m_90612_()
    {
        return this == FIRST_PERSON;
    }
}
