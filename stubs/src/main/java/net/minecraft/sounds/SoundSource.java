// Stand-in of the host (Minecraft 1.17.1 / Forge): sound categories.
package net.minecraft.sounds;

public enum SoundSource
{
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
